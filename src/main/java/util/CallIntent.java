/*
 * Opens a URL in an external viewer through an ACTION_VIEW intent. When the main activity reports
 * no web connection, it opens the login host's "/web/" page instead. Any exception is logged and
 * not passed to the caller.
 */
package util;

import android.content.Intent;
import android.net.Uri;

import debug.LOG;

import jp.co.evrevan.ring4.GameMainActivity;

// Intentを呼び出す
public class CallIntent {
	// URIを開く
	public static void openUri(String linkUrl)
	{
	    try
	    {
            if (GameMainActivity.smInstance.getWebConnection() == true)
            {
                // Web接続可能な場合は指定URIを開く
                Uri uri = Uri.parse(linkUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                GameMainActivity.smInstance.startActivity(intent);
            }
            else
            {
                // Web接続不可の場合はログインホストのWebページを開く
                Uri uri = Uri.parse(GameMainActivity.smInstance.getLoginHostUrl()+"/web/");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                GameMainActivity.smInstance.startActivity(intent);
            }
	    }
	    catch (Exception e)
	    {
	        // Failures, such as startActivity finding no activity to handle the intent, only reach
	        // the log, so the caller gets no signal.
	        LOG.StackTrace(e);
	    }
	}
}
