/*
 * Binds each executed task record of a project into an item_project_task_status row, with
 * BaseQuickAdapter calling convert once for each bound row. The title line is picked from the
 * projectNameType given at construction combined with the record's own projectType. The time,
 * clock-in type and review status come from the record alone. The review state decides the status
 * text and its color, and whether the modify icon and failure reason are shown. Taps on
 * rl_item_task reach the caller through the BaseQuickAdapter child-click listener.
 */
package com.example.doctorhousekeeper.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.bean.ProjectExecutionListBean;

import java.util.List;

/**
 * 任务执行状态适配器
 */
public class ProjectTaskStatusAdapter extends BaseQuickAdapter<ProjectExecutionListBean.DataBean.TaskListBean.RecordsBean.ListBean,
        BaseViewHolder> {

    /**
     * Fixed for the adapter's lifetime and read by every row to pick the title label; when it is
     * null or empty the tv_user_name view is never set by convert.
     */
    private final String projectNameType;

    /**
     * The context argument is not read; the layout is fixed and the list goes straight to
     * BaseQuickAdapter.
     */
    public ProjectTaskStatusAdapter(Context context, List<ProjectExecutionListBean.DataBean.TaskListBean.RecordsBean.ListBean> data,
                                    String projectNameType) {
        super(R.layout.item_project_task_status, data);
        this.projectNameType = projectNameType;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectExecutionListBean.DataBean.TaskListBean.RecordsBean.ListBean item) {
        String projectType = item.getProjectType();
        // Title choice, traced: projectNameType "1" with projectType "32" shows the product name
        // as a leaflet name, while "1" with any other projectType shows the customer. For "15" or
        // "38", only projectType "34" shows the product name and any other value shows a fixed
        // questionnaire label.
        if (!TextUtils.isEmpty(projectNameType)) {
            if (projectNameType.equals("2")) {
                helper.setText(R.id.tv_user_name, "会议/活动名称: " + item.getCustomerName());
            } else if (projectNameType.equals("17") || projectNameType.equals("16")) {
                helper.setText(R.id.tv_user_name, "机构名称: " + item.getCustomerName());
            } else if (projectNameType.equals("15") || projectNameType.equals("38")) {
                if ("34".equals(projectType)) {
                    helper.setText(R.id.tv_user_name, "名称: " + item.getProductName());
                } else {
                    helper.setText(R.id.tv_user_name, "名称: 项目问卷");
                }
            } else if (projectNameType.equals("1")) {
                if ("32".equals(projectType)) {
                    helper.setText(R.id.tv_user_name, "宣传单名称: " + item.getProductName());
                } else {
                    helper.setText(R.id.tv_user_name, "客户: " + item.getCustomerName());
                }
            } else {
                helper.setText(R.id.tv_user_name, "客户: " + item.getCustomerName());
            }
        }
        helper.setText(R.id.tv_task_time, item.getTime());
        helper.setText(R.id.tv_clock_type, "打卡类型: " + item.getTypeName());
        TextView tvTaskStatus = helper.getView(R.id.tv_task_status);
        TextView tvFailReason = helper.getView(R.id.tv_fail_reason);
        ImageView ivModify = helper.getView(R.id.iv_modify);
        // Review state: "1" approved, "2" in review, "3" failed, and a null or empty relationType
        // also shows in review. A non-empty value outside these three sets nothing, so the status
        // views keep whatever a recycled row last held.
        if (!TextUtils.isEmpty(item.getRelationType())) {
            if (item.getRelationType().equals("1")) {
                tvTaskStatus.setText("审核通过");
                tvTaskStatus.setTextColor(Color.parseColor("#16DA96"));
                ivModify.setVisibility(View.GONE);
                tvFailReason.setVisibility(View.GONE);
            } else if (item.getRelationType().equals("2")) {
                tvTaskStatus.setText("审核中");
                tvTaskStatus.setTextColor(Color.parseColor("#FDC03C"));
                ivModify.setVisibility(View.GONE);
                tvFailReason.setVisibility(View.GONE);
            } else if (item.getRelationType().equals("3")) {
                tvTaskStatus.setText("审核失败");
                tvTaskStatus.setTextColor(Color.parseColor("#FA565E"));
                ivModify.setVisibility(View.VISIBLE);
                tvFailReason.setVisibility(View.VISIBLE);
                tvFailReason.setTextColor(Color.parseColor("#FA565E"));
                tvFailReason.setText("失败原因:" + item.getFailReason());
            }
        } else {
            tvTaskStatus.setText("审核中");
            tvTaskStatus.setTextColor(Color.parseColor("#FDC03C"));
            ivModify.setVisibility(View.GONE);
            tvFailReason.setVisibility(View.GONE);
        }
        // Registered on every bind so the whole row forwards clicks to the listener set with
        // setOnItemChildClickListener.
        helper.addOnClickListener(R.id.rl_item_task);
    }
}
