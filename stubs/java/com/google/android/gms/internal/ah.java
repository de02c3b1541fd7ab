package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.MultiTypeParcelCreator;

import java.util.ArrayList;

/** Stand-in for the old Google Play services internal model type ah (not served): fields named by wire id, decoded by its creator. */
public final class ah implements Parcelable {
	public static final MultiTypeParcelCreator CREATOR = new MultiTypeParcelCreator(18);
	public final int f1;
	public final String f3;
	public final ArrayList<ah$a> f2;

	public ah(int f1, String f3, ArrayList<ah$a> f2) {
		this.f1 = f1; this.f3 = f3; this.f2 = f2;
	}

	@Override public int describeContents() { return 0; }
	@Override public void writeToParcel(Parcel dest, int flags) { throw new UnsupportedOperationException("read-only stand-in"); }
}
