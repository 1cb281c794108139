/*
 * Downloads a file on a worker thread into a directory on external storage and reports to one
 * static callback through a Handler. start checks that storage is mounted and then runs
 * DownloadRunnableImpl. That runnable sets over, starts a ticker that posts a click message each
 * second while over stays true, reads the file size into max, and posts START. It then lets
 * FileDownloader report progress through the listener, which posts NORMAL messages. The handler
 * turns NORMAL messages into progress, speed and completion callbacks. install separately opens
 * the first file found in a storage directory with the package installer.
 */
package wu.fei.myditu.Other.Public_Class;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

import wu.fei.myditu.View.Custom.BToast;

public class DownLoadFileTask {
    private String url;
    private String dir;
    private Context context;
    private int max;

    /**
     * Static, so every task reports to whichever callback was registered last through Interface;
     * each handler branch null-checks it first.
     */
    public static DownLoadclass objclass;

    public static interface DownLoadclass {//接口回调
        void DownLoadError();

        void DownLoadSize(int size);

        void DownLoadProgress(int size);

        void Click();

        void DownloadSpeed(String speed);

        void DownloadDone();

    }

    public DownLoadFileTask(String url, String dir, Context context) {
        this.url = url;
        this.dir = dir;
        this.context = context;
        // An oldtime of 0 means that no speed sample has been taken yet, so each new task starts
        // its speed measurement fresh.
        oldsize = 0;
        oldtime = 0;

        mDownloadProgressListener = new DownloadProgressListenerImpl();
    }

    public void start() {
        // Without mounted external storage, only a notice is shown and no thread is started.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File saveDir = new File(Environment.getExternalStorageDirectory() + "/" + dir);
            download(url, saveDir);
        } else {
            // 提示手机的sd卡不可使用
            BToast.showText(context, "sd卡不可用请检查sd卡的状态");
        }
    }

    private void download(String url, File saveDir) {
        Thread thread = new Thread(new DownloadRunnableImpl(url, saveDir));
        thread.start();
    }

    // 外部回调赋值的静态方法
    public static void Interface(DownLoadclass object) {
        objclass = object;
    }

    private final int NORMAL = 9527;
    private final int ERROR = 250;
    private final int START = 251;
    private final int click = 252;
    /**
     * Created with the no-argument Handler constructor, so it binds to the Looper of the thread
     * that constructs the task; callbacks therefore run on that thread, which must have a Looper.
     */
    private DownLoadHandler mHandler = new DownLoadHandler();
    private DownloadProgressListener mDownloadProgressListener;
    private final String MESSAGE_KEY = "size";
    /**
     * Set true when the worker starts and cleared when the reported size reaches max, or on a tick
     * with no callback; it is the loop condition of the one-second ticker thread.
     */
    private boolean over;
    private int oldsize;//  上次下载的数据大小
    private long oldtime;// 上次下载数据大小的时间



    Handler handler;
    Runnable runnable;

    @SuppressLint("HandlerLeak")
    private class DownLoadHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {

                case NORMAL:
                    int size = msg.getData().getInt(MESSAGE_KEY);
                    if (objclass != null) {
                        objclass.DownLoadProgress(size);
                    }

                    DecimalFormat decimalFormat = new DecimalFormat("#.##");
                    // The first progress message only records a baseline, so speed is reported no
                    // sooner than one second later.
                    if (oldtime == 0) {
                        oldsize = size;
                        oldtime = System.currentTimeMillis();
                    } else if ((System.currentTimeMillis() - oldtime) >= 1000) {
                        double mysize;
                        // Integer arithmetic is done before widening to double: with oldsize
                        // 100000, size 612000 and 1000 ms elapsed, the result is 512000, which
                        // falls in the middle band and is shown as 512000/1024, that is "500KB/s".
                        // Fractions below one byte are dropped, so a small rate prints like
                        // "800.0B/s".
                        mysize = (size - oldsize) * 1000L / (System.currentTimeMillis() - oldtime);
                        oldsize = size;
                        oldtime = System.currentTimeMillis();
                        if (objclass != null) {
                            // 显示下载速度
                            if (mysize < 1024) {
                                objclass.DownloadSpeed(mysize + "B/s");
                            } else if (mysize >= 1024 && mysize < 1024 * 1024) {
                                objclass.DownloadSpeed(decimalFormat.format(mysize / 1024) + "KB/s");

                            } else if (mysize >= 1024 * 1024) {
                                objclass.DownloadSpeed(decimalFormat.format(mysize / (1024 * 1024)) + "MB/s");
                            }
                        }

                    }

                    // Completion needs an exact match with the size read before the download;
                    // clearing over also stops the ticker after its current sleep.
                    if (size == max) {
                        over = false;
                        if (objclass != null) {
                            objclass.DownloadDone();
                        }
                    }
                    break;
                case ERROR:
                    if (objclass != null) {
                        objclass.DownLoadError();
                    }
                    break;
                case START:
                    if (objclass != null) {
                        objclass.DownLoadSize(max);
                    }

                    break;
                case click:
                    if (objclass != null) {
                        objclass.Click();
                    } else {
                        // With no callback registered, the tick clears over, which ends the ticker
                        // loop.
                        over = false;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private class DownloadProgressListenerImpl implements DownloadProgressListener {

        @Override
        public void onDownloadSize(int size) {
            Message msg = new Message();
            msg.what = NORMAL;
            // getData creates the Bundle when the message has none; the handler reads the same
            // "size" key.
            msg.getData().putInt(MESSAGE_KEY, size);
            mHandler.sendMessage(msg);
        }
    }

    private class DownloadRunnableImpl implements Runnable {

        public DownloadRunnableImpl(String path, File saveDir) {
            this.path = path;
            this.SaveDir = saveDir;
        }

        private String path;
        private File SaveDir;

        @Override
        public void run() {
            try {
                // Set before the ticker thread starts, so the ticker's first loop check finds it
                // true.
                over = true;
                // 下载期间每秒发送一次 click 消息
                new Thread() {

                    public void run() {
                        while (over) {
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {

                            }
                            Message msg = new Message();
                            msg.what = click;
                            mHandler.sendMessage(msg);
                        }
                    }
                }.start();

                // 实例化一个文件下载器
                FileDownloader loader = new FileDownloader(context, path, 30, SaveDir);
                // 下载文件的大小
                max = loader.getFileRawSize();
                // max is assigned before START is posted, so the handler's START branch reports
                // the file's size.
                Message msg = new Message();
                msg.what = START;
                mHandler.sendMessage(msg);

                loader.setDownloadProgressListener(mDownloadProgressListener);
                // 开始下载
                loader.startDownload();
            } catch (Exception e) {
                // Any exception while building the downloader or downloading is reported as a
                // single ERROR message.
                Message msg1 = new Message();
                msg1.what = ERROR;
                mHandler.sendMessage(msg1);
            }
        }
    }

    // 安装apk
    public static void install(String name, Activity activity) {
        try {
            // Entries come back already prefixed with "/" + name, so the storage root plus the
            // first entry is the full path of the file.
            List<String> name2 = DataManager.getToSDcardList("/" + name);
            if (name2 == null || name2.size() == 0)
                return;
            File file = new File(Environment.getExternalStorageDirectory() + name2.get(0));
            // Only a first entry ending in ".apk" is opened; otherwise the method returns without
            // doing anything, and any exception is also swallowed silently.
            if (Environment.getExternalStorageDirectory() + name2.get(0) != null
                    && (Environment.getExternalStorageDirectory() + name2.get(0)).endsWith(".apk")) {
                Intent intent;
                // From Android N onward a file URI cannot be passed to another app, so a
                // FileProvider content URI with a read grant is used; older versions pass the file
                // URI directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Uri uriForFile = FileProvider.getUriForFile(activity, "wu.fei.myditu.fileprovider", file);
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(uriForFile, "application/vnd.android.package-archive");
                    activity.startActivity(intent);
                } else {
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }


            }

        } catch (Exception e) {
        }
    }
}
