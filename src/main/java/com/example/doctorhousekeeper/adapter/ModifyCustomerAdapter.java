/*
 * Shows a single-choice customer list. Each row has an avatar loaded by Glide, the customer and
 * hospital names, and a check mark that is selected only on the row equal to currentItem. All rows
 * use view type ZERO and the item_customer_manage_new layout, and MyHolder gets its views through
 * ButterKnife. A tap on a row's container passes that row's customer and position to the
 * ItemChildClickListener. The adapter does not change currentItem itself; the caller sets it and
 * refreshes the list.
 */
package com.example.doctorhousekeeper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.bean.CustomerListBean;

import java.util.List;

public class ModifyCustomerAdapter extends RecyclerView.Adapter {
    public static final int ZERO = 0x0000;
    private final Context mContext;
    private ItemChildClickListener listener;
    private List<CustomerListBean.DataBean> data;
    /**
     * Index of the selected row. It starts at 0, so the first customer shows as checked until the
     * caller sets another index.
     */
    private int currentItem = 0;

    public ModifyCustomerAdapter(Context context, List<CustomerListBean.DataBean> data) {
        mContext = context;
        this.data = data;
    }

    /**
     * Only stores the index. The check marks change after the caller triggers a rebind, for
     * example through notifyDataSetChanged.
     */
    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case ZERO:
                View view = inflater.inflate(R.layout.item_customer_manage_new, parent, false);
                viewHolder = new MyHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyHolder) {
            ((MyHolder) holder).tvName.setText(data.get(position).getCustomerName());
            ((MyHolder) holder).tvHospitalName.setText(data.get(position).getHospital());
            Glide.with(mContext).load(data.get(position).getHeadImg()).into(((MyHolder) holder).ivHead);
            // Uses the rb_xz background when the position equals currentItem and rb_nor otherwise.
            // With currentItem 2, only the third row shows rb_xz.
            if (currentItem == position) {
                ((MyHolder) holder).ivCheck.setBackgroundResource(R.drawable.rb_xz);
            } else {
                ((MyHolder) holder).ivCheck.setBackgroundResource(R.drawable.rb_nor);
            }
            ((MyHolder) holder).llLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is the one captured at bind time, and the list is read again
                    // when the row is clicked.
                    listener.ItemChildClick(data.get(position), position);
                }
            });
        }
    }

    /**
     * 点击事件
     */
    public void setItemChildClickListener(ItemChildClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows.
        return data == null ? 0 : data.size();
    }

    /**
     * 构造item
     */
    static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_hospital_name)
        TextView tvHospitalName;
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return ZERO;
    }

    public interface ItemChildClickListener {
        void ItemChildClick(CustomerListBean.DataBean dataBean, int position);
    }
}
