/*
 * Downloads a new APK in the background through a DownloadThreadImpl, then installs it. The
 * finished file goes to InstallUtil for installation, and a failure shows a long toast asking the
 * user to install from an app market.
 */
package com.valravel.updatelibrary.download;

import android.content.Context;
import android.widget.Toast;

import com.valravel.updatelibrary.nozzle.Callback;
import com.valravel.updatelibrary.util.InstallUtil;

import java.io.File;

/**
 * 后台下载新版本 apk，下载完成后安装
 */
public class ServiceDownloadManager {
    /**
     * Used by both the install intent and the failure toast, so it must stay usable until the
     * download thread reports back.
     */
    private Context mContext;

    public ServiceDownloadManager(Context context) {
        mContext = context;
    }

    public void autoDownloadFile(String url, String version) {
        // The file name comes from the version, so "2.1" gives update_2.1.apk and a null version
        // gives update_null.apk.
        new DownloadThreadImpl(mContext, url, "update_" + version + ".apk", new Callback() {
            // Start and progress events are ignored, so nothing is shown while the file downloads.
            @Override
            public void beforeDownload(DownloadThreadImpl myInterface) {
            }

            @Override
            public void updataDownload(DownloadThreadImpl myInterface, float percent, boolean isComplete) {
            }

            @Override
            public void afterDownload(DownloadThreadImpl myInterface, File file) {
                InstallUtil.installApk(mContext, file);
            }

            @Override
            public void errorDownload(DownloadThreadImpl myInterface) {
                Toast.makeText(mContext, "下载失败，请到应用市场下载安装", Toast.LENGTH_LONG).show();
            }
        }).start();
    }
}
