/*
 * Builds the home tab. initView wires two clickable rows, initData loads the home list once, and
 * onResume fetches the newest project message each time the fragment comes back. Both loads go
 * through OkGoUtils.normalRequest, so their callbacks run on the main thread and may touch views
 * directly. Replies are parsed with Gson, and a code of "0" means success. The list request shows
 * msg as a toast on any other code, while the message request leaves the shown item as it is. A
 * failed connection or a non-2xx status shows the scoket_error string.
 */
package com.example.doctorhousekeeper.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.activity.ProjectMessageListActivity;
import com.example.doctorhousekeeper.activity.TaskListActivity;
import com.example.doctorhousekeeper.adapter.TerminalVisitListAdapter;
import com.example.doctorhousekeeper.base.BaseFragment;
import com.example.doctorhousekeeper.bean.HouseKeepeHomePageBean;
import com.example.doctorhousekeeper.bean.ProjectMessageListBean;
import com.example.doctorhousekeeper.listener.onNormalRequestListener;
import com.example.doctorhousekeeper.utils.OkGoUtils;
import com.example.doctorhousekeeper.view.MultiTextItemViewDelegate;
import com.example.doctorhousekeeper.view.MultiTypeBean;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxSPTool;
import com.tamsiree.rxkit.view.RxToast;
import com.xj.marqueeview.base.ViewHolder;

import java.util.List;

/**
 * 首页 (tab 0 of MainActivity): the newest project message, which opens the message list, the clock-in
 * records (the task calendar), and the project types by group; a type tap goes to the project tab
 * (MessageEvent 7, in the adapter).
 */
public class HousekeepeHomePageFragment extends BaseFragment {

    /**
     * rvHomeList shows the home list. flHomeMessage holds the single message item that
     * getNewestMessage replaces.
     */
    private RecyclerView rvHomeList;
    private FrameLayout flHomeMessage;

    @Override
    public int setContentViewID() {
        return R.layout.fragment_housekeepe_home_page;
    }

    @Override
    public void initView(View view) {
        setStatusBar();
        rvHomeList = view.findViewById(R.id.rv_home_list);
        // The layout manager is set now, before any adapter exists, because the adapter only
        // arrives later from getListData.
        rvHomeList.setLayoutManager(new LinearLayoutManager(getContext()));
        flHomeMessage = view.findViewById(R.id.fl_home_message);
        // Opens the message list with no extras.
        view.findViewById(R.id.ll_home_message).setOnClickListener(v -> RxActivityTool.skipActivity(getContext(), ProjectMessageListActivity.class));
        //打卡记录: the daily task calendar of every project (TaskListActivity titles itself so without a project);
        //isFirst "0": a new visit plan from there first picks its project (NewCallPlanActivity shows the project row)
        Bundle bundle = new Bundle();
        bundle.putString("isFirst", "0");
        // The bundle is built once in initView and passed on every click.
        view.findViewById(R.id.tv_home_task_list).setOnClickListener(v -> RxActivityTool.skipActivity(getContext(), TaskListActivity.class, bundle));
    }

    @Override
    public void initData() {
        // The home list loads only here, while the newest message reloads in onResume.
        getListData();
    }

    @Override
    public void onResume() {
        super.onResume();
        //回到首页时刷新最新消息
        getNewestMessage();
    }

    //获取首页列表的数据
    private void getListData() {
        // A POST with empty params. On success a new TerminalVisitListAdapter built from
        // bean.getData() replaces any earlier adapter.
        OkGoUtils.normalRequest("https://app.housekeeper.example/api/wygj/medicalHousekeeper/getMedicalHousekeeperList", new HttpParams(), new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    HouseKeepeHomePageBean bean = new Gson().fromJson(response.body(), HouseKeepeHomePageBean.class);
                    // code is compared as text. A null body or code throws inside the try and is
                    // only printed.
                    if (bean.getCode().equals("0")) {
                        rvHomeList.setAdapter(new TerminalVisitListAdapter(getContext(), bean.getData()));
                    } else {
                        RxToast.showToast(bean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Reached both for failed connections and for non-2xx replies, because OkGoUtils
                // routes both to onError.
                RxToast.showToast(R.string.scoket_error);
            }

            // A form with no files is not wrapped for progress, so this is never called and stays
            // empty.
            @Override
            public void onUploadProgress(Progress progress) {
            }
        });
    }

    //最新一条项目消息
    private void getNewestMessage() {
        // Page 1 with a page size of 1 asks for just the latest record.
        HttpParams params = new HttpParams();
        params.put("pageNum", 1);
        params.put("pageSize", 1);
        // userId comes from the stored user_id preference.
        params.put("userId", RxSPTool.getString(getContext(), "user_id"));
        OkGoUtils.normalRequest("https://app.housekeeper-api.example/api/wygj/medicalHousekeeper/getMessage", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    ProjectMessageListBean bean = new Gson().fromJson(response.body(), ProjectMessageListBean.class);
                    // getData() is read before the code check, so a reply without data throws here
                    // and is caught below, leaving the old item in place.
                    List<ProjectMessageListBean.DataBean.RecordsBean> records = bean.getData().getRecords();
                    // The view changes only when the code is "0" and there is at least one record.
                    // An empty list keeps whatever item is already shown.
                    if (bean.getCode().equals("0") && records != null && records.size() > 0) {
                        // The record is copied into a MultiTypeBean so that
                        // MultiTextItemViewDelegate can draw it.
                        MultiTypeBean message = new MultiTypeBean();
                        message.title = records.get(0).getTitle();
                        message.content = records.get(0).getMessage();
                        message.time = records.get(0).getCreateDate();
                        message.messageType = records.get(0).getMessageType();
                        MultiTextItemViewDelegate delegate = new MultiTextItemViewDelegate();
                        // The item is inflated with flHomeMessage as parent, for its layout
                        // params, but not attached (false). It is then bound at position 0 through
                        // a ViewHolder wrapper.
                        View item = LayoutInflater.from(getContext()).inflate(delegate.getItemViewLayoutId(), flHomeMessage, false);
                        delegate.convert(new ViewHolder(item), message, 0);
                        // Old views are removed first, so repeated resumes show one item instead
                        // of a stack.
                        flHomeMessage.removeAllViews();
                        flHomeMessage.addView(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Also runs on each resume while the network fails, so each failed reload shows its
            // own toast.
            @Override
            public void onError(Response<String> response) {
                RxToast.showToast(R.string.scoket_error);
            }

            @Override
            public void onUploadProgress(Progress progress) {
            }
        });
    }
}
