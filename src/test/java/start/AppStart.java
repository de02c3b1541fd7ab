/*
 * Drives the app start under Robolectric as a single JUnit run. start() optionally creates the
 * expansion files. It resolves the manifest's launcher intent and lets run() build that activity
 * through setup() and print it. If the launched activity started another for a result, that one is
 * run the same way. Once it is finishing, its result is delivered back and the first screen is
 * printed again. show() drains the main looper before printing, and print() walks the view tree
 * depth-first.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.RandomAccessFile;

import expansion.ExpansionPaths;
import jp.co.evrevan.ring4.MyDownloaderService;

/**
 * The app's start under Robolectric (the host), not a test: `mvn -q test-compile exec:exec
 * [-Dstart.files=true]` (see README). Starts the launcher activity as Android would, runs an
 * activity it starts for a result and hands the result back, and prints what each shows: views,
 * dialogs. The native engine stand-in prints the calls that reach it. With start.files, the two
 * expansion files (sparse, of the sizes MyDownloaderService names) are laid in place first.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Boolean.getBoolean is true only when the system property start.files equals "true",
        // ignoring case.
        if (Boolean.getBoolean("start.files")) {
            lay(app, true, MyDownloaderService.MAIN_FSIZE);
            lay(app, false, MyDownloaderService.PATCH_FSIZE);
        }
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("== start " + launch.getComponent().getClassName());
        Activity main = run(launch);
        // Only the first activity started for a result is followed; this is null when there is
        // none.
        ShadowActivity.IntentForResult next = shadowOf(main).getNextStartedActivityForResult();
        if (next != null) {
            System.out.println("== started for a result: " + next.intent.getComponent().getClassName());
            Activity sub = run(next.intent);
            // The result is handed back only after the sub-activity has called finish(), so its
            // code and data are final.
            if (sub.isFinishing()) {
                ShadowActivity s = shadowOf(sub);
                System.out.println("== result " + s.getResultCode() + " handed back");
                // Calls the launcher activity's onActivityResult with the same intent, code and
                // data, as the system would.
                shadowOf(main).receiveResult(next.intent, s.getResultCode(), s.getResultIntent());
                show(main);
            }
        }
    }

    private static void lay(Context app, boolean isMain, long size) throws Exception {
        // Builds the same path the app computes for the latest version code, so the app finds the
        // file where it looks.
        File f = new File(ExpansionPaths.getFilePath(app, ExpansionPaths.getExpansionFileName(app, isMain, MyDownloaderService.latestVerCode)));
        // The expansion directory may not exist yet on a fresh host run.
        f.getParentFile().mkdirs();
        try (RandomAccessFile r = new RandomAccessFile(f, "rw")) {
            // setLength extends the new empty file to the exact byte count MyDownloaderService
            // expects, without writing any data.
            r.setLength(size);
        }
        System.out.println("== laid " + f + " (" + size + " bytes)");
    }

    @SuppressWarnings("unchecked")
    private static Activity run(Intent intent) throws Exception {
        // Needs an explicit component naming an Activity class on the test classpath.
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() runs create, start, postCreate, resume and makes the window visible, as a normal
        // launch does.
        Activity a = Robolectric.buildActivity(c, intent).setup().get();
        show(a);
        return a;
    }

    private static void show(Activity a) {
        // Draining first lets posted work, such as dialogs shown through a handler, appear in the
        // printout.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== screen of " + a.getClass().getSimpleName() + (a.isFinishing() ? " (finishing)" : ""));
        print(a.getWindow().getDecorView(), "  ");
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // The shown-dialogs list keeps dismissed dialogs too, so only those still showing are
            // printed.
            if (!d.isShowing()) continue;
            if (d instanceof AlertDialog) {
                ShadowAlertDialog s = shadowOf((AlertDialog) d);
                System.out.println("  dialog: " + s.getTitle() + " / " + s.getMessage());
            } else {
                System.out.println("  dialog: " + d.getClass().getSimpleName());
            }
        }
    }

    private static void print(View v, String indent) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        String id = "";
        try {
            // Ids made at run time have no resource entry and throw here; the view is then printed
            // without one.
            if (v.getId() != View.NO_ID) id = " #" + v.getResources().getResourceEntryName(v.getId());
        } catch (Exception ignored) {
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Each level of depth adds two spaces of indent.
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), indent + "  ");
        }
    }
}
