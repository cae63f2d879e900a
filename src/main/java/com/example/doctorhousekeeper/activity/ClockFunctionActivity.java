/*
 * Drives one screen for creating, editing or viewing a single clock-in visit record, with the mode
 * set by the integer extra code. initView reads the launch extras. initData then takes one of two
 * paths: it fills the form from a passed ClockTaskDetailsBean.DataBean, or it starts a ten-second
 * server-time poll and loads the project's type and executor name. Location, feedback, message and
 * customer values come back from other screens as EventBus MessageEvents. Photos are picked,
 * Base64-encoded off the main thread and uploaded, and the returned URLs are appended to lists the
 * two grid adapters share. Save validates the form and posts it to a create or modify endpoint
 * chosen by code.
 */
package com.example.doctorhousekeeper.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerView;
import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.adapter.ClockLocationImageAdapter;
import com.example.doctorhousekeeper.adapter.ClockSceneImageAdapter;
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
import com.example.doctorhousekeeper.utils.DialogUtils;
import com.example.doctorhousekeeper.utils.GlideEngine;
import com.example.doctorhousekeeper.utils.ImageFileCompressEngine;
import com.example.doctorhousekeeper.utils.ImageFileCropEngine;
import com.example.doctorhousekeeper.utils.OkGoUtils;
import com.example.doctorhousekeeper.utils.StringUtils;
import com.example.doctorhousekeeper.utils.utility;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxSPTool;
import com.tamsiree.rxkit.view.RxToast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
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
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Form state lives in fields shared by the network callbacks, the date pickers, the grid listeners
 * and the EventBus handler. So the values of code, clickView and the picture lists at the moment
 * an asynchronous result arrives decide where that result lands and what gets sent on save.
 */
public class ClockFunctionActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.rl_project)
    RelativeLayout rlProject;
    @BindView(R.id.tv_punch_type)
    TextView tvPunchType;
    @BindView(R.id.rl_visit_customers)
    RelativeLayout rlVisitCustomers;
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
    @BindView(R.id.tv_customer_feedback)
    TextView tvCustomerFeedback;
    @BindView(R.id.tv_details_input)
    TextView tvDetailsInput;
    @BindView(R.id.gv_location_list)
    GridView gvLocationList;
    @BindView(R.id.gv_scene_list)
    GridView gvSceneList;
    @BindView(R.id.rl_location_pic)
    RelativeLayout rlLocationPic;
    @BindView(R.id.rl_scene_pic)
    RelativeLayout rlScenePic;
    @BindView(R.id.tv_customer_feedback_name)
    TextView tvCustomerFeedbackName;
    @BindView(R.id.rl_hospital)
    RelativeLayout rlHospital;
    @BindView(R.id.rl_product)
    RelativeLayout rlProduct;
    @BindView(R.id.tv_current_time)
    TextView tvCurrentTime;
    @BindView(R.id.tv_clock_name)
    TextView tvClockName;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_location_pic_name)
    TextView tvLocationPicName;
    @BindView(R.id.tv_scene_pic_name)
    TextView tvScenePicName;
    @BindView(R.id.tv_primary_coverage)
    TextView tvPrimaryCoverage;
    @BindView(R.id.tv_location_name)
    TextView tvLocationName;
    @BindView(R.id.edt_product_name)
    EditText edtProductName;
    @BindView(R.id.edt_hospital_name)
    EditText edtHospitalName;
    @BindView(R.id.iv_down_arrow)
    ImageView ivDownArrow;
    @BindView(R.id.rl_actuator)
    RelativeLayout rlActuator;
    @BindView(R.id.tv_actuator_name)
    TextView tvActuatorName;
    @BindView(R.id.rl_promotion_content)
    RelativeLayout rlPromotionContent;
    @BindView(R.id.rl_customer_feedback)
    RelativeLayout rlCustomerFeedback;
    @BindView(R.id.rl_fail_reason)
    RelativeLayout rlFailReason;
    @BindView(R.id.tv_fail_reason)
    TextView tvFailReason;
    /**
     * Mode taken from the code extra, 0 when absent. Code 0 with a record makes the form read-only
     * and hides save. Code 1 enables editing, shows the failure reason and saves through
     * modifyTheClock. Code 2 saves through punchTaskSave. Uploaded photo URLs are routed to the
     * new-record or modify lists by the same value.
     */
    private int code;
    /**
     * projectStartTime and projectEndTime come only from the extras and form the window both date
     * pickers check selected times against. projectId and projectType start from the extras but
     * are overwritten by setProjectDetailData when a record is shown.
     */
    private String projectType, projectTypeName, projectName, projectId, projectStartTime, projectEndTime;
    /**
     * taskPlanAddress is sent as taskPlanLocationName on save and is replaced whenever a location
     * event arrives. localOrList is written from that event, and taskHospitalName is filled only
     * from a record.
     */
    private String taskPlanAddress, localOrList, taskHospitalName;
    /**
     * Customer values set by selectCustomer or a customer event. customerId is the one checked and
     * sent on save; customerName is overwritten from the visible text when saving.
     */
    private String hospitalName, customerName, customerId;
    /**
     * currentTime is the upper bound the pickers test against. It holds the polled server time, or
     * a record's createTime. latitude and longitude are kept as strings, and the save methods
     * treat empty text or the text 0.0 as missing.
     */
    private String currentTime, projectNameType, taskId, latitude, longitude, jointName;
    /**
     * Single-thread scheduler created in getValue for the server-time poll; shut down in
     * onDestroy.
     */
    private ScheduledExecutorService scheduler;
    /**
     * Uploaded location-photo URLs used when code is 2. This exact list object is given to the
     * grid adapter, so it is changed in place and followed by notifyDataSetChanged rather than
     * replaced.
     */
    private ArrayList<String> locationPicList = new ArrayList<>();
    /**
     * Location-photo URLs for code 1. The list is seeded by splitting the record's comma-separated
     * image string, extended by uploads, and joined back with commas in modifyTheClock.
     */
    private ArrayList<String> modifyLocationPicList = new ArrayList<>();
    private List<File> locationImagesList = new ArrayList<>();
    private List<File> modifyLocationImagesList = new ArrayList<>();
    private List<File> modifyLocationImagesStrList = new ArrayList<>();
    private String[] locationImageSplit, sceneImageSplit;
    /**
     * Comma-joined URL strings built in punchTaskSave just before sending; modifyLocationStr and
     * modifySceneStr below play the same role for modifyTheClock.
     */
    private String locationStrUrl, sceneStrUrl;
    private String modifyLocationStr, modifySceneStr;
    /**
     * Ends up true for any nonzero code. It is passed to both adapters and read by their delete
     * callbacks.
     */
    private boolean isModify = false;
    private String yyName;
    /**
     * Scene-photo URLs for code 2, shared with the scene adapter the same way locationPicList is
     * shared with the location adapter.
     */
    private ArrayList<String> scenePicList = new ArrayList<>();
    /**
     * Scene-photo URLs for code 1, seeded from the record's comma-separated worksite image string.
     */
    private ArrayList<String> modifyScenePicList = new ArrayList<>();
    private List<File> sceneImagesList = new ArrayList<>();
    private List<File> modifySceneImagesList = new ArrayList<>();
    private List<File> modifySceneImagesStrList = new ArrayList<>();
    private ClockLocationImageAdapter clockLocationImageAdapter;
    private ClockSceneImageAdapter clockSceneImageAdapter;
    /**
     * The list most recently opened in the preview screen. onActivityResult refills this same
     * object so that whichever grid owns it sees the change.
     */
    private ArrayList<String> previewPicList;
    private int TIME = 10000;
    private boolean isRefreshCustomer = false;
    /**
     * Record passed in by the caller. When it is non-null, initData fills the form from it instead
     * of polling the server time.
     */
    private ClockTaskDetailsBean.DataBean data;
    private String taskCustomerName;
    private String taskProjectType;
    /**
     * Which grid received the last tap: 1 for location, 2 for scene. The upload callbacks read it
     * when each upload returns, so its value at that moment picks the destination list.
     */
    private int clickView = 1;
    /**
     * Handle to the repeating poll task, cancelled in onDestroy before the scheduler is shut down.
     */
    private ScheduledFuture<?> future;
    /**
     * Parallel lists filled by setCustomerList; the same index in both refers to the same
     * customer.
     */
    private List<String> customerIdList;
    private List<String> customerNameList;
    /**
     * Default picker style, passed to the crop engine on every pick.
     */
    private PictureSelectorStyle selectorStyle;

    @Override
    public int setContentViewID() {
        return R.layout.activity_clock_function;
    }

    /**
     * Reads the launch extras. Only projectType 12 gets the clock-in title and label. Any other
     * non-empty value gets the visit-plan title, and an empty or missing value leaves the layout's
     * own texts.
     */
    @Override
    public void initView() {
        setStatusBar();
        selectorStyle = new PictureSelectorStyle();

        // With no code extra this is 0, and onViewClicked then sends nothing on save, because it
        // only handles codes 1 and 2.
        code = getIntent().getIntExtra("code", 0);
        projectType = getIntent().getStringExtra("projectType");
        projectName = getIntent().getStringExtra("projectName");
        projectId = getIntent().getStringExtra("projectId");

        projectStartTime = getIntent().getStringExtra("projectStartTime");
        projectEndTime = getIntent().getStringExtra("projectEndTime");

        projectNameType = getIntent().getStringExtra("projectNameType");
        taskId = getIntent().getStringExtra("taskId");
        // The record arrives as a Serializable extra; whether it is null decides the path initData
        // takes.
        data = (ClockTaskDetailsBean.DataBean) getIntent().getSerializableExtra("data");

        if (!TextUtils.isEmpty(projectType)) {
            if (projectType.equals("12")) {
                tvTitle.setText("打卡");
                tvClockName.setText("打卡类型");
            } else {
                tvTitle.setText("新建拜访计划");
                tvClockName.setText("项目");
            }
        }
        // Both branches set the same flag, so in effect isModify is true exactly when code is not
        // 0. For example, code 2 and code 1 both build the grids in modify mode.
        if (code != 0 && code != 1) {
            isModify = true;
        } else if (code == 1) {
            isModify = true;
        }
    }

    /**
     * The grids are first bound to the empty new-record lists so that both adapters exist before
     * any data arrives; setProjectDetailData may rebind them to the modify lists. With a record,
     * the form is filled from it and the user's customers are fetched. Without one, editing is
     * enabled, server-time polling starts and the project type and executor name are requested.
     */
    @Override
    public void initData() {
        initLocationGridView(locationPicList, isModify);
        initSceneGridView(scenePicList, isModify);

        if (data != null) {
            setProjectDetailData(data);
            getCustomerList();
        } else {
            getValue();
            getTaskInfo();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 获取客户信息
     */
    private void selectCustomer(String id) {
        // Requests one customer by id. On result code 0 it stores the id, name and hospital in
        // fields and shows the name and hospital. Any other code shows the server message, and an
        // exception while reading the reply is only printed.
        HttpParams params = new HttpParams();
        params.put("id", id);
        OkGoUtils.normalRequest("https://app.example/api/wygj/medicalHousekeeper/selectCustomer", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    SelectCustomerBean bean = new Gson().fromJson(response.body(), SelectCustomerBean.class);
                    // getCode must be non-null for this comparison. Any exception from parsing or
                    // reading the bean falls into the catch below and only prints a stack trace.
                    if (bean.getCode().equals("0")) {
                        customerId = bean.getData().getId();
                        Log.e("TAG", "customerId111111: " + customerId);
                        customerName = bean.getData().getCustomerName();
                        hospitalName = bean.getData().getHospital();
                        tvVisitCustomers.setText(customerName);
                        edtHospitalName.setText(hospitalName);
                    } else
                        RxToast.showToast(bean.getMsg());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A transport failure shows the same string resource here as in every other
                // request on this screen.
                RxToast.showToast(getString(R.string.scoket_error));
            }

            @Override
            public void onUploadProgress(Progress progress) {

            }
        });
    }

    /**
     * 获取任务详情的类型和通道
     */
    private void getTaskInfo() {
        // Looks up the project by projectId. It shows the project type name on the punch-type row
        // and the joint name on the executor row. The punch-type text is later required to be
        // non-empty by both save methods, so a failed lookup blocks saving.
        HttpParams params = new HttpParams();
        params.put("projectId", projectId);
        Log.e("TAG", "params====获取类型和通道===========" + params);
        OkGoUtils.progressRequest("https://app.example/api/wygj/medicalHousekeeper/getTaskInfo", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    TaskInfoBean bean = new Gson().fromJson(response.body(), TaskInfoBean.class);
                    if (bean.getCode().equals("0")) {
                        jointName = bean.getData().getJointName();
                        projectTypeName = bean.getData().getProjectTypeName();
                        tvPunchType.setText(projectTypeName);

                        tvActuatorName.setText(jointName);
                    } else
                        RxToast.showToast(bean.getMsg());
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
     * Used only when no record was passed. The first getServerTime runs ten seconds after this
     * call and then every ten seconds after that. Each run is posted to the UI thread because the
     * reply updates views. Until the first reply, currentTime stays null and the pickers fall back
     * to the device clock.
     */
    private void getValue() {
        scheduler = Executors.newSingleThreadScheduledExecutor();
        future = scheduler.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getServerTime();
                    }
                });
            }
        }, 10, 10, TimeUnit.SECONDS);


        // Enables every input except the hospital field, which only project name type 2 turns into
        // an editable number field further down.
        btnSave.setVisibility(View.VISIBLE);
        tvPunchType.setEnabled(true);
        tvVisitCustomers.setEnabled(true);
        edtHospitalName.setEnabled(false);
        tvStartTime.setEnabled(true);
        tvFinishTime.setEnabled(true);
        tvLongTime.setEnabled(true);
        tvInputLocation.setEnabled(true);
        tvCustomerFeedback.setEnabled(true);
        tvDetailsInput.setEnabled(true);
        gvLocationList.setEnabled(true);
        gvSceneList.setEnabled(true);
        edtProductName.setEnabled(true);
        ivDownArrow.setEnabled(true);
        rlActuator.setEnabled(true);
        // projectNameType must be non-null here, because equals is called on it. Type 1 relabels
        // the hospital row; within type 1, projectType 32 hides the customer, hospital, promotion
        // and feedback rows. Any other type uses the plain institution label.
        if (projectNameType.equals("1")) {
            tvTypeName.setText("客户机构名称");
            edtHospitalName.setText(taskHospitalName);

            rlHospital.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(projectType) && "32".equals(projectType)) {
                tvProductName.setText("宣传单名称");
                rlVisitCustomers.setVisibility(View.GONE);
                rlHospital.setVisibility(View.GONE);
                rlPromotionContent.setVisibility(View.GONE);
                rlCustomerFeedback.setVisibility(View.GONE);
            }
        } else {
            tvTypeName.setText("机构名称");
            edtHospitalName.setText(taskHospitalName);
        }
        // Type 2 hides the customer row and turns the hospital field into an attendee-count field
        // that accepts digits only. Its labels overwrite those set by the else branch just above.
        if (projectNameType.equals("2")) {
            rlVisitCustomers.setVisibility(View.GONE);

            tvTypeName.setText("出席人数");
            tvProductName.setText("会议/活动名称");
            edtProductName.setHint("请输入会议/活动名称");
            edtHospitalName.setHint("请输入出席人数");
            tvLocationName.setText("会议地点定位");
            tvPrimaryCoverage.setText("会议主要内容");
            tvCustomerFeedbackName.setText("客户建议或意见");

            edtHospitalName.setEnabled(true);
            edtHospitalName.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        // Any text containing the substring checked here is wiped. Clearing from inside the
        // watcher fires it again with empty text, which fails the isEmpty test, so the clearing
        // does not repeat. The check runs in both callbacks, so pasted or typed text is caught
        // either way.
        edtHospitalName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString()) && s.toString().contains("医院")) {
                    edtHospitalName.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString()) && s.toString().contains("医院")) {
                    edtHospitalName.setText("");
                }
            }
        });
    }

    /**
     * 获取服务器当前时间
     */
    private void getServerTime() {
        // On result code 0 with non-empty data, currentTime and the banner are replaced; empty
        // data leaves both as they were. Because this runs every ten seconds, a server or network
        // error shows a toast on each failed poll.
        HttpParams params = new HttpParams();
        OkGoUtils.normalRequest("https://app.example/api/wygj/medicalHousekeeper/getServerTime", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    GetSeviceTimeBean bean = new Gson().fromJson(response.body(), GetSeviceTimeBean.class);
                    if (bean.getCode().equals("0")) {
                        currentTime = bean.getData();
                        if (!TextUtils.isEmpty(currentTime)) {
                            tvCurrentTime.setText("当前时间为:" + currentTime);
                        }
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
     * Fills the form from an existing record and sets which controls are editable according to
     * code. The record's customer id and localOrList value 2 are written to shared preferences.
     * Its delivered message and feedback are stored under deliver_information and feedBack, and
     * the same values are also put on screen.
     */
    private void setProjectDetailData(ClockTaskDetailsBean.DataBean data) {
        //项目类型
        taskProjectType = data.getProjectType();
        taskCustomerName = data.getTaskCustomerName();
        customerId = data.getTaskCustomerId();

        // The id is both persisted and kept in customerId. modifyTheClock sends the field, and a
        // later customer event replaces both.
        RxSPTool.putString(this, "customerId", customerId);
        taskHospitalName = data.getTaskHospialName();
        jointName = data.getJointName();
        projectTypeName = data.getProjectTypeName();

        //产品名称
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
        Log.e("TAG", "taskPlanLocationImage===定位图片==" + taskPlanLocationImage);
        Log.e("TAG", "taskPlanWorksiteImage===现场图片==" + taskPlanWorksiteImage);

        String createTime = data.getCreateTime();
        // failReason is cast to String and shown only in the code 1 branch below.
        String failReason = (String) data.getFailReason();
        // The pickers compare against the record's creation time, because getValue does not run on
        // this path and no poll replaces it.
        currentTime = createTime;
        projectId = data.getProjectId();

        // From here projectType follows the record, so the type 32 relaxations in the save methods
        // use the record's value rather than the extra.
        projectType = data.getProjectType();

        RxSPTool.putString(this, "localOrList", "2");

        // The comma-separated URL string becomes the modify list, and the grid is rebound to it.
        // That way deletions and uploads under code 1 act on the list modifyTheClock joins. For
        // example, two URLs separated by one comma give a two-item list and two thumbnails. With
        // no images, code 1 still rebinds to the empty modify list; other codes keep the empty
        // new-record list.
        if (!TextUtils.isEmpty(taskPlanLocationImage)) {
            locationImageSplit = taskPlanLocationImage.split(",");
            for (String location : locationImageSplit) {
                modifyLocationPicList.add(location);
            }
            initLocationGridView(modifyLocationPicList, isModify);
        } else if (code == 1) {
            initLocationGridView(modifyLocationPicList, isModify);
        }
        // Same split-and-rebind rule for the worksite images and the scene grid.
        if (!TextUtils.isEmpty(taskPlanWorksiteImage)) {
            sceneImageSplit = taskPlanWorksiteImage.split(",");
            for (String scene : sceneImageSplit) {
                modifyScenePicList.add(scene);
            }
            initSceneGridView(modifyScenePicList, isModify);
        } else if (code == 1) {
            initSceneGridView(modifyScenePicList, isModify);
        }
        // Only codes 0 and 1 adjust controls here; code 2 keeps the layout defaults. Code 0
        // disables every input and hides both save and the failure row. Code 1 enables all inputs
        // except the hospital field and shows the failure reason.
        switch (code) {
            case 0:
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
                gvLocationList.setEnabled(false);
                gvSceneList.setEnabled(false);
                ivDownArrow.setEnabled(false);
                rlActuator.setEnabled(false);
                rlFailReason.setVisibility(View.GONE);
                break;
            case 1:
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
                gvLocationList.setEnabled(true);
                gvSceneList.setEnabled(true);
                ivDownArrow.setEnabled(true);
                rlActuator.setEnabled(true);
                rlFailReason.setVisibility(View.VISIBLE);
                tvFailReason.setText("失败原因:" + failReason);
                break;
            case 2:
                break;
        }

        // Same label rules as getValue, but the comparisons put the literal first, so a
        // projectNameType missing from the extras is tolerated and falls into the plain
        // institution label.
        if ("1".equals(projectNameType)) {
            tvTypeName.setText("客户机构名称");
            edtHospitalName.setText(taskHospitalName);
            rlHospital.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(projectType) && "32".equals(projectType)) {
                tvProductName.setText("宣传单名称");
                rlVisitCustomers.setVisibility(View.GONE);
                rlHospital.setVisibility(View.GONE);
                rlPromotionContent.setVisibility(View.GONE);
                rlCustomerFeedback.setVisibility(View.GONE);

            }
        } else {
            tvTypeName.setText("机构名称");
            edtHospitalName.setText(taskHospitalName);
        }
        if ("2".equals(projectNameType)) {
            rlVisitCustomers.setVisibility(View.GONE);
            tvTypeName.setText("出席人数");
            tvProductName.setText("会议/活动名称");
            edtProductName.setHint("请输入会议/活动名称");
            edtHospitalName.setHint("请输入出席人数");
            tvLocationName.setText("会议地点定位");
            tvPrimaryCoverage.setText("会议主要内容");
            tvCustomerFeedbackName.setText("客户建议或意见");
            // Inside type 2, only code 1 makes the attendee count editable with a digits-only
            // keyboard; code 0 keeps it disabled.
            switch (code) {
                case 0:
                    edtHospitalName.setEnabled(false);
                    break;
                case 1:
                    edtHospitalName.setEnabled(true);
                    edtHospitalName.setInputType(InputType.TYPE_CLASS_NUMBER);
                    break;
                case 2:
                    break;
            }
        }

        // The customer name is written for every mode, including when the customer row was hidden
        // above.
        tvVisitCustomers.setText(taskCustomerName);
        tvCurrentTime.setText("当前时间为: " + createTime);
        // Plan times pass through getStringDate, which keeps only the year-to-minute part. Text it
        // cannot parse comes back null and leaves the field empty.
        tvStartTime.setText(getStringDate(taskPlanStartTime));
        tvFinishTime.setText(getStringDate(taskPlanEndTime));
        tvLongTime.setText(taskPlanDuration);
        edtProductName.setText(productName);
        tvPunchType.setText(projectTypeName);
        tvActuatorName.setText(jointName);

        RxSPTool.putString(this, "deliver_information", taskTransmitmesssage);
        RxSPTool.putString(this, "feedBack", taskCustomerFeedback);
        tvInputLocation.setText(taskPlanAddress);
        tvCustomerFeedback.setText(taskCustomerFeedback);
        tvDetailsInput.setText(taskTransmitmesssage);

    }

    /**
     * 网络图片转Bitmap
     */
    public static final Bitmap returnBitMap(String url) {
        // Downloads and decodes an image in one blocking call, so it has to run off the main
        // thread, where Android refuses network access. An IOException yields null, and so does a
        // stream that BitmapFactory cannot decode.
        Bitmap bitmap = null;
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setDoInput(true);
            // getContentLength opens the connection implicitly, so the connect call that follows
            // finds it already open. The value is -1 when the server sends no length.
            int length = conn.getContentLength();
            // 获取图片（字节流）
            conn.connect();
            InputStream is = conn.getInputStream();
            // The buffer is sized to the reported length only when one is known; otherwise the
            // default buffer size is used.
            BufferedInputStream bis = length > 0 ? new BufferedInputStream(is, length) : new BufferedInputStream(is);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            // inSampleSize 1 decodes at full resolution. The zero Rect is the out-parameter the
            // decoder writes the image's padding into.
            bitmap = BitmapFactory.decodeStream(bis, new Rect(0, 0, 0, 0), options);
            bis.close();
        } catch (IOException e) {
            e.printStackTrace();
            bitmap = null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return bitmap;
    }

    /**
     * 保存Bitmap
     */
    public static File saveFile(Bitmap bm, String picName) throws Exception {
        // Writes the bitmap as a quality-80 JPEG into a wyzm folder under the external storage
        // root, replacing any file with the same name. mkdir creates only the last directory
        // level. Any failure reaches the caller as an exception.
        String sdPath = getSDPath() + "/wyzm/";
        File dir1 = new File(sdPath);
        if (!dir1.exists())
            dir1.mkdir();

        File file = new File((sdPath + picName));

        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
        bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        bos.flush();
        bos.close();
        return file;
    }

    /**
     * 获取SD存储卡的路径
     */
    public static String getSDPath() {
        // Returns the external storage root as text, or null when the storage state is anything
        // other than mounted.
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);   // 判断sd卡是否存在
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();    //获取根目录
        }
        return sdDir != null ? sdDir.toString() : null;
    }

    @SuppressLint("SimpleDateFormat")
    public static String getStringDate(String date) {

        // Parsing and formatting with the same pattern normalises the value. parse reads only as
        // far as the pattern needs, so trailing seconds are ignored; for example, 08:30:59 comes
        // out as 08:30. Returns null if the text does not match the pattern.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String strTime = null;
        try {
            strTime = format.format(format.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return strTime;
    }

    private void getCustomerList() {
        // Fetches every customer of the logged-in user, whose id is taken from the user_id
        // preference, and hands the list to setCustomerList. Other result codes show the server
        // message.
        HttpParams params = new HttpParams();
        params.put("userId", RxSPTool.getString(this, "user_id"));
        OkGoUtils.normalRequest("https://app.example/api/wygj/medicalHousekeeper/getCustomerInformationList", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    CustomerListBean bean = new Gson().fromJson(response.body(), CustomerListBean.class);
                    if (bean.getCode().equals("0")) {
                        // This local data shadows the record field of the same name within the
                        // callback.
                        List<CustomerListBean.DataBean> data = bean.getData();

                        setCustomerList(data);
                    } else
                        RxToast.showToast(bean.getMsg());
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

    private void setCustomerList(List<CustomerListBean.DataBean> data) {
        // Rebuilds both lists from scratch on every call, in server order, so a null or empty
        // response leaves them empty.
        customerIdList = new ArrayList<>();
        customerNameList = new ArrayList<>();
        if (data != null) {
            if (data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    String customerName = data.get(i).getCustomerName();
                    String cid = data.get(i).getId();
                    customerNameList.add(customerName);
                    customerIdList.add(cid);
                }
            }
        }
        // The match loop calls equals on customerId, so it needs the record's customer id to be
        // non-null by the time the customer list arrives.
        for (int i = 0; i < customerIdList.size(); i++) {
            if (customerId.equals(customerIdList.get(i))) {
                customerId = customerIdList.get(i);
                Log.e("TAG", "customerId客户id==: " + customerId);
            }
        }

    }

    /**
     * Binds a new scene adapter to the given list and wires the taps. The parameters shadow the
     * fields of the same names, so the listeners work on the list passed in here, which is the
     * same object the adapter displays.
     */
    private void initSceneGridView(ArrayList<String> scenePicList, boolean isModify) {
        try {
            clockSceneImageAdapter = new ClockSceneImageAdapter(this, scenePicList, isModify);
            gvSceneList.setAdapter(clockSceneImageAdapter);
            gvSceneList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Marks the scene grid as the upload destination before any picker opens.
                    clickView = 2;
                    // The last child is treated as the add slot unless the list already holds
                    // three photos, in which case it is a photo and opens the preview. For
                    // example, with one photo, tapping the last cell passes 3 - 1 = 2 as the
                    // maximum.
                    if (position == parent.getChildCount() - 1) {
                        if (scenePicList.size() == 3) {
                            viewPluImg(position, scenePicList);
                        } else {
                            // Without camera permission an explanation dialog is shown first; its
                            // confirm button goes straight to selectPic with the same remaining
                            // count.
                            boolean cameraPermission = DialogUtils.isPermissionGranted(ClockFunctionActivity.this, Manifest.permission.CAMERA);
                            if (cameraPermission) {
                                selectPic(0, 3 - scenePicList.size());
                            } else {
                                permissionDescriptionDialog(scenePicList);
                            }
                        }
                    } else {
                        viewPluImg(position, scenePicList);
                    }
                }
            });

            // Delete callback from a thumbnail's child view, given the item index.
            clockSceneImageAdapter.setItemChildClickListener(new ClockSceneImageAdapter.ItemChildClickListener() {
                @Override
                public void ItemChildClick(int i) {
                    try {
                        // In modify mode only codes 1 and 2 remove the photo, so a code 0 list
                        // keeps its items. An exception from remove is caught and discarded.
                        if (isModify) {
                            switch (code) {
                                case 1:
                                    scenePicList.remove(i);
                                    break;
                                case 2:
                                    scenePicList.remove(i);
                                    break;
                            }
                            clockSceneImageAdapter.notifyDataSetChanged();
                        } else {
                            scenePicList.remove(i);
                            clockSceneImageAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
            });
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Location counterpart of initSceneGridView: the same three-photo limit and add-slot rule,
     * with clickView set to 1 so uploads go to the location lists.
     */
    private void initLocationGridView(ArrayList<String> localPicList, boolean isModify) {
        try {
            clockLocationImageAdapter = new ClockLocationImageAdapter(this, localPicList, isModify);
            gvLocationList.setAdapter(clockLocationImageAdapter);
            gvLocationList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    clickView = 1;
                    if (position == parent.getChildCount() - 1) {
                        if (localPicList.size() == 3) {
                            viewPluImg(position, localPicList);
                        } else {
                            boolean cameraPermission = DialogUtils.isPermissionGranted(ClockFunctionActivity.this, Manifest.permission.CAMERA);
                            if (cameraPermission) {
                                selectPic(0, 3 - localPicList.size());
                            } else {
                                permissionDescriptionDialog(localPicList);
                            }
                        }
                    } else {
                        viewPluImg(position, localPicList);
                    }
                }
            });

            clockLocationImageAdapter.setItemChildClickListener(new ClockLocationImageAdapter.ItemChildClickListener() {
                @Override
                public void ItemChildClick(int i) {
                    // The same removal rule as the scene grid: in modify mode only codes 1 and 2
                    // delete, and the adapter is notified either way.
                    if (isModify) {
                        switch (code) {
                            case 1:
                                localPicList.remove(i);
                                break;
                            case 2:
                                localPicList.remove(i);
                                break;
                        }
                        clockLocationImageAdapter.notifyDataSetChanged();
                    } else {
                        localPicList.remove(i);
                        clockLocationImageAdapter.notifyDataSetChanged();
                    }
                }
            });
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Explains the location need. Confirming starts the permission request and opens
     * LocationActivity in the same step, without waiting for the grant result.
     */
    private void permissionDescriptionDialog2() {
        DialogUtils.showAlertDialog(ClockFunctionActivity.this, "权限说明", "1.此定位权限用于获取当前定位信息,验证打卡真实性", "确定", (dialog, which) -> {
            getPermissions();
            RxActivityTool.skipActivity(ClockFunctionActivity.this, LocationActivity.class);
        }, "", (dialog, which) -> {

        });
    }

    /*
     * 获取权限
     */
    private void getPermissions() {
        // Asks for location, camera, audio, phone-state and media-read permissions in one batch.
        // The granted callback takes no action, so nothing here depends on the outcome.
        XXPermissions.with(this)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .permission(Manifest.permission.CAMERA)
                .permission(Manifest.permission.RECORD_AUDIO)
                .permission(Manifest.permission.READ_PHONE_STATE)
                .permission(Manifest.permission.READ_MEDIA_IMAGES)
                .permission(Manifest.permission.READ_MEDIA_AUDIO)
                .permission(Manifest.permission.READ_MEDIA_VIDEO)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                    }
                });
    }

    /**
     * Explains the camera and storage use. Confirming opens the picker sized for the free slots of
     * the list passed in.
     */
    private void permissionDescriptionDialog(ArrayList<String> localPicList) {
        DialogUtils.showAlertDialog(ClockFunctionActivity.this, "权限说明", "1.此相机权限用于拍摄现场定位照片,验证打卡真实性\n" +
                "2.此存储权限用于获取相册中保存的图片文件", "确定", (dialog, which) -> {
            selectPic(0, 3 - localPicList.size());
        }, "", (dialog, which) -> {

        });
    }

    /**
     * 预览图片
     */
    private void viewPluImg(int postion, ArrayList<String> list) {
        // Opens the preview with request code 10 and deletion enabled. Keeping the list lets
        // onActivityResult write the preview's remaining images back into the same object an
        // adapter holds.
        Intent intent = new Intent(this, PlusImageActivity.class);
        intent.putStringArrayListExtra("img_list", list);
        intent.putExtra("position", postion);
        intent.putExtra("isShowDelete", true);
        previewPicList = list;
        startActivityForResult(intent, 10);
    }

    /**
     * 选择图片
     */
    private void selectPic(int type, int maxNum) {

        // 进入相册
        PictureSelector.create(ClockFunctionActivity.this)
                .openGallery(SelectMimeType.ofImage())
                .setCompressEngine(new ImageFileCompressEngine())
                .setCropEngine(new ImageFileCropEngine(ClockFunctionActivity.this, selectorStyle))  // 设置裁剪引擎
                .isPreviewImage(true)
                .setImageEngine(new GlideEngine())//设置图片加载引擎
                .setSelectionMode(SelectModeConfig.SINGLE)// 单选
                .setMaxSelectNum(maxNum)// 最大图片选择数量
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Picked media go to refreshAdapter, which uploads only items the compress
                        // engine marked as compressed. Single-selection mode is set, so a pick
                        // returns one item whatever maxNum says; cancelling does nothing.
                        refreshAdapter(result);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 188 with RESULT_OK reads the picked media from the result intent and uploads
        // them the same way the callback path does. Request 10 with result 11 replaces the
        // previewed list's contents with the images that remain in the preview.
        switch (requestCode) {
            case 188:
                if (resultCode == Activity.RESULT_OK) {
                    List<LocalMedia> list = PictureSelector.obtainSelectorList(data);
                    refreshAdapter(list);
                }
                break;
            case 10:
                //预览页删除后的图片
                if (resultCode == 11 && previewPicList != null) {
                    // The list is cleared and refilled instead of reassigned, because an adapter
                    // keeps a reference to this exact list. Both adapters are notified since
                    // either grid may own it. For example, previewing three URLs and deleting one
                    // returns two, and the grid redraws with two.
                    previewPicList.clear();
                    previewPicList.addAll(data.getStringArrayListExtra("img_list"));
                    clockLocationImageAdapter.notifyDataSetChanged();
                    clockSceneImageAdapter.notifyDataSetChanged();
                }
                break;
        }
    }


    /**
     * 上传压缩后的图片并刷新适配器
     */
    private void refreshAdapter(List<LocalMedia> picList) {
        // File reading and Base64 encoding run on a new plain thread. Each encoded string is
        // posted back to the UI thread to start its own upload, so several picks start several
        // uploads in list order.
        new Thread() {
            @SuppressLint("SuspiciousIndentation")
            @Override
            public void run() {
                super.run();
                for (LocalMedia media : picList) {
                    // Only compressed items have a compressed path to read; uncompressed ones are
                    // skipped without a message.
                    if (media.isCompressed()) {
                        String imgUrl = media.getCompressPath();
                        try {
                            // If reading or encoding one item throws, that item is printed and
                            // skipped, and the loop goes on to the rest.
                            String finalBaseStr = encodeBase64File(imgUrl);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    getLocationPicUrl2(finalBaseStr);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }.start();
    }

    //根据图片地址转换为base64编码字符串
    public static String encodeBase64File(String path) throws Exception {
        // Reads the whole file into one array sized by its length; the length is cast to int, so
        // the file must fit in a single array. The output uses Base64.DEFAULT, which wraps the
        // encoded text with line breaks.
        File file = new File(path);
        FileInputStream inputFile = new FileInputStream(file);
        byte[] buffer = new byte[(int) file.length()];
        inputFile.read(buffer);
        inputFile.close();
        return Base64.encodeToString(buffer, Base64.DEFAULT);
    }

    /**
     * Sends the Base64 string as the form field file. On code 0 it appends the returned URL to the
     * list picked by clickView and code: code 1 feeds the modify lists, code 2 the new-record
     * lists, and code 0 adds nothing but still refreshes the grid. A nonzero code shows the
     * server's msg text.
     */
    private void getLocationPicUrl2(String locationPicBaseStr) {
        HttpParams params = new HttpParams();
        params.put("file", locationPicBaseStr);
        OkGoUtils.progressRequest("https://app.example/api/file/upload/fileUploadBase64", ClockFunctionActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jsonObject = JSONObject.parseObject(response.body());
                // This local code is the server result and shadows the mode field, which is why
                // the mode is read below as ClockFunctionActivity.this.code.
                String code = jsonObject.getString("code");
                if (code.equals("0")) {
                    String imageUrl = jsonObject.getString("data");
                    Log.e("TAG", "imageUrl===" + imageUrl);
                    // clickView is read when the reply arrives, not when the upload was started.
                    if (clickView == 1) {
                        switch (ClockFunctionActivity.this.code) {
                            case 1:
                                modifyLocationPicList.add(imageUrl);
                                break;

                            case 2:
                                locationPicList.add(imageUrl);
                                break;
                        }
                        clockLocationImageAdapter.notifyDataSetChanged();
                    } else if (clickView == 2) {
                        switch (ClockFunctionActivity.this.code) {
                            case 1:
                                modifyScenePicList.add(imageUrl);
                                break;
                            case 2:
                                scenePicList.add(imageUrl);
                                break;
                        }
                        clockSceneImageAdapter.notifyDataSetChanged();
                    }
                } else {
                    RxToast.showToast(jsonObject.getString("msg"));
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
     * Multipart counterpart of getLocationPicUrl2 that sends the File itself. The URL is routed by
     * clickView and code in the same way.
     */
    private void getLocationPicUrl(File imgUrl) {
        HttpParams params = new HttpParams();
        params.put("file", imgUrl);

        OkGoUtils.progressRequest("https://app.example/api/file/upload/fileUploadJson", ClockFunctionActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jsonObject = JSONObject.parseObject(response.body());
                String code = jsonObject.getString("code");
                if (code.equals("0")) {
                    String imageUrl = jsonObject.getString("data");
                    if (clickView == 1) {
                        switch (ClockFunctionActivity.this.code) {
                            case 1:
                                modifyLocationPicList.add(imageUrl);
                                break;

                            case 2:
                                locationPicList.add(imageUrl);
                                Log.e("TAG", "locationPicList集合长度=====" + locationPicList.size());
                                break;
                        }
                        clockLocationImageAdapter.notifyDataSetChanged();
                    } else if (clickView == 2) {
                        switch (ClockFunctionActivity.this.code) {
                            case 1:
                                modifyScenePicList.add(imageUrl);
                                break;
                            case 2:
                                scenePicList.add(imageUrl);
                                break;
                        }
                        clockSceneImageAdapter.notifyDataSetChanged();
                    }
                } else {
                    RxToast.showToast(jsonObject.getString("msg"));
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
        // Views are bound and the event subscription is made after the base class has run.
        // Registration here is paired with unregister in onDestroy, so events reach only a live
        // instance.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // cancel(true) stops further polls and interrupts one that is running; shutdown then lets
        // the executor's thread end.
        if (future != null) {
            future.cancel(true);
        }
        if (scheduler != null) {
            scheduler.shutdown();
        }
    }

    /**
     * Receives results from the follow-on screens on the main thread, keyed by event type. 666651
     * carries a LocationInfoBean whose address, coordinates and localOrList replace the current
     * location. 666652 and 666653 carry plain strings for the delivered message and the feedback.
     * 666654 carries a CustomerInfoBean that sets the customer and persists its id. Any other type
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTypeValue(MessageEvent event) {
        if (event.getType() == 666651) {
            LocationInfoBean locationInfoBean = (LocationInfoBean) event.getContent();
            taskPlanAddress = locationInfoBean.getAddress();
            longitude = locationInfoBean.getLon();
            latitude = locationInfoBean.getLat();
            // These coordinates are the ones the save methods check and send, replacing any values
            // taken from a record.
            localOrList = locationInfoBean.getLocalOrList();
            tvInputLocation.setText(taskPlanAddress);
        } else if (event.getType() == 666652) {
            String deliverInfo = (String) event.getContent();
            tvDetailsInput.setText(deliverInfo);
        } else if (event.getType() == 666653) {
            String feedbackValue = (String) event.getContent();
            tvCustomerFeedback.setText(feedbackValue);
        } else if (event.getType() == 666654) {
            CustomerInfoBean customerInfoBean = (CustomerInfoBean) event.getContent();
            customerId = customerInfoBean.getCustomerId();
            customerName = customerInfoBean.getCustomerName();
            hospitalName = customerInfoBean.getHospitalName();
            tvVisitCustomers.setText(customerName);
            edtHospitalName.setText(hospitalName);
            // Persisting the id keeps the stored customerId in step with the field, as
            // setProjectDetailData does for a record's customer.
            RxSPTool.putString(this, "customerId", customerId);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.rl_back, R.id.tv_input_location, R.id.tv_start_time, R.id.tv_finish_time, R.id.tv_details_input, R.id.tv_visit_customers, R.id.btn_save, R.id.tv_customer_feedback})
    public void onViewClicked(View view) {
        // Routes taps on the bound views. Back clears the yyName preference before finishing, so a
        // later form starts without a stored name. The location, feedback and message rows each
        // store the trimmed hospital text as yyName before opening their screen.
        switch (view.getId()) {
            case R.id.rl_back:
                RxSPTool.putString(this, "yyName", "");
                finish();
                break;
            case R.id.tv_start_time:
                DateStartPickView();
                break;
            case R.id.tv_finish_time:
                DateEndPickView();
                break;
            case R.id.tv_visit_customers:
                isRefreshCustomer = true;
                RxActivityTool.skipActivity(this, TestNewCustomerManageActivity.class);
                break;
            case R.id.tv_input_location:
                yyName = edtHospitalName.getText().toString().trim();
                if (!TextUtils.isEmpty(yyName)) {
                    // Text containing the checked substring blanks only the local yyName; the
                    // preference is not written, so it keeps whatever value it had before.
                    if (yyName.contains("医院")) {
                        yyName = "";
                    } else {
                        RxSPTool.putString(this, "yyName", yyName);
                    }
                }
                // Only coarse location is checked. Without it, the explanation dialog both
                // requests permissions and opens the location screen.
                boolean locationPermission0 = DialogUtils.isPermissionGranted(this, Manifest.permission.ACCESS_COARSE_LOCATION);
                if (locationPermission0) {
                    RxActivityTool.skipActivity(ClockFunctionActivity.this, LocationActivity.class);
                } else {
                    permissionDescriptionDialog2();
                }
                break;
            case R.id.tv_customer_feedback:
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
            case R.id.tv_details_input:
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
            case R.id.btn_save:
                // A tap that utility.isFastDoubleClick judges too soon after the previous one only
                // shows an error toast and sends nothing.
                if (utility.isFastDoubleClick()) {
                    RxToast.error("重复点击");
                    return;
                }
                // Code 2 creates a record and code 1 modifies one. Code 0 sends nothing, and
                // setProjectDetailData hides the button for that mode.
                if (code == 2) {
                    punchTaskSave();
                } else if (code == 1) {
                    modifyTheClock();
                }
                break;
        }
    }

    /**
     * 点击提交按钮,新建打卡
     */
    private void punchTaskSave() {

        // Text values are read fresh from the views. Coordinates, address, customer id and photo
        // URLs come from fields set by events, records and uploads. customerName is also written
        // back to its field.
        String customerFeedback = tvCustomerFeedback.getText().toString().trim();
        customerName = tvVisitCustomers.getText().toString().trim();
        String hospitalName = edtHospitalName.getText().toString().trim();
        String startTime = tvStartTime.getText().toString().trim();
        String finishTime = tvFinishTime.getText().toString().trim();
        String longTime = tvLongTime.getText().toString().trim();
        String inputLocation = tvInputLocation.getText().toString().trim();
        String deliveringInformation = tvDetailsInput.getText().toString().trim();
        String punchType = tvPunchType.getText().toString().trim();
        String productName = edtProductName.getText().toString().trim();
        // Checks stop at the first failure with a toast. projectType must be non-null, since
        // equals is called on it. Type 32 makes feedback, hospital and delivered message optional.
        // Customer name and id are optional for type 32 or project name type 2, and missing values
        // are sent as empty strings.
        if (TextUtils.isEmpty(punchType)) {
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
            }
            customerFeedback = "";
        }
        if (TextUtils.isEmpty(hospitalName) && projectType.equals("32")) {
            hospitalName = "";
        }
        if (TextUtils.isEmpty(customerName)) {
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
                // The customerId field itself is set to empty here, so it stays empty for later
                // saves until a customer event sets it again.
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
        if (TextUtils.isEmpty(deliveringInformation)) {
            if (!projectType.equals("32")) {
                RxToast.showToast("传递信息为空");
                return;
            }
            deliveringInformation = "";
        }
        // A coordinate equal to the text 0.0 counts as missing, so the user has to relocate. For
        // example, latitude 0.0 with a valid longitude still fails at this check.
        if (TextUtils.isEmpty(latitude) || "0.0".equals(latitude)) {
            RxToast.showToast("纬度为空,请重新定位");
            return;
        }
        if (TextUtils.isEmpty(longitude) || "0.0".equals(longitude)) {
            RxToast.showToast("经度为空,请重新定位");
            return;
        }

        // At least one photo of each kind is required. The URLs are joined with commas, the same
        // form setProjectDetailData splits when reading a record back.
        if (locationPicList.size() == 0) {
            RxToast.showToast("定位图片为空");
            return;
        } else {
            locationStrUrl = StringUtils.join(locationPicList, ",");
        }

        if (scenePicList.size() == 0) {
            RxToast.showToast("现场图片为空");
            return;
        } else {
            sceneStrUrl = StringUtils.join(scenePicList, ",");
        }
        // deptId is always sent empty, and userId comes from the user_id preference.
        HttpParams params = new HttpParams();
        params.put("projectId", projectId);
        params.put("projectType", projectType);
        params.put("taskCustomerFeedback", customerFeedback);
        params.put("taskCustomerId", customerId);
        params.put("taskCustomerName", customerName);
        params.put("taskHospialName", hospitalName);
        params.put("taskPlanDuration", longTime);
        params.put("taskPlanEndTime", finishTime);
        params.put("taskPlanLocationImageUrl", locationStrUrl);
        params.put("taskPlanWorksiteImageUrl", sceneStrUrl);
        params.put("taskPlanLocationLat", latitude);
        params.put("taskPlanLocationLon", longitude);
        params.put("taskPlanLocationName", taskPlanAddress);
        params.put("taskPlanStartTime", startTime);
        params.put("productName", productName);
        params.put("taskTransmitmesssage", deliveringInformation);
        params.put("userId", RxSPTool.getString(this, "user_id"));

        params.put("deptId", "");

        Log.e("TAG", "新建打卡的参数======" + params);

        OkGoUtils.progressRequest("https://app.example/api/wygj/medicalHousekeeper/punchTheClock2", ClockFunctionActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    NewCanPlanBean bean = new Gson().fromJson(response.body(), NewCanPlanBean.class);
                    // On success the server's data text is shown, event 666665 carrying projectId
                    // is posted for listeners elsewhere, and the screen closes. On a nonzero code
                    // the form stays open with the server message.
                    if (bean.getCode().equals("0")) {
                        String data = bean.getData();
                        RxToast.showToast(data);
                        MessageEvent messageEvent = new MessageEvent();
                        messageEvent.setType(666665);
                        messageEvent.setContent(projectId);
                        EventBus.getDefault().post(messageEvent);
                        finish();
                    } else
                        RxToast.showToast(bean.getMsg());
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
     * 修改打卡
     */
    private void modifyTheClock() {
        // Validates like punchTaskSave but reads the modify photo lists, leaves the hospital text
        // as read, and also requires taskId and projectId, because the record is addressed by id.
        // The message check comes before the customer checks here.
        String customerFeedback = tvCustomerFeedback.getText().toString().trim();
        customerName = tvVisitCustomers.getText().toString().trim();
        String hospitalName = edtHospitalName.getText().toString().trim();
        String startTime = tvStartTime.getText().toString().trim();
        String finishTime = tvFinishTime.getText().toString().trim();
        String longTime = tvLongTime.getText().toString().trim();
        String inputLocation = tvInputLocation.getText().toString().trim();
        String deliveringInformation = tvDetailsInput.getText().toString().trim();

        String punchType = tvPunchType.getText().toString().trim();
        String productName = edtProductName.getText().toString().trim();

        if (TextUtils.isEmpty(punchType)) {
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
            }
            customerFeedback = "";
        }
        if (TextUtils.isEmpty(deliveringInformation)) {
            if (!projectType.equals("32")) {
                RxToast.showToast("传递信息为空");
                return;
            }
            deliveringInformation = "";
        }
        if (TextUtils.isEmpty(customerName)) {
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
        if (TextUtils.isEmpty(latitude) || "0.0".equals(latitude)) {
            RxToast.showToast("纬度为空,请重新定位");
            return;
        }
        if (TextUtils.isEmpty(longitude) || "0.0".equals(longitude)) {
            RxToast.showToast("经度为空,请重新定位");
            return;
        }

        if (modifyLocationPicList.size() == 0) {
            RxToast.showToast("定位图片为空");
            return;
        } else {
            modifyLocationStr = StringUtils.join(modifyLocationPicList, ",");
        }

        if (modifyScenePicList.size() == 0) {
            RxToast.showToast("现场图片为空");
            return;
        } else {
            modifySceneStr = StringUtils.join(modifyScenePicList, ",");
        }


        // taskId comes from the extras and projectId from the record or the extras; if either is
        // empty, the save stops before any request.
        if (TextUtils.isEmpty(taskId)) {
            RxToast.showToast("任务id为空");
            return;
        }
        if (TextUtils.isEmpty(projectId)) {
            RxToast.showToast("项目id为空");
            return;
        }
        HttpParams params = new HttpParams();
        // The id names the record to change; the remaining fields mirror the create request.
        params.put("id", taskId);
        params.put("projectId", projectId);
        params.put("projectType", projectType);
        params.put("taskCustomerFeedback", customerFeedback);
        params.put("taskCustomerId", customerId);
        params.put("taskCustomerName", customerName);
        params.put("taskHospialName", hospitalName);
        params.put("taskPlanDuration", longTime);
        params.put("taskPlanEndTime", finishTime);
        params.put("taskPlanLocationImageUrl", modifyLocationStr);
        params.put("taskPlanWorksiteImageUrl", modifySceneStr);
        params.put("taskPlanLocationLat", latitude);
        params.put("taskPlanLocationLon", longitude);
        params.put("taskPlanLocationName", taskPlanAddress);
        params.put("taskPlanStartTime", startTime);
        params.put("productName", productName);
        params.put("taskTransmitmesssage", deliveringInformation);
        params.put("userId", RxSPTool.getString(this, "user_id"));
        params.put("deptId", "");

        Log.e("TAG", "修改打卡的参数======" + params);

        OkGoUtils.progressRequest("https://app.example/api/wygj/medicalHousekeeper/modifyTheClock2", ClockFunctionActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    NewCanPlanBean bean = new Gson().fromJson(response.body(), NewCanPlanBean.class);
                    // The same completion as a new record: event 666665 with projectId, the
                    // server's text as a toast, then finish.
                    if (bean.getCode().equals("0")) {
                        String data = bean.getData();
                        MessageEvent messageEvent = new MessageEvent();
                        messageEvent.setType(666665);
                        messageEvent.setContent(projectId);
                        EventBus.getDefault().post(messageEvent);
                        RxToast.showToast(data);
                        finish();
                    } else
                        RxToast.showToast(bean.getMsg());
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
     * Shows a year-to-minute picker limited to the start of 1900 through ten years after today,
     * opening at the current moment. Year, month and day are read by formatting with a trailing
     * space and parsing as a double. parseDouble ignores surrounding whitespace, so for example
     * the month text 07 followed by a space gives 7.
     */
    private void DateStartPickView() {
        Date date2 = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy ");
        int year = (int) Double.parseDouble(sdf1.format(date2));
        SimpleDateFormat sdf2 = new SimpleDateFormat("MM ");
        int month = (int) Double.parseDouble(sdf2.format(date2));
        SimpleDateFormat sdf3 = new SimpleDateFormat("dd ");
        int day = (int) Double.parseDouble(sdf3.format(date2));

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // Calendar months start at 0, hence month - 1 for the upper bound.
        endDate.set(year + 10, month - 1, day);
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen time is shown first and then validated; a failing check blanks the
                // start and the duration again. The isFeedBack preference is reset to 0 on every
                // pick.
                tvStartTime.setText(getTime(date));
                RxSPTool.putString(ClockFunctionActivity.this, "isFeedBack", "0");
                String sTime = tvStartTime.getText().toString().trim();
                String fTime = tvFinishTime.getText().toString().trim();
                // With no server or record time, the device clock, formatted in the same pattern,
                // becomes currentTime and stays for later picks.
                if (TextUtils.isEmpty(currentTime)) {
                    Date date2 = new Date();
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    currentTime = format.format(date2);
                }
                // DateUtil.getTimeCompareSize returns 1, 2 or 3 here. Only 1 against currentTime
                // lets the checks continue. After that, only 3 against projectStartTime continues,
                // only 1 against projectEndTime continues, and only 3 against the finish time
                // computes the duration. Every other result clears the field with its own toast.
                int i = DateUtil.getTimeCompareSize(currentTime, sTime);
                if (i == 1) {
                    // A missing project bound stops the checks with a toast but leaves the picked
                    // start on screen.
                    if (TextUtils.isEmpty(projectStartTime)) {
                        RxToast.showToast("项目开始时间为空");
                        return;
                    }
                    int j = DateUtil.getTimeCompareSize(projectStartTime, sTime);
                    if (j == 1) {
                        tvStartTime.setText("");
                        tvLongTime.setText("");
                        RxToast.showToast("开始时间小于项目周期开始时间,请重新选择");
                        return;
                    } else if (j == 2) {
                        tvStartTime.setText("");
                        tvLongTime.setText("");
                        RxToast.showToast("开始时间与项目周期开始时间相同,请重新选择");
                        return;
                    } else if (j == 3) {
                        if (TextUtils.isEmpty(projectEndTime)) {
                            RxToast.showToast("项目结束时间为空");
                            return;
                        }
                        int z = DateUtil.getTimeCompareSize(projectEndTime, sTime);
                        if (z == 1) {
                            int x = DateUtil.getTimeCompareSize(sTime, fTime);
                            if (x == 1) {
                                tvStartTime.setText("");
                                tvLongTime.setText("");
                                RxToast.showToast("结束时间小于开始时间,请重新选择");
                                return;
                            } else if (x == 2) {
                                tvStartTime.setText("");
                                tvLongTime.setText("");
                                RxToast.showToast("开始时间与结束时间相同,请重新选择");
                                return;
                            } else if (x == 3) {
                                if (TextUtils.isEmpty(sTime)) {
                                    RxToast.showToast("开始时间为空");
                                    return;
                                }
                                if (TextUtils.isEmpty(fTime)) {
                                    RxToast.showToast("完成时间为空");
                                    return;
                                }
                                getTimeExpend(sTime, fTime);
                            }
                        } else if (z == 2) {
                            tvStartTime.setText("");
                            tvLongTime.setText("");
                            RxToast.showToast("开始时间与项目周期结束时间相同,请重新选择");
                            return;
                        } else if (z == 3) {
                            tvStartTime.setText("");
                            tvLongTime.setText("");
                            RxToast.showToast("开始时间大于项目周期结束时间,请重新选择");
                            return;
                        }
                    }

                } else if (i == 2) {
                    tvStartTime.setText("");
                    tvLongTime.setText("");
                    RxToast.showToast("开始时间与系统当前时间相同,请重新选择");
                    return;
                } else if (i == 3) {
                    tvStartTime.setText("");
                    tvLongTime.setText("");
                    RxToast.showToast("开始时间大于系统当前时间,请重新选择");
                    return;
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.BLACK)
                .setTextColorOut(Color.GRAY)
                .setContentSize(18)
                .setDate(selectedDate)
                .setLineSpacingMultiplier(1.8f)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .isDialog(false)
                .build();
        // The date is applied again after build, so the wheels open at the current moment.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    /**
     * Counterpart of DateStartPickView for the finish time. It uses the same range and the same
     * result codes on the same checks, applied to the finish value; failures blank the finish and
     * the duration. It uses larger text, tighter line spacing, and no isDialog call.
     */
    private void DateEndPickView() {
        Date date2 = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy ");
        int year = (int) Double.parseDouble(sdf1.format(date2));
        SimpleDateFormat sdf2 = new SimpleDateFormat("MM ");
        int month = (int) Double.parseDouble(sdf2.format(date2));
        SimpleDateFormat sdf3 = new SimpleDateFormat("dd ");
        int day = (int) Double.parseDouble(sdf3.format(date2));

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(year + 10, month - 1, day);
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                tvFinishTime.setText(getTime(date));
                RxSPTool.putString(ClockFunctionActivity.this, "isFeedBack", "0");
                String sTime = tvStartTime.getText().toString().trim();
                String fTime = tvFinishTime.getText().toString().trim();
                if (TextUtils.isEmpty(currentTime)) {
                    Date date2 = new Date();
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    currentTime = format.format(date2);
                }
                // The finish is checked against currentTime, then against the project window, and
                // finally the start is compared with it. The duration is computed only when that
                // last comparison gives 3.
                int i = DateUtil.getTimeCompareSize(currentTime, fTime);
                if (i == 1) {
                    if (TextUtils.isEmpty(projectStartTime)) {
                        RxToast.showToast("项目开始时间为空");
                        return;
                    }
                    int j = DateUtil.getTimeCompareSize(projectStartTime, fTime);
                    if (j == 1) {
                        tvFinishTime.setText("");
                        tvLongTime.setText("");
                        RxToast.showToast("结束时间小于项目周期开始时间,请重新选择");
                        return;
                    } else if (j == 2) {
                        tvFinishTime.setText("");
                        tvLongTime.setText("");
                        RxToast.showToast("结束时间与项目周期开始时间相同,请重新选择");
                        return;
                    } else if (j == 3) {
                        if (TextUtils.isEmpty(projectEndTime)) {
                            RxToast.showToast("项目结束时间为空");
                            return;
                        }
                        int z = DateUtil.getTimeCompareSize(projectEndTime, fTime);
                        if (z == 1) {
                            int x = DateUtil.getTimeCompareSize(sTime, fTime);
                            if (x == 1) {
                                tvFinishTime.setText("");
                                tvLongTime.setText("");
                                RxToast.showToast("结束时间小于开始时间,请重新选择");
                                return;
                            } else if (x == 2) {
                                tvFinishTime.setText("");
                                tvLongTime.setText("");
                                RxToast.showToast("开始时间与结束时间相同,请重新选择");
                                return;
                            } else if (x == 3) {
                                if (TextUtils.isEmpty(sTime)) {
                                    RxToast.showToast("开始时间为空");
                                    return;
                                }
                                if (TextUtils.isEmpty(fTime)) {
                                    RxToast.showToast("完成时间为空");
                                    return;
                                }
                                getTimeExpend(sTime, fTime);
                            }
                        } else if (z == 2) {
                            tvFinishTime.setText("");
                            tvLongTime.setText("");
                            RxToast.showToast("结束时间与项目周期结束时间相同,请重新选择");
                            return;
                        } else if (z == 3) {
                            tvFinishTime.setText("");
                            tvLongTime.setText("");
                            RxToast.showToast("结束时间大于项目周期结束时间,请重新选择");
                            return;
                        }
                    }

                } else if (i == 2) {
                    tvFinishTime.setText("");
                    tvLongTime.setText("");
                    RxToast.showToast("结束时间与系统当前时间相同,请重新选择");
                    return;
                } else if (i == 3) {
                    tvFinishTime.setText("");
                    tvLongTime.setText("");
                    RxToast.showToast("结束时间大于系统当前时间,请重新选择");
                    return;
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.BLACK)
                .setTextColorOut(Color.GRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setLineSpacingMultiplier(1.2f)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    /**
     * Formats in the same minute-precision pattern that the validation and getTimeExpend parse, so
     * picked values can be read back.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    /**
     * 获取时间差
     */
    private void getTimeExpend(String newStartTime, String newEndTime) {
        // Writes the span between two minute-precision times as hours and minutes, with whole days
        // folded into hours. Empty input leaves the duration unchanged, and unparseable text is
        // printed and also leaves it unchanged.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            if (!TextUtils.isEmpty(newStartTime) && !TextUtils.isEmpty(newEndTime)) {
                Date startDate = simpleDateFormat.parse(newStartTime);
                Date endDate = simpleDateFormat.parse(newEndTime);
                long diff = endDate.getTime() - startDate.getTime();//这样得到的差值是毫秒级别
                // 1000 * 60 * 60 * 24 is 86,400,000, which fits in an int before being combined
                // with the long difference.
                long days = diff / (1000 * 60 * 60 * 24);
                long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
                // For example, 22:00 to 01:30 the next day is 12,600,000 ms, which gives 0 days, 3
                // hours and 30 minutes, shown as 3小时30分钟. A span of 26 hours 5 minutes gives days
                // 1 and hours 2, shown as 26小时5分钟.
                String result = "" + (days * 24 + hours) + "小时" + minutes + "分钟";
                tvLongTime.setText(result);
            }
        } catch (ParseException e) {
            e.printStackTrace();

        }
    }
}
