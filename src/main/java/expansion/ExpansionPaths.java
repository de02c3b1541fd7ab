package expansion;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import jp.co.evrevan.ring4.R;

/**
 * Names and places of the expansion files, their checks, and the texts and formats of the
 * download screen.
 */
public final class ExpansionPaths {
	/** The app-specific external volume chosen when external storage can't be written; null: external storage. */
	private static String sVolume;

	/** Download states as Google's library numbers them (0: unknown). */
	private static final int[] STATE_TEXTS = {
		R.string.state_unknown, R.string.state_idle, R.string.state_fetching_url, R.string.state_connecting,
		R.string.state_downloading, R.string.state_completed, R.string.state_paused_network_unavailable,
		R.string.state_paused_by_request, R.string.state_paused_wifi_disabled_need_cellular_permission,
		R.string.state_paused_need_cellular_permission, R.string.state_paused_wifi_disabled,
		R.string.state_paused_need_wifi, R.string.state_paused_roaming, R.string.state_paused_network_setup_failure,
		R.string.state_paused_sdcard_unavailable, R.string.state_failed_unlicensed, R.string.state_failed_fetching_url,
		R.string.state_failed_sdcard_full, R.string.state_failed_cancelled, R.string.state_failed,
	};

	/** main.&lt;version&gt;.&lt;package&gt;.obb, or patch.&lt;version&gt;.&lt;package&gt;.obb */
	public static String getExpansionFileName(Context c, boolean isMain, int versionCode) {
		return (isMain ? "main." : "patch.") + versionCode + "." + c.getPackageName() + ".obb";
	}

	/**
	 * Chooses the storage root of the file as SysMng does: external storage when it is not mounted
	 * read-only and the obb folder can be made and written there, otherwise the first app-specific
	 * external volume where it can (the last one tried when none can).
	 */
	public static void prepareExpansionFile(Context c, String fileName) {
		sVolume = null;
		if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(Environment.getExternalStorageState()) || !writable(c, fileName)) {
			for (File dir : c.getExternalFilesDirs(null)) {
				if (dir != null) {
					sVolume = dir.getPath().split("/Android/")[0];
					if (writable(c, fileName)) break;
				}
			}
		}
	}

	private static boolean writable(Context c, String fileName) {
		File folder = new File(getFilePath(c, fileName)).getParentFile();
		folder.mkdirs();
		return folder.canWrite();
	}

	/** Whether the file has exactly the size, in the obb folder of the storage root or, with external, of external storage. */
	public static boolean fileExists(Context c, String fileName, long size, boolean external) {
		File f = new File(external ? path(Environment.getExternalStorageDirectory().getPath(), c, fileName) : getFilePath(c, fileName));
		return f.isFile() && f.length() == size;
	}

	public static String getStorageRoot() {
		return sVolume != null ? sVolume : Environment.getExternalStorageDirectory().getPath();
	}

	/** The file in the obb folder of the storage root. */
	public static String getFilePath(Context c, String fileName) {
		return path(getStorageRoot(), c, fileName);
	}

	private static String path(String root, Context c, String fileName) {
		return root + "/Android/obb/" + c.getPackageName() + "/" + fileName;
	}

	/** The text (string resource) of a download state. */
	public static int getStateText(int state) {
		return STATE_TEXTS[state > 0 && state < STATE_TEXTS.length ? state : 0];
	}

	/** h:mm:ss */
	public static String formatTimeRemaining(long millis) {
		long s = millis / 1000;
		return String.format("%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
	}

	/** Done and total in MB. */
	public static String formatProgress(long progress, long total) {
		return String.format("%.2fMB / %.2fMB", progress / 1048576f, total / 1048576f);
	}

}
