package com.example.doctorhousekeeper.utils;

import android.app.Activity;

import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;

/**
 * 单张图片选择. The result comes to the activity's onActivityResult with the request code, readable
 * with PictureSelector.obtainSelectorList(data).
 */
public class PictureSelectUtils {

    /**
     * 相册单选（可拍照）
     *
     * @param circle   圆形裁剪 / aspectX, aspectY 裁剪比例: not applied, the crop engine hands the
     *                 picture back uncropped (see ImageFileCropEngine)
     * @param compress 压缩
     */
    public static void openSinglePicture(Activity activity, boolean circle, int aspectX, int aspectY,
                                         boolean compress, int requestCode) {
        PictureSelectionModel model = PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(new GlideEngine())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDisplayCamera(true)
                .setCropEngine(new ImageFileCropEngine(activity, null));
        if (compress) {
            model.setCompressEngine(new ImageFileCompressEngine());
        }
        model.forResult(requestCode);
    }

    public static void openSinglePicture2(Activity activity, boolean circle, int aspectX, int aspectY,
                                          boolean compress, int requestCode) {
        openSinglePicture(activity, circle, aspectX, aspectY, compress, requestCode);
    }

    /**
     * 直接拍照，结果的请求码为 188
     */
    public static void openSinglePicturecj(Activity activity) {
        PictureSelector.create(activity)
                .openCamera(SelectMimeType.ofImage())
                .setCompressEngine(new ImageFileCompressEngine())
                .forResultActivity(188);
    }
}
