/*
 * Holds a room's fields and ParticipantEntity list. writeToParcel always throws here, unlike the
 * Play games RoomEntity, which writes its fields.
 */
package com.google.android.gms.games.multiplayer.realtime;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.MultiTypeParcelCreator;

import com.google.android.gms.games.multiplayer.ParticipantEntity;

import java.util.ArrayList;

/** Stand-in for the old Google Play games RoomEntity (not served in this form): decoded by its creator. */
public final class RoomEntity implements Parcelable {
	public static final MultiTypeParcelCreator CREATOR = new MultiTypeParcelCreator(12);
	public final int versionCode, roomStatus, variant, autoMatchWaitEstimateSeconds;
	public final String roomId, creatorId, description;
	public final long creationTimestamp;
	public final Bundle autoMatchCriteria;
	public final ArrayList<ParticipantEntity> participants;

	public RoomEntity(int versionCode, String roomId, String creatorId, long creationTimestamp, int roomStatus, String description,
			int variant, Bundle autoMatchCriteria, ArrayList<ParticipantEntity> participants, int autoMatchWaitEstimateSeconds) {
		this.versionCode = versionCode; this.roomId = roomId; this.creatorId = creatorId; this.creationTimestamp = creationTimestamp;
		this.roomStatus = roomStatus; this.description = description; this.variant = variant; this.autoMatchCriteria = autoMatchCriteria;
		this.participants = participants; this.autoMatchWaitEstimateSeconds = autoMatchWaitEstimateSeconds;
	}

	@Override public int describeContents() { return 0; }
	@Override public void writeToParcel(Parcel dest, int flags) { throw new UnsupportedOperationException("read-only stand-in"); }
}
