package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.MultiTypeParcelCreator;

/** Stand-in for the old Google Play services maps LatLngBounds (not served in this form): two corners, decoded by its creator. */
public final class LatLngBounds implements Parcelable {
	public static final MultiTypeParcelCreator CREATOR = new MultiTypeParcelCreator(3);
	public final int versionCode;
	public final LatLng southwest, northeast;

	public LatLngBounds(int versionCode, LatLng southwest, LatLng northeast) {
		this.versionCode = versionCode; this.southwest = southwest; this.northeast = northeast;
	}

	@Override public int describeContents() { return 0; }
	@Override public void writeToParcel(Parcel dest, int flags) { throw new UnsupportedOperationException("read-only stand-in"); }
}
