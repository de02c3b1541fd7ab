package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.MultiTypeParcelCreator;

/** Stand-in for the old Google Play services maps CameraPosition (not served in this form): decoded by its creator. */
public final class CameraPosition implements Parcelable {
	public static final MultiTypeParcelCreator CREATOR = new MultiTypeParcelCreator(2);
	public final int versionCode;
	public final LatLng target;
	public final float zoom, tilt, bearing;

	public CameraPosition(int versionCode, LatLng target, float zoom, float tilt, float bearing) {
		this.versionCode = versionCode; this.target = target; this.zoom = zoom; this.tilt = tilt; this.bearing = bearing;
	}

	@Override public int describeContents() { return 0; }
	@Override public void writeToParcel(Parcel dest, int flags) { throw new UnsupportedOperationException("read-only stand-in"); }
}
