package progress;

import android.content.Context;

import expansion.ExpansionPaths;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Opens the file an unpacked entry is written to, in the obb folder of the storage root; message
 * tells what went wrong, null while nothing has.
 */
public class ProgressNotifier {
	public String message;
	public OutputStream outputStream;
	private final Context mContext;

	public ProgressNotifier(Context context) {
		mContext = context;
	}

	/** length: the size of the archive the entry comes from. */
	public void open(String name, int length) {
		try {
			outputStream = new FileOutputStream(ExpansionPaths.getFilePath(mContext, name));
		} catch (IOException e) {
			message = "ファイルを作成できませんでした: " + name;
		}
	}
}
