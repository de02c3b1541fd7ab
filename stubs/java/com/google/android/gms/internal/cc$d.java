package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.MultiTypeParcelCreator;

import java.util.Set;

/** Stand-in for the old Google Play services internal model type cc$d (not served): fields named by wire id, decoded by its creator. The set holds the ids that were present. */
public final class cc$d implements Parcelable {
	public static final MultiTypeParcelCreator CREATOR = new MultiTypeParcelCreator(26);
	public final Set<Integer> present;
	public final int f1;
	public final String f2;
	public final String f3;
	public final String f4;
	public final String f5;
	public final String f6;
	public final String f7;

	public cc$d(Set<Integer> present, int f1, String f2, String f3, String f4, String f5, String f6, String f7) {
		this.present = present; this.f1 = f1; this.f2 = f2; this.f3 = f3; this.f4 = f4; this.f5 = f5; this.f6 = f6; this.f7 = f7;
	}

	@Override public int describeContents() { return 0; }
	@Override public void writeToParcel(Parcel dest, int flags) { throw new UnsupportedOperationException("read-only stand-in"); }
}
