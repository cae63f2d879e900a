/*
 * Asks for the app's location and storage permissions when any one of them is still missing. The
 * loop stops at the first permission that is not granted and requests the whole array at once with
 * request code 1. When all four are already granted, nothing happens.
 */
package com.example.doctorhousekeeper.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

public class PermissionsUtil {

    // Location comes first: LocationActivity's onRequestPermissionsResult (request code 1) reads
    // grantResults[0] as the location permission.
    private static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * 定位和存储权限未全部获得时申请（请求码 1）
     */
    public static void verifyStoragePermissions(Activity activity) {
        for (String permission : PERMISSIONS) {
            if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // All four are requested even when only one is missing, and the return makes sure
                // only one request is sent.
                ActivityCompat.requestPermissions(activity, PERMISSIONS, 1);
                return;
            }
        }
    }
}
