/*
 * Declares static native entry points for calculation, scene init and end, sound control,
 * vibration, and debug views. No Java body exists for any of them, so the native library must be
 * loaded before the first call or an UnsatisfiedLinkError is thrown. The class is abstract and is
 * used only through its static methods.
 */
package util;

/**
 * ネイティブ処理へのJNIブリッジ
 */
abstract public class JniBridge {
	public static native void nifaceCalc(int[] points, int count);

	public static native void nscnCalc();
	public static native void nscnInit();
	public static native void nscnEnd();

	public static native void nsndCtrl();

	public static native boolean vibrateCalc();

	// デバッグ用
	public static native boolean nscnGetDebugViewFlag();
	public static native String nscnGetDebugViewFlow();
	public static native String nscnGetDebugViewMainCmd();
	public static native String nscnGetDebugViewSubCmd();
	public static native String nscnGetDebugViewSubCmdTate();
	public static native String nscnGetDebugViewMiniVal();
	public static native String nscnGetDebugViewYakumono();
	public static native String nscnGetDebugViewProdInfo();
	public static native String nscnGetDebugViewProdInfo2();
	public static native int nscnGetDebugViewProdInfo3();
	public static native String nscnGetDebugViewScenario();
	public static native String nscnGetDebugViewSound();
	public static native String nscnGetDebugViewAeInfo();
	public static native String nscnGetDebugViewAeList();
	public static native String nscnGetDebugViewScheduler();
	/**
	 * The debug getters hand raw strings, flags and float arrays straight from native code to the
	 * caller for display.
	 */
	public static native float[] nscnGetDebugParameter();
	public static native boolean nscnGetDebugViewHandleMaxFlag();
	public static native float[] nscnGetDebugHandleMaxParameter();
	public static native void nscnSetDebugAtari(int atari);
}
