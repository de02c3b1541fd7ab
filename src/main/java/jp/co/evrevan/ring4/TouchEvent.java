package jp.co.evrevan.ring4;

import android.view.MotionEvent;

/**
 * A copy of one MotionEvent for the engine: points holds {action, x, y} for each pointer.
 */
public final class TouchEvent {
    /** One frame at 60 FPS, in SysTimer milliseconds. */
    public static final int TOUCH_WAIT = 1000 / 60;

    public int type;            // MotionEvent.getActionMasked()
    public long time;           // MotionEvent.getEventTime()
    public long deadTime;
    public int[] points = new int[0];

    public void set(MotionEvent ev) {
        type = ev.getActionMasked();
        time = ev.getEventTime();
        points = new int[ev.getPointerCount() * 3];
        for (int i = 0; i < ev.getPointerCount(); i++) {
            points[i * 3] = type;
            points[i * 3 + 1] = (int) ev.getX(i);
            points[i * 3 + 2] = (int) ev.getY(i);
        }
    }
}
