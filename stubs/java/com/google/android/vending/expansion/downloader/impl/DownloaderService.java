package com.google.android.vending.expansion.downloader.impl;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import downloader.DownloadClient;
import downloader.RemoteDownloadService;

/**
 * Stand-in for DownloaderService of Google's APK-expansion downloader library (served by no
 * registry), with the members the app uses. Google Play's licence server is not here: the licence
 * check of this stand-in always refuses, so every download ends in the refused state
 * (STATE_FAILED_UNLICENSED). No key, setting or subclass passes it, and no download code stands
 * behind it. Bound clients talk to it through Messengers (downloader.RemoteServiceProxy); it reports
 * its state to the client that registered last.
 */
public abstract class DownloaderService extends Service {
	// States as Google's library numbers them.
	private static final int STATE_IDLE = 1;
	private static final int STATE_PAUSED_BY_REQUEST = 7;
	private static final int STATE_FAILED_UNLICENSED = 15;
	private static final int STATE_FAILED_CANCELED = 18;

	private int mState = STATE_IDLE;
	private Messenger mClient;

	private final Messenger mMessenger = new Messenger(new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case RemoteDownloadService.MSG_CLIENT:
				mClient = msg.replyTo;
				report(mState);
				break;
			case RemoteDownloadService.MSG_PAUSE:
				report(STATE_PAUSED_BY_REQUEST);
				break;
			case RemoteDownloadService.MSG_CONTINUE:
				checkLicence();
				break;
			case RemoteDownloadService.MSG_ABORT:
				report(STATE_FAILED_CANCELED);
				stopSelf();
				break;
			// MSG_FLAGS (mobile data allowed) governs a running download; none runs here.
			}
		}
	});

	public abstract String getPublicKey();

	public abstract byte[] getSALT();

	public abstract String getAlarmReceiverClassName();

	/**
	 * Answers 1 (licence check required) and starts the service: no licence check has ever passed,
	 * so the download is always still needed.
	 */
	public static int startDownloadServiceIfRequired(Context context, PendingIntent notificationClient, Class<?> serviceClass)
			throws PackageManager.NameNotFoundException {
		context.startService(new Intent(context, serviceClass));
		return 1;
	}

	/** The alarm's form: the same answer and start. */
	public static int startDownloadServiceIfRequired(Context context, Intent notificationClient, Class<?> serviceClass)
			throws PackageManager.NameNotFoundException {
		return startDownloadServiceIfRequired(context, (PendingIntent) null, serviceClass);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return mMessenger.getBinder();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		checkLicence();
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	/** The licence check: Google Play's licence server is not here, so it always refuses. */
	private void checkLicence() {
		report(STATE_FAILED_UNLICENSED);
	}

	private void report(int state) {
		mState = state;
		try {
			if (mClient != null) mClient.send(Message.obtain(null, DownloadClient.MSG_STATE, state, 0));
		} catch (RemoteException e) {
			mClient = null;
		}
	}
}
