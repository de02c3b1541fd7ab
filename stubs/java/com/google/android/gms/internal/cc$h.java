package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.MultiTypeParcelCreator;

import java.util.Set;

/** Stand-in for the old Google Play services internal model type cc$h (not served): fields named by wire id, decoded by its creator. The set holds the ids that were present. */
public final class cc$h implements Parcelable {
	public static final MultiTypeParcelCreator CREATOR = new MultiTypeParcelCreator(29);
	public final Set<Integer> present;
	public final int f1;
	public final String f5;
	public final int f6;
	public final String f4;

	public cc$h(Set<Integer> present, int f1, String f5, int f6, String f4) {
		this.present = present; this.f1 = f1; this.f5 = f5; this.f6 = f6; this.f4 = f4;
	}

	@Override public int describeContents() { return 0; }
	@Override public void writeToParcel(Parcel dest, int flags) { throw new UnsupportedOperationException("read-only stand-in"); }
}
