/*
 * Thin wrappers over android.util.Log at debug, info and error level; StackTrace always uses the
 * tag LOG and passes the throwable so the full trace is printed.
 */
package debug;

import android.util.Log;

/**
 * ログ出力. LibDebug.IS_LOG_DISP が false の間は何も出さない.
 */
public final class LOG
{
	public static void D(String tag, String msg)
	{
		if (LibDebug.IS_LOG_DISP) Log.d(tag, msg);
	}

	public static void I(String tag, String msg)
	{
		if (LibDebug.IS_LOG_DISP) Log.i(tag, msg);
	}

	public static void StackTrace(Throwable e)
	{
		if (LibDebug.IS_LOG_DISP) Log.e("LOG", "StackTrace", e);
	}
}
