package com.google.android.gms.internal;

/**
 * Stand-in for two Google Play games internals (not served) that MultiTypeParcelCreator calls
 * before it decodes a games entity, without using a result; they could throw before any byte is
 * read. Nothing here has cause to refuse a parcel, so both return.
 */
public final class j_2 {
	public static void j() {}
	public static void i() {}
}
