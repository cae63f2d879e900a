// Stand-in for the Baidu OCR camera UI (com.baidu.ocr.ui), not served: the camera's local quality check needs
// the SDK's native library, which is not here, so init reports NATIVE_INIT_FAIL and the camera works without it.
package com.baidu.ocr.ui.camera;

import android.content.Context;

public class CameraNativeHelper {

    public interface CameraNativeInitCallback {
        void onError(int errorCode, Throwable e);
    }

    public static void init(Context context, String license, CameraNativeInitCallback callback) {
        callback.onError(CameraView.NATIVE_INIT_FAIL, new Throwable("local quality check not available"));
    }

    public static void release() {
    }
}
