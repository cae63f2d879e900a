/*
 * Lists the home page categories, each row showing a category name above a four-column grid of
 * that category's projects. Every bind builds a new GridLayoutManager and a new
 * TerminalVisitItemAdapter over the category's project list. The nested grid and its EventBus tile
 * clicks are therefore recreated whenever a row is bound. The category list belongs to the caller
 * and may be null.
 */
package com.example.doctorhousekeeper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.bean.HouseKeepeHomePageBean;

import java.util.List;

public class TerminalVisitListAdapter extends RecyclerView.Adapter {

    private final Context mContext;
    private final List<HouseKeepeHomePageBean.DataBean> data;

    public TerminalVisitListAdapter(Context mContext, List<HouseKeepeHomePageBean.DataBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    //条目类型
    public static final int ZERO = 0;  //普通条目.

    @Override
    public int getItemViewType(int position) {
        return ZERO;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ZERO:
                view = inflater.inflate(R.layout.item_terminal_visit, parent, false);
                holder = new MyHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder != null) {
            if (holder instanceof MyHolder) {
                MyHolder newHolder = (MyHolder) holder;
                newHolder.tvName.setText(data.get(position).getName());
                // Layout manager and child adapter are replaced on each bind, so a recycled row
                // never shows the previous category's projects; a category with 6 projects, for
                // example, fills grid rows of 4 and 2.
                newHolder.rvList.setLayoutManager(new GridLayoutManager(mContext, 4));
                TerminalVisitItemAdapter adapter = new TerminalVisitItemAdapter(mContext, data.get(position).getTwygjProjecttypeDO());
                newHolder.rvList.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getItemCount() {
        // Null or empty data gives zero rows.
        if (data == null || data.size() == 0) {
            return 0;
        }
        return data.size();
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.rv_list)
        RecyclerView rvList;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
