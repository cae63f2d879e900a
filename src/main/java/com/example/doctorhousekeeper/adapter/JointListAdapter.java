/*
 * Displays shared-channel entries through BaseQuickAdapter. Its convert fills each item_joint_list
 * row with the executing organisation, the service organisation and the channel name, each behind
 * a Chinese label.
 */
package com.example.doctorhousekeeper.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.bean.JointListBean;

import java.util.List;

/**
 * 共享列表详情
 */
public class JointListAdapter extends BaseQuickAdapter<JointListBean.DataBean, BaseViewHolder> {

    /**
     * The context argument is not stored; only the layout id and the list are passed to
     * BaseQuickAdapter.
     */
    public JointListAdapter(Context context, @Nullable List<JointListBean.DataBean> data) {
        super(R.layout.item_joint_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JointListBean.DataBean item) {
        helper.setText(R.id.tv_exe_name, "执行机构:" + item.getExeDeptName());
        helper.setText(R.id.tv_ser_name, "服务机构:" + item.getSerDeptName());
        helper.setText(R.id.tv_joint_name, "通道名称:" + item.getJointName());
    }
}
