package system;

import android.os.SystemClock;

/**
 * The clock of MotionEvent times: milliseconds since boot, not counting deep sleep.
 */
public final class SysTimer {
    public static long getTime() {
        return SystemClock.uptimeMillis();
    }
}
