/*
 * Binds each project task to an item_hospital_research row through BaseQuickAdapter, which
 * inflates the layout given to super and calls convert for every bound row. convert shows the date
 * and a submit-status label whose text and color come from taskSubmitType. It then registers
 * ll_layout so that row taps reach the adapter's OnItemChildClickListener.
 */
package com.example.doctorhousekeeper.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.bean.ProjectTaskListBean;

import java.util.List;

public class HospitalResearchAdapter extends BaseQuickAdapter<ProjectTaskListBean.DataBean.ProjectTasksVoListBean, BaseViewHolder> {

    private final Context context;

    public HospitalResearchAdapter(Context context, List<ProjectTaskListBean.DataBean.ProjectTasksVoListBean> projectTasksVoList) {
        // The list goes to BaseQuickAdapter, which serves it as the adapter's data.
        super(R.layout.item_hospital_research, projectTasksVoList);
        this.context = context;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, ProjectTaskListBean.DataBean.ProjectTasksVoListBean item) {
        helper.setText(R.id.tv_date_time, item.getDate());
        TextView tvSubmitStatus = helper.getView(R.id.tv_submit_status);
        String taskSubmitType = item.getTaskSubmitType();

        // Codes "0" to "3" set both the text and the color. Any other value clears the text of a
        // recycled view.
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
        } else {
            tvSubmitStatus.setText("");
        }
        // Taps on ll_layout go to the caller's OnItemChildClickListener, which receives the row
        // position from BaseQuickAdapter.
        helper.addOnClickListener(R.id.ll_layout);
    }
}
