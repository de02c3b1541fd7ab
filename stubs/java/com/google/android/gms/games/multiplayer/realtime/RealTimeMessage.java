package com.google.android.gms.games.multiplayer.realtime;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.MultiTypeParcelCreator;

/** Stand-in for the old Google Play games RealTimeMessage (not served in this form): sender, data and reliability, read and written in that order. */
public final class RealTimeMessage implements Parcelable {
	public static final MultiTypeParcelCreator CREATOR = new MultiTypeParcelCreator(11);
	public final String senderParticipantId;
	public final byte[] messageData;
	public final int isReliable;

	public RealTimeMessage(Parcel in) {
		senderParticipantId = in.readString(); messageData = in.createByteArray(); isReliable = in.readInt();
	}

	@Override public int describeContents() { return 0; }
	@Override public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(senderParticipantId); dest.writeByteArray(messageData); dest.writeInt(isReliable);
	}
}
