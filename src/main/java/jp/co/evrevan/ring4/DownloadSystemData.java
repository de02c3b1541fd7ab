/*
 * State shared by the activity and the copy and install tasks: version and main flag pick the file
 * name, two flags cancel work, and mErrMsg returns failure text.
 */
package jp.co.evrevan.ring4;

import android.content.Context;
import android.os.Handler;

public final class DownloadSystemData
{
	public Context mContext;
	public int mFileVersion;
	public boolean mLockFlg = false;
	public String  mErrMsg = null;
	public boolean mIsMain = true;
	public boolean isBackPressed = false;
	public Handler mHandler;
	// ActivityのonStopからの呼び出しの検知
	public boolean isOnStop = false;
}
