/*
 * Shows MyProjectListBean.DataBean project records in a RecyclerView, one item_my_project row
 * each, with name, date, service company and a status button, and passes row taps to an
 * ItemChildClickListener. getItemViewType returns only ZERO, so onCreateViewHolder always takes
 * its single case and builds a MyHolder, whose fields ButterKnife fills. onBindViewHolder then
 * copies the record at the given position into those views. setItemChildClickListener has to be
 * called before any row is tapped, because each row's click handler calls the listener without
 * checking it.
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
import com.example.doctorhousekeeper.bean.MyProjectListBean;

import java.util.List;

/**
 * 项目列表adapter
 */
public class MyProjectListAdapter extends RecyclerView.Adapter {


    /**
     * ZERO is both the only view type and the item count reported for a null or empty list.
     */
    public static final int ZERO = 0;

    private final Context mContext;
    private final List<MyProjectListBean.DataBean> data;
    /**
     * Set through setItemChildClickListener and shared by the click handlers of all bound rows.
     */
    private ItemChildClickListener listener;

    public MyProjectListAdapter(Context mContext, List<MyProjectListBean.DataBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder = null;
        switch (i) {
            case ZERO:
                // attachToRoot is false because RecyclerView adds the row to the parent itself,
                // while the parent still provides the layout params.
                View inflater_hopityname = inflater.inflate(R.layout.item_my_project, parent, false);
                holder = new MyHolder(inflater_hopityname);
                break;

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyHolder) {
            MyHolder itemholder = (MyHolder) holder;
            itemholder.tvDescribe.setText(data.get(position).getProjectName());
            itemholder.tvTime.setText(data.get(position).getProjectDate());
            itemholder.tvServiceProvider.setText(data.get(position).getProjectServerCompany());
            // The status string is compared from the literal side, so a null status matches
            // neither branch and leaves the button text and background as they were.
            String projectStatus = data.get(position).getProjectStatus();
            if ("0".equals(projectStatus)) {
                itemholder.btnStaus.setText("进行中");
                itemholder.btnStaus.setBackgroundResource(R.drawable.shape_btn_status);
            } else if ("1".equals(projectStatus)) {
                itemholder.btnStaus.setText("已结束");
                itemholder.btnStaus.setBackgroundResource(R.drawable.shape_confrim_bg);
            }

            //每条内容监听事件
            itemholder.llLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Hands over the record and the position captured when this row was bound.
                    listener.ItemChildClick(data.get(position), position);
                }
            });
        }
    }

    public void setItemChildClickListener(ItemChildClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives ZERO rows; a list of 3 records gives 3.
        return (data != null && data.size() != 0) ? data.size() : ZERO;
    }

    @Override
    public int getItemViewType(int position) {

        return ZERO;


    }

    /**
     * Holds the row's views; its constructor binds the annotated fields through ButterKnife.
     */
    static
    class MyHolder extends RecyclerView.ViewHolder {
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

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface ItemChildClickListener {
        /**
         * Called with the tapped record and its adapter position.
         */
        void ItemChildClick(MyProjectListBean.DataBean data, int posion);
    }
}
