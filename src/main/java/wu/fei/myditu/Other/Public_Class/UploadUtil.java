/*
 * Posts one file plus optional text fields as a multipart/form-data body over HttpURLConnection
 * and returns the response body as UTF-8 text. Each text field is written as its own part, then
 * the file part, then the closing boundary. Any exception yields an empty string, so callers
 * cannot tell a failure from an empty reply.
 */
package wu.fei.myditu.Other.Public_Class;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

/**
 * multipart/form-data 上传文件
 */
public class UploadUtil {

    private static final String LINE_END = "\r\n";

    /**
     * 上传文件及表单参数，返回服务器回复的正文；失败时为空串
     */
    public static String uploadFile(File file, String requestUrl, Map<String, String> params, String fileField) {
        // A random boundary makes a clash with the bytes of the file or the fields unlikely.
        String boundary = UUID.randomUUID().toString();
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(requestUrl).openConnection();
            // Connecting gives up after 10 s and each read after 20 s; either timeout lands in the
            // catch and returns empty.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(20000);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Charset", "UTF-8");
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            DataOutputStream out = new DataOutputStream(conn.getOutputStream());
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    String part = "--" + boundary + LINE_END
                            + "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + LINE_END
                            + "Content-Type: text/plain; charset=UTF-8" + LINE_END + LINE_END
                            + entry.getValue() + LINE_END;
                    out.write(part.getBytes(StandardCharsets.UTF_8));
                }
            }
            String head = "--" + boundary + LINE_END
                    + "Content-Disposition: form-data; name=\"" + fileField + "\"; filename=\"" + file.getName() + "\"" + LINE_END
                    + "Content-Type: application/octet-stream" + LINE_END + LINE_END;
            out.write(head.getBytes(StandardCharsets.UTF_8));
            // The file is streamed in 4 KB chunks, so its size does not bound memory.
            InputStream in = new FileInputStream(file);
            byte[] buffer = new byte[4096];
            int len;
            try {
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } finally {
                in.close();
            }
            // The CRLF ends the file bytes; the trailing -- marks the last boundary.
            out.write((LINE_END + "--" + boundary + "--" + LINE_END).getBytes(StandardCharsets.UTF_8));
            out.flush();
            out.close();
            int code = conn.getResponseCode();
            // For codes of 400 and above the error stream is read, so callers also get the
            // server's error body as the result.
            InputStream body = code < 400 ? conn.getInputStream() : conn.getErrorStream();
            // getErrorStream can return null when there is no body.
            if (body == null) {
                return "";
            }
            ByteArrayOutputStream result = new ByteArrayOutputStream();
            while ((len = body.read(buffer)) != -1) {
                result.write(buffer, 0, len);
            }
            body.close();
            return result.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            // Runs on success and failure alike, releasing the connection.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
