/*
 * Shows a project's tasks grouped by date: each group row shows its date above a vertical nested
 * list of task entries drawn by TertiaryAccessChildAdapter. A tap on an entry's card opens
 * AccessTaskExecutionDetailsActivity. The bundle carries the task id, the customer name as
 * projectName, the projectId given at construction, the submit type and a flag marking that the
 * jump came from the list.
 */
package com.example.doctorhousekeeper.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.activity.AccessTaskExecutionDetailsActivity;
import com.example.doctorhousekeeper.bean.ProjectExecutionListBean;
import com.tamsiree.rxkit.RxActivityTool;

import java.util.List;

public class TertiaryAccessAdapter extends BaseQuickAdapter<ProjectExecutionListBean.DataBean.TaskListBean.RecordsBean, BaseViewHolder> {

    /**
     * Overwritten by each convert call, so this and list refer only to the most recently bound
     * group; the click handler reads item directly instead.
     */
    private TertiaryAccessChildAdapter tertiaryAccessChildAdapter;
    private final String projectId;
    /**
     * The same list object handed to BaseQuickAdapter, checked for size before a row is filled.
     */
    private final List<ProjectExecutionListBean.DataBean.TaskListBean.RecordsBean> taskList;
    private List<ProjectExecutionListBean.DataBean.TaskListBean.RecordsBean.ListBean> list;

    public TertiaryAccessAdapter(Context context, List<ProjectExecutionListBean.DataBean.TaskListBean.RecordsBean> data, String projectId) {
        // The context argument is not read; mContext used in convert comes from BaseQuickAdapter.
        super(R.layout.item_project_research, data);
        this.taskList = data;
        this.projectId = projectId;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectExecutionListBean.DataBean.TaskListBean.RecordsBean item) {
        if (taskList.size() > 0) {
            list = item.getList();
            //第一行标题简述
            helper.setText(R.id.tv_project_time, "" + item.getDate());
            // Every group row gets its own layout manager and child adapter, rebuilt on each bind.
            RecyclerView rvTaskList = helper.getView(R.id.rv_task_list);
            rvTaskList.setLayoutManager(new LinearLayoutManager(mContext));
            tertiaryAccessChildAdapter = new TertiaryAccessChildAdapter(mContext, item.getList());
            rvTaskList.setAdapter(tertiaryAccessChildAdapter);
            tertiaryAccessChildAdapter.notifyDataSetChanged();
            // Fires for card_view, the only child view the child adapter registers, and position
            // indexes into this group's task list.
            tertiaryAccessChildAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                    String taskId = item.getList().get(position).getTaskId();
                    String customerName = item.getList().get(position).getCustomerName();
                    String taskSubmitType = item.getList().get(position).getTaskSubmitType();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isListJump", true);
                    bundle.putString("accessId", taskId);
                    bundle.putString("projectName", customerName);
                    bundle.putString("projectId", projectId);
                    bundle.putString("taskSubmitType", taskSubmitType);//0未提交，1已提交未审核，2已提交已审核' 3.失败原因
                    RxActivityTool.skipActivity(mContext, AccessTaskExecutionDetailsActivity.class, bundle);
                }
            });
        }
    }
}
