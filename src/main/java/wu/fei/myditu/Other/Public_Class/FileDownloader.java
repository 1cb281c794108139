/*
 * Downloads one file over HTTP in parallel byte ranges. The constructor blocks on a HEAD request
 * for the size and name and fails when the size is unknown. startDownload then sizes the target
 * file, gives each thread one range and waits for all of them. Each thread writes at its own
 * offset through its own RandomAccessFile, and all of them add to one atomic counter that feeds
 * the listener.
 */
package wu.fei.myditu.Other.Public_Class;

import android.content.Context;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 多线程下载：每个线程用 Range 请求下载一段，写入同一个文件
 */
public class FileDownloader {

    private final String downloadUrl;
    private final int threadNum;
    private final File saveFile;
    private final int fileSize;
    private final AtomicInteger downloadSize = new AtomicInteger();
    private DownloadProgressListener listener;

    /**
     * 连接服务器取得文件大小与文件名
     */
    public FileDownloader(Context context, String downloadUrl, int threadNum, File saveDir) throws Exception {
        this.downloadUrl = downloadUrl;
        if (!saveDir.exists() && !saveDir.mkdirs()) {
            throw new IllegalStateException("cannot create " + saveDir);
        }
        HttpURLConnection conn = open(downloadUrl);
        conn.setRequestMethod("HEAD");
        int code = conn.getResponseCode();
        long length = conn.getContentLengthLong();
        String disposition = conn.getHeaderField("Content-Disposition");
        conn.disconnect();
        // The ranges below need the exact size, so a reply that is not 200 or has no positive
        // Content-Length is rejected.
        if (code != HttpURLConnection.HTTP_OK || length <= 0) {
            throw new IllegalStateException("unknown file size, http " + code);
        }
        this.fileSize = (int) length;
        // Clamps the thread count: a request for 0 gives 1, and a request for 5 on a 3-byte file
        // gives 3.
        this.threadNum = Math.max(1, Math.min(threadNum, fileSize));
        this.saveFile = new File(saveDir, fileName(downloadUrl, disposition));
    }

    public int getFileRawSize() {
        return fileSize;
    }

    public void setDownloadProgressListener(DownloadProgressListener listener) {
        this.listener = listener;
    }

    /**
     * 开始下载，下载完成后返回文件大小；任一段失败则抛出异常
     */
    public int startDownload() throws Exception {
        RandomAccessFile file = new RandomAccessFile(saveFile, "rw");
        file.setLength(fileSize);
        file.close();
        // Ceiling division, so the ranges cover every byte: 10 bytes over 3 threads gives block 4
        // and the ranges 0-3, 4-7 and 8-9.
        int block = (fileSize + threadNum - 1) / threadNum;
        // Shared by the workers; when several ranges fail, only the last exception stored is
        // rethrown.
        final Exception[] failure = new Exception[1];
        Thread[] threads = new Thread[threadNum];
        for (int i = 0; i < threadNum; i++) {
            final int start = i * block;
            final int end = Math.min(fileSize, start + block) - 1;
            threads[i] = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        downloadRange(start, end);
                    } catch (Exception e) {
                        synchronized (failure) {
                            failure[0] = e;
                        }
                    }
                }
            });
            threads[i].start();
        }
        // All threads are joined before failure is checked, so the method never returns while a
        // worker is still writing.
        for (Thread thread : threads) {
            thread.join();
        }
        if (failure[0] != null) {
            throw failure[0];
        }
        return downloadSize.get();
    }

    private void downloadRange(int start, int end) throws Exception {
        // Trailing threads can get nothing: 5 bytes over 4 threads gives block 2, and the fourth
        // range has start 6 and end 4, so no request is sent.
        if (start > end) {
            return;
        }
        HttpURLConnection conn = open(downloadUrl);
        conn.setRequestProperty("Range", "bytes=" + start + "-" + end);
        int code = conn.getResponseCode();
        // A 200 would mean the server ignored Range and is sending the whole file, so only 206 is
        // accepted.
        if (code != HttpURLConnection.HTTP_PARTIAL) {
            conn.disconnect();
            throw new IllegalStateException("range not served, http " + code);
        }
        InputStream in = conn.getInputStream();
        RandomAccessFile file = new RandomAccessFile(saveFile, "rw");
        try {
            file.seek(start);
            byte[] buffer = new byte[8192];
            int len;
            int remaining = end - start + 1;
            // Never reads past remaining, so extra bytes from the server cannot spill into the
            // next range.
            while (remaining > 0 && (len = in.read(buffer, 0, Math.min(buffer.length, remaining))) != -1) {
                file.write(buffer, 0, len);
                remaining -= len;
                int total = downloadSize.addAndGet(len);
                if (listener != null) {
                    // Runs on a worker thread and reports the total over all ranges, not over this
                    // range alone.
                    listener.onDownloadSize(total);
                }
            }
            if (remaining > 0) {
                throw new IllegalStateException("connection closed early");
            }
        } finally {
            file.close();
            in.close();
            conn.disconnect();
        }
    }

    private static HttpURLConnection open(String url) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(20000);
        return conn;
    }

    private static String fileName(String url, String disposition) {
        if (disposition != null) {
            int i = disposition.toLowerCase().indexOf("filename=");
            if (i >= 0) {
                // For attachment; filename="app.apk" this takes the text after filename=, cuts it
                // at the next semicolon and drops the quotes and any directory part, which gives
                // app.apk.
                String name = disposition.substring(i + 9).split(";")[0].replace("\"", "").trim();
                name = name.substring(name.lastIndexOf('/') + 1);
                if (!name.isEmpty()) {
                    return name;
                }
            }
        }
        // Otherwise the name is the last URL path segment without the query: .../x/app.apk?v=2
        // gives app.apk, and a URL ending in a slash gives download.apk.
        String path = url;
        int q = path.indexOf('?');
        if (q >= 0) {
            path = path.substring(0, q);
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        return name.isEmpty() ? "download.apk" : name;
    }
}
