/*
 * Shows one page-by-page list of project task records filtered by execution status, fetched from a
 * remote endpoint and drawn as a timeline in a RecyclerView inside a pull-to-refresh layout.
 * initView splits the comma-joined string given to getInitIndex into the status code and the
 * project details. Refresh, load-more, visibility and EventBus date events then all pass through
 * selectStatusList into getProjectExecutionList. The request callback uses pageNum to decide
 * whether to replace or append to taskList and which refresh indicator to close, so pageNum must
 * be set before each request. Views are bound and EventBus registered in onCreateView, and both
 * are released in onDestroyView.
 */
package com.example.doctorhousekeeper.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.adapter.ProjectExecutionTimeAdapter;
import com.example.doctorhousekeeper.base.BaseLanJiaZaiFragment;
import com.example.doctorhousekeeper.bean.MessageEvent;
import com.example.doctorhousekeeper.bean.ProjectExecutionListBean;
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
import com.tamsiree.rxkit.RxSPTool;
import com.tamsiree.rxkit.view.RxToast;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 项目 -状态
 */
public class ProjectStatusFragment extends BaseLanJiaZaiFragment {

    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_message)
    TextView tvNoMessage;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.rv_clock_list)
    RecyclerView rvClockList;
    @BindView(R.id.srl_load_more)
    SmartRefreshLayout srlLoadMore;
    Unbinder unbinder;
    /**
     * Current page, starting at 1; reset to 1 on refresh, visibility and date changes, raised for
     * load-more, and read by the response callback to choose between replacing and appending.
     */
    private int pageNum = 1;
    /**
     * indexId is the status code sent as taskExeStatus; indexIdJoint is the raw argument string it
     * is split from.
     */
    private String indexId,indexIdJoint;
    private int pageSize = 10;
    /**
     * The filter dates are set only by EventBus events in setDate, so they are null in the request
     * until such an event arrives.
     */
    private String startTime;
    private String endTime;
    private String projectId;
    private String projectNameType;
    private String projectStartTime;
    private String projectEndTime;
    private String productId;
    /**
     * Records gathered across pages; replaced on page 1, appended to on later pages, and handed to
     * the adapter as its data.
     */
    private List<ProjectExecutionListBean.DataBean.TaskListBean.RecordsBean> taskList;
    private ProjectExecutionTimeAdapter projectExecutionTimeAdapter;

    public ProjectStatusFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the whole string under "indexId"; initView expects
     * status,projectId,nameType,startTime,endTime,productId, so for example "2,15,A,s,e,0" gives
     * status "2", project "15" and, because "0" becomes empty, an empty productId.
     */
    public static Fragment getInitIndex(String index){
        ProjectStatusFragment ProjectStatusFragment = new ProjectStatusFragment();
        Bundle bundle = new Bundle();
        bundle.putString("indexId",index);
        ProjectStatusFragment.setArguments(bundle);
        return ProjectStatusFragment;
    }


    @Override
    public void initView(View view) {
        indexIdJoint = getArguments().getString("indexId");
        // Without a comma none of the fields are set, so indexId stays null and selectStatusList
        // sends no request; with a comma, at least six parts are needed or the indexing throws.
        if(indexIdJoint.contains(",")){
            String[] split = indexIdJoint.split(",");
            indexId = split[0];
            projectId = split[1];
            projectNameType = split[2];
            projectStartTime = split[3];
            projectEndTime =   split[4];
            productId =   split[5];
            // A product id of "0" is sent as an empty productId parameter.
            if(productId.equals("0")){
                productId = "";
            }
        }
        //时间线adapter
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rvClockList.setLayoutManager(linearLayoutManager);
        //       下拉刷新
        srlLoadMore.setRefreshHeader(new MyHeader(getContext()));
        //        上啦加载
        srlLoadMore.setRefreshFooter(new MyFooter(getContext()));
        //       不允许越拉越快
        srlLoadMore.setEnableAutoLoadMore(false);
        //       是否开启内容不满一页时
        srlLoadMore.setEnableLoadMoreWhenContentNotFull(false);

        //        刷新
        srlLoadMore.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the callback replace the list and close the refresh
                // header rather than the footer.
                pageNum = 1;
                selectStatusList();
                //刷新筛选条件，需要刷新主页
                MessageEvent messageEvent = new MessageEvent();
                // Tells other subscribers that a refresh happened, with projectId as content;
                // setDate in this fragment does not handle this type.
                messageEvent.setType(666665);
                messageEvent.setContent(projectId);
                EventBus.getDefault().post(messageEvent);
              }
        });


        srlLoadMore.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; onError lowers it again so a failed page
                // is asked for on the next pull.
                pageNum++;
                selectStatusList();
            }
        });

    }

    @Override
    public void onFragmentFirst() {
        //第一步加载
        selectStatusList();

    }

    @Override
    public void onFragmentVisible() {
        // Each time the fragment becomes visible it reloads from the first page, dropping any
        // appended pages.
        pageNum = 1;
        selectStatusList();
    }

    private void selectStatusList() {
        // Statuses "0" to "3" all make the same request, with the status itself sent as
        // taskExeStatus; any other value, including null, does nothing.
        if("0".equals(indexId)){
           getProjectExecutionList();
        }else  if("1".equals(indexId)){
           getProjectExecutionList();
        }else if("2".equals(indexId)){
           getProjectExecutionList();
        }else if("3".equals(indexId)){
            getProjectExecutionList();
        }
    }

    /**
     * Runs on the main thread because it reloads views; type 666666 supplies the start date and
     * 666667 the end date, and each restarts at page 1 while keeping the other bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setDate(MessageEvent event) {
        if (666666 == event.getType()) {
            startTime = (String) event.getContent();
            pageNum = 1;
            selectStatusList();
        } else if (666667 == event.getType()) {
            endTime = (String) event.getContent();
            pageNum = 1;
            selectStatusList();
        }
    }

    @Override
    public void initData() {
    }

    //项目执行列表接口
    private void getProjectExecutionList() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("endDate", endTime);
        httpParams.put("pageNum", pageNum);
        httpParams.put("pageSize", pageSize);
        httpParams.put("productId", productId);
        httpParams.put("projectId", projectId);
        httpParams.put("startDate",startTime);
        httpParams.put("taskExeStatus",indexId);
        // The user id is read from shared preferences under "user_id" on every request.
        httpParams.put("userId", RxSPTool.getString(getContext(), "user_id"));
        Log.e("TAG", "params项目状态参数====" + httpParams);
        OkGoUtils.normalRequest("https://app.example/api/wygj/medicalHousekeeper/projectExecutionList", httpParams, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                //进行数据封装
                try {
                    ProjectExecutionListBean projectExecutionListBean =
                            new Gson().fromJson(response.body(), ProjectExecutionListBean.class);
                    // Only code "0" counts as success; any other code shows the server message and
                    // closes both indicators.
                    if (projectExecutionListBean.getCode().equals("0")) {
                        // Example: after pages 1 and 2 of 10 records each, pageNum 3 appends up to
                        // 10 more to the same taskList, so up to 30 are shown.
                        if(pageNum > 1){
                            //加载更多
                            List<ProjectExecutionListBean.DataBean.TaskListBean.RecordsBean> records =
                                    projectExecutionListBean.getData().getTaskList().getRecords();
                            taskList.addAll(records);
                            setTaskClockList(taskList);
                            //加载完成
                            srlLoadMore.finishLoadMore(500, true, false);
                        }else{
                            //第一次进来
                            taskList = projectExecutionListBean.getData().getTaskList().getRecords();
                            setTaskClockList(taskList);
                            srlLoadMore.finishRefresh(500, true);
                        }
                    } else {
                        RxToast.showToast(projectExecutionListBean.getMsg());
                        srlLoadMore.finishLoadMore(500, true, false);
                        srlLoadMore.finishRefresh();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                RxToast.showToast(R.string.scoket_error);
                // Example: a failed page 3 drops pageNum back to 2, so the next load-more asks for
                // page 3 again; a failed first page only closes the refresh header.
                if (pageNum > 1) {
                    pageNum--;
                    srlLoadMore.finishLoadMore(false);
                } else {
                    srlLoadMore.finishRefresh(false);
                }
            }

            @Override
            public void onUploadProgress(Progress progress) {

            }

        });
    }

    /**
     * 日历列表时间线
     */
    private void setTaskClockList(List<ProjectExecutionListBean.DataBean.TaskListBean.RecordsBean> dateList) {
        // A null or empty list hides the RecyclerView and shows the no-data panel instead.
        if(dateList != null && dateList.size()>0){
            rlNoData.setVisibility(View.GONE);
            rvClockList.setVisibility(View.VISIBLE);
            // The adapter is reused only while it is still the one attached; otherwise a new one
            // is built with the current project details and attached.
            if(projectExecutionTimeAdapter != null && rvClockList.getAdapter() == projectExecutionTimeAdapter){
                projectExecutionTimeAdapter.setNewData(dateList);
            }else {
                projectExecutionTimeAdapter = new ProjectExecutionTimeAdapter(getActivity(), dateList,projectId,projectNameType,projectStartTime,projectEndTime);
                rvClockList.setAdapter(projectExecutionTimeAdapter);
            }
            // Forces a full redraw after either branch, including when the same list instance was
            // grown in place by addAll.
            projectExecutionTimeAdapter.notifyDataSetChanged();
        }else{
            rlNoData.setVisibility(View.VISIBLE);
            rvClockList.setVisibility(View.GONE);
        }

    }

    @Override
    public int setContentViewID() {
        return R.layout.fragment_status;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding has to use the root returned by the base call so the @BindView fields point into
        // this view tree.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife 的注入
        unbinder = ButterKnife.bind(this, rootView);
        // Registering here and unregistering before unbind ties the date events to the view's
        // lifetime, so setDate does not run against unbound views.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 解绑代码应该重写onDestroyView方法中
        // ButterKnife 解绑方法
        EventBus.getDefault().unregister(this);
        // Nulls the bound view fields; a second call throws, as the binding class shows.
        unbinder.unbind();
    }
}
