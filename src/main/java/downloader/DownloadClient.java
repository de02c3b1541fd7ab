package downloader;

import android.os.Messenger;

import com.google.android.vending.expansion.downloader.DownloadProgressInfo;

/**
 * The client of the download service: what the service reports. MSG_* are the codes of the
 * messages the service sends to the client's Messenger (the state in arg1, the progress in the
 * data under "progress").
 */
public interface DownloadClient {
	int MSG_STATE = 1;
	int MSG_PROGRESS = 2;

	void onServiceConnected(Messenger m);

	void onDownloadStateChanged(int newState);

	void onDownloadProgress(DownloadProgressInfo progress);
}
