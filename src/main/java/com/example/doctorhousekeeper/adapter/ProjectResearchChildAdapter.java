/*
 * Binds a single task entry in the research list, showing its time and a submission status. Each
 * taskSubmitType code from "0" to "3" gets its own text and colour. ll_layout is registered as a
 * child click target, which ProjectResearchAdapter's listener turns into opening WebViewActivity.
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

public class ProjectResearchChildAdapter extends BaseQuickAdapter<ProjectExecutionListBean.DataBean.TaskListBean.RecordsBean.ListBean, BaseViewHolder> {

    public ProjectResearchChildAdapter(Context mContext, List<ProjectExecutionListBean.DataBean.TaskListBean.RecordsBean.ListBean> selectResultBeans) {
        super(R.layout.item_hospital_research, selectResultBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectExecutionListBean.DataBean.TaskListBean.RecordsBean.ListBean item) {
        helper.setText(R.id.tv_date_time,item.getTime());
        TextView tv_submit_status = helper.getView(R.id.tv_submit_status);
        // Compared with "0".equals and similar calls, so a null value matches no branch and does
        // not throw.
        String taskSubmitType = item.getTaskSubmitType();
        // A value outside "0" to "3" sets nothing, so a recycled view keeps the previous entry's
        // status text and colour.
        if ("0".equals(taskSubmitType)) {//未提交
            tv_submit_status.setText("未提交");
            tv_submit_status.setTextColor(Color.parseColor("#999999"));
        } else if ("1".equals(taskSubmitType)) {//已提交，待审核
            tv_submit_status.setText("已提交，待审核");
            tv_submit_status.setTextColor(Color.parseColor("#FDC03C"));
        } else if ("2".equals(taskSubmitType)) {//已提交，审核通过
            tv_submit_status.setText("已提交，已审核");
            tv_submit_status.setTextColor(Color.parseColor("#16DA96"));
        } else if ("3".equals(taskSubmitType)) {//已提交，审核未通过
            tv_submit_status.setText("已提交，审核失败");
            tv_submit_status.setTextColor(Color.parseColor("#FA565E"));
        }
        // Only ll_layout is registered, so clicks elsewhere in the row do not reach the parent's
        // item-child listener.
        helper.addOnClickListener(R.id.ll_layout);
    }
}
