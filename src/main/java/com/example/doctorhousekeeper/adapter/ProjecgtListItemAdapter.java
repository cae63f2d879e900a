/*
 * Shows ProjectListBean.DataBean project records as item_project_list rows with the project name,
 * a "服务商:" company line and a "时间:" creation-time line, and passes row taps to an
 * ItemChildClickListener. getItemViewType is not overridden, so the default type 0 matches ZERO
 * and onCreateViewHolder always builds a MyViewHolder. btnStaus is bound but never set in
 * onBindViewHolder. The listener must be set before the first tap, because each row calls it
 * without checking.
 */
package com.example.doctorhousekeeper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.bean.ProjectListBean;

import java.util.List;

/**
 * 项目列表adapter
 */
public class ProjecgtListItemAdapter extends RecyclerView.Adapter {


    public static final int ZERO = 0;

    private final Context mContext;
    private final List<ProjectListBean.DataBean> data;
    private ItemChildClickListener listener;

    public ProjecgtListItemAdapter(Context mContext, List<ProjectListBean.DataBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder = null;
        switch (i) {
            case ZERO:
                // Inflated with attachToRoot false, because RecyclerView adds the row to the
                // parent itself.
                View viewItem = inflater.inflate(R.layout.item_project_list, parent, false);
                holder = new MyViewHolder(viewItem);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder itemholder = (MyViewHolder) holder;
            itemholder.tvDescribe.setText(data.get(position).getProjectName());
            itemholder.tvServiceProvider.setText("服务商:" + data.get(position).getProjectServerCompany());
            itemholder.tvTime.setText("时间:" + data.get(position).getProjectCreatTime());

            //每条内容监听事件
            itemholder.llLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the record and the position captured when this row was bound.
                    listener.ItemChildClick(data.get(position), position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives ZERO rows.
        return data != null && data.size() != 0 ? data.size() : ZERO;
    }

    public void setItemChildClickListener(ItemChildClickListener listener) {
        this.listener = listener;
    }

    /**
     * Holds one row's views, and ButterKnife fills the annotated fields in its constructor.
     */
    static
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_describe)
        TextView tvDescribe;
        @BindView(R.id.tv_service_provider)
        TextView tvServiceProvider;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.btn_staus)
        Button btnStaus;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface ItemChildClickListener {
        /**
         * Called with the tapped project record and its adapter position.
         */
        void ItemChildClick(ProjectListBean.DataBean data, int posion);
    }
}
