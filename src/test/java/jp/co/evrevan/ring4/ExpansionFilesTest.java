/*
 * Robolectric tests of ExpansionFilesActivity: its download confirmation, its link to the download
 * service, and copying the main expansion file from a read-only external obb folder to the storage
 * root, then unpacking the patch file from it. AsyncTask work is queued in background instead of
 * run, and tasks() drains it between main-looper idles, so a test decides when the copy and
 * install run. The service is either the real MyDownloaderService, bound through the shadow
 * application, or a Messenger double that records requests and keeps the client's reply Messenger.
 * copyScreen overwrites the static MAIN_FSIZE, and tearDown puts the saved value back.
 */
package jp.co.evrevan.ring4;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.google.android.vending.expansion.downloader.DownloadProgressInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import downloader.DownloadClient;
import downloader.RemoteDownloadService;
import expansion.ExpansionPaths;

/** The download screen, the copy from external storage and the install. */
@RunWith(RobolectricTestRunner.class)
public class ExpansionFilesTest {
    /**
     * The size before any test changes it, kept for tearDown.
     */
    static final int MAIN_FSIZE = MyDownloaderService.MAIN_FSIZE;
    final Application app = RuntimeEnvironment.getApplication();
    final String pkg = app.getPackageName();
    /**
     * Names of the main (true) and patch (false) files for latestVerCode.
     */
    final String main = ExpansionPaths.getExpansionFileName(app, true, MyDownloaderService.latestVerCode);
    final String patch = ExpansionPaths.getExpansionFileName(app, false, MyDownloaderService.latestVerCode);
    /**
     * Background bodies of AsyncTasks, in the order they were started.
     */
    final List<Runnable> background = new ArrayList<>();
    /**
     * One "what:arg1" entry per message the double received, in arrival order.
     */
    final List<String> requests = new ArrayList<>();
    /**
     * Set only when the double receives MSG_CLIENT; null before that.
     */
    Messenger client;
    File src, root;

    @Before
    public void setUp() {
        // An activity that has been built but not created is put in smInstance before each test.
        GameMainActivity.smInstance = Robolectric.buildActivity(GameMainActivity.class).get();
        // Tasks are held rather than run, so each test drains them itself through tasks().
        ShadowPausedAsyncTask.overrideExecutor(background::add);
    }

    @After
    public void tearDown() {
        MyDownloaderService.MAIN_FSIZE = MAIN_FSIZE;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the background work of the tasks, each result handed back on the main thread. */
    void tasks() {
        // Idling before each run lets posted results start further tasks, and idling after the
        // last one hands that result back. The queue is taken front first, so the copy runs before
        // the install it starts, and the loop ends only when an idle queues nothing new.
        for (idle(); !background.isEmpty(); idle()) background.remove(0).run();
    }

    ExpansionFilesActivity screen() {
        // setup runs create, start and resume; the idle then handles what those posted, such as
        // the confirmation dialog.
        ExpansionFilesActivity a = Robolectric.buildActivity(ExpansionFilesActivity.class).setup().get();
        idle();
        return a;
    }

    /** Presses a button of the last dialog. */
    static void press(int which) {
        // Throws if no dialog has been shown yet.
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    void bind(android.os.IBinder binder) {
        // Any bindService for MyDownloaderService then connects to the given binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MyDownloaderService.class), binder);
    }

    /** The download service as Android builds and binds it. */
    ServiceController<MyDownloaderService> service() {
        // The service is created and bound, but started only when a test hands its intent to
        // startCommand.
        ServiceController<MyDownloaderService> s = Robolectric.buildService(MyDownloaderService.class).create();
        bind(s.get().onBind(null));
        return s;
    }

    /** In place of the service: records its requests and keeps the client's Messenger. */
    void serviceDouble() {
        // The handler runs on the main looper, so messages are only seen after an idle.
        bind(new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message m) {
                requests.add(m.what + ":" + m.arg1);
                if (m.what == RemoteDownloadService.MSG_CLIENT) client = m.replyTo;
            }
        }).getBinder());
    }

    /**
     * External storage mounted read-only, with the source in its obb folder: the screen starts the
     * copy to the storage root, an app-specific volume with room for the given 4 KB blocks.
     */
    ExpansionFilesActivity copyScreen(byte[] source, int blocks) throws Exception {
        // MAIN_FSIZE is set to the source length so the source passes the size check. The storage
        // root is read after the screen starts, and its StatFs is registered before tasks() runs
        // the queued copy, so the install sees a volume of blocks free blocks.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
        src = new File(Environment.getExternalStorageDirectory(), "Android/obb/" + pkg + "/" + main);
        src.getParentFile().mkdirs();
        Files.write(src.toPath(), source);
        MyDownloaderService.MAIN_FSIZE = source.length;
        ExpansionFilesActivity a = screen();
        root = new File(ExpansionPaths.getStorageRoot());
        // Total, free and available block counts are all set to blocks; with 4 KB blocks, 100
        // gives about 400 KB.
        ShadowStatFs.registerStats(root, blocks, blocks, blocks);
        return a;
    }

    static byte[] zip(String name, byte[] data) throws Exception {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        // Closing the stream writes the archive's central directory, so toByteArray is read only
        // after the try block.
        try (ZipOutputStream z = new ZipOutputStream(b)) {
            z.putNextEntry(new ZipEntry(name));
            z.write(data);
        }
        return b.toByteArray();
    }

    File installed(String name) {
        return new File(root, "Android/obb/" + pkg + "/" + name);
    }

    @Test
    public void downloadIsRefusedAndShownAndTheAlarmRestartsTheService() {
        ServiceController<MyDownloaderService> s = service();
        ExpansionFilesActivity a = screen();
        // Only after confirming is the service started; the status stays idle until the service
        // reports. Running its start command then makes it report the unlicensed failure.
        assertEquals("大きなサイズのデータダウンロードが発生します。よろしいですか？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        press(DialogInterface.BUTTON_POSITIVE);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MyDownloaderService.class.getName(), started.getComponent().getClassName());
        assertEquals(app.getString(R.string.state_idle), text(a, R.id.statusText));
        s.withIntent(started).startCommand(0, 1);
        idle();
        assertEquals(app.getString(R.string.state_failed_unlicensed), text(a, R.id.statusText));
        // A broadcast to MyAlarmReceiver must start the service again.
        new MyAlarmReceiver().onReceive(app, new Intent());
        assertEquals(MyDownloaderService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void copyThenInstallEndsOk() throws Exception {
        byte[] data = "patch data".getBytes();
        // The archive's entry obb/<patch> must be unpacked into the root's obb folder, and the
        // copied source must become the installed main file.
        ExpansionFilesActivity a = copyScreen(zip("obb/" + patch, data), 100);
        tasks();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
        assertArrayEquals(data, Files.readAllBytes(installed(patch).toPath()));
        assertTrue(installed(main).isFile());
        assertFalse(src.exists());     // the copied source is removed from external storage
    }

    @Test
    public void noReturnsCanceled() {
        ExpansionFilesActivity a = screen();
        // Answering no to the confirmation ends the screen cancelled.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    @Test
    public void cancelAfterConfirmAbortsTheDownload() {
        service();
        ExpansionFilesActivity a = screen();
        press(DialogInterface.BUTTON_POSITIVE);
        // Cancel asks again and does not end the screen; the second positive answer ends it
        // cancelled with the cancelled status shown.
        a.findViewById(R.id.cancelButton).performClick();
        idle();
        assertFalse(a.isFinishing());
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
        assertEquals(app.getString(R.string.state_failed_cancelled), text(a, R.id.statusText));
    }

    @Test
    public void pauseAndResumeReachTheService() {
        service();
        ExpansionFilesActivity a = screen();
        press(DialogInterface.BUTTON_POSITIVE);
        View pause = a.findViewById(R.id.pauseButton);
        // The first press pauses and relabels the button to resume. The second press resumes,
        // after which the real service again reports the unlicensed failure.
        pause.performClick();
        idle();
        assertEquals(app.getString(R.string.state_paused_by_request), text(a, R.id.statusText));
        assertEquals(app.getString(R.string.text_button_resume), text(a, R.id.pauseButton));
        pause.performClick();
        idle();
        assertEquals(app.getString(R.string.state_failed_unlicensed), text(a, R.id.statusText));
    }

    @Test
    public void cellularStateAndProgressAreShownAndMobileDataAllowed() throws RemoteException {
        serviceDouble();
        ExpansionFilesActivity a = screen();
        press(DialogInterface.BUTTON_POSITIVE);
        // State 9 is expected to show the need-cellular-permission status and its approval panel
        // in place of the dashboard.
        client.send(Message.obtain(null, DownloadClient.MSG_STATE, 9, 0));
        Message progress = Message.obtain(null, DownloadClient.MSG_PROGRESS);
        Bundle data = new Bundle();
        // Total 2 << 20 and done 1 << 20 give 50% and "1.00MB / 2.00MB". 90000 ms left gives
        // 0:01:30, and a speed of 2.048 gives 2.00 KB/s, that is 2.048 × 1000 / 1024.
        data.putParcelable("progress", new DownloadProgressInfo(2 << 20, 1 << 20, 90_000, 2.048f));
        progress.setData(data);
        client.send(progress);
        idle();
        assertEquals(app.getString(R.string.state_paused_need_cellular_permission), text(a, R.id.statusText));
        assertEquals(View.VISIBLE, a.findViewById(R.id.approveCellular).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.downloaderDashboard).getVisibility());
        assertEquals("50%", text(a, R.id.progressAsPercentage));
        assertEquals("1.00MB / 2.00MB", text(a, R.id.progressAsFraction));
        assertEquals("残り時間: 0:01:30", text(a, R.id.progressTimeRemaining));
        assertEquals("2.00 KB/s", text(a, R.id.progressAverageSpeed));
        a.findViewById(R.id.resumeOverCellular).performClick();
        a.findViewById(R.id.wifiSettingsButton).performClick();
        idle();
        // The requests sent by the screen's connection and by the two buttons, compared as
        // what:arg1 in arrival order.
        assertEquals("[5:0, 4:1, 3:0]", requests.toString());
        assertEquals(View.GONE, a.findViewById(R.id.approveCellular).getVisibility());
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
    }

    @Test
    public void missingSourceShowsCopyErrorAndCancelEnds() throws Exception {
        ExpansionFilesActivity a = copyScreen(new byte[10], 100);
        // The source is removed after the screen has queued the copy but before it runs, so the
        // copy fails.
        src.delete();
        tasks();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("データコピーエラー", shadowOf(d).getTitle().toString());
        assertEquals("データコピー失敗", text(a, R.id.statusText));
        // Once the error dialog is dismissed, the pause button is shown and acts as cancel.
        press(DialogInterface.BUTTON_POSITIVE);
        View cancel = a.findViewById(R.id.pauseButton);
        assertTrue(cancel.isShown());
        cancel.performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    @Test
    public void corruptArchiveFailsInstall() throws Exception {
        // Bytes that are not a zip archive are copied but fail validation at install, and the
        // screen stays open.
        ExpansionFilesActivity a = copyScreen("not a zip".getBytes(), 100);
        tasks();
        assertFalse(a.isFinishing());
        assertEquals(app.getString(R.string.text_validation_failed), text(a, R.id.statusText));
    }

    @Test
    public void writeErrorFailsInstall() throws Exception {
        ExpansionFilesActivity a = copyScreen(zip("obb/" + patch, new byte[10]), 100);
        installed(patch).getParentFile().mkdirs();
        // Writes to /dev/full fail for lack of space, so this test needs a host that has that
        // device.
        Files.createSymbolicLink(installed(patch).toPath(), Paths.get("/dev/full"));     // a full disk
        tasks();
        assertEquals("ファイル書き込み中にエラーが発生しました", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
    }

    @Test
    public void installNeedsRoomForTheUnpackedData() throws Exception {
        // A 1 MB entry cannot fit in a single 4 KB block, so the install stops with an error
        // dialog and unpacks nothing.
        ExpansionFilesActivity a = copyScreen(zip("obb/" + patch, new byte[1 << 20]), 1);
        tasks();
        assertEquals("インストールエラー", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertFalse(installed(patch).exists());
    }

    @Test
    public void fileOfWrongSizeIsMissingAndOfRightSizeEndsOk() throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), "Android/obb/" + pkg + "/" + main);
        f.getParentFile().mkdirs();
        // setLength makes a sparse file of the given size with no data written.
        try (RandomAccessFile r = new RandomAccessFile(f, "rw")) {
            r.setLength(MAIN_FSIZE - 1);
            // One byte short, the file counts as missing, and the confirmation dialog is shown.
            screen();
            assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
            r.setLength(MAIN_FSIZE);
        }
        // A new screen finding the exact size returns OK without asking.
        assertEquals(Activity.RESULT_OK, shadowOf(screen()).getResultCode());
    }

    @Test
    public void backDuringInstallStopsItAndCancels() throws Exception {
        ExpansionFilesActivity a = copyScreen(zip("obb/" + patch, new byte[10]), 100);
        // Only the copy is run; the install it queues waits until after Back.
        background.remove(0).run();     // the copy
        idle();
        a.onBackPressed();
        tasks();                        // the install
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
        // length is 0 both for an empty file and for one never created.
        assertEquals(0, installed(patch).length());
    }
}
