/*
 * writeToParcel always throws in this stub, unlike the Play games PlayerEntity, which writes its
 * fields.
 */
package com.google.android.gms.games;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.MultiTypeParcelCreator;

/** Stand-in for the old Google Play games PlayerEntity (not served in this form): decoded by its creator. */
public final class PlayerEntity implements Parcelable {
	public static final MultiTypeParcelCreator CREATOR = new MultiTypeParcelCreator(8);
	public final int versionCode;
	public final String playerId, displayName;
	public final Uri iconImageUri, hiResImageUri;
	public final long retrievedTimestamp;

	public PlayerEntity(int versionCode, String playerId, String displayName, Uri iconImageUri, Uri hiResImageUri, long retrievedTimestamp) {
		this.versionCode = versionCode; this.playerId = playerId; this.displayName = displayName;
		this.iconImageUri = iconImageUri; this.hiResImageUri = hiResImageUri; this.retrievedTimestamp = retrievedTimestamp;
	}

	@Override public int describeContents() { return 0; }
	@Override public void writeToParcel(Parcel dest, int flags) { throw new UnsupportedOperationException("read-only stand-in"); }
}
