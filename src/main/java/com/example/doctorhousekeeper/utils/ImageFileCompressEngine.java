package com.example.doctorhousekeeper.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * PictureSelector 的压缩引擎: re-encodes each picture as JPEG (quality 80) into the app's cache
 * directory. The result must lie in app storage: from Android 10 PictureSelector marks a picture
 * compressed only then, and the callers upload only compressed pictures.
 */
public class ImageFileCompressEngine implements CompressFileEngine {

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        for (Uri uri : source) {
            // PictureSelector keys its pictures by path, or by the content:// string
            String srcPath = "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
            String compressPath = null;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                File file = File.createTempFile("CMP_", ".jpg", context.getCacheDir());
                try (OutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                }
                compressPath = file.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
            }
            call.onCallback(srcPath, compressPath);
        }
    }
}
