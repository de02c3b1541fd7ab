/*
 * Builds and owns the engine subsystems for one activity and drives them on each tick. The
 * constructor loads the native libraries and picks a writable data location: the shared obb
 * directory or, failing that, an app-specific external directory. It configures the native system
 * layer with that location, creates the scene, draw, sound, directory, interface and CRI managers,
 * and installs a GLES2 GLSurfaceView rendered by DrawMng. update advances native state and
 * requests renders, and shutdown ends the managers.
 */
package mlib.sys;

import android.app.Activity;
import android.content.res.AssetManager;
import android.opengl.GLSurfaceView;
import android.os.Environment;
import android.util.Log;

import java.io.File;

import jp.co.evrevan.ring4.GameMainActivity;

import app.egl2.DepthConfigChooser;
import app.egl2.Gles2ContextFactory;

import mlib.anim.AnimMng;
import mlib.cri.CriMng;
import mlib.dir.DirMng;
import mlib.draw.DrawMng;
import mlib.iface.IFaceMng;
import mlib.scn.SceneMng;
import mlib.snd.SndMng;

public class SysMng {
    public final SceneMng sceneMng;// シーン管理
    public final DrawMng drawMng;	// 描画制御
    public final GLSurfaceView glView;	// サーフェイス登録

    public Activity activity = null;

    public final SndMng soundMng;// サウンド管理
    public final DirMng dirMng;	// ディレクトリ管理
    public final IFaceMng iFaceMng;	// インターフェース系管理
    public final CriMng criMng;	// CRIライブラリ系管理

    /**
     * Stays null unless the external-files search runs. It then holds the part of the chosen path
     * before "/Android/".
     */
    public String sdCardPath = null;
    /**
     * Cleared only when an app-specific external directory proves writable. It selects which
     * native path setup the constructor uses.
     */
    public boolean internalStorage = true;

    /**
     * Reset to the shared obb directory at the end of the constructor, even when a different
     * directory was passed to native code.
     */
    public String obbPath = null;

    // メンバ変数群
    public boolean active = true;		// アクティブ状態か
    public boolean resumeRequested = false;	// OpenGLスレッドにレジューム命令を投げるか
    public boolean requestEnd = false;	// 終了要求 (the frame loop ends when set)


    private native void nsysmInit(int maxID);
    private native void nsysmAllDataPathCreate();
    private native void nsysmAllDataPathCreateEx(String path);
    private native void nsysmEnd();
    private native void nsysmCalc();
    private native void nsysmSetAssetManager(AssetManager _am);
    private native void nsysmSetPac(String _pac);
    private native void nsysmSetExFileName(String _exfilename);
    private native void nsysmSetSDPath(String _sd);
    private native void nsysmLoadOffset(int _loadoffset);

    /**
     * コンストラクタ
     * @param cl
     * @param exFileName
     */
    public SysMng(GameMainActivity cl, String exFileName){
        Log.d("Release1","AMLIB:SysMng:S");

        this.activity = cl;

        // ライブラリロード
        System.loadLibrary("boost_thread-1_59");	// thread
        System.loadLibrary("openal");				// openal
        System.loadLibrary("ogg_vorbise");			// ogg/vorbis

        System.loadLibrary("AMAIN");

        // The default candidate is <external storage>/Android/obb/<package>/.
        obbPath = Environment.getExternalStorageDirectory().getPath() + "/Android/obb/" + cl.getPackageName() + "/";

        // obb参照できるかどうか
        String mFullPath = obbPath + exFileName;
        Log.i("SysMng", "ChkObbResPath mFullPath=" + mFullPath);

        try {
            File folder = new File(mFullPath);
            try {
                folder.mkdirs();
            } catch (Exception e) {
                Log.e("SysMng", "ChkObbResPath error=" + e);
            }

            // The fallback search runs only when the folder still does not exist after mkdirs and
            // is not writable.
            if (!folder.exists()) {
                Log.i("SysMng", "ChkObbResPath exists");
                // 作成できず書き込みもできなければアプリ用外部ディレクトリを探す
                if (!folder.canWrite()) {
                    Log.i("SysMng", "ChkObbResPath canWrite");
                    File[] externalStorage = cl.getExternalFilesDirs(null);
                    // Tries each app-specific external directory in order and stops at the first
                    // where the target folder is writable. If none is writable, obbPath and
                    // sdCardPath keep the last candidate, but internalStorage stays true.
                    for (int i = 0; i < externalStorage.length; i++) {
                        obbPath = externalStorage[i].getPath() + "/";
                        mFullPath = obbPath + exFileName;
                        // For example, /storage/sd1/Android/data/p/files/ yields /storage/sd1.
                        sdCardPath = obbPath.split("/Android/")[0];
                        Log.i("SysMng", "ChkObbResPath canWrite mFullPath:" + mFullPath + " mSDCardPath:" + sdCardPath);
                        File folder2 = new File(mFullPath);
                        try {
                            folder2.mkdirs();
                        } catch (Exception e) {
                        }
                        if (folder2.canWrite()) {
                            internalStorage = false;
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception in the search, such as one raised by a null entry from
            // getExternalFilesDirs, ends it here with internalStorage still true.
            Log.e("SysMng", "ChkObbResPath error2=" + e);
        }



        // Both branches call nsysmInit before the other setters. They differ only in the SD path
        // passed and in whether the data paths come from defaults or from obbPath.
        if (internalStorage) {
            nsysmInit(60);

            // パッケージ名
            nsysmSetPac(activity.getPackageName());

            // SDカードディレクトリ
            nsysmSetSDPath(Environment.getExternalStorageDirectory().getPath());
            nsysmSetExFileName(exFileName);

            nsysmAllDataPathCreate();

            nsysmLoadOffset(1);
        } else {
            nsysmInit(60);

            // パッケージ名
            nsysmSetPac(activity.getPackageName());

            // SDカードディレクトリ
            nsysmSetSDPath(sdCardPath);
            nsysmSetExFileName(exFileName);

            nsysmAllDataPathCreateEx(obbPath);

            nsysmLoadOffset(1);
        }

        nsysmLoadOffset(1);
        // アセットマネージャーの登録
        nsysmSetAssetManager(cl.getResources().getAssets());

        sceneMng = new SceneMng();					// シーン管理初期化
        drawMng = new DrawMng(cl);							// 描画初期化
        glView = new GLSurfaceView(activity);						// GLView生成
        glView.setDebugFlags(GLSurfaceView.DEBUG_CHECK_GL_ERROR | GLSurfaceView.DEBUG_LOG_GL_CALLS);
        // GLSurfaceView requires the context factory and the config chooser to be set before
        // setRenderer, which starts the GL thread.
        glView.setEGLContextFactory(new Gles2ContextFactory());
        glView.setEGLConfigChooser( new DepthConfigChooser());
        glView.setRenderer(drawMng);					// 登録
        activity.setContentView(glView);							// アクティビティに登録

        soundMng = new SndMng();						// サウンド初期化
        dirMng = new DirMng();								// ディレクトリ初期化
        iFaceMng = new IFaceMng();							// インターフェースI/O初期化
        // Mana's static initialisation runs before the CriMng constructor calls jniCriInit.
        CriMng.jniCriManaInitialize();					// CRI Mana初期化
        criMng = new CriMng();								// CRIライブラリ系初期化
        new AnimMng();

        // obbパスを既定値に戻す
        obbPath = Environment.getExternalStorageDirectory().getPath() + "/Android/obb/" + cl.getPackageName() + "/";

        Log.d("Release1","AMLIB:SysMng:E");
    }

    /**
     * 終了処理
     */
    public final void shutdown(){
        // 終了処理
        sceneMng.end();
        iFaceMng.end();
        dirMng.end();
        soundMng.end();
        drawMng.end();
        CriMng.jniCriManaFinalize();
        // The native system layer is ended last, after every manager has ended and Mana has been
        // finalised.
        nsysmEnd();
    }

    /**
     * 更新処理
     */
    public final void update(){
        // While inactive, the whole tick is skipped and resumeRequested stays set. Otherwise each
        // call runs nsysmCalc and requests a frame only when DrawMng has no unfinished request.
        if(!active){
            // 非アクティブになっていたらキャンセル
            return;
        }

        // データ更新
        nsysmCalc();
        // 描画更新
        if( drawMng.renderPending == 0 ){
            // 描画命令
            drawMng.renderPending = 1;glView.requestRender();
        }
        // A requested resume runs once, after this tick's update and render request, and then the
        // flag is cleared.
        if(resumeRequested){	// resume処理を実行
            sceneMng.resume();
            resumeRequested = false;
        }
    }




}
