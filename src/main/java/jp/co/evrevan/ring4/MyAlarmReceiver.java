/*
 * On each broadcast it receives, asks DownloaderService to start MyDownloaderService if the
 * expansion download is still required, passing the received intent along. A NameNotFoundException
 * is only logged. MyDownloaderService returns this class's name as its alarm receiver.
 */
package jp.co.evrevan.ring4;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.android.vending.expansion.downloader.impl.DownloaderService;

import debug.LOG;

public class MyAlarmReceiver extends BroadcastReceiver
{

	 @Override
	 public void onReceive(Context context, Intent intent) {
		 try {
			DownloaderService.startDownloadServiceIfRequired(context, intent, MyDownloaderService.class);
		} catch (PackageManager.NameNotFoundException e) {
			LOG.StackTrace(e);
		}
	 }

}
