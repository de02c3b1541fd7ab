/*
 * Robolectric tests that drive the debug panel of GameMainActivity by tapping its rows and
 * pressing its buttons, then read back what the engine received through JniBridge's debug-view
 * getters. start builds the activity, starts the app and creates the DebugRoot, which the tests
 * then reach through mDebugView. pick and toggle act as a user's row tap or button press would.
 * files and hasLog find the timestamp-named text logs under the app's external files folder, where
 * the LogToText button and automatic logging write.
 */
package jp.co.evrevan.ring4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import debug.DebugRoot;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import util.JniBridge;

/** Debug screens and overlays, built as initDebug builds them with LibDebug.IS_DEBUG_ROOT on. */
@RunWith(RobolectricTestRunner.class)
public class DebugScreensTest {
	/**
	 * File name of a written log: eight digits, an underscore, six digits and ".txt", so
	 * "12345678_123456.txt" matches but "log.txt" does not.
	 */
	private static final String STAMP = "\\d{8}_\\d{6}\\.txt";

	/**
	 * Both startApp and createDebugRoot run after create; the debug root must exist before any
	 * test reads mDebugView.
	 */
	private static GameMainActivity start() {
		GameMainActivity a = Robolectric.buildActivity(GameMainActivity.class).create().get();
		a.startApp();
		a.createDebugRoot();
		return a;
	}

	/** Row of page (0 DebugAtari ... 10 DebugAutoLoger; 11 is the menu) picked as a tap would. */
	private static void pick(DebugRoot root, int page, int row) {
		// Child 1 of the root holds one child per page, indexed by page number. The ListView is
		// child 2 of a content page but child 1 of the menu page 11. The row number is passed as
		// both position and id, with no item view.
		ViewGroup view = (ViewGroup) ((ViewGroup) root.getChildAt(1)).getChildAt(page);
		((ListView) view.getChildAt(page == 11 ? 1 : 2)).performItemClick(null, row, row);
	}

	/**
	 * performClick on a CompoundButton flips its checked state and fires its listener, so pressing
	 * twice turns a switch back.
	 */
	private static void toggle(DebugRoot root, int id) {
		((CompoundButton) root.findViewById(id)).performClick();
	}

	private static File files() {
		// The app's external files folder, built from the package name; LogToText files and the
		// Game_N folders of automatic logging are both looked for here.
		return new File(Environment.getExternalStorageDirectory(), "Android/data/jp.co.evrevan.ring4/files");
	}

	private static boolean hasLog(File dir) {
		// list returns null when the folder is missing or not a folder; the loop guard then yields
		// false rather than throwing.
		String[] names = dir.list();
		for (int i = 0; names != null && i < names.length; i++) if (names[i].matches(STAMP)) return true;
		return false;
	}

	@Test
	public void menuPageAndRowReachTheEngine() {
		GameMainActivity a = start();
		DebugRoot root = a.mDebugView;
		toggle(root, 0x6FFF0002);										// MENU
		// Turning MENU on suspends the system manager and the engine reports its scene as paused.
		assertFalse(a.mSysMng.active);
		assertTrue(JniBridge.nscnGetDebugViewFlow().contains("scene paused"));
		pick(root, 11, 5);												// menu: 強制役物
		// Menu row 5 brings page 5 into view.
		assertEquals(View.VISIBLE, ((ViewGroup) root.getChildAt(1)).getChildAt(5).getVisibility());
		pick(root, 5, 2);
		assertTrue(JniBridge.nscnGetDebugViewYakumono().startsWith("yakumono 2 "));
		pick(root, 0, 3);												// 強制入賞 row 3, then the 強制入賞 toggle
		toggle(root, 0x6FFF0010);
		assertTrue(JniBridge.nscnGetDebugViewScenario().startsWith("atari 3/3 "));
		// After the debug switch is pressed, the top layout must be visible.
		toggle(root, 0x6FFF0007);										// debug ON/OFF
		assertEquals(View.VISIBLE, root.mTopLayout.getVisibility());
		// Pressing MENU a second time lets the system manager run again.
		toggle(root, 0x6FFF0002);
		assertTrue(a.mSysMng.active);
	}

	@Test
	public void frameSendsSpeedAndStopAndLogToTextWritesItsFile() throws Exception {
		GameMainActivity a = start();
		DebugRoot root = a.mDebugView;
		root.findViewById(0x6FFF0006).performClick();					// x2
		root.findViewById(0x6FFF0005).performClick();					// speed change on
		root.findViewById(0x6FFF0008).performClick();					// LogToText
		String before = JniBridge.nscnGetDebugViewFlow();
		a.updateDebugFrame();
		// The frame count is the second space-separated token of the flow text: "frame 41 ..."
		// gives 41, so after one updateDebugFrame at x2 the text must begin "frame 42 ".
		long frames = Long.parseLong(before.split(" ")[1]);
		assertTrue(JniBridge.nscnGetDebugViewFlow().startsWith("frame " + (frames + 1) + " "));	// x2: one more step
		assertTrue(JniBridge.nscnGetDebugViewMiniVal().startsWith("pause 0 replay 0 root 0 speed 1/4"));
		File log = null;
		// The last matching file wins. If the folder is missing, listFiles returns null and the
		// loop throws; if nothing matches, log stays null and the read below throws.
		for (File f : files().listFiles()) if (f.getName().matches(STAMP)) log = f;
		// The log must hold an AeInfo line ending in CRLF, read as UTF-8.
		assertTrue(new String(Files.readAllBytes(log.toPath()), "UTF-8").contains("AeInfo\r\n"));
		toggle(root, 0x6FFF0003);										// STOP
		// The frame after STOP must report pause 1.
		a.updateDebugFrame();
		assertTrue(JniBridge.nscnGetDebugViewMiniVal().startsWith("pause 1 "));
	}

	@Test
	public void overlayShowsTheEnginesText() {
		GameMainActivity a = start();
		pick(a.mDebugView, 2, 4);										// 強制Ae(1st) row 4
		// The update is requested before the overlay is set; the overlay must then hold the
		// engine's text "ae1st 4" for page 2, row 4.
		GameMainActivity.requestDebugTextAeInfoUpdate();
		a.setDebugDispViewAeInfo();
		boolean shown = false;
		// Any direct child of mViewGroup counts, as long as it is a TextView whose text matches
		// exactly.
		for (int i = 0; i < a.mViewGroup.getChildCount(); i++) {
			View v = a.mViewGroup.getChildAt(i);
			shown |= v instanceof TextView && "ae1st 4".equals(((TextView) v).getText().toString());
		}
		assertTrue(shown);
	}

	@Test
	public void autoLogWritesEveryThirtiethFrameAndKeepsFiveGames() {
		GameMainActivity a = start();
		pick(a.mDebugView, 10, 1);										// 自動ログ出力 ON
		while (JniBridge.nscnGetDebugViewProdInfo3() < 8) JniBridge.nifaceCalc(new int[] {0, 0, 0}, 3);	// the stand-in's game count
		int game = JniBridge.nscnGetDebugViewProdInfo3();
		GameMainActivity.requestDebugTextProdInfoUpdate();
		// With game 8: Game_8 is the folder to be written, Game_3 must be removed and Game_4 kept,
		// which leaves five games, 4 to 8.
		File dir = new File(files(), "Game_" + game), old = new File(files(), "Game_" + (game - 5)), kept = new File(files(), "Game_" + (game - 4));
		old.mkdirs();
		kept.mkdirs();
		// Twenty-nine frames write nothing; the thirtieth must create the folder and its log and
		// prune the oldest game folder.
		for (int i = 0; i < 29; i++) a.updateDebugFrame();
		assertFalse(dir.exists());
		a.updateDebugFrame();
		assertTrue(hasLog(dir));
		assertFalse(old.exists());
		assertTrue(kept.exists());
		// Row 0 of the auto-log page is picked before the test ends.
		pick(a.mDebugView, 10, 0);
	}
}
