package downloader;

import android.os.Messenger;

/**
 * Requests to the download service. MSG_* are the codes of the messages its Messenger takes (the
 * flags in arg1, the client's Messenger in replyTo).
 */
public interface RemoteDownloadService {
	int MSG_ABORT = 1;
	int MSG_PAUSE = 2;
	int MSG_CONTINUE = 3;
	int MSG_FLAGS = 4;
	int MSG_CLIENT = 5;

	void requestAbortDownload();

	void requestPauseDownload();

	void requestContinueDownload();

	/** 1: the download may use mobile data. */
	void setDownloadFlags(int flags);

	/** Registers the client's Messenger; the service answers with its state. */
	void onClientUpdated(Messenger client);
}
