/*
 * Shows one visit or clock-in record in one of three modes taken from the intent's code extra:
 * read-only detail, edit, or new. When the intent carries a ClockTaskDetailsBean.DataBean, the
 * form is filled from it and every saved image URL is downloaded to a local JPEG so an edit can
 * upload it again. Without a record, the server clock is fetched at once and then every ten
 * seconds, and the task's type name and joint name are requested. Other screens send back
 * location, forwarded details, feedback and the chosen customer through EventBus, and six photo
 * slots fill two ordered file lists through the picture selector's activity result. Start and end
 * pickers check the chosen times against the reference time and the project window and derive the
 * duration. Saving validates the form, sends a multipart request that creates or modifies the
 * record, posts the project id on EventBus and closes the screen.
 */
package com.example.doctorhousekeeper.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.base.BaseActivity;
import com.example.doctorhousekeeper.bean.ClockTaskDetailsBean;
import com.example.doctorhousekeeper.bean.CustomerInfoBean;
import com.example.doctorhousekeeper.bean.CustomerListBean;
import com.example.doctorhousekeeper.bean.GetSeviceTimeBean;
import com.example.doctorhousekeeper.bean.LocationInfoBean;
import com.example.doctorhousekeeper.bean.MessageEvent;
import com.example.doctorhousekeeper.bean.NewCanPlanBean;
import com.example.doctorhousekeeper.bean.SelectCustomerBean;
import com.example.doctorhousekeeper.bean.TaskInfoBean;
import com.example.doctorhousekeeper.listener.onNormalRequestListener;
import com.example.doctorhousekeeper.utils.DateUtil;
import com.example.doctorhousekeeper.utils.OkGoUtils;
import com.example.doctorhousekeeper.utils.PictureSelectUtils;
import com.example.doctorhousekeeper.utils.utility;
import com.example.doctorhousekeeper.view.LoadingDialogUp;
import com.example.doctorhousekeeper.view.TakePhotoPopWin;
import com.example.doctorhousekeeper.wheelUtil.picker.SinglePicker;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxFileTool;
import com.tamsiree.rxkit.RxSPTool;
import com.tamsiree.rxkit.view.RxToast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Extends BaseActivity by supplying the layout id through setContentViewID and the form set-up
 * through initView; every view field below is bound by ButterKnife in onCreate.
 */
public class PunchFunctionActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_current_time)
    TextView tvCurrentTime;
    @BindView(R.id.tv_punch_type)
    TextView tvPunchType;
    @BindView(R.id.tv_visit_customers)
    TextView tvVisitCustomers;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_finish_time)
    TextView tvFinishTime;
    @BindView(R.id.tv_long_time)
    TextView tvLongTime;
    @BindView(R.id.tv_input_location)
    TextView tvInputLocation;
    @BindView(R.id.iv_loc_pic_one)
    ImageView ivLocPicOne;
    @BindView(R.id.iv_scene_pic_one)
    ImageView ivScenePicOne;
    @BindView(R.id.ll_add_location_pic_one)
    LinearLayout llAddLocationPicOne;
    @BindView(R.id.ll_scene_pic_one)
    LinearLayout llScenePicOne;
    @BindView(R.id.iv_loc_pic_two)
    ImageView ivLocPicTwo;
    @BindView(R.id.iv_scene_pic_two)
    ImageView ivScenePicTwo;
    @BindView(R.id.ll_add_location_pic_two)
    LinearLayout llAddLocationPicTwo;
    @BindView(R.id.ll_scene_pic_two)
    LinearLayout llScenePicTwo;
    @BindView(R.id.iv_loc_pic_three)
    ImageView ivLocPicThree;
    @BindView(R.id.iv_scene_pic_three)
    ImageView ivScenePicThree;
    @BindView(R.id.ll_add_location_pic_three)
    LinearLayout llAddLocationPicThree;
    @BindView(R.id.ll_scene_pic_three)
    LinearLayout llScenePicThree;
    @BindView(R.id.tv_details_input)
    TextView tvDetailsInput;
    @BindView(R.id.tv_customer_feedback)
    TextView tvCustomerFeedback;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.edt_product_name)
    EditText edtProductName;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.iv_down_arrow)
    ImageView ivDownArrow;
    @BindView(R.id.tv_actuator_name)
    TextView tvActuatorName;
    @BindView(R.id.rl_actuator)
    RelativeLayout rlActuator;
    @BindView(R.id.rl_hospital)
    RelativeLayout rlHospital;
    @BindView(R.id.edt_hospital_name)
    EditText edtHospitalName;
    @BindView(R.id.tv_fail_reason)
    TextView tvFailReason;
    @BindView(R.id.rl_fail_reason)
    RelativeLayout rlFailReason;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.rl_visit_customers)
    RelativeLayout rlVisitCustomers;
    @BindView(R.id.tv_clock_name)
    TextView tvClockName;
    @BindView(R.id.rl_project)
    RelativeLayout rlProject;
    @BindView(R.id.rl_product)
    RelativeLayout rlProduct;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.rl_customer_feedback)
    RelativeLayout rlCustomerFeedback;
    @BindView(R.id.tv_customer_feedback_name)
    TextView tvCustomerFeedbackName;
    @BindView(R.id.rl_promotion_content)
    RelativeLayout rlPromotionContent;
    @BindView(R.id.tv_location_name)
    TextView tvLocationName;
    @BindView(R.id.tv_primary_coverage)
    TextView tvPrimaryCoverage;
    /**
     * Request code given to requestPermissions when startCamera finds the camera or storage
     * permission missing.
     */
    private int REQUEST_TAKE_PHOTO_PERMISSION = 100;
    /**
     * Path of the picture the selector returned last, chosen in onActivityResult in the order
     * compressed path, then cropped path, then original path.
     */
    private String cutPath;
    /**
     * Latest file picked for each of the six photo slots, slots one to three for location and four
     * to six for scene; onActivityResult compares list entries with these by reference to decide
     * whether a new pick is put in front or replaces an entry.
     */
    private File fileByPathOne;
    private File fileByPathTwo;
    private File fileByPathThree;
    private File fileByPathFour;
    private File fileByPathFive;
    private File fileByPathSix;
    private TakePhotoPopWin takePhotoPopWin;
    private Bundle bundle;
    /**
     * Parallel name and id lists: entry i of a name list belongs with entry i of its id list, and
     * the pickers rely on that to turn a wheel index into an id.
     */
    private List<String> departNameList;
    private List<String> departIdList;
    private List<String> customerNameList;
    private List<String> customerIdList;
    private List<String> projectNameOrTypeList;
    private List<String> projectNameOrTypeListId;
    private List<String> typeList;
    private List<String> typeListId;
    /**
     * Photo slot the next selector result belongs to, set by onViewClicked before the popup opens:
     * 1 to 3 for location pictures, 4 to 6 for scene pictures.
     */
    private int camera;
    /**
     * Screen mode read in initView; it decides which inputs are enabled, whether save is shown and
     * whether a save creates (2) or modifies (1).
     */
    private int code;
    /**
     * Record passed in the intent; whether it is present, not the code value, decides in initView
     * between filling the form from the record and setting up a new one.
     */
    private ClockTaskDetailsBean.DataBean data;
    /**
     * Files sent as taskPlanLocationImageList and taskPlanWorksiteImageList; each must hold at
     * least one file before a save is sent, and list order is the order in which the files are
     * added to the request.
     */
    private List<File> locationPicList = new ArrayList<>();
    private List<File> scenePicList = new ArrayList<>();
    private String projectId;
    private String projectType;
    private String typeId;
    private String customerId;
    private String customerName;
    private String taskCustomerName;
    private String taskHospialName;
    private String taskHospitalLeve;
    private String taskPlanLocationLat;
    private String taskPlanLocationLon;
    private String taskPlanLocationName;
    private String jointName;
    /**
     * Record id, checked and sent only by modifyTheClock; punchTaskSave does not send it.
     */
    private String taskId;
    //定义计时器时间(毫秒)
    private int TIME = 10000;// 10秒
    /**
     * Department id sent as deptId when modifying; only the pickInstitutions listener assigns it,
     * so it stays null until a department is picked.
     */
    private String departId;
    /**
     * Built while the activity is constructed on the main thread, so whatever it runs executes on
     * the main looper; it drives the ten-second clock poll and carries download results back from
     * the worker thread.
     */
    Handler handler = new Handler();
    private String projectStartTime;
    private String projectEndTime;
    /**
     * Reference for "now" in both date pickers: the record's creation time in detail and edit
     * modes, the latest server time in new mode, or the device clock when it is still empty at the
     * moment a time is picked.
     */
    private String currentTime;
    private boolean typePicked = false;

    private String hospitalLevel;
    private String projectName;
    private String longitude;
    private String latitude;
    private String localOrList;
    private String deliverInformation;
    private String feedBack;
    private String latLonAdress;
    private String hospitalName;
    /**
     * Static, so every instance of this activity shares the one dialog reference; dismisDialog
     * releases it.
     */
    private static LoadingDialogUp loadingDialogUp;
    private String taskPlanAddress;
    private String yyName;
    private String serviceTime;
    private String projectNameType;
    private String taskProjectType;
    private String projectTypeName;
    /**
     * Set when the user opens the customer screen so onResume reloads that customer; nothing
     * clears it, so every later resume reloads again.
     */
    private boolean isRefreshCustomer = false;

    @Override
    public int setContentViewID() {
        return R.layout.activity_punch_function;
    }

    @Override
    public void initView() {
        // Reads the launch extras, sets the title and type label from projectType, then picks the
        // path: with a record it requests the customer list and fills the form, without one it
        // runs the new-record set-up and requests task info.
        setStatusBar();
        //code:0,详情；1：修改；2：新建
        code = getIntent().getIntExtra("code", 0);
        // Extras other than code may be missing and then stay null; projectStartTime and
        // projectEndTime later bound the date pickers, and projectNameType chooses the layout in
        // both paths.
        projectType = getIntent().getStringExtra("projectType");
        Log.e("TAG", "projectType===" + projectType);
        projectName = getIntent().getStringExtra("projectName");
        projectId = getIntent().getStringExtra("projectId");
        projectStartTime = getIntent().getStringExtra("projectStartTime");
        projectEndTime = getIntent().getStringExtra("projectEndTime");
        projectNameType = getIntent().getStringExtra("projectNameType");
        taskId = getIntent().getStringExtra("taskId");
        // projectType "12" gives the clock-in title and type label, any other non-empty value the
        // visit-plan labels, and a missing value leaves the layout's own text.
        if (!TextUtils.isEmpty(projectType)) {
            if (projectType.equals("12")) {
                //打卡
                tvTitle.setText("打卡");
                tvClockName.setText("打卡类型");
            } else {
                //不是打卡的
                tvTitle.setText("新建拜访计划");
                tvClockName.setText("项目");
            }
        }
        // The customer list is requested before the form is filled; its callback matches the list
        // against taskCustomerName, which setProjectDetailData assigns from the record.
        data = (ClockTaskDetailsBean.DataBean) getIntent().getSerializableExtra("data");
        if (data != null) {
            getCustomerList();
            setProjectDetailData(data);
        } else {
            getValue();
            getTaskInfo();
        }
    }

    private void getTaskInfo() {
        // Requests the project's type name and joint name by projectId and shows them in the
        // punch-type and actuator views; a code other than "0" shows the server message, and a
        // reply that fails to parse is only printed.
        HttpParams params = new HttpParams();
        params.put("projectId", projectId);
        Log.e("TAG", "params====获取类型和通道===========" + params);
        OkGoUtils.normalRequest("https://app.housekeeper.example/api/wygj/medicalHousekeeper/getTaskInfo", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                try {
                    TaskInfoBean taskInfoBean = new Gson().fromJson(response.body(), TaskInfoBean.class);
                    // Only code "0" counts as success; otherwise tvPunchType is not filled, and
                    // both save methods refuse an empty punch type as their first check.
                    if (taskInfoBean.getCode().equals("0")) {
                        jointName = taskInfoBean.getData().getJointName();
                        //打卡类型名称
                        projectTypeName = taskInfoBean.getData().getProjectTypeName();
                        tvPunchType.setText(projectTypeName);
                        tvActuatorName.setText(jointName);
                    } else {
                        RxToast.showToast(taskInfoBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                // Network failures show the shared socket-error string and leave both views
                // unchanged.
                RxToast.showToast(getString(R.string.scoket_error));
            }

            @Override
            public void onUploadProgress(Progress progress) {

            }
        });
    }

    private void setProjectDetailData(ClockTaskDetailsBean.DataBean data) {
        // Copies the record into fields and views, sets enabled state by code, relabels rows by
        // projectNameType and the record's type, and starts copying the saved images to local
        // files so an edit can upload them again.
        taskProjectType = data.getProjectType();
        taskCustomerName = data.getTaskCustomerName();
        customerId = data.getTaskCustomerId();
        // The record's customer id is also written to preferences under customerId, the same key
        // the customer event handler writes.
        RxSPTool.putString(this, "customerId", customerId);
        taskHospialName = data.getTaskHospialName();
        jointName = data.getJointName();
        //打卡类型名称
        projectTypeName = data.getProjectTypeName();
        String productName = data.getProductName();
        String taskPlanStartTime = data.getTaskPlanStartTime();
        String taskPlanEndTime = data.getTaskPlanEndTime();
        String taskPlanDuration = data.getTaskPlanDuration();
        latitude = data.getTaskPlanLocationLat();
        longitude = data.getTaskPlanLocationLon();
        taskPlanAddress = data.getTaskPlanAddress();


        String taskCustomerFeedback = data.getTaskCustomerFeedback();
        String taskTransmitmesssage = data.getTaskTransmitmesssage();
        String taskPlanLocationImage = data.getTaskPlanLocationImage();
        String taskPlanWorksiteImage = data.getTaskPlanWorksiteImage();
        String createTime = data.getCreateTime();
        // The record holds the fail reason as an untyped value; the cast requires it to be a
        // String or null.
        String failReason = (String) data.getFailReason();
        // The creation time becomes the pickers' reference "now" on this path, because the
        // server-time poll is started only in getValue.
        currentTime = createTime;
        // projectId is replaced by the record's value; that value is what the save requests and
        // the 666665 event carry.
        projectId = data.getProjectId();
        // projectType is overwritten with the record's own type, so the type 32 checks in the
        // layout below and in both save methods use the record, not the intent extra.
        projectType = data.getProjectType();

        // Writes "2" under localOrList in preferences for the record path; a later location event
        // only updates the localOrList field of this activity, not this preference.
        RxSPTool.putString(PunchFunctionActivity.this, "localOrList", "2");

        // Detail mode hides save and the fail reason and disables every input and photo slot; when
        // code is neither 0 nor 1 the enabled states from the layout are left alone.
        if (code == 0) {
            btnSave.setVisibility(View.GONE);
            tvPunchType.setEnabled(false);
            edtProductName.setEnabled(false);
            tvVisitCustomers.setEnabled(false);
            edtHospitalName.setEnabled(false);
            tvStartTime.setEnabled(false);
            tvFinishTime.setEnabled(false);
            tvLongTime.setEnabled(false);
            tvInputLocation.setEnabled(false);

            tvCustomerFeedback.setEnabled(false);
            tvDetailsInput.setEnabled(false);

            ivLocPicOne.setEnabled(false);
            ivLocPicTwo.setEnabled(false);
            ivLocPicThree.setEnabled(false);
            ivScenePicOne.setEnabled(false);
            ivScenePicTwo.setEnabled(false);
            ivScenePicThree.setEnabled(false);

            ivDownArrow.setEnabled(false);
            rlActuator.setEnabled(false);

            rlFailReason.setVisibility(View.GONE);
        } else if (code == 1) {
            btnSave.setVisibility(View.VISIBLE);
            tvPunchType.setEnabled(true);
            edtProductName.setEnabled(true);
            edtHospitalName.setEnabled(false);
            tvVisitCustomers.setEnabled(true);
            tvStartTime.setEnabled(true);
            tvFinishTime.setEnabled(true);
            tvLongTime.setEnabled(true);
            tvInputLocation.setEnabled(true);
            tvCustomerFeedback.setEnabled(true);
            tvDetailsInput.setEnabled(true);

            ivLocPicOne.setEnabled(true);
            ivLocPicTwo.setEnabled(true);
            ivLocPicThree.setEnabled(true);
            ivScenePicOne.setEnabled(true);
            ivScenePicTwo.setEnabled(true);
            ivScenePicThree.setEnabled(true);

            ivDownArrow.setEnabled(true);
            rlActuator.setEnabled(true);

            rlFailReason.setVisibility(View.VISIBLE);
            //修改的时候赋值
            tvFailReason.setText("失败原因:" + failReason);
        }

        // projectNameType "1" labels the row as the customer institution; when the record's type
        // is 32 the visit-customer, hospital, promotion-content and feedback rows are hidden,
        // which matches the save methods skipping feedback, details and customer checks for type
        // 32.
        if (projectNameType.equals("1")) {
            tvTypeName.setText("客户机构名称");
            edtHospitalName.setText(taskHospialName);
            rlHospital.setVisibility(View.VISIBLE);
            //项目类型为32时只保留宣传单相关内容
            if (!TextUtils.isEmpty(projectType) && projectType.equals("32")) {
                tvProductName.setText("宣传单名称");
                rlVisitCustomers.setVisibility(View.GONE);
                rlHospital.setVisibility(View.GONE);
                rlPromotionContent.setVisibility(View.GONE);
                rlCustomerFeedback.setVisibility(View.GONE);
            }
        } else {
            tvTypeName.setText("机构名称");
            edtHospitalName.setText(taskHospialName);
        }

        // Checked separately after the if/else above, so for projectNameType "2" it replaces the
        // institution label the else branch set; the hospital field becomes an attendee count,
        // editable with a number keyboard only in edit mode.
        if (projectNameType.equals("2")) {
            //会议/活动类型
            rlVisitCustomers.setVisibility(View.GONE);
            tvTypeName.setText("出席人数");
            tvProductName.setText("会议/活动名称");
            edtProductName.setHint("请输入会议/活动名称");
            edtHospitalName.setHint("请输入出席人数");
            tvLocationName.setText("会议地点定位");
            tvPrimaryCoverage.setText("会议主要内容");
            tvCustomerFeedbackName.setText("客户建议或意见");
            if (code == 0) {
                edtHospitalName.setEnabled(false);
            } else if (code == 1) {
                edtHospitalName.setEnabled(true);

                edtHospitalName.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
        }

        // Text fields are filled after the labels; start and end go through getStringDate, which
        // gives null, an empty view, when a value does not parse.
        tvVisitCustomers.setText(taskCustomerName);
        tvCurrentTime.setText("当前时间为: " + createTime);
        tvStartTime.setText(getStringDate(taskPlanStartTime));
        tvFinishTime.setText(getStringDate(taskPlanEndTime));
        tvLongTime.setText(taskPlanDuration);
        edtProductName.setText(productName);
        tvPunchType.setText(projectTypeName);
        tvActuatorName.setText(jointName);
        // Forwarded details and feedback are also stored in preferences under deliver_information
        // and feedBack alongside being shown.
        RxSPTool.putString(PunchFunctionActivity.this, "deliver_information", taskTransmitmesssage);
        RxSPTool.putString(this, "feedBack", taskCustomerFeedback);
        tvInputLocation.setText(taskPlanAddress);
        tvCustomerFeedback.setText(taskCustomerFeedback);
        tvDetailsInput.setText(taskTransmitmesssage);
//加载图片,需要先将网络图片保存转为原生的本地，再传过去上传
        if (!TextUtils.isEmpty(taskPlanLocationImage)) {
            // Cleared before the downloads start; each downloaded file is appended on the main
            // thread when it finishes, in URL order.
            locationPicList.clear();
            if (taskPlanLocationImage.contains(",")) {
                String[] locImages = taskPlanLocationImage.split(",");
                if (locImages.length == 1) {
                    llAddLocationPicOne.setVisibility(View.VISIBLE);
                    llAddLocationPicTwo.setVisibility(View.VISIBLE);
                    llAddLocationPicThree.setVisibility(View.VISIBLE);
                    changeLocationPicList(locImages, 0);
                    // Glide shows the remote image right away, while the local copy used for
                    // upload arrives later from the worker thread.
                    Glide.with(this).load(locImages[0]).into(ivLocPicOne);
                } else if (locImages.length == 2) {
                    llAddLocationPicOne.setVisibility(View.VISIBLE);
                    llAddLocationPicTwo.setVisibility(View.VISIBLE);
                    llAddLocationPicThree.setVisibility(View.VISIBLE);
                    changeLocationPicList(locImages, 0);
                    Glide.with(this).load(locImages[0]).into(ivLocPicOne);
                    Glide.with(this).load(locImages[1]).into(ivLocPicTwo);
                } else if (locImages.length == 3) {
                    llAddLocationPicOne.setVisibility(View.VISIBLE);
                    llAddLocationPicTwo.setVisibility(View.VISIBLE);
                    llAddLocationPicThree.setVisibility(View.VISIBLE);
                    changeLocationPicList(locImages, 0);
                    Glide.with(this).load(locImages[0]).into(ivLocPicOne);
                    Glide.with(this).load(locImages[1]).into(ivLocPicTwo);
                    Glide.with(this).load(locImages[2]).into(ivLocPicThree);
                } else {
                    llAddLocationPicOne.setVisibility(View.VISIBLE);
                    llAddLocationPicTwo.setVisibility(View.VISIBLE);
                    llAddLocationPicThree.setVisibility(View.VISIBLE);
                    changeLocationPicList(locImages, 0);
                    Glide.with(this).load(locImages[0]).into(ivLocPicOne);
                    Glide.with(this).load(locImages[1]).into(ivLocPicTwo);
                    Glide.with(this).load(locImages[2]).into(ivLocPicThree);
                }
            } else {
                // Without a comma the split returns the whole string as its only element, so one
                // image is shown and downloaded.
                String[] locImages = taskPlanLocationImage.split(",");
                llAddLocationPicOne.setVisibility(View.VISIBLE);
                llAddLocationPicTwo.setVisibility(View.VISIBLE);
                llAddLocationPicThree.setVisibility(View.VISIBLE);
                changeLocationPicList(locImages, 0);
                Glide.with(this).load(locImages[0]).into(ivLocPicOne);
            }
        }

        // Scene images follow the same rules with num 1, so their downloaded files land in
        // scenePicList.
        if (!TextUtils.isEmpty(taskPlanWorksiteImage)) {
            scenePicList.clear();
            if (taskPlanWorksiteImage.contains(",")) {
                String[] scenePics = taskPlanWorksiteImage.split(",");
                if (scenePics.length == 1) {
                    llScenePicOne.setVisibility(View.VISIBLE);
                    llScenePicTwo.setVisibility(View.VISIBLE);
                    llScenePicThree.setVisibility(View.VISIBLE);
                    changeLocationPicList(scenePics, 1);
                    Glide.with(this).load(scenePics[0]).into(ivScenePicOne);
                } else if (scenePics.length == 2) {
                    llScenePicOne.setVisibility(View.VISIBLE);
                    llScenePicTwo.setVisibility(View.VISIBLE);
                    llScenePicThree.setVisibility(View.VISIBLE);
                    changeLocationPicList(scenePics, 1);
                    Glide.with(this).load(scenePics[0]).into(ivScenePicOne);
                    Glide.with(this).load(scenePics[1]).into(ivScenePicTwo);
                } else if (scenePics.length == 3) {
                    llScenePicOne.setVisibility(View.VISIBLE);
                    llScenePicTwo.setVisibility(View.VISIBLE);
                    llScenePicThree.setVisibility(View.VISIBLE);
                    changeLocationPicList(scenePics, 1);
                    Glide.with(this).load(scenePics[0]).into(ivScenePicOne);
                    Glide.with(this).load(scenePics[1]).into(ivScenePicTwo);
                    Glide.with(this).load(scenePics[2]).into(ivScenePicThree);
                } else {
                    llScenePicOne.setVisibility(View.VISIBLE);
                    llScenePicTwo.setVisibility(View.VISIBLE);
                    llScenePicThree.setVisibility(View.VISIBLE);
                    changeLocationPicList(scenePics, 1);
                    Glide.with(this).load(scenePics[0]).into(ivScenePicOne);
                    Glide.with(this).load(scenePics[1]).into(ivScenePicTwo);
                    Glide.with(this).load(scenePics[2]).into(ivScenePicThree);
                }
            } else {
                String[] scenePics = taskPlanWorksiteImage.split(",");
                llScenePicOne.setVisibility(View.VISIBLE);
                llScenePicTwo.setVisibility(View.VISIBLE);
                llScenePicThree.setVisibility(View.VISIBLE);
                changeLocationPicList(scenePics, 1);
                Glide.with(this).load(scenePics[0]).into(ivScenePicOne);
            }
        }
    }

    //将时间统一格式化为yyyy-MM-dd HH:mm
    public static String getStringDate(String name) {
        // Normalises a time to the minute; parsing stops where the pattern ends, so a value with
        // trailing seconds loses them, and a value that does not parse is only printed while null
        // is returned.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String date = null;
        try {
            date = sdf.format(sdf.parse(name));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    private void getCustomerList() {
        // Loads the user's customers by the user_id preference and hands them to setCustomerList;
        // failures only show a toast or print.
        HttpParams params = new HttpParams();
        params.put("userId", RxSPTool.getString(this, "user_id"));
        OkGoUtils.normalRequest("https://app.housekeeper.example/api/wygj/medicalHousekeeper/getCustomerInformationList", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                try {
                    CustomerListBean customerListBean = new Gson().fromJson(response.body(), CustomerListBean.class);
                    if (customerListBean.getCode().equals("0")) {
                        List<CustomerListBean.DataBean> data = customerListBean.getData();
                        setCustomerList(data);
                    } else {
                        RxToast.showToast(customerListBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                RxToast.showToast(getString(R.string.scoket_error));
            }

            @Override
            public void onUploadProgress(Progress progress) {

            }
        });
    }

    private void setCustomerList(List<CustomerListBean.DataBean> data) {
        // Rebuilds the name and id lists in step, then sets customerId to the id whose name equals
        // taskCustomerName. The loop does not stop at a match, so with duplicate names the last
        // one wins; with no match or an empty reply customerId keeps the record's value.
        customerIdList = new ArrayList<>();
        customerNameList = new ArrayList<>();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                String customerName = data.get(i).getCustomerName();
                String id = data.get(i).getId();
                customerNameList.add(customerName);
                customerIdList.add(id);
            }
        }
        // Runs after the lists are built even when the reply was empty, in which case the loop
        // body never executes.
        for (int i = 0; i < customerNameList.size(); i++) {
            if (taskCustomerName.equals(customerNameList.get(i))) {
                customerId = customerIdList.get(i);
            }
        }

    }

    private void getValue() {
        // New-record set-up: fetches the server time now, schedules the repeating poll, enables
        // the inputs, applies the same projectNameType and type 32 layout as the record path and
        // installs the hospital-name filter.
        getServerTime();
        btnSave.setVisibility(View.VISIBLE);
        //启动计时器，每10秒执行一次
        handler.postDelayed(runnable, TIME);
        tvPunchType.setEnabled(true);
        tvVisitCustomers.setEnabled(true);
        // Stays disabled here unless projectNameType "2" enables it below as an attendee count.
        edtHospitalName.setEnabled(false);
        tvStartTime.setEnabled(true);
        tvFinishTime.setEnabled(true);
        tvLongTime.setEnabled(true);
        tvInputLocation.setEnabled(true);
        tvCustomerFeedback.setEnabled(true);
        tvDetailsInput.setEnabled(true);
        ivLocPicOne.setEnabled(true);
        ivLocPicTwo.setEnabled(true);
        ivLocPicThree.setEnabled(true);
        ivScenePicOne.setEnabled(true);
        ivScenePicTwo.setEnabled(true);
        ivScenePicThree.setEnabled(true);
        edtProductName.setEnabled(true);
        ivDownArrow.setEnabled(true);
        rlActuator.setEnabled(true);

        if (projectNameType.equals("1")) {
            tvTypeName.setText("客户机构名称");
            // taskHospialName is only assigned in setProjectDetailData, which this path does not
            // run, so the field starts empty.
            edtHospitalName.setText(taskHospialName);
            rlHospital.setVisibility(View.VISIBLE);
            //项目类型为32时只保留宣传单相关内容
            if (!TextUtils.isEmpty(projectType) && projectType.equals("32")) {
                tvProductName.setText("宣传单名称");
                rlVisitCustomers.setVisibility(View.GONE);
                rlHospital.setVisibility(View.GONE);
                rlPromotionContent.setVisibility(View.GONE);
                rlCustomerFeedback.setVisibility(View.GONE);
            }
        } else {
            tvTypeName.setText("机构名称");
            edtHospitalName.setText(taskHospialName);
        }

        if (projectNameType.equals("2")) {
            rlVisitCustomers.setVisibility(View.GONE);
            tvTypeName.setText("出席人数");
            tvProductName.setText("会议/活动名称");
            edtProductName.setHint("请输入会议/活动名称");
            edtHospitalName.setHint("请输入出席人数");
            tvLocationName.setText("会议地点定位");
            tvPrimaryCoverage.setText("会议主要内容");
            tvCustomerFeedbackName.setText("客户建议或意见");
            // For meetings and activities the field holds a head count, so it is enabled and
            // switched to the number keyboard.
            edtHospitalName.setEnabled(true);
            edtHospitalName.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        // Text containing 医院 is wiped in both callbacks. setText("") inside the watcher calls it
        // again, but the empty text fails the isEmpty check, so the nesting stops after one level.
        edtHospitalName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString())) {
                    if (s.toString().contains("医院")) {
                        edtHospitalName.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    if (s.toString().contains("医院")) {
                        edtHospitalName.setText("");
                    }
                }
            }
        });
    }

    //根据网络图片路径来获取本地的bitmap
    private void changeLocationPicList(final String[] imageArray, final int num) {
        // A single worker thread handles the whole array: SaveImageThread.run() is called directly
        // rather than start(), so downloads happen one after another on this worker and their
        // results reach the main handler in URL order. num 0 targets locationPicList and num 1
        // scenePicList.
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < imageArray.length; i++) {
                    String image = imageArray[i];
                    Log.e("TAG", "保留编辑返回的image===" + image);
                    try {
                        SaveImageThread saveImageThread = new SaveImageThread(image, num);
                        saveImageThread.run();
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
            }
        }).start();
    }

    //将bitmap保存为本地文件
    public static File saveFile(Bitmap bm, String picName) throws Exception {
        // Writes the bitmap as JPEG at quality 80 into a wyzm folder under the external storage
        // root and returns the file; a null bitmap throws at compress, which SaveImageThread
        // catches.
        String storage = getSDPath() + "/wyzm/";
        File dirFile = new File(storage);
        if (!dirFile.exists())
            //父文件夹不存在时mkdir()会失败
            dirFile.mkdir();
        File myCaptureFile = new File(storage + picName);
        // The stream is opened before the try, so the finally closes it whether compress succeeds
        // or throws.
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        try {
            //注意保存的格式
            bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            bos.flush();
        } finally {
            bos.close();
        }
        return myCaptureFile;
    }

    //获得SD卡的路径
    public static String getSDPath() {
        //判断sd卡是否存在
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        //获取跟目录
        File sdDir = sdCardExist ? Environment.getExternalStorageDirectory() : null;
        // Returns the primary external storage path, used only when the storage state is
        // MEDIA_MOUNTED.
        return sdDir.toString();
    }

    //根据图片的网络路径转换为bitmap
    public static final Bitmap returnBitMap(String imgUrl) {
        // Downloads on the calling thread, so it has to run off the main thread; it returns null
        // when the connection throws IOException or the bytes cannot be decoded, and that null
        // then makes saveFile throw.
        URL fileUrl = null;
        Bitmap bitmap = null;
        try {
            fileUrl = new URL(imgUrl);
            HttpURLConnection conn = (HttpURLConnection) fileUrl.openConnection();
            conn.setDoInput(true);
            // 请求不压缩的原始数据，定义Accept-Encoding值为"identity"
            conn.setRequestProperty("Accept-Encoding", "identity");
            // getContentLength connects on its own, so the size is known before connect(); a
            // positive size sets the buffer length, and inSampleSize 1 decodes at full resolution.
            int length = conn.getContentLength();
            conn.connect();
            InputStream inputStream = conn.getInputStream();
            BufferedInputStream bis = length > 0 ? new BufferedInputStream(inputStream, length) : new BufferedInputStream(inputStream);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            bitmap = BitmapFactory.decodeStream(bis, new Rect(0, 0, 0, 0), options);
            bis.close();
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    //从客户管理页面返回时刷新所选客户信息
    @Override
    protected void onResume() {
        super.onResume();
        // customerId may come from the record or from a 666654 event received while away; the
        // lookup then replaces the shown name and hospital with the server's values for that id.
        if (!TextUtils.isEmpty(customerId) && isRefreshCustomer) {
            selectCustomer(customerId);
        }
    }

    private void selectCustomer(String id) {
        // Fetches one customer by id and shows its name and hospital; the names are kept in
        // fields, and pickPunchType later puts hospitalName back into the institution field.
        HttpParams params = new HttpParams();
        params.put("id", id);
        OkGoUtils.normalRequest("https://app.housekeeper.example/api/wygj/medicalHousekeeper/selectCustomer", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                try {
                    SelectCustomerBean selectCustomerBean = new Gson().fromJson(response.body(), SelectCustomerBean.class);
                    if (selectCustomerBean.getCode().equals("0")) {
                        customerId = selectCustomerBean.getData().getId();
                        customerName = selectCustomerBean.getData().getCustomerName();
                        hospitalName = selectCustomerBean.getData().getHospital();
                        tvVisitCustomers.setText(customerName);
                        edtHospitalName.setText(hospitalName);
                    } else {
                        RxToast.showToast(selectCustomerBean.getMsg());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                RxToast.showToast(getString(R.string.scoket_error));
            }

            @Override
            public void onUploadProgress(Progress progress) {

            }
        });
    }

    private void getServerTime() {
        // Fetches the server clock into currentTime, the reference both pickers compare against.
        // An empty reply still overwrites currentTime, so the pickers fall back to the device
        // clock, while the label keeps the last time shown.
        HttpParams params = new HttpParams();
        OkGoUtils.normalRequest("https://app.housekeeper.example/api/wygj/medicalHousekeeper/getServerTime", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                try {
                    GetSeviceTimeBean getSeviceTimeBean = new Gson().fromJson(response.body(), GetSeviceTimeBean.class);
                    if (getSeviceTimeBean.getCode().equals("0")) {
                        currentTime = getSeviceTimeBean.getData();
                        if (!TextUtils.isEmpty(currentTime)) {
                            tvCurrentTime.setText("当前时间为:" + currentTime);
                        }
                    } else {
                        RxToast.showToast(getSeviceTimeBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                RxToast.showToast(getString(R.string.scoket_error));
            }

            @Override
            public void onUploadProgress(Progress progress) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound after super.onCreate; the EventBus registration lasts until onDestroy,
        // so events posted from the location, details, feedback and customer screens reach this
        // activity while those screens are on top.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the callback ends the self-rescheduling poll; otherwise the handler would keep
        // calling getServerTime after the activity is destroyed.
        handler.removeCallbacks(runnable);
        EventBus.getDefault().unregister(this);
    }

    //eventBus接收值
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTypeValue(MessageEvent messageEvent) {
        // Delivered on the main thread, so views are set directly. 666651 carries a
        // LocationInfoBean, 666652 the forwarded-details text, 666653 the feedback text and 666654
        // a CustomerInfoBean; any other type is ignored.
        if (messageEvent.getType() == 666651) {
            //地点定位
            LocationInfoBean locationInfoBean = (LocationInfoBean) messageEvent.getContent();
            // These coordinates are what both save methods reject when empty or "0.0", and the
            // address is sent as taskPlanLocationName.
            taskPlanAddress = locationInfoBean.getAddress();
            longitude = locationInfoBean.getLon();
            latitude = locationInfoBean.getLat();
            localOrList = locationInfoBean.getLocalOrList();
            tvInputLocation.setText(taskPlanAddress);
        } else if (messageEvent.getType() == 666652) {
            String content = (String) messageEvent.getContent();
            tvDetailsInput.setText(content);
        } else if (messageEvent.getType() == 666653) {
            String content = (String) messageEvent.getContent();
            tvCustomerFeedback.setText(content);
        } else if (messageEvent.getType() == 666654) {
            //所选客户
            CustomerInfoBean customerInfoBean = (CustomerInfoBean) messageEvent.getContent();
            // The chosen customer id is also written to preferences under customerId, as
            // setProjectDetailData does for the record's customer.
            customerId = customerInfoBean.getCustomerId();
            customerName = customerInfoBean.getCustomerName();
            hospitalName = customerInfoBean.getHospitalName();
            tvVisitCustomers.setText(customerName);
            edtHospitalName.setText(hospitalName);
            RxSPTool.putString(this, "customerId", customerId);
        }
    }

    //定义计时器执行的内容
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                //----每10秒执行一次runnable.
                handler.postDelayed(this, TIME);
                getServerTime();
            } catch (Exception e) {
                e.getMessage();
            }
        }
    };

    @OnClick({R.id.btn_save, R.id.iv_loc_pic_one, R.id.iv_loc_pic_three, R.id.iv_loc_pic_two,
            R.id.iv_scene_pic_one, R.id.iv_scene_pic_three, R.id.iv_scene_pic_two,
            R.id.rl_back, R.id.tv_input_location, R.id.tv_start_time, R.id.tv_finish_time, R.id.tv_details_input, R.id.tv_customer_feedback,
            R.id.tv_visit_customers})
    public void onViewClicked(View view) {
        // Handles taps on the bound views; in detail mode the save button is hidden, and a save
        // tap with code 0 would match neither branch.
        switch (view.getId()) {
            case R.id.btn_save:
                // 修改提交项目拜访任务和保存
                if (utility.isFastDoubleClick()) {
                    RxToast.error("重复点击");
                    return;
                } else {
                    //2 保存
                    if (code == 2) {
                        punchTaskSave();
                    } else if (code == 1) {
                        modifyTheClock();
                    }
                }
                break;

            case R.id.iv_loc_pic_one:
                //拍照
                camera = 1;
                addLocationPicMethod();
                break;

            case R.id.iv_loc_pic_three:
                //拍照
                camera = 3;
                addLocationPicMethod();
                break;

            case R.id.iv_loc_pic_two:
                //拍照
                camera = 2;
                addLocationPicMethod();
                break;

            case R.id.iv_scene_pic_one:
                //拍照
                camera = 4;
                addLocationPicMethod();
                break;

            case R.id.iv_scene_pic_three:
                //拍照
                camera = 6;
                addLocationPicMethod();
                break;

            case R.id.iv_scene_pic_two:
                //拍照
                camera = 5;
                addLocationPicMethod();
                break;

            case R.id.rl_back:
                //清空缓存的机构名称
                RxSPTool.putString(this, "yyName", "");
                this.finish();
                break;

            case R.id.tv_finish_time:
                DateEndPickView();
                break;

            case R.id.tv_start_time:
                DateStartPickView();
                break;

            case R.id.tv_input_location:
                //跳转地图定位
                yyName = edtHospitalName.getText().toString().trim();
                if (!TextUtils.isEmpty(yyName)) {
                    if (yyName.contains("医院")) {
                        yyName = "";
                    } else {
                        RxSPTool.putString(this, "yyName", yyName);
                    }
                }
                RxActivityTool.skipActivity(this, LocationActivity.class);
                break;

            case R.id.tv_details_input:
                //传递信息
                yyName = edtHospitalName.getText().toString().trim();
                if (!TextUtils.isEmpty(yyName)) {
                    if (yyName.contains("医院")) {
                        yyName = "";
                    } else {
                        RxSPTool.putString(this, "yyName", yyName);
                    }
                }
                RxActivityTool.skipActivity(this, DeliveringInformationActivity.class);
                break;

            case R.id.tv_customer_feedback:
                //键入客户反馈
                yyName = edtHospitalName.getText().toString().trim();
                if (!TextUtils.isEmpty(yyName)) {
                    if (yyName.contains("医院")) {
                        yyName = "";
                    } else {
                        RxSPTool.putString(this, "yyName", yyName);
                    }
                }
                RxActivityTool.skipActivity(this, CustomerFeedbackActivity.class);
                break;

            case R.id.tv_visit_customers:
                //拜访客户管理
                isRefreshCustomer = true;
                RxActivityTool.skipActivity(this, TestNewCustomerManageActivity.class);
                break;
        }
    }

    //选择定位图片或现场图片
    private void addLocationPicMethod() {
        // All six slots open the same popup; the caller has already recorded the slot in camera.
        showPopFormBottom();
    }

    private void modifyTheClock() {
        //提交项目拜访任务
        String customerFeedback = tvCustomerFeedback.getText().toString().trim();
        // Validates in a fixed order, stopping at the first failure with a toast, then posts the
        // record with its id, fields and both image lists to the modify endpoint. With code "0" it
        // posts event 666665 carrying projectId, shows the server's data text and finishes; any
        // other code shows the server message.
        customerName = tvVisitCustomers.getText().toString().trim();
        String hospitalName = edtHospitalName.getText().toString().trim();
        String startTime = tvStartTime.getText().toString().trim();
        String finishTime = tvFinishTime.getText().toString().trim();
        String longTime = tvLongTime.getText().toString().trim();
        String inputLocation = tvInputLocation.getText().toString().trim();
        String details = tvDetailsInput.getText().toString().trim();
        String punchType2 = tvPunchType.getText().toString().trim();
        String productName = edtProductName.getText().toString().trim();
        // The product check runs for every layout, including meetings and leaflets where the same
        // field carries the meeting or leaflet name.
        if (TextUtils.isEmpty(punchType2)) {
            RxToast.showToast("打卡类型为空");
            return;
        }
        if (TextUtils.isEmpty(productName)) {
            RxToast.showToast("请输入产品名称");
            return;
        }
        // Type 32 records may save without feedback or forwarded details; empty strings are sent
        // for them.
        if (TextUtils.isEmpty(customerFeedback)) {
            if (!projectType.equals("32")) {
                RxToast.showToast("请输入客户反馈信息");
                return;
            } else {
                customerFeedback = "";
            }
        }
        if (TextUtils.isEmpty(details)) {
            if (!projectType.equals("32")) {
                RxToast.showToast("传递信息为空");
                return;
            } else {
                details = "";
            }
        }

        // Customer name and id may be empty only for projectNameType "2" or type 32. Blanking
        // customerId writes the field itself, so a later save from this screen also sends an empty
        // id.
        if (TextUtils.isEmpty(customerName)) {
            //非会议活动非单纯拜访模板
            if (!projectNameType.equals("2") && !projectType.equals("32")) {
                RxToast.showToast("客户名称为空");
                return;
            } else {
                customerName = "";
            }
        }
        if (TextUtils.isEmpty(customerId)) {
            if (!projectNameType.equals("2") && !projectType.equals("32")) {
                RxToast.showToast("客户id为空");
                return;
            } else {
                customerId = "";
            }
        }
        if (TextUtils.isEmpty(startTime)) {
            RxToast.showToast("开始时间为空");
            return;
        }
        if (TextUtils.isEmpty(finishTime)) {
            RxToast.showToast("完成时间为空");
            return;
        }
        if (TextUtils.isEmpty(longTime)) {
            RxToast.showToast("拜访时长为空");
            return;
        }
        if (TextUtils.isEmpty(inputLocation)) {
            RxToast.showToast("拜访定位为空");
            return;
        }
        // A coordinate of exactly "0.0" counts as missing, so such a location has to be picked
        // again.
        if (TextUtils.isEmpty(latitude) || "0.0".equals(latitude)) {
            RxToast.showToast("纬度为空,请重新定位");
            return;
        }
        if (TextUtils.isEmpty(longitude) || "0.0".equals(longitude)) {
            RxToast.showToast("经度为空,请重新定位");
            return;
        }

        // In edit mode these lists fill from the background downloads, so a save made before those
        // finish can stop here even though the images are on screen.
        if (locationPicList.size() == 0) {
            RxToast.showToast("定位图片为空");
            return;
        }
        if (scenePicList.size() == 0) {
            RxToast.showToast("现场图片为空");
            return;
        }
        // taskId and projectId are checked last, after all user-facing fields.
        if (TextUtils.isEmpty(taskId)) {
            RxToast.showToast("任务id为空");
            return;
        }
        if (TextUtils.isEmpty(projectId)) {
            RxToast.showToast("项目id为空");
            return;
        }

        HttpParams params = new HttpParams();
        params.put("id", taskId);
        params.put("projectId", projectId);
        params.put("projectType", projectType);
        params.put("taskCustomerFeedback", customerFeedback);
        params.put("taskCustomerId", customerId);
        params.put("taskCustomerName", customerName);
        params.put("taskHospialName", hospitalName);
        params.put("taskPlanDuration", longTime);
        params.put("taskPlanEndTime", finishTime);
        // Each list is added as file parts under one name, in list order.
        params.putFileParams("taskPlanLocationImageList", locationPicList);
        params.putFileParams("taskPlanWorksiteImageList", scenePicList);
        params.put("taskPlanLocationLat", latitude);
        params.put("taskPlanLocationLon", longitude);
        params.put("taskPlanLocationName", taskPlanAddress);
        params.put("taskPlanStartTime", startTime);
        params.put("productName", productName);
        params.put("taskTransmitmesssage", details);
        params.put("userId", RxSPTool.getString(this, "user_id"));
        // deptId is departId, which stays null unless a department was picked.
        params.put("deptId", departId);
        Log.e("TAG", "修改打卡的参数======" + params);
        OkGoUtils.progressRequest("https://app.housekeeper.example/api/wygj/medicalHousekeeper/modifyTheClock", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                try {
                    NewCanPlanBean newCanPlanBean = new Gson().fromJson(response.body(), NewCanPlanBean.class);
                    if (newCanPlanBean.getCode().equals("0")) {
                        String result = newCanPlanBean.getData();
                        //发送项目id事件
                        MessageEvent messageEvent = new MessageEvent();
                        // Event 666665 with the project id goes to EventBus before the screen
                        // closes, so any subscriber registered for it receives it.
                        messageEvent.setType(666665);
                        messageEvent.setContent(projectId);
                        EventBus.getDefault().post(messageEvent);
                        RxToast.showToast(result);
                        PunchFunctionActivity.this.finish();
                    } else {
                        RxToast.showToast(newCanPlanBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                RxToast.showToast(getString(R.string.scoket_error));
            }

            @Override
            public void onUploadProgress(Progress progress) {

            }
        });
    }

    private void pickInstitutions() {
        // Single-choice wheel over departNameList that starts at the first entry, does not wrap
        // and cannot be closed by an outside touch; the picked index is looked up in departIdList,
        // so both lists need the same length and order.
        SinglePicker<String> picker = new SinglePicker<>(this, departNameList);
        picker.setCanceledOnTouchOutside(false);

        picker.setSelectedIndex(0);
        picker.setCycleDisable(true);

        picker.setShadowVisible(true);
        picker.setCancelTextColor(getResources().getColor(R.color.nine));
        picker.setTopLineColor(getResources().getColor(R.color.picker_bg_color));
        picker.setShadowColor(getResources().getColor(R.color.white));
        picker.setBackgroundColor(getResources().getColor(R.color.picker_bg_color));
        picker.setDividerRatio(0);
        picker.setDividerColor(getResources().getColor(R.color.user_bank_add_text));
        //动画
        picker.setAnimationStyle(R.style.popwin_anim_style);
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                tvActuatorName.setText(item);
                // The wheel index is used directly as the index into the id list.
                departId = departIdList.get(index);
                Log.e("TAG", "departId==打卡页面根据机构名称选择对应的id====" + departId);
            }
        });
        picker.show();
    }

    public void showPopFormBottom() {
        // A new popup is built on each call with onClickListener for its buttons, anchored on the
        // first location-slot layout and centred on screen.
        takePhotoPopWin = new TakePhotoPopWin(this, onClickListener);
        //在屏幕中间显示弹窗
        takePhotoPopWin.showAtLocation((View) this.findViewById(R.id.ll_add_location_pic_one), Gravity.CENTER, 0, 0);
    }

    //为弹出窗口实现监听类
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // btn_pick_photo goes through startCamera's permission check, which opens the selector
            // with request code 188; btn_take_photo calls PictureSelectUtils.openSinglePicturecj
            // directly. Every button then dismisses the popup.
            switch (v.getId()) {
                case R.id.btn_pick_photo:
                    //拍照
                    startCamera();
                    takePhotoPopWin.dismiss();
                    break;
                case R.id.btn_take_photo:
                    PictureSelectUtils.openSinglePicturecj(PunchFunctionActivity.this);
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

    //照相
    private void startCamera() {
        // When either camera or storage permission is missing, both are requested together and
        // this call opens nothing; with both granted it opens the single-picture selector with
        // request code 188, the only code onActivityResult handles.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_TAKE_PHOTO_PERMISSION);
        } else {
            PictureSelectUtils.openSinglePicture2(this, false, 1, 1, true, 188);
        }
    }

    //图片选择工具返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result with request code 188 is handled; it sets isFeedBack to "0" in
        // preferences and routes by camera. Every slot reads just the first selected item, and an
        // empty selection or any other exception is swallowed by the outer catch.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            try {
                if (requestCode == 188) {
                    RxSPTool.putString(this, "isFeedBack", "0");
                    if (camera == 1) {
                        List<LocalMedia> images = PictureSelector.obtainSelectorList(data);
                        //单图选择
                        //压缩路径
                        if (images.get(0).isCompressed()) {
                            cutPath = images.get(0).getCompressPath();
                        } else //裁剪路径
                            if (images.get(0).isCut()) {
                                cutPath = images.get(0).getCutPath();
                            } else {
                                //原图路径
                                cutPath = images.get(0).getPath();
                            }

                        if (!TextUtils.isEmpty(cutPath)) {
                            // RxFileTool turns the chosen path into the File that both the preview
                            // and the upload list use.
                            fileByPathOne = RxFileTool.getFileByPath(cutPath);
                            Log.e("TAG", "fileByPath1=====" + fileByPathOne);
                            ivLocPicOne.setImageURI(Uri.fromFile(fileByPathOne));
                            // Edit mode: slot 1 replaces index 0, or adds the file when the list
                            // is empty.
                            if (code == 1) {
                                if (locationPicList.isEmpty()) {
                                    locationPicList.add(fileByPathOne);
                                } else {
                                    locationPicList.set(0, fileByPathOne);
                                }
                            } else {
                                // New mode: when the head of the list is the slot 2 or 3 file,
                                // compared by reference, slot 1 was never filled, so the pick goes
                                // in front. Example: slot 2 on an empty list gives [two]; slot 1
                                // then sees two at the head and gives [one, two]. Otherwise sizes
                                // 1 to 3 replace index 0, and an empty list or one over three gets
                                // an append.
                                if (!locationPicList.isEmpty() && (locationPicList.get(0) == fileByPathTwo || locationPicList.get(0) == fileByPathThree)) {
                                    locationPicList.add(0, fileByPathOne);
                                } else if (locationPicList.size() == 1 || locationPicList.size() == 2 || locationPicList.size() == 3) {
                                    locationPicList.set(0, fileByPathOne);
                                } else {
                                    locationPicList.add(fileByPathOne);
                                }
                            }
                        }
                    } else if (camera == 2) {
                        List<LocalMedia> images = PictureSelector.obtainSelectorList(data);
                        //单图选择
                        //压缩路径
                        if (images.get(0).isCompressed()) {
                            cutPath = images.get(0).getCompressPath();
                        } else //裁剪路径
                            if (images.get(0).isCut()) {
                                cutPath = images.get(0).getCutPath();
                            } else {
                                //原图路径
                                cutPath = images.get(0).getPath();
                            }

                        if (!TextUtils.isEmpty(cutPath)) {
                            fileByPathTwo = RxFileTool.getFileByPath(cutPath);
                            // Slot 2 appends at size 1 and replaces index 1 at size 2 or 3. New
                            // mode also appends to an empty list, so a lone slot 2 picture sits at
                            // index 0 until slot 1 is put in front of it; in edit mode an empty
                            // list, or one over three, is left as it was while the view shows the
                            // new picture.
                            ivLocPicTwo.setImageURI(Uri.fromFile(fileByPathTwo));
                            //加入指定位置
                            if (code == 1) {
                                //因为从保留编辑进入默认会添加固定张数保留的原图
                                if (locationPicList.size() == 1) {
                                    locationPicList.add(fileByPathTwo);
                                } else if (locationPicList.size() == 2 || locationPicList.size() == 3) {
                                    locationPicList.set(1, fileByPathTwo);
                                }
                            } else {
                                if (locationPicList.size() == 1) {
                                    locationPicList.add(fileByPathTwo);
                                } else if (locationPicList.size() == 2 || locationPicList.size() == 3) {
                                    locationPicList.set(1, fileByPathTwo);
                                } else {
                                    locationPicList.add(fileByPathTwo);
                                }
                            }

                        }
                    } else if (camera == 3) {
                        List<LocalMedia> images = PictureSelector.obtainSelectorList(data);
                        //单图选择
                        //压缩路径
                        if (images.get(0).isCompressed()) {
                            cutPath = images.get(0).getCompressPath();
                        } else //裁剪路径
                            if (images.get(0).isCut()) {
                                cutPath = images.get(0).getCutPath();
                            } else {
                                //原图路径
                                cutPath = images.get(0).getPath();
                            }

                        if (!TextUtils.isEmpty(cutPath)) {
                            fileByPathThree = RxFileTool.getFileByPath(cutPath);
                            // Slot 3 appends at size 1 or 2 and replaces index 2 at size 3; only
                            // new mode also appends at other sizes. Example in new mode: [one]
                            // plus slot 3 gives [one, three], and a later slot 2 pick at size 2
                            // replaces index 1, giving [one, two].
                            ivLocPicThree.setImageURI(Uri.fromFile(fileByPathThree));
                            if (code == 1) {
                                if (locationPicList.size() == 1 || locationPicList.size() == 2) {
                                    locationPicList.add(fileByPathThree);
                                } else if (locationPicList.size() == 3) {
                                    locationPicList.set(2, fileByPathThree);
                                }
                            } else {
                                if (locationPicList.size() == 1 || locationPicList.size() == 2) {
                                    locationPicList.add(fileByPathThree);
                                } else if (locationPicList.size() == 3) {
                                    locationPicList.set(2, fileByPathThree);
                                } else {
                                    locationPicList.add(fileByPathThree);
                                }
                            }
                        }
                    } else if (camera == 4) {
                        List<LocalMedia> images = PictureSelector.obtainSelectorList(data);
                        //单图选择
                        //压缩路径
                        if (images.get(0).isCompressed()) {
                            cutPath = images.get(0).getCompressPath();
                        } else //裁剪路径
                            if (images.get(0).isCut()) {
                                cutPath = images.get(0).getCutPath();
                            } else {
                                //原图路径
                                cutPath = images.get(0).getPath();
                            }

                        if (!TextUtils.isEmpty(cutPath)) {
                            fileByPathFour = RxFileTool.getFileByPath(cutPath);
                            // Scene slot 4 follows slot 1's rules on scenePicList, comparing the
                            // head with the slot 5 and 6 files.
                            ivScenePicOne.setImageURI(Uri.fromFile(fileByPathFour));
                            if (code == 1) {
                                if (scenePicList.isEmpty()) {
                                    scenePicList.add(fileByPathFour);
                                } else {
                                    scenePicList.set(0, fileByPathFour);
                                }
                            } else {
                                if (!scenePicList.isEmpty() && (scenePicList.get(0) == fileByPathFive || scenePicList.get(0) == fileByPathSix)) {
                                    scenePicList.add(0, fileByPathFour);
                                } else if (scenePicList.size() == 1 || scenePicList.size() == 2 || scenePicList.size() == 3) {
                                    scenePicList.set(0, fileByPathFour);
                                } else {
                                    scenePicList.add(fileByPathFour);
                                }
                            }
                        }
                    } else if (camera == 5) {
                        List<LocalMedia> images = PictureSelector.obtainSelectorList(data);
                        //单图选择
                        //压缩路径
                        if (images.get(0).isCompressed()) {
                            cutPath = images.get(0).getCompressPath();
                        } else //裁剪路径
                            if (images.get(0).isCut()) {
                                cutPath = images.get(0).getCutPath();
                            } else {
                                //原图路径
                                cutPath = images.get(0).getPath();
                            }

                        if (!TextUtils.isEmpty(cutPath)) {
                            fileByPathFive = RxFileTool.getFileByPath(cutPath);
                            // Scene slot 5 follows slot 2's rules on scenePicList.
                            ivScenePicTwo.setImageURI(Uri.fromFile(fileByPathFive));
                            if (code == 1) {
                                if (scenePicList.size() == 1) {
                                    scenePicList.add(fileByPathFive);
                                } else if (scenePicList.size() == 2 || scenePicList.size() == 3) {
                                    scenePicList.set(1, fileByPathFive);
                                }
                            } else {
                                if (scenePicList.size() == 1) {
                                    scenePicList.add(fileByPathFive);
                                } else if (scenePicList.size() == 2 || scenePicList.size() == 3) {
                                    scenePicList.set(1, fileByPathFive);
                                } else {
                                    scenePicList.add(fileByPathFive);
                                }
                            }
                        }
                    } else if (camera == 6) {
                        List<LocalMedia> images = PictureSelector.obtainSelectorList(data);
                        //单图选择
                        //压缩路径
                        if (images.get(0).isCompressed()) {
                            cutPath = images.get(0).getCompressPath();
                        } else //裁剪路径
                            if (images.get(0).isCut()) {
                                cutPath = images.get(0).getCutPath();
                            } else {
                                //原图路径
                                cutPath = images.get(0).getPath();
                            }

                        if (!TextUtils.isEmpty(cutPath)) {
                            fileByPathSix = RxFileTool.getFileByPath(cutPath);
                            // Scene slot 6 follows slot 3's rules on scenePicList.
                            ivScenePicThree.setImageURI(Uri.fromFile(fileByPathSix));
                            if (code == 1) {
                                if (scenePicList.size() == 1 || scenePicList.size() == 2) {
                                    scenePicList.add(fileByPathSix);
                                } else if (scenePicList.size() == 3) {
                                    scenePicList.set(2, fileByPathSix);
                                }
                            } else {
                                if (scenePicList.size() == 1 || scenePicList.size() == 2) {
                                    scenePicList.add(fileByPathSix);
                                } else if (scenePicList.size() == 3) {
                                    scenePicList.set(2, fileByPathSix);
                                } else {
                                    scenePicList.add(fileByPathSix);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    //保存本地图片的线程
    public class SaveImageThread extends Thread {
        /**
         * URL of one saved image and its target list: 0 for locationPicList, 1 for scenePicList.
         */
        private final String path;
        private final int num;

        public SaveImageThread(String path, int num) {
            this.path = path;
            this.num = num;
        }

        @Override
        public void run() {
            try {
                Bitmap bitmap = returnBitMap(path);
                final File file = saveFile(bitmap, System.currentTimeMillis() + ".jpg");
                Log.e("TAG", "保留本地的图片路径===" + file);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A num other than 0 or 1 saves the file but adds it to no list.
                        if (num == 0) {
                            locationPicList.add(file);
                        } else if (num == 1) {
                            scenePicList.add(file);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                // Download, decode and write failures, including a null bitmap, all end here with
                // a toast on the main thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        RxToast.showToast("原图片加载失败,请重新选择图片");
                    }
                });
            }

        }
    }

    //选择拜访结束时间
    private void DateEndPickView() {
        // Year, month and day are read by formatting with a trailing space and parsing as a
        // double, which ignores surrounding whitespace. They put the picker's upper limit ten
        // years ahead of today; the month is reduced by one because Calendar months start at 0.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy ");
        String year = formatter.format(date);
        double yearD = Double.parseDouble(year);
        int yearD1 = (int) yearD;
        SimpleDateFormat formatter1 = new SimpleDateFormat("MM ");
        String month = formatter1.format(date);
        double monthD = Double.parseDouble(month);
        int monthD1 = (int) monthD;
        SimpleDateFormat formatter2 = new SimpleDateFormat("dd ");
        String day = formatter2.format(date);
        double dayD = Double.parseDouble(day);
        int dayD1 = (int) dayD;
        //默认选中当前时间
        final Calendar selectedTime = Calendar.getInstance();
        final Calendar startTime = Calendar.getInstance();
        startTime.set(1900, 0, 1);
        final Calendar endTime = Calendar.getInstance();
        endTime.set(yearD1 + 10, monthD1 - 1, dayD1);

        // The builder shows year to minute without seconds and limits scrolling to the range
        // computed above.
        TimePickerView timePickerView = new TimePickerView.Builder(PunchFunctionActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A picked end time has to come before now, after the project start, before the
                // project end and after the visit start, each read by the result legend below; a
                // rejection clears the end time and duration. Only when all pass is the duration
                // recomputed. Example: now 18:00 inside the project window, start 09:15, end 12:00
                // gives 2小时45分钟.
                tvFinishTime.setText(getTime(date));
                RxSPTool.putString(PunchFunctionActivity.this, "isFeedBack", "0");
                String trim = tvStartTime.getText().toString().trim();
                String endTime01 = tvFinishTime.getText().toString().trim();
                // Falls back to the device clock, formatted like the other times, when neither a
                // server time nor a record time has been set.
                if (TextUtils.isEmpty(currentTime)) {
                    Date date1 = new Date();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    currentTime = sdf.format(date1);
                }
//                1：前者大于后者 2：相等 3：前者小于后者
                int sizeStart1 = DateUtil.getTimeCompareSize(currentTime, endTime01);
//                1 当前时间大于结束时间
                if (sizeStart1 == 1) {
                    // Missing project bounds stop the checks with a toast but leave the picked
                    // time in the field and the duration unchanged.
                    if (TextUtils.isEmpty(projectStartTime)) {
                        RxToast.showToast("项目开始时间为空");
                        return;
                    }
                    int startTimeCompareSize = DateUtil.getTimeCompareSize(projectStartTime, endTime01);
                    if (startTimeCompareSize == 1) {
                        tvFinishTime.setText("");
                        tvLongTime.setText("");
                        RxToast.showToast("结束时间小于项目周期开始时间,请重新选择");
                        return;
                    } else if (startTimeCompareSize == 2) {
                        tvFinishTime.setText("");
                        tvLongTime.setText("");
                        RxToast.showToast("结束时间与项目周期开始时间相同,请重新选择");
                        return;
                    } else if (startTimeCompareSize == 3) {
                        if (TextUtils.isEmpty(projectEndTime)) {
                            RxToast.showToast("项目结束时间为空");
                            return;
                        }
                        sizeStart1 = DateUtil.getTimeCompareSize(projectEndTime, endTime01);
                        //1 项目结束时间大于结束时间
                        if (sizeStart1 == 1) {
                            //判断结束时间是不是比开始时间大
                            int startTimeCompareSize1 = DateUtil.getTimeCompareSize(trim, endTime01);
                            if (startTimeCompareSize1 == 1) {
                                tvFinishTime.setText("");
                                tvLongTime.setText("");
                                RxToast.showToast("结束时间小于开始时间,请重新选择");
                                return;
                            } else if (startTimeCompareSize1 == 2) {
                                tvFinishTime.setText("");
                                tvLongTime.setText("");
                                RxToast.showToast("开始时间与结束时间相同,请重新选择");
                                return;
                            } else if (startTimeCompareSize1 == 3) {
                                if (TextUtils.isEmpty(trim)) {
                                    RxToast.showToast("开始时间为空");
                                    return;
                                }
                                if (TextUtils.isEmpty(endTime01)) {
                                    RxToast.showToast("完成时间为空");
                                    return;
                                }
                                // Both fields are known to be non-empty here, so the duration is
                                // computed from their text.
                                getTimeExpend(trim, endTime01);
                            }
                        }
                        //2 项目结束时间等于结束时间
                        else if (sizeStart1 == 2) {
                            tvFinishTime.setText("");
                            tvLongTime.setText("");
                            RxToast.showToast("结束时间与项目周期结束时间相同,请重新选择");
                            return;
                        }
                        //3 项目结束时间小于结束时间
                        else if (sizeStart1 == 3) {
                            tvFinishTime.setText("");
                            tvLongTime.setText("");
                            RxToast.showToast("结束时间大于项目周期结束时间,请重新选择");
                            return;
                        }
                    }
                }
                //2 当前时间等于结束时间
                else if (sizeStart1 == 2) {
                    tvFinishTime.setText("");
                    tvLongTime.setText("");
                    RxToast.showToast("结束时间与系统当前时间相同,请重新选择");
                    return;
                }
                //3 当前时间小于结束时间
                else if (sizeStart1 == 3) {
                    tvFinishTime.setText("");
                    tvLongTime.setText("");
                    RxToast.showToast("结束时间大于系统当前时间,请重新选择");
                    return;
                }


            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false)
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.BLACK)
                .setTextColorOut(Color.GRAY)
                .setContentSize(21)
                .setDate(selectedTime)
                .setLineSpacingMultiplier((float) 1.2)
                .setRangDate(startTime, endTime)
                .setDecorView(null)
                .build();
        // Each opening starts at the current moment, not at the value already in the field.
        timePickerView.setDate(Calendar.getInstance());
        timePickerView.show();
    }

    /*计算时长，格式为X小时Y分钟*/
    private void getTimeExpend(String startTime, String endTime) {
        // Splits the millisecond difference into days, leftover hours and leftover minutes, then
        // folds the days back into hours. Example: 09:15 to 12:00 the next day is 96,300,000 ms,
        // so day 1, hour 26 - 24 = 2, min 1605 - 1440 - 120 = 45, shown as 26小时45分钟. A parse
        // failure is printed and leaves the duration as it was.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                Date sdate1 = simpleDateFormat.parse(startTime);
                Date edate2 = simpleDateFormat.parse(endTime);
                long diff = edate2.getTime() - sdate1.getTime();
                //天
                long day = diff / (24 * 60 * 60 * 1000);
                //小时
                long hour = (diff / (60 * 60 * 1000) - day * 24);
                //分钟
                long min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);
                tvLongTime.setText((day * 24 + hour) + "小时" + min + "分钟");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    //选择拜访开始时间
    private void DateStartPickView() {
        // Same range set-up as the end picker: an upper limit ten years ahead of today, with the
        // month reduced by one for Calendar.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy ");
        String year = formatter.format(date);
        double yearD = Double.parseDouble(year);
        int yearD1 = (int) yearD;
        SimpleDateFormat formatter1 = new SimpleDateFormat("MM ");
        String month = formatter1.format(date);
        double monthD = Double.parseDouble(month);
        int monthD1 = (int) monthD;
        SimpleDateFormat formatter2 = new SimpleDateFormat("dd ");
        String day = formatter2.format(date);
        double dayD = Double.parseDouble(day);
        int dayD1 = (int) dayD;
        //默认选中当前时间
        final Calendar selectedTime = Calendar.getInstance();
        final Calendar startTime = Calendar.getInstance();
        startTime.set(1900, 0, 1);
        final Calendar endTime = Calendar.getInstance();
        endTime.set(yearD1 + 10, monthD1 - 1, dayD1);

        TimePickerView timePickerView = new TimePickerView.Builder(PunchFunctionActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Mirror of the end-time rules for the start: it has to come before now, after the
                // project start, before the project end and before the picked end time; a
                // rejection clears the start time and duration, and the duration is recomputed
                // only when everything passes.
                tvStartTime.setText(getTime(date));
                RxSPTool.putString(PunchFunctionActivity.this, "isFeedBack", "0");
                String trim = tvStartTime.getText().toString().trim();
                String endTime01 = tvFinishTime.getText().toString().trim();
                if (TextUtils.isEmpty(currentTime)) {
                    Date date1 = new Date();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    currentTime = sdf.format(date1);
                }
//                1：前者大于后者 2：相等 3：前者小于后者
                int sizeStart1 = DateUtil.getTimeCompareSize(currentTime, trim);
//                1 当前时间大于开始时间
                if (sizeStart1 == 1) {
                    if (TextUtils.isEmpty(projectStartTime)) {
                        RxToast.showToast("项目开始时间为空");
                        return;
                    }
                    int startTimeCompareSize = DateUtil.getTimeCompareSize(projectStartTime, trim);
                    if (startTimeCompareSize == 1) {
                        tvStartTime.setText("");
                        tvLongTime.setText("");
                        RxToast.showToast("开始时间小于项目周期开始时间,请重新选择");
                        return;
                    } else if (startTimeCompareSize == 2) {
                        tvStartTime.setText("");
                        tvLongTime.setText("");
                        RxToast.showToast("开始时间与项目周期开始时间相同,请重新选择");
                        return;
                    } else if (startTimeCompareSize == 3) {
                        if (TextUtils.isEmpty(projectEndTime)) {
                            RxToast.showToast("项目结束时间为空");
                            return;
                        }

                        sizeStart1 = DateUtil.getTimeCompareSize(projectEndTime, trim);
//                        1 项目结束时间大于开始时间
                        if (sizeStart1 == 1) {
                            //判断结束时间是不是比开始时间大
                            int startTimeCompareSize1 = DateUtil.getTimeCompareSize(trim, endTime01);
                            if (startTimeCompareSize1 == 1) {
                                tvStartTime.setText("");
                                tvLongTime.setText("");
                                RxToast.showToast("结束时间小于开始时间,请重新选择");
                                return;
                            } else if (startTimeCompareSize1 == 2) {
                                tvStartTime.setText("");
                                tvLongTime.setText("");
                                RxToast.showToast("开始时间与结束时间相同,请重新选择");
                                return;
                            } else if (startTimeCompareSize1 == 3) {
                                if (TextUtils.isEmpty(trim)) {
                                    RxToast.showToast("开始时间为空");
                                    return;
                                }
                                if (TextUtils.isEmpty(endTime01)) {
                                    RxToast.showToast("完成时间为空");
                                    return;
                                }
                                getTimeExpend(trim, endTime01);
                            }
                        }
//                        2 项目结束时间等于开始时间
                        else if (sizeStart1 == 2) {
                            tvStartTime.setText("");
                            tvLongTime.setText("");
                            RxToast.showToast("开始时间与项目周期结束时间相同,请重新选择");
                            return;
                        }
//                        3 项目结束时间小于开始时间
                        else if (sizeStart1 == 3) {
                            tvStartTime.setText("");
                            tvLongTime.setText("");
                            RxToast.showToast("开始时间大于项目周期结束时间,请重新选择");
                            return;
                        }
                    }
                }
//                2 当前时间等于开始时间
                else if (sizeStart1 == 2) {
                    tvStartTime.setText("");
                    tvLongTime.setText("");
                    RxToast.showToast("开始时间与系统当前时间相同,请重新选择");
                    return;
                }
//                3 当前时间小于开始时间
                else if (sizeStart1 == 3) {
                    tvStartTime.setText("");
                    tvLongTime.setText("");
                    RxToast.showToast("开始时间大于系统当前时间,请重新选择");
                    return;
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false)
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.BLACK)
                .setTextColorOut(Color.GRAY)
                .setContentSize(21)
                .setDate(selectedTime)
                .setLineSpacingMultiplier((float) 1.2)
                .setRangDate(startTime, endTime)
                .setDecorView(null)
                .build();
        timePickerView.setDate(Calendar.getInstance());
        timePickerView.show();
    }

    private String getTime(Date date) {
        // Uses the same yyyy-MM-dd HH:mm pattern as getStringDate and getTimeExpend, and this text
        // is what the save requests send as the start and end time.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(date);
    }

    //保存
    private void punchTaskSave() {
        //提交项目拜访任务
        String customerFeedback = tvCustomerFeedback.getText().toString().trim();
        // Creates a new record. Validation is as in modifyTheClock, except that no task or project
        // id is checked, type 32 accepts an empty hospital name, and forwarded details are checked
        // after the location. It posts without an id and with an empty deptId to the punch
        // endpoint; with code "0" it shows the server data, posts event 666665 with projectId and
        // finishes.
        customerName = tvVisitCustomers.getText().toString().trim();
        String hospitalName = edtHospitalName.getText().toString().trim();
        String startTime = tvStartTime.getText().toString().trim();
        String finishTime = tvFinishTime.getText().toString().trim();
        String longTime = tvLongTime.getText().toString().trim();
        String inputLocation = tvInputLocation.getText().toString().trim();
        String details = tvDetailsInput.getText().toString().trim();
        String punchType2 = tvPunchType.getText().toString().trim();
        String productName = edtProductName.getText().toString().trim();
        if (TextUtils.isEmpty(punchType2)) {
            RxToast.showToast("打卡类型为空");
            return;
        }
        if (TextUtils.isEmpty(productName)) {
            RxToast.showToast("请输入产品名称");
            return;
        }
        if (TextUtils.isEmpty(customerFeedback)) {
            if (!projectType.equals("32")) {
                RxToast.showToast("请输入客户反馈信息");
                return;
            } else {
                customerFeedback = "";
            }
        }

        if (TextUtils.isEmpty(hospitalName) && projectType.equals("32")) {
            hospitalName = "";
        }

        if (TextUtils.isEmpty(customerName)) {
            //非会议活动非单纯拜访模板
            if (!projectNameType.equals("2") && !projectType.equals("32")) {
                RxToast.showToast("客户名称为空");
                return;
            } else {
                customerName = "";
            }
        }
        if (TextUtils.isEmpty(customerId)) {
            if (!projectNameType.equals("2") && !projectType.equals("32")) {
                RxToast.showToast("客户id为空");
                return;
            } else {
                customerId = "";
            }
        }
        if (TextUtils.isEmpty(startTime)) {
            RxToast.showToast("开始时间为空");
            return;
        }
        if (TextUtils.isEmpty(finishTime)) {
            RxToast.showToast("完成时间为空");
            return;
        }
        if (TextUtils.isEmpty(longTime)) {
            RxToast.showToast("拜访时长为空");
            return;
        }
        if (TextUtils.isEmpty(inputLocation)) {
            RxToast.showToast("拜访定位为空");
            return;
        }
        if (TextUtils.isEmpty(details)) {
            if (!projectType.equals("32")) {
                RxToast.showToast("传递信息为空");
                return;
            } else {
                details = "";
            }
        }
        // The coordinates come from the 666651 location event; without it they are still unset in
        // new mode and the save stops here.
        if (TextUtils.isEmpty(latitude) || "0.0".equals(latitude)) {
            RxToast.showToast("纬度为空,请重新定位");
            return;
        }
        if (TextUtils.isEmpty(longitude) || "0.0".equals(longitude)) {
            RxToast.showToast("经度为空,请重新定位");
            return;
        }
        // In new mode these lists are filled only by the picks handled in onActivityResult.
        if (locationPicList.size() == 0) {
            RxToast.showToast("定位图片为空");
            return;
        }
        if (scenePicList.size() == 0) {
            RxToast.showToast("现场图片为空");
            return;
        }
        HttpParams params = new HttpParams();
        params.put("projectId", projectId);
        params.put("projectType", projectType);
        params.put("taskCustomerFeedback", customerFeedback);
        params.put("taskCustomerId", customerId);
        params.put("taskCustomerName", customerName);
        params.put("taskHospialName", hospitalName);
        params.put("taskPlanDuration", longTime);
        params.put("taskPlanEndTime", finishTime);
        params.putFileParams("taskPlanLocationImageList", locationPicList);
        params.putFileParams("taskPlanWorksiteImageList", scenePicList);
        params.put("taskPlanLocationLat", latitude);
        params.put("taskPlanLocationLon", longitude);
        params.put("taskPlanLocationName", taskPlanAddress);
        params.put("taskPlanStartTime", startTime);
        params.put("productName", productName);
        params.put("taskTransmitmesssage", details);
        params.put("userId", RxSPTool.getString(this, "user_id"));
        // New records always send an empty deptId, whatever departId holds.
        params.put("deptId", "");
        Log.e("TAG", "新建打卡的参数======" + params);
        OkGoUtils.progressRequest("https://app.housekeeper.example/api/wygj/medicalHousekeeper/punchTheClock", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                try {
                    NewCanPlanBean newCanPlanBean = new Gson().fromJson(response.body(), NewCanPlanBean.class);
                    if (newCanPlanBean.getCode().equals("0")) {
                        RxToast.showToast(newCanPlanBean.getData());
                        MessageEvent messageEvent = new MessageEvent();
                        messageEvent.setType(666665);
                        messageEvent.setContent(projectId);
                        EventBus.getDefault().post(messageEvent);
                        PunchFunctionActivity.this.finish();
                    } else {
                        RxToast.showToast(newCanPlanBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                RxToast.showToast(getString(R.string.scoket_error));
            }

            @Override
            public void onUploadProgress(Progress progress) {

            }
        });
    }

    private void pickPunchType() {
        // Single-choice wheel over projectNameOrTypeList; the picked index reads typeId from the
        // id list at the same position, and the shown name then relabels the institution row.
        SinglePicker<String> picker = new SinglePicker<>(this, projectNameOrTypeList);
        picker.setCanceledOnTouchOutside(false);

        picker.setSelectedIndex(0);
        picker.setCycleDisable(true);

        picker.setShadowVisible(true);
        picker.setCancelTextColor(getResources().getColor(R.color.nine));
        picker.setTopLineColor(getResources().getColor(R.color.picker_bg_color));
        picker.setShadowColor(getResources().getColor(R.color.white));
        picker.setBackgroundColor(getResources().getColor(R.color.picker_bg_color));
        picker.setDividerRatio(0);
        picker.setDividerColor(getResources().getColor(R.color.user_bank_add_text));
        //动画
        picker.setAnimationStyle(R.style.popwin_anim_style);
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                tvPunchType.setText(item);
                typePicked = true;
                typeId = projectNameOrTypeListId.get(index);
                String typeValue = tvPunchType.getText().toString();
                Log.e("TAG", "typeId====" + typeId);
                //等级机构拜访，民营机构拜访，机构科室会
                if (typeValue.equals("等级机构拜访") || typeValue.equals("民营机构拜访") || typeValue.equals("机构科室会")) {
                    tvTypeName.setText("机构名称");
                    // hospitalName holds the hospital from the last selectCustomer reply or 666654
                    // event; when neither has happened it is null and the field shows empty.
                    edtHospitalName.setText(hospitalName);
                    rlHospital.setVisibility(View.VISIBLE);
                } else if (typeValue.equals("基层机构拜访")) {
                    tvTypeName.setText("机构名称");
                    edtHospitalName.setText("");
                } else if (typeValue.equals("学术拜访")) {
                    tvTypeName.setText("学术名称");
                    edtHospitalName.setText("");
                } else if (typeValue.equals("零售药店拜访") || typeValue.equals("药店活动")) {
                    tvTypeName.setText("药店名称");
                    edtHospitalName.setText("");
                } else if (typeValue.equals("终端自然人拜访")) {
                    edtHospitalName.setText("");
                    rlHospital.setVisibility(View.GONE);
                } else if (typeValue.equals("医药商业拜访") || typeValue.equals("商业培训会") || typeValue.equals("终端推广人员培训会")) {
                    tvTypeName.setText("会议/活动名称");
                    edtHospitalName.setText("");
                } else {
                    tvTypeName.setText("机构名称");
                    edtHospitalName.setText(hospitalName);
                    rlHospital.setVisibility(View.VISIBLE);
                }
            }
        });
        picker.show();
    }

    private static void dismisDialog() {
        // Dismisses, cancels and drops the shared dialog only when it exists and is showing; a
        // dialog that exists but is hidden is kept.
        if (loadingDialogUp != null && loadingDialogUp.isShowing()) {
            loadingDialogUp.dismiss();
            loadingDialogUp.cancel();
            loadingDialogUp = null;
        }
    }
}
