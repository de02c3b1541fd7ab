/*
 * Turns each request into a Message with the code in what, the argument in arg1 and an optional
 * reply Messenger, sent one-way to the service.
 */
package downloader;

import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import debug.LOG;

/** Sends the requests to the download service's Messenger. */
public class RemoteServiceProxy implements RemoteDownloadService {
	private final Messenger mService;

	public RemoteServiceProxy(Messenger service) {
		mService = service;
	}

	private void send(int what, int arg, Messenger replyTo) {
		Message msg = Message.obtain(null, what, arg, 0);
		msg.replyTo = replyTo;
		try {
			mService.send(msg);
		} catch (RemoteException e) {
			LOG.StackTrace(e);
		}
	}

	@Override
	public void requestAbortDownload() {
		send(MSG_ABORT, 0, null);
	}

	@Override
	public void requestPauseDownload() {
		send(MSG_PAUSE, 0, null);
	}

	@Override
	public void requestContinueDownload() {
		send(MSG_CONTINUE, 0, null);
	}

	@Override
	public void setDownloadFlags(int flags) {
		send(MSG_FLAGS, flags, null);
	}

	@Override
	public void onClientUpdated(Messenger client) {
		send(MSG_CLIENT, 0, client);
	}
}
