/*
 * Collects the file type, context, URL and callback, and creates a download thread that has not
 * been started yet. The file name is always "update" plus the type's suffix.
 */
package com.valravel.updatelibrary.download;

import android.content.Context;

import com.valravel.updatelibrary.nozzle.Callback;

public class FileDownloadBuilder {

    public enum File_Type {
        APK(".apk");

        /**
         * This suffix is appended to the fixed name "update".
         */
        final String suffix;

        File_Type(String suffix) {
            this.suffix = suffix;
        }
    }

    private File_Type type;
    private Context context;
    private String url;
    private Callback callback;

    public FileDownloadBuilder(File_Type type, Context context) {
        this.type = type;
        this.context = context;
    }

    public FileDownloadBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public FileDownloadBuilder setDownloadCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public DownloadThreadImpl create() {
        // APK gives "update.apk", so each download created here overwrites the previous file. The
        // caller must call start() on the returned thread.
        return new DownloadThreadImpl(context, url, "update" + type.suffix, callback);
    }
}
