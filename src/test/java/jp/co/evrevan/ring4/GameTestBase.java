/*
 * Base of the game tests: start builds GameMainActivity through Robolectric's full setup and keeps
 * the controller so the After method can destroy it. install sets the package signature that
 * SecurityChecker accepts, and files lays both expansion files at their expected sizes or off by a
 * delta. dialog, frames and waitFor read back the last dialog, the engine's frame count and a
 * polled condition.
 */
package jp.co.evrevan.ring4;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.Signature;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import expansion.ExpansionPaths;
import util.JniBridge;

/** Starts GameMainActivity as Android does; what reached the engine is read back from the native stand-in. */
abstract class GameTestBase {
    /** The signing certificate SecurityChecker accepts. */
    static final String CERT = "30820303308201eba00302010202044c246852300d06092a864886f70d01010b05003032310b3009060355040613024a50310f300d060355040813064e41474f5941311230100603550403130953554e44454e534849301e170d3135313130343036303134305a170d3435313032373036303134305a3032310b3009060355040613024a50310f300d060355040813064e41474f5941311230100603550403130953554e44454e53484930820122300d06092a864886f70d01010105000382010f003082010a0282010100c1407ca8ec39416713199880b90508048ef43cb16ad4998b12f06ba73d83566b51997fe6501a258b450ab4f59176cf9119b232b5f0cdda68a8758539658a1002a1a15c944e6ba43c0a2588d11c0baebdd65bd6ffaf4089532b09f0ddf093b70a4e1cb22363e160343d0f4302de133b0d61381da2d947b3d13b0c6eb9253233486a118a507a5dabf9c6a41f591a4a33d5ff73b341f7fe7b6cfd8983f6b55aff3fd85408ee996a4617a006ac7637d5c0bf278235afc60ca69020b2c4fcd5e9633bea9edcaacca011403f16b812efd3306dc71a0877ca6ddfcae763c9fa0432e546215bd0850b2192fae8ef22bccd1f895a7c059d1a6f75c5160c3ce3fab9f130870203010001a321301f301d0603551d0e04160414ef36ae66898b521c429de0b59bef3bc5a412b003300d06092a864886f70d01010b05000382010100aab05783d2b6c90de557471e7bdc7868d0ae8611a539dfd23c900a250a69ad9bd7f9e0e065d127418ff8251b26d1db9a691cd8bad398258ec52af04dd5f972c5a700f5b11dc2b7e63416249c04de1ae38dc8a6b11afdd6bb8d0645fca85ed89f1f83b84f96f2b3eb6cae1f8dc2e867710d0fbf7c0f1c5349c4638c645dfd5427ac77433c084b24b8917b1126934ff62deb9f1ac2ba672e35aeae4e8a42608198e4d734892d96d200bf1c8ce3399a3a54dcb777dea2a49474bdc8e8626febcb8a4069a1ae5e846907ba42e2b4b575c849b75ebb282883136c7facc37cc8e394c78a60d042c9e55bd6403dda41679eed6c95344c17d0b0563b9baadf9bef3c94aa";

    final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Null until start runs, so end skips destroy in tests that never start the activity.
     */
    ActivityController<GameMainActivity> app;

    GameMainActivity start() {
        // setup runs create, start, post-create, resume and makes the activity visible.
        app = Robolectric.buildActivity(GameMainActivity.class).setup();
        return app.get();
    }

    @After
    public void end() {
        if (app != null) app.destroy();     // ends the frame thread
    }

    /** The test presents the app as genuinely installed: signed with CERT. */
    void install() {
        // The signatures of the package info that the shadow package manager hands out are
        // replaced with the one accepted certificate.
        shadowOf(ctx.getPackageManager()).getInternalMutablePackageInfo(ctx.getPackageName()).signatures = new Signature[] { new Signature(CERT) };
    }

    /** Lays both expansion files (sparse); the main one mainDelta bytes off its size. */
    void files(long mainDelta) throws Exception {
        // With mainDelta -1, the main file is MAIN_FSIZE - 1 bytes, which GameStartTest expects to
        // count as missing; with 0, it is exactly MAIN_FSIZE.
        lay(true, MyDownloaderService.MAIN_FSIZE + mainDelta);
        lay(false, MyDownloaderService.PATCH_FSIZE);
    }

    private void lay(boolean isMain, long size) throws Exception {
        // The path comes from ExpansionPaths for latestVerCode, the same place the activity looks.
        File f = new File(ExpansionPaths.getFilePath(ctx, ExpansionPaths.getExpansionFileName(ctx, isMain, MyDownloaderService.latestVerCode)));
        f.getParentFile().mkdirs();
        try (RandomAccessFile r = new RandomAccessFile(f, "rw")) {
            // Only the length is set, so no bytes are written whatever the size.
            r.setLength(size);
        }
    }

    /** {title, message} of the last dialog shown. */
    static String[] dialog() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Throws if no dialog was shown or if it has no title or message.
        return new String[] { shadowOf(d).getTitle().toString(), shadowOf(d).getMessage().toString() };
    }

    /** Frames the engine has stepped. */
    static long frames() {
        // The second space-separated token of the flow text: "frame 120 ..." gives 120.
        return Long.parseLong(JniBridge.nscnGetDebugViewFlow().split(" ")[1]);
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 200 times, 10 ms apart, for about 2 s. The condition is checked once more
        // afterwards, so a timeout fails the test with an AssertionError rather than silently.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) Thread.sleep(10);
        assertTrue(done.getAsBoolean());
    }
}
