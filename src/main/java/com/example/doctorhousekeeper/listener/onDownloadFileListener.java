/*
 * Callback set for a file download: start and finish hooks, progress updates, and a File response
 * on success or error.
 */
package com.example.doctorhousekeeper.listener;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;

public interface onDownloadFileListener {
    void onSuccess(Response<File> response);

    void onError(Response<File> response);

    void onDownloadProgress(Progress progress);

    void onStart();

    void onFinish();
}
