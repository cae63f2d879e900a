/*
 * Feeds an adapter view with license pictures: each path in data is shown with Glide, plus one
 * extra add-picture cell while there are fewer than three pictures. In modify mode, each picture
 * shows a delete icon, and tapping it reports the picture's position to ItemChildClickListener.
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

public class BusinessLicenseAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<String> data;
    private final boolean isModify;

    public BusinessLicenseAdapter(Context mContext, List<String> data, boolean isModify) {
        this.mContext = mContext;
        this.data = data;
        this.isModify = isModify;
    }

    @Override
    public int getCount() {
        // The count is the number of pictures plus one add cell, capped at three. Null data gives
        // 1, two pictures give 3, and three pictures give 4, which is over 3, so only the three
        // pictures are shown and there is no add cell.
        int count = 1;
        if (data != null) {
            count = data.size() + 1;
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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new cell is inflated on every call, and convertView is not reused.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_share_add_pic_two, parent, false);
        ImageView pic = convertView.findViewById(R.id.pic_iv);
        ImageView delete = convertView.findViewById(R.id.iv_delete);
        // Positions past the last picture are the add cell. When data is null, the single cell is
        // the add cell.
        if (data != null && position < data.size()) {
            String path = data.get(position);
            Glide.with(mContext).load(path).into(pic);
            if (isModify) {
                delete.setVisibility(View.VISIBLE);
            } else {
                delete.setVisibility(View.GONE);
            }
        } else {
            pic.setImageResource(R.mipmap.add_loc_pic);
            delete.setVisibility(View.GONE);
        }
        // In modify mode the listener is attached even on the add cell, but there the delete icon
        // is GONE and cannot be tapped.
        if (isModify) {
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.ItemChildClick(position);
                }
            });
        }

        return convertView;
    }

    private ItemChildClickListener listener;

    public void setItemChildClickListener(ItemChildClickListener listener) {
        this.listener = listener;
    }

    public interface ItemChildClickListener {
        void ItemChildClick(int postion);
    }
}
