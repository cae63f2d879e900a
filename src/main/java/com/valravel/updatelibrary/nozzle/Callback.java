/*
 * Defines the hooks a download thread calls at its start, on progress, on success with the file,
 * and on error. Each hook receives the calling DownloadThreadImpl.
 */
package com.valravel.updatelibrary.nozzle;

import com.valravel.updatelibrary.download.DownloadThreadImpl;

import java.io.File;

/**
 * 下载回调，都在主线程调用
 */
public interface Callback {

    void beforeDownload(DownloadThreadImpl myInterface);

    /**
     * @param percent    已下载的百分比 0-100
     * @param isComplete 是否下载完成
     */
    void updataDownload(DownloadThreadImpl myInterface, float percent, boolean isComplete);

    void afterDownload(DownloadThreadImpl myInterface, File file);

    void errorDownload(DownloadThreadImpl myInterface);
}
