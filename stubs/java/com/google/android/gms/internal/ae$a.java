package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.MultiTypeParcelCreator;

/** Stand-in for the old Google Play services internal model type ae$a (not served): fields named by wire id, decoded by its creator. */
public final class ae$a implements Parcelable {
	public static final MultiTypeParcelCreator l = new MultiTypeParcelCreator(16);
	public final int f1;
	public final int f2;
	public final boolean f3;
	public final int f4;
	public final boolean f5;
	public final String f6;
	public final int f7;
	public final String f8;
	public final z f9;

	public ae$a(int f1, int f2, boolean f3, int f4, boolean f5, String f6, int f7, String f8, z f9) {
		this.f1 = f1; this.f2 = f2; this.f3 = f3; this.f4 = f4; this.f5 = f5; this.f6 = f6; this.f7 = f7; this.f8 = f8; this.f9 = f9;
	}

	@Override public int describeContents() { return 0; }
	@Override public void writeToParcel(Parcel dest, int flags) { throw new UnsupportedOperationException("read-only stand-in"); }
}
