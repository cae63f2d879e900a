/*
 * Feeds a grid of picture tiles, loading each string in data through Glide, with an add-picture
 * tile after them while the list is short. getCount decides the number of tiles and getView builds
 * each one. When isModify is set, each picture tile shows a delete icon, and a tap on it passes
 * the tile's position to the registered ItemChildClickListener.
 */
package com.example.doctorhousekeeper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.doctorhousekeeper.R;

import java.util.List;

public class HospitalPicturesAdapter extends BaseAdapter {

    private final List<String> data;
    private final boolean isModify;

    private final Context mContext;

    public HospitalPicturesAdapter(Context mContext, List<String> data, boolean isModify) {
        this.mContext = mContext;
        this.data = data;
        this.isModify = isModify;
    }

    @Override
    public int getCount() {
        // one extra slot for the "add picture" item, at most three items in total
        int count = 0;
        if (data != null) {
            count = data.size() + 1;
        } else {
            count += 1;
        }
        // For example, 2 pictures give 3 tiles with the add tile last. 3 pictures give 4, which is
        // reduced to 3, so no add tile is left. Null data gives a single add tile.
        if (count > 3) {
            count = data.size();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        // Only picture positions have an entry; the add tile sits at position data.size().
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    private ItemChildClickListener listener;

    public void setItemChildClickListener(ItemChildClickListener listener) {
        this.listener = listener;
    }

    public interface ItemChildClickListener {
        void ItemChildClick(int position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh tile is inflated each time and convertView is ignored, so no state from an
        // earlier tile carries over.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_share_add_pic, parent, false);
        ImageView picIv = view.findViewById(R.id.pic_iv);
        ImageView ivDelete = view.findViewById(R.id.iv_delete);
        //非初始显示状态
        if (data != null && position < data.size()) {
            String data1 = data.get(position);
            Glide.with(mContext).load(data1).into(picIv);

            //删除按钮是否显示
            if (isModify) {
                ivDelete.setVisibility(View.VISIBLE);
            } else {

                ivDelete.setVisibility(View.GONE);
            }

        } else {

            picIv.setImageResource(R.mipmap.add_loc_pic);
            ivDelete.setVisibility(View.GONE);
        }
        //删除按钮添加监听
        if (isModify) {
            // The listener is read when the icon is tapped and must be set by then; on the add
            // tile the icon is GONE and takes no taps.
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.ItemChildClick(position);
                }
            });
        }
        return view;
    }
}
