/*
 * One shared instance that loads images with Glide, either circle-cropped or unchanged, into a
 * given ImageView.
 */
package com.example.doctorhousekeeper.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Glide 图片加载
 */
public class GlideUtils {

    /**
     * Created eagerly and holding no state, so getInstance always returns this one object.
     */
    private static final GlideUtils INSTANCE = new GlideUtils();

    public static GlideUtils getInstance() {
        return INSTANCE;
    }

    /**
     * 圆形图片（头像）
     */
    public void loadCircleImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).circleCrop().into(imageView);
    }

    /**
     * 按地址加载图片（如二维码）
     */
    public void loadPathImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
