/*
 * Renders the research-end timeline: one row per date, each with a nested
 * ProjectResearchChildAdapter listing that date's tasks. Tapping a task's layout opens
 * WebViewActivity with the task id and type 3, with no network request. getWebUrl in
 * ProjectExecutionTimeAdapter, by contrast, uses type 2 and needs a fetched URL.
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
import com.example.doctorhousekeeper.activity.WebViewActivity;
import com.example.doctorhousekeeper.bean.ProjectExecutionListBean;
import com.tamsiree.rxkit.RxActivityTool;

import java.util.List;

//  研究结束
public class ProjectResearchAdapter extends BaseQuickAdapter<ProjectExecutionListBean.DataBean.TaskListBean.RecordsBean, BaseViewHolder> {

    private List<ProjectExecutionListBean.DataBean.TaskListBean.RecordsBean.ListBean> list;
    /**
     * The same list reference is given to super, so the size check in convert reads the adapter's
     * own data.
     */
    private final List<ProjectExecutionListBean.DataBean.TaskListBean.RecordsBean> taskList;

    public ProjectResearchAdapter(Context mContext, List<ProjectExecutionListBean.DataBean.TaskListBean.RecordsBean> taskList) {
        super(R.layout.item_project_research, taskList);
        this.taskList = taskList;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectExecutionListBean.DataBean.TaskListBean.RecordsBean item) {
        // convert runs only for existing rows, so this check holds whenever a row is bound.
        if (taskList.size() > 0) {
            // Overwritten on every bind, so the field holds the task list of the row bound most
            // recently.
            list = item.getList();
            helper.setText(R.id.tv_project_time,item.getDate());
            RecyclerView ll_control_group_list = helper.getView(R.id.rv_task_list);
            ll_control_group_list.setLayoutManager(new LinearLayoutManager(mContext));
            // A new child adapter per bind keeps a recycled row from showing another date's tasks.
            ProjectResearchChildAdapter projectResearchChildAdapter = new ProjectResearchChildAdapter(mContext,item.getList());
            ll_control_group_list.setAdapter(projectResearchChildAdapter);
            projectResearchChildAdapter.notifyDataSetChanged();
            // The listener captures this row's item, so position indexes the clicked row's own
            // tasks.
            projectResearchChildAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    String taskId = item.getList().get(position).getTaskId();
                    Bundle bundle = new Bundle();
                    bundle.putString("taskId",taskId);
                    // Type 3 is the value WebViewActivity receives for this screen. Only taskId
                    // goes with it, with no URL.
                    bundle.putInt("type",3);
                    RxActivityTool.skipActivity(mContext,WebViewActivity.class,bundle);
                }
            });
        }
    }
}
