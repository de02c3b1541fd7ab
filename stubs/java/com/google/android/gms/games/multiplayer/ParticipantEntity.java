/*
 * Wraps a PlayerEntity with room status. writeToParcel always throws here, unlike the Play games
 * ParticipantEntity, which writes its fields.
 */
package com.google.android.gms.games.multiplayer;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.MultiTypeParcelCreator;

import com.google.android.gms.games.PlayerEntity;

/** Stand-in for the old Google Play games ParticipantEntity (not served in this form): decoded by its creator. */
public final class ParticipantEntity implements Parcelable {
	public static final MultiTypeParcelCreator CREATOR = new MultiTypeParcelCreator(10);
	public final int versionCode, status, capabilities;
	public final String participantId, displayName, clientAddress;
	public final Uri iconImageUri, hiResImageUri;
	public final boolean connectedToRoom;
	public final PlayerEntity player;

	public ParticipantEntity(int versionCode, String participantId, String displayName, Uri iconImageUri, Uri hiResImageUri, int status,
			String clientAddress, boolean connectedToRoom, PlayerEntity player, int capabilities) {
		this.versionCode = versionCode; this.participantId = participantId; this.displayName = displayName;
		this.iconImageUri = iconImageUri; this.hiResImageUri = hiResImageUri; this.status = status; this.clientAddress = clientAddress;
		this.connectedToRoom = connectedToRoom; this.player = player; this.capabilities = capabilities;
	}

	@Override public int describeContents() { return 0; }
	@Override public void writeToParcel(Parcel dest, int flags) { throw new UnsupportedOperationException("read-only stand-in"); }
}
