/*
 * Builds and submits a new visit plan. The screen collects the customer, institution, start and
 * end times, location, message, feedback, product name, and up to three location photos and three
 * scene photos, then posts them all in one request that carries file parts. Project choices arrive
 * as an intent extra. The customer, location, message and feedback values come back through shared
 * preferences, which onResume rereads every time the screen resumes. Department names load from
 * the server into parallel name and id lists. Choosing a department asks the server for the
 * matching project id before projectId and departId change. Photos travel from the picker popup
 * through onActivityResult into two file lists, which goSaveData checks and uploads.
 */
package com.example.doctorhousekeeper.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.base.BaseActivity;
import com.example.doctorhousekeeper.bean.IsHaveProjectBean;
import com.example.doctorhousekeeper.bean.NewCanPlanBean;
import com.example.doctorhousekeeper.bean.ProfessionalBackgroundBean;
import com.example.doctorhousekeeper.bean.SignDeptBean;
import com.example.doctorhousekeeper.bean.VerifyUserSignAllContractBean;
import com.example.doctorhousekeeper.listener.onNormalRequestListener;
import com.example.doctorhousekeeper.utils.DateUtil;
import com.example.doctorhousekeeper.utils.OkGoUtils;
import com.example.doctorhousekeeper.utils.PictureSelectUtils;
import com.example.doctorhousekeeper.view.TakePhotoPopWin;
import com.example.doctorhousekeeper.wheelUtil.picker.SinglePicker;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxFileTool;
import com.tamsiree.rxkit.RxSPTool;
import com.tamsiree.rxkit.view.RxToast;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Overrides the BaseActivity hooks initView, initData and setContentViewID. The layout returned by
 * setContentViewID must contain every view bound below.
 */
public class NewCallPlanActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.btn_save)
    Button btnSave;

    @BindView(R.id.rl_project)
    RelativeLayout rlProject;
    @BindView(R.id.rl_actuator)
    RelativeLayout rlActuator;
    @BindView(R.id.rl_product)
    RelativeLayout rlProduct;
    @BindView(R.id.iv_down_arrow)
    ImageView ivDownArrow;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_visit_customers)
    TextView tvVisitCustomers;
    @BindView(R.id.tv_finish_time)
    TextView tvFinishTime;
    @BindView(R.id.tv_customer_feedback)
    TextView tvCustomerFeedback;
    @BindView(R.id.tv_hospital_name)
    TextView tvHospitalName;
    @BindView(R.id.tv_long_time)
    TextView tvLongTime;
    @BindView(R.id.tv_input_location)
    TextView tvInputLocation;
    @BindView(R.id.ll_add_location_pic_one)
    LinearLayout llAddLocationPicOne;
    @BindView(R.id.ll_add_location_pic_two)
    LinearLayout llAddLocationPicTwo;
    @BindView(R.id.ll_add_location_pic_three)
    LinearLayout llAddLocationPicThree;
    @BindView(R.id.ll_scene_pic_one)
    LinearLayout llScenePicOne;
    @BindView(R.id.tv_details_input)
    TextView tvDetailsInput;
    @BindView(R.id.ll_scene_pic_two)
    LinearLayout llScenePicTwo;
    @BindView(R.id.ll_scene_pic_three)
    LinearLayout llScenePicThree;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.edt_product_name)
    EditText edtProductName;
    @BindView(R.id.tv_actuator_name)
    TextView tvActuatorName;
    @BindView(R.id.iv_loc_pic_one)
    ImageView ivLocPicOne;
    @BindView(R.id.iv_loc_pic_three)
    ImageView ivLocPicThree;
    @BindView(R.id.iv_loc_pic_two)
    ImageView ivLocPicTwo;
    @BindView(R.id.iv_scene_pic_one)
    ImageView ivScenePicOne;
    @BindView(R.id.iv_scene_pic_three)
    ImageView ivScenePicThree;
    @BindView(R.id.iv_scene_pic_two)
    ImageView ivScenePicTwo;
    /**
     * Project the plan is saved under. It starts as the intent extra and is replaced either by a
     * project picker choice or by the server reply after a department pick.
     */
    private String projectId;
    /**
     * Intent flag; only the value "0" shows the project picker row.
     */
    private String isFirst;
    /**
     * Refilled from preferences in each onResume, together with customerName, latitude, longitude,
     * latLonAdress, isCompany, hospitalName, deliverInformation, isFeedBack and feedBack. Any
     * value given to these fields elsewhere lasts only until the screen resumes again.
     */
    private String customerId;
    private String customerName;
    private String latitude;
    private String longitude;
    private String latLonAdress;
    private String isCompany;
    private String hospitalName;
    private String hospitalLevel;
    private String deliverInformation;
    private String newProjectId;
    private String isFeedBack;
    private String feedBack;

    private String deepType = "";

    /**
     * Photo slot that the next picker result fills. Values 1 to 3 are the location images and 4 to
     * 6 the scene images. It is set in onViewClicked before the popup opens and read in
     * onActivityResult.
     */
    private int camera;
    /**
     * Path of the most recently picked image, shared by all six slots.
     */
    private String cutPath;
    /**
     * Current file for slot one; the five fields below follow the same order as camera values 2 to
     * 6. Each is kept so a new pick can remove the old file from its list before adding the new
     * one.
     */
    private File fileByPathOne;
    private File fileByPathTwo;
    private File fileByPathThree;
    private File fileByPathFour;
    private File fileByPathFive;
    private File fileByPathSix;

    private TakePhotoPopWin takePhotoPopWin;
    /**
     * Request code passed to requestPermissions when camera or storage permission is missing.
     */
    private int REQUEST_TAKE_PHOTO_PERMISSION = 100;
    //存放定位图片的list
    private List<File> locationPicList = new ArrayList<>();
    //存放现场图片的list
    private List<File> scenePicList = new ArrayList<>();

    @BindView(R.id.tv_type_name)
    TextView tvTypeName;

    /**
     * projectNameList and projectIdList are filled together in initView, so index i in one matches
     * index i in the other. pickProject relies on this pairing.
     */
    private List<String> projectNameList;
    private List<String> projectIdList;
    /**
     * Same name and id pairing for departments, rebuilt on each getSignDept success. Both stay
     * null until then, which pickInstitutions treats as nothing to show.
     */
    private List<String> departNameList;
    private List<String> departIdList;
    /**
     * Department id used to find the organization label and sent as deptId on save. It is read
     * from preferences in initView and replaced only after getIsHaveProject confirms a pick.
     */
    private String departId;

    @Override
    public void initView() {
        // Reads the intent extras and the stored department id, fills the project lists, and
        // decides whether the project row is visible. The userSigningContractProject extra must be
        // present, because its size is read without a null check.
        setStatusBar();
        projectId = getIntent().getStringExtra("projectId");
        departId = RxSPTool.getString(this, "departId");
        Log.e("TAG", "projectId=666==" + projectId);
        List<VerifyUserSignAllContractBean.DataBean> userSigningContractProject = (List<VerifyUserSignAllContractBean.DataBean>) getIntent().getSerializableExtra("userSigningContractProject");
        projectNameList = new ArrayList<>();
        projectIdList = new ArrayList<>();
        for (int i = 0; i < userSigningContractProject.size(); i++) {
            String projectName = userSigningContractProject.get(i).getProjectName();
            String projectId = userSigningContractProject.get(i).getProjectId();
            projectNameList.add(projectName);
            projectIdList.add(projectId);

        }
        isFirst = getIntent().getStringExtra("isFirst");
        if ("0".equals(isFirst)) {
            rlProject.setVisibility(View.VISIBLE);
        } else {
            rlProject.setVisibility(View.GONE);
        }
        //获取机构列表
        if (!TextUtils.isEmpty(departId)) {
            // The organization label is looked up only when a department id is stored; otherwise
            // it keeps whatever the layout shows.
            getNewOrganizationList();
        }
    }

    @Override
    public void initData() {
        //获取科室列表
        getSignDept();
    }

    //获取机构列表，根据departId匹配到对应名称并显示
    private void getNewOrganizationList() {
        // Sends an empty parameter set. The reply is parsed into ProfessionalBackgroundBean, and
        // only its organization list is passed on.
        HttpParams params = new HttpParams();

        OkGoUtils.normalRequest("https://app.housekeeper-api.example/api/wygj/medicalHousekeeper/getOrganizationList", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                // A parse error, or a null code or data in the reply, is caught and only printed,
                // so the label simply stays unset.
                try {
                    ProfessionalBackgroundBean organizationListBean = new Gson().fromJson(response.body(), ProfessionalBackgroundBean.class);
                    if (organizationListBean.getCode().equals("0")) {
                        organizationListBean.getData().getOccupationTypeList();
                        List<ProfessionalBackgroundBean.DataBean.OrganizationListVoListBean> organizationListVoList = organizationListBean.getData().getOrganizationListVoList();
                        //将组织机构展示在控件上
                        setNewOrganizationList(organizationListVoList);
                    } else {
                        RxToast.showToast(organizationListBean.getMsg());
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
            public void onUploadProgress(Progress p) {

            }
        });
    }

    //根据departId对比值，显示对应的机构名称
    private void setNewOrganizationList(List<ProfessionalBackgroundBean.DataBean.OrganizationListVoListBean> organizationListVoList) {
        // Walks every entry and sets the label on each id match, so with duplicate ids the last
        // match wins. With no match the label keeps its earlier text; with an empty departId it is
        // cleared.
        if (organizationListVoList != null && organizationListVoList.size() > 0) {
            for (int i = 0; i < organizationListVoList.size(); i++) {
                if (!TextUtils.isEmpty(departId)) {
                    if (departId.equals(organizationListVoList.get(i).getId())) {
                        String organizationName = organizationListVoList.get(i).getName();
                        //设置机构名称
                        tvActuatorName.setText(organizationName);
                    }
                } else {
                    tvActuatorName.setText("");
                }
            }
        }
    }

    /**
     * Asks for the departments linked to the stored user_id. On code "0" it hands them to
     * setSignDeptList; any other code shows the server message.
     */
    private void getSignDept() {
        HttpParams params = new HttpParams();
        params.put("userId", RxSPTool.getString(this, "user_id"));
        OkGoUtils.normalRequest("https://app.housekeeper-api.example/api/wygj/medicalHousekeeper/getSignDept", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                SignDeptBean signDeptBean = new Gson().fromJson(response.body(), SignDeptBean.class);
                if (signDeptBean.getCode().equals("0")) {
                    List<SignDeptBean.DataBean> data = signDeptBean.getData();
                    //获取到数据之后
                    setSignDeptList(data);
                } else {
                    RxToast.showToast(signDeptBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                RxToast.showToast(R.string.scoket_error);
            }

            @Override
            public void onUploadProgress(Progress p) {

            }
        });

    }

    private void setSignDeptList(List<SignDeptBean.DataBean> data) {
        // Both lists are replaced with new empty ones before filling, so a null or empty reply
        // leaves them empty and pickInstitutions then returns early.
        departNameList = new ArrayList<>();
        departIdList = new ArrayList<>();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                String deptName = data.get(i).getDeptName();
                String deptId = data.get(i).getDeptId();
                departNameList.add(deptName);
                departIdList.add(deptId);
            }
        }
    }

    //界面每次返回时，从SP读取数据
    @Override
    protected void onResume() {
        // Runs on first show and on every return, for example from the screens onViewClicked
        // opens. It copies the stored customer, hospital, coordinate, address, message and
        // feedback values into fields and views.
        super.onResume();
        // The product text is captured before the refresh and written back after it, so what the
        // user typed is kept.
        String productName = edtProductName.getText().toString().trim();
        isCompany = RxSPTool.getString(this, "isCompany");
        customerId = RxSPTool.getString(this, "customerId");
        customerName = RxSPTool.getString(this, "customerName");
        hospitalName = RxSPTool.getString(this, "hospital");
        latitude = RxSPTool.getString(this, "newLatitude");
        longitude = RxSPTool.getString(this, "newLongitude");
        latLonAdress = RxSPTool.getString(this, "inputLocation");
        deliverInformation = RxSPTool.getString(this, "deliver_information");
        isFeedBack = RxSPTool.getString(this, "isFeedBack");
        feedBack = RxSPTool.getString(this, "feedBack");
        //拜访客户
        tvVisitCustomers.setText(customerName);
        // Only "1" switches the label to the company wording; any other value, including a missing
        // one, uses the institution wording.
        if ("1".equals(isCompany)) {
            tvTypeName.setText("公司名称");
        } else {
            tvTypeName.setText("机构名称");
        }
        //机构名称
        tvHospitalName.setText(hospitalName);
        //客户反馈信息
        tvCustomerFeedback.setText(feedBack);
        //传递信息内容
        tvDetailsInput.setText(deliverInformation);
        // The stored address is shown only when isFeedBack is "0" or "1". Otherwise the location
        // view is blanked, and goSaveData then stops at its empty-location check.
        if ("0".equals(isFeedBack) || "1".equals(isFeedBack)) {
            //输入定位信息
            tvInputLocation.setText(latLonAdress);
        } else {
            tvInputLocation.setText("");
        }
        //产品名称
        edtProductName.setText(productName);
        Log.e("TAG", "latitude纬度===" + latitude);
        Log.e("TAG", "longitude经度===" + longitude);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the onViewClicked handler to this activity.
        ButterKnife.bind(this);
    }

    @Override
    public int setContentViewID() {
        return R.layout.activity_new_call_plan;
    }

    /**
     * Checks the form in a fixed order and stops at the first gap with a toast, then posts
     * everything through a progress request. Text values come from the views, while ids and
     * coordinates come from fields and preferences.
     */
    private void goSaveData() {
        // localOrList decides which coordinate pair is checked and sent. "0" uses latitude and
        // longitude from onResume, and "1" uses the listLatitude and listLongitude read here. Any
        // other value skips both checks and sends no coordinates.
        String locOrList = RxSPTool.getString(this, "localOrList");
        String listLatitude = RxSPTool.getString(this, "listLatitude");
        String listLongitude = RxSPTool.getString(this, "listLongitude");
        String customerFeedBack = tvCustomerFeedback.getText().toString();
        //客户名称
        String customerName = tvVisitCustomers.getText().toString();
        String hospitalMsg = tvHospitalName.getText().toString();
        String startTime = tvStartTime.getText().toString();
        String finishTime = tvFinishTime.getText().toString();
        //时长
        String longTime = tvLongTime.getText().toString();
        //输入地址
        String address = tvInputLocation.getText().toString();
        //传递信息
        String inputLocationMsg = tvDetailsInput.getText().toString();
        String productName = edtProductName.getText().toString().trim();
        // Fields are checked in this order: feedback, product, project id, customer name, customer
        // id, institution, start, end, duration, address, message, then coordinates and photos.
        if (TextUtils.isEmpty(customerFeedBack)) {
            RxToast.showToast("请输入客户反馈信息");
            return;
        }
        if (TextUtils.isEmpty(productName)) {
            RxToast.showToast("请输入产品名称信息");
            return;
        }
        if (TextUtils.isEmpty(projectId)) {
            RxToast.showToast("项目Id为空");
            return;
        }
        if (TextUtils.isEmpty(customerName)) {
            RxToast.showToast("客户名称为空");
            return;
        }
        if (TextUtils.isEmpty(customerId)) {
            RxToast.showToast("客户id为空");
            return;
        }

        if (TextUtils.isEmpty(hospitalMsg)) {
            RxToast.showToast("机构名称为空");
            return;
        }

        if (TextUtils.isEmpty(startTime)) {
            RxToast.showToast("开始时间为空");
            return;
        }

        if (TextUtils.isEmpty(finishTime)) {
            RxToast.showToast("结束时间为空");
            return;
        }
        // The duration is filled only when the end picker finds the end later than the start, so
        // an unordered or equal pair of times stops the save here.
        if (TextUtils.isEmpty(longTime)) {
            RxToast.showToast("拜访时长为空");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            RxToast.showToast("拜访定位为空");
            return;
        }
        if (TextUtils.isEmpty(inputLocationMsg)) {
            RxToast.showToast("传递信息为空");
            return;
        }

        if ("0".equals(locOrList)) {
            if (TextUtils.isEmpty(latitude)) {
                RxToast.showToast("纬度为空");
                return;
            }
            if (TextUtils.isEmpty(longitude)) {
                RxToast.showToast("经度为空");
                return;
            }
        } else if ("1".equals(locOrList)) {
            if (TextUtils.isEmpty(listLatitude)) {
                RxToast.showToast("纬度为空");
                return;
            }
            if (TextUtils.isEmpty(listLongitude)) {
                RxToast.showToast("经度为空");
                return;
            }
        }
        // At least one location photo and one scene photo are required. Each slot contributes only
        // its current photo.
        if (locationPicList.size() == 0) {
            RxToast.showToast("定位图片为空");
            return;
        }
        if (scenePicList.size() == 0) {
            RxToast.showToast("现场图片为空");
            return;
        }
        HttpParams params = new HttpParams();
        params.put("projectId", projectId);//项目ID
        // taskCustomerFeedback is sent from the feedBack field. The check above used the feedback
        // view's text, which onResume sets from that same preference.
        params.put("taskCustomerFeedback", feedBack);//客户信息反馈
        params.put("taskCustomerId", customerId);//客户id
        params.put("taskCustomerName", customerName);//客户名称
        params.put("taskHospialName", hospitalMsg);//机构名称
        params.put("taskPlanDuration", longTime);//拜访时长
        params.put("taskPlanEndTime", finishTime);//结束时间
        // Each list holds at most three files, one per slot, in the order they were last picked
        // rather than in slot order.
        params.putFileParams("taskPlanLocationImageList", locationPicList);
        params.putFileParams("taskPlanWorksiteImageList", scenePicList);
        if ("0".equals(locOrList)) {
            params.put("taskPlanLocationLat", latitude);//纬度
            params.put("taskPlanLocationLon", longitude);//经度
        } else if ("1".equals(locOrList)) {
            params.put("taskPlanLocationLat", listLatitude);//纬度
            params.put("taskPlanLocationLon", listLongitude);//经度
        }
        params.put("taskPlanStartTime", startTime);//开始时间
        params.put("productName", productName);//产品名称
        params.put("taskTransmitmesssage", inputLocationMsg);//传递信息
        params.put("userId", RxSPTool.getString(this, "user_id"));

        // departId is either the value stored in preferences or the one confirmed by
        // getIsHaveProject.
        params.put("deptId", departId);//用户选择的科室id，
        Log.e("TAG", "params======有多少======" + params);
        OkGoUtils.progressRequest("https://app.housekeeper-api.example/api/wygj/medicalHousekeeper/newCallPlan", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                // On code "0" it stores projectId and the start text in preferences and closes the
                // screen. Any other code keeps the screen open and shows the server message; a
                // parse error is only printed.
                try {
                    NewCanPlanBean newCanPlanBean = new Gson().fromJson(response.body(), NewCanPlanBean.class);
                    if (newCanPlanBean.getCode().equals("0")) {
                        RxToast.showToast(newCanPlanBean.getData());
                        //存sp缓存
                        RxSPTool.putString(NewCallPlanActivity.this, "projectId", projectId);
                        RxSPTool.putString(NewCallPlanActivity.this, "startTime", tvStartTime.getText().toString());
                        finish();
                    } else {
                        RxToast.showToast(newCanPlanBean.getMsg());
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
            public void onUploadProgress(Progress p) {

            }
        });
    }

    @OnClick({R.id.rl_back, R.id.btn_save, R.id.tv_visit_customers, R.id.tv_finish_time, R.id.tv_start_time,
            R.id.rl_project, R.id.tv_input_location, R.id.iv_loc_pic_one, R.id.iv_loc_pic_three, R.id.iv_loc_pic_two,
            R.id.iv_scene_pic_one, R.id.iv_scene_pic_three, R.id.iv_scene_pic_two, R.id.tv_details_input,
            R.id.tv_customer_feedback, R.id.rl_actuator, R.id.iv_down_arrow})
    public void onViewClicked(View view) {
        // The camera value set before each showPopFormBottom call tells onActivityResult which
        // slot the picked image belongs to.
        switch (view.getId()) {
            case R.id.rl_back:
                //清空选择地址缓存
                RxSPTool.putString(this, "inputLocation", "");
                finish();
                break;
            case R.id.btn_save:
                //点击保存按钮
                goSaveData();
                break;
            case R.id.tv_visit_customers:
                //拜访客户
                RxActivityTool.skipActivity(this, TestNewCustomerManageActivity.class);
                break;
            case R.id.tv_details_input:
                //传递信息
                RxActivityTool.skipActivity(this, DeliveringInformationActivity.class);
                break;
            case R.id.tv_customer_feedback:
                //客户反馈
                RxActivityTool.skipActivity(this, CustomerFeedbackActivity.class);
                break;
            case R.id.tv_start_time:
                //开始时间
                DateStartPickView();
                break;
            case R.id.tv_finish_time:
                //完成时间
                DateEndPickView();
                break;
            case R.id.rl_project:
                //切换项目
                pickProject();
                break;
            // The institution row and its arrow both open the same department picker.
            case R.id.rl_actuator:
                pickInstitutions();
                break;
            case R.id.iv_down_arrow:
                pickInstitutions();
                break;
            case R.id.tv_input_location:
                //选择地址
                RxActivityTool.skipActivity(this, LocationActivity.class);
                break;
            case R.id.iv_loc_pic_one:
                //定位拍照图片第一个
                camera = 1;
                showPopFormBottom(view);
                break;
            case R.id.iv_loc_pic_two:
                //定位拍照第二个
                camera = 2;
                showPopFormBottom(view);
                break;
            case R.id.iv_loc_pic_three:
                //定位拍照第三个
                camera = 3;
                showPopFormBottom(view);
                break;
            case R.id.iv_scene_pic_one:
                //现场拍照图片第一个
                camera = 4;
                showPopFormBottom(view);
                break;
            case R.id.iv_scene_pic_two:
                //现场拍照第二个
                camera = 5;
                showPopFormBottom(view);
                break;
            case R.id.iv_scene_pic_three:
                //现场拍照第三个
                camera = 6;
                showPopFormBottom(view);
                break;
        }
    }

    private void pickInstitutions() {
        // Returns without showing a picker until getSignDept has filled the list, so early taps do
        // nothing.
        if (departNameList == null || departNameList.isEmpty()) {
            return;
        }
        SinglePicker<String> picker = new SinglePicker<>(this, departNameList);
        picker.setCanceledOnTouchOutside(false);
        // The wheel always opens on the first entry, not on the current department.
        picker.setSelectedIndex(0);
        picker.setCycleDisable(true);
        picker.setShadowVisible(true);
        //设置字体
        picker.setCancelTextColor(getResources().getColor(R.color.nine));
        picker.setTopLineColor(getResources().getColor(R.color.picker_bg_color));
        picker.setShadowColor(getResources().getColor(R.color.white));
        picker.setBackgroundColor(getResources().getColor(R.color.picker_bg_color));
        picker.setDividerRatio(0f);
        picker.setDividerColor(getResources().getColor(R.color.user_bank_add_text));
        picker.setAnimationStyle(R.style.popwin_anim_style);
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                // The picked index maps into departIdList because setSignDeptList fills both lists
                // in the same loop.
                String pickedDeptId = departIdList.get(index);
                Log.e("TAG", "departId==根据机构名称选择对应的id====" + pickedDeptId);
                // Once the matching project is found, this department overrides the stored
                // departId for this screen and is sent as deptId on save.
                getIsHaveProject(pickedDeptId, item);
            }
        });
        picker.show();
    }

    //是否有此项目
    private void getIsHaveProject(String deptId, String organizationName) {
        // Sends the current projectId with the picked department. On code "0" the reply's data
        // becomes the new projectId, and only then do departId and the label change. A refusal,
        // parse error or network error leaves the previous pair in place.
        HttpParams params = new HttpParams();
        params.put("projectId", projectId);
        params.put("deptId", deptId);
        Log.e("TAG", "是否有此项目===" + params);
        OkGoUtils.normalRequest("https://app.housekeeper-api.example/api/wygj/medicalHousekeeper/isHaveProject", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    IsHaveProjectBean isHaveProjectBean = new Gson().fromJson(response.body(), IsHaveProjectBean.class);
                    if (isHaveProjectBean.getCode().equals("0")) {
                        projectId = isHaveProjectBean.getData();
                        departId = deptId;
                        tvActuatorName.setText(organizationName);
                        Log.e("TAG", "选择新机构后得到新的项目id-----" + projectId);
                    } else {
                        RxToast.showToast(isHaveProjectBean.getMsg());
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
            public void onUploadProgress(Progress p) {

            }
        });
    }

    //修改项目弹窗
    private void pickProject() {
        // Unlike a department pick, a project choice takes effect at once with no server check.
        // The chosen index maps into projectIdList, and the row shows the chosen name.
        SinglePicker<String> picker = new SinglePicker<>(this, projectNameList);
        picker.setCanceledOnTouchOutside(false);
        picker.setSelectedIndex(0);
        picker.setCycleDisable(true);
        picker.setShadowVisible(true);
        //设置字体
        picker.setCancelTextColor(getResources().getColor(R.color.nine));
        picker.setTopLineColor(getResources().getColor(R.color.picker_bg_color));
        picker.setShadowColor(getResources().getColor(R.color.white));
        picker.setBackgroundColor(getResources().getColor(R.color.picker_bg_color));
        picker.setDividerRatio(0f);
        picker.setDividerColor(getResources().getColor(R.color.user_bank_add_text));
        picker.setAnimationStyle(R.style.popwin_anim_style);
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                tvProject.setText(item);
                projectId = projectIdList.get(index);
                Log.e("TAG", "projectId==根据项目选择对应的id====" + projectId);
            }
        });
        picker.show();
    }

    //获取开始时长
    private void getTimeExpend(String startTime, String endTime) {
        //传入字符串类型的时间
        Date beginTime = null;
        //传入字符串类型的时间
        Date overTime = null;
        //设置时间格式
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Both strings must match getTime's pattern. A parse failure is printed and leaves the
        // duration label unchanged.
        long minute = 0;
        try {
            //开始转换
            beginTime = format.parse(startTime);
            overTime = format.parse(endTime);
            //得出时间毫秒差
            long diff = overTime.getTime() - beginTime.getTime();
            //转换成天
            long days = diff / (1000 * 60 * 60 * 24);
            //转换成小时
            long hours = (diff % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            //转换成分钟
            minute = (diff % (1000 * 60 * 60)) / (1000 * 60);
            // days * 24 + hours is added as numbers before the string joins, so full days fold
            // into the hour count; the example shows 26 hours and 5 minutes. Seconds are dropped.
            tvLongTime.setText(days * 24 + hours + "小时" + minute + "分钟");
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private long getTimeMillis(String s) {
        // Expects slashes, unlike the dashes written by getTime. On failure it shows the exception
        // text in a toast and returns 0.
        SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        long mSecond = 0;
        try {
            mSecond = df.parse(s).getTime();
        } catch (Exception e) {
            Toast.makeText(NewCallPlanActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
        }
        return mSecond;
    }


    /**
     * 显示popWindow 选择照片的弹框
     */
    public void showPopFormBottom(View v) {
        // A new popup is built on every tap and kept in takePhotoPopWin so the listener below can
        // dismiss it. It is shown centered, anchored through ll_add_location_pic_one whatever view
        // was tapped.
        takePhotoPopWin = new TakePhotoPopWin(this, onClickListener);
        //显示窗口
        takePhotoPopWin.showAtLocation((View) this.findViewById(R.id.ll_add_location_pic_one), Gravity.CENTER, 0, 0); //设置层级,显示方式,提示框的左上角位置
    }

    //为弹出窗口实现监听类
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // btn_take_photo opens PictureSelectUtils.openSinglePicturecj directly, while
            // btn_pick_photo goes through startCamera's permission check. Both close the popup
            // afterwards.
            switch (v.getId()) {
                case R.id.btn_take_photo:
                    PictureSelectUtils.openSinglePicturecj(NewCallPlanActivity.this);
                    takePhotoPopWin.dismiss();
                    break;
                case R.id.btn_pick_photo:
                    startCamera();
                    takePhotoPopWin.dismiss();
                    break;
                case R.id.btn_cancel:
                    takePhotoPopWin.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 进行配置，打开相机
     */
    private void startCamera() {
        // Both camera and external-storage write permission must be granted. Otherwise it only
        // requests them with REQUEST_TAKE_PHOTO_PERMISSION and opens nothing on this tap.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // 188 is the request code that onActivityResult checks before reading the selection.
            PictureSelectUtils.openSinglePicture2(this, false, 1, 1, true, 188);
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_TAKE_PHOTO_PERMISSION);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or other results are ignored, and only request code 188 is handled. The camera
        // value then routes the single selected item to its slot.
        if (resultCode == RESULT_OK) {
            //选择图片
            if (requestCode == 188) {
                if (camera == 1) {
                    List<LocalMedia> selectList3 = PictureSelector.obtainSelectorList(data);
                    // The path is chosen in this order: compressed file, then cropped file, then
                    // the original. The first item is read without a size check, so the result
                    // must carry at least one selection.
                    if (selectList3.get(0).isCompressed()) {
                        cutPath = selectList3.get(0).getCompressPath();
                    } else if (selectList3.get(0).isCut()) {
                        cutPath = selectList3.get(0).getCutPath();
                    } else {
                        cutPath = selectList3.get(0).getPath();
                    }
                    // An empty path leaves the slot and its list untouched. Otherwise the slot's
                    // old file is removed before the new one is added, so repeated picks on one
                    // slot keep a single entry. On a first pick the field is null and remove finds
                    // nothing.
                    if (!TextUtils.isEmpty(cutPath)) {
                        locationPicList.remove(fileByPathOne);
                        fileByPathOne = RxFileTool.getFileByPath(cutPath);
                        Log.e("TAG", "fileByPath1=====" + fileByPathOne);
                        ivLocPicOne.setImageURI(Uri.fromFile(fileByPathOne));
                        locationPicList.add(fileByPathOne);
                    }
                } else if (camera == 2) {
                    // Same steps as slot one, writing to the second location image and
                    // fileByPathTwo.
                    List<LocalMedia> selectList3 = PictureSelector.obtainSelectorList(data);
                    if (selectList3.get(0).isCompressed()) {
                        cutPath = selectList3.get(0).getCompressPath();
                    } else if (selectList3.get(0).isCut()) {
                        cutPath = selectList3.get(0).getCutPath();
                    } else {
                        cutPath = selectList3.get(0).getPath();
                    }
                    if (!TextUtils.isEmpty(cutPath)) {
                        locationPicList.remove(fileByPathTwo);
                        fileByPathTwo = RxFileTool.getFileByPath(cutPath);
                        Log.e("TAG", "fileByPath2=====" + fileByPathTwo);
                        ivLocPicTwo.setImageURI(Uri.fromFile(fileByPathTwo));
                        locationPicList.add(fileByPathTwo);
                    }
                } else if (camera == 3) {
                    // Same steps for the third location image; unlike slots one and two, the file
                    // is not logged.
                    List<LocalMedia> selectList3 = PictureSelector.obtainSelectorList(data);
                    if (selectList3.get(0).isCompressed()) {
                        cutPath = selectList3.get(0).getCompressPath();
                    } else if (selectList3.get(0).isCut()) {
                        cutPath = selectList3.get(0).getCutPath();
                    } else {
                        cutPath = selectList3.get(0).getPath();
                    }
                    if (!TextUtils.isEmpty(cutPath)) {
                        locationPicList.remove(fileByPathThree);
                        fileByPathThree = RxFileTool.getFileByPath(cutPath);
                        ivLocPicThree.setImageURI(Uri.fromFile(fileByPathThree));
                        locationPicList.add(fileByPathThree);
                    }
                } else if (camera == 4) {
                    // Slots four to six feed scenePicList instead of locationPicList, with the
                    // same removal and replacement rule.
                    List<LocalMedia> selectList3 = PictureSelector.obtainSelectorList(data);
                    if (selectList3.get(0).isCompressed()) {
                        cutPath = selectList3.get(0).getCompressPath();
                    } else if (selectList3.get(0).isCut()) {
                        cutPath = selectList3.get(0).getCutPath();
                    } else {
                        cutPath = selectList3.get(0).getPath();
                    }
                    if (!TextUtils.isEmpty(cutPath)) {
                        scenePicList.remove(fileByPathFour);
                        fileByPathFour = RxFileTool.getFileByPath(cutPath);
                        ivScenePicOne.setImageURI(Uri.fromFile(fileByPathFour));
                        scenePicList.add(fileByPathFour);
                    }
                } else if (camera == 5) {
                    List<LocalMedia> selectList3 = PictureSelector.obtainSelectorList(data);
                    if (selectList3.get(0).isCompressed()) {
                        cutPath = selectList3.get(0).getCompressPath();
                    } else if (selectList3.get(0).isCut()) {
                        cutPath = selectList3.get(0).getCutPath();
                    } else {
                        cutPath = selectList3.get(0).getPath();
                    }
                    if (!TextUtils.isEmpty(cutPath)) {
                        scenePicList.remove(fileByPathFive);
                        fileByPathFive = RxFileTool.getFileByPath(cutPath);
                        ivScenePicTwo.setImageURI(Uri.fromFile(fileByPathFive));
                        scenePicList.add(fileByPathFive);
                    }
                } else if (camera == 6) {
                    List<LocalMedia> selectList3 = PictureSelector.obtainSelectorList(data);
                    if (selectList3.get(0).isCompressed()) {
                        cutPath = selectList3.get(0).getCompressPath();
                    } else if (selectList3.get(0).isCut()) {
                        cutPath = selectList3.get(0).getCutPath();
                    } else {
                        cutPath = selectList3.get(0).getPath();
                    }
                    if (!TextUtils.isEmpty(cutPath)) {
                        scenePicList.remove(fileByPathSix);
                        fileByPathSix = RxFileTool.getFileByPath(cutPath);
                        ivScenePicThree.setImageURI(Uri.fromFile(fileByPathSix));
                        scenePicList.add(fileByPathSix);
                    }
                }
            }
        }
    }


    /**
     * 时间选择器
     */
    private void DateStartPickView() {
        // Gets today's year, month and day by formatting and then parsing each part.
        // Double.parseDouble trims the trailing space in each pattern.
        Date mDate = new Date(System.currentTimeMillis());
        double xyear = Double.parseDouble(new SimpleDateFormat("yyyy ").format(mDate));
        int ayear = (int) xyear;
        double xmonth = Double.parseDouble(new SimpleDateFormat("MM ").format(mDate));
        int bmonth = (int) xmonth;
        double xday = Double.parseDouble(new SimpleDateFormat("dd ").format(mDate));
        int cday = (int) xday;
        //设置默认显示的时间，即获取当前手机的时间
        Calendar selectedDate = Calendar.getInstance();
        //设置起始时间
        Calendar startDate = Calendar.getInstance();
        // The lower bound is fixed; the upper bound is the same calendar day ten years ahead.
        startDate.set(1900, 0, 1);
        //设置终止时间
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so a formatted month of 3 becomes index 2 here.
        endDate.set(ayear + 10, bmonth - 1, cday);
        // Picking only writes the start text. The duration is recalculated only when an end time
        // is picked, so changing the start afterwards leaves the old duration on screen.
        TimePickerView startPickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvStartTime.setText(getTime(date));
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false)
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.BLACK)
                .setTextColorOut(Color.GRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setLineSpacingMultiplier(1.2f)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();

        // The wheel opens at the current time, which is also what the builder's setDate received.
        startPickerView.setDate(Calendar.getInstance());
        startPickerView.show();

    }

    /**
     * 时间选择器
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        // Minute precision with dashes. getTimeExpend parses this same pattern, so the two must
        // stay in step.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }


    /**
     * 时间选择器2
     */
    private void DateEndPickView() {
        // Same range and wheel setup as the start picker; only the callback differs.
        Date mDate = new Date(System.currentTimeMillis());
        double xyear = Double.parseDouble(new SimpleDateFormat("yyyy ").format(mDate));
        int ayear = (int) xyear;
        double xmonth = Double.parseDouble(new SimpleDateFormat("MM ").format(mDate));
        int bmonth = (int) xmonth;
        double xday = Double.parseDouble(new SimpleDateFormat("dd ").format(mDate));
        int cday = (int) xday;
        //设置默认显示的时间，即获取当前手机的时间
        Calendar selectedDate = Calendar.getInstance();
        //设置起始时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        //设置终止时间
        Calendar endDate = Calendar.getInstance();
        endDate.set(ayear + 10, bmonth - 1, cday);
        TimePickerView startPickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvFinishTime.setText(getTime(date));
                // Both texts are read back for checking. The finish text was just set, so only a
                // missing start time can stop here.
                String startTime = tvStartTime.getText().toString();
                Log.e("TAG", "startTime==" + startTime);
                String finishTime = tvFinishTime.getText().toString();
                Log.e("TAG", "finishTime==" + finishTime);
                if (TextUtils.isEmpty(startTime)) {
                    RxToast.showToast("开始时间为空");
                    return;
                }
                if (TextUtils.isEmpty(finishTime)) {
                    RxToast.showToast("完成时间为空");
                    return;
                }
                //比较时间: 1.开始时间大于结束时间，2.开始时间等于结束时间，3.结束时间大于开始时间
                int timeCompareSize = DateUtil.getTimeCompareSize(startTime, finishTime);
                if (timeCompareSize == 1) {
                    RxToast.showToast("结束时间小于开始时间,请重新选择");
                    tvLongTime.setText("");
                } else if (timeCompareSize == 2) {
                    tvLongTime.setText("");
                    RxToast.showToast("开始时间与结束时间相同,请重新选择");
                } else if (timeCompareSize == 3) {
                    // Only an end strictly after the start produces a duration, which goSaveData
                    // later requires.
                    getTimeExpend(startTime, finishTime);
                }
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false)
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.BLACK)
                .setTextColorOut(Color.GRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setLineSpacingMultiplier(1.2f)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();

        // Opens at the current time, so the user moves the wheel forward from now to reach an end
        // time.
        startPickerView.setDate(Calendar.getInstance());
        startPickerView.show();

    }
}
