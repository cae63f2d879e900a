/*
 * Shows a task's details and lets the user save or submit it. initData runs getTaskDetails, whose
 * success handler stores projectId, fills the feedback text and only then calls getProjectDetail,
 * because that request needs the projectId from the first reply; the second reply fills the
 * project description and product fields. submitTask posts taskId, projectId, the submit type and
 * the stored user_id and closes the page on a code "0" reply. Replies with any other code show
 * their msg; parse errors are only printed.
 */
package com.example.doctorhousekeeper.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.base.BaseActivity;
import com.example.doctorhousekeeper.bean.ClockTaskDetailsBean;
import com.example.doctorhousekeeper.bean.NewCanPlanBean;
import com.example.doctorhousekeeper.bean.ProjectDetailsListBean;
import com.example.doctorhousekeeper.listener.onNormalRequestListener;
import com.example.doctorhousekeeper.utils.OkGoUtils;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxSPTool;
import com.tamsiree.rxkit.view.RxToast;

/**
 * 任务执行详情: one task ("taskId") of the task list with its customer feedback, and its project's
 * description and product. "taskSubmitType" "0" (未提交) may be saved (暂存) or submitted; "1"
 * (已提交) is shown only.
 */
public class TaskExecutionDetailsActivity extends BaseActivity {
    /**
     * These views are bound by BaseActivity's ButterKnife.bind before initView runs, so they are
     * ready there.
     */
    @BindView(R.id.tv_project_detail)
    TextView tvProjectDetail;
    @BindView(R.id.tv_feedback)
    TextView tvFeedback;
    @BindView(R.id.tv_product_information)
    TextView tvProductInformation;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_product_dosage_form)
    TextView tvProductDosageForm;
    @BindView(R.id.tv_product_specifications)
    TextView tvProductSpecifications;
    @BindView(R.id.tv_product_national_drug_standard)
    TextView tvProductNationalDrugStandard;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.btn_save)
    Button btnSave;

    /**
     * taskId is set in initView from the intent; projectId only when the task details reply
     * succeeds, so it is null until then.
     */
    private String taskId;
    private String projectId;

    @Override
    public int setContentViewID() {
        return R.layout.activity_task_execution_details;
    }

    @Override
    public void initView() {
        setStatusBar();
        taskId = getIntent().getStringExtra("taskId");
        // Only "1" hides the two buttons; "0", any other value or a missing extra leaves them
        // shown.
        if ("1".equals(getIntent().getStringExtra("taskSubmitType"))) {
            btnSave.setVisibility(View.GONE);
            btnSubmit.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        getTaskDetails();
    }

    //任务详情
    private void getTaskDetails() {
        HttpParams params = new HttpParams();
        params.put("taskId", taskId);
        OkGoUtils.normalRequest("https://app.housekeeper.example/api/wygj/medicalHousekeeper/ClockTasksDetails", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // A null code makes equals throw; the catch prints it, and the page stays
                    // without its details and without a toast.
                    ClockTaskDetailsBean bean = new Gson().fromJson(response.body(), ClockTaskDetailsBean.class);
                    if (bean.getCode().equals("0")) {
                        // Stored here because submitTask also sends it; a save or submit made
                        // before this reply arrives uses projectId while it is still null.
                        projectId = bean.getData().getProjectId();
                        tvFeedback.setText(bean.getData().getTaskCustomerFeedback());
                        // Chained here so the project request always has a projectId; a failed
                        // task request means no project request is made.
                        getProjectDetail();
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

    //项目详情与产品信息
    private void getProjectDetail() {
        HttpParams params = new HttpParams();
        params.put("projectId", projectId);
        params.put("userId", RxSPTool.getString(this, "user_id"));
        OkGoUtils.normalRequest("https://app.housekeeper.example/api/wygj/medicalHousekeeper/getProjectDetail", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    ProjectDetailsListBean bean = new Gson().fromJson(response.body(), ProjectDetailsListBean.class);
                    if (bean.getCode().equals("0")) {
                        // A null data or project object throws here and is caught, leaving the
                        // product fields as they were.
                        ProjectDetailsListBean.DataBean.TWygjProjectDOBean project = bean.getData().getTWygjProjectDO();
                        tvProjectDetail.setText(project.getProjectMessage());
                        // Guarded because toString is called on it; the other values go straight
                        // to setText, where a null shows as empty text.
                        if (project.getProjectProductMessage() != null) {
                            tvProductInformation.setText(project.getProjectProductMessage().toString());
                        }
                        tvProductName.setText(project.getProjectProductName());
                        tvProductDosageForm.setText(project.getProjectProductDosageform());
                        tvProductSpecifications.setText(project.getProjectProductSpecification());
                        tvProductNationalDrugStandard.setText(project.getProjectProductCode());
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

    /**
     * 暂存或提交任务
     *
     * @param submitType 0暂存，1提交
     */
    private void submitTask(int submitType) {
        HttpParams params = new HttpParams();
        params.put("id", taskId);
        params.put("projectId", projectId);
        params.put("submitType", submitType);
        params.put("userId", RxSPTool.getString(this, "user_id"));
        // The same request serves both buttons; only submitType differs.
        OkGoUtils.progressRequest("https://app.housekeeper.example/api/wygj/medicalHousekeeper/modifyTheClock2", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    NewCanPlanBean bean = new Gson().fromJson(response.body(), NewCanPlanBean.class);
                    if (bean.getCode().equals("0")) {
                        RxToast.showToast(bean.getData());
                        // Saving and submitting both close the page on success; the toast shows
                        // the reply's data text.
                        finish();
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

    @OnClick({R.id.rl_back, R.id.btn_submit, R.id.btn_save})
    public void onViewClicked(View view) {
        // Only these three ids are wired by @OnClick, so the switch needs no default. Example:
        // tapping btn_save calls submitTask(0), btn_submit calls submitTask(1).
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_submit:
                submitTask(1);
                break;
            case R.id.btn_save:
                submitTask(0);
                break;
        }
    }
}
