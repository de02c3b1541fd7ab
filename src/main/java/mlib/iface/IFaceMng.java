package mlib.iface;

/**
 * Native interface state is set up on construction and released by end().
 */
public class IFaceMng {
    /**
     * コンストラクタ
     */
    public IFaceMng(){
        // 初期化
        nifInit();
    }

    /**
     * 終了処理
     */
    public final void end(){
        // 終了
        nifEnd();
    }

    /**
     * ネイティブ関数群
     */
    private native void nifInit();
    private native void nifEnd();

}
