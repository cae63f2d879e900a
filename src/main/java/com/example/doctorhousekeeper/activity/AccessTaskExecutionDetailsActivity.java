/*
 * Runs the screen for filling in, viewing or editing a market-access task: hospital name, region,
 * first admission time, and three picture groups (purchase approval, hospital admission approval
 * and supplementary notes), each kept as a list of uploaded URLs. Intent extras decide the mode:
 * with isListJump the existing record is loaded into the modify* lists and saved through the
 * modify request, otherwise the m* lists feed a new submission. Picked images are compressed,
 * Base64-encoded and uploaded one by one, and each returned URL is appended to the list named by
 * clickView, which is the grid tapped last. Saving or submitting first calls a verification
 * request: code "0" goes straight to create or modify, code "1" shows an overlay asking for
 * supplementary pictures and parks the submit type in submitFlag for the confirm button. A
 * successful save posts a MessageEvent carrying projectId and closes the screen.
 */
package com.example.doctorhousekeeper.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerView;
import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.adapter.CommunityPicturesAdapter;
import com.example.doctorhousekeeper.adapter.HospitalPicturesAdapter;
import com.example.doctorhousekeeper.adapter.ProjectProductListAdapter;
import com.example.doctorhousekeeper.adapter.SupplementPicturesAdapter;
import com.example.doctorhousekeeper.base.BaseActivity;
import com.example.doctorhousekeeper.bean.MarketAccessBean;
import com.example.doctorhousekeeper.bean.MarketAccessDetailsBean;
import com.example.doctorhousekeeper.bean.MessageEvent;
import com.example.doctorhousekeeper.bean.ProjectProductInfoBean;
import com.example.doctorhousekeeper.bean.SupplementNotesBean;
import com.example.doctorhousekeeper.bean.VerifyMarketAccessBean;
import com.example.doctorhousekeeper.listener.onNormalRequestListener;
import com.example.doctorhousekeeper.utils.DialogUtils;
import com.example.doctorhousekeeper.utils.GlideEngine;
import com.example.doctorhousekeeper.utils.ImageFileCompressEngine;
import com.example.doctorhousekeeper.utils.ImageFileCropEngine;
import com.example.doctorhousekeeper.utils.OkGoUtils;
import com.example.doctorhousekeeper.utils.PictureSelectUtils;
import com.example.doctorhousekeeper.utils.StringUtils;
import com.example.doctorhousekeeper.view.TakePhotoPopWin;
import com.google.gson.Gson;
import com.lljjcoder.citypickerview.widget.CityPicker;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxSPTool;
import com.tamsiree.rxkit.view.RxToast;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 准入任务/准入任务驳回
 */
public class AccessTaskExecutionDetailsActivity extends BaseActivity {
    @BindView(R.id.rv_promote_products_list)
    RecyclerView rvPromoteProductsList;
    @BindView(R.id.tv_promote_products)
    TextView tvPromoteProducts;
    @BindView(R.id.edt_hospital_name)
    EditText edtHospitalName;
    @BindView(R.id.rl_hospital_region)
    RelativeLayout rlHospitalRegion;
    @BindView(R.id.tv_hospital_region)
    TextView tvHospitalRegion;
    @BindView(R.id.rl_first_admission_time)
    RelativeLayout rlFirstAdmissionTime;
    @BindView(R.id.tv_first_admission_time)
    TextView tvFirstAdmissionTime;
    @BindView(R.id.gv_list)
    GridView gvList;
    @BindView(R.id.gv_hospital_list)
    GridView gvHospitalList;
    @BindView(R.id.tv_hospital_admission_approval)
    TextView tvHospitalAdmissionApproval;
    @BindView(R.id.btn_temporary_storage)
    Button btnTemporaryStorage;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.edt_hospital_level)
    EditText edtHospitalLevel;
    @BindView(R.id.tv_failure_reasons)
    TextView tvFailureReasons;
    @BindView(R.id.rl_failure_reasons_layout)
    RelativeLayout rlFailureReasonsLayout;
    @BindView(R.id.tv_modify)
    TextView tvModify;

    @BindView(R.id.gv_Supplementary_notes_list)
    GridView gvSupplementaryNotesList;
    @BindView(R.id.ll_purchase_layout)
    LinearLayout llPurchaseLayout;
    @BindView(R.id.tv_first_purchase_flow)
    TextView tvFirstPurchaseFlow;
    @BindView(R.id.ll_bottom_layout)
    LinearLayout llBottomLayout;
    /**
     * Overlay that asks for supplementary pictures. Its visibility also tells
     * marketAccessSubmission whether to chain the supplementary upload after a new task is
     * created.
     */
    @BindView(R.id.rl_dialog_layout)
    RelativeLayout rlDialogLayout;
    @BindView(R.id.rl_cancel)
    RelativeLayout rlCancel;
    @BindView(R.id.rl_define)
    RelativeLayout rlDefine;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;


    /**
     * Request code passed to requestPermissions when startCamera lacks the camera or storage
     * permission.
     */
    private int REQUEST_TAKE_PHOTO_PERMISSION = 100;
    /**
     * URL lists for a new task (isListJump false). They are filled by the upload callbacks and
     * joined with commas by marketAccessSubmission.
     */
    private ArrayList<String> mPicList = new ArrayList<>();
    private ArrayList<String> mHospitalPicList = new ArrayList<>();
    /**
     * URL lists for an existing task (isListJump true). setDetails seeds them from the server
     * record and getMarketAccessModify sends them back.
     */
    private ArrayList<String> modifyPicList = new ArrayList<>();
    private ArrayList<String> modifyHospitalPicList = new ArrayList<>();
    private ArrayList<String> supplementPicList = new ArrayList<>();
    /**
     * Supplementary picture URLs, used in both modes. The supplementary grid is always built on
     * this list and getSupplementaryInstructions sends it.
     */
    private ArrayList<String> modifySupplementPicList = new ArrayList<>();

    private CommunityPicturesAdapter mAdapter;
    /**
     * The same list object that was handed to the preview screen. onActivityResult clears and
     * refills it in place so the adapter holding that list sees the edits.
     */
    private ArrayList<String> previewPicList;
    private List<File> imgsList = new ArrayList<>();
    private List<File> hospitalImgsList = new ArrayList<>();
    private List<File> supplementImgsList = new ArrayList<>();
    private List<File> purchaseFlowList = new ArrayList<>();
    private List<File> admissionApprovalList = new ArrayList<>();
    /**
     * Which grid was tapped last: 1 purchase approval, 2 hospital admission approval, 3
     * supplementary notes. Upload callbacks and viewPluImg read it to decide where a URL goes, so
     * it must be set before the picker opens.
     */
    private int clickView = 1;
    private List<LocalMedia> localMediaList;
    private Handler handler = new Handler();
    ArrayList<String> productNameList = new ArrayList<>();
    /**
     * Comma-joined URL strings built by getUploadImageToString. Each starts empty so that the
     * first URL is added without a leading comma.
     */
    private String strImgJoint = "";
    private String strHosImgJoint = "";
    private String strSupplementImgJoint = "";
    /**
     * Rebuilt on every region tap by mYunCityPicher before show() is called on it.
     */
    private CityPicker mCP;
    private TakePhotoPopWin takePhotoPopWin;
    private PictureSelectorStyle selectorStyle;
    private HospitalPicturesAdapter hospitalPicturesAdapter;
    private SupplementPicturesAdapter supplementPicturesAdapter;
    private String projectId;
    /**
     * True when the screen edits an existing record. It picks the modify lists, the detail load
     * and the modify request over the new-task path.
     */
    private boolean isListJump;
    /**
     * Edit flag from the intent. It is passed to every grid adapter at construction and drives the
     * initial enabled state in initView.
     */
    private boolean isModify;
    private String accessId;
    private String relationType;
    /**
     * Detail record from the server. getMarketAccessModify prefers its projectId over the field
     * when it is present.
     */
    private MarketAccessDetailsBean.DataBean data;
    /**
     * Comma-joined snapshots of the new-task lists, written just before the submission request.
     */
    private String purchasePicUrl;
    private String admissionApprovalUrl;
    private String supplementUrl;
    /**
     * Comma-joined snapshots of the modify lists and the supplementary list, written just before
     * their requests.
     */
    private String modifyPurchaseUrl;
    private String modifyAdmissionApprovalUrl;
    private String hospitalName;
    private String modifySupplementUrl;
    /**
     * Submit type (0 save, 1 submit) kept while the supplementary overlay is open, so the confirm
     * button resends the same type the user chose.
     */
    private int submitFlag;

    @Override
    public int setContentViewID() {
        // Layout resource whose ids the @BindView and @OnClick annotations refer to.
        return R.layout.activity_access_task_execution_details;
    }

    @Override
    public void initView() {
        setStatusBar();
        selectorStyle = new PictureSelectorStyle();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvPromoteProductsList.setLayoutManager(layoutManager);
        // Starting project id. setDetails may later replace it with the one on the loaded record.
        projectId = getIntent().getStringExtra("projectId");  //项目id
        isListJump = getIntent().getBooleanExtra("isListJump", false);
        accessId = getIntent().getStringExtra("accessId");  //准入任务id
        relationType = getIntent().getStringExtra("relationType");
        isModify = getIntent().getBooleanExtra("isModify", false);  //true 可编辑；false 不可编辑
        Log.e("TAG", "relationType+++==" + relationType);
        // Editable mode enables the inputs and shows the bottom save/submit bar, read-only mode
        // locks them and hides it. For an existing task, setDetails later overrides the enabled
        // states according to the record's relationType.
        if (isModify) {
            edtHospitalName.setEnabled(true);
            rlHospitalRegion.setEnabled(true);
            rlFirstAdmissionTime.setEnabled(true);
            gvList.setEnabled(true);
            gvHospitalList.setEnabled(true);
            llBottomLayout.setVisibility(View.VISIBLE);
        } else {
            edtHospitalName.setEnabled(false);
            rlHospitalRegion.setEnabled(false);
            rlFirstAdmissionTime.setEnabled(false);
            gvList.setEnabled(false);
            gvHospitalList.setEnabled(false);
            llBottomLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        // The grids are built right away on still-empty lists. setDetails later appends to these
        // same list objects and rebuilds the adapters once the details arrive.
        initGridView(isListJump ? modifyPicList : mPicList, isModify);
        initHospitalGridView(isListJump ? modifyHospitalPicList : mHospitalPicList, isModify);
        // The supplementary grid uses modifySupplementPicList in both modes, because
        // getSupplementaryInstructions only reads that list.
        initSupplementaryGridView(modifySupplementPicList, isModify);
        if (isListJump) {
            // Only an existing task has details to load. A new task hides the modify button
            // instead.
            getMarketAccessDetails(accessId, isModify);
        } else {
            tvModify.setVisibility(View.GONE);
        }
        // The product list is fetched in both modes using the projectId taken from the intent.
        getProjectProductInfo();
    }

    /**
     * 获取项目产品信息
     */
    private void getProjectProductInfo() {
        // Posts projectId and parses the body with Gson. Code "0" stores and shows the product
        // list, any other code toasts the server message. A body that fails to parse, or a null
        // code (equals on null), ends up in the catch and only prints the stack trace.
        HttpParams params = new HttpParams();
        params.put("projectId", projectId);
        String progressTip = "https://app.housekeeper.example/api/wygj/medicalHousekeeper/getProjectProductInfo";
        OkGoUtils.normalRequest(progressTip, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    ProjectProductInfoBean projectProductInfoBean = new Gson().fromJson(response.body(), ProjectProductInfoBean.class);
                    String code = projectProductInfoBean.getCode();
                    if (code.equals("0")) {
                        // Stored in the dataList field declared further down, then rendered.
                        dataList = projectProductInfoBean.getData();
                        setDataList(dataList);
                    } else {
                        RxToast.showToast(projectProductInfoBean.getMsg());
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
     * Latest product list from the server; null until the first successful response.
     */
    private List<ProjectProductInfoBean.DataBean> dataList;

    /**
     * 设置数据
     *
     * @param dataList
     */
    private void setDataList(List<ProjectProductInfoBean.DataBean> dataList) {
        // A null or empty list hides both the heading and the list instead of showing an empty
        // area.
        if (dataList != null && dataList.size() > 0) {
            tvPromoteProducts.setVisibility(View.VISIBLE);
            rvPromoteProductsList.setVisibility(View.VISIBLE);
            // A new adapter is created on every call rather than updating an existing one.
            ProjectProductListAdapter productListAdapter = new ProjectProductListAdapter(this, dataList);
            rvPromoteProductsList.setAdapter(productListAdapter);
            productListAdapter.notifyDataSetChanged();
        } else {
            tvPromoteProducts.setVisibility(View.GONE);
            rvPromoteProductsList.setVisibility(View.GONE);
        }
    }

    /**
     * 查看准入任务详情信息
     *
     * @param isModify
     */
    private void getMarketAccessDetails(String accessId, boolean isModify) {
        // Loads one task by accessId. On code "0" the record is kept in data and spread into the
        // form by setDetails, on other codes the server message is toasted.
        HttpParams params = new HttpParams();
        params.put("accessId", accessId);

        String progressTip = "https://app.housekeeper.example/api/wygj/medicalHousekeeper/marketAccessDetails";
        OkGoUtils.normalRequest(progressTip, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    MarketAccessDetailsBean marketAccessDetailsBean = new Gson().fromJson(response.body(), MarketAccessDetailsBean.class);
                    String code = marketAccessDetailsBean.getCode();
                    if (code.equals("0")) {
                        // Kept for getMarketAccessModify, which reads the project id from it.
                        data = marketAccessDetailsBean.getData();
                        setDetails(data, isModify);
                    } else {
                        RxToast.showToast(marketAccessDetailsBean.getMsg());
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
     * A null record leaves the form as initData built it. Everything inside runs within the
     * caller's try block, so an exception here, for instance a null relationType, stops the fill
     * part-way and is only printed.
     */
    private void setDetails(MarketAccessDetailsBean.DataBean dataBean, boolean isModify) {
        if (dataBean != null) {
            hospitalName = dataBean.getHospitalName();
            String hospitalRegion = dataBean.getHospitalRegion();  //机构地区
            String admissionTime = dataBean.getAdmissionTime(); //首次进院时间
            String purchaseFlowUrl = dataBean.getPurchaseFlow(); //进货批准
            // Local variable that shadows the field of the same name; the field is only written by
            // marketAccessSubmission.
            String admissionApprovalUrl = dataBean.getAdmissionApproval(); //进院批准
            // The bean returns this value untyped, so it is cast to String. A non-String value
            // would throw here.
            String supplementaryNotes = (String) dataBean.getSupplementaryNotes(); //补充说明
            // Replaces the intent's project id so that later verification and modify requests use
            // the record's project.
            projectId = dataBean.getProjectId();
            String relationType = dataBean.getRelationType();
            // relationType "3" is the rejected-task case: the inputs are unlocked and the server's
            // failure reason is shown. Any other value locks the inputs and hides the reason row.
            if (relationType.equals("3")) {
                edtHospitalName.setEnabled(true);
                rlHospitalRegion.setEnabled(true);
                rlFirstAdmissionTime.setEnabled(true);
                gvList.setEnabled(true);
                gvHospitalList.setEnabled(true);
                rlFailureReasonsLayout.setVisibility(View.VISIBLE);
                String failReason = dataBean.getFailReason();
                tvFailureReasons.setText("审核失败原因:" + failReason);
            } else {
                edtHospitalName.setEnabled(false);
                rlHospitalRegion.setEnabled(false);
                rlFirstAdmissionTime.setEnabled(false);
                gvList.setEnabled(false);
                gvHospitalList.setEnabled(false);
                rlFailureReasonsLayout.setVisibility(View.GONE);
            }
            edtHospitalName.setText(hospitalName);
            tvHospitalRegion.setText(hospitalRegion);
            tvFirstAdmissionTime.setText(admissionTime);

            // The server stores each picture group as one comma-separated string. For example
            // "a.jpg,b.jpg" adds two entries, appended after anything already in the list, and the
            // grid is then rebuilt on that list. A null or empty string leaves the grid from
            // initData as it was.
            if (!TextUtils.isEmpty(purchaseFlowUrl)) {
                String[] split = purchaseFlowUrl.split(",");
                for (String picUrl : split) {
                    modifyPicList.add(picUrl);
                }
                initGridView(modifyPicList, isModify);
            }
            if (!TextUtils.isEmpty(admissionApprovalUrl)) {
                String[] split = admissionApprovalUrl.split(",");
                for (String picUrl : split) {
                    modifyHospitalPicList.add(picUrl);
                }
                initHospitalGridView(modifyHospitalPicList, isModify);
            }

            if (!TextUtils.isEmpty(supplementaryNotes)) {
                String[] split1 = supplementaryNotes.split(",");
                for (String supplementUrl : split1) {
                    modifySupplementPicList.add(supplementUrl);
                }
                initSupplementaryGridView(modifySupplementPicList, isModify);
            }

        }
    }

    /**
     * 进院批准
     *
     * @param hospitalPicList
     * @param isModify
     */
    private void initHospitalGridView(ArrayList<String> hospitalPicList, boolean isModify) {
        // Hospital admission approval grid. The adapter and the listeners share hospitalPicList,
        // so removals here and additions from the upload callback change the same list the grid
        // shows.
        hospitalPicturesAdapter = new HospitalPicturesAdapter(this, hospitalPicList, isModify);
        gvHospitalList.setAdapter(hospitalPicturesAdapter);
        gvHospitalList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                clickView = 2;
                // The last child view is treated as the add cell. Other positions do nothing in
                // this grid, unlike the purchase grid, which previews them.
                if (position == parent.getChildCount() - 1) {
                    // At most three pictures. The picker is limited to the free slots: with one
                    // picture present, up to two more can be chosen.
                    if (hospitalPicList.size() != 3) {
                        if (DialogUtils.isPermissionGranted(AccessTaskExecutionDetailsActivity.this, Manifest.permission.CAMERA)) {
                            selectPic(0, 3 - hospitalPicList.size());
                        } else {
                            // Without the camera permission an explanation dialog is shown first;
                            // its confirm button opens the same picker with the same limit.
                            permissionDescriptionDialog(hospitalPicList);
                        }
                    }
                }
            }
        });
        hospitalPicturesAdapter.setItemChildClickListener(new HospitalPicturesAdapter.ItemChildClickListener() {
            @Override
            public void ItemChildClick(int postion) {
                if (isListJump) {
                    // Both branches remove from the list this grid was built on, which is the
                    // modify list or the new-task list depending on initData and setDetails.
                    hospitalPicList.remove(postion);
                } else {
                    hospitalPicList.remove(postion);
                }
                hospitalPicturesAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 进货批准
     *
     * @param listPic
     * @param isModify
     */
    private void initGridView(ArrayList<String> listPic, boolean isModify) {
        // Purchase approval grid, built like the hospital grid on a list shared with the upload
        // callback.
        mAdapter = new CommunityPicturesAdapter(this, listPic, isModify);
        gvList.setAdapter(mAdapter);
        gvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                clickView = 1;
                // Tapping the last cell with three pictures already present opens the preview;
                // with fewer it opens the picker for the remaining slots (3 minus the current
                // count).
                if (position == parent.getChildCount() - 1) {
                    if (listPic.size() == 3) {
                        viewPluImg(position, listPic);
                    } else {
                        if (DialogUtils.isPermissionGranted(AccessTaskExecutionDetailsActivity.this, Manifest.permission.CAMERA)) {
                            selectPic(0, 3 - listPic.size());
                        } else {
                            permissionDescriptionDialog(listPic);
                        }
                    }
                } else {
                    // 预览图片
                    viewPluImg(position, listPic);
                }
            }
        });
        mAdapter.setItemChildClickListener(new CommunityPicturesAdapter.ItemChildClickListener() {
            @Override
            public void ItemChildClick(int postion) {
                if (isListJump) {
                    listPic.remove(postion);
                } else {
                    listPic.remove(postion);
                }
                mAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * 跳转到图片预览
     *
     * @param position
     */
    private void viewPluImg(int position, ArrayList<String> pictureList) {
        // Starts the preview screen with request code 10. Every clickView branch passes the same
        // list, and keeping it in previewPicList lets onActivityResult write the preview's edits
        // back into it.
        Intent intent = new Intent(this, PlusImageActivity.class);
        if (clickView == 1) {
            intent.putStringArrayListExtra("img_list", pictureList);
        }else if (clickView == 2){
            intent.putStringArrayListExtra("img_list", pictureList);
        }else if (clickView == 3){
            intent.putStringArrayListExtra("img_list", pictureList);
        }
        intent.putExtra("position", position);
        // The preview is always opened with deletion enabled. Its edited list comes back in
        // onActivityResult under result code 11.
        intent.putExtra("isShowDelete", true);
        previewPicList = pictureList;
        startActivityForResult(intent, 10);
    }

    /**
     * 权限说明对话框
     */
    private void permissionDescriptionDialog(ArrayList<String> pictureList) {
        // The confirm button opens the picker with the free-slot count of pictureList. The dialog
        // does not request the permission itself, and the second button does nothing.
        DialogUtils.showAlertDialog(this, "权限说明", "1.此相机权限用于拍摄现场定位照片,验证打卡真实性\n" +
                "2.此存储权限用于获取相册中保存的图片文件", "确定", (dialog, which) -> {
            selectPic(0, 3 - pictureList.size());
        }, "", (dialog, which) -> {
        });
    }

    /**
     * 图片选择器
     *
     * @param type
     */
    private void selectPic(int type, int maxSelectNum) {
        // Opens a gallery limited to images, with compression, cropping and preview, and at most
        // maxSelectNum items. The chosen media go to refreshAdapter, which uploads only the
        // compressed ones. Cancelling adds nothing.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setCompressEngine(new ImageFileCompressEngine())
                .setCropEngine(new ImageFileCropEngine(this, selectorStyle))
                .isPreviewImage(true)
                .setImageEngine(new GlideEngine())
                .setSelectionMode(1)
                .setMaxSelectNum(maxSelectNum)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        refreshAdapter(result);  // 相册选择结果
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * ButterKnife.bind must run after super.onCreate so that the annotated views and the click
     * handler below are wired to this activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Single click handler for every clickable view listed in the annotation, dispatched by view
     * id.
     */
    @OnClick({R.id.rl_first_admission_time, R.id.rl_hospital_region, R.id.btn_temporary_storage, R.id.btn_submit, R.id.tv_modify, R.id.rl_cancel, R.id.rl_define, R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_first_admission_time:
                //首次进院时间
                DateFirstPickView();
                break;
            case R.id.rl_hospital_region:
                //机构地区
                mYunCityPicher();
                // mYunCityPicher builds a fresh picker on each tap, so mCP is never null when
                // show() is called here.
                mCP.show();
                break;
            case R.id.btn_temporary_storage:
                // 准入执行暂存
                getVerifyMarketAccess(0);
                break;
            case R.id.btn_submit:
                // 准入任务提交
                getVerifyMarketAccess(1);
                break;
            case R.id.tv_modify:
                // 修改
                edtHospitalName.setEnabled(true);
                rlHospitalRegion.setEnabled(true);
                rlFirstAdmissionTime.setEnabled(true);
                gvList.setEnabled(true);
                gvHospitalList.setEnabled(true);
                break;
            case R.id.rl_cancel:
                // 取消
                rlDialogLayout.setVisibility(View.GONE);
                break;
            case R.id.rl_define:
                // 确定
                if (isListJump) {
                    getMarketAccessModify(submitFlag);
                    getSupplementaryInstructions();
                } else {
                    marketAccessSubmission(submitFlag);
                }
                break;
            case R.id.rl_back:
                // 返回
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 准入任务补充说明
     */
    private void getSupplementaryInstructions() {
        // At least one supplementary picture is required; otherwise a toast is shown and nothing
        // is sent.
        if (modifySupplementPicList.size() == 0) {
            RxToast.showToast("补充说明图片为空");
            return;
        }
        // Joined in list order, for example ["a","b"] becomes "a,b". For a new task, accessId has
        // already been replaced by the id returned from the submission before this runs.
        modifySupplementUrl = StringUtils.join(modifySupplementPicList, ",");
        HttpParams params = new HttpParams();
        params.put("id", accessId);
        params.put("supplementaryNotesUrl", modifySupplementUrl);
        Log.e("TAG", "补充说明提交===" + params);
        String progressTip = "https://app.housekeeper.example/api/wygj/medicalHousekeeper/supplementaryInstructions2";
        OkGoUtils.normalRequest(progressTip, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {

                    SupplementNotesBean supplementNotesBean = new Gson().fromJson(response.body(), SupplementNotesBean.class);
                    String code = supplementNotesBean.getCode();
                    if (code.equals("0")) {
                        RxToast.showToast(supplementNotesBean.getData());
                        MessageEvent messageEvent = new MessageEvent();
                        // Notifies EventBus subscribers with type 666665 and the project id, then
                        // hides the overlay and closes the screen. The same event is posted after
                        // the modify and submission requests.
                        messageEvent.setType(666665);
                        messageEvent.setContent(projectId);
                        EventBus.getDefault().post(messageEvent);
                        rlDialogLayout.setVisibility(View.GONE);
                        finish();
                    } else {
                        RxToast.showToast(supplementNotesBean.getMsg());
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
     * 准入任务暂存/提交校验
     *
     * @param flag
     */
    private void getVerifyMarketAccess(int flag) {
        // Checks the trimmed hospital name against the project and the stored user id before any
        // save. The result code decides whether to save straight away or ask for supplementary
        // pictures.
        HttpParams params = new HttpParams();
        params.put("hospitalName", edtHospitalName.getText().toString().trim());
        params.put("projectId", this.projectId);
        params.put("userId", RxSPTool.getString(this, "user_id"));

        Log.e("TAG", "params====" + params);
        String progressTip = "https://app.housekeeper.example/api/wygj/medicalHousekeeper/verifyMarketAccess";
        OkGoUtils.progressRequest(progressTip, this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    VerifyMarketAccessBean verifyMarketAccessBean = new Gson().fromJson(response.body(), VerifyMarketAccessBean.class);
                    String code = verifyMarketAccessBean.getCode();
                    // Code "0" needs no extra notes: the overlay is hidden and the create or
                    // modify request is sent with the flag the user chose.
                    if (code.equals("0")) {
                        rlDialogLayout.setVisibility(View.GONE);
                        if (isListJump) {
                            getMarketAccessModify(flag);
                        } else {
                            marketAccessSubmission(flag);
                        }
                    } else if (code.equals("1")) {
                        //补充说明
                        submitFlag = flag;
                        rlDialogLayout.setVisibility(View.VISIBLE);
                        // ARGB colour: black with alpha 0xb0, so the form behind the overlay stays
                        // dimly visible.
                        ColorDrawable dw = new ColorDrawable(0xb0000000);
                        rlDialogLayout.setBackgroundDrawable(dw);
                        // Rebuilt on the same list, so pictures added in an earlier overlay
                        // session are still shown.
                        initSupplementaryGridView(modifySupplementPicList, isModify);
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
     * Supplementary grid. Like the hospital grid, only the last cell reacts, opening the picker
     * for 3 minus the current count. No permission check is made here before picking.
     */
    private void initSupplementaryGridView(List<String> supplementPic, boolean isModify) {
        supplementPicturesAdapter = new SupplementPicturesAdapter(this, supplementPic, isModify);
        gvSupplementaryNotesList.setAdapter(supplementPicturesAdapter);
        gvSupplementaryNotesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                clickView = 3;
                if (position == parent.getChildCount() - 1) {
                    if (supplementPic.size() != 3) {
                        selectPic(0, 3 - supplementPic.size());
                    }
                }
            }
        });
        supplementPicturesAdapter.setItemChildClickListener(new SupplementPicturesAdapter.ItemChildClickListener() {
            @Override
            public void ItemChildClick(int postion) {
                // Removes from the shared list, so the next getSupplementaryInstructions call no
                // longer sends that URL.
                supplementPic.remove(postion);
                supplementPicturesAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 市场准入任务编辑
     */
    private void getMarketAccessModify(int flag) {

        // Validates in order (name, region, time, purchase pictures, hospital pictures), and the
        // first empty value toasts and stops. The project id comes from the loaded record when
        // there is one, otherwise from the field.
        String hospitalName = this.edtHospitalName.getText().toString().trim();
        String hospitalRegion = tvHospitalRegion.getText().toString().trim();
        String firstAdmissionTime = tvFirstAdmissionTime.getText().toString().trim();
        String projectId = data != null ? data.getProjectId() : this.projectId;
        if (TextUtils.isEmpty(hospitalName)) {
            RxToast.showToast("机构名称为空");
            return;
        }
        if (TextUtils.isEmpty(hospitalRegion)) {
            RxToast.showToast("机构地区为空");
            return;
        }
        if (TextUtils.isEmpty(firstAdmissionTime)) {
            RxToast.showToast("首次进院时间为空");
            return;
        }
        if (modifyPicList.size() == 0) {
            RxToast.showToast("进货批准图片为空");
            return;
        }
        // Joined only after its own check passes, so an empty hospital list returns with this
        // field already updated.
        modifyPurchaseUrl = StringUtils.join(modifyPicList, ",");

        if (modifyHospitalPicList.size() == 0) {
            RxToast.showToast("医院进院批准图片为空");
            return;
        }
        modifyAdmissionApprovalUrl = StringUtils.join(modifyHospitalPicList, ",");
        HttpParams params = new HttpParams();
        params.put("accessId", accessId);
        params.put("purchaseFlowUrl", modifyPurchaseUrl);
        params.put("admissionApprovalUrl", modifyAdmissionApprovalUrl);
        params.put("admissionTime", firstAdmissionTime);
        // The hospital level is always sent as an empty string, even though the layout has a level
        // input.
        params.put("hospitailLevel", "");
        params.put("hospitalName", hospitalName);
        params.put("hospitalRegion", hospitalRegion);
        params.put("projectId", projectId);
        // submitType is the flag chosen by the user: 0 for a draft, 1 for submit.
        params.put("submitType", flag);
        params.put("userId", RxSPTool.getString(this, "user_id"));
        Log.e("TAG", "params====" + params);
        String progressTip = "https://app.housekeeper.example/api/wygj/medicalHousekeeper/marketAccessModify2";
        OkGoUtils.normalRequest(progressTip, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    MarketAccessBean marketAccessBean = new Gson().fromJson(response.body(), MarketAccessBean.class);
                    String code = marketAccessBean.getCode();
                    if (code.equals("0")) {
                        // The id returned by the server replaces accessId before the event is
                        // posted and the screen closes.
                        accessId = marketAccessBean.getData();
                        RxToast.showToast(marketAccessBean.getMsg());
                        MessageEvent messageEvent = new MessageEvent();
                        messageEvent.setType(666665);
                        messageEvent.setContent(projectId);
                        EventBus.getDefault().post(messageEvent);
                        finish();
                    } else {
                        RxToast.showToast(marketAccessBean.getMsg());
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
     * 准入任务接口
     * 提交准入
     */
    private void marketAccessSubmission(int flag) {
        // The same validation as the modify path, but over the new-task lists. The trimmed name is
        // also kept in the hospitalName field.
        hospitalName = this.edtHospitalName.getText().toString().trim();
        String hospitalRegion = this.tvHospitalRegion.getText().toString().trim();
        String firstAdmissionTime = this.tvFirstAdmissionTime.getText().toString().trim();
        if (TextUtils.isEmpty(hospitalName)) {
            RxToast.showToast("机构名称为空");
            return;
        }
        if (TextUtils.isEmpty(hospitalRegion)) {
            RxToast.showToast("机构地区为空");
            return;
        }
        if (TextUtils.isEmpty(firstAdmissionTime)) {
            RxToast.showToast("首次进院时间为空");
            return;
        }
        if (mPicList.size() == 0) {
            RxToast.showToast("进货批准图片为空");
            return;
        }
        // Joined in tap order, for example two uploads "p1" and "p2" become "p1,p2".
        purchasePicUrl = StringUtils.join(mPicList, ",");
        if (mHospitalPicList.size() == 0) {
            RxToast.showToast("进院批准图片为空");
            return;
        }
        admissionApprovalUrl = StringUtils.join(mHospitalPicList, ",");

        HttpParams params = new HttpParams();
        params.put("purchaseFlowUrl", purchasePicUrl);
        params.put("admissionApprovalUrl", admissionApprovalUrl);
        params.put("admissionTime", firstAdmissionTime);
        params.put("hospitailLevel", "");
        params.put("hospitalName", hospitalName);
        params.put("hospitalRegion", hospitalRegion);
        params.put("projectId", projectId);
        params.put("submitType", flag);
        params.put("userId", RxSPTool.getString(this, "user_id"));
        Log.e("TAG", "params==市场准入提交==" + params);
        String progressTip = "https://app.housekeeper.example/api/wygj/medicalHousekeeper/marketAccessSubmission2";
        OkGoUtils.normalRequest(progressTip, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {

                    MarketAccessBean marketAccessBean = new Gson().fromJson(response.body(), MarketAccessBean.class);
                    String code = marketAccessBean.getCode();
                    if (code.equals("0")) {
                        RxToast.showToast(marketAccessBean.getMsg());
                        // The new task's id is stored first because getSupplementaryInstructions
                        // sends accessId as the id.
                        accessId = marketAccessBean.getData();
                        // A visible overlay means verification returned "1" and the user confirmed
                        // from it. In that case the supplementary request does the event posting
                        // and closing, so this handler returns early. On the code "0" path the
                        // overlay was hidden before submitting.
                        if (rlDialogLayout.getVisibility() == View.VISIBLE) {
                            getSupplementaryInstructions();
                            return;
                        }
                        MessageEvent messageEvent = new MessageEvent();
                        messageEvent.setType(666665);
                        messageEvent.setContent(projectId);
                        EventBus.getDefault().post(messageEvent);
                        finish();
                    } else {
                        RxToast.showToast(marketAccessBean.getMsg());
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


    /*
         弹出时间选择器
         */
    private void DateFirstPickView() {

        // Reads today's year, month and day as numbers. Each format has a trailing space, which
        // Double.parseDouble tolerates because it trims whitespace.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat yearMonthDayFormat = new SimpleDateFormat("yyyy ");
        int currentYearStr = (int) Double.parseDouble(yearMonthDayFormat.format(date));
        //获取当前月份
        SimpleDateFormat simpleDateFormatMonth = new SimpleDateFormat("MM ");
        int currentMonthStr = (int) Double.parseDouble(simpleDateFormatMonth.format(date));
        //获取当前天数
        SimpleDateFormat simpleDateFormatDay = new SimpleDateFormat("dd ");
        int currentDayStr = (int) Double.parseDouble(simpleDateFormatDay.format(date));
        //设置当前时间
        Calendar selectedDate = Calendar.getInstance();
        Calendar Datestart = Calendar.getInstance();
        // Lower bound of the selectable range. Calendar months are zero-based, so 0 is January.
        Datestart.set(1900, 0, 1);
        //设置结束时间默认当前时间的后十年
        Calendar DateEnd = Calendar.getInstance();
        // Upper bound is today's month and day ten years ahead. The MM value is one-based, hence
        // the minus one.
        DateEnd.set(currentYearStr + 10, currentMonthStr - 1, currentDayStr);
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvFirstAdmissionTime.setText(getTime(date));
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false)
                .setDividerColor(0xFF888888)
                .setTextColorCenter(0xFF000000)
                .setTextColorOut(0xFF888888)
                .setContentSize(21)
                .setDate(selectedDate)
                .setLineSpacingMultiplier(1.2f)
                .setRangDate(Datestart, DateEnd)
                .setDecorView(null)
                .build();
        // Resets the wheels to the current moment each time the picker opens, overriding the
        // earlier setDate.
        pvTime.setDate(Calendar.getInstance());//弹出选择器时重新获取当前时间
        pvTime.show();
    }

    private String getTime(Date date) {
        // The chosen time is shown and later sent as admissionTime in this format, for example
        // "yyyy-MM-dd HH:mm" gives four-digit year, two-digit month, day, hour and minute.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return simpleDateFormat.format(date);
    }


    /**
     * 选择地区
     */
    public void mYunCityPicher() {
        // Builds a new province/city/district picker on each call, with province scrolling cyclic
        // and city and district not. The caller shows it right after building.
        mCP = new CityPicker.Builder(this)
                .textSize(20)
                .title("地址选择")
                .backgroundPop(0xa0000000)
                .titleBackgroundColor("#0CB6CA")
                .titleTextColor("#000000")
                .backgroundPop(0xa0000000)
                .confirTextColor("#000000")
                .cancelTextColor("#000000")
                .province("xx省")
                .city("xx市")
                .district("xx区")
                .textColor(Color.parseColor("#000000"))
                .provinceCyclic(true)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(7)
                .itemPadding(10)
                .onlyShowProvinceAndCity(false)
                .build();
        mCP.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                //省份
                String province = citySelected[0];
                //城市
                String city = citySelected[1];
                //区县
                String district = citySelected[2];
                String code = citySelected[3];
                // The region is stored as "province/city/district" text. The modify and submission
                // requests send it exactly as shown.
                tvHospitalRegion.setText(province + "/" + city + "/" + district);
            }

            @Override
            public void onCancel() {
                mCP.hide();
            }
        });
    }

    /**
     * 底部弹出拍照
     */
    public void showPopFormBottom(View view) {
        // Shows the photo-source popup centred over the purchase layout. Its buttons are handled
        // by onClickListener below.
        takePhotoPopWin = new TakePhotoPopWin(AccessTaskExecutionDetailsActivity.this, onClickListener);
        // 设置layout在PopupWindow显示的位置
        takePhotoPopWin.showAtLocation((View) findViewById(R.id.ll_purchase_layout),
                Gravity.CENTER, 0, 0);
    }

    /**
     * 选择系统拍照工具
     */
    private void startCamera() {
        // Both the camera and the write-storage permission must be granted. Otherwise both are
        // requested under REQUEST_TAKE_PHOTO_PERMISSION and no picker opens in this call.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // Opens the picker with request code 188, whose result is handled in onActivityResult.
            PictureSelectUtils.openSinglePicture2(this, false, 1, 1, true, 188);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_TAKE_PHOTO_PERMISSION);
        }
    }

    /**
     * Handles two results: edits from the preview screen, and media from the picker started with
     * request code 188.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //预览页删除后的图片
        if (requestCode == 10 && resultCode == 11 && previewPicList != null) {
            previewPicList.clear();
            previewPicList.addAll(data.getStringArrayListExtra("img_list"));
            mAdapter.notifyDataSetChanged();
        }
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                List<LocalMedia> mSelectList = PictureSelector.obtainSelectorList(data);
                // The picker media go through the same compress-encode-upload path as the gallery
                // callback.
                refreshAdapter(mSelectList);
            }
        }
    }

    /**
     * Uploads each compressed item as its own request. Items that are not compressed are skipped.
     * A file that cannot be read toasts and is skipped while the rest continue. URLs are appended
     * in the order the responses arrive.
     */
    private void refreshAdapter(List<LocalMedia> list) {
        for (LocalMedia media : list) {
            // 压缩路径
            if (media.isCompressed()) {
                String compressPath = media.getCompressPath();
                String base = null;
                try {
                    base = encodeBase64File(compressPath);
                } catch (Exception e) {
                    e.printStackTrace();
                    RxToast.showToast("图片处理失败");
                    continue;
                }
                String finalBase = base;
                // The upload request is started from the UI thread.
                AccessTaskExecutionDetailsActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getLocationPicUrl2(finalBase);
                    }
                });
            }
        }
    }

    /**
     * Reads the whole file into a buffer sized by its length and returns it Base64-encoded with
     * Android's DEFAULT flags, which insert line breaks in the output.
     */
    public static String encodeBase64File(String path) throws Exception {
        File file = new File(path);
        FileInputStream inputFile = new FileInputStream(file);
        byte[] buffer = new byte[(int) file.length()];
        inputFile.read(buffer);
        inputFile.close();
        return Base64.encodeToString(buffer, android.util.Base64.DEFAULT);
    }

    private void getLocationPicUrl2(String path) {
        // Sends the Base64 text as the "file" field. On code "0" the returned URL is appended to
        // the list chosen by clickView and isListJump, and that grid is refreshed. clickView is
        // read when the response arrives, so the URL goes to whichever grid was tapped last by
        // then.
        HttpParams params = new HttpParams();
        params.put("file", path);
        String progressTip = "https://app.housekeeper.example/api/file/upload/fileUploadBase64";
        OkGoUtils.progressRequest(progressTip, this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jsonObject = JSONObject.parseObject(response.body());
                String code = jsonObject.getString("code");
                if (code.equals("0")) {
                    String data = jsonObject.getString("data");

                    if (clickView == 1) {
                        if (isListJump) {
                            modifyPicList.add(data);
                        } else {
                            mPicList.add(data);
                            Log.e("TAG", "locationPicList集合长度=====" + mPicList.size());
                        }
                        mAdapter.notifyDataSetChanged();
                    } else if (clickView == 2) {
                        if (isListJump) {
                            modifyHospitalPicList.add(data);
                        } else {
                            mHospitalPicList.add(data);
                        }
                        hospitalPicturesAdapter.notifyDataSetChanged();
                    } else if (clickView == 3) {
                        // Supplementary URLs always go to modifySupplementPicList, whatever the
                        // mode.
                        modifySupplementPicList.add(data);
                        supplementPicturesAdapter.notifyDataSetChanged();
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
     * 上传图片到服务器
     */
    private void getLocationPicUrl(File file) {
        // Same routing as getLocationPicUrl2, but the file itself is posted to the JSON upload
        // endpoint instead of a Base64 string.
        HttpParams params = new HttpParams();
        params.put("file", file);

        String progressTip = "https://app.housekeeper.example/api/file/upload/fileUploadJson";
        OkGoUtils.progressRequest(progressTip, this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jsonObject = JSONObject.parseObject(response.body());
                String code = jsonObject.getString("code");
                if (code.equals("0")) {
                    String data = jsonObject.getString("data");

                    if (clickView == 1) {
                        if (isListJump) {
                            modifyPicList.add(data);
                        } else {
                            mPicList.add(data);
                            Log.e("TAG", "locationPicList集合长度=====" + mPicList.size());
                        }
                        mAdapter.notifyDataSetChanged();
                    } else if (clickView == 2) {
                        if (isListJump) {
                            modifyHospitalPicList.add(data);
                        } else {
                            mHospitalPicList.add(data);
                        }
                        hospitalPicturesAdapter.notifyDataSetChanged();
                    } else if (clickView == 3) {
                        modifySupplementPicList.add(data);
                        supplementPicturesAdapter.notifyDataSetChanged();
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
     * 将上传图片转成String
     */
    private void getUploadImageToString(File file) {
        // Uploads a file and, instead of filling a grid list, appends the returned URL to the
        // comma string for the grid in clickView. For example "" plus "u1" gives "u1", then adding
        // "u2" gives "u1,u2".
        HttpParams params = new HttpParams();
        params.put("file", file);

        String progressTip = "https://app.housekeeper.example/api/file/upload/fileUploadJson";
        OkGoUtils.progressRequest(progressTip, this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jsonObject = JSONObject.parseObject(response.body());
                String code = jsonObject.getString("code");
                if (code.equals("0")) {
                    String data = jsonObject.getString("data");

                    if (clickView == 1) {
                        if (strImgJoint.equals("")) {
                            strImgJoint += data;
                            Log.e("TAG", "strImgJoint---" + strImgJoint);
                        } else {
                            strImgJoint += "," + data;
                            Log.e("TAG", "strImgJoint-bbbb--" + strImgJoint);
                        }
                    } else if (clickView == 2) {
                        if (strHosImgJoint.equals("")) {
                            strHosImgJoint += data;
                        } else {
                            strHosImgJoint += "," + data;
                        }

                    } else if (clickView == 3) {
                        if (strSupplementImgJoint.equals("")) {
                            strSupplementImgJoint += data;
                        } else {
                            strSupplementImgJoint += "," + data;
                        }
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
     * Handles the three buttons of the photo-source popup, dismissing it in each case. "Take
     * photo" opens the picture utility directly, while "pick from album" goes through
     * startCamera's permission check.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_cancel://取消

                    takePhotoPopWin.dismiss();
                    break;
                case R.id.btn_take_photo://拍照
                    PictureSelectUtils.openSinglePicturecj(AccessTaskExecutionDetailsActivity.this);
                    takePhotoPopWin.dismiss();
                    break;
                case R.id.btn_pick_photo://从手机相册选择
                    startCamera();
                    takePhotoPopWin.dismiss();
                    break;
                default:
                    break;
            }

        }
    };


}
