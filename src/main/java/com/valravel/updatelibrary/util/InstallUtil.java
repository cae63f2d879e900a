/*
 * Opens the system package installer for a downloaded APK file.
 */
package com.valravel.updatelibrary.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class InstallUtil {

    /*
     * 安装apk，文件经 FileProvider（<包名>.updatefileprovider）交给安装程序
     * */
    public static void installApk(Context context, File file) {
        // getUriForFile throws IllegalArgumentException if the file lies outside the provider's
        // configured paths. The authority must match the provider declared for this package.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".updatefileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI. NEW_TASK is needed because the
        // context may not be an Activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
