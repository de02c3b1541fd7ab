package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.MultiTypeParcelCreator;

import java.util.ArrayList;

/** Stand-in for the old Google Play services internal model type ah$a (not served): fields named by wire id, decoded by its creator. */
public final class ah$a implements Parcelable {
	public static final MultiTypeParcelCreator d = new MultiTypeParcelCreator(19);
	public final int f1;
	public final String f2;
	public final ArrayList<ah$b> f3;

	public ah$a(int f1, String f2, ArrayList<ah$b> f3) {
		this.f1 = f1; this.f2 = f2; this.f3 = f3;
	}

	@Override public int describeContents() { return 0; }
	@Override public void writeToParcel(Parcel dest, int flags) { throw new UnsupportedOperationException("read-only stand-in"); }
}
