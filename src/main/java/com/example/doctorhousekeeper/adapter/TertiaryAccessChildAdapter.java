/*
 * Draws each task entry of one date group as an item_hospital_list row with customer name, time
 * and a submit status whose text and color follow taskSubmitType. Clicks on card_view go to the
 * child-click listener, which TertiaryAccessAdapter uses to open the task details.
 */
package com.example.doctorhousekeeper.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.bean.ProjectExecutionListBean;

import java.util.List;

/**
 * 任务列表
 */
public class TertiaryAccessChildAdapter extends BaseQuickAdapter<ProjectExecutionListBean.DataBean.TaskListBean.RecordsBean.ListBean, BaseViewHolder> {

    public TertiaryAccessChildAdapter(Context context, List<ProjectExecutionListBean.DataBean.TaskListBean.RecordsBean.ListBean> data) {
        super(R.layout.item_hospital_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectExecutionListBean.DataBean.TaskListBean.RecordsBean.ListBean item) {
        helper.setText(R.id.tv_hospital_name_value, item.getCustomerName());
        helper.setText(R.id.tv_date_time, item.getTime());
        helper.addOnClickListener(R.id.card_view);
        TextView tvSubmitStatus = helper.getView(R.id.tv_submit_status);
        String taskSubmitType = item.getTaskSubmitType();
        // Comparing from the literal side tolerates a null taskSubmitType; null or any value other
        // than "0" to "3" leaves the status text and color as the recycled view last had them.
        // Waiting, passed and failed review use the same colors as in ProjectTaskStatusAdapter.
        if ("0".equals(taskSubmitType)) {
            tvSubmitStatus.setText("未提交");
            tvSubmitStatus.setTextColor(Color.parseColor("#999999"));
        } else if ("1".equals(taskSubmitType)) {
            tvSubmitStatus.setText("已提交，待审核");
            tvSubmitStatus.setTextColor(Color.parseColor("#FDC03C"));
        } else if ("2".equals(taskSubmitType)) {
            tvSubmitStatus.setText("已提交，已审核");
            tvSubmitStatus.setTextColor(Color.parseColor("#16DA96"));
        } else if ("3".equals(taskSubmitType)) {
            tvSubmitStatus.setText("已提交，审核失败");
            tvSubmitStatus.setTextColor(Color.parseColor("#FA565E"));
        }
    }
}
