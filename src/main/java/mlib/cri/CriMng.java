package mlib.cri;

public class CriMng {
    /**
     * ネイティブライブラリ
     */
    static {
        try {
            // ライブラリロード
            System.loadLibrary("boost_thread-1_59");	// thread
            System.loadLibrary("openal");				// openal
            System.loadLibrary("ogg_vorbise");			// ogg/vorbis

            System.loadLibrary("AMAIN");
        } catch (UnsatisfiedLinkError e) {
        }
    }

    /**
     * コンストラクタ
     */
    public CriMng(){
        // 初期化
        jniCriInit();
    }

    /**
     * ネイティブ関数群
     */
    public native void jniCriInit();										// CRI利用初期化
    /**
     * Receives 1 to pause and 0 otherwise, as mapped by setPaused.
     */
    public native void jniCriPause(int flg);								// CRI休止
    public static native void jniCriManaInitialize();						// CRI Mana利用初期化
    public static native void jniCriManaFinalize();							// CRI Mana利用終了

    /**
     * アクティブ変更
     * @param paused ポーズならtrue
     */
    public final synchronized void setPaused(boolean paused){
        // アクティブ変更
        jniCriPause(paused ? 1 : 0 );
    }
}
