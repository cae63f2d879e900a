/*
 * Asks once for write-external-storage access, using VersionUpdate.mUpdateType as the request
 * code. It hands the result to a static listener and then closes itself. The listener must be set
 * before the activity starts, because it is read only when the result arrives.
 */
package com.valravel.updatelibrary.activity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.valravel.updatelibrary.VersionUpdate;

/**
 * 申请版本更新所需的存储权限，结果交给 OnPermissionsResultListener（请求码为 VersionUpdate.mUpdateType），然后关闭
 */
public class PermissionActivity extends Activity {
    /**
     * This static field is shared by every instance and stays set until it is replaced.
     */
    private static OnPermissionsResultListener mListener;

    public interface OnPermissionsResultListener {
        void grantPermissions(int requestCode);

        void denyPermissions(int requestCode);
    }

    public static void setOnPermissionsResultListener(OnPermissionsResultListener listener) {
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This check keeps a recreated activity, e.g. after rotation, from sending a second
        // request while the first is pending.
        if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, VersionUpdate.mUpdateType);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when the request is interrupted, counts as denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mListener.grantPermissions(requestCode);
        } else {
            mListener.denyPermissions(requestCode);
        }
        // The activity closes after either outcome.
        finish();
    }
}
