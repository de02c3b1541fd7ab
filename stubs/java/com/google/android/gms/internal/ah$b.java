package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.MultiTypeParcelCreator;

/** Stand-in for the old Google Play services internal model type ah$b (not served): fields named by wire id, decoded by its creator. */
public final class ah$b implements Parcelable {
	public static final MultiTypeParcelCreator d = new MultiTypeParcelCreator(17);
	public final int f1;
	public final String f2;
	public final ae$a f3;

	public ah$b(int f1, String f2, ae$a f3) {
		this.f1 = f1; this.f2 = f2; this.f3 = f3;
	}

	@Override public int describeContents() { return 0; }
	@Override public void writeToParcel(Parcel dest, int flags) { throw new UnsupportedOperationException("read-only stand-in"); }
}
