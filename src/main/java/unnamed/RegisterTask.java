package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches payload.url, keeps the body in payload.jsonString and reports through ResultHandler
 * (what 0 success, 1 failure) on the thread that created the task.
 */
public class RegisterTask implements Runnable {
    public final ResponseListener listener;
    public final ResponseData payload;
    public final ResultHandler handler;

    public RegisterTask(ResponseListener listener, ResponseData payload) {
        this.listener = listener;
        this.payload = payload;
        this.handler = new ResultHandler(this);
    }

    @Override
    public void run() {
        handler.sendEmptyMessage(fetch(payload) ? 0 : 1);
    }

    /**
     * GETs data.url and stores the body; true for an HTTP 200 answer.
     */
    public static boolean fetch(ResponseData data) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(data.url).openConnection();
            InputStream is = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = is.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            is.close();
            data.jsonString = out.toString("UTF-8");
            return connection.getResponseCode() == 200;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
