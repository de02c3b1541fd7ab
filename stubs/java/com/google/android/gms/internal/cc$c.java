package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.MultiTypeParcelCreator;

import java.util.Set;

/** Stand-in for the old Google Play services internal model type cc$c (not served): fields named by wire id, decoded by its creator. The set holds the ids that were present. */
public final class cc$c implements Parcelable {
	public static final MultiTypeParcelCreator CREATOR = new MultiTypeParcelCreator(25);
	public final Set<Integer> present;
	public final int f1;
	public final String f2;

	public cc$c(Set<Integer> present, int f1, String f2) {
		this.present = present; this.f1 = f1; this.f2 = f2;
	}

	@Override public int describeContents() { return 0; }
	@Override public void writeToParcel(Parcel dest, int flags) { throw new UnsupportedOperationException("read-only stand-in"); }
}
