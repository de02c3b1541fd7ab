/*
 * Plain holder for the download screen's widgets and strings; DataCopyTask and DataInstallTask
 * show, hide and relabel the dashboard through these public fields, so they must be assigned
 * before a task starts.
 */
package jp.co.evrevan.ring4;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class DownloadGUI
{
	// ワイファイボタン
	public Button 		mWiFiSettingsButton;
	// ダッシュボード1
	public View 		mDashboard;
	public Button 		mPauseButton;
	public Button 		mCancelButton;
	public TextView 	mStatusText;
	public TextView 	mProgressFraction;
	public TextView 	mProgressPercent;
	public ProgressBar 	mPB;
	// セルメッセージ ワイファイメッセージ
	public View 		mCellMessage;
	// ダッシュボード2
	public View 		mDashboard2;
	public TextView 	mAverageSpeed;
	public TextView 	mTimeRemaining;
	public String		mStrKilobytesPerSecond;
	public String		mStrTimeRemaining;

}
