package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.MultiTypeParcelCreator;

import java.util.Set;

/** Stand-in for the old Google Play services internal model type cc$f (not served): fields named by wire id, decoded by its creator. The set holds the ids that were present. */
public final class cc$f implements Parcelable {
	public static final MultiTypeParcelCreator CREATOR = new MultiTypeParcelCreator(27);
	public final Set<Integer> present;
	public final int f1;
	public final String f2;
	public final String f3;
	public final String f4;
	public final String f5;
	public final String f6;
	public final boolean f7;
	public final String f8;
	public final String f9;
	public final int f10;

	public cc$f(Set<Integer> present, int f1, String f2, String f3, String f4, String f5, String f6, boolean f7, String f8, String f9, int f10) {
		this.present = present; this.f1 = f1; this.f2 = f2; this.f3 = f3; this.f4 = f4; this.f5 = f5; this.f6 = f6; this.f7 = f7; this.f8 = f8; this.f9 = f9; this.f10 = f10;
	}

	@Override public int describeContents() { return 0; }
	@Override public void writeToParcel(Parcel dest, int flags) { throw new UnsupportedOperationException("read-only stand-in"); }
}
