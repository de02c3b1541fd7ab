/*
 * Constructing a DirMng runs native initialisation through ndiInit, and end runs the matching
 * ndiEnd.
 */
package mlib.dir;

public class DirMng {
    /**
     * コンストラクタ
     */
    public DirMng(){
        // 初期化
        ndiInit();
    }

    /**
     * 終了処理
     */
    public final void end(){
        // 終了
        ndiEnd();
    }

    /**
     * ネイティブ関数群
     */
    private native void ndiInit();
    private native void ndiEnd();

}
