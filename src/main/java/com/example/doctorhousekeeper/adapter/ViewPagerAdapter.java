/*
 * Pages through a list of pictures, one ImageView per entry, loaded by Glide from a path or web
 * address. The pager creates and adds pages on demand and removes them when it discards them.
 */
package com.example.doctorhousekeeper.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 大图浏览：每页一张图片（路径或网址）
 */
public class ViewPagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<String> imgList;

    public ViewPagerAdapter(Context context, List<String> imgList) {
        this.context = context;
        this.imgList = imgList;
    }

    @Override
    public int getCount() {
        // Uses the caller's list as it is now, since the constructor keeps the reference.
        return imgList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so identity is the match.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Glide loads asynchronously; FIT_CENTER shows the whole picture without cropping.
        Glide.with(context).load(imgList.get(position)).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    // Pages are rebuilt after notifyDataSetChanged, so a deleted picture disappears.
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
