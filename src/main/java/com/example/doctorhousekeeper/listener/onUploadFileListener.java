/*
 * Callback set for an upload with String responses, adding start and finish hooks to success,
 * error and progress.
 */
package com.example.doctorhousekeeper.listener;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

public interface onUploadFileListener {
    void onSuccess(Response<String> response);

    void onError(Response<String> response);

    void onUploadProgress(Progress progress);

    void onStart();

    void onFinish();
}
