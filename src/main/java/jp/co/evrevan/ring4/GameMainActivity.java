/*
 * Hosts the game on Android. Once storage permission is granted, it looks for the expansion
 * resource files and either starts the engine at once or opens a download screen, then builds a
 * SysMng, a view overlay, optional debug overlays and a background frame thread. The frame thread
 * calls mSysMng.update() while holding the SysMng monitor. The lifecycle callbacks, mainResume,
 * mainSuspend and onBackPressed take the same monitor, so none of them runs in the middle of a
 * frame. The thread's state 0 stops the loop, 1 runs frames and 2 idles. secChk gates thread
 * creation and runs again on each resume, showing a dialog that exits the process when a probe
 * fails.
 */
package jp.co.evrevan.ring4;

import static java.lang.System.exit;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.media.AudioManager;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.CombinedVibration;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.provider.Settings;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import common.ServerRequestTask;
import common.VibrationEffects;

import debug.LOG;

import expansion.ExpansionPaths;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.messages.ErrorMessages;

import mlib.snd.SndMng;
import mlib.sys.SysMng;

import app.security.SecurityChecker;

import util.JniBridge;
import util.PermissionCheck;

/**
 * Suppresses the lint check for SimpleDateFormat built without an explicit Locale, as
 * sendGameStartTime and sendGameEndTime do.
 */
@SuppressLint("SimpleDateFormat")
public final class GameMainActivity extends FragmentActivity {

    /**
     * Stays null until startApp runs, which is why mainResume, mainSuspend, onBackPressed and
     * getSndMng return early on null. Its monitor also serializes engine frames with lifecycle
     * work.
     */
    public  SysMng mSysMng = null;
    /**
     * Created only in startApp and only when secChk passes; onPause, onResume, onTouchEvent and
     * onDestroy skip all thread work while it is null.
     */
    private mainThread mThread = null;
    Thread mErrorThread = null;
    /**
     * Root overlay layout added by startApp; the FPS label, the debug root and any WebView are
     * added as its children.
     */
    public android.widget.RelativeLayout mViewGroup = null;

    /// FPS表示
    private static final boolean IS_FPS_DISP = false;       // FPS表示フラグ
    private static final int SET_FPS = 60;                  // 概ねのFPS値
    TextView mFpsView = null;
    /**
     * Puts a TextView 5 px from the left and 70 px above the bottom of the default display and
     * turns on the engine's FPS drawing. It needs mViewGroup, so it may only run after startApp
     * has created it.
     */
    private void Set_Fps() {
        Display display = ((WindowManager)getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
        mFpsView = new TextView(this);
        android.widget.RelativeLayout.LayoutParams params = 
                new android.widget.RelativeLayout.LayoutParams(
                        android.widget.RelativeLayout.LayoutParams.FILL_PARENT,
                        android.widget.RelativeLayout.LayoutParams.FILL_PARENT);
        params.leftMargin = 5;
        // With a 1920 px display height, for example, the top margin is 1850.
        params.topMargin = display.getHeight() - 70;
        mFpsView.setLayoutParams(params);
        mViewGroup.addView(mFpsView);
        mSysMng.drawMng.showFps = true;
    }

    /**
     * Filled by CreateAppli. If the lookup fails it stays null, and both GetversionName and
     * getAppVersion read versionName from it.
     */
    private PackageInfo mPackageInfo = null;     // パッケージ情報

    /**
     * Name of the main expansion file for the latest version code, which startApp hands to the
     * SysMng constructor.
     */
    private String mResFileName = null;
    
    /**
     * Set once both expansion files are present or the download screen returns RESULT_OK.
     * chkKeyLock resumes the engine only after this is true.
     */
    private boolean isDlFinished = false;           // ダウンロード完了フラグ
    
    /**
     * When true, onDestroy and the maintenance dialog call JniBridge.nscnEnd before the process
     * goes away.
     */
    boolean mIsLoadFlag = false;
    
    /**
     * Set in onCreate before any permission or startup work. quit and the maintenance dialog clear
     * it, and all static helpers dereference it.
     */
    public static GameMainActivity smInstance;

    /// アプリケーションバージョン情報
    private static final int    RES_TYPE = 1;               // リソースタイプ
    /**
     * Packs the dotted versionName into one int, one byte per part with the first part highest.
     * Missing parts stay 0. Example: "1.2.10b" gives parts 1, 2 and 10, which pack to 0x01020A00.
     */
    public static int GetversionName()  {
        String[] v_st = smInstance.mPackageInfo.versionName.split("\\.");
        int[] dst = new int[4];
        for (int idx=0 ; idx<v_st.length ; idx++) {
            char[]  ch = v_st[idx].toCharArray();
            int     mul = 1;
            dst[idx] = 0;
            // 数字以外の文字は読み飛ばす
            for (int w=ch.length-1 ; w>=0 ; w--) {
                int c = ch[w] - '0';
                if (c >= 0 && c <= 9) {
                    // Digits are scanned from the rightmost with place values 1, 10, 100, so any
                    // non-digit in between is squeezed out: "1a2" reads as 12.
                    dst[idx] += (c * mul);
                    mul *= 10;
                }
            }
        }
        // Example: parts 3, 0, 5, 0 give 3<<24 | 5<<8, which is 50332928.
        return  dst[0] << 24 | dst[1] << 16 | dst[2] << 8 | dst[3];
    }

    /// 画面サイズ
    public  final static float  SCREEN_WIDTH320  = 320.f;       // 基準画面サイズ
    /**
     * The 640x960 pair is the design space CreateParams scales from.
     */
    public  final static float  SCREEN_WIDTH640  = 640.f;
    public  final static float  SCREEN_HEIGHT480 = 480.f;
    public  final static float  SCREEN_HEIGHT960 = 960.f;

    /// キーロック状態
    boolean isKeyLocked = false;
    /**
     * Reads the keyguard state. When the screen is unlocked and the resources are ready, it also
     * restores the engine through mainResume, so a locked resume leaves the engine suspended until
     * a later call.
     */
    final boolean chkKeyLock(){
        /// スクリーンロック状態の取得
        boolean isLocked = ((KeyguardManager)getSystemService(KEYGUARD_SERVICE)).inKeyguardRestrictedInputMode();
        
        /// ダウンロードと復帰
        if(!isLocked && isDlFinished){
            // This is the only path from onResume that restarts the GL view and clears criMng's
            // pause; onResume itself only changes the thread state.
            mainResume();
        }

        return isLocked;
    }

    /**
     * onActivityResult treats this code as the after-download path, which only logs before the
     * shared resume block. The download screen is started with code 0, so it reaches the RESULT_OK
     * branch instead.
     */
    public int mRequestCode = 501;


    /// 振動
    boolean mVibrateFlag = false;
    /**
     * Obtained in CreateAppli and used by the frame thread whenever JniBridge.vibrateCalc()
     * returns true. onPause cancels any vibration in progress.
     */
    @SuppressWarnings("deprecation")
	Vibrator mVibrator = null;
    /**
     * Set only on API 31 and later, together with mCombinedVibration, which is built once from
     * VibrationEffects.createEffect().
     */
    VibratorManager mVibratorManager = null;
    CombinedVibration mCombinedVibration = null;

    /// デバッグビュー
    debug.DebugRoot     mDebugView       = null;            // デバッグ
    /**
     * Each overlay is created by its set method. createDebugRoot creates all of them except
     * mDebugDispView and mDebugDispViewHandleMax, and updateDebug reads only those it creates.
     */
    private debug.sub.DebugDispView				          mDebugDispView                = null;
    private debug.sub.DebugDispViewHandleMax               mDebugDispViewHandleMax       = null;
    private debug.sub.DebugDispViewProdInfo                mDebugDispViewProdInfo        = null;
    debug.sub.DebugDispViewAeInfo				          mDebugDispViewAeInfo          = null;
    debug.sub.DebugDispViewAeList				          mDebugDispViewAeList          = null;
    debug.sub.DebugDispViewSubSubCmd			          mDebugDispViewSubCmd          = null;
    debug.sub.DebugDispViewScenario			              mDebugDispViewScenario        = null;
    debug.sub.DebugDispViewMainCmd				          mDebugDispViewMainCmd         = null;
    debug.sub.DebugDispViewSound                           mDebugDispViewSound           = null;
    debug.sub.DebugDispViewYakumono                        mDebugDispViewYakumono        = null;

    boolean IS_DEBUG_VIEW = false;
    boolean IS_DEBUG_VIEW_HANDLEMAX = false;
    boolean IS_DEBUG_VIEW_PRODINFO = false;
    boolean IS_DEBUG_VIEW_INFO = false;

    /// Webview関連
    WebView mWebView = null;
    String WEB_URL = null;
    /**
     * True while a WebView opened by openWeb is on screen; the back key clears it once the page
     * history is exhausted.
     */
    boolean isWebView = false;
    boolean isWebConnection = false;

    /**
     * When false, missing expansion files open ExpansionFilesActivity; when true, an error dialog
     * that exits the process is shown instead.
     */
    private static final boolean IS_SKIP_DOWNLOAD = false;           // APPDL確認フラグ。
    /// メインスレッド
    private class mainThread extends Thread {
        /**
         * 0 means stop (or not yet started), 1 means run frames, 2 means idle. Only the activity
         * writes it, through setState.
         */
        int state = 0;

        /**
         * Writes the new state and then notifies under the thread's own monitor. That wakes the
         * first wait in run; after that no thread waits on it, so later calls only change the
         * state.
         */
        public void setState(int statec){
            state = statec;
            synchronized (this){
                notify();
            }
        }
        public mainThread() {
            state = 0;
        }
        @Override
        public void run() {
            
            /// 一度中断
            try {
                // The thread starts blocked here until the first setState, which from the activity
                // is onResume's 1 or onDestroy's 0.
                synchronized (this) {
                    if (state == 0) wait();     // a setState before this point is not lost
                }
            } catch (InterruptedException e) {
            }
            
            /// ループ
            while(true) {
                // Leaving the loop ends the thread. onDestroy's setState(0) reaches this check or
                // the one inside the lock.
                if(state == 0){
                    break;
                }
                // While paused, set by onPause, the thread polls every 100 ms and never touches
                // mSysMng.
                if(state == 2){
                    try {
                        Thread.sleep(100);
                    } catch (Exception e) {
                    }
                    continue;
                }

                // The state is checked again inside the lock because it, or requestEnd, may have
                // changed while this thread waited for a lifecycle call to release the monitor.
                synchronized (mSysMng) {
                    if(state == 0 || mSysMng == null || mSysMng.requestEnd){
                        break;
                    }
                    // At state 1 there is no sleep between iterations; frames run back to back,
                    // each one holding the lock.
                    mSysMng.update();
                    if (JniBridge.vibrateCalc()) mVibrator.vibrate(VibrationEffects.createEffect());
                    // The debug frame may call update() again several times under the same lock;
                    // see updateDebugFrame.
                    if (mDebugView != null) updateDebugFrame();
                    }
            }
        }
    
        /// タッチイベント配信
        TouchEvent  touchEvent  = new TouchEvent();
        /**
         * Overwrites the one shared TouchEvent and dispatches it on the caller's thread, which for
         * onTouchEvent is the UI thread, not the frame thread.
         */
        public void pushTouchEvent(MotionEvent ev) {
            touchEvent.set(ev);
            pushTouchEvent();
        }
        private void pushTouchEvent()
        {
            // Touches are dropped while mainSuspend has marked the engine inactive; mainResume
            // re-enables them.
            if (false == mSysMng.active)
              return;

            final int wait = TouchEvent.TOUCH_WAIT;     // タッチイベント処理を行うためには必要な時間間隔

            long cur = system.SysTimer.getTime();
            // Delivers only events whose time is not later than the current SysTimer time.
            // Example: time 1000 with cur 1005 gives -5, so the event is delivered; time 1010 is
            // dropped.
            if ((touchEvent.time - cur) <= 0)
            {
              // A non-move event resets deadTime to now. A move event instead advances deadTime by
              // TOUCH_WAIT from its previous value, without resetting it.
              if (touchEvent.type != MotionEvent.ACTION_MOVE)
              {
                touchEvent.deadTime = cur;
              }
              else
              {
                touchEvent.deadTime += wait;        // 遅れをとりもどせるようにする！
              }
              mSysMng.iFaceMng.touchNotified(mSysMng, touchEvent);
            }
        }
    }
    
    /** アプリケーションバージョン取得 */
    public String getAppVersion() {
        // Also used as the version query parameter in connectMobaFrameWorkHost, so mPackageInfo
        // must be set by then.
        return mPackageInfo.versionName;
    }
    
    /**
     * Its only stored effect is the callback below, which saves the request result as the login
     * host; any exception while setting up is logged and ignored.
     */
    final void createMobaFrameWork() {
        try {
            LOG.D("MobaFrameWork","createMobaFrameWork フレームワーク生成準備");
            LOG.D("MobaFrameWork","createMobaFrameWork フレームワーク生成");

            getLoginHostUrl();
            new ServerRequestTask(new ServerRequestTask.TaskComplete(){
                @Override
                public void receive(String result) {
                    try {
                        // substring(0, length) returns the whole result, so the host is stored
                        // exactly as received.
                        String host = result.substring(0,result.length());
                        setLoginHostUrl(host);
                        LOG.D("createMobaFrameWork setLoginHostUrl",host);
                    } catch (Exception e) {
                        e.printStackTrace();
                        LOG.D("createMobaFrameWork setLoginHostUrl NG", "ERROR!!");
                    }
                }
            });
        } catch (Exception e) {
            LOG.D("MobaFrameWork","createFrameworkInstance フレームワーク生成失敗");
        }
    
    }
    
    /**
     * Start time in epoch milliseconds, written by sendGameStartTime on every onResume.
     */
    private long startTime = 0;
    private void setPlayStartTime(long st){
        this.startTime = st;
    }
    private long getPlayStartTime(){
        return this.startTime;
    }
    
    
    /// 開始時間
    public static void sendGameStartTime(){
        // Builds the current time as a date string and a time string and parses them back, so the
        // stored start time is cut to whole seconds: 12:00:00.750 becomes 12:00:00.000. The
        // request task's callback ignores its result.
        Date nowDate = new Date();
        
        DateFormat df;
        df = new SimpleDateFormat("yyyy/MM/dd");
        String date = df.format(nowDate);
        df = new SimpleDateFormat("HH:mm:ss");
        String time = df.format(nowDate);
        
        df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Date dateBuf = null;
        try {
            dateBuf = df.parse(date + " " + time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        
        long st =  dateBuf.getTime();
        GameMainActivity.getInstance().setPlayStartTime(st);
        
        new ServerRequestTask(new ServerRequestTask.TaskComplete(){
            @Override
            public void receive(String result) {
            }
        });
    }
    
    /// 終了時間
    public static void sendGameEndTime(){
        // Called from onPause once the frame thread exists. It builds the same second-resolution
        // timestamp as sendGameStartTime and reads the stored start time.
        Date nowDate = new Date();
        
        DateFormat df;
        df = new SimpleDateFormat("yyyy/MM/dd");
        String date = df.format(nowDate);
        df = new SimpleDateFormat("HH:mm:ss");
        String time = df.format(nowDate);
        
        df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Date dateBuf = null;
        try {
            dateBuf = df.parse(date + " " + time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        
        GameMainActivity.getInstance().getPlayStartTime();
        dateBuf.getTime();

        new ServerRequestTask(new ServerRequestTask.TaskComplete(){
            @Override
            public void receive(String result) {
            }
        });
    }

    
    
    /**
     * Login host URL. It stays null until a server callback stores a result.
     */
    private String url = null;
    
    /** ログインホストURLの取得 */
    public String getLoginHostUrl() {
        return url;
    }
    
    /** ログインホストの設定 */
    public void setLoginHostUrl(String url) {
        this.url = url;
        LOG.D("MobaFrameWork","setLoginHostUrl url "+this.url);
    }
    

    /**
     * Called once from startApp. It requests the login host from the server with this app's
     * version attached and runs the request through ServerRequestTask.
     */
    private void connectMobaFrameWorkHost() {
        /// コネクションの設定
        urlString = "https://app-server.example/ring4p/server.php";
        urlString = urlString + "?version=" + getAppVersion();

        ServerRequestTask task = new ServerRequestTask(new ServerRequestTask.TaskComplete(){
            @Override
            public void receive(String result) {
                // A null or empty reply leaves any earlier login host unchanged and is only
                // logged.
                if(result != null && result.length() > 0){
                    setLoginHostUrl(result);
                }else{
                    LOG.D("receive","ダメ。リザルトがnullです。" + result);
                }
            }
        });
        task.execute(urlString);

        LOG.D("MobaFrameWork","connectMobaFrameWorkHost 接続");
    }
    
    /**
     * Does nothing before startApp. The GL view is resumed and criMng unpaused before the active
     * flag and resumeRequested are set; soundMng's paused state is left as mainSuspend set it.
     */
    public void mainResume(){
        if(mSysMng == null){
            return;
        }

        // yield is only a scheduling hint. The synchronized block is what waits for a frame that
        // is in progress to finish.
        Thread.yield();
        synchronized(mSysMng) {
            mSysMng.glView.onResume();
            mSysMng.criMng.setPaused( false );
            mSysMng.active = true;
    
            mSysMng.resumeRequested = true;
        }
    }

    /**
     * Called first in onPause, while the frame thread may still be running, so the lock lets the
     * current frame finish before the scene, GL view, criMng and all sounds are paused and the
     * engine is marked inactive.
     */
    public void mainSuspend(){
        if(mSysMng == null){
            return;
        }

        Thread.yield();
        synchronized(mSysMng) {
            mSysMng.sceneMng.pause();

            mSysMng.glView.onPause();
            mSysMng.criMng.setPaused( true );
            mSysMng.active = false;
            mSysMng.soundMng.setAllPaused(true);
        }
    }

    private String urlString = null;
    
    private static final boolean IS_DEBUG_FLAMEWORK_SETTING = false;

    /**
     * Returns null before onCreate and after quit or the maintenance dialog has cleared the
     * instance.
     */
    public static GameMainActivity getInstance() {
        return smInstance;
    }

    /** 終了処理 */
    public static void quit() {
        // finish() is requested before the reference is cleared; PermissionDelete runs even when
        // no instance exists.
        if (smInstance != null){
            GameMainActivity.getInstance().finish();
            smInstance = null;
        }
        PermissionCheck.PermissionDelete();
    }

    /** OSError時の処理 */
    public void finishOnSecErr() {
        this.finish();
    }


    /**
     * デバッグ：テキスト情報更新
     */
    public static void requestDebugTextUpdate() {
        // Each static request forwards to the matching overlay through smInstance, so that overlay
        // must already have been created by its set method.
        GameMainActivity.smInstance.updateDebugDispView();
    }
    public static void requestDebugTextHandleMaxUpdate() {
        GameMainActivity.smInstance.updateDebugDispViewHandleMax();
    }
    public static void requestDebugTextProdInfoUpdate() {
        GameMainActivity.smInstance.updateDebugDispViewProdInfo();
    }
    public static void requestDebugTextAeInfoUpdate() {
        GameMainActivity.smInstance.updateDebugDispViewAeInfo();
    }
    public static void requestDebugTextAeListUpdate() {
        GameMainActivity.smInstance.updateDebugDispViewAeList();
    }
    public static void requestDebugTextSubCmdUpdate() {
        GameMainActivity.smInstance.updateDebugDispViewSubCmd();
    }
    public static void requestDebugTextMainCmdUpdate() {
        GameMainActivity.smInstance.updateDebugDispViewMainCmd();
    }
    public static void requestDebugTextSoundUpdate() {
        GameMainActivity.smInstance.updateDebugDispViewSound();
    }
    public static void requestDebugTextYakumonoUpdate() {
        GameMainActivity.smInstance.updateDebugDispViewYakumono();
    }
    public static void requestDebugTextScenarioUpdate() {
        GameMainActivity.smInstance.updateDebugDispViewScenario();
    }



    public boolean getWebConnection() {
        return this.isWebConnection;
    }

    /**
     * Null before startApp has created mSysMng.
     */
    public SndMng getSndMng() {
        if (mSysMng != null) {
            return mSysMng.soundMng;
        }
        return null;
    }

    public SysMng getSysMng() {
        return mSysMng;
    }
    
    
    /**
     * Shows a new AlertFragment through the support fragment manager under the tag "alert_dialog".
     */
    final void showAlert() {
        FragmentManager fm = getSupportFragmentManager();
        AlertFragment alertDialogFragment = new AlertFragment();
        alertDialogFragment.show(fm, "alert_dialog");
    }
    
    

    /** ネットワーク異常終了のスレッド */
    private class ErrorThread implements Runnable {
    
        /**
         * Title and message are fixed when the runnable is built and shown unchanged.
         */
        String title = "";
        String msg = "";
        public ErrorThread(String title,String msg) {
            this.title = title;
            this.msg = msg;
        }
    
        @Override
        public void run() {
    
            // Addon_ErrorDialog already posts this runnable to the UI thread, where runOnUiThread
            // runs the inner runnable at once.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
    
                    // The dialog cannot be cancelled; its only button finishes the activity and
                    // ends the process with exit(0).
                    new AlertDialog.Builder(GameMainActivity.this)
                    .setTitle(title)
                    .setCancelable(false)
                    .setMessage(msg)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
    
                            finish();
                            exit(0);
                        }
                    })
                    .show();
                }
            });
        }
    }

    /** 異常終了のスレッド */
    public void Addon_ErrorDialog(String title,String msg) {
        // Safe to call from any thread, for example the WebView error callback, because the dialog
        // is built on the UI thread.
        this.runOnUiThread(new ErrorThread(title,msg));
    }
    
    /**
     * Startup path, reached from onCreate when storage access is already granted or from
     * onRequestPermissionsResult on grant. The outer catch swallows any exception, so a failure in
     * an early step also skips keep-screen-on, the volume stream and the vibrator setup.
     */
    public void CreateAppli() {
        try {
            // パッケージ情報の取得
            PackageManager pm = getPackageManager();
            try {
                // On failure mPackageInfo stays null, and later version reads depend on it.
                mPackageInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_META_DATA);
            } catch (Exception ignored) {
            }
    
            /// Addon
            mResFileName = ExpansionPaths.getExpansionFileName(this, true, MyDownloaderService.latestVerCode);
    
            /// 拡張ファイルの存在チェック
            getExternalFilesDir(null);
            // The expected sizes and the version code come from MyDownloaderService, so both file
            // names below match what the downloader produces.
            final int MAIN_FSIZE = MyDownloaderService.MAIN_FSIZE;
            final int PATCH_FSIZE = MyDownloaderService.PATCH_FSIZE;
            final int latestVer = MyDownloaderService.latestVerCode;
            final String main_file = ExpansionPaths.getExpansionFileName(this, true, latestVer);
            final String patch_file = ExpansionPaths.getExpansionFileName(this, false, latestVer);
            // Only the main file is prepared; the patch file is checked as it is.
            ExpansionPaths.prepareExpansionFile(this, main_file);

    
    // -------------------------------------------------------------------------------------------------------------
    //      エラーチェック
    // -------------------------------------------------------------------------------------------------------------
    
            if(ExpansionPaths.fileExists(this, main_file, MAIN_FSIZE, false)            // 本体データサイズチェック
                    && ExpansionPaths.fileExists(this, patch_file, PATCH_FSIZE, false)) {   // パッチデータサイズチェック
    
                // Both files passed their checks, so the engine starts here, on the UI thread,
                // before the window flags below are set.
                isDlFinished = true;
                startApp();
    
    
            }else if(!IS_SKIP_DOWNLOAD){
                // ダウンロード画面: any request code but mRequestCode, so onActivityResult starts the engine on RESULT_OK.
                startActivityForResult(new Intent(this, ExpansionFilesActivity.class), 0);
            }else{
    
                // Reached only when IS_SKIP_DOWNLOAD is true: a blocking dialog whose OK button
                // ends the process.
                new AlertDialog.Builder(GameMainActivity.this)
                .setTitle("リソースエラー")
                .setCancelable(false)
                .setMessage("リソースがみつかりません。\nアンインストールしストアから\n再ダウンロードしてください。")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                        exit(0);
                    }
                })
                .show();
            }
    
    
            // 画面落ちないようにする
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    
            /// サウンドボリューム設定
            setVolumeControlStream(AudioManager.STREAM_MUSIC);

            /// 振動の設定
            mVibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
            // VibratorManager and CombinedVibration exist only from API 31 (S), so older devices
            // keep both fields null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                mVibratorManager = (VibratorManager)getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
                mCombinedVibration = CombinedVibration.createParallel(VibrationEffects.createEffect());
            }

        }
        catch(Exception e) {
        
        }
    }
    
    /** onCreate */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs before the 500 ms sleep, and the sleep blocks the UI thread during
        // launch.
        super.onCreate( savedInstanceState );

        try{
            Thread.sleep(500);        // 起動時の待機
        }catch(Exception e) {
        
        }

        // Must be set before PermissionCheck and CreateAppli, which use smInstance.
        smInstance = this;
        
        PermissionCheck.PermissionInit();
        
        // If storage access is missing, startup waits for onRequestPermissionsResult to call
        // CreateAppli.
        if(PermissionCheck.isExternalStorage(smInstance)){
            CreateAppli();
        }else{
            PermissionCheck.UserChk(smInstance);
        }
    }

    /** onRequestPermissionsResult */
    @Override
    public void onRequestPermissionsResult(int requestCode,
            String permissions[], int[] grantResults) {
        
        // Only REQUEST_CODE is handled. Any denied permission leads to UserEndChk; an empty
        // result array counts as all granted.
        switch (requestCode) {
            case PermissionCheck.REQUEST_CODE: {
                boolean isAllGranted = true;
                for(int idx=0 ; idx<grantResults.length ; ++idx){
                    if (grantResults[idx] == PackageManager.PERMISSION_DENIED) {
                        isAllGranted = false;
                    }
                }

                if (isAllGranted) {
                    // On grant, the same startup path as onCreate runs.
                    CreateAppli();
                } else {
                    PermissionCheck.UserEndChk(smInstance);
                }
                return;
            }
        }
    }

    /** onActivityResult */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Three outcomes: the after-download code only logs, a non-OK result finishes without
        // resuming, and an OK result starts the engine. The first and last then both reach the
        // resume block.
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == mRequestCode) {
            /// DL完了後
            LOG.D("Addon","onActivityResult");
        } else if (resultCode != RESULT_OK) {
            /// キャンセルなど
            LOG.D("_DEBUG_","Not RESULT_OK");
            finish();
            return;
        } else {
            /// 成功
            isDlFinished = true;
            // startApp creates mSysMng here, which the resume block below needs. In the
            // mRequestCode branch it must already exist.
            startApp();
        }

        /// 復帰
        mSysMng.glView.onResume();
        // Unlike mainResume, this block also unpauses every sound channel.
        mSysMng.criMng.setPaused( false );
        mSysMng.active = true;
        mSysMng.resumeRequested = true;
        mSysMng.soundMng.setAllPaused(false);
    }

    /** onDestroy */
    @Override
    public void onDestroy() {
        // The native side is ended only when mIsLoadFlag says it was loaded.
        if( mIsLoadFlag )JniBridge.nscnEnd();
        
        if(mThread != null){
            // Setting state 0 stops the frame thread at its next state check; onDestroy does not
            // wait for it to finish.
            mThread.setState(0);
        }
        
        LOG.D("Addon","destroy");
        
        super.onDestroy();
    }

    /** タッチイベント */
    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        // Touches before startApp go only to the default handler.
        if(mThread!=null){
            mThread.pushTouchEvent(ev);
        }
    
        return super.onTouchEvent(ev);
    }

    /** キーイベント */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // While a WebView is shown, back walks its history. On the last page it removes and
        // destroys the WebView, clears isWebView and shows the debug root again. The key is
        // consumed either way.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null) {     /// Web表示中
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            }
            else {
                mViewGroup.removeView(mWebView);
                mWebView.destroy();
                mWebView = null;
                isWebView = false;
                if (mDebugView != null) {
                    mDebugView.setVisibility(View.VISIBLE);
                }
            }
            return true;
        }
    
        return super.onKeyDown(keyCode, event);
    }

    /** back */
    @Override
    public void onBackPressed() {
        if(mSysMng == null){
            return;
        }
    
        Thread.yield();
        // Back is handed to the scene under the same lock as a frame; before startApp it does nothing.
        synchronized(mSysMng) {
            mSysMng.sceneMng.backPressed();
        }
    
    }

    /** onPause */
    @Override
    public void onPause() {
        // The order matters: the engine is suspended under the lock first, then the thread is
        // switched to idle, vibration is stopped and the end time is sent.
        super.onPause();
    
        mainSuspend();
        if( mThread == null ) 	return;	//スレッド未生成(startApp()前)なら以降の処理は行わない
            
        // State 2 makes the frame thread poll without calling update() until onResume sets 1.
        mThread.setState(2);

        if (mVibrator != null) {
            mVibrator.cancel();	//振動停止
        }
        mVibrateFlag = false;
        
        sendGameEndTime();
    }

    /** onResume */
    @Override
    public void onResume() {
        
        // secChk runs on every resume, before super.onResume. Its result is ignored here; a
        // failure only raises the exiting dialog.
        secChk();
        super.onResume();
        
        /// キーロック時は再開しない。
        isKeyLocked = chkKeyLock();
            
        // Runs even before startApp, so the start time is recorded on the first resume too.
        sendGameStartTime();
    
        if (mThread == null) return;	//スレッド未生成(startApp()前)なら以降の処理は行わない
    
        // The frame thread resumes stepping here whether or not the keyguard is up. Only
        // mainResume, reached through chkKeyLock, restores the GL view, criMng and the active
        // flag.
        mThread.setState(1);
    
    }

    /** Webview */
    public void openWeb(String url) {
        // Callable from any thread; the WebView is built on the UI thread by WebViewThread.
        WebViewThread mWebViewThread = new WebViewThread();
        mWebViewThread.setUrl(url);

        runOnUiThread(mWebViewThread);
    }
    
    /** WebView. */
    private class WebViewThread implements Runnable {
        
        /**
         * 表示するURL
         */
        private String url;
        
        @Override
        public void run() {
            // All sounds are paused while the page is shown, so mSysMng must already exist.
            mSysMng.soundMng.setAllPaused(true);
            mWebView = new WebView(GameMainActivity.this);
            android.widget.RelativeLayout.LayoutParams params = new
                android.widget.RelativeLayout.LayoutParams(
                        android.widget.RelativeLayout.LayoutParams.FILL_PARENT,
                        android.widget.RelativeLayout.LayoutParams.FILL_PARENT);
            mWebView.setLayoutParams(params);
    
            // Any load error raises the dialog that exits the process.
            mWebView.setWebViewClient(new WebViewClient() {
                // WEB表示処理中のエラー対応処理
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    Addon_ErrorDialog("異常終了","ネットワーク接続に失敗しました。\nネットワークの接続状態を確認してください。");
                }
            });

            mWebView.getSettings().setSupportZoom(true);
            mWebView.getSettings().setBuiltInZoomControls(true);
            mWebView.loadUrl(url);
            // Added last to mViewGroup, so the page draws above the engine overlay and the debug
            // views.
            mViewGroup.addView(mWebView, params);
            isWebView = true;
            if (mDebugView != null) {
                // The debug root is hidden while the page is up; the back key makes it visible
                // again.
                mDebugView.setVisibility(View.GONE);
            }
        }
        
        /**
         * 表示するURLを格納します。
         *
         * @param aUrl
         *            表示するURL
         */
        void setUrl(String aUrl) {
            url = aUrl;
        }
    }
    
    private void initDebug() {
        // Debug overlays exist only when LibDebug.IS_DEBUG_ROOT is set; otherwise mDebugView stays
        // null and the frame thread skips updateDebugFrame.
        if (debug.LibDebug.IS_DEBUG_ROOT) createDebugRoot();
    }

    /** What initDebug builds with LibDebug.IS_DEBUG_ROOT on: the overlays updateDebug reads, with DebugRoot above them. */
    void createDebugRoot() {
        // The overlays are created before DebugRoot, which is added last so it sits on top of the
        // others.
        setDebugDispViewProdInfo();
        setDebugDispViewAeInfo();
        setDebugDispViewAeList();
        setDebugDispViewSubCmd();
        setDebugDispViewScenario();
        setDebugDispViewMainCmd();
        setDebugDispViewSound();
        setDebugDispViewYakumono();
        mViewGroup.addView(mDebugView = new debug.DebugRoot(this));
    }

    /** One frame of the debug root, after the frame step: STOP, speed and logs reach the engine; fast speeds add steps. */
    void updateDebugFrame() {
        updateDebug();
        int procNum = mDebugView.getProcNum();
        // A pause or a zero process count holds the debug state at pause; the engine frame itself
        // has already run in the thread loop.
        if (mDebugView.isPause() || procNum == 0) {
            updateDebugStatePause();
        } else {
            // procNum counts total steps per frame: with 3, the pre-decrement loop calls update()
            // twice more (2 > 0, 1 > 0, then 0 stops); with 1 it adds none.
            updateDebugStatePlay();
            while (--procNum > 0) mSysMng.update();
        }
    }
    

    private boolean isPause() {
        return false;
    }
    
    /**
     * Called on the UI thread from CreateAppli or onActivityResult. It creates the engine, sleeps
     * 500 ms, builds the overlay layout, debug views and optional FPS label, asks the server for
     * the login host, and creates the frame thread only if secChk passes.
     */
    public void startApp() {
            mSysMng = new SysMng(this,mResFileName);
            try{
                Thread.sleep(500);        // 起動時の待機
            }catch(Exception e) {
            
            }
    
            // RENDERMODE_WHEN_DIRTY makes the GL view draw only when a render is requested, not
            // continuously.
            mSysMng.glView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    
            // addContentView puts the layout on top of any content already set on the window, with
            // both sides filling the parent.
            addContentView((mViewGroup = new android.widget.RelativeLayout(this)), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
            
            initDebug();
            
            /// Addon mFpsViewの位置設定
            if (IS_FPS_DISP) Set_Fps();

        connectMobaFrameWorkHost();

            // When the checks fail mThread stays null, so every later lifecycle step skips the
            // thread and the dialog shown by secChk ends the process.
            if(secChk()){
                mThread = new mainThread();
                mThread.start();
            }

    }

    /** 警告ダイヤログ確認 */
    public void notOpenWeb() {
        // Shows the maintenance notice on the UI thread; its OK button ends the process.
        this.runOnUiThread(new NotOpenWebThread());
    }
    
    /** NotOpenWebThread. */
    private class NotOpenWebThread implements Runnable {
    
        @Override
        public void run() {
    
            // Already on the UI thread when posted by notOpenWeb, so this inner runnable runs at
            // once.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
    
                    new AlertDialog.Builder(GameMainActivity.this)
                    .setTitle("情報")
                    .setCancelable(false)
                    .setMessage("現在APPストア上でメンテナンスされております。\nもうしばらくお待ちください。")
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Finishes, ends the native side if it was loaded, clears the static
                            // instance and then exits.
                            finish();
                            if(mIsLoadFlag) JniBridge.nscnEnd();
                            
                            smInstance = null;
                            exit(0);
                        }
                    })
                    .show();
                }
            });
        }
    }
    
    /** 当り位置設定 */
    public void setAtariIndex(int index){
        // Requires the debug root, which exists only when LibDebug.IS_DEBUG_ROOT is set.
        mDebugView.setAtariIndex(index);
    }


    private static final boolean IS_RECODE_MEMORY_SIZE = true;
    
    /**
     * Each set method creates its overlay on the first call and only refreshes its text on later
     * calls.
     */
    public void setDebugDispView()         { if(mDebugDispView         == null)    mDebugDispView         = new debug.sub.DebugDispView(this);            	else mDebugDispView.updateDebugText();             }
    public void setDebugDispViewAeInfo()   { if(mDebugDispViewAeInfo   == null)    mDebugDispViewAeInfo   = new debug.sub.DebugDispViewAeInfo(this); 	else mDebugDispViewAeInfo.updateDebugText();     }
    public void setDebugDispViewAeList()   { if(mDebugDispViewAeList   == null)    mDebugDispViewAeList   = new debug.sub.DebugDispViewAeList(this); 	else mDebugDispViewAeList.updateDebugText();     }
    public void setDebugDispViewSubCmd()   { if(mDebugDispViewSubCmd   == null)    mDebugDispViewSubCmd	  = new debug.sub.DebugDispViewSubSubCmd(this); 	else mDebugDispViewSubCmd.updateDebugText();     }
    public void setDebugDispViewScenario() { if(mDebugDispViewScenario == null)    mDebugDispViewScenario = new debug.sub.DebugDispViewScenario(this);	else mDebugDispViewScenario.updateDebugText();     }
    public void setDebugDispViewMainCmd()  { if(mDebugDispViewMainCmd  == null)    mDebugDispViewMainCmd	  = new debug.sub.DebugDispViewMainCmd(this);	else mDebugDispViewMainCmd.updateDebugText();     }
    public void setDebugDispViewSound() 	{ if(mDebugDispViewSound == null)		mDebugDispViewSound	  = new debug.sub.DebugDispViewSound(this); 	else mDebugDispViewSound.updateDebugText();     }
    public void setDebugDispViewYakumono() { if(mDebugDispViewYakumono == null)	mDebugDispViewYakumono  = new debug.sub.DebugDispViewYakumono(this); else mDebugDispViewYakumono.updateDebugText();     }
    public void setDebugDispViewHandleMax() { if(mDebugDispViewHandleMax == null)	mDebugDispViewHandleMax  = new debug.sub.DebugDispViewHandleMax(this); else mDebugDispViewHandleMax.updateDebugText();     }
    public void setDebugDispViewProdInfo() { if(mDebugDispViewProdInfo == null)	mDebugDispViewProdInfo  = new debug.sub.DebugDispViewProdInfo(this); else mDebugDispViewProdInfo.updateDebugText();     }

    /**
     * These only request a text update; the overlay must exist already or the call fails on null.
     */
    private void updateDebugDispView()         { mDebugDispView        .reqUpdateDebugText(); }
    private void updateDebugDispViewAeInfo()   { mDebugDispViewAeInfo  .reqUpdateDebugText(); }
    private void updateDebugDispViewAeList()   { mDebugDispViewAeList  .reqUpdateDebugText(); }
    private void updateDebugDispViewSubCmd()   { mDebugDispViewSubCmd  .reqUpdateDebugText(); }
    private void updateDebugDispViewScenario() { mDebugDispViewScenario.reqUpdateDebugText(); }
    private void updateDebugDispViewMainCmd()  { mDebugDispViewMainCmd .reqUpdateDebugText(); }
    private void updateDebugDispViewSound()    { mDebugDispViewSound   .reqUpdateDebugText(); }
    private void updateDebugDispViewYakumono() { mDebugDispViewYakumono.reqUpdateDebugText(); }
    private void updateDebugDispViewHandleMax() { mDebugDispViewHandleMax.reqUpdateDebugText(); }
    private void updateDebugDispViewProdInfo() { mDebugDispViewProdInfo.reqUpdateDebugText(); }

    
    /**
     * The pause flag is set once on entering pause; frames that stay paused do not touch it.
     */
    private void updateDebugStatePause() {
        if (!mDebugView.GetPauseFlag()) {
            mDebugView.SetPauseFlag(true);
        }
    }
    
    /**
     * Leaving pause clears the pause flag and sets the replay flag. updateDebug clears replay
     * again at the start of the next frame, so it stays true only until then.
     */
    private void updateDebugStatePlay() {
        if (mDebugView.GetPauseFlag()) {
            mDebugView.SetPauseFlag(false);
            mDebugView.SetReplayFlag(true);
        }
    }
    
    private void updateDebug() {
        
        // The root and replay flags are reset and the speed settings copied on every frame, before
        // any log is written.
        mDebugView.SetRootFlag( false );
        mDebugView.SetReplayFlag(  false );
        mDebugView.SetSpeedFlag( mDebugView.isSpeed() );
        mDebugView.SetSpeedValue( mDebugView.mDebugSpeedValue );
        
        // A manual dump is written once per request: mDebugOutFlg is cleared after one write.
        if(mDebugView.mDebugOutFlg){

            String debugText = "";
            final String LINE = "\r\n--------------------------------------------------------\r\n";

            debugText += mDebugDispViewProdInfo.getString() + LINE;
            debugText += "AeInfo\r\n"   + mDebugDispViewAeInfo.getString()     + LINE;
            debugText += "AeList\r\n"   + mDebugDispViewAeList.getString()     + LINE;
            debugText += "SubCmd\r\n"   + mDebugDispViewSubCmd.getString()     + LINE;
            debugText += "TateCmd\r\n"   + mDebugDispViewSubCmd.getTateCmd()     + LINE;
            debugText += "Scenario\r\n" + mDebugDispViewScenario.getProdString()   + LINE;
            debugText += "MiniVal\r\n" + mDebugDispViewScenario.getMiniValString()   + LINE;
            debugText += "Scheduler\r\n" + mDebugDispViewScenario.getSchedulerString()   + LINE;
            debugText += "Flow\r\n" + mDebugDispViewScenario.getFlowString()   + LINE;
            debugText += "MainCmd\r\n"  + mDebugDispViewMainCmd.getString()    + LINE;
            debugText += "SoundInfo\r\n";
            // Sound channels 0 to 31, one line each as "ch<n>:<sound id>:<volume>".
            for(int ch = 0; ch < 32; ch++ ){
                debugText += "ch" + ch + ":" +  mSysMng.soundMng.getSoundId(ch)+":"+ mSysMng.soundMng.getSoundVolume(ch)  + "\r\n";
            }
            debugText += LINE;
            debugText += "SoundInfo\r\n";
            debugText += mDebugDispViewSound.getString()    + LINE;
            debugText += "Yakumono\r\n";
            debugText += mDebugDispViewYakumono.getString();
            
            mDebugView.outputLogFile("" , debugText);
            
            mDebugView.mDebugOutFlg = false;
        }
        

        // The automatic dump leaves out the Scheduler and Flow sections that the manual dump
        // includes.
        if(debug.sub.DebugAutoLoger.debugOutFlg) {
            
            // The counter wraps modulo 30, so a dump is written on every 30th call to updateDebug.
            mDebugView.mDebugAutoOutCnt = (mDebugView.mDebugAutoOutCnt + 1)%30;
            
            if(mDebugView.mDebugAutoOutCnt == 0){
                String debugText = "";
                final String LINE = "\r\n--------------------------------------------------------\r\n";
    
                debugText += mDebugDispViewProdInfo.getString() + LINE;
                debugText += "AeInfo\r\n"   + mDebugDispViewAeInfo.getString() 	   + LINE;
                debugText += "AeList\r\n"   + mDebugDispViewAeList.getString() 	   + LINE;
                debugText += "SubCmd\r\n"   + mDebugDispViewSubCmd.getString() 	   + LINE;
                debugText += "TateCmd\r\n"   + mDebugDispViewSubCmd.getTateCmd()       + LINE;
                debugText += "Scenario\r\n" + mDebugDispViewScenario.getProdString() + LINE;
                debugText += "MiniVal\r\n" + mDebugDispViewScenario.getMiniValString() + LINE;
                debugText += "MainCmd\r\n"  + mDebugDispViewMainCmd.getString() 	  + LINE;
                debugText += "SoundInfo\r\n";
                for(int ch = 0; ch < 32; ch++ ){
                    debugText += "ch" + ch + ":" +  mSysMng.soundMng.getSoundId(ch)+":"+ mSysMng.soundMng.getSoundVolume(ch)  + "\r\n";
                }
                debugText += LINE;
                debugText += "SoundInfo\r\n";
                debugText += mDebugDispViewSound.getString()    + LINE;
                debugText += "Yakumono\r\n";
                debugText += mDebugDispViewYakumono.getString();

                // Automatic dumps go into a folder named after the current game count, for example
                // "Game_7/".
                mDebugView.outputLogFile("Game_" + mDebugDispViewProdInfo.getGameCnt() + "/",debugText);
                // When the game count differs from mDebugGameCnt, the folder five games back is
                // deleted once the count is above 5: at game 8 it deletes Game_3.
                if(mDebugView.mDebugGameCnt != mDebugDispViewProdInfo.getGameCnt()){
                    if(mDebugDispViewProdInfo.getGameCnt() > 5){
                        mDebugView.deleteLogFile("Game_" + (mDebugDispViewProdInfo.getGameCnt()-5));
                    }

                    mDebugView.saveFileMove("Game_" + mDebugDispViewProdInfo.getGameCnt());
                }
            }
        }
        
    }
    /**
     * Opens this app's system details page through a "package:" URI and then calls quit, which
     * finishes the activity.
     */
    public void AppPackageName(){
        String id = GameMainActivity.getInstance().getPackageName();
        String APP_MARKET_PATH = "package:" + id;
        Intent mIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.parse(APP_MARKET_PATH));
        startActivity(mIntent);
        
        quit();
    }
    /**
     * Converts a rectangle given in the 640x960 design space into RelativeLayout params fitted to
     * the visible display frame. The scale fits whichever axis is tighter, and unless isFullLayout
     * is set, the spare space on the other axis is split into equal margins.
     */
    public ViewGroup.LayoutParams CreateParams(int w,int h,int x,int y,int right,int bottom,boolean isFullLayout)
    {
        Rect rect = new Rect();
        smInstance.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // The visible display frame excludes areas such as the status bar, so the sizes can be
        // smaller than the physical display.
        int disp_width  = rect.right  - rect.left;
        int disp_height = rect.bottom - rect.top;
        double whPer = (double)disp_width / (double)disp_height;
        float fScale = 1.f;
        float margine_width = 0.f;
        float margine_height = 0.f;
        // Wider than 2:3 fits the height. Example: 1920x1080 gives fScale 1080/960 = 1.125 and
        // margine_width (1920 - 720)/2 = 600.
        if( whPer > 640.0/960.0){   // 縦に合わせる
            fScale = disp_height/SCREEN_HEIGHT960;
            if(!isFullLayout){
                margine_width = (disp_width-SCREEN_WIDTH640*fScale)/2.f;
            }
        }else{    // 横に合わせる
            // Example: 1080x1920 gives 0.5625, so the width fits: fScale 1.6875, and
            // margine_height (1920 - 1620)/2 = 150.
            fScale = disp_width/SCREEN_WIDTH640;
            if(!isFullLayout){
                margine_height = (disp_height-SCREEN_HEIGHT960*fScale)/2.f;
            }
        }
        LOG.D("slotMain","dispWidth:" + disp_width);
        LOG.D("slotMain","dispHeight:" + disp_height);
        LOG.D("slotMain","fScale:" + fScale);
        LOG.D("slotMain","margine_width:" + margine_width);
        LOG.D("slotMain","margine_height:" + margine_height);

        android.widget.RelativeLayout.LayoutParams params = new
        android.widget.RelativeLayout.LayoutParams((int)(w*fScale),(int)(h*fScale));

        // x and y are the element's center in design space; w/2 is integer division. Example: x
        // 320, w 200 and fScale 1.6875 give a left margin of 371.
        x = (int)( (x-w/2)*fScale + margine_width);
        y = (int)( (y-h/2)*fScale + margine_height);
        right = (int)(right*fScale);
        bottom = (int)(bottom*fScale);
        LOG.D("slotMain","right:" + right);
        LOG.D("slotMain","bottom:" + bottom);

        // CENTER_HORIZONTAL is added along with the computed margins.
        params.addRule(android.widget.RelativeLayout.CENTER_HORIZONTAL);
        params.setMargins(x, y, right, bottom);

        return params;
    }
    
    /**
     * Runs five SecurityChecker probes with the modes 4, 1, 2, 3 and 0. It returns true only when
     * all pass; otherwise it shows a blocking dialog that exits the process and returns false.
     */
    public boolean secChk()
    {
        // Each result starts false. If a probe throws, that probe and every later one keep false.
        boolean sProof = false, isAdbValid = false, isDbgValid = false, isEmuValid = false, isAnlsouValid = false;
        try{
            SecurityChecker sProofChk = new SecurityChecker(smInstance, 4);
            synchronized (sProofChk)
            {
                sProof = sProofChk.trusted;
            }
            isAdbValid = new SecurityChecker(smInstance, 1).isTrusted();
            isDbgValid = new SecurityChecker(2).isVerified();
            isEmuValid = new SecurityChecker(3).isPassed();
            isAnlsouValid = new SecurityChecker(smInstance, 0).trusted;

            // All five values are already set by this point; the thrown exception only jumps to
            // the catch.
            if(!(sProof && isAdbValid && isDbgValid && isEmuValid && isAnlsouValid))
            {
                throw new Exception();
            }
        }
        catch (Exception e)
        {
            // 失敗した項目以降はfalseのまま
        }

        LOG.D("SecurityCheck.java", "sProof = " + sProof + ", isAdbValid = " + isAdbValid + ", isDbgValid = " + isDbgValid + ", isEmuValid = " + isEmuValid + ", isAnlsouValid = " + isAnlsouValid);
        String[] strs = null;
        // The first failing probe in this fixed order picks the message. Example: only isEmuValid
        // false selects MESSAGES[1].
        if(!sProof)
            strs = ErrorMessages.MESSAGES[2];
        else if(!isAdbValid)
            strs = ErrorMessages.MESSAGES[0];
        else if(!isDbgValid)
            strs = ErrorMessages.MESSAGES[1];
        else if(!isEmuValid)
            strs = ErrorMessages.MESSAGES[1];
        else if(!isAnlsouValid)
            strs = ErrorMessages.MESSAGES[2];

        if(strs==null) return true;

        // Each ErrorMessages entry supplies the title at index 0 and the body at index 1. The
        // dialog cannot be cancelled.
        new AlertDialog.Builder(GameMainActivity.getInstance())
        .setTitle(strs[0])
        .setMessage(strs[1])
        .setCancelable(false)
        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
                exit(0);
            }
        })
        .create()
        .show();

        return false;

    }

}
