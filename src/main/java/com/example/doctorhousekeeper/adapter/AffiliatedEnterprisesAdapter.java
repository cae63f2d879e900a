/*
 * Lists affiliated organizations in a RecyclerView. Each row shows a Glide-loaded image and a name
 * on a card, and one card is highlighted. currentItem holds the highlighted position, and
 * onBindViewHolder compares each row against it to choose the card colour. A tap on a card does
 * not change the highlight itself. It only reports the row's bean and position to the registered
 * ItemChildClickListener.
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

public class AffiliatedEnterprisesAdapter extends RecyclerView.Adapter {
    /**
     * This is the only view type. getItemViewType always returns it, so onCreateViewHolder's
     * default branch is never reached through this adapter's own types.
     */
    public static final int ZERO = 0;
    private final List<ProfessionalBackgroundBean.DataBean.OrganizationListVoListBean> data;
    /**
     * Position of the highlighted card. It defaults to 0, so the first row starts highlighted.
     */
    private        int                                                                  currentItem = 0;
    private final Context                                                              mContext;
    private ItemChildClickListener listener;

    /**
     * Only stores the position. Rows are recoloured when they are next bound, so a notify call is
     * needed before the change shows.
     */
    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }


    public AffiliatedEnterprisesAdapter(Context mContext, List<ProfessionalBackgroundBean.DataBean.OrganizationListVoListBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        switch (viewType) {
            case ZERO:
                view = inflater.inflate(R.layout.item_affiliated_enterprises, parent, false);
                return new MyHolder(view);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyHolder) {
            MyHolder myHolder = (MyHolder) holder;
            Glide.with(mContext).load(data.get(position).getImg()).into(myHolder.ivPic);
            myHolder.tvAffName.setText(data.get(position).getName());
            // The colour is set on both branches because holders are recycled. For example, with
            // currentItem 2, row 2 gets #ddf5ec, and a holder reused from row 2 for row 5 is reset
            // to white.
            if (currentItem == position) {
                myHolder.cvItem.setCardBackgroundColor(Color.parseColor("#ddf5ec"));
            } else {
                myHolder.cvItem.setCardBackgroundColor(Color.parseColor("#ffffff"));
            }

            // A new listener is set on every bind, and it captures this row's position and its
            // bean from data.
            myHolder.cvItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.ItemChildClick(data.get(position), position);
                }
            });
        }
    }

    public void setItemChildClickListener(ItemChildClickListener listener) {
        this.listener = listener;
    }

    public interface ItemChildClickListener {
        void ItemChildClick(ProfessionalBackgroundBean.DataBean.OrganizationListVoListBean bean, int postion);
    }


    static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_aff_name)
        TextView  tvAffName;
        @BindView(R.id.cv_item)
        CardView  cvItem;
        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return data == null || data.size() == 0 ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return ZERO;
    }
}
