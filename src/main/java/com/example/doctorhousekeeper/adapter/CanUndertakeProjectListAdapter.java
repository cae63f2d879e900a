/*
 * Renders each project that can be undertaken as a row showing its name, initiating and service
 * organizations, validity period and a status button.
 */
package com.example.doctorhousekeeper.adapter;

import android.content.Context;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.bean.CanUndertakeProjectListBean;

import java.util.List;

public class CanUndertakeProjectListAdapter extends BaseQuickAdapter<CanUndertakeProjectListBean.DataBean.DataListBean.RecordsBean, BaseViewHolder> {
    public CanUndertakeProjectListAdapter(Context mContext, List<CanUndertakeProjectListBean.DataBean.DataListBean.RecordsBean> data) {
        // Every row inflates item_project_type_list.
        super(R.layout.item_project_type_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CanUndertakeProjectListBean.DataBean.DataListBean.RecordsBean item) {
        helper.setText(R.id.tv_clock_type, item.getProjectName());
        helper.setText(R.id.tv_initiator, "发起机构:" + item.getExeDeptName());
        helper.setText(R.id.tv_service, "服务机构:" + item.getSerDeptName());
        Button btnProjectStatus = helper.getView(R.id.btn_project_status);
        // The period reads start 至 end; for example, start A and end B give "服务有效期:A至B".
        helper.setText(R.id.tv_service_time, "服务有效期:" + item.getProjectStartTime() + "至" + item.getProjectEndTime());
        // Status codes map to labels: "0" is in progress with the ongoing background, while "1"
        // (ended) and "2" (expired) both use the complete background. Any other code leaves the
        // button's text and background as they were on this view.
        if (item.getProjectStatus().equals("0")) {
            btnProjectStatus.setText("进行中");
            btnProjectStatus.setBackgroundResource(R.drawable.shape_ongoing_bg);
        } else if (item.getProjectStatus().equals("1")) {
            btnProjectStatus.setText("已结束");
            btnProjectStatus.setBackgroundResource(R.drawable.shape_complete_bg);
        } else if (item.getProjectStatus().equals("2")) {
            btnProjectStatus.setText("已过期");
            btnProjectStatus.setBackgroundResource(R.drawable.shape_complete_bg);
        }
        // Registers rl_item_layout for BaseQuickAdapter's item-child click callback, so taps on
        // the row go to whatever child click listener was set on the adapter.
        helper.addOnClickListener(R.id.rl_item_layout);
    }


}
