package debug.sub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import debug.DebugRoot;
import debug.Lib.AbstractDebugList;
import debug.Lib.TextListData;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import util.JniBridge;

/** Rules of the debug screens: speed steps, frames per step, lamp sliders, command values. */
@RunWith(RobolectricTestRunner.class)
public class DebugRulesTest {
	private static final int LEFT = 0x6FFF0004, SELECT = 0x6FFF0005, RIGHT = 0x6FFF0006;
	private final Context ctx = RuntimeEnvironment.getApplication();

	private static String click(DebugRoot root, int id) {
		root.findViewById(id).performClick();
		return ((Button) root.findViewById(SELECT)).getText().toString();
	}

	private static void pick(AbstractDebugList page, String prefix) {
		for (int i = 0; ; i++) {
			if (((TextListData) page.mListView.getItem(i)).text.toString().startsWith(prefix)) {
				page.mListView.performItemClick(null, i, i);
				return;
			}
		}
	}

	@Test
	public void speedStepsWrapAroundAndCountOnlyWhenOn() {
		DebugRoot root = new DebugRoot(ctx);
		assertEquals("1/2", click(root, LEFT));
		click(root, LEFT);
		assertEquals("1/8", click(root, LEFT));
		assertEquals(" x8", click(root, LEFT));
		assertEquals("1/8", click(root, RIGHT));
		assertEquals(3, root.mDebugSpeedValue);		// speed change off: the value stays x1
		click(root, SELECT);
		assertEquals(0, root.mDebugSpeedValue);
		assertEquals(" x1", click(root, SELECT));	// off again: back to x1
		assertEquals(3, root.mDebugSpeedValue);
	}

	@Test
	public void framesPerStep() {
		DebugRoot root = new DebugRoot(ctx);
		click(root, RIGHT);
		assertEquals(1, root.getProcNum());			// speed change off: one step whatever the speed
		click(root, SELECT);
		assertEquals(2, root.getProcNum());			// x2
		click(root, LEFT);
		click(root, LEFT);
		click(root, LEFT);
		click(root, LEFT);							// 1/8
		int steps = 0;
		for (int i = 0; i < 16; i++) steps += root.getProcNum();
		assertEquals(2, steps);
		click(root, LEFT);							// wraps to x8
		assertEquals(8, root.getProcNum());
	}

	@Test
	public void lampSlidersFollowTheLampType() {
		System.loadLibrary("AMAIN");
		DebugLamp lamp = new DebugLamp(ctx);
		ViewGroup footer = (ViewGroup) lamp.getChildAt(3);
		DebugLampVolume r = (DebugLampVolume) footer.getChildAt(0), w = (DebugLampVolume) footer.getChildAt(3);
		pick(lamp, "169,");							// 緑/赤/青 triple from pin 169
		assertEquals(View.VISIBLE, r.getVisibility());
		assertEquals(View.INVISIBLE, w.getVisibility());
		r.mBar.setProgress(200);
		assertTrue(JniBridge.nscnGetDebugViewYakumono().endsWith("lamp 170=200"));
		pick(lamp, "187,");							// 白単体
		assertEquals(View.INVISIBLE, r.getVisibility());
		assertEquals(View.VISIBLE, w.getVisibility());
		r.mBar.setProgress(50);						// not this lamp's colour: nothing sent
		assertTrue(JniBridge.nscnGetDebugViewYakumono().endsWith("lamp 187=0"));
		pick(lamp, "169,");							// the triple's values come back
		assertEquals(200, r.mBar.getProgress());
	}

	@Test
	public void commandPageSendsHexFieldsAndBatches() throws Exception {
		System.loadLibrary("AMAIN");
		File dir = new File(ctx.getExternalFilesDir(null), "Command/test");
		dir.mkdirs();
		Files.writeString(new File(dir.getParentFile(), "dirList.txt").toPath(), "test:test\ntest/a.csv:test:a.csv\n");
		Files.writeString(new File(dir, "a.csv").toPath(), "0,A0,1,2F\n0,A0,2\n500,B0,3\n");
		DebugCommand cmd = new DebugCommand(ctx);
		cmd.mListView.performItemClick(null, 0, 0);	// folder "test"
		cmd.mListView.performItemClick(null, 1, 1);	// a.csv (row 0 is "../")
		cmd.mListView.performItemClick(null, 1, 1);	// row "0,A0,1,2F"
		cmd.mProd.performClick();					// 横送信: fields from the third on, as hex
		assertEquals("command 0x2F", JniBridge.nscnGetDebugViewMainCmd());
		cmd.mListView.measure(0, 0);				// as shown: the list counts its rows when measured
		cmd.mProdTimer.performClick();				// 縦送信: rows led by 0 go as one batch of (b1 << 8 | b2)
		await(cmd, "commands 2 first 0xA001");
		await(cmd, "commands 1 first 0xB003");		// the row led by 500 follows 500 ms later
		await(cmd, null);
	}

	/** Runs the main looper until the stand-in shows text (or, with null, until the run ends). */
	private static void await(DebugCommand cmd, String text) throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (text == null ? cmd.mProd.isEnabled() : JniBridge.nscnGetDebugViewSubCmd().equals(text)) return;
			Thread.sleep(10);
		}
		throw new AssertionError(text + " / " + JniBridge.nscnGetDebugViewSubCmd());
	}
}
