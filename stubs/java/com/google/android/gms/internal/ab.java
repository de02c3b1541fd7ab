package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.MultiTypeParcelCreator;

import java.util.ArrayList;

/** Stand-in for the old Google Play services internal model type ab (not served): fields named by wire id, decoded by its creator. */
public final class ab implements Parcelable {
	public static final MultiTypeParcelCreator d = new MultiTypeParcelCreator(14);
	public final int f1;
	public final ArrayList<ab$a> f2;

	public ab(int f1, ArrayList<ab$a> f2) {
		this.f1 = f1; this.f2 = f2;
	}

	@Override public int describeContents() { return 0; }
	@Override public void writeToParcel(Parcel dest, int flags) { throw new UnsupportedOperationException("read-only stand-in"); }
}
