/*
 * Robolectric tests of the running frame loop once both expansion files are laid and the package
 * carries the accepted signature. The Before method waits until the engine has stepped at least
 * two frames past its first reading, so every test starts with the loop running. Lifecycle changes
 * go through the inherited controller app, and the engine's state is read back through JniBridge's
 * debug-view strings.
 */
package jp.co.evrevan.ring4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVibrator;

import util.JniBridge;

/** With the files present and the app presented as installed, the frame loop drives the engine. */
@RunWith(RobolectricTestRunner.class)
public class GameLoopTest extends GameTestBase {
    GameMainActivity a;

    @Before
    public void run() throws Exception {
        install();
        files(0);
        a = start();
        long f = frames();
        // Waiting for two frames past f, not one, ensures at least one whole frame has run since
        // the reading.
        waitFor(() -> frames() > f + 1);
    }

    private static String scene() {
        return JniBridge.nscnGetDebugViewFlow();
    }

    /** Touch-downs the engine has been handed. */
    private static int downs() {
        // Read from the ProdInfo3 debug value.
        return JniBridge.nscnGetDebugViewProdInfo3();
    }

    private void touch() {
        long now = SystemClock.uptimeMillis();
        // A single touch-down at (120, 340) with no meta state; no matching up event is sent.
        a.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 120, 340, 0));
    }

    @Test
    public void filesPresentStartEngineWithoutDownloadScreen() {
        assertNotNull(a.getSysMng());
        assertNull(shadowOf(a).getNextStartedActivityForResult());
    }

    @Test
    public void pauseSuspendsEngineAndResumeRestartsIt() throws Exception {
        // Pausing must pause the scene and the sound and set cri 1 in the scheduler text.
        app.pause();
        assertTrue(scene().contains("scene paused"));
        assertTrue(JniBridge.nscnGetDebugViewSound().contains("paused 1"));
        assertTrue(JniBridge.nscnGetDebugViewScheduler().endsWith("cri 1"));
        long f = frames();
        // No frame may be stepped in 100 ms while paused.
        Thread.sleep(100);
        assertEquals(f, frames());
        app.resume();
        assertTrue(JniBridge.nscnGetDebugViewScheduler().endsWith("cri 0"));
        waitFor(() -> scene().contains("scene running") && frames() > f);
    }

    @Test
    public void backGoesToScene() {
        // The number after " backs " is taken; if the text lacks it, replaceAll returns the whole
        // text and parseInt throws.
        int backs = Integer.parseInt(scene().replaceAll(".* backs (\\d+).*", "$1"));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The spaces on both sides keep a count of 1 from matching inside 12.
        assertTrue(scene().contains(" backs " + (backs + 1) + " "));
        assertFalse(a.isFinishing());
    }

    @Test
    public void touchDownReachesEngineWhichVibratesUntilPause() throws Exception {
        int downs = downs();
        touch();
        assertEquals(downs + 1, downs());
        // The engine must report the touch as three ints.
        assertTrue(JniBridge.nscnGetDebugViewSubCmdTate().startsWith("touch 3 ints"));
        ShadowVibrator v = shadowOf((Vibrator) a.getSystemService(Context.VIBRATOR_SERVICE));
        // Waits up to about 2 s for the vibration to start; pausing must then cancel it.
        waitFor(v::isVibrating);
        app.pause();
        assertTrue(v.isCancelled());
    }

    @Test
    public void touchWhileSuspendedIsDropped() {
        app.pause();
        int downs = downs();
        touch();
        // A touch while paused must not raise the count.
        assertEquals(downs, downs());
    }
}
