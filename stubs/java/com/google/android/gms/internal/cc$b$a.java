package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.MultiTypeParcelCreator;

import java.util.Set;

/** Stand-in for the old Google Play services internal model type cc$b$a (not served): fields named by wire id, decoded by its creator. The set holds the ids that were present. */
public final class cc$b$a implements Parcelable {
	public static final MultiTypeParcelCreator e = new MultiTypeParcelCreator(23);
	public final Set<Integer> present;
	public final int f1;
	public final int f2;
	public final int f3;

	public cc$b$a(Set<Integer> present, int f1, int f2, int f3) {
		this.present = present; this.f1 = f1; this.f2 = f2; this.f3 = f3;
	}

	@Override public int describeContents() { return 0; }
	@Override public void writeToParcel(Parcel dest, int flags) { throw new UnsupportedOperationException("read-only stand-in"); }
}
