/*
 * Downloads one URL on this thread and writes it to a file in the app's external files directory,
 * or in the cache directory when that is unavailable. Callbacks are posted to the main thread:
 * beforeDownload, then progress updates, then a final 100% update with afterDownload on success.
 * Any failure, including a non-2xx status, instead deletes the partial file and posts
 * errorDownload. The download begins only when start() is called.
 */
package com.valravel.updatelibrary.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.valravel.updatelibrary.nozzle.Callback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载线程：把 url 下载到应用的外部文件目录（没有时用缓存目录），回调在主线程
 */
public class DownloadThreadImpl extends Thread {
    /**
     * One static client is shared by every download.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * A Handler on the main looper makes every callback run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String url;
    private final String fileName;
    private final Callback callback;

    public DownloadThreadImpl(Context context, String url, String fileName, Callback callback) {
        this.context = context;
        this.url = url;
        this.fileName = fileName;
        this.callback = callback;
    }

    @Override
    public void run() {
        handler.post(() -> callback.beforeDownload(this));
        // This returns null when external storage is not available.
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        // An existing file with the same name is overwritten, because FileOutputStream truncates
        // it.
        File file = new File(dir, fileName);
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                // This sends the HTTP status into the catch block, which reports it as an error.
                throw new Exception("HTTP " + response.code());
            }
            ResponseBody body = response.body();
            // contentLength is -1 when the size is unknown, and then no progress is posted until
            // the final update.
            long total = body.contentLength();
            long done = 0;
            int lastPercent = -1;
            byte[] buf = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    done += n;
                    // Progress is posted only when the whole percent changes. With 1,000,000 bytes
                    // read in 8192-byte chunks, that is about 99 posts instead of 123. done <
                    // total leaves 100% to the final post.
                    if (total > 0 && done < total && (int) (done * 100 / total) != lastPercent) {
                        lastPercent = (int) (done * 100 / total);
                        final float percent = done * 100f / total;
                        handler.post(() -> callback.updataDownload(this, percent, false));
                    }
                }
            }
            // Runs after both streams are closed, so the file is complete when afterDownload
            // receives it.
            handler.post(() -> {
                callback.updataDownload(this, 100, true);
                callback.afterDownload(this, file);
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Deleting the partial file keeps no truncated download behind.
            file.delete();
            handler.post(() -> callback.errorDownload(this));
        }
    }
}
