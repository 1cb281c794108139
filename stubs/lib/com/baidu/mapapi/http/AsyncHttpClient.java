// Stand-in for the Baidu map SDK (a renderer and a device): a GET on a background thread.
package com.baidu.mapapi.http;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AsyncHttpClient {
    public interface Callback {
        void onSuccess(String body);

        /** An HTTP status other than 200, or -1 when no answer came. */
        void onFailed(int code);
    }

    public void get(final String url, final Callback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                int code = -1;
                String body = null;
                try {
                    HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                    c.setConnectTimeout(10000);
                    c.setReadTimeout(10000);
                    code = c.getResponseCode();
                    if (code == 200) {
                        InputStream in = c.getInputStream();
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        byte[] buf = new byte[4096];
                        for (int n; (n = in.read(buf)) > 0; ) {
                            out.write(buf, 0, n);
                        }
                        in.close();
                        body = out.toString("UTF-8");
                    }
                    c.disconnect();
                } catch (Exception e) {
                    code = -1;
                }
                if (body != null) {
                    callback.onSuccess(body);
                } else {
                    callback.onFailed(code);
                }
            }
        }, "AsyncHttpClient").start();
    }
}
