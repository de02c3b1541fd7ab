/*
 * Nests a GameEntity and ParticipantEntity list. writeToParcel always throws here, unlike the Play
 * games InvitationEntity, which writes its fields.
 */
package com.google.android.gms.games.multiplayer;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.MultiTypeParcelCreator;

import com.google.android.gms.games.GameEntity;

import java.util.ArrayList;

/** Stand-in for the old Google Play games InvitationEntity (not served in this form): decoded by its creator. */
public final class InvitationEntity implements Parcelable {
	public static final MultiTypeParcelCreator CREATOR = new MultiTypeParcelCreator(9);
	public final int versionCode, invitationType, variant;
	public final GameEntity game;
	public final String invitationId;
	public final long creationTimestamp;
	public final ParticipantEntity inviter;
	public final ArrayList<ParticipantEntity> participants;

	public InvitationEntity(int versionCode, GameEntity game, String invitationId, long creationTimestamp, int invitationType,
			ParticipantEntity inviter, ArrayList<ParticipantEntity> participants, int variant) {
		this.versionCode = versionCode; this.game = game; this.invitationId = invitationId; this.creationTimestamp = creationTimestamp;
		this.invitationType = invitationType; this.inviter = inviter; this.participants = participants; this.variant = variant;
	}

	@Override public int describeContents() { return 0; }
	@Override public void writeToParcel(Parcel dest, int flags) { throw new UnsupportedOperationException("read-only stand-in"); }
}
