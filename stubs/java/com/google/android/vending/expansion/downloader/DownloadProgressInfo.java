package com.google.android.vending.expansion.downloader;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.MultiTypeParcelCreator;

/**
 * Stand-in for DownloadProgressInfo of Google's APK-expansion downloader library (served by no
 * registry): the progress of a download, in bytes, milliseconds and bytes per millisecond.
 */
public class DownloadProgressInfo implements Parcelable {
	public static final Parcelable.Creator CREATOR = new MultiTypeParcelCreator(5);

	public long mOverallTotal;
	public long mOverallProgress;
	public long mTimeRemaining;
	public float mCurrentSpeed;

	public DownloadProgressInfo(Parcel p) {
		this(p.readLong(), p.readLong(), p.readLong(), p.readFloat());
	}

	public DownloadProgressInfo(long overallTotal, long overallProgress, long timeRemaining, float currentSpeed) {
		mOverallTotal = overallTotal;
		mOverallProgress = overallProgress;
		mTimeRemaining = timeRemaining;
		mCurrentSpeed = currentSpeed;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel p, int flags) {
		p.writeLong(mOverallTotal);
		p.writeLong(mOverallProgress);
		p.writeLong(mTimeRemaining);
		p.writeFloat(mCurrentSpeed);
	}
}
