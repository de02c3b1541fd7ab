/*
 * Forwards scene lifecycle events to native code. Construction initialises the native side, and
 * end, pause, resume and backPressed each call their native counterpart. No scene state is held on
 * the Java side.
 */
package mlib.scn;

public class SceneMng{
    /**
     * コンストラクタ
     */
    public SceneMng(){
        // 初期化
        nscmInit();
    }

    /**
     * 終了処理
     */
    public final void end(){
        // 終了
        nscmEnd();
    }

    /**
     * ポーズ処理
     */
    public final void pause(){
        nscmPause();
    }

    /**
     * 再開処理
     */
    public final void resume(){
        nscmResume();
    }

    /**
     * この画面でのバックキーが押された時
     */
    public final void backPressed() {
        nscmBackPressed();
    }

    /**
     * ネイティブ関数群
     */
    private native void nscmInit();
    private native void nscmEnd();
    private native void nscmPause();
    private native void nscmResume();
    private native void nscmBackPressed();

}
