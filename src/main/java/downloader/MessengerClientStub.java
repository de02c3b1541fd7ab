/*
 * Connects a DownloadClient to the download service: connect binds with BIND_AUTO_CREATE, the
 * ServiceConnection hands the client the service's Messenger, and messages arriving on this stub's
 * main-looper Handler become state and progress callbacks. mBound records whether bindService
 * succeeded, so disconnect unbinds only after a successful bind and at most once per bind.
 */
package downloader;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import com.google.android.vending.expansion.downloader.DownloadProgressInfo;

/**
 * Binds to the download service class and hands the client the service's Messenger; the service's
 * reports arrive on this stub's Messenger and go on to the client on the main thread.
 */
public class MessengerClientStub implements ClientStub {
	private final Class<?> mServiceClass;
	private final Messenger mMessenger;
	private final ServiceConnection mConnection;
	private boolean mBound;

	public MessengerClientStub(final DownloadClient client, Class<?> serviceClass) {
		mServiceClass = serviceClass;
		mMessenger = new Messenger(new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				// Message codes other than MSG_STATE and MSG_PROGRESS are ignored.
				if (msg.what == DownloadClient.MSG_STATE) {
					client.onDownloadStateChanged(msg.arg1);
				} else if (msg.what == DownloadClient.MSG_PROGRESS) {
					Bundle data = msg.getData();
					// The Bundle needs a class loader that knows DownloadProgressInfo before
					// getParcelable can rebuild it.
					data.setClassLoader(DownloadProgressInfo.class.getClassLoader());
					client.onDownloadProgress((DownloadProgressInfo) data.getParcelable("progress"));
				}
			}
		});
		mConnection = new ServiceConnection() {
			@Override
			public void onServiceConnected(ComponentName name, IBinder service) {
				client.onServiceConnected(new Messenger(service));
			}

			@Override
			public void onServiceDisconnected(ComponentName name) {
			}
		};
	}

	@Override
	public void connect(Context c) {
		mBound = c.bindService(new Intent(c, mServiceClass), mConnection, Context.BIND_AUTO_CREATE);
	}

	@Override
	public void disconnect(Context c) {
		if (mBound) {
			c.unbindService(mConnection);
			mBound = false;
		}
	}

	@Override
	public Messenger getMessenger() {
		return mMessenger;
	}
}
