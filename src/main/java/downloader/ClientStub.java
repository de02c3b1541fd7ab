package downloader;

import android.content.Context;
import android.os.Messenger;

/** The client's end of the connection to the download service. */
public interface ClientStub {
	void connect(Context c);

	void disconnect(Context c);

	/** Where the service sends its reports. */
	Messenger getMessenger();
}
