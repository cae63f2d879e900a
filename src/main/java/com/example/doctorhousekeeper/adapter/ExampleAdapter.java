/*
 * Shows project tasks in a RecyclerView, one item_project_task_list row per
 * ProjectTasksVoListBean. onBindViewHolder writes the customer name and date. It then fills one
 * line with the product or the check-in type and shows or hides a status label, both chosen by
 * taskSubmitType. A tap on the row's llLayout calls the registered ItemChildClickListener with
 * that entry and its position.
 */
package com.example.doctorhousekeeper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.bean.ProjectTaskListBean;

import java.util.List;

public class ExampleAdapter extends RecyclerView.Adapter<ExampleAdapter.ViewHolder> {

    //数据源
    private final List<ProjectTaskListBean.DataBean.ProjectTasksVoListBean> data;
    //上下文引用
    private final Context context;
    //布局加载器
    private final LayoutInflater layoutInflater;

    public ExampleAdapter(Context context, List<ProjectTaskListBean.DataBean.ProjectTasksVoListBean> data) {
        this.context = context;
        // Built once here and reused by every onCreateViewHolder call.
        this.layoutInflater = LayoutInflater.from(context);
        this.data = data;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every view type gets the same layout; the view-type argument is not read.
        return new ViewHolder(layoutInflater.inflate(R.layout.item_project_task_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        viewHolder.tvCustomerName.setText("客户: " + data.get(i).getTaskCustomerName());
        viewHolder.tvTime.setText(data.get(i).getDate());
        String taskSubmitType = data.get(i).getTaskSubmitType();
        // "0" and "1" show the product and a submit status. "3" shows the check-in type and hides
        // the status. "2" or any other value shows the product and hides the status.
        if ("0".equals(taskSubmitType)) {

            viewHolder.tvProduct.setText("产品: " + data.get(i).getProduct());
            viewHolder.tvStatus.setText("未提交");
            viewHolder.tvStatus.setVisibility(View.VISIBLE);
        } else if ("1".equals(taskSubmitType)) {

            viewHolder.tvProduct.setText("产品: " + data.get(i).getProduct());
            viewHolder.tvStatus.setText("已提交");
            viewHolder.tvStatus.setVisibility(View.VISIBLE);
        } else if ("3".equals(taskSubmitType)) {

            viewHolder.tvProduct.setText("打卡类型: " + data.get(i).getProjectType());
            viewHolder.tvStatus.setVisibility(View.GONE);
        } else {

            viewHolder.tvProduct.setText("产品: " + data.get(i).getProduct());
            viewHolder.tvStatus.setVisibility(View.GONE);
        }

        // A new listener replaces the one a recycled row carried, so a tap reports the entry bound
        // last. The listener field is read at tap time and must be set by then.
        viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.ItemChildClick(data.get(i), i);
            }
        });
    }

    private ItemChildClickListener listener;

    public void setItemChildClickListener(ItemChildClickListener listener) {
        this.listener = listener;
    }

    public interface ItemChildClickListener {
        void ItemChildClick(ProjectTaskListBean.DataBean.ProjectTasksVoListBean entity, int position);
    }

    @Override
    public int getItemCount() {
        // Null data and empty data both give 0 rows.
        return (data != null && data.size() != 0) ? data.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_customer_name)
        TextView tvCustomerName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_product)
        TextView tvProduct;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;

        ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through ExampleAdapter$ViewHolder_ViewBinding, which
            // throws if the row lacks one of the views.
            ButterKnife.bind(this, view);
        }
    }
}
