/*
 * Shows a paged, pull-to-refresh list of projects for one execution-status tab, and sends a tapped
 * item through a real-name check before opening its details screen. initView splits the argument
 * string from getInitIndex into the tab key, status, project type and type. Those values, the
 * start and end dates and pageNum are the filter state that every list request reads. Refresh,
 * load more, onFragmentFirst, onFragmentVisible and EventBus filter events all go through
 * selectStatusList to getCanUndertakeProjectList. Its reply replaces or extends recordsList, and
 * setRecordList puts that list into the adapter or shows the empty view.
 */
package com.example.doctorhousekeeper.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.activity.ElectronicSigningActivity;
import com.example.doctorhousekeeper.activity.IndividualSigningCertificationActivity;
import com.example.doctorhousekeeper.activity.WebViewDocxActivity;
import com.example.doctorhousekeeper.activity.ProjectClockActivity;
import com.example.doctorhousekeeper.activity.ProjectDetailsActivity;
import com.example.doctorhousekeeper.adapter.CanUndertakeProjectListAdapter;
import com.example.doctorhousekeeper.base.BaseLanJiaZaiFragment;
import com.example.doctorhousekeeper.bean.CanUndertakeProjectListBean;
import com.example.doctorhousekeeper.bean.IsRealNameBean;
import com.example.doctorhousekeeper.bean.JointContractListBean;
import com.example.doctorhousekeeper.bean.MessageEvent;
import com.example.doctorhousekeeper.bean.VerificationUserSignContractJointBean;
import com.example.doctorhousekeeper.listener.onNormalRequestListener;
import com.example.doctorhousekeeper.utils.DialogUtils;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 执行状况
 */
public class ProjectExecutionStatusFragment extends BaseLanJiaZaiFragment {
    /**
     * Empty-state view; setRecordList shows it in place of the list when the current records are
     * null or empty.
     */
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.rv_project_list)
    RecyclerView rvProjectList;
    @BindView(R.id.tl_refresh)
    SmartRefreshLayout tlRefresh;
    /**
     * Returned by ButterKnife.bind in onCreateView; unbinding it in onDestroyView sets the three
     * view fields back to null.
     */
    Unbinder unbinder;

    /**
     * Project type filter sent with every list request. It comes from the argument string, where
     * the literal "null" becomes "0", and a filter event can replace it. A reply is ignored if its
     * type no longer matches this field.
     */
    private String projectType;
    /**
     * Date filters start as null and are set one at a time by filter events; the clearing event
     * sets both to empty strings.
     */
    private String startTime;
    private String endTime;
    private CanUndertakeProjectListAdapter canUndertakeProjectListAdapter;
    /**
     * 1-based page index. Refresh, becoming visible and every handled filter event reset it to 1,
     * and load more raises it. onError lowers it again when a later page fails.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Rows being shown. A page-1 reply replaces this reference with its records, and later pages
     * append to it before it is handed to setRecordList again.
     */
    private List<CanUndertakeProjectListBean.DataBean.DataListBean.RecordsBean> recordsList;
    /**
     * Raw argument joined with hyphens: tab key, project status, project type, type. For example
     * "1-2-null-0" gives indexId "1", projectStatusId "2", projectType "0" and type "0".
     */
    private String indexIdJoint;
    private String projectStatusId;
    private String type;
    private String indexId;
    /**
     * Used only by the clock-screen branches of getVerificationUserSignContractJoint; the other
     * navigations build a local bundle.
     */
    private Bundle bundle;

    @Override
    public int setContentViewID() {
        return R.layout.fragment_execution_status;
    }

    /**
     * Parses the arguments and sets up the list and refresh layout; no request is sent here, only
     * from the lifecycle hooks, listeners and events.
     */
    @Override
    public void initView(View view) {
        setStatusBar();
        indexIdJoint = getArguments().getString("indexId");
        // Without a hyphen none of the four fields is set, indexId stays null and selectStatusList
        // sends nothing. With a hyphen the string needs at least four parts, or the array indexing
        // throws ArrayIndexOutOfBoundsException.
        if (indexIdJoint.contains("-")) {
            String[] splitName = indexIdJoint.split("-");
            indexId = splitName[0];
            projectStatusId = splitName[1];
            projectType = splitName[2];
            type = splitName[3];
            // The literal text "null" in the type slot is mapped to type "0".
            if (projectType.equals("null")) {
                projectType = "0";
            }
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvProjectList.setLayoutManager(layoutManager);
        tlRefresh.setRefreshHeader(new MyHeader(getContext()));
        tlRefresh.setRefreshFooter(new MyFooter(getContext()));
        // Load more starts only on an explicit pull-up, and not when the rows do not fill the
        // screen.
        tlRefresh.setEnableAutoLoadMore(false);
        tlRefresh.setEnableLoadMoreWhenContentNotFull(false);
        tlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always asks for page 1, so the reply replaces the rows instead of
                // being appended.
                pageNum = 1;
                selectStatusList(projectType);
                // The request is asynchronous, so the header is closed at once; the reply later
                // calls finishRefresh(500, true) as well.
                refreshLayout.finishRefresh();
            }
        });
        tlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Waits 2000 ms before raising the page and requesting it; finishLoadMore runs
                // right after sending, not when the reply arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNum++;
                        selectStatusList(projectType);
                        refreshLayout.finishLoadMore();
                    }
                }, 2000);
            }
        });
    }

    @Override
    public void onFragmentFirst() {
        // First display loads with whatever filters initView parsed.
        selectStatusList(projectType);
    }

    @Override
    public void onFragmentVisible() {
        // Coming back to the tab reloads from page 1 with the current filters.
        pageNum = 1;
        selectStatusList(projectType);
    }

    @Override
    public void initData() {

    }

    /**
     * Stores the hyphen-joined key under "indexId", which is where initView reads it.
     */
    public static Fragment getInitIndex(String indexId) {
        ProjectExecutionStatusFragment fragment = new ProjectExecutionStatusFragment();
        Bundle bundle = new Bundle();
        bundle.putString("indexId", indexId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setStatusType(MessageEvent messageEvent) {
        // Each handled event type first resets to page 1, so the filtered result replaces the
        // list. Events of any other type change nothing and send no request.
        if (messageEvent.getType() == 666668 || messageEvent.getType() == 666661 || messageEvent.getType() == 666662 || messageEvent.getType() == 7) pageNum = 1;
        if (messageEvent.getType() == 666668) {
            // The event content is cast to String; any other payload type throws
            // ClassCastException on the main thread.
            projectType = (String) messageEvent.getContent();
            selectStatusList(projectType);
        } else if (messageEvent.getType() == 666661) {
            startTime = (String) messageEvent.getContent();
            selectStatusList(projectType);
        } else if (messageEvent.getType() == 666662) {
            endTime = (String) messageEvent.getContent();
            selectStatusList(projectType);
        } else if (messageEvent.getType() == 7) {
            // Clears both date filters before reloading with the type filter kept.
            startTime = "";
            endTime = "";
            selectStatusList(projectType);
        }
    }

    /**
     * The keys "0" to "3" all send the same request; any other key, null included, sends nothing.
     */
    private void selectStatusList(String projectType) {
        if ("0".equals(indexId)) {
            getCanUndertakeProjectList(projectType);
        } else if ("1".equals(indexId)) {
            getCanUndertakeProjectList(projectType);
        } else if ("2".equals(indexId)) {
            getCanUndertakeProjectList(projectType);
        } else if ("3".equals(indexId)) {
            getCanUndertakeProjectList(projectType);
        }
    }

    /**
     * 获取项目执行列表
     */
    private void getCanUndertakeProjectList(String projectType) {
        // Builds the request from the fragment's filter fields and the parameter type, then posts
        // it. The success branch reads pageNum when the reply arrives, not when it was sent.
        HttpParams params = new HttpParams();
        params.put("endDate", endTime);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("projectStatus", projectStatusId);
        params.put("projectType", projectType);
        params.put("startDate", startTime);
        params.put("type", type);
        // User id comes from shared preferences under the key "user_id".
        params.put("userId", RxSPTool.getString(getContext(), "user_id"));
        Log.e("TAG", "params----获取项目列表-------" + params);
        OkGoUtils.normalRequest("https://app.example/api/wygj/medicalHousekeeper/getCanUndertakeProjectList", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    CanUndertakeProjectListBean canUndertakeProjectListBean = new Gson().fromJson(response.body(), CanUndertakeProjectListBean.class);
                    // a reply for a type picked before the current one (a reload still on its way) is stale
                    if (!TextUtils.equals(projectType, ProjectExecutionStatusFragment.this.projectType)) return;
                    // The server signals success with code "0". Any other code shows its msg and
                    // closes both the load-more footer and the refresh header.
                    if (canUndertakeProjectListBean.getCode().equals("0")) {
                        // A later page appends its records to the rows already shown.
                        // finishLoadMore(500, true, false) closes the footer after 500 ms as a
                        // success, without marking the end of the data.
                        if (pageNum > 1) {
                            List<CanUndertakeProjectListBean.DataBean.DataListBean.RecordsBean> records = canUndertakeProjectListBean.getData().getDataList().getRecords();
                            recordsList.addAll(records);
                            setRecordList(recordsList);
                            tlRefresh.finishLoadMore(500, true, false);
                        } else {
                            // Page 1 replaces the reference outright, so rows from an earlier
                            // filter or page disappear.
                            recordsList = canUndertakeProjectListBean.getData().getDataList().getRecords();
                            setRecordList(recordsList);
                            tlRefresh.finishRefresh(500, true);
                        }
                    } else {
                        RxToast.showToast(canUndertakeProjectListBean.getMsg());
                        tlRefresh.finishLoadMore(500, true, false);
                        tlRefresh.finishRefresh();
                    }

                } catch (Exception e) {
                    // A parse failure or a null anywhere in the data chain is only logged; the
                    // list and indicators are left unchanged.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                RxToast.showToast(R.string.scoket_error);
                // A failed later page moves the index back. For example, if page 3 fails, pageNum
                // returns to 2 and the next pull-up asks for page 3 again.
                if (pageNum > 1) {
                    pageNum--;
                    tlRefresh.finishLoadMore(false);
                } else {
                    tlRefresh.finishRefresh(false);
                }
            }

            @Override
            public void onUploadProgress(Progress progress) {

            }
        });

    }

    /**
     * Shows the rows, or the empty view when records is null or empty. The adapter is created on
     * the first non-empty call and given new data on later calls.
     */
    private void setRecordList(List<CanUndertakeProjectListBean.DataBean.DataListBean.RecordsBean> records) {
        if (records != null && records.size() > 0) {
            rvProjectList.setVisibility(View.VISIBLE);
            llTwo.setVisibility(View.GONE);
            if (canUndertakeProjectListAdapter != null) {
                canUndertakeProjectListAdapter.setNewData(records);
            } else {
                canUndertakeProjectListAdapter = new CanUndertakeProjectListAdapter(getContext(), records);
                rvProjectList.setAdapter(canUndertakeProjectListAdapter);
            }
            canUndertakeProjectListAdapter.notifyDataSetChanged();
            // The listener is set again on each call and captures this call's records, indexed by
            // the tapped position.
            canUndertakeProjectListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Reads the fields the authentication check and the details screen need.
                    String projectStartTime = records.get(position).getProjectStartTime();
                    String projectEndTime = records.get(position).getProjectEndTime();
                    String projectId = records.get(position).getProjectId();
                    String jointId = records.get(position).getJointId();
                    records.get(position).getProjectStatus();

                    // Both project dates must be non-empty; otherwise a toast is shown and no
                    // request is sent.
                    if (TextUtils.isEmpty(projectStartTime)) {
                        RxToast.showToast("项目开始时间为空");
                        return;
                    }
                    if (TextUtils.isEmpty(projectEndTime)) {
                        RxToast.showToast("项目结束时间为空");
                        return;
                    }
                    getVerifyUserRealName(projectId,jointId,projectStartTime,projectEndTime);
                }
            });
        } else {
            rvProjectList.setVisibility(View.GONE);
            llTwo.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 验证账号是否认证
     */
    private void getVerifyUserRealName(String projectId, String jointId, String projectStartTime, String projectEndTime) {
        // Asks the server for the user's real-name state on this project and branches on its code.
        // "0" and "3" open ProjectDetailsActivity with the item's ids and dates and that code
        // under "code". "1" and "2" show the reminder dialog, and any other code does nothing.
        HttpParams params = new HttpParams();
        params.put("projectId", projectId);
        params.put("userId", RxSPTool.getString(getActivity(), "user_id"));
        Log.e("TAG", "params=====是否进行认证===" + params);
        OkGoUtils.progressRequest("https://app.example/api/wygj/verifyUserRealNameAuthentication", getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    IsRealNameBean isRealNameBean = new Gson().fromJson(response.body(), IsRealNameBean.class);
                    // A code missing from the reply throws NullPointerException here; the catch
                    // below only logs it.
                    if (isRealNameBean.getCode().equals("0")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("projectId", projectId);
                        bundle.putString("jointId", jointId);
                        bundle.putString("projectStartTime", projectStartTime);
                        bundle.putString("projectEndTime", projectEndTime);
                        bundle.putInt("code", 0);
                        RxActivityTool.skipActivity(getActivity(), ProjectDetailsActivity.class, bundle);
                    } else if (isRealNameBean.getCode().equals("1")) {
                        String msg = isRealNameBean.getMsg();
                        isSelfRealName(msg, 1);
                    } else if (isRealNameBean.getCode().equals("3")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("projectId", projectId);
                        bundle.putString("jointId", jointId);
                        bundle.putString("projectStartTime", projectStartTime);
                        bundle.putString("projectEndTime", projectEndTime);
                        bundle.putInt("code", 3);
                        RxActivityTool.skipActivity(getActivity(), ProjectDetailsActivity.class, bundle);
                    } else if (isRealNameBean.getCode().equals("2")) {
                        String msg = isRealNameBean.getMsg();
                        isSelfRealName(msg, 2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                RxToast.showToast(R.string.scoket_error);
            }

            @Override
            public void onUploadProgress(Progress progress) {

            }
        });
    }

    /**
     * 个人或企业认证提示
     */
    private void isSelfRealName(String msg, final int code) {
        // Reminder dialog with "取消" and "去认证" labels and the server message. The click listener
        // opens ElectronicSigningActivity for code 1 and IndividualSigningCertificationActivity
        // for code 2, and nothing for other codes.
        DialogUtils.remindDialog(getContext(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (code == 1) {
                    RxActivityTool.skipActivity(getActivity(), ElectronicSigningActivity.class);
                } else if (code == 2) {
                    RxActivityTool.skipActivity(getActivity(), IndividualSigningCertificationActivity.class);
                }
            }
        }, "取消", "去认证", msg);
    }


    /**
     * 验证用户是否有签约
     */
    private void getVerificationUserSignContractJoint(String projectId, String jointId) {
        // Asks whether the user has signed for this project. Codes "0" to "4" each toast the
        // server msg. "1" goes on to fetch the contract, and "2" and "3" open ProjectClockActivity
        // with the projectId.
        HttpParams params = new HttpParams();
        params.put("projectId", projectId);
        params.put("userId", "123");
        OkGoUtils.progressRequest("https://app.example/api/wygj/medicalHousekeeper/verificationUserSignContractJoint", getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    VerificationUserSignContractJointBean verificationUserSignContractJointBean = new Gson().fromJson(response.body(), VerificationUserSignContractJointBean.class);
                    // Codes outside "0" to "4" show nothing.
                    if (verificationUserSignContractJointBean.getCode().equals("0")) {
                        RxToast.showToast(verificationUserSignContractJointBean.getMsg());
                    } else if (verificationUserSignContractJointBean.getCode().equals("1")) {
                        RxToast.showToast(verificationUserSignContractJointBean.getMsg());
                        //合同
                        getJointContractList(jointId);
                    } else if (verificationUserSignContractJointBean.getCode().equals("2")) {
                        RxToast.showToast(verificationUserSignContractJointBean.getMsg());
                        bundle = new Bundle();
                        bundle.putString("projectId", projectId);
                        RxActivityTool.skipActivity(getContext(), ProjectClockActivity.class, bundle);
                    } else if (verificationUserSignContractJointBean.getCode().equals("3")) {
                        RxToast.showToast(verificationUserSignContractJointBean.getMsg());
                        bundle = new Bundle();
                        bundle.putString("projectId", projectId);
                        RxActivityTool.skipActivity(getContext(), ProjectClockActivity.class, bundle);
                    } else if (verificationUserSignContractJointBean.getCode().equals("4")) {
                        RxToast.showToast(verificationUserSignContractJointBean.getMsg());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                RxToast.showToast(R.string.scoket_error);
            }

            @Override
            public void onUploadProgress(Progress progress) {

            }
        });
    }


    /**
     * 查询自由职业者签约合同
     *
     * @param jointId
     */
    private void getJointContractList(String jointId) {
        // Fetches the signing contract for this joint. With code "0" it opens WebViewDocxActivity,
        // and any other code toasts the server msg.
        HttpParams params = new HttpParams();
        params.put("jointId", jointId);
        params.put("userId", RxSPTool.getString(getContext(), "user_id"));
        OkGoUtils.progressRequest("https://app.example/api/wygj/medicalHousekeeper/getJointContractList", getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JointContractListBean jointContractListBean = new Gson().fromJson(response.body(), JointContractListBean.class);
                    if (jointContractListBean.getCode().equals("0")) {
                        //合同地址
                        String contractUrl = (String) jointContractListBean.getData().getContractUrl();
                        //项目服务协议
                        String projectAgreement = jointContractListBean.getData().getProjectAgreement();
                        //劳务合同Url
                        String projectContract = jointContractListBean.getData().getProjectContract();
                        //签约合同Id
                        String contractId = jointContractListBean.getData().getContractId();
                        //签约合同类型
                        String relationType = jointContractListBean.getData().getRelationType();

                        // With no contract URL, the viewer gets the labour-contract and
                        // service-agreement fields instead. Either way it receives contractId,
                        // relationType and jointId.
                        if (TextUtils.isEmpty(contractUrl)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("projectContract", projectContract);
                            bundle.putString("projectAgreement", projectAgreement);
                            bundle.putString("contractId", contractId);
                            bundle.putString("relationType", relationType);
                            bundle.putString("jointId", jointId);
                            RxActivityTool.skipActivity(getContext(), WebViewDocxActivity.class, bundle);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("contractUrl", contractUrl);
                            bundle.putString("contractId", contractId);
                            bundle.putString("relationType", relationType);
                            bundle.putString("jointId", jointId);
                            RxActivityTool.skipActivity(getContext(), WebViewDocxActivity.class, bundle);
                        }
                    } else {
                        RxToast.showToast(jointContractListBean.getMsg());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                RxToast.showToast(R.string.scoket_error);
            }

            @Override
            public void onUploadProgress(Progress progress) {

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout; binding afterwards fills the @BindView fields from
        // that view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Registers for MessageEvent filter events only while the view exists, so setStatusType is
        // never delivered to a fragment without views.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before unbinding stops events from arriving after the view fields are
        // cleared.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
}
