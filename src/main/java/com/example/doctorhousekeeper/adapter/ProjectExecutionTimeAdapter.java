/*
 * Renders a project's task timeline as one row per date, each holding a nested
 * ProjectTaskStatusAdapter list of that date's tasks, and routes a tap on a task to the matching
 * screen. The route depends on projectNameType, which is fixed for the whole adapter, and on each
 * task's relationType and projectType. Some branches open an activity at once with a Bundle.
 * getWebUrl and getTaskDetails first send a request through OkGoUtils and open WebViewActivity or
 * ClockFunctionActivity only when the response code is "0". relationType "3" passes isModify true
 * (code 1 for getTaskDetails), and any other non-empty relationType passes false (code 0).
 */
package com.example.doctorhousekeeper.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.activity.AccessTaskExecutionDetailsActivity;
import com.example.doctorhousekeeper.activity.AdverseReactionsActivity;
import com.example.doctorhousekeeper.activity.ClockFunctionActivity;
import com.example.doctorhousekeeper.activity.InformationAcquisitionActivity;
import com.example.doctorhousekeeper.activity.WebViewActivity;
import com.example.doctorhousekeeper.bean.ClockTaskDetailsBean;
import com.example.doctorhousekeeper.bean.ProjectExecutionListBean;
import com.example.doctorhousekeeper.bean.ShareQuestionnaireBean;
import com.example.doctorhousekeeper.listener.onNormalRequestListener;
import com.example.doctorhousekeeper.utils.OkGoUtils;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxSPTool;
import com.tamsiree.rxkit.view.RxToast;

import java.util.List;

/**
 * describe ：项目进展
 */
public class ProjectExecutionTimeAdapter extends BaseQuickAdapter<ProjectExecutionListBean.DataBean.TaskListBean.RecordsBean, BaseViewHolder> {
    /**
     * The same list reference is handed to super, so the size check in convert sees the adapter's
     * own data.
     */
    private final List<ProjectExecutionListBean.DataBean.TaskListBean.RecordsBean> taskList;
    private List<ProjectExecutionListBean.DataBean.TaskListBean.RecordsBean.ListBean> list;
    private ProjectTaskStatusAdapter projectTaskStatusAdapter;
    /**
     * Forwarded unchanged into the bundles of AccessTaskExecutionDetailsActivity, the information
     * screens and getWebUrl.
     */
    private final String projectId;
    /**
     * Chooses the navigation branch in the click handler, which calls equals on it, so it must be
     * non-null by the time a task is tapped.
     */
    private final String projectNameType;
    /**
     * The start and end times are forwarded only by getTaskDetails to ClockFunctionActivity.
     */
    private final String projectStartTime;
    private final String projectEndTime;
    /**
     * Shared by two paths: the non-"3" branch for projectNameType "16" and the getWebUrl success
     * callback. The other branches build local Bundles.
     */
    private Bundle bundle;

    /**
     * The context argument is not stored here. convert and both request callbacks use mContext
     * inherited from BaseQuickAdapter.
     */
    public ProjectExecutionTimeAdapter(Context mContext, List<ProjectExecutionListBean.DataBean.TaskListBean.RecordsBean> taskList, String projectId, String projectNameType, String projectStartTime, String projectEndTime) {
        super(R.layout.item_project_time, taskList);
        this.taskList = taskList;
        this.projectId = projectId;
        this.projectNameType = projectNameType;
        this.projectStartTime = projectStartTime;
        this.projectEndTime = projectEndTime;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectExecutionListBean.DataBean.TaskListBean.RecordsBean item) {
        // convert is called only for existing rows, so this size check holds whenever a row is
        // bound.
        if (taskList.size() > 0) {
            helper.setText(R.id.tv_project_time,item.getDate());
            RecyclerView rv_task_list = helper.getView(R.id.rv_task_list);
            // A new layout manager and a new child adapter are created on every bind, so a
            // recycled row never shows the previous date's tasks.
            rv_task_list.setLayoutManager(new LinearLayoutManager(mContext));
            // The field ends up holding only the child adapter of the row bound most recently.
            // Taps are handled by the listener attached to each row's own child adapter.
            projectTaskStatusAdapter = new ProjectTaskStatusAdapter(mContext,item.getList(),projectNameType);
            rv_task_list.setAdapter(projectTaskStatusAdapter);
            projectTaskStatusAdapter.notifyDataSetChanged();
            // The listener captures this row's item, so position is an index into the clicked
            // row's task list, not into the list of dates.
            projectTaskStatusAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Each value is read from the same child entry. For example, a tap on the
                    // second task of a date reads item.getList().get(1).
                    String taskId = item.getList().get(position).getTaskId();
                    String projectType = item.getList().get(position).getProjectType();//项目类型(这个有用，是页面跳转的标识)
                    String taskSubmitType = item.getList().get(position).getTaskSubmitType();
                    String customerName = item.getList().get(position).getCustomerName();//customerName访视任务时是受试者名称
                    String productId = item.getList().get(position).getProductId();//收集研究方案时会用到，收集产品信息是用到
                    String relationType = item.getList().get(position).getRelationType();
                    // A null or empty relationType ignores the tap, which also keeps the
                    // relationType.equals call below from failing on null.
                    if (TextUtils.isEmpty(relationType)){
                        return;
                    }
                    // relationType "3" takes the editable path: isModify true in the bundles, or
                    // code 1 for getTaskDetails. Every other value takes the read-only mirror
                    // branch below.
                    if (relationType.equals("3")) {
                        // Opens the task detail screen directly. The customer name is passed under
                        // the key projectName.
                        if (projectNameType.equals("16")) {//访视任务
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("isListJump",true);
                            bundle.putString("accessId",taskId);
                            bundle.putString("projectName",customerName);
                            bundle.putString("projectId",projectId);
                            bundle.putString("relationType",relationType);
                            bundle.putBoolean("isModify",true);
                            RxActivityTool.skipActivity(mContext, AccessTaskExecutionDetailsActivity.class,bundle);
                        } else {
                            // projectNameType "15" and "38" share the web questionnaire path. A
                            // task whose projectType is "34" falls through, and the tap does
                            // nothing.
                            if (projectNameType.equals("15") || projectNameType.equals("38")) {//中心准入或研究启动
                                //跳转到填写网页
                                if (!"34".equals(projectType)) {
                                    getWebUrl(taskId, projectId);
                                }
                            } else if (projectNameType.equals("17")) {//信息收集
                                // Under projectNameType "17", projectType "28" opens
                                // AdverseReactionsActivity without productId. Any other
                                // projectType opens InformationAcquisitionActivity with productId.
                                if ("28".equals(projectType)){//生物样本
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean("isListJump",true);
                                    bundle.putString("taskId",taskId);
                                    bundle.putString("projectId",projectId);
                                    bundle.putBoolean("isModify",true);
                                    bundle.putString("relationType",relationType);
                                    RxActivityTool.skipActivity(mContext,AdverseReactionsActivity.class,bundle);
                                }else {
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean("isListJump",true);
                                    bundle.putString("taskId",taskId);
                                    bundle.putString("productId",productId);
                                    bundle.putString("projectId",projectId);
                                    bundle.putBoolean("isModify",true);
                                    bundle.putString("relationType",relationType);
                                    RxActivityTool.skipActivity(mContext,InformationAcquisitionActivity.class,bundle);
                                }
                            } else {//打卡
                                // Any projectNameType not matched above fetches the task details
                                // first. The 1 reaches ClockFunctionActivity as the int extra
                                // code.
                                getTaskDetails(taskId , 1, projectType);
                            }
                        }
                    } else {
                        // Mirrors the "3" branch key for key, except that isModify is false and
                        // getTaskDetails receives 0. Here the bundle is stored in the field rather
                        // than a local.
                        if (projectNameType.equals("16")) {//访视任务
                            bundle = new Bundle();
                            bundle.putBoolean("isListJump",true);
                            bundle.putString("accessId",taskId);
                            bundle.putString("projectName",customerName);
                            bundle.putString("projectId",projectId);
                            bundle.putString("relationType",relationType);
                            bundle.putBoolean("isModify",false);
                            RxActivityTool.skipActivity(mContext, AccessTaskExecutionDetailsActivity.class,bundle);
                        } else {//访视计划 ，打卡
                            if (projectNameType.equals("15") || projectNameType.equals("38")) {//中心准入或研究启动
                                //跳转到填写网页
                                if (!"34".equals(projectType)) {
                                    getWebUrl(taskId, projectId);
                                }
                            } else if (projectNameType.equals("17")) {//信息收集
                                if ("28".equals(projectType)){//生物样本
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean("isListJump",true);
                                    bundle.putString("taskId",taskId);
                                    bundle.putString("projectId",projectId);
                                    bundle.putBoolean("isModify",false);
                                    bundle.putString("relationType",relationType);
                                    RxActivityTool.skipActivity(mContext,AdverseReactionsActivity.class,bundle);
                                }else {
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean("isListJump",true);
                                    bundle.putString("taskId",taskId);
                                    bundle.putString("productId",productId);
                                    bundle.putString("projectId",projectId);
                                    bundle.putBoolean("isModify",false);
                                    bundle.putString("relationType",relationType);
                                    RxActivityTool.skipActivity(mContext, InformationAcquisitionActivity.class, bundle);
                                }
                            } else {//打卡
                                // Same request as the editable path, but ClockFunctionActivity
                                // receives code 0.
                                getTaskDetails(taskId , 0, projectType);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Requests the questionnaire URL for a task and, on code "0", opens it in WebViewActivity with
     * type 2 and taskId. Nothing opens when the request fails or returns another code.
     */
    private void getWebUrl(String taskId, String projectId) {
        HttpParams params = new HttpParams();
        // A null or empty projectId is sent as an empty string, so the projectId parameter is
        // always present.
        if (TextUtils.isEmpty(projectId)) {
            params.put("projectId", "");
        } else {
            params.put("projectId", projectId);
        }
        // The task id goes out under the key "tastId", while getTaskDetails uses "taskId".
        params.put("tastId", taskId);
        // The user id comes from RxSPTool storage under the key user_id.
        params.put("userId", RxSPTool.getString(mContext, "user_id"));
        Log.e("TAG", "params=======" + params);
        String getWebUrl = "https://app.api-server.example/api/wygj/medicalHousekeeper/getQuestionnaireUrl";
        OkGoUtils.normalRequest(getWebUrl, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                // Any exception while parsing or reading the response, such as a missing data
                // object, is only printed. The user sees neither a toast nor a new screen.
                try {
                    ShareQuestionnaireBean shareQuestionnaireBean = new Gson().fromJson(response.body(), ShareQuestionnaireBean.class);
                    String code = shareQuestionnaireBean.getCode();
                    if (code.equals("0")) {
                        String url = shareQuestionnaireBean.getData().getUrl();
                        // The suffix begins with "&", so it extends an existing query string. For
                        // example, a returned url ending in "?id=5" becomes "?id=5&wyzmType=0".
                        String webUrl = url + "&wyzmType=0";
                        bundle = new Bundle();
                        bundle.putString("taskId", taskId);
                        bundle.putInt("type", 2);
                        bundle.putString("url", webUrl);
                        RxActivityTool.skipActivity(mContext, WebViewActivity.class,bundle);
                    }else{
                        // Any code other than "0" shows the server's own message.
                        RxToast.showToast(shareQuestionnaireBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A network or HTTP failure shows the generic socket error string.
                RxToast.showToast(R.string.scoket_error);
            }

            @Override
            public void onUploadProgress(Progress progress) {

            }
        });
    }

    /**
     * Fetches a task's details and passes them to ClockFunctionActivity. code is the 1 or 0 chosen
     * by the click handler from relationType and is forwarded as is.
     */
    private void getTaskDetails(String taskId, int code, String projectType) {
        HttpParams params = new HttpParams();
        params.put("taskId",taskId);
        Log.e("TAG", "获取任务详情params===" + params);
        String ClockTasksDetails = "https://app.api-server.example/api/wygj/medicalHousekeeper/ClockTasksDetails";
        OkGoUtils.normalRequest(ClockTasksDetails, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    ClockTaskDetailsBean clockTaskDetailsBean = new Gson().fromJson(response.body(), ClockTaskDetailsBean.class);
                    // Named code1 so that it does not shadow the code parameter, which is still
                    // placed in the bundle below.
                    String code1 = clockTaskDetailsBean.getCode();
                    if (code1.equals("0")) {
                        ClockTaskDetailsBean.DataBean data = clockTaskDetailsBean.getData();
                        // A success response without data does nothing: no flag is written and no
                        // toast is shown.
                        if (data != null) {
                            // The isFeedBack flag is written only on this success path, before the
                            // activity starts.
                            RxSPTool.putString(mContext,"isFeedBack","1");
                            Bundle bundle = new Bundle();
                            // data is put as a Serializable, which requires
                            // ClockTaskDetailsBean.DataBean to be serializable for the put to
                            // succeed.
                            bundle.putSerializable("data",data);
                            bundle.putInt("code",code);
                            bundle.putString("taskId",taskId);
                            bundle.putString("projectType",projectType);
                            bundle.putString("projectStartTime",projectStartTime);
                            bundle.putString("projectEndTime",projectEndTime);
                            bundle.putString("projectNameType",projectNameType);
                            RxActivityTool.skipActivity(mContext,ClockFunctionActivity.class,bundle);
                        }
                    }else{
                        RxToast.showToast(clockTaskDetailsBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Shows the same message as getWebUrl's error path, resolved through mContext
                // instead of a resource id.
                RxToast.showToast(mContext.getString(R.string.scoket_error));
            }

            @Override
            public void onUploadProgress(Progress progress) {

            }
        });
    }
}
