package com.example.doctorhousekeeper.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.style.PictureSelectorStyle;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * PictureSelector 的裁剪引擎. PictureSelector's crop module (ucrop) is not available to this build,
 * so the picture is NOT cropped: it is copied unchanged to the crop output and handed back as the
 * crop result (LocalMedia.isCut() is then true and getCutPath() is that copy, a file in app storage).
 */
public class ImageFileCropEngine implements CropFileEngine {

    public ImageFileCropEngine(Context context, PictureSelectorStyle style) {
    }

    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        Intent result = new Intent();
        try (InputStream in = fragment.requireContext().getContentResolver().openInputStream(srcUri);
             OutputStream out = fragment.requireContext().getContentResolver().openOutputStream(destinationUri)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            result.putExtra(MediaStore.EXTRA_OUTPUT, destinationUri);
        } catch (Exception e) {
            e.printStackTrace();
        }
        fragment.onActivityResult(requestCode, Activity.RESULT_OK, result);
    }
}
