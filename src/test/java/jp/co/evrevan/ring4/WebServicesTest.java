/*
 * Tests GameMainActivity's web-facing behaviour under Robolectric against a local HTTP server that
 * answers every https request this JVM makes. Each test sets `reply` before acting, and `asked`
 * records the path and query that were requested. AsyncTask work runs on the calling thread, and
 * idle() drains the main looper so that replies, dialogs and dialog callbacks take effect. Tests
 * build the activity with create() (onCreate only) or start() (onCreate plus startApp). They drive
 * it through its own methods or the static util bridges, then check shadows of views, dialogs and
 * intents, and the native bridge's debug flow string.
 */
package jp.co.evrevan.ring4;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;

import mlib.draw.DrawMng;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import util.CallIntent;
import util.CallWebView;
import util.JniBridge;

@RunWith(RobolectricTestRunner.class)
public class WebServicesTest {
    /**
     * Volatile because the server's handler reads `reply` and writes `asked` on the HttpServer's
     * own dispatcher thread, while the tests use them on the test thread.
     */
    static volatile String reply, asked;    // the local server's reply (null: status 500) and the last request

    /** The game's server is not here: every https URL of this JVM is served by a server on this machine. */
    @BeforeClass
    public static void localServer() throws IOException {
        // Port 0 lets the OS pick a free port, read back below; backlog 0 means the system
        // default.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", x -> {
            asked = x.getRequestURI().toString();
            byte[] b = reply == null ? new byte[0] : reply.getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells HttpServer there is no body; 0 would mean a chunked body of
            // unknown length instead.
            x.sendResponseHeaders(reply == null ? 500 : 200, b.length == 0 ? -1 : b.length);
            x.getResponseBody().write(b);
            x.close();
        });
        server.start();
        int port = server.getAddress().getPort();
        // The JVM accepts a stream handler factory only once. Returning null for every protocol
        // but https leaves the built-in handlers for http, file and jar in place.
        URL.setURLStreamHandlerFactory(p -> !p.equals("https") ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL u) throws IOException {
                return new URL("http", "localhost", port, u.getFile()).openConnection();
            }
        });
    }

    /** Each fetch runs where execute() is called; its reply reaches receive() at the next idle(). */
    @Before
    public void fetchInPlace() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    static GameMainActivity create() {
        return Robolectric.buildActivity(GameMainActivity.class).create().get();
    }

    /**
     * The idle() lets the login-host fetch's reply reach the activity before the caller checks
     * anything.
     */
    static GameMainActivity start() {
        GameMainActivity a = create();
        a.startApp();
        idle();
        return a;
    }

    /**
     * Runs every task due at the current looper time, including ones posted by those tasks;
     * delayed tasks stay queued.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loginHostFetched() {
        reply = "https://login.example";
        GameMainActivity a = start();
        // The recorded request shows the path and query the activity asked for; the host was
        // rewritten away.
        assertEquals("/ring4p/server.php?version=1.0.0", asked);
        assertEquals("https://login.example", a.getLoginHostUrl());
    }

    @Test
    public void failedFetchKeepsOldHost() {
        reply = null;
        GameMainActivity a = create();
        // Set before startApp so the failed fetch (status 500) has a previous value that it must
        // leave unchanged.
        a.setLoginHostUrl("https://old.example");
        a.startApp();
        idle();
        assertEquals("https://old.example", a.getLoginHostUrl());
    }

    @Test
    public void webPageOpenedAndClosedWithBack() {
        GameMainActivity a = start();
        CallWebView.openWebView("https://page.example/1");
        WebView web = a.mWebView;
        // CallWebView reaches the activity on its own and attaches the page's WebView to the
        // activity's view group.
        assertSame(a.mViewGroup, web.getParent());
        assertEquals("https://page.example/1", shadowOf(web).getLastLoadedUrl());

        // Code -2 is WebViewClient.ERROR_HOST_LOOKUP. Calling the activity's client directly must
        // raise its error dialog.
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "no host", "https://page.example/1");
        assertEquals("異常終了", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle());

        // a link followed inside the page (the shadow WebView keeps no history of loadUrl)
        shadowOf(web).pushEntryToHistory("https://page.example/1");
        // Two entries make canGoBack true, so the first back press goes back within the page
        // rather than closing it.
        shadowOf(web).pushEntryToHistory("https://page.example/2");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertSame(web, a.mWebView);
        // With no earlier page left, the same key closes the web view, detaches it and clears the
        // field.
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertNull(a.mWebView);
        assertNull(web.getParent());
    }

    @Test
    public void linkOpensLoginHostPageWhileOffline() {
        GameMainActivity a = create();
        a.setLoginHostUrl("https://login.example");
        // Only onCreate has run here. The link's own URL is not opened; ACTION_VIEW goes to the
        // login host plus "/web/".
        CallIntent.openUri("https://link.example/");
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("https://login.example/web/", i.getDataString());
    }

    @Test
    public void maintenanceAndLoadFailureDialogs() {
        // start() is added so onStart has run before the dialogs are requested.
        GameMainActivity a = Robolectric.buildActivity(GameMainActivity.class).create().start().get();
        a.showAlert();
        // The connection-error dialog appears only after the looper runs, so it is shown through a
        // posted task.
        idle();
        assertEquals("インターネット接続エラー", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle());
        // This dialog is shown at once, with no idle() needed, and cannot be dismissed with back.
        a.notOpenWeb();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("情報", shadowOf(d).getTitle());
        assertFalse(shadowOf(d).isCancelable());
    }

    /** The dialog's last call the engine stand-in keeps, e.g. "onDismiss(7)". */
    static String engineDialogCall() {
        String flow = JniBridge.nscnGetDebugViewFlow();
        // Takes the text after the first "dialog " (7 characters), e.g. "… dialog onDismiss(7)"
        // gives "onDismiss(7)".
        return flow.substring(flow.indexOf("dialog ") + 7);
    }

    static AlertDialog showDialog(int address, String positive, String negative, boolean cancelable) {
        // The title and message carry the address, so each assertion can tell which dialog it is
        // looking at.
        new util.Dialog(address).show("T" + address, "M" + address, positive, negative, cancelable);
        idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void dialogCallsReachEngine() {
        start();
        AlertDialog d = showDialog(7, "Yes", "No", true);
        assertEquals("T7", shadowOf(d).getTitle());
        assertEquals("M7", shadowOf(d).getMessage());
        assertTrue(shadowOf(d).isCancelable());
        d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Runs only the next queued task, so the button call is seen before the dismiss callback
        // queued after it.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals("onNegativeButton(7)", engineDialogCall());
        idle();
        assertEquals("onDismiss(7)", engineDialogCall());

        d = showDialog(8, "OK", null, false);
        assertFalse(shadowOf(d).isCancelable());
        // A null negative label leaves the negative button hidden (GONE) rather than absent.
        assertEquals(View.GONE, d.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals("onPositiveButton(8)", engineDialogCall());

        // Cancelling gives onCancel on the first task and onDismiss on a later one, the same split
        // as the button case.
        showDialog(9, "OK", null, true).cancel();
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals("onCancel(9)", engineDialogCall());
        idle();
        assertEquals("onDismiss(9)", engineDialogCall());
    }

    /** Full-width characters take a whole cell, half-width ones (ASCII, half-width kana) half. */
    @Test
    public void fontBitmapFollowsText() {
        // At size 30, "A" and half-width "ｱ" get 15 each, while "あ" and "漢" get 30 each, giving 4
        // characters.
        DrawMng.FontBmpCreate(30, Color.WHITE, "Aｱあ漢");
        assertEquals(4, DrawMng.CFontBmp.C_Num);
        assertArrayEquals(new float[] {15, 15, 30, 30}, DrawMng.CFontBmp.C_Widths, 0);
        // Four characters fill a 2x2 grid of cells at least 30 wide and C_Height tall.
        int need = (int) Math.max(30 * 2, DrawMng.CFontBmp.C_Height * 2);   // 2x2 cells
        int tex = DrawMng.CFontBmp.TexSize;
        assertEquals(1, Integer.bitCount(tex));
        // TexSize is the smallest power of two that holds the grid, e.g. need 60 gives 64, since
        // 64 >= 60 and 32 < 60.
        assertTrue(tex >= need && tex / 2 < need);
        assertEquals(tex * tex, DrawMng.CFontBmp.pixels.length);
    }

    /** One byte per dot-separated part; characters other than digits are skipped. */
    @Test
    public void versionPacked() {
        Context c = RuntimeEnvironment.getApplication();
        // Set before create() so the activity reads it. "2.1a0.3" gives the parts 2, 10 ("1a0"
        // with the letter dropped) and 3, packed from the top byte: 2<<24 | 10<<16 | 3<<8 =
        // 34210560, with the low byte 0.
        shadowOf(c.getPackageManager()).getInternalMutablePackageInfo(c.getPackageName()).versionName = "2.1a0.3";
        create();
        assertEquals(2 << 24 | 10 << 16 | 3 << 8, GameMainActivity.GetversionName());
    }

    /** The 640x960 layout: a tall screen is fitted by width, a wide one by height, centred. */
    @Test
    public void layoutFitsByWidthAndByHeight() {
        RuntimeEnvironment.setQualifiers("w1280dp-h2560dp-mdpi");
        GameMainActivity a = create();
        // 1280x2560 px is taller than 640x960, so the scale is 1280/640 = 2 and the layout is
        // centred vertically with (2560-1920)/2 = 320. The arguments are a 200x100 size centred on
        // (320,480): width 400, height 200, left 640-200 = 440, top 960-100+320 = 1180. The last
        // two margins doubled are 20 and 40.
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) a.CreateParams(200, 100, 320, 480, 10, 20, false);
        assertArrayEquals(new int[] {400, 200, 440, 1180, 20, 40},
                new int[] {p.width, p.height, p.leftMargin, p.topMargin, p.rightMargin, p.bottomMargin});

        // CreateParams reads the screen on each call, so the same activity now sees 1280x960. The
        // scale is 960/960 = 1 with a horizontal offset of (1280-640)/2 = 320: left 320-100+320 =
        // 540, top 480-50 = 430.
        RuntimeEnvironment.setQualifiers("w1280dp-h960dp");
        p = (RelativeLayout.LayoutParams) a.CreateParams(200, 100, 320, 480, 10, 20, false);
        assertArrayEquals(new int[] {200, 100, 540, 430, 10, 20},
                new int[] {p.width, p.height, p.leftMargin, p.topMargin, p.rightMargin, p.bottomMargin});
    }

    @Test
    public void appSettingsOpenedThenQuit() {
        GameMainActivity a = create();
        // Opens this app's system settings page and then finishes the activity, which also clears
        // the static instance.
        a.AppPackageName();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, i.getAction());
        assertEquals("package:" + a.getPackageName(), i.getDataString());
        assertTrue(a.isFinishing());
        assertNull(GameMainActivity.smInstance);
    }
}
