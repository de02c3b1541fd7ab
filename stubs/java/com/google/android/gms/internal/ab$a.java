package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.MultiTypeParcelCreator;

/** Stand-in for the old Google Play services internal model type ab$a (not served): fields named by wire id, decoded by its creator. */
public final class ab$a implements Parcelable {
	public static final MultiTypeParcelCreator d = new MultiTypeParcelCreator(15);
	public final int f1;
	public final int f3;
	public final String f2;

	public ab$a(int f1, int f3, String f2) {
		this.f1 = f1; this.f3 = f3; this.f2 = f2;
	}

	@Override public int describeContents() { return 0; }
	@Override public void writeToParcel(Parcel dest, int flags) { throw new UnsupportedOperationException("read-only stand-in"); }
}
