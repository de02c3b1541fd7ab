package debug;

/**
 * These flags are compile-time constants. Java inlines them into every class that reads them, so
 * those classes must be recompiled after a value changes.
 */
public class LibDebug
{
	/**
	* @brief ROMチェック時のシグネチャ確認モードの設定
	* この値がfalseだとチェックOK.
	* trueにするとチェック時にすべて強制的にダメになる.
	* リリースSPへ送る場合、つねにfalseのこと.
	*/
	public static final boolean IS_CONFIRM_SIGNATURE = false;

	/**
	 * This is the test variant of the signature check setting above.
	 */
	public static final boolean IS_CONFIRM_SIGNATURE_TEST = false;

	/**
	* @brief ログ機能を使うかどうかの設定
	* この値がfalseならLOGは使用されない.trueなら使用できる.
	* リリースSPへ送る場合、つねにfalseのこと.
	*/
	public static final boolean IS_LOG_DISP = false;

	/**
	* @brief FPS表記の設定
	* この値がfalseならFPSは表記されない.trueならば表示される.
	* リリースSPへ送る場合、つねにfalseのこと.
	*/
	public static final boolean IS_FPS_DISP = false;

	/**
	* @brief ダウンロードのスキップの設定
	* この値がfalseならDLしてくれる.trueならばスキップする.
	*/
	public static final boolean IS_SKIP_DOWNLOAD = false;

	/**
	* @brief デバッグ画面の設定(DebugListPage)
	* この値がfalseならデバッグ画面を表示しない.trueならば表示する.
	*/
	public static final boolean IS_DEBUG_ROOT = false;											// ONにするとリリースモジュールでもデバッグ機能を使用できる.
																								// チェック漏れに注意.

	/**
	* @brief デバグモードで接続されている場合表示するUI
	*/
	public static final boolean IS_DEBUG_MAN = false;

	/**
	* @brief フレームワーク使用の可否
	* この値がfalseなら使用しない.trueなら使用する.
	*/
	public static final boolean IS_DEBUG_FLAMEWORK = false;

	/**
	* @brief Viweの表示・非表示切り替え（デザイン修正の時のみtrue、それ以外false）
	* この値がtrueの時、描画用Viewが全て非表示となる.
	*/
	public static final boolean IS_DEBUG_DISP_VIEW = false;

	/**
	* @brief ログ出力仕様変更.
	*/
	public static final boolean IS_DEBUG_LOG_CHG = false;

	//ログ出力削除フラグ.
	public static final boolean IS_DEBUG_LOGDEL_FLG = false;
}
