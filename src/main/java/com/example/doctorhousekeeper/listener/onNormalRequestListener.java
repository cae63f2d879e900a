/*
 * Callback set for a request with a String body: success, error and upload progress, but no start
 * or finish.
 */
package com.example.doctorhousekeeper.listener;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

public interface onNormalRequestListener {
    void onSuccess(Response<String> response);

    void onError(Response<String> response);

    void onUploadProgress(Progress progress);
}
