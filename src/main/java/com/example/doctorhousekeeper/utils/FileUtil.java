/*
 * Gives a fixed file in the app's private files directory where a photo is saved. The path is the
 * same on every call, so each save overwrites the last.
 */
package com.example.doctorhousekeeper.utils;

import android.content.Context;

import java.io.File;

public class FileUtil {

    /**
     * 身份证正面照片的保存文件（反面为 backside.jpg）
     */
    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "frontside.jpg");
    }
}
