/*
 * Feeds a grid of picture tiles: one tile per image path loaded by Glide, followed by a
 * placeholder add tile while fewer than three pictures exist. When isModify is true each picture
 * tile shows a delete icon whose click passes the tile position to the ItemChildClickListener set
 * by the caller. The caller owns the path list, so changes to it show up only after the adapter is
 * told to refresh.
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

public class SupplementPicturesAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<String> data;
    private final boolean isModify;
    private ItemChildClickListener listener;

    public SupplementPicturesAdapter(Context mContext, List<String> data, boolean isModify) {
        this.mContext = mContext;
        this.data = data;
        this.isModify = isModify;
    }

    /**
     * Counts the pictures plus one add tile, then caps the add tile away: null data gives 1, two
     * paths give 3 (two pictures and the add tile), and three or more paths give data.size() with
     * no add tile.
     */
    @Override
    public int getCount() {
        int count = 1;
        if (data != null) {
            count = count + data.size();
        }
        if (count > 3) {
            return data.size();
        } else {
            return count;
        }
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setItemChildClickListener(ItemChildClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new view is inflated for every position and convertView is ignored, so nothing from an
        // earlier bind carries over.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_share_add_pic, parent, false);
        ImageView pic_iv = convertView.findViewById(R.id.pic_iv);
        ImageView iv_delete = convertView.findViewById(R.id.iv_delete);
        // Positions at or past the list size are the add tile, which shows add_loc_pic and never a
        // delete icon.
        if (data != null && position < data.size()) {
            String path = data.get(position);
            Glide.with(mContext).load(path).into(pic_iv);
            if (isModify) {
                iv_delete.setVisibility(View.VISIBLE);
            } else {
                iv_delete.setVisibility(View.GONE);
            }
        } else {
            pic_iv.setImageResource(R.mipmap.add_loc_pic);
            iv_delete.setVisibility(View.GONE);
        }
        // The click handler is attached only in modify mode and calls the listener set through
        // setItemChildClickListener, which must be set before a delete icon can be tapped.
        if (isModify) {
            iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.ItemChildClick(position);
                }
            });
        }
        return convertView;
    }

    public interface ItemChildClickListener {
        void ItemChildClick(int position);
    }
}
