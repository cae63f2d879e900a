/*
 * Supplies cells for an AdapterView from a list of image URLs, followed by an add-picture cell
 * while there are fewer than three images. Each getView call inflates a new item_share_add_pic
 * view and loads the URL for that position with Glide. In modify mode it also shows a delete icon,
 * and a click on that icon reports the position to the registered ItemChildClickListener. The
 * count and the cells follow the current contents of the list the caller passed in.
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

/**
 * 图片Adapter
 */
public class InformationAcquisitionAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<String> data;
    private final boolean isModify;
    /**
     * Set through setItemChildClickListener. It is called only from delete-icon clicks, and those
     * are wired only when isModify is true.
     */
    private ItemChildClickListener listener;

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param data    数据源
     */
    public InformationAcquisitionAdapter(Context context, List<String> data, boolean isModify) {
        this.mContext = context;
        this.data = data;
        this.isModify = isModify;
    }

    @Override
    public int getCount() {
        // Counts one extra cell for the add button and drops it once the images reach three. Two
        // images give 3 cells, the last being the add cell. Three images give 4, which is over 3,
        // so only the 3 image cells remain. A null list gives the single add cell.
        int currentSize = 1;
        if (data != null) {
            currentSize += data.size();
        }
        if (currentSize > 3) {
            return data.size();
        } else {
            return currentSize;
        }
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    public void setItemChildClickListener(ItemChildClickListener listener) {
        this.listener = listener;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is not reused, so a new row is inflated on every call.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_share_add_pic, parent, false);
        final ImageView picImage = convertView.findViewById(R.id.pic_iv);
        final ImageView deleteImage = convertView.findViewById(R.id.iv_delete);
        // A position at or past the end of the list is the add cell. It shows the add_loc_pic
        // image and hides the delete icon.
        if (data != null && position < data.size()) {
            String currentUrl = data.get(position);
            Glide.with(mContext).load(currentUrl).into(picImage);
            if (isModify) {
                deleteImage.setVisibility(View.VISIBLE);
            } else {
                deleteImage.setVisibility(View.GONE);
            }
        } else {
            picImage.setImageResource(R.mipmap.add_loc_pic);
            deleteImage.setVisibility(View.GONE);
        }

        if (isModify) {
            deleteImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position that was captured when this cell was built, and leaves
                    // the removal of the entry to the listener.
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
