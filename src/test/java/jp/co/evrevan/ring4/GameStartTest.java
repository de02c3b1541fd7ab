/*
 * Robolectric tests of GameMainActivity's start: the download screen it opens for missing or
 * wrongly sized expansion files and the result it handles, the security checks that each end in an
 * ErrorMessages dialog, and the answers to the storage permission request. Each test sets up
 * files, signature, settings or the APK before start(), because the checks run during the start.
 * downloadScreen takes the next activity started for a result from the shadow's queue and asserts
 * it is ExpansionFilesActivity. A last test checks that the framework's MainActivity consumes
 * Back.
 */
package jp.co.evrevan.ring4;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;

import app.messages.ErrorMessages;
import jp.co.evrevan.framework.MainActivity;
import util.JniBridge;

/** The start, its security checks and permission answers, MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class GameStartTest extends GameTestBase {

    private IntentForResult downloadScreen(GameMainActivity a) {
        // Taking the intent removes it from the queue, so a second call succeeds only if the
        // screen was opened again.
        IntentForResult next = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ExpansionFilesActivity.class.getName(), next.intent.getComponent().getClassName());
        return next;
    }

    @Test
    public void filesMissingOpenDownloadScreenWhoseOkStartsEngine() {
        GameMainActivity a = start();
        IntentForResult next = downloadScreen(a);
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));     // Back before the engine is built
        // No system manager exists until the download screen returns OK.
        assertNull(a.getSysMng());
        shadowOf(a).receiveResult(next.intent, Activity.RESULT_OK, new Intent());
        assertNotNull(a.getSysMng());
        // The scheduler text must name the package and the main file once the engine starts.
        assertTrue(JniBridge.nscnGetDebugViewScheduler().contains("pac jp.co.evrevan.ring4 file main."));
    }

    @Test
    public void downloadScreenCancelledFinishes() {
        GameMainActivity a = start();
        shadowOf(a).receiveResult(downloadScreen(a).intent, Activity.RESULT_CANCELED, null);
        assertTrue(a.isFinishing());
        assertNull(a.getSysMng());
    }

    @Test
    public void mainFileOfWrongSizeCountsAsMissing() throws Exception {
        // A main file one byte short must be treated as missing.
        files(-1);
        downloadScreen(start());
    }

    /** The app's own start, not presented as installed: the signature check stops it. */
    @Test
    public void unsignedStartShowsTamperDialogAndNoFrameRuns() throws Exception {
        // install() is not called, so the package signature is not the accepted one. The engine is
        // still built, but it shows MESSAGES[2] and steps no frame in 200 ms.
        files(0);
        GameMainActivity a = start();
        assertNotNull(a.getSysMng());
        assertArrayEquals(ErrorMessages.MESSAGES[2], dialog());
        long f = frames();
        Thread.sleep(200);
        assertEquals(f, frames());
    }

    @Test
    public void usbDebuggingFailsCheck() {
        install();
        // With adb_enabled set to 1, the start must show MESSAGES[0].
        Settings.Secure.putInt(ctx.getContentResolver(), "adb_enabled", 1);
        start();
        assertArrayEquals(ErrorMessages.MESSAGES[0], dialog());
    }

    @Test
    public void unknownMakerFailsCheck() {
        install();
        // An "unknown" manufacturer must show MESSAGES[1].
        ShadowBuild.setManufacturer("unknown");
        start();
        assertArrayEquals(ErrorMessages.MESSAGES[1], dialog());
    }

    @Test
    public void classesDexNotMatchingStoredHashFailsCheck() throws Exception {
        install();
        // A temporary APK whose classes.dex holds just three bytes is set as sourceDir, so the dex
        // hash cannot match and the start shows MESSAGES[2], the same message as a wrong
        // signature.
        File apk = File.createTempFile("app", ".apk");
        try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(apk))) {
            z.putNextEntry(new ZipEntry("classes.dex"));
            z.write(new byte[] { 'd', 'e', 'x' });
        }
        ctx.getApplicationInfo().sourceDir = apk.getPath();
        start();
        assertArrayEquals(ErrorMessages.MESSAGES[2], dialog());
    }

    @Test
    public void permissionGrantedCarriesOnStart() {
        GameMainActivity a = start();
        downloadScreen(a);
        // Request code 1 granted: the start goes on and opens the download screen again.
        a.onRequestPermissionsResult(1, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, new int[] { PackageManager.PERMISSION_GRANTED });
        downloadScreen(a);
    }

    @Test
    public void permissionDeniedOffersAppInfoAndQuits() {
        GameMainActivity a = start();
        a.onRequestPermissionsResult(1, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, new int[] { PackageManager.PERMISSION_DENIED });
        assertEquals("アプリに権限がありません", dialog()[0]);
        // The negative button opens the app-details settings for this package, and the activity
        // finishes.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(a).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:jp.co.evrevan.ring4", settings.getDataString());
        assertTrue(a.isFinishing());
    }

    @Test
    public void accountChooserStartsForItsResult() {
        GameMainActivity a = start();
        downloadScreen(a);
        // The chooser is started for CHOOSE_REQUEST_CODE and limited to accounts of type
        // com.google.
        util.PermissionCheck.reqChooseAccounts(a);
        IntentForResult chooser = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(util.PermissionCheck.CHOOSE_REQUEST_CODE, chooser.requestCode);
        assertArrayEquals(new String[] { "com.google" }, chooser.intent.getStringArrayExtra("allowableAccountTypes"));
    }

    @Test
    public void mainActivitySwallowsBack() {
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both the down and up events of Back must be consumed, and the activity must not finish.
        assertTrue(m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertFalse(m.isFinishing());
    }
}
