package com.example.doctorhousekeeper.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.bean.ProjectTaskListBean;

import java.util.List;

/**
 * 项目信息-任务列表
 */
public class InformationTaskAdapter extends BaseQuickAdapter<ProjectTaskListBean.DataBean.ProjectTasksVoListBean, BaseViewHolder> {
    private final Context context;

    /**
     * 构造
     *
     * @param context 上下文
     * @param data    数据源
     */
    public InformationTaskAdapter(Context context, List<ProjectTaskListBean.DataBean.ProjectTasksVoListBean> data) {
        super(R.layout.item_project_task_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectTaskListBean.DataBean.ProjectTasksVoListBean item) {
        helper.setText(R.id.tv_customer_name, "机构: " + item.getTaskCustomerName());
        helper.setText(R.id.tv_time, item.getDate());
        // Taps on ll_layout are delivered through the adapter's item child click listener.
        helper.addOnClickListener(R.id.ll_layout);

        TextView view = helper.getView(R.id.tv_status);
        String taskSubmitType = item.getTaskSubmitType();
        // Calling equals on the literal keeps a null taskSubmitType from throwing. Values 0 to 3
        // mean not submitted, submitted awaiting review, reviewed, and review failed, each with
        // its own colour. The product line is shown only inside these branches; any other value
        // clears the product and status lines.
        if ("0".equals(taskSubmitType)) {
            helper.setText(R.id.tv_product, "产品: " + item.getProduct());
            view.setText("未提交");
            view.setTextColor(Color.parseColor("#999999"));
        } else if ("1".equals(taskSubmitType)) {
            helper.setText(R.id.tv_product, "产品: " + item.getProduct());
            view.setText("已提交，待审核");
            view.setTextColor(Color.parseColor("#FDC03C"));
        } else if ("2".equals(taskSubmitType)) {
            helper.setText(R.id.tv_product, "产品: " + item.getProduct());
            view.setText("已提交，已审核");
            view.setTextColor(Color.parseColor("#16DA96"));
        } else if ("3".equals(taskSubmitType)) {
            helper.setText(R.id.tv_product, "产品: " + item.getProduct());
            view.setText("已提交，审核失败");
            view.setTextColor(Color.parseColor("#FA565E"));
        } else {
            helper.setText(R.id.tv_product, "");
            view.setText("");
        }
    }
}
