package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.MultiTypeParcelCreator;

/** Stand-in for the old Google Play services maps LatLng (not served in this form): a point, decoded by its creator. */
public final class LatLng implements Parcelable {
	public static final MultiTypeParcelCreator d = new MultiTypeParcelCreator(4);
	public final int versionCode;
	public final double latitude, longitude;

	public LatLng(int versionCode, double latitude, double longitude) {
		this.versionCode = versionCode; this.latitude = latitude; this.longitude = longitude;
	}

	@Override public int describeContents() { return 0; }
	@Override public void writeToParcel(Parcel dest, int flags) { throw new UnsupportedOperationException("read-only stand-in"); }
}
