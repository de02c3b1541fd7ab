/*
 * Holds one final field per wire id, with nested bx values and lists, and `present` listing the
 * ids that were set. writeToParcel always throws, whereas a Parcelable is normally expected to
 * write its fields so that its creator can read them back.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.MultiTypeParcelCreator;

import java.util.ArrayList;
import java.util.Set;

/** Stand-in for the old Google Play services internal model type bx (not served): fields named by wire id (no 35), decoded by its creator. The set holds the ids that were present. */
public final class bx implements Parcelable {
	public static final MultiTypeParcelCreator e0 = new MultiTypeParcelCreator(20);
	public final Set<Integer> present;
	public final int f1, f9;
	public final bx f2, f4, f11, f15, f29, f34, f37, f40, f46, f50;
	public final ArrayList<String> f3;
	public final String f5, f6, f7, f13, f14, f16, f17, f18, f20, f21, f22, f23, f24, f25, f26, f27, f28, f30, f31, f32, f33, f39, f42, f43, f44, f45, f47, f48, f49, f51, f52, f53, f54, f55, f56;
	public final ArrayList<bx> f8, f10, f12, f19, f41;
	public final double f36, f38;

	public bx(Set<Integer> present, int f1, bx f2, ArrayList<String> f3, bx f4, String f5, String f6, String f7, ArrayList<bx> f8,
			int f9, ArrayList<bx> f10, bx f11, ArrayList<bx> f12, String f13, String f14, bx f15, String f16, String f17, String f18,
			ArrayList<bx> f19, String f20, String f21, String f22, String f23, String f24, String f25, String f26, String f27,
			String f28, bx f29, String f30, String f31, String f32, String f33, bx f34, double f36, bx f37, double f38, String f39,
			bx f40, ArrayList<bx> f41, String f42, String f43, String f44, String f45, bx f46, String f47, String f48, String f49,
			bx f50, String f51, String f52, String f53, String f54, String f55, String f56) {
		this.present = present; this.f1 = f1; this.f2 = f2; this.f3 = f3; this.f4 = f4; this.f5 = f5; this.f6 = f6;
		this.f7 = f7; this.f8 = f8; this.f9 = f9; this.f10 = f10; this.f11 = f11; this.f12 = f12; this.f13 = f13;
		this.f14 = f14; this.f15 = f15; this.f16 = f16; this.f17 = f17; this.f18 = f18; this.f19 = f19; this.f20 = f20;
		this.f21 = f21; this.f22 = f22; this.f23 = f23; this.f24 = f24; this.f25 = f25; this.f26 = f26; this.f27 = f27;
		this.f28 = f28; this.f29 = f29; this.f30 = f30; this.f31 = f31; this.f32 = f32; this.f33 = f33; this.f34 = f34;
		this.f36 = f36; this.f37 = f37; this.f38 = f38; this.f39 = f39; this.f40 = f40; this.f41 = f41; this.f42 = f42;
		this.f43 = f43; this.f44 = f44; this.f45 = f45; this.f46 = f46; this.f47 = f47; this.f48 = f48; this.f49 = f49;
		this.f50 = f50; this.f51 = f51; this.f52 = f52; this.f53 = f53; this.f54 = f54; this.f55 = f55; this.f56 = f56;
	}

	@Override public int describeContents() { return 0; }
	@Override public void writeToParcel(Parcel dest, int flags) { throw new UnsupportedOperationException("read-only stand-in"); }
}
