/*
 * Holds a game's fields, set once by the constructor. writeToParcel always throws here, whereas
 * the Play games GameEntity writes its fields into the parcel.
 */
package com.google.android.gms.games;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.MultiTypeParcelCreator;

/** Stand-in for the old Google Play games GameEntity (not served in this form): decoded by its creator. */
public final class GameEntity implements Parcelable {
	public static final MultiTypeParcelCreator CREATOR = new MultiTypeParcelCreator(7);
	public final int versionCode, gameplayAclStatus, achievementTotalCount, leaderboardCount;
	public final String applicationId, displayName, primaryCategory, secondaryCategory, description, developerName, instancePackageName;
	public final Uri iconImageUri, hiResImageUri, featuredImageUri;
	public final boolean playEnabledGame, instanceInstalled;

	public GameEntity(int versionCode, String applicationId, String displayName, String primaryCategory, String secondaryCategory,
			String description, String developerName, Uri iconImageUri, Uri hiResImageUri, Uri featuredImageUri, boolean playEnabledGame,
			boolean instanceInstalled, String instancePackageName, int gameplayAclStatus, int achievementTotalCount, int leaderboardCount) {
		this.versionCode = versionCode; this.applicationId = applicationId; this.displayName = displayName;
		this.primaryCategory = primaryCategory; this.secondaryCategory = secondaryCategory; this.description = description;
		this.developerName = developerName; this.iconImageUri = iconImageUri; this.hiResImageUri = hiResImageUri;
		this.featuredImageUri = featuredImageUri; this.playEnabledGame = playEnabledGame; this.instanceInstalled = instanceInstalled;
		this.instancePackageName = instancePackageName; this.gameplayAclStatus = gameplayAclStatus;
		this.achievementTotalCount = achievementTotalCount; this.leaderboardCount = leaderboardCount;
	}

	@Override public int describeContents() { return 0; }
	@Override public void writeToParcel(Parcel dest, int flags) { throw new UnsupportedOperationException("read-only stand-in"); }
}
