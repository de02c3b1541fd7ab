package common;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * HTTP GET of the URL given to execute(url) in the background; the body (null when the request
 * fails) goes to TaskComplete.receive on the main thread.
 */
public class ServerRequestTask extends AsyncTask<String, Void, String> {
    public interface TaskComplete {
        void receive(String result);
    }

    private final TaskComplete mComplete;

    public ServerRequestTask(TaskComplete complete) {
        mComplete = complete;
    }

    @Override
    protected String doInBackground(String... urls) {
        try (InputStream in = new URL(urls[0]).openStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
            return body.toString("UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(String result) {
        mComplete.receive(result);
    }
}
