/*
 * Shows one project's details and walks the signed-in user through taking it on, signing its
 * contracts and opening its task screens. Loading is a chain of callbacks: the home-page list
 * request fills two parallel name and identifier lists, then the code extra picks either the
 * real-name check or the detail request, and a detail request made with the refresh flag ends with
 * the undertake check that sets the progress markers and which action row is visible. Clicks on
 * the action rows start a second chain of contract and undertake checks, where server result codes
 * pick the next screen or dialog. Values read from the extras and from each response are kept in
 * fields that later callbacks and the outgoing bundles read. The screen reloads on resume once
 * isRefresh is set, and when a MessageEvent of type 666669 arrives.
 */
package com.example.doctorhousekeeper.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.base.BaseActivity;
import com.example.doctorhousekeeper.bean.GetThisProjectContractBean;
import com.example.doctorhousekeeper.bean.HouseKeepeHomePageBean;
import com.example.doctorhousekeeper.bean.IsRealNameBean;
import com.example.doctorhousekeeper.bean.JointContractListBean;
import com.example.doctorhousekeeper.bean.MechanismContractListBean;
import com.example.doctorhousekeeper.bean.MessageEvent;
import com.example.doctorhousekeeper.bean.ProjectDetailsListBean;
import com.example.doctorhousekeeper.bean.ProjectProductBean;
import com.example.doctorhousekeeper.bean.UndertakProjectBean;
import com.example.doctorhousekeeper.bean.UserUnderTakeProjectBean;
import com.example.doctorhousekeeper.bean.VerificationProjectSignContractBean;
import com.example.doctorhousekeeper.bean.VerificationUserSignContractBean;
import com.example.doctorhousekeeper.bean.VerificationUserSignContractJointBean;
import com.example.doctorhousekeeper.listener.onNormalRequestListener;
import com.example.doctorhousekeeper.utils.DialogUtils;
import com.example.doctorhousekeeper.utils.GlideUtils;
import com.example.doctorhousekeeper.utils.OkGoUtils;
import com.example.doctorhousekeeper.view.BaseDialog;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxSPTool;
import com.tamsiree.rxkit.view.RxToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProjectDetailsActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_detail_descrbe)
    TextView tvDetailDescrbe;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_service_charge)
    TextView tvServiceCharge;
    @BindView(R.id.tv_xian1)
    TextView tvXian1;
    @BindView(R.id.iv_img1)
    ImageView ivImg1;
    @BindView(R.id.tv_xian2)
    TextView tvXian2;
    @BindView(R.id.iv_img2)
    ImageView ivImg2;
    @BindView(R.id.tv_xian3)
    TextView tvXian3;
    @BindView(R.id.iv_img3)
    ImageView ivImg3;
    @BindView(R.id.iv_img4)
    ImageView ivImg4;
    @BindView(R.id.tv_project_week)
    TextView tvProjectWeek;
    @BindView(R.id.tv_service_location)
    TextView tvServiceLocation;
    @BindView(R.id.tv_pulish_time)
    TextView tvPulishTime;
    @BindView(R.id.tv_project_initiator)
    TextView tvProjectInitiator;
    @BindView(R.id.tv_academic_service_provider)
    TextView tvAcademicServiceProvider;
    @BindView(R.id.tv_tripartite_participation)
    TextView tvTripartiteParticipation;
    @BindView(R.id.tv_type_of_acceptor)
    TextView tvTypeOfAcceptor;
    @BindView(R.id.tv_age_requirements)
    TextView tvAgeRequirements;
    @BindView(R.id.tv_bj_requirements)
    TextView tvBjRequirements;
    @BindView(R.id.tv_task_information)
    TextView tvTaskInformation;
    @BindView(R.id.iv_task_pic)
    ImageView ivTaskPic;
    @BindView(R.id.rl_task_information)
    LinearLayout rlTaskInformation;
    @BindView(R.id.rl_one)
    RelativeLayout rlOne;
    @BindView(R.id.tv_undertaking_projects)
    TextView tvUndertakingProjects;
    @BindView(R.id.rl_two)
    RelativeLayout rlTwo;
    @BindView(R.id.tv_undertake_project)
    TextView tvUndertakingProjects1;
    @BindView(R.id.rl_undertake_project)
    LinearLayout rlUndertakeProject;
    @BindView(R.id.iv_contract_pic)
    ImageView ivContractPic;
    @BindView(R.id.tv_project_type)
    TextView tvProjectType;
    @BindView(R.id.rl_project_qrcode)
    RelativeLayout rlProjectQrcode;
    /**
     * Set to true just before leaving for the task or contract screens; after that, each later
     * onResume reloads the details and the list. Nothing in this class sets it back to false.
     */
    private boolean isRefresh = false;
    /**
     * Project identifier from the detail response. It is matched against projectIdentificationList
     * to find the type label; "29", "30" and "31" send the task row to the product list, and "34"
     * reveals the QR code row.
     */
    private String projectType;
    /**
     * Status from the detail response. "0" makes the task row show a toast instead of opening
     * anything, "1" opens the task screens, and any other value, including null before the first
     * load, makes that click do nothing.
     */
    private String status;
    /**
     * Department id from the detail response, sent as "deptId" by the hiring-institution contract
     * requests.
     */
    private String departId;
    private List<HouseKeepeHomePageBean.DataBean> dataList;
    /**
     * Filled together with projectIdentificationList so that index i of one holds the display name
     * for the identifier at index i of the other.
     */
    private List<String> projectNameList;
    private List<String> projectIdentificationList;
    /**
     * Mode from the launching intent, -1 when the extra is missing. 0 runs the real-name check
     * before the details load, 3 loads the details directly and colours the first step, and any
     * other value stops after the list request.
     */
    private int code;
    /**
     * Both times come from the intent extras and are forwarded in the task-screen bundles; the
     * period shown on screen uses the server's times instead.
     */
    private String projectStartTime;
    private String projectEndTime;
    /**
     * Rebuilt before each navigation that uses it, so values from an earlier navigation are not
     * carried over.
     */
    private Bundle bundle;
    /**
     * Channel id from the intent; it selects the contracts fetched by getJointContractList and is
     * forwarded to the contract viewer.
     */
    private String jointId;
    private String contractUrl;
    /**
     * Written only by getMechanismContractList; the other contract methods use locals of the same
     * names and leave this field and relationType unchanged.
     */
    private String contractId;
    private String relationType;
    /**
     * Stage passed to the undertake check by each detail load made with refresh. It stays 1
     * because nothing in this class reassigns it; getCjProject passes its own stage instead.
     */
    private int num = 1;
    /**
     * Id of the project object in the detail response, forwarded as "taskId" to the task screens.
     */
    private String taskId;
    private String projectNameType;
    /**
     * Read from the intent once and sent with most requests; getListData sends no parameters, and
     * the hiring-institution and channel requests send deptId or jointId instead.
     */
    private String projectId;
    private String projectName;
    /**
     * Loaded by GlideUtils as the image path of the QR code dialog; an empty value blocks that
     * dialog with a toast.
     */
    private String promotionCode;

    @Override
    public int setContentViewID() {
        return R.layout.activity_project_details;
    }

    @Override
    public void initView() {
        setStatusBar();
        // No extra is checked here. A missing string extra leaves its field null, and a missing
        // code becomes -1, which matches neither branch in setListNameData.
        projectId = getIntent().getStringExtra("projectId");
        jointId = getIntent().getStringExtra("jointId");
        projectStartTime = getIntent().getStringExtra("projectStartTime");
        projectEndTime = getIntent().getStringExtra("projectEndTime");
        code = getIntent().getIntExtra("code", -1);
    }

    @Override
    public void initData() {
        // The list request goes first because setDetailsData needs the identifier and name lists
        // to label the project type.
        getListData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setRefreshProjectDetail(MessageEvent event) {
        // Only events of type 666669 are handled; any other type is ignored. The three requests
        // start together and their callbacks can arrive in any order. The detail request uses the
        // name lists from the last list load, and the list request, on success, requests the
        // details again for code 3 or reruns the real-name check for code 0.
        if (event.getType() == 666669) {
            //签署外聘机构合同（通道）
            getVerificationUserSignContractJoint(projectId, jointId);
            //刷新项目详情
            getProjectDetails(code, true);
            //这里注意需要重新请求一下列表的数据
            getListData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs on the first resume, but isRefresh is still false then, so the first load
        // is left to initData.
        if (isRefresh) {
            getProjectDetails(code, true);
            getListData();
        }
    }

    //验证用户是否实名认证
    private void getVerifyUserRealName() {
        HttpParams params = new HttpParams();
        params.put("projectId", projectId);
        // The user id is read from shared preferences under "user_id", as in every request here
        // that sends a userId.
        params.put("userId", RxSPTool.getString(this, "user_id"));
        OkGoUtils.normalRequest("https://app.housekeeper.example/api/wygj/verifyUserRealNameAuthentication", params, new onNormalRequestListener() {

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    Gson gson = new Gson();
                    IsRealNameBean isRealNameBean = gson.fromJson(response.body(), IsRealNameBean.class);
                    // "0" means the user is verified: the details load with the refresh flag and
                    // the first link and second icon change to the completed style. Any other code
                    // colours the link "#ff0000", opens ElectronicSigningActivity and finishes
                    // this screen, so the details never load.
                    if (isRealNameBean.getCode().equals("0")) {
                        //已实名认证
                        getProjectDetails(code, true);
                        tvXian1.setBackgroundColor(Color.parseColor("#00d8a0"));
                        ivImg2.setImageResource(R.mipmap.project_select);
                    } else {
                        //未实名认证
                        tvXian1.setBackgroundColor(Color.parseColor("#ff0000"));
                        ivImg2.setImageResource(R.mipmap.project_center);
                        RxActivityTool.skipActivity(ProjectDetailsActivity.this, ElectronicSigningActivity.class);
                        finish();
                    }

                } catch (Exception e) {
                    // Malformed JSON, a null code or any exception thrown while the response is
                    // handled lands here: the trace is printed, no toast appears and the chain of
                    // requests stops.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A failed request shows only the generic network message; no retry is made and
                // the next step of the chain never starts.
                RxToast.showToast(getString(R.string.scoket_error));
            }

            @Override
            public void onUploadProgress(Progress progress) {
            }
        });
    }


    //获取首页列表的数据
    private void getListData() {
        OkGoUtils.normalRequest("https://app.housekeeper.example/api/wygj/medicalHousekeeper" +
                "/getMedicalHousekeeperList", new HttpParams(), new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    Gson gson = new Gson();
                    Log.e("TAG", "6666666666666666");
                    HouseKeepeHomePageBean houseKeepeHomePageBean = gson.fromJson(response.body(), HouseKeepeHomePageBean.class);
                    // A non-"0" code shows the server message and ends the chain here, so neither
                    // the details nor the real-name check run.
                    if (houseKeepeHomePageBean.getCode().equals("0")) {
                        dataList = houseKeepeHomePageBean.getData();
                        setListNameData(dataList);
                    } else {
                        RxToast.showToast(houseKeepeHomePageBean.getMsg());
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

    //取到标题名称和projectIdentification值
    private void setListNameData(List<HouseKeepeHomePageBean.DataBean> list) {
        // Both lists are recreated on each call, so a reload replaces them instead of appending.
        // For example, two groups holding 2 and 3 project types give 5 entries in each list.
        projectNameList = new ArrayList<>();
        projectIdentificationList = new ArrayList<>();
        // A null or empty list leaves both lists empty. The branch below still runs, and
        // setDetailsData then finds no match and leaves the type label unchanged.
        if (list != null && list.size() > 0) {
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    List<HouseKeepeHomePageBean.DataBean.TwygjProjecttypeDOBean> twygjProjecttypeDO = list.get(i).getTwygjProjecttypeDO();
                    // Each group's type list is read without a null check. A null list throws
                    // here, and the exception is caught in getListData's callback, which stops the
                    // chain before the details load.
                    for (int j = 0; j < twygjProjecttypeDO.size(); j++) {
                        String projectName = twygjProjecttypeDO.get(j).getProjectName();
                        // The identifier is cast to String; a value of any other type throws, with
                        // the same result as a null type list.
                        String projectIdentification = (String) twygjProjecttypeDO.get(j).getProjectIdentification();
                        projectNameList.add(projectName);
                        projectIdentificationList.add(projectIdentification);
                    }
                }
            }
        }
        // Code 3 loads the details with the refresh flag at once. Code 0 first asks the server
        // whether the user has a verified real name. Any other code loads nothing more.
        if (code == 3) {
            getProjectDetails(code, true);
        } else if (code == 0) {
            //验证用户是否实名认证
            getVerifyUserRealName();
        }
    }


    //获取项目详情
    private void getProjectDetails(int code, boolean isRefresh) {
        // The code and isRefresh parameters hide the fields of the same names, so the flag tested
        // below belongs to this call, not the one set by the click handlers.
        HttpParams params = new HttpParams();
        params.put("projectId", projectId);
        params.put("userId", RxSPTool.getString(this, "user_id"));
        Log.e("TAG", "params------获取项目详情--------" + params);
        OkGoUtils.normalRequest("https://app.housekeeper.example/api/wygj/medicalHousekeeper" +
                "/getProjectDetail", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    Gson gson = new Gson();
                    ProjectDetailsListBean detailsListBean = gson.fromJson(response.body(), ProjectDetailsListBean.class);
                    if (detailsListBean.getCode().equals("0")) {

                        // These three values are stored before the views are filled, so the
                        // task-row and QR-code click handlers read the state from the latest
                        // successful load.
                        status = detailsListBean.getData().getStatus();
                        projectNameType = detailsListBean.getData().getProjectNameType();
                        promotionCode = detailsListBean.getData().getPromotionCode();

                        ProjectDetailsListBean.DataBean.TWygjProjectDOBean tWygjProjectDO = detailsListBean.getData().getTWygjProjectDO();
                        setDetailsData(tWygjProjectDO, code);
                        // Only loads made with the flag go on to the undertake check. That check
                        // itself reloads the details with false, which keeps the two requests from
                        // calling each other forever.
                        if (isRefresh) {
                            getUserUnderTakeProject(num);
                        }
                    } else {
                        RxToast.showToast(detailsListBean.getMsg());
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

    private void setDetailsData(ProjectDetailsListBean.DataBean.TWygjProjectDOBean tWygjProjectDO, int code) {
        // A null project object leaves every view and the taskId, projectType and departId fields
        // as they were.
        if (tWygjProjectDO != null) {
            //创建时间
            String projectCreatTime = tWygjProjectDO.getProjectCreatTime();
            //结束时间
            String projectEndTime = tWygjProjectDO.getProjectEndTime();
            //项目发起人
            String projectInitator = tWygjProjectDO.getProjectInitator();
            //项目内容
            String projectMessage = tWygjProjectDO.getProjectMessage();
            //项目名称
            projectName = tWygjProjectDO.getProjectName();
            //项目合作方年龄
            String projectPartnerAge = tWygjProjectDO.getProjectPartnerAge();
            //合作方性质
            String projectPartnerProfession = tWygjProjectDO.getProjectPartnerProfession();
            //受托人类别
            String projectPartnerType = tWygjProjectDO.getProjectPartnerType();
            //项目临床试验批件
            tWygjProjectDO.getProjectProductCode();
            //项目产品剂型
            tWygjProjectDO.getProjectProductDosageform();
            //项目产品名
            tWygjProjectDO.getProjectProductName();
            //项目产品规格
            tWygjProjectDO.getProjectProductSpecification();
            //项目服务地址地级市
            tWygjProjectDO.getProjectSecverCity();
            //项目服务地址县
            tWygjProjectDO.getProjectSecverCounty();
            //项目服务地址省
            String projectSecverProvince = tWygjProjectDO.getProjectSecverProvince();
            //项目服务承再机构
            String projectServerCompany = tWygjProjectDO.getProjectServerCompany();
            //项目开始时间
            String projectStartTime = tWygjProjectDO.getProjectStartTime();
            //第三方是否参与
            String projectThirdJoin = tWygjProjectDO.getProjectThirdJoin();
            //更改状态
            if (code == 3) {
                // Code 3 gives the first link and second icon the same completed style that a
                // successful real-name check gives in code 0 mode.
                tvXian1.setBackgroundColor(Color.parseColor("#00d8a0"));
                ivImg2.setImageResource(R.mipmap.project_select);
            }
            taskId = tWygjProjectDO.getId();
            //项目标识
            projectType = tWygjProjectDO.getProjectType();
            //项目服务费价格
            Object projectPrice = tWygjProjectDO.getProjectPrice();
            departId = tWygjProjectDO.getDepartId();
            tvDetailDescrbe.setText(projectMessage);
            tvProjectName.setText(projectName);
            // The price is declared as Object and cast to String. Gson reads a JSON number into an
            // Object field as a Double, which would make this cast throw. getProjectDetails then
            // catches the exception, so the remaining labels and the undertake check are skipped.
            tvServiceCharge.setText((String) projectPrice);
            // Both names here refer to the locals read from the server object, which hide the
            // fields of the same names. The screen therefore shows the server's start and end
            // joined by "至", while the fields keep the intent values that go into the bundles.
            tvProjectWeek.setText(projectStartTime + "至" + projectEndTime);
            // The loop has no break, so when an identifier appears twice the last match wins. For
            // example, identifiers ["29", "34"] with names ["A", "B"] and projectType "34" set the
            // label to "B". With no match the label keeps its earlier text.
            for (int i = 0; i < projectIdentificationList.size(); i++) {
                if (projectType != null && projectType.equals(projectIdentificationList.get(i))) {
                    tvProjectType.setText(projectNameList.get(i));
                }
            }
            tvServiceLocation.setText(projectSecverProvince);
            tvPulishTime.setText(projectCreatTime);
            tvProjectInitiator.setText(projectInitator);
            tvAcademicServiceProvider.setText(projectServerCompany);
            // Only "0" and "1" are mapped; any other value, including null, leaves the label as it
            // was.
            if ("0".equals(projectThirdJoin)) {
                tvTripartiteParticipation.setText("否");
            } else if ("1".equals(projectThirdJoin)) {
                tvTripartiteParticipation.setText("是");
            }
            // Only type "1" is mapped; any other value leaves the label unchanged.
            if ("1".equals(projectPartnerType)) {
                tvTypeOfAcceptor.setText("自然人");
            }
            tvAgeRequirements.setText(projectPartnerAge);
            // Codes "1" to "8" each map to a fixed label; any other code, including null, leaves
            // the label unchanged.
            if ("1".equals(projectPartnerProfession)) {
                tvBjRequirements.setText("医生");
            } else if ("2".equals(projectPartnerProfession)) {
                tvBjRequirements.setText("护士");
            } else if ("3".equals(projectPartnerProfession)) {
                tvBjRequirements.setText("健康管理");
            } else if ("4".equals(projectPartnerProfession)) {
                tvBjRequirements.setText("市场人员");
            } else if ("5".equals(projectPartnerProfession)) {
                tvBjRequirements.setText("临床协调员");
            } else if ("6".equals(projectPartnerProfession)) {
                tvBjRequirements.setText("临床检查员");
            } else if ("7".equals(projectPartnerProfession)) {
                tvBjRequirements.setText("药店店员");
            } else if ("8".equals(projectPartnerProfession)) {
                tvBjRequirements.setText("其他");
            }
        }
    }

    //项目是否承接成功
    private void getUserUnderTakeProject(int num) {
        // The num parameter hides the field of the same name; it is 1 when called from a detail
        // load and whatever stage getCjProject received when called after undertaking.
        HttpParams params = new HttpParams();
        params.put("projectId", projectId);
        params.put("userId", RxSPTool.getString(this, "user_id"));
        Log.e("TAG", "验证用户是否承项目成功params===" + params);
        OkGoUtils.normalRequest("https://app.housekeeper.example/api/wygj/medicalHousekeeper" +
                "/verifyUserUndertakeProject", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    Gson gson = new Gson();
                    UserUnderTakeProjectBean projectBean = gson.fromJson(response.body(), UserUnderTakeProjectBean.class);
                    // "0" means this user has taken on the project. Both stages show the second
                    // row and the second-stage markers, but stage 1 enables and shows the
                    // undertake row, while stage 2 disables it and leaves its visibility
                    // unchanged. A stage other than 1 or 2 changes no views here and only runs the
                    // reload and QR check below.
                    if (projectBean.getCode().equals("0")) {
                        if (num == 1) {
                            rlOne.setVisibility(View.GONE);
                            rlTwo.setVisibility(View.VISIBLE);
                            //第二阶段
                            rlUndertakeProject.setEnabled(true);
                            rlUndertakeProject.setVisibility(View.VISIBLE);
                            tvXian2.setBackgroundColor(Color.parseColor("#00d8a0"));
                            ivImg3.setImageResource(R.mipmap.project_select);
                            tvXian3.setBackgroundColor(Color.parseColor("#00d8a0"));
                            ivImg3.setImageResource(R.mipmap.project_select);
                            ivImg4.setImageResource(R.mipmap.project_center);
                        } else if (num == 2) {
                            rlOne.setVisibility(View.GONE);
                            rlTwo.setVisibility(View.VISIBLE);
                            //第二阶段
                            rlUndertakeProject.setEnabled(false);
                            tvXian2.setBackgroundColor(Color.parseColor("#00d8a0"));
                            ivImg3.setImageResource(R.mipmap.project_select);
                            tvXian3.setBackgroundColor(Color.parseColor("#00d8a0"));
                            ivImg3.setImageResource(R.mipmap.project_select);
                            ivImg4.setImageResource(R.mipmap.project_center);
                        }
                        // Reloads status and projectType without the refresh flag so this check
                        // does not run again. The activity's code field is used because this
                        // method takes no code parameter.
                        getProjectDetails(ProjectDetailsActivity.this.code,false);

                        // The reload above has not returned yet, so this reads projectType from
                        // the previous detail load. Types other than "34" do not hide the row
                        // here; only the failure branch below hides it.
                        if (!TextUtils.isEmpty(projectType)) {
                            if ("34".equals(projectType)) {
                                rlProjectQrcode.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        //项目承接未成功
                        rlOne.setVisibility(View.VISIBLE);
                        rlTwo.setVisibility(View.GONE);
                        tvXian2.setBackgroundColor(Color.parseColor("#00d8a0"));
                        tvXian3.setBackgroundColor(Color.parseColor("#999999"));
                        ivImg3.setImageResource(R.mipmap.project_center);
                        ivImg4.setImageResource(R.mipmap.project_nor);
                        RxToast.showToast(projectBean.getMsg());
                        rlProjectQrcode.setVisibility(View.GONE);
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


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife binds the views after super.onCreate so the @BindView fields exist before
        // any network callback writes to them.
        ButterKnife.bind(this);
        // The subscription lasts from creation to destruction, so events posted while the screen
        // is in the background are still handled on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the register call in onCreate; without it the event bus would
        // keep this activity reachable and keep delivering events after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.rl_back, R.id.rl_one, R.id.rl_undertake_project, R.id.rl_task_information, R.id.rl_project_qrcode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_one:
                // Code 0 starts with the channel contract check; code 3 goes straight to the
                // undertake confirmation at stage 1. Any other code makes this row do nothing.
                if (code == 0) {
                    //签署外聘机构合同（通道）
                    getVerificationUserSignContractJoint(projectId, jointId);
                } else if (code == 3) {
                    rlOne.setEnabled(true);
                    //我要承接此项目
                    undertakingProjectsDialog(1);
                }
                break;
            case R.id.rl_task_information:
                // The task row depends on the status stored by the last detail load; before any
                // load, or with a status other than "0" or "1", the click does nothing.
                if ("0".equals(status)) {
                    //说明外聘合同未全部做完，需先签约项目
                    RxToast.showToast("合同未全部签署完成,请先签约项目");
                } else if ("1".equals(status)) {
                    // The flag is set before the type checks, so later resumes reload the screen
                    // even if the checks below open nothing.
                    isRefresh = true;
                    if (!TextUtils.isEmpty(projectType)) {
                        // Types "29", "30" and "31" open the product list without checking the
                        // times; any other type needs both intent times to be non-empty before the
                        // clock screen opens.
                        if (projectType.equals("29") || projectType.equals("30") || projectType.equals("31")) {
                            bundle = new Bundle();
                            bundle.putString("projectId", projectId);
                            bundle.putString("projectName", projectName);
                            bundle.putString("projectNameType", projectNameType);
                            bundle.putString("projectType", projectType);
                            bundle.putString("taskId", taskId);
                            // The project title is the type label as currently shown, trimmed, so
                            // it holds whatever the last successful lookup in setDetailsData
                            // wrote.
                            bundle.putString("projectTitle", tvProjectType.getText().toString().trim());
                            bundle.putString("projectStartTime", projectStartTime);
                            bundle.putString("projectEndTime", projectEndTime);
                            RxActivityTool.skipActivity(this, MarketFlowProductListActivity.class, bundle);
                        } else {
                            if (TextUtils.isEmpty(projectStartTime)) {
                                RxToast.showToast("项目开始时间为空");
                            } else {
                                if (TextUtils.isEmpty(projectEndTime)) {
                                    RxToast.showToast("项目结束时间为空");
                                } else {
                                    bundle = new Bundle();
                                    bundle.putString("projectId", projectId);
                                    bundle.putString("projectName", projectName);
                                    bundle.putString("projectNameType", projectNameType);
                                    bundle.putString("projectType", projectType);
                                    bundle.putString("taskId", taskId);
                                    bundle.putString("projectTitle", tvProjectType.getText().toString().trim());
                                    bundle.putString("projectStartTime", projectStartTime);
                                    bundle.putString("projectEndTime", projectEndTime);
                                    RxActivityTool.skipActivity(this, ProjectClockActivity.class, bundle);
                                }
                            }
                        }
                    }
                }
                break;
            case R.id.rl_undertake_project:
                //项目承接验证-》项目是否需要签署合同
                getVerificationProjectSignContract(2);
                break;
            case R.id.rl_project_qrcode:
                // The promotion code comes from the last detail load; before that load, or when
                // the server sends none, only a toast appears.
                if (TextUtils.isEmpty(promotionCode)) {
                    RxToast.showToast("项目二维码为空");
                } else {
                    getProjectQrcodeDialog(promotionCode);
                }
                break;
        }
    }


    //显示项目二维码
    private void getProjectQrcodeDialog(String promotionCode) {
        // Builds a full-screen, centred dialog with a transparent background that cannot be
        // dismissed by tapping outside; only the close view dismisses it.
        final BaseDialog baseDialog = new BaseDialog(this, R.style.BaseDialog, R.layout.qrcode_dialog);
        ImageView ivQrCode = (ImageView) baseDialog.findViewById(R.id.iv_qr_code);
        View viewClose = baseDialog.findViewById(R.id.view_close);
        baseDialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = baseDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);

        GlideUtils.getInstance().loadPathImage(this, promotionCode, ivQrCode);

        WindowManager.LayoutParams lp = baseDialog.getWindow().getAttributes();
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        // The window is sized to the display's full width and height in pixels, as read from the
        // default display's metrics.
        windowManager.getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        lp.width = screenWidth;     // 设置dialog宽度为屏幕的宽
        lp.height = screenHeight;     // 设置dialog高度为屏幕的高

        baseDialog.getWindow().setAttributes(lp);
        baseDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Showing a dialog for an activity that is finishing can throw, so show is called only
        // while this activity is still active.
        if (!ProjectDetailsActivity.this.isFinishing()) {
            baseDialog.show();
        }
        if (!ProjectDetailsActivity.this.isFinishing()) {
            baseDialog.show();
        }
        // The close listener is attached after show; this still works because the listener belongs
        // to the view, not to the moment the dialog appears.
        viewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                baseDialog.dismiss();
            }
        });
    }

    //获取产品列表
    private void getProjectProduct(final String projectId) {
        HttpParams params = new HttpParams();
        // Only the first page of 10 records is requested; the request is used only to tell whether
        // any product exists.
        params.put("pageNum", 1);
        params.put("pageSize", 10);
        params.put("projectId", projectId);
        Log.e("TAG", "获取产品列表params===" + params);
        OkGoUtils.progressRequest("https://app.housekeeper.example/api/wygj/" +
                "medicalHousekeeper/getProjectProduct", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    Gson gson = new Gson();
                    ProjectProductBean productBean = gson.fromJson(response.body(), ProjectProductBean.class);
                    if (productBean.getCode().equals("0")) {
                        List<ProjectProductBean.DataBean.RecordsBean> records = productBean.getData().getRecords();
                        // At least one record opens the product list, and none opens the clock
                        // screen; both bundles carry the same keys, and the projectId put in them
                        // is this method's parameter.
                        if (records != null && records.size() > 0) {
                            bundle = new Bundle();
                            bundle.putString("projectId", projectId);
                            bundle.putString("projectName", projectName);
                            bundle.putString("projectNameType", projectNameType);
                            bundle.putString("projectType", projectType);
                            bundle.putString("taskId", taskId);
                            bundle.putString("projectTitle", tvProjectType.getText().toString());
                            bundle.putString("projectStartTime", projectStartTime);
                            bundle.putString("projectEndTime", projectEndTime);
                            RxActivityTool.skipActivity(ProjectDetailsActivity.this, MarketFlowProductListActivity.class, bundle);
                        } else {
                            bundle = new Bundle();
                            bundle.putString("projectId", projectId);
                            bundle.putString("projectName", projectName);
                            bundle.putString("projectNameType", projectNameType);
                            bundle.putString("projectType", projectType);
                            bundle.putString("taskId", taskId);
                            bundle.putString("projectTitle", tvProjectType.getText().toString());
                            bundle.putString("projectStartTime", projectStartTime);
                            bundle.putString("projectEndTime", projectEndTime);
                            RxActivityTool.skipActivity(ProjectDetailsActivity.this, ProjectClockActivity.class, bundle);
                        }
                    } else {
                        RxToast.showToast(productBean.getMsg());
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

    //签署外聘机构合同（通道）
    private void getVerificationUserSignContractJoint(String projectId, String jointId) {
        HttpParams params = new HttpParams();
        params.put("projectId", projectId);
        params.put("userId", RxSPTool.getString(this, "user_id"));
        Log.e("TAG", "params------------证用户是否签署外聘合同（通道）====" + params);
        OkGoUtils.progressRequest("https://app.housekeeper.example/api/wygj/medicalHousekeeper" +
                "/verificationUserSignContractJoint", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    Gson gson = new Gson();
                    VerificationUserSignContractJointBean jointBean = gson.fromJson(response.body(), VerificationUserSignContractJointBean.class);
                    // Each code shows the server message first. "0" goes on to the
                    // project-contract check at stage 1, "1" opens the channel's contracts, "2"
                    // offers to take on the project, "3" and "4" stop after the toast, and any
                    // other code does nothing at all.
                    if (jointBean.getCode().equals("0")) {
                        RxToast.showToast(jointBean.getMsg());
                        //去签署项目合同
                        getVerificationProjectSignContract(1);
                    } else if (jointBean.getCode().equals("1")) {
                        RxToast.showToast(jointBean.getMsg());
                        //签署通道下的合同
                        getJointContractList(jointId);
                    } else if (jointBean.getCode().equals("2")) {
                        RxToast.showToast(jointBean.getMsg());
                        //还没有承接项目，去承接项目
                        rlOne.setEnabled(true);
                        //我要承接此项目
                        undertakingProjectsDialog(1);
                    } else if (jointBean.getCode().equals("3")) {
                        RxToast.showToast(jointBean.getMsg());
                    } else if (jointBean.getCode().equals("4")) {
                        RxToast.showToast(jointBean.getMsg());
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


    //获取该通道下的外聘合同
    private void getJointContractList(String jointId) {
        HttpParams params = new HttpParams();
        params.put("jointId", jointId);
        params.put("userId", RxSPTool.getString(this, "user_id"));
        Log.e("TAG", "params======获取该通道下的外聘合同====" + params);
        OkGoUtils.progressRequest("https://app.housekeeper.example/api/wygj/medicalHousekeeper/getJointContractList", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    Gson gson = new Gson();
                    JointContractListBean contractListBean = gson.fromJson(response.body(), JointContractListBean.class);
                    if (contractListBean.getCode().equals("0")) {
                        // These locals hide the contract fields, so this method leaves the
                        // activity's stored contract state unchanged. The URL is declared as
                        // Object and cast to String.
                        String contractUrl = (String) contractListBean.getData().getContractUrl();
                        String projectAgreement = contractListBean.getData().getProjectAgreement();
                        String projectContract = contractListBean.getData().getProjectContract();
                        String contractId = contractListBean.getData().getContractId();
                        String relationType = contractListBean.getData().getRelationType();
                        //没有本地合同
                        if (TextUtils.isEmpty(contractUrl)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("projectContract", projectContract);
                            bundle.putString("projectAgreement", projectAgreement);
                            bundle.putString("contractId", contractId);
                            bundle.putString("relationType", relationType);
                            bundle.putString("jointId", jointId);
                            RxActivityTool.skipActivity(ProjectDetailsActivity.this, WebViewDocxActivity.class, bundle);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("contractUrl", contractUrl);
                            bundle.putString("contractId", contractId);
                            bundle.putString("relationType", relationType);
                            bundle.putString("jointId", jointId);
                            RxActivityTool.skipActivity(ProjectDetailsActivity.this, WebViewDocxActivity.class, bundle);
                        }
                    } else {
                        RxToast.showToast(contractListBean.getMsg());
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

    //我要承接此项目
    private void dialogBox(final int num) {
        // Builds a centred, full-width confirmation dialog; confirming calls getCjProject with the
        // given stage, and cancelling or tapping the close area only dismisses it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.newDialogStyle);
        View contentView = View.inflate(this, R.layout.dialog_exit, null);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        dialog.setView(contentView);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // The dialog is shown before its views are looked up, because the window holds the
        // inflated content only once the dialog has been created by show.
        dialog.show();

        TextView dialogMessage = window.findViewById(R.id.dialog_message);
        dialogMessage.setText("您确认承接此项目吗？");

        TextView tvYiyuan = (TextView) window.findViewById(R.id.tv_yiyuan);
        tvYiyuan.setText("取消");

        TextView tvVip = (TextView) window.findViewById(R.id.tv_vip);
        tvVip.setText("确认");

        ImageView ibClose = window.findViewById(R.id.iv_guanbi);

        RelativeLayout rlClose = window.findViewById(R.id.rl_gb);
        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        tvYiyuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        tvVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getCjProject(num);
                dialog.dismiss();
            }
        });
    }


    //验证外聘合同是否签署
    private void getVerificationUserSignContract() {
        // Uses the department id from the last detail load, so before that load the deptId
        // parameter is null.
        HttpParams params = new HttpParams();
        params.put("deptId", departId);
        params.put("userId", RxSPTool.getString(this, "user_id"));
        Log.e("TAG", "外聘合同是否签署params===" + params);
        OkGoUtils.progressRequest("https://app.housekeeper.example/api/wygj/medicalHousekeeper" +
                "/verificationUserSignContract", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    Gson gson = new Gson();
                    VerificationUserSignContractBean contractBean = gson.fromJson(response.body(), VerificationUserSignContractBean.class);
                    // "0" goes on to the project-contract check at stage 1, "1" fetches the
                    // hiring-institution contract, and "2" offers to take on the project; other
                    // codes do nothing and show no message.
                    if (contractBean.getCode().equals("0")) {
                        //去验证项目合同
                        getVerificationProjectSignContract(1);
                    } else if (contractBean.getCode().equals("1")) {
                        //获取外聘机构合同
                        getMechanismContractList();
                    } else if (contractBean.getCode().equals("2")) {
                        //我要承接此项目
                        rlOne.setEnabled(true);
                        undertakingProjectsDialog(1);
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

    //我要承接此项目
    private void undertakingProjectsDialog(final int num) {
        // Wraps DialogUtils.remindDialog with fixed button labels and message; the listener it
        // passes calls getCjProject with the given stage.
        DialogUtils.remindDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getCjProject(num);
            }
        }, "考虑一下", "确定", "您确认承接此项目吗？");
    }

    //验证项目合同是否签署
    private void getVerificationProjectSignContract(int number) {
        HttpParams params = new HttpParams();
        params.put("projectId", projectId);
        params.put("userId", RxSPTool.getString(this, "user_id"));
        Log.e("TAG", "是否需要签署项目合同params===" + params);
        OkGoUtils.normalRequest("https://app.housekeeper.example/api/wygj/medicalHousekeeper" +
                "/verificationProjectSignContract", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    Gson gson = new Gson();
                    // The response is parsed before the stage is checked; a stage other than 1 or
                    // 2 ignores it.
                    VerificationProjectSignContractBean signContractBean = gson.fromJson(response.body(), VerificationProjectSignContractBean.class);
                    // Stage 1 comes from the first action row. "0" offers to take on the project
                    // at stage 1, "1" opens this project's contract, "2" offers it at stage 2, and
                    // "3" shows the review message as a toast and as the row's text.
                    if (number == 1) {
                        if (signContractBean.getCode().equals("0")) {
                            //我要承接此项目  承接项目
                            rlOne.setEnabled(true);
                            undertakingProjectsDialog(1);
                        } else if (signContractBean.getCode().equals("1")) {
                            //去查看本项目的合同
                            getThisProjectContract();
                        } else if (signContractBean.getCode().equals("2")) {
                            //承接其他项目去
                            rlOne.setEnabled(true);
                            undertakingProjectsDialog(2);
                        } else if (signContractBean.getCode().equals("3")) {
                            //审核中
                            rlOne.setEnabled(true);
                            String msg = signContractBean.getMsg();
                            RxToast.showToast(msg);
                            tvUndertakingProjects.setText(msg);
                        }
                    } else if (number == 2) {
                        // Stage 2 comes from the undertake row. "0" and "2" both open the contract
                        // list for this project, differing only in whether the row stays enabled;
                        // "1" opens this project's contract and "3" shows the review message.
                        if (signContractBean.getCode().equals("0")) {
                            rlUndertakeProject.setEnabled(true);
                            //去签署合同，我要完成项目
                            bundle = new Bundle();
                            bundle.putString("projectId", projectId);
                            // Set before leaving so that onResume reloads the details and list
                            // when the user comes back from the contract list.
                            isRefresh = true;
                            RxActivityTool.skipActivity(ProjectDetailsActivity.this, ContractListActivity.class, bundle);
                        } else if (signContractBean.getCode().equals("1")) {
                            //去查看本项目的合同
                            getThisProjectContract();
                        } else if (signContractBean.getCode().equals("2")) {
                            //承接其他项目去
                            rlUndertakeProject.setEnabled(false);
                            bundle = new Bundle();
                            bundle.putString("projectId", projectId);
                            isRefresh = true;
                            RxActivityTool.skipActivity(ProjectDetailsActivity.this, ContractListActivity.class, bundle);
                        } else if (signContractBean.getCode().equals("3")) {
                            //审核中
                            rlOne.setEnabled(true);
                            String msg = signContractBean.getMsg();
                            RxToast.showToast(msg);
                            tvUndertakingProjects.setText(msg);
                        }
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

    //获取项目的合同
    private void getThisProjectContract() {
        HttpParams params = new HttpParams();
        params.put("projectId", projectId);
        params.put("userId", RxSPTool.getString(this, "user_id"));
        Log.e("TAG", "项目合同params===" + params);
        OkGoUtils.normalRequest("https://app.housekeeper.example/api/wygj/medicalHousekeeper" +
                "/getThisProjectContract", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    Gson gson = new Gson();
                    GetThisProjectContractBean contractBean = gson.fromJson(response.body(), GetThisProjectContractBean.class);
                    // Only code "0" goes on to open the contract; other codes show the server
                    // message.
                    if (contractBean.getCode().equals("0")) {
                        GetThisProjectContractBean.DataBean data = contractBean.getData();
                        setThisProjectContractData(data);
                    } else {
                        RxToast.showToast(contractBean.getMsg());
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

    private void setThisProjectContractData(GetThisProjectContractBean.DataBean data) {
        // Null data opens nothing. With a URL the viewer gets the URL; without one it gets the
        // agreement and contract values. Both forward the contract id, relation type and the
        // intent's channel id, which is null when the extra was missing.
        if (data != null) {
            String contractUrl = data.getContractUrl();
            String contractId = data.getContractId();
            String relationType = data.getRelationType();
            String employType = (String) data.getEmployType();
            String projectAgreement = (String) data.getProjectAgreement();
            String projectContract = (String) data.getProjectContract();
            if (!TextUtils.isEmpty(contractUrl)) {
                Bundle bundle = new Bundle();
                bundle.putString("contractUrl", contractUrl);
                bundle.putString("contractId", contractId);
                bundle.putString("relationType", relationType);
                bundle.putString("jointId", jointId);
                RxActivityTool.skipActivity(ProjectDetailsActivity.this, WebViewDocxActivity.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("projectAgreement", projectAgreement);
                bundle.putString("contractId", contractId);
                bundle.putString("projectContract", projectContract);
                bundle.putString("relationType", relationType);
                bundle.putString("jointId", jointId);
                RxActivityTool.skipActivity(ProjectDetailsActivity.this, WebViewDocxActivity.class, bundle);
            }
        }
    }


    //获取外聘机构合同
    private void getMechanismContractList() {
        HttpParams params = new HttpParams();
        params.put("deptId", departId);
        params.put("userId", RxSPTool.getString(this, "user_id"));
        Log.e("TAG", "外聘机构合同params====" + params);
        OkGoUtils.progressRequest("https://app.housekeeper.example/api/wygj/medicalHousekeeper" +
                "/getMechanismContractList", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    Gson gson = new Gson();
                    MechanismContractListBean contractListBean = gson.fromJson(response.body(), MechanismContractListBean.class);
                    if (contractListBean.getCode().equals("0")) {
                        // Unlike the other contract methods, this one stores relationType and, for
                        // type "0", contractId in the fields. Type "0" opens the contract viewer,
                        // "1" offers to take on the project, and "2" or "3" write the review state
                        // into the first row's text. Each of these four types enables the row;
                        // other types change nothing.
                        relationType = contractListBean.getData().getRelationType();
                        contractListBean.getData().getEmployType();
                        String projectContract = contractListBean.getData().getProjectContract();
                        String projectAgreement = contractListBean.getData().getProjectAgreement();
                        //0 的时候查看合同，去承接项目
                        if ("0".equals(relationType)) {
                            rlOne.setEnabled(true);
                            contractId = contractListBean.getData().getContractId();
                            Bundle bundle = new Bundle();
                            bundle.putString("contractId", contractId);
                            bundle.putString("projectContract", projectContract);
                            bundle.putString("projectAgreement", projectAgreement);
                            bundle.putString("relationType", relationType);
                            RxActivityTool.skipActivity(ProjectDetailsActivity.this, WebViewDocxActivity.class, bundle);
                        } else if ("1".equals(relationType)) {
                            //去承接项目
                            rlOne.setEnabled(true);
                            undertakingProjectsDialog(1);
                        } else if ("2".equals(relationType)) {
                            //审核中
                            tvUndertakingProjects.setText("待审核");
                            rlOne.setEnabled(true);
                        } else if ("3".equals(relationType)) {
                            //审核失败
                            tvUndertakingProjects.setText("审核失败");
                            rlOne.setEnabled(true);
                        }
                    } else {
                        RxToast.showToast(contractListBean.getMsg());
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

    //我要承接此项目
    private void getCjProject(final int num) {
        // Sends the take-on request for this project and user; the stage given by the dialog
        // decides how the undertake check lays out the rows afterwards.
        HttpParams params = new HttpParams();
        params.put("projectId", projectId);
        params.put("userId", RxSPTool.getString(this, "user_id"));

        Log.e("TAG", "承接项目params===" + params);
        OkGoUtils.progressRequest("https://app.housekeeper.example/api/wygj/medicalHousekeeper" +
                "/userUndertakeProject", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    Gson gson = new Gson();
                    UndertakProjectBean projectBean = gson.fromJson(response.body(), UndertakProjectBean.class);
                    // "0" marks the second step as done, shows the server message and runs the
                    // undertake check with the same stage. For example, a stage-2 confirmation
                    // ends with the undertake row disabled. "1" only shows the message.
                    if (projectBean.getCode().equals("0")) {
                        tvXian2.setBackgroundColor(Color.parseColor("#00d8a0"));
                        ivImg2.setImageResource(R.mipmap.project_select);
                        RxToast.showToast(projectBean.getMsg());
                        getUserUnderTakeProject(num);
                    } else if (projectBean.getCode().equals("1")) {
                        RxToast.showToast(projectBean.getMsg());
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
}
