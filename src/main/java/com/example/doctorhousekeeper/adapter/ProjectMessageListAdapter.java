/*
 * Binds project message records to item_message_project rows showing title, text and creation
 * time, plus an icon whose visibility follows the read flag. The whole row is registered as a
 * child click target, so taps reach the hosting screen's item-child click listener.
 */
package com.example.doctorhousekeeper.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.bean.ProjectMessageListBean;

import java.util.List;

/**
 * describe ：项目消息页面
 */
public class ProjectMessageListAdapter extends BaseQuickAdapter<ProjectMessageListBean.DataBean.RecordsBean, BaseViewHolder> {

    public ProjectMessageListAdapter(Context mContext, List<ProjectMessageListBean.DataBean.RecordsBean> recordsBeanList) {
        super(R.layout.item_message_project, recordsBeanList);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectMessageListBean.DataBean.RecordsBean item) {
        ImageView iv_isRead_message_icon = helper.getView(R.id.iv_isRead_message_icon);
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_message,item.getMessage());
        helper.setText(R.id.tv_message_time,item.getCreateDate());
        // "1" hides the icon and "2" shows it. Any other value leaves the visibility the recycled
        // view already had, and a null isRead throws here.
        if (item.getIsRead().equals("1")){//已阅读
            iv_isRead_message_icon.setVisibility(View.GONE);
        }else if (item.getIsRead().equals("2")){//未阅读
            iv_isRead_message_icon.setVisibility(View.VISIBLE);
        }
        helper.addOnClickListener(R.id.rl_message_list);
    }
}
