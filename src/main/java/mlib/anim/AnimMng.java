package mlib.anim;

/**
 * Native animation state is set up on construction.
 */
public class AnimMng {
    /**
     * コンストラクタ
     */
    public AnimMng(){
        // 初期化
        namInit();
    }

    /**
     * ネイティブ関数群
     */
    private native void namInit();

}
