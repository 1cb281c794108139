// Stand-in helper shared by the push stand-ins (JPushInterface, PushAgent): one daemon thread registers with the stand-in server, then long-polls it for pushes.
package standin;

import org.json.JSONArray;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class PushPoll {

    public interface Receiver {
        /** The registration id, or null (with the last error) when ten tries failed; on the poll thread. */
        void registered(String id, IOException error);

        /** One push, on the poll thread. */
        void received(String message);
    }

    /** Registers as this kind ("jpush", "umeng") with the server, then hands each push polled to the receiver. */
    public static void start(final String server, final String kind, final Receiver receiver) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                String id = null;
                IOException error = null;
                for (int attempt = 0; attempt < 10 && id == null; attempt++) {
                    try {
                        id = get(server + "push/register?kind=" + kind, 10000).trim();
                    } catch (IOException e) {
                        error = e;
                        pause(1000);
                    }
                }
                receiver.registered(id, error);
                while (id != null) {
                    try {
                        JSONArray messages = new JSONArray(get(server + "push/poll?id=" + URLEncoder.encode(id, "UTF-8"), 30000));
                        for (int i = 0; i < messages.length(); i++) {
                            receiver.received(messages.optString(i));
                        }
                    } catch (Exception e) {
                        pause(2000);
                    }
                }
            }
        }, kind + "-push");
        thread.setDaemon(true);
        thread.start();
    }

    private static String get(String url, int readTimeout) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(readTimeout);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException ignored) {
        }
    }
}
