/*
 * Screen for entering or revising a collection record: a collection time, an institution name,
 * supplementary notes, a flow month and up to three proof pictures, sent to the server either as a
 * draft (submitType 0) or as a submission (1). Without the isListJump extra it starts empty, keeps
 * uploaded picture URLs in mPicList and sends a create request. With it, it loads the existing
 * record by taskId, fills the views, keeps pictures in modifyPicList and sends a modify request.
 * Pictures go from the gallery picker through compression, Base64 encoding and an upload request,
 * and each returned URL is appended to the list the grid adapter was built on, so those lists must
 * stay the same objects the adapter holds. The server time fetched at start is the reference the
 * collection-time picker checks against, and a successful save posts an EventBus MessageEvent
 * carrying projectId before closing the screen.
 */
package com.example.doctorhousekeeper.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerView;
import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.adapter.InformationAcquisitionAdapter;
import com.example.doctorhousekeeper.base.BaseActivity;
import com.example.doctorhousekeeper.bean.GetSeviceTimeBean;
import com.example.doctorhousekeeper.bean.InformationDataBean;
import com.example.doctorhousekeeper.bean.InformationSubmitBean;
import com.example.doctorhousekeeper.bean.MessageEvent;
import com.example.doctorhousekeeper.listener.onNormalRequestListener;
import com.example.doctorhousekeeper.utils.DateUtil;
import com.example.doctorhousekeeper.utils.GlideEngine;
import com.example.doctorhousekeeper.utils.ImageFileCompressEngine;
import com.example.doctorhousekeeper.utils.ImageFileCropEngine;
import com.example.doctorhousekeeper.utils.OkGoUtils;
import com.example.doctorhousekeeper.utils.StringUtils;
import com.google.gson.Gson;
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
 * 信息采集
 */
public class InformationAcquisitionActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_collection_time)
    TextView tvCollectionTime;
    @BindView(R.id.edt_hospital_level)
    EditText edtHospitalLevel;
    @BindView(R.id.edt_hospital_name)
    EditText edtHospitalName;
    @BindView(R.id.edt_input_content)
    EditText edtInputContent;
    @BindView(R.id.tv_first_purchase_flow)
    TextView tvFirstPurchaseFlow;
    @BindView(R.id.tv_select_month)
    TextView tvSelectMonth;
    @BindView(R.id.rl_select_month)
    RelativeLayout rlSelectMonth;
    @BindView(R.id.gv_list)
    GridView gvList;
    @BindView(R.id.rl_add_pic)
    RelativeLayout rlAddPic;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.rl_explain)
    RelativeLayout rlExplain;
    @BindView(R.id.tv_modify)
    TextView tvModify;
    @BindView(R.id.tv_fail_reason)
    TextView tvFailReason;
    @BindView(R.id.rl_fail_layout)
    RelativeLayout rlFailLayout;
    @BindView(R.id.rl_btn_layout)
    RelativeLayout rlBtnLayout;
    @BindView(R.id.ll_supplementary_notes)
    LinearLayout llSupplementaryNotes;
    /**
     * Project id from the launching intent; it is sent with every save or submit unchecked and is
     * also the content of the EventBus message posted on success.
     */
    private String projectId;
    /**
     * Product id from the launching intent; saving stops with a toast while it is empty or null.
     */
    private String productId;
    /**
     * URLs returned by the upload endpoint for a new record; it backs the grid when isListJump is
     * false and is joined with commas into purchaseFlowUrl by submitInformation.
     */
    private ArrayList<String> mPicList = new ArrayList<>();
    private InformationAcquisitionAdapter mAdapter;
    /**
     * Points at the list last handed to the preview screen, so onActivityResult can overwrite that
     * same list in place after pictures are deleted there.
     */
    private ArrayList<String> previewPicList;
    private PictureSelectorStyle selectorStyle;
    private String projectNameType;
    private String projectType;
    /**
     * Read once in initView; it decides which picture list the grid and uploads use, whether the
     * record is loaded from the server, and whether save and submit call the modify or the create
     * request.
     */
    private boolean isListJump;
    /**
     * Starts as the intent's task id used to load the record, then is replaced by the id in the
     * loaded data; informationModify sends this value as tastId.
     */
    private String taskId;
    private List<File> imgsList = new ArrayList<>();
    private Handler handler = new Handler();
    /**
     * Comma-joined picture URLs for a new record, rebuilt by each submitInformation call that
     * passes the picture check.
     */
    private String flowPicUrl;
    /**
     * Server time text from getServerTime; it stays null until that request succeeds, and the
     * collection-time picker fills it from the device clock in yyyy-MM-dd HH:mm form when it is
     * still empty.
     */
    private String currentTime;
    private String relationType;
    private String submitType;
    /**
     * Read from the intent and passed to the adapter; it decides whether initView opens the form
     * for editing, but setInformationData's relationType check sets the enabled state again once
     * the record arrives.
     */
    private boolean isModify;
    /**
     * URLs for a record opened from the list: filled first from the loaded purchaseFlow string,
     * then extended by uploads, and joined with commas by informationModify into modifyFlowPicUrl.
     */
    private ArrayList<String> modifyPicList = new ArrayList<>();
    private List<File> modifyImgsList = new ArrayList<>();
    private String modifyFlowPicUrl;


    @Override
    public int setContentViewID() {
        return R.layout.activity_information_acquisition;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Fills every @BindView field from the inflated layout; the view fields stay null until
        // this runs.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        setStatusBar();
        // One style instance is reused by each crop engine created in selectPic.
        selectorStyle = new PictureSelectorStyle();
        // All launch parameters are read here once; absent string extras come back as null and
        // absent booleans as false.
        projectId = getIntent().getStringExtra("projectId");
        productId = getIntent().getStringExtra("productId");
        projectNameType = getIntent().getStringExtra("projectNameType");
        projectType = getIntent().getStringExtra("projectType");
        isListJump = getIntent().getBooleanExtra("isListJump", false);
        taskId = getIntent().getStringExtra("taskId");
        relationType = getIntent().getStringExtra("relationType");
        //跳转处是否可点击 true是可点击  false是不可点击
        isModify = getIntent().getBooleanExtra("isModify", false);
        // Editing is switched on up front only when both flags are set; the record loaded later
        // may switch it off again depending on relationType.
        if (isListJump) {
            //取决于清单tag
            if (isModify) {
                rlBtnLayout.setVisibility(View.VISIBLE);
                tvCollectionTime.setEnabled(true);
                edtInputContent.setEnabled(true);
                edtHospitalName.setEnabled(true);
                rlSelectMonth.setEnabled(true);
                gvList.setEnabled(true);
            }
        }

    }


    /**
     * Order matters: start the server time request, build the grid on the list that matches
     * isListJump so uploads land in the adapter's list, then, when editing, load the record, which
     * rebuilds the grid if it contains pictures.
     */
    @Override
    public void initData() {
        //采集时间
        getServerTime();
        //图片列表
        initGridView(isListJump ? modifyPicList : mPicList, isModify);
        //清单带过来的数据
        if (isListJump) {
            //回显接口
            getInformationData(taskId, isModify);
        }
    }

    /**
     * 获取系统当前时间
     */
    private void getServerTime() {
        // Sent with no parameters; the result only fills currentTime and nothing waits for it, so
        // the user may pick a time before it arrives.
        HttpParams params = new HttpParams();
        OkGoUtils.normalRequest("https://app.housekeeper.example/api/wygj/medicalHousekeeper/getServerTime", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    GetSeviceTimeBean getSeviceTimeBean = new Gson().fromJson(response.body(), GetSeviceTimeBean.class);
                    // Only code "0" counts as success; the data is kept as the raw server time
                    // text, and a parse failure is only printed, leaving currentTime null.
                    if (getSeviceTimeBean.getCode().equals("0")) {
                        currentTime = getSeviceTimeBean.getData();
                    } else {
                        RxToast.showToast(getSeviceTimeBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A request failure shows a generic error string and leaves currentTime unset,
                // which DateCollectionPickView covers with the device clock.
                RxToast.showToast(getString(R.string.scoket_error));
            }

            @Override
            public void onUploadProgress(Progress progress) {

            }
        });
    }

    /**
     * 过来后回显的接口
     */
    private void getInformationData(String taskId, boolean isModify) {
        HttpParams params = new HttpParams();
        // The task id goes under the key tastId, the same key informationModify uses when sending
        // changes.
        params.put("tastId", taskId, new boolean[0]);
        Log.e("TAG", "params==采集回显接口==" + params);
        OkGoUtils.progressRequest("https://app.housekeeper.example/api/wygj/medicalHousekeeper/informationGatheringDetails", InformationAcquisitionActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    InformationDataBean detailsBean = new Gson().fromJson(response.body(), InformationDataBean.class);
                    if (detailsBean.getCode().equals("0")) {
                        InformationDataBean.DataBean data = detailsBean.getData();
                        // isModify is passed on so a grid rebuilt from the loaded pictures keeps
                        // the same edit flag.
                        setInformationData(data, isModify);
                    } else {
                        // A non-zero code shows the server message and leaves the empty form and
                        // the grid as built in initData.
                        RxToast.showToast(detailsBean.getMsg());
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
     * 回显数据
     *
     * @param isModify 图片列表是否可修改
     */
    private void setInformationData(InformationDataBean.DataBean data, boolean isModify) {
        // A null data object leaves the form and the picture list untouched.
        if (data != null) {
            //id
            taskId = data.getId();
            //采集时间
            String collectionTime = data.getCollectionTime();
            //医院等级
            String hospitalLevel = data.getHospitalLevel();
            //机构名称
            String hospitalName = data.getHospitalName();
            //信息录入
            String supplementaryNotes = data.getSupplementaryNotes();
            //流向证明图片
            String purchaseFlow = data.getPurchaseFlow();
            //驳回原因
            String failReason = data.getFailReason();
            //流向月份
            String flowMonth = data.getFlowMonth();
            //提交类型
            submitType = data.getSubmitType();
            //relationType 为3时审核失败，可修改
            if ("3".equals(data.getRelationType())) {
                //可点击
                rlFailLayout.setVisibility(View.VISIBLE);
                tvFailReason.setText("审核失败原因:" + failReason);
                //是否显示按钮排布
                rlBtnLayout.setVisibility(View.VISIBLE);
                // These five views are the set the form treats as editable; initView toggles the
                // same set, and the else branch disables them all.
                tvCollectionTime.setEnabled(true);
                edtInputContent.setEnabled(true);
                edtHospitalName.setEnabled(true);
                rlSelectMonth.setEnabled(true);
                gvList.setEnabled(true);
            } else {
                //不可点击
                rlFailLayout.setVisibility(View.GONE);
                // Any other relationType hides the reason and button rows and locks the form, even
                // when the launching intent set isModify.
                rlBtnLayout.setVisibility(View.GONE);
                tvCollectionTime.setEnabled(false);
                edtInputContent.setEnabled(false);
                edtHospitalName.setEnabled(false);
                rlSelectMonth.setEnabled(false);
                gvList.setEnabled(false);
            }
            // Values are written to the views whatever the relationType, so a locked form still
            // shows the record.
            tvCollectionTime.setText(collectionTime);
            edtHospitalName.setText(hospitalName);
            edtInputContent.setText(supplementaryNotes);
            tvSelectMonth.setText(flowMonth);
            if (!TextUtils.isEmpty(purchaseFlow)) {
                // The picture string is split on commas, the same separator used when saving, so
                // "u1,u2" adds two URLs; entries are appended to whatever modifyPicList already
                // holds.
                String[] imgArr = purchaseFlow.split(",");
                for (String s : imgArr) {
                    modifyPicList.add(s);
                }
                //重新加载Gridview
                initGridView(modifyPicList, isModify);
            }

        }
    }


    /***
     * 构造方法-GridView列表
     */
    private void initGridView(ArrayList<String> listPic, boolean isModify) {
        // A fresh adapter is built on the given list object itself, so later adds and removes on
        // that list followed by notifyDataSetChanged show up in the grid.
        mAdapter = new InformationAcquisitionAdapter(InformationAcquisitionActivity.this, listPic, isModify);
        gvList.setAdapter(mAdapter);
        // The listener captures listPic, so each rebuild binds taps and picker limits to the list
        // passed at that time.
        gvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is compared with the number of child views the grid currently has, so
                // only a tap on the last one can open the picker.
                int viewCount = parent.getChildCount();
                // With three pictures already, the tap previews instead; otherwise it asks for the
                // room left, e.g. two pictures give selectPic(0, 1).
                if (position == viewCount - 1) {
                    if (listPic.size() == 3) {
                        viewPluImg(position, listPic);
                    } else {
                        selectPic(0, 3 - listPic.size());   //选择图片
                    }
                } else {
                    viewPluImg(position, listPic);
                }
            }
        });

        //删除
        mAdapter.setItemChildClickListener(new InformationAcquisitionAdapter.ItemChildClickListener() {
            @Override
            public void ItemChildClick(int position) {
                if (isModify == true) {
                    // Removes the picture at the adapter position from the same list the grid
                    // shows, then redraws.
                    listPic.remove(position);
                } else {
                    listPic.remove(position);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 预览图片
     */
    private void viewPluImg(int position, ArrayList<String> list) {
        // The preview screen receives the whole list, the tapped index and a flag to show delete;
        // request code 10 is matched in onActivityResult.
        Intent intent = new Intent(this, PlusImageActivity.class);
        intent.putStringArrayListExtra("img_list", list);
        intent.putExtra("position", position);
        intent.putExtra("isShowDelete", true);
        // Kept so the preview's result can be written back into this exact list.
        previewPicList = list;
        startActivityForResult(intent, 10);
    }

    /**
     * 选择图片
     *
     * @param type
     */
    private void selectPic(int type, int maxNum) {
        // Opens an image-only gallery whose picks are compressed and may be cropped; maxNum is the
        // room left under the three-picture limit, the chosen items go straight to refreshAdapter,
        // and cancelling changes nothing.
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
                .setCompressEngine(new ImageFileCompressEngine())
                .setCropEngine(new ImageFileCropEngine(this, selectorStyle))
                .isPreviewImage(true)
                .setImageEngine(new GlideEngine())
                .setSelectionMode(1)//单选
                .setMaxSelectNum(maxNum)//数量
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> list) {
                        refreshAdapter(list);
                    }

                    @Override
                    public void onCancel() {
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //预览页删除后的图片
        if (requestCode == 10 && resultCode == 11 && previewPicList != null) {
            // The list is cleared and refilled rather than replaced, because the adapter and the
            // upload callbacks hold this same object; with resultCode 11 the returned img_list is
            // the list after deletions.
            previewPicList.clear();
            previewPicList.addAll(data.getStringArrayListExtra("img_list"));
            mAdapter.notifyDataSetChanged();
        }
        // Gallery results arriving under request code 188 with RESULT_OK go through the same
        // upload path as the callback in selectPic.
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                ArrayList<LocalMedia> list = PictureSelector.obtainSelectorList(data);
                refreshAdapter(list);
            }
        }
    }

    /**
     * 刷新图片Adapter
     */
    private void refreshAdapter(List<LocalMedia> selectData) {
        // Only items with a compressed file are uploaded; each becomes its own request, so three
        // picks give three uploads whose URLs are appended in the order their responses arrive.
        for (LocalMedia i : selectData) {
            if (i.isCompressed()) {
                String encodeString = null;
                String compressPath = i.getCompressPath();
                try {
                    // Encoding reads the whole compressed file into memory; an exception here is
                    // printed and encodeString keeps its null start value.
                    encodeString = encodeBase64File(compressPath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The anonymous Runnable can only capture an effectively final local, and
                // encodeString is reassigned inside the try, hence the copy.
                String finalEncodeString = encodeString;
                // runOnUiThread runs the upload at once when already on the UI thread and
                // otherwise posts it there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //上传图片
                        getLocationPicUrl2(finalEncodeString);
                    }
                });
            }
        }
    }


    /*
     * @param path: 图片文件路径;
     * @return
     * @throws Exception
     * @title 读取图片文件,返回图片的base64字符串
     */
    public static String encodeBase64File(String path) throws Exception {
        // The buffer is sized from File.length() cast to int and filled by one read call, then
        // encoded; Base64.DEFAULT wraps the output into lines, so a large image yields a
        // multi-line string.
        File file = new File(path);
        // A missing path throws FileNotFoundException, which propagates to the try in
        // refreshAdapter.
        FileInputStream inputFile = new FileInputStream(file);
        byte[] buffer = new byte[(int) file.length()];

        inputFile.read(buffer);
        inputFile.close();
        return Base64.encodeToString(buffer, Base64.DEFAULT);
    }

    /**
     * 上传图片  String  base64
     */

    private void getLocationPicUrl2(String encodeString) {
        // The Base64 text goes as an ordinary form field named file; on code "0" the data string
        // is taken as the picture's URL.
        HttpParams httpParams = new HttpParams();
        httpParams.put("file", encodeString, new boolean[0]);
        String url = "https://app.housekeeper.example/api/file/upload/fileUploadBase64";
        OkGoUtils.progressRequest(url, this, httpParams, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jsonObject = JSONObject.parseObject(response.body());
                if (jsonObject.getString("code").equals("0")) {
                    String data = jsonObject.getString("data");
                    // The target list follows the same isListJump rule initData used to build the
                    // grid, so the new URL lands in the adapter's own list.
                    if (isListJump) {
                        modifyPicList.add(data);
                    } else {
                        mPicList.add(data);
                    }
                    // mAdapter is the adapter last built by initGridView, which wraps the list
                    // just added to.
                    mAdapter.notifyDataSetChanged();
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

    //上传图片  file
    private void getLocationPicUrl(File file) {
        // Multipart variant that sends the File object itself instead of Base64 text; its success
        // handling matches getLocationPicUrl2.
        HttpParams httpParams = new HttpParams();
        httpParams.put("file", file);
        String url = "https://app.housekeeper.example/api/file/upload/fileUploadJson";
        OkGoUtils.progressRequest(url, this, httpParams, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jsonObject = JSONObject.parseObject(response.body());
                if (jsonObject.getString("code").equals("0")) {
                    String data = jsonObject.getString("data");
                    if (isListJump) {
                        modifyPicList.add(data);
                    } else {
                        mPicList.add(data);
                    }
                    mAdapter.notifyDataSetChanged();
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
     * Save sends submitType 0 and submit sends 1; isListJump picks the modify request for an
     * existing record or the create request for a new one.
     */
    @OnClick({R.id.tv_collection_time, R.id.rl_back, R.id.rl_select_month, R.id.btn_save, R.id.btn_submit, R.id.tv_modify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_collection_time:
                //采集时间
                DateCollectionPickView();
                break;
            case R.id.rl_back:
                //返回
                finish();
                break;
            case R.id.rl_select_month:
                //选择月份
                YearOrMouthPickView();
                break;
            case R.id.btn_save:
                //保存
                if (isListJump == true) {
                    informationModify(0);
                } else {
                    submitInformation(0);
                }
                break;
            case R.id.btn_submit:
                //提交
                if (isListJump == true) {
                    informationModify(1);
                } else {
                    submitInformation(1);
                }
                break;
            case R.id.tv_modify:
                //修改
                rlBtnLayout.setVisibility(View.VISIBLE);
                tvCollectionTime.setEnabled(true);
                edtInputContent.setEnabled(true);
                edtHospitalName.setEnabled(true);
                gvList.setEnabled(true);
                break;
        }
    }

    /**
     * 选择月份
     */
    private void YearOrMouthPickView() {
        // Year, month and day come from formatting the device clock with patterns that end in a
        // space; Double.parseDouble ignores surrounding whitespace, so "05 " parses to 5.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy ");
        String year = simpleDateFormat.format(date);
        int year_int = (int) Double.parseDouble(year);
        SimpleDateFormat simpleDateFormatMouth = new SimpleDateFormat("MM ");
        String mouth = simpleDateFormatMouth.format(date);
        int mouth_int = (int) Double.parseDouble(mouth);
        Log.e("TAG", "mouth_int====" + mouth_int);
        SimpleDateFormat simpleDateFormatDay = new SimpleDateFormat("dd ");
        String day = simpleDateFormatDay.format(date);
        int day_int = (int) Double.parseDouble(day);
        /**
         * 时间选择器
         * 确定，取消--属性设置
         */
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // The earliest selectable date is the first day of 1900; Calendar's month index 0 means
        // January.
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // Calendar months start at 0, so mouth_int - 2 ends the range one month before the current
        // one: month 5 gives index 3, the fourth month. In January the index is -1, which the
        // lenient Calendar rolls back to December of the previous year.
        endDate.set(year_int, mouth_int - 2, day_int);
        //只显示年月
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Only year and month are shown, and the pick is written as yyyy-MM, the text
                // later sent as flowMonth.
                tvSelectMonth.setText(getTime(date));
            }
        })

                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "")  //设置年月日时分秒的显示字符串
                .isCenterLabel(false)//是否只显示中间选中项的label文字，false则每项item全部都带有label
                .setDividerColor(Color.GRAY)//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setTextColorOut(Color.GRAY)//设置没有被选中项的颜色
                .setContentSize(21)//字体大小
                .setDate(selectedDate)// 系统时间
                .setLineSpacingMultiplier(1.2f)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    /**
     * 修改接口
     *
     * @param i 0暂存，1提交
     */
    private void informationModify(int i) {
        //采集时间
        String collectionTime = tvCollectionTime.getText().toString().trim();
        //机构名称
        String hospitalName = edtHospitalName.getText().toString().trim();
        //信息录入
        String supplementaryNotes = edtInputContent.getText().toString().trim();
        //流向月份
        String flowMonth = tvSelectMonth.getText().toString().trim();
        // Checks run in this order and stop at the first failure with a toast: collection time,
        // institution name, notes, pictures, flow month, product id; nothing is sent until all
        // pass.
        if (TextUtils.isEmpty(collectionTime)) {
            RxToast.showToast("采集时间为空");
            return;
        }

        if (TextUtils.isEmpty(hospitalName)) {
            RxToast.showToast("机构名称为空");
            return;
        }
        if (TextUtils.isEmpty(supplementaryNotes)) {
            RxToast.showToast("补充说明为空");
            return;
        }


        // The URLs are joined with commas, e.g. [u1, u2] becomes "u1,u2", and stored in
        // modifyFlowPicUrl before the month and product checks, so the field changes even when a
        // later check stops the request.
        if (modifyPicList.size() == 0) {
            RxToast.showToast("流向证明图片为空");
            return;
        } else {
            //流向证明图片
            String purchaseFlowUrl = StringUtils.join(modifyPicList, ",");
            //流向证明图片(网络url)
            modifyFlowPicUrl = purchaseFlowUrl;
        }
        if (TextUtils.isEmpty(flowMonth)) {
            RxToast.showToast("流向月份为空");
            return;
        }
        if (TextUtils.isEmpty(productId)) {
            RxToast.showToast("产品id为空");
            return;
        }
        HttpParams params = new HttpParams();
        params.put("collectionTime", collectionTime, new boolean[0]);
        // hospitalLevel goes out as an empty string on every save.
        params.put("hospitalLevel", "", new boolean[0]);
        params.put("hospitalName", hospitalName, new boolean[0]);
        params.put("productId", productId, new boolean[0]);
        params.put("projectId", projectId, new boolean[0]);
        params.put("purchaseFlowUrl", modifyFlowPicUrl, new boolean[0]);//流向证明图片地址
        params.put("flowMonth", flowMonth, new boolean[0]);
        params.put("submitType", i, new boolean[0]);//0暂存，1提交
        params.put("supplementaryNotes", supplementaryNotes, new boolean[0]);
        // taskId is the id read back in setInformationData, or the intent's value if the record
        // never loaded.
        params.put("tastId", taskId, new boolean[0]);
        // The user id is read from shared preferences under user_id at send time.
        params.put("userId", RxSPTool.getString(this, "user_id"), new boolean[0]);
        Log.e("TAG", "params==采集修改接口==" + params);
        OkGoUtils.progressRequest("https://app.housekeeper.example/api/wygj/medicalHousekeeper/informationGatheringModify2", InformationAcquisitionActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    InformationSubmitBean informationSubmitBean = new Gson().fromJson(response.body(), InformationSubmitBean.class);
                    // On code "0" an EventBus event of type 666665 carrying projectId is posted
                    // before finish(); other codes only show the message and keep the form open
                    // for another try.
                    if (informationSubmitBean.getCode().equals("0")) {
                        RxToast.showToast(informationSubmitBean.getMsg());
                        MessageEvent event = new MessageEvent();
                        event.setType(666665);
                        event.setContent(projectId);
                        EventBus.getDefault().post(event);

                        finish();
                    } else {
                        RxToast.showToast(informationSubmitBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A network failure shows a generic string resource and leaves the form as typed.
                RxToast.showToast(getString(R.string.scoket_error));
            }

            @Override
            public void onUploadProgress(Progress progress) {

            }
        });
    }

    /**
     * 选择采集时间
     */
    private void DateCollectionPickView() {
        // Same clock parsing as the month picker, but year, month, day, hour and minute are all
        // shown.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy ");
        String year = simpleDateFormat.format(date);
        int year_int = (int) Double.parseDouble(year);
        SimpleDateFormat simpleDateFormatMouth = new SimpleDateFormat("MM ");
        String mouth = simpleDateFormatMouth.format(date);
        int mouth_int = (int) Double.parseDouble(mouth);
        SimpleDateFormat simpleDateFormatDay = new SimpleDateFormat("dd ");
        String day = simpleDateFormatDay.format(date);
        int day_int = (int) Double.parseDouble(day);
        /**
         * 时间选择器
         * 确定，取消--属性设置
         */
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // mouth_int - 1 is the current month's zero-based index, so the range ends on today's
        // month and day ten years ahead; month 5 gives index 4, the fifth month.
        endDate.set(year_int + 10, mouth_int - 1, day_int);
        //显示年月日时分
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The picked time is shown first in yyyy-MM-dd HH:mm, then checked against
                // currentTime and cleared if it fails.
                tvCollectionTime.setText(getTime2(date));
                // If the server time never arrived, the device clock is used in the same pattern
                // the picked time uses, so both compared strings share one format.
                if (TextUtils.isEmpty(currentTime)) {
                    Date currentDate = new Date();
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    currentTime = dateFormat.format(currentDate);
                }
                //被选中的时间
                String selectTime = tvCollectionTime.getText().toString().trim();
                //与系统当前时间比较
                int value = DateUtil.getTimeCompareSize(currentTime, selectTime);
                if (value == 1) {
                    if (TextUtils.isEmpty(selectTime)) {
                        RxToast.showToast("采集时间为空");
                    }

                } else if (value == 2) {
                    tvCollectionTime.setText("");
                    RxToast.showToast("采集时间与系统当前时间相同,请重新选择");
                } else if (value == 3) {
                    tvCollectionTime.setText("");
                    RxToast.showToast("采集时间大于系统当前时间,请重新选择");
                }
            }
        })

                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "")  //设置年月日时分秒的显示字符串
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label
                .setDividerColor(Color.GRAY)//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setTextColorOut(Color.GRAY)//设置没有被选中项的颜色
                .setContentSize(21)//字体大小
                .setDate(selectedDate)// 系统时间
                .setLineSpacingMultiplier(1.2f)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }


    /**
     * Month-only label for the flow month: a four-digit year, a dash and a two-digit month.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }

    /**
     * Minute-precision text, the same pattern as the fallback currentTime, so the picker compares
     * strings of one format.
     */
    private String getTime2(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }


    /**
     * 信息采集提交接口
     */
    private void submitInformation(int i) {
        //采集时间
        String collectionTime = tvCollectionTime.getText().toString().trim();
        //机构名称
        String hospitalName = edtHospitalName.getText().toString().trim();
        //信息录入
        String supplementaryNotes = edtInputContent.getText().toString().trim();
        //流向月份
        String flowMonth = tvSelectMonth.getText().toString().trim();
        // Same checks in the same order as informationModify, but against mPicList, and no tastId
        // is sent.
        if (TextUtils.isEmpty(collectionTime)) {
            RxToast.showToast("采集时间为空");
            return;
        }

        if (TextUtils.isEmpty(hospitalName)) {
            RxToast.showToast("机构名称为空");
            return;
        }
        if (TextUtils.isEmpty(supplementaryNotes)) {
            RxToast.showToast("补充说明为空");
            return;
        }


        // flowPicUrl gets the comma-joined URLs, e.g. three uploads give "u1,u2,u3".
        if (mPicList.size() == 0) {
            RxToast.showToast("流向证明图片为空");
            return;
        } else {
            //流向证明图片
            String purchaseFlowUrl = StringUtils.join(mPicList, ",");
            //流向证明图片(网络url)
            flowPicUrl = purchaseFlowUrl;
        }
        if (TextUtils.isEmpty(flowMonth)) {
            RxToast.showToast("流向月份为空");
            return;
        }
        if (TextUtils.isEmpty(productId)) {
            RxToast.showToast("产品id为空");
            return;
        }
        HttpParams params = new HttpParams();
        params.put("collectionTime", collectionTime, new boolean[0]);
        params.put("hospitalLevel", "", new boolean[0]);
        params.put("hospitalName", hospitalName, new boolean[0]);
        params.put("productId", productId, new boolean[0]);
        params.put("projectId", projectId, new boolean[0]);
        params.put("flowMonth", flowMonth, new boolean[0]);
        params.put("purchaseFlowUrl", flowPicUrl, new boolean[0]);//流向证明图片地址
        params.put("submitType", i, new boolean[0]);//0暂存，1提交
        params.put("supplementaryNotes", supplementaryNotes, new boolean[0]);
        params.put("userId", RxSPTool.getString(this, "user_id"), new boolean[0]);
        Log.e("TAG", "params==采集提交接口==" + params);
        OkGoUtils.progressRequest("https://app.housekeeper.example/api/wygj/medicalHousekeeper/informationGathering2", InformationAcquisitionActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    InformationSubmitBean informationSubmitBean = new Gson().fromJson(response.body(), InformationSubmitBean.class);
                    // Success posts the same event type and content as the modify path, so a
                    // subscriber cannot tell a new record from an edit by the event alone.
                    if (informationSubmitBean.getCode().equals("0")) {
                        RxToast.showToast(informationSubmitBean.getMsg());
                        MessageEvent event = new MessageEvent();
                        event.setType(666665);
                        event.setContent(projectId);
                        EventBus.getDefault().post(event);
                        finish();
                    } else {
                        RxToast.showToast(informationSubmitBean.getMsg());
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
