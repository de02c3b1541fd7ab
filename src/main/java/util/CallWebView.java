/*
 * Shows an in-game web URL through the main activity's web view, logging any exception instead of
 * throwing it.
 */
package util;

import debug.LOG;

import jp.co.evrevan.ring4.GameMainActivity;

// WebViewを呼び出す
public class CallWebView {
	/**
	 * ゲーム内WEBコンテンツをWebViewで表示
	 * @param linkUrl 表示するURL
	 */
	public static void openWebView(String linkUrl)
	{
	    try
	    {
			// ＷｅｂＶｉｅｗ作成＆表示
			GameMainActivity.smInstance.openWeb(linkUrl);
	    }
	    catch (Exception e)
	    {
	        LOG.StackTrace(e);
	    }
	}
}
