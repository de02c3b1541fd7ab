package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.MultiTypeParcelCreator;

/** Stand-in for the old Google Play services internal model type z (not served): fields named by wire id, decoded by its creator. */
public final class z implements Parcelable {
	public static final MultiTypeParcelCreator c = new MultiTypeParcelCreator(13);
	public final int f1;
	public final ab f2;

	public z(int f1, ab f2) {
		this.f1 = f1; this.f2 = f2;
	}

	@Override public int describeContents() { return 0; }
	@Override public void writeToParcel(Parcel dest, int flags) { throw new UnsupportedOperationException("read-only stand-in"); }
}
