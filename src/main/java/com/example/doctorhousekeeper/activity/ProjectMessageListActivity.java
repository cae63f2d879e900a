/*
 * Shows a paged list of project messages for the user id read from shared preferences, fetched
 * from a server endpoint and parsed with Gson. Pull-to-refresh resets pageNum to 1 and replaces
 * the list, while pull-up increments pageNum and appends the next page. A failed page load rolls
 * pageNum back, so the next attempt asks for the same page again. Tapping a child view of a row
 * marks that message read and then routes by its messageType to another screen or to an EventBus
 * event. The all-read button asks the server to mark the user's messages read and then reloads
 * from page 1.
 */
package com.example.doctorhousekeeper.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.adapter.ProjectMessageListAdapter;
import com.example.doctorhousekeeper.base.BaseActivity;
import com.example.doctorhousekeeper.bean.MessageEvent;
import com.example.doctorhousekeeper.bean.MessageIsAllReadBean;
import com.example.doctorhousekeeper.bean.MessageIsReadBean;
import com.example.doctorhousekeeper.bean.ProjectMessageListBean;
import com.example.doctorhousekeeper.listener.onNormalRequestListener;
import com.example.doctorhousekeeper.utils.MyFooter;
import com.example.doctorhousekeeper.utils.MyHeader;
import com.example.doctorhousekeeper.utils.OkGoUtils;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxSPTool;
import com.tamsiree.rxkit.view.RxToast;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * {项目消息界面}
 */
public class ProjectMessageListActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_all_read)
    TextView tvAllRead;
    @BindView(R.id.rl_top_layout)
    RelativeLayout rlTopLayout;
    @BindView(R.id.rv_message_list)
    RecyclerView rvMessageList;
    @BindView(R.id.srl_load_more)
    SmartRefreshLayout srlLoadMore;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_message)
    TextView tvNoMessage;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    /**
     * 1-based page index sent with each list request; set to 1 by refresh and all-read, raised by
     * load-more, and lowered again by finishLoadFailed when a later page fails.
     */
    private int pageNum = 1;
    /**
     * Fixed number of rows requested per page.
     */
    private int pageSize = 10;

    private ProjectMessageListAdapter projectMessageListAdapter;

    /**
     * Records loaded so far: replaced when page 1 arrives and appended to for later pages. Adapter
     * positions index directly into this list.
     */
    private List<ProjectMessageListBean.DataBean.RecordsBean> messageList;//消息列表

    //消息id集合
    private List<String> messageIds;

    @Override
    public int setContentViewID() {
        return R.layout.activity_project_message_list;
    }

    @Override
    public void initView() {
        setStatusBar();
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvMessageList.setLayoutManager(manager);
        //创建头部
        srlLoadMore.setRefreshHeader(new MyHeader(this));
        //创建底部
        srlLoadMore.setRefreshFooter(new MyFooter(this));
        srlLoadMore.setEnableAutoLoadMore(false);//关闭自动加载更多
        srlLoadMore.setEnableLoadMoreWhenContentNotFull(false);//内容不满一页时不启用加载更多
        //下拉刷新
        srlLoadMore.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Going back to page 1 makes onSuccess take the replace branch instead of
                // appending.
                pageNum = 1;
                getProjectMessageList();
            }
        });
        //上拉加载更多
        srlLoadMore.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advanced before the request so onSuccess sees pageNum > 1 and appends;
                // finishLoadFailed undoes this step if the load fails.
                pageNum++;
                getProjectMessageList();
            }
        });
    }

    @Override
    public void initData() {
        //获取项目消息列表
        getProjectMessageList();
    }

    /**
     * 获取项目消息列表
     */
    private void getProjectMessageList() {
        HttpParams params = new HttpParams();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // User id is read from shared preferences under the key user_id and sent with the page
        // parameters.
        String userId = RxSPTool.getString(this,"user_id");
        params.put("userId",userId);
        Log.e("TAG","params===="+params);
        //获取消息列表
        OkGoUtils.normalRequest("https://app.housekeeper-api.example/api/wygj/medicalHousekeeper/getMessage", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    Gson gson = new Gson();
                    ProjectMessageListBean projectMessageListBean = gson.fromJson(response.body(),ProjectMessageListBean.class);
                    // A code of "0" counts as success; any other code shows the server's msg and
                    // is handled like a failed load.
                    if (projectMessageListBean.getCode().equals("0")){
                        // The branch depends on pageNum when the response arrives. After one
                        // pull-up pageNum is 2, so page 2's records are appended. On first load or
                        // refresh pageNum is 1, and the list is replaced.
                        if (pageNum>1){
                            List<ProjectMessageListBean.DataBean.RecordsBean> messageList1 = projectMessageListBean
                                    .getData()
                                    .getRecords();
                            messageList.addAll(messageList1);
                            setProjectMessageList(messageList);
                            // Closes the footer after 500 ms and marks it successful. The third
                            // argument, false, leaves load-more enabled because more data may
                            // follow.
                            srlLoadMore.finishLoadMore(500, true, false);
                        }else {
                            messageList = projectMessageListBean
                                    .getData()
                                    .getRecords();
                            setProjectMessageList(messageList);
                            // Closes the header after a 500 ms delay and marks the refresh
                            // successful.
                            srlLoadMore.finishRefresh(500, true);
                        }
                    }else {
                        RxToast.showToast(projectMessageListBean.getMsg());
                        finishLoadFailed();
                    }
                } catch (Exception e) {
                    // A parse error, or a missing field such as a null code, ends up here and is
                    // handled as a failed load.
                    e.printStackTrace();
                    finishLoadFailed();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On a network error, shows the shared error string and ends the active refresh or
                // load-more as failed.
                RxToast.showToast(getString(R.string.scoket_error));
                finishLoadFailed();
            }

            @Override
            public void onUploadProgress(Progress progress) {

            }
        });
    }

    /**
     * Ends whichever indicator is active. For a load-more, pageNum is decremented first, for
     * example from 3 back to 2, so the next pull-up requests page 3 again instead of skipping it.
     */
    private void finishLoadFailed() {
        if (pageNum > 1) {
            pageNum--;
            srlLoadMore.finishLoadMore(false);
        } else {
            srlLoadMore.finishRefresh(false);
        }
    }

    /**
     * 设置项目消息列表
     */
    private void setProjectMessageList(List<ProjectMessageListBean.DataBean.RecordsBean> messageList) {
        // A null or empty list shows the no-data layout in place of the RecyclerView.
        if (messageList != null && messageList.size() > 0){
            rlNoData.setVisibility(View.GONE);
            rvMessageList.setVisibility(View.VISIBLE);
            // The adapter is created once and then reused; later calls hand it the new list
            // through setNewData.
            if (projectMessageListAdapter != null){
                projectMessageListAdapter.setNewData(messageList);
            }else {
                projectMessageListAdapter = new ProjectMessageListAdapter(ProjectMessageListActivity.this,
                        messageList);
                rvMessageList.setAdapter(projectMessageListAdapter);
            }
            projectMessageListAdapter.notifyDataSetChanged();

            //消息列表点击事件
            projectMessageListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // position indexes the list the adapter is showing, so it picks the record
                    // whose child view was tapped.
                    String messageType = messageList.get(position).getMessageType();
                    // The read request is sent before navigating. Its result arrives
                    // asynchronously and may come after the next screen has opened.
                    String messageId = messageList.get(position).getId();
                    //消息已读
                    getMessageIsRead(messageId,position);
                    //按消息类型跳转
                    if (messageType.equals("1")){
                        // Type 1 opens the contract list with projectId set to "0".
                        Bundle extras = new Bundle();
                        extras.putString("projectId","0");
                        RxActivityTool.skipActivity(ProjectMessageListActivity.this, MyContractListActivity.class, extras);
                    }else if (messageType.equals("2")){
                        // Type 2 opens ProjectClockActivity. Each id or name goes into the bundle
                        // only when non-empty, so missing values are left out instead of being
                        // passed as empty strings.
                        String projectId = (String) messageList.get(position).getProjectId();
                        String productId = (String) messageList.get(position).getProductId();
                        String productName = messageList.get(position).getProductName();
                        Bundle bundle = new Bundle();
                        if (!TextUtils.isEmpty(projectId)){
                            bundle.putString("projectId",projectId);
                        }
                        if (!TextUtils.isEmpty(productId)){
                            bundle.putString("productId",productId);
                        }
                        if (!TextUtils.isEmpty(productName)){
                            bundle.putString("productName",productName);
                        }
                        RxActivityTool.skipActivity(ProjectMessageListActivity.this, ProjectClockActivity.class,
                                bundle);
                    }else if (messageType.equals("3")){
                        // Type 3 opens no screen; it posts a MessageEvent of type 7 on the default
                        // EventBus for a subscriber to handle.
                        MessageEvent messageEvent = new MessageEvent();
                        messageEvent.setType(7);
                        EventBus.getDefault().post(messageEvent);
                    }else if (messageType.equals("7")){
                        // Type 7 opens the individual signing certification screen.
                        RxActivityTool.skipActivity(ProjectMessageListActivity.this,
                                IndividualSigningCertificationActivity.class);
                    }else {
                        // Any other type only shows a toast saying the message cannot be clicked.
                        RxToast.showToast("此消息不可点击");
                    }
                }
            });
        }else {
            rlNoData.setVisibility(View.VISIBLE);
            rvMessageList.setVisibility(View.GONE);
        }
    }

    //消息已读
    private void getMessageIsRead(String messageId,int position) {
        // Marks a single message read on the server by sending its id under the parameter ids.
        HttpParams params = new HttpParams();
        params.put("ids", messageId);
        Log.e("TAG","params=消息已读==="+params);
        //消息已读
        OkGoUtils.normalRequest("https://app.housekeeper-api.example/api/wygj/medicalHousekeeper/messageIsRead", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    Gson gson = new Gson();
                    MessageIsReadBean messageIsReadBean = gson.fromJson(response.body(),MessageIsReadBean.class);
                    // On success, only the local row at position is changed to isRead "1" and the
                    // adapter redrawn; the page is not reloaded.
                    if (messageIsReadBean.getCode().equals("0")){
                        messageList.get(position).setIsRead("1");
                        projectMessageListAdapter.notifyDataSetChanged();
                    }else {
                        RxToast.showToast(messageIsReadBean.getMsg());
                    }
                } catch (Exception e) {
                    // Parse failures are only logged, and the row keeps its unread state.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                RxToast.showToast(getString(R.string.scoket_error));
            }

            @Override
            public void onUploadProgress(Progress progress) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定ButterKnife
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_back, R.id.tv_all_read})
    public void onViewClicked(View view) {
        // One handler serves both bound click targets: back closes the screen, and the all-read
        // text starts the bulk request.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_all_read://全部已读
                getMessageIsAllRead();
                break;
        }
    }

    //全部已读
    private void getMessageIsAllRead() {
        HttpParams params = new HttpParams();
        String userId = RxSPTool.getString(this,"user_id");
        // Only the stored user id is sent; the server chooses which messages to mark read.
        params.put("userId",userId);
        Log.e("TAG","params=消息已读==="+params);
        //全部已读
        OkGoUtils.normalRequest("https://app.housekeeper-api.example/api/wygj/medicalHousekeeper/messageIsAllRead", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    Gson gson = new Gson();
                    MessageIsAllReadBean messageIsReadBean = gson.fromJson(response.body(),MessageIsAllReadBean.class);
                    // On success the list is reloaded from page 1, so the rows show the server's
                    // new read states.
                    if (messageIsReadBean.getCode().equals("0")){
                        //获取消息列表
                        pageNum = 1;
                        getProjectMessageList();
                    }else {
                        RxToast.showToast(messageIsReadBean.getMsg());
                    }
                } catch (Exception e) {
                    // Parse failures are only logged, with no toast and no reload.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                RxToast.showToast(getString(R.string.scoket_error));
            }

            @Override
            public void onUploadProgress(Progress progress) {

            }
        });
    }
}
