package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.MultiTypeParcelCreator;

import java.util.Set;

/** Stand-in for the old Google Play services internal model type cc$b (not served): fields named by wire id, decoded by its creator. The set holds the ids that were present. */
public final class cc$b implements Parcelable {
	public static final MultiTypeParcelCreator CREATOR = new MultiTypeParcelCreator(22);
	public final Set<Integer> present;
	public final int f1;
	public final cc$b$a f2;
	public final cc$b$b f3;
	public final int f4;

	public cc$b(Set<Integer> present, int f1, cc$b$a f2, cc$b$b f3, int f4) {
		this.present = present; this.f1 = f1; this.f2 = f2; this.f3 = f3; this.f4 = f4;
	}

	@Override public int describeContents() { return 0; }
	@Override public void writeToParcel(Parcel dest, int flags) { throw new UnsupportedOperationException("read-only stand-in"); }
}
