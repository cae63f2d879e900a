/*
 * Shows occupation types from ProfessionalBackgroundBean as item_occupation_type cards, each with
 * a name, an image loaded by Glide and a background colour that marks the one selected position.
 * Selection is kept only as the index currentItem. setCurrentItem stores the index without
 * refreshing any view, so the caller must notify the adapter afterwards for the highlight to move.
 * Taps on a card go to the ItemChildClickListener, which has to be set before the first tap.
 */
package com.example.doctorhousekeeper.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.bean.ProfessionalBackgroundBean;

import java.util.List;

public class OccupationTypeAdapter extends RecyclerView.Adapter {


    public static final int ZERO = 0;

    private final Context mContext;
    private final List<ProfessionalBackgroundBean.DataBean.OccupationTypeListBean> data;
    private ItemChildClickListener listener;
    /**
     * Starts at 0, so the first card shows as selected until setCurrentItem changes it.
     */
    private int currentItem = 0;

    public OccupationTypeAdapter(Context mContext, List<ProfessionalBackgroundBean.DataBean.OccupationTypeListBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder = null;
        switch (i) {
            case ZERO:
                // Inflated without attaching, because RecyclerView adds the row itself.
                View inflater_hopityname = inflater.inflate(R.layout.item_occupation_type, parent, false);
                holder = new MyHolder(inflater_hopityname);
                break;

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyHolder) {
            MyHolder itemholder = (MyHolder) holder;
            itemholder.tvTypeName.setText(data.get(position).getName());
            // Glide loads getImg asynchronously into ivTypePic, and the request is tied to
            // mContext.
            Glide.with(mContext).load(data.get(position).getImg()).into(itemholder.ivTypePic);
            //判断是否被选中
            if (currentItem == position) {
                itemholder.cvCard.setCardBackgroundColor(Color.parseColor("#def5ed"));
            } else {
                itemholder.cvCard.setCardBackgroundColor(Color.parseColor("#ffffff"));
            }

            //每条内容监听事件
            itemholder.cvCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the tapped type and its bound position; the listener decides whether
                    // to call setCurrentItem.
                    listener.ItemChildClick(data.get(position), position);
                }
            });
        }
    }

    public void setItemChildClickListener(ItemChildClickListener listener) {
        this.listener = listener;
    }


    //选中
    public void setCurrentItem(int currentItem) {
        // Changes only the stored index; nothing is redrawn until the adapter is notified.
        this.currentItem = currentItem;
    }


    @Override
    public int getItemCount() {
        // A null or empty list gives ZERO cards.
        return (data != null && data.size() != 0) ? data.size() : ZERO;
    }

    @Override
    public int getItemViewType(int position) {

        return ZERO;


    }

    static
    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_type_pic)
        ImageView ivTypePic;
        @BindView(R.id.tv_type_name)
        TextView tvTypeName;
        @BindView(R.id.cv_card)
        CardView cvCard;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface ItemChildClickListener {
        void ItemChildClick(ProfessionalBackgroundBean.DataBean.OccupationTypeListBean data, int posion);
    }
}
