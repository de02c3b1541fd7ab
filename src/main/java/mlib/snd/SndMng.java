/*
 * Forwards sound control to native code. The constructor initialises the native side with the
 * argument 65, end finalises it, setAllPaused pauses or resumes all sound, and the getters return
 * whatever the native lookup yields for an ID.
 */
package mlib.snd;

import android.util.Log;

public class SndMng {

    /**
     * コンストラクタ
     */
    public SndMng(){
        // 初期化
        nsmInit(65);
    }

    /**
     * 終了処理
     */
    public final void end(){
        // 終了
        nsmEnd();
    }


    public final void setAllPaused(boolean isPaused) {
        Log.d("SndMng", "サウンド全一時停止命令 AllPause  flg:" + String.valueOf( isPaused ));
        // The flag is logged before it is forwarded, so each pause or resume request leaves a
        // debug entry.
        nsmSndAllPause( isPaused );
    }


    /**
     * サウンドIDを取得する
     * @param ID ID
     */
    public final int getSoundId(int ID){
        return nsmSndGetID(ID);
    }

    /**
     * サウンドの音量を取得する
     * @param ID ID
     */
    public final int getSoundVolume(int ID){
        return nsmSndGetVol(ID);
    }

    /**
     * ネイティブ関数群
     */
    private native void nsmInit(int num);
    private native void nsmEnd();
    private native int nsmSndGetVol(int netvol);
    private native int nsmSndGetID(int netid);
    private native void nsmSndAllPause(boolean flg);

}
