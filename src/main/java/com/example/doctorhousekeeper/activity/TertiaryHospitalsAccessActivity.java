/*
 * Shows one project's task execution records for the logged-in user as a paged, pull-to-refresh
 * list, and opens the details screen to add a task. initView reads the project extras and sets up
 * the refresh layout. initData then calls getProjectExecutionList for page 1. Later pull-down
 * refreshes reset pageNum to 1, and pull-up loads increment it. The success callback replaces or
 * appends to recordsList depending on pageNum, and finishLoadFailed rolls pageNum back when a page
 * fails. A separate chain fetches the user's signing department, requests the project's tasks for
 * it, and lists them with HospitalListAdapter, whose item clicks open the details screen for an
 * existing task.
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
import com.example.doctorhousekeeper.adapter.HospitalListAdapter;
import com.example.doctorhousekeeper.adapter.TertiaryAccessAdapter;
import com.example.doctorhousekeeper.base.BaseActivity;
import com.example.doctorhousekeeper.bean.ProfessionalBackgroudBean;
import com.example.doctorhousekeeper.bean.ProjectExecutionListBean;
import com.example.doctorhousekeeper.bean.ProjectTaskListBean;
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

/**
 * description: 项目任务列表
 */
public class TertiaryHospitalsAccessActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate. rlTips is the empty-state panel that setTaskList and
     * setProjectTaskList show in place of rvList when there is nothing to list.
     */
    @BindView(R.id.rl_tips)
    RelativeLayout rlTips;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.rl_type_list)
    RelativeLayout rlTypeList;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_load_more)
    SmartRefreshLayout srlLoadMore;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    /**
     * Read from the intent in initView; sent with every request and passed on to
     * AccessTaskExecutionDetailsActivity.
     */
    private String projectId;
    private String projectIdentification;
    /**
     * One-based page index shared by the refresh and load-more paths; its value when a response
     * arrives decides whether that response replaces or extends recordsList.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private String projectTitle;
    /**
     * Accumulates records across pages: page 1 replaces the reference, and later pages append to
     * it.
     */
    private List<ProjectExecutionListBean.DataBean.TaskListBean.RecordsBean> recordsList;
    /**
     * Sent as endDate and startDate in each execution-list request.
     */
    private String endTime;
    private String startTime;
    private String taskSubmitType;
    /**
     * Set from the project tasks response in getHospitalList.
     */
    private String projectType;
    private HospitalListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the @BindView fields and the @OnClick handler below to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * Back closes the screen; the add image opens the details screen with addProject set to true
     * and only the projectId, which is unlike a list-item click that passes an existing task id.
     */
    @OnClick({R.id.rl_back, R.id.iv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.iv_add:
                Bundle bundle = new Bundle();
                bundle.putString("projectId", projectId);
                bundle.putBoolean("addProject", true);
                RxActivityTool.skipActivity(this, AccessTaskExecutionDetailsActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    public int setContentViewID() {
        return R.layout.activity_tertiary_hospitals_access;
    }

    @Override
    public void initView() {
        setStatusBar();
        // A vertical, non-reversed list.
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvList.setLayoutManager(manager);
        projectId = getIntent().getStringExtra("projectId");
        // projectIdentification is read only by getHospitalList, where an empty or missing value
        // becomes project type 0.
        projectIdentification = getIntent().getStringExtra("projectIdentification");
        projectTitle = getIntent().getStringExtra("projectTitle");
        tvTitle.setText(projectTitle);
        srlLoadMore.setRefreshHeader(new MyHeader(this));
        srlLoadMore.setRefreshFooter(new MyFooter(this));
        // With auto load-more off and no load-more while the content is shorter than the screen,
        // the next page is fetched only by an explicit pull-up on a list that already fills the
        // view.
        srlLoadMore.setEnableAutoLoadMore(false);
        srlLoadMore.setEnableLoadMoreWhenContentNotFull(false);
        srlLoadMore.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets to the first page so the response replaces the list instead of appending
                // to it.
                pageNum = 1;
                getProjectExecutionList();
            }
        });
        srlLoadMore.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request; if the request fails, finishLoadFailed undoes this
                // so the same page is retried next time.
                pageNum++;
                getProjectExecutionList();
            }
        });

    }

    @Override
    public void initData() {
        // First load; pageNum is still 1 here, so this takes the replace-and-finish-refresh path.
        getProjectExecutionList();
    }


    /**
     * Requests one page of pageSize records. For example, pageNum 3 with pageSize 10 asks for
     * records 21 to 30. The page number at callback time selects the append or replace branch.
     */
    private void getProjectExecutionList() {
        HttpParams params = new HttpParams();
        params.put("endDate", endTime);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("projectId", projectId);
        params.put("startDate", startTime);
        params.put("taskExeStatus", "");
        // The user id comes from shared preferences under the key user_id.
        params.put("userId", RxSPTool.getString(this, "user_id"));
        Log.e("TAG", "params==5555555555==" + params);
        OkGoUtils.normalRequest("https://app.housekeeper.example/api/wygj/medicalHousekeeper/projectExecutionList", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    ProjectExecutionListBean bean = new Gson().fromJson(response.body(), ProjectExecutionListBean.class);
                    // Code "0" means success. A missing code or data field throws inside this try
                    // block and is handled as a failure in the catch.
                    if (bean.getCode().equals("0")) {
                        if (pageNum > 1) {
                            List<ProjectExecutionListBean.DataBean.TaskListBean.RecordsBean> records = bean.getData().getTaskList().getRecords();
                            // Later pages are appended, and the whole accumulated list is shown
                            // again, so the adapter always covers pages 1 through pageNum.
                            recordsList.addAll(records);
                            setTaskList(recordsList);
                            // Ends the footer after 500 ms as a success without marking the data
                            // as exhausted, so pull-up stays available even after a short last
                            // page.
                            srlLoadMore.finishLoadMore(500, true, false);
                        } else {
                            // Page 1 replaces the list reference, discarding any pages loaded
                            // earlier.
                            recordsList = bean.getData().getTaskList().getRecords();
                            setTaskList(recordsList);
                            srlLoadMore.finishRefresh(500, true);
                        }
                    } else {
                        RxToast.showToast(bean.getMsg());
                        // On this path the header or footer of the request in flight is finished.
                        finishLoadFailed();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    RxToast.showToast(getString(R.string.scoket_error));
                    finishLoadFailed();
                }
            }

            @Override
            public void onError(Response<String> response) {
                RxToast.showToast(getString(R.string.scoket_error));
                finishLoadFailed();
            }

            @Override
            public void onUploadProgress(Progress progress) {

            }
        });
    }

    /**
     * Ends whichever gesture is in flight as failed. For example, a failed load of page 3 sets
     * pageNum back to 2, so the next pull-up asks for page 3 again; a failed page 1 just ends the
     * refresh.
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
     * Builds a new TertiaryAccessAdapter over the full list on each call instead of updating the
     * existing one. A null or empty list hides the RecyclerView and shows the tips panel.
     */
    private void setTaskList(List<ProjectExecutionListBean.DataBean.TaskListBean.RecordsBean> recordsList) {
        if (recordsList != null && recordsList.size() > 0) {
            rvList.setVisibility(View.VISIBLE);
            rlTips.setVisibility(View.GONE);
            TertiaryAccessAdapter adapter = new TertiaryAccessAdapter(this, recordsList, projectId);
            rvList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            rvList.setVisibility(View.GONE);
            rlTips.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Looks up the user's signing department and passes it to getHospitalList. Failures here only
     * show a toast or print the error; the refresh layout state is not touched.
     */
    private void getProfessionalBackgroundInformation() {
        HttpParams params = new HttpParams();
        params.put("userId", RxSPTool.getString(this, "user_id"));
        OkGoUtils.normalRequest("https://app.housekeeper.example/api/wygj/medicalHousekeeper/getProfessionalBackgroundInformation", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    ProfessionalBackgroudBean bean = new Gson().fromJson(response.body(), ProfessionalBackgroudBean.class);
                    if (bean.getCode().equals("0")) {
                        String signDept = bean.getData().getSignDept();
                        getHospitalList(signDept);
                    } else {
                        RxToast.showToast(bean.getMsg());
                    }
                } catch (Exception e) {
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

    private void getHospitalList(String deptId) {
        HttpParams params = new HttpParams();
        params.put("date", "");
        params.put("projectId", projectId);
        // TextUtils.isEmpty covers both null and an empty extra, and either one sends the number 0
        // as the project type.
        if (TextUtils.isEmpty(projectIdentification)) {
            params.put("projectType", 0);
        } else {
            params.put("projectType", projectIdentification);
        }
        params.put("deptId", deptId);
        params.put("userId", RxSPTool.getString(this, "user_id"));
        OkGoUtils.normalRequest("https://app.housekeeper.example/api/wygj/medicalHousekeeper/projectTasks", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    ProjectTaskListBean projectTaskListBean = new Gson().fromJson(response.body(), ProjectTaskListBean.class);
                    if (projectTaskListBean.getCode().equals("0")) {
                        // Stores the project type the server reports, which may differ from what
                        // was sent.
                        projectType = projectTaskListBean.getData().getProjectType();
                        List<ProjectTaskListBean.DataBean.ProjectTasksVoListBean> projectTasksVoList = projectTaskListBean.getData().getProjectTasksVoList();
                        setProjectTaskList(projectTasksVoList);
                    } else {
                        RxToast.showToast(projectTaskListBean.getMsg());
                    }
                } catch (Exception e) {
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

    /**
     * Shows the project tasks with HospitalListAdapter, which is stored in the adapter field. A
     * null or empty list shows the tips panel instead.
     */
    private void setProjectTaskList(List<ProjectTaskListBean.DataBean.ProjectTasksVoListBean> projectTasksVoList) {
        if (projectTasksVoList != null && projectTasksVoList.size() > 0) {
            rvList.setVisibility(View.VISIBLE);
            rlTips.setVisibility(View.GONE);
            adapter = new HospitalListAdapter(this, projectTasksVoList);
            rvList.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            // Only clicks on child views of an item reach this listener. The position indexes the
            // same list given to the adapter, so that list must not change while it is shown.
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    String taskId = projectTasksVoList.get(position).getTaskId();
                    String taskCustomerName = projectTasksVoList.get(position).getTaskCustomerName();
                    String taskSubmitType = projectTasksVoList.get(position).getTaskSubmitType();
                    Bundle bundle = new Bundle();
                    // isListJump together with accessId set to the task id tells the details
                    // screen it is opening an existing task, unlike the addProject flag sent from
                    // the add button.
                    bundle.putBoolean("isListJump", true);
                    bundle.putString("accessId", taskId);
                    bundle.putString("projectName", taskCustomerName);
                    bundle.putString("projectId", projectId);
                    bundle.putString("taskSubmitType", taskSubmitType);
                    RxActivityTool.skipActivity(TertiaryHospitalsAccessActivity.this, AccessTaskExecutionDetailsActivity.class, bundle);
                }
            });
        } else {
            rvList.setVisibility(View.GONE);
            rlTips.setVisibility(View.VISIBLE);
        }
    }
}
