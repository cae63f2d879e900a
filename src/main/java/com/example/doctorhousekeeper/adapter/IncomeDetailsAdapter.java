/*
 * Shows income detail entries in a RecyclerView, one row per entry with project name, income time
 * and task price. Every position reports view type ZERO, so onCreateViewHolder inflates
 * item_income_details and wraps it in a MyHolder whose fields ButterKnife fills. onBindViewHolder
 * then copies the entry at that position into those fields. The list given to the constructor is
 * stored as is and read again on every bind and count.
 */
package com.example.doctorhousekeeper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.bean.IncomeDetailBean;

import java.util.List;

/**
 * 收入明细详情列表适配器
 */
public class IncomeDetailsAdapter extends RecyclerView.Adapter {
    /**
     * This is the only view type, and getItemViewType returns it for every row; onCreateViewHolder
     * builds a holder only for this value and returns null for any other.
     */
    public static final int ZERO = 0x0000;
    private final Context mContext;
    private final List<IncomeDetailBean.DataBean.IncomeDetailsListBean> data;

    /**
     * 构造方法
     *
     * @param context 上下文环境
     * @param data    数据源
     */
    public IncomeDetailsAdapter(Context context, List<IncomeDetailBean.DataBean.IncomeDetailsListBean> data) {
        mContext = context;
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case ZERO:
                View view = inflater.inflate(R.layout.item_income_details, parent, false);
                viewHolder = new IncomeDetailsAdapter.MyHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only MyHolder rows are filled. The price is prefixed with the yuan sign, so a task price
        // of 120 shows as ¥120.
        if (holder instanceof MyHolder) {
            ((MyHolder) holder).tvDate.setText(data.get(position).getIncomeTime());
            ((MyHolder) holder).tvMoney.setText("¥" + data.get(position).getTaskPrice());
            ((MyHolder) holder).tvProjectName.setText(data.get(position).getProjectName());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, and an empty list also gives zero.
        return data == null || data.size() == 0 ? 0 : data.size();
    }

    /**
     * 构造item
     */
    static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_project_name)
        TextView tvProjectName;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_money)
        TextView tvMoney;

        public MyHolder(View view) {
            super(view);
            // Binding here means each holder's text views are looked up once, when its row view is
            // created, and not on every bind.
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return ZERO;
    }
}
