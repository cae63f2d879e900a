/*
 * A screen for an individual business's signing certification: the user enters the operator name
 * and registration number, attaches one business-licence photo, then submits or edits the record.
 * On load, getIndividual fetches any existing record for the stored user id. A code of "0" fills
 * the form, keeps the record id and image URL, and locks or unlocks the fields according to
 * relationType. The camera button checks permissions and opens a single-image picker; the chosen
 * compressed file is Base64-encoded and uploaded, and the returned URL becomes imageUrl.
 * Submitting sends id, name, imageUrl and registration number together, so imageUrl must hold an
 * uploaded or fetched URL first.
 */
package com.example.doctorhousekeeper.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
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

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.base.BaseActivity;
import com.example.doctorhousekeeper.bean.IndividualInfoBean;
import com.example.doctorhousekeeper.bean.IndividualSigningBean;
import com.example.doctorhousekeeper.bean.MessageEvent;
import com.example.doctorhousekeeper.listener.onNormalRequestListener;
import com.example.doctorhousekeeper.utils.DialogUtils;
import com.example.doctorhousekeeper.utils.OkGoUtils;
import com.example.doctorhousekeeper.utils.PictureSelectUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxSPTool;
import com.tamsiree.rxkit.view.RxToast;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//个体户签约认证
public class IndividualSigningCertificationActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_registration_no)
    TextView tvRegistrationNo;
    @BindView(R.id.edt_registration_no)
    EditText edtRegistrationNo;
    @BindView(R.id.tv_self)
    TextView tvSelf;
    @BindView(R.id.edt_self_name)
    EditText edtSelfName;
    @BindView(R.id.tv_upload_business)
    TextView tvUploadBusiness;
    @BindView(R.id.iv_camera)
    ImageView ivCamera;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_business_license)
    ImageView ivBusinessLicense;
    @BindView(R.id.rl_picture_area)
    RelativeLayout rlPictureArea;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.rl_frame_one)
    RelativeLayout rlFrameOne;
    @BindView(R.id.rl_frame_two)
    RelativeLayout rlFrameTwo;
    @BindView(R.id.tv_audit_status)
    TextView tvAuditStatus;
    @BindView(R.id.rl_status)
    RelativeLayout rlStatus;
    @BindView(R.id.ll_context)
    LinearLayout llContext;
    @BindView(R.id.tv_failure_reason)
    TextView tvFailureReason;
    @BindView(R.id.rl_reason)
    RelativeLayout rlReason;
    @BindView(R.id.tv_upload_pic)
    TextView tvUploadPic;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.tv_status_line)
    TextView tvStatusLine;
    @BindView(R.id.ll_gray_line)
    LinearLayout llGrayLine;
    /**
     * URLs handed to the full-size viewer. getIndividual and each successful upload append to it;
     * deleteReselection is the only place that empties it.
     */
    private ArrayList<String> businessPicList = new ArrayList<>();
    /**
     * Server URL of the licence image, taken from the fetched record or from an upload response.
     * Submission is refused while it is null or empty, and deleteReselection sets it back to null.
     */
    private String imageUrl;
    /**
     * Set to true when the fetch returns code "0" and to false for any other code.
     */
    private boolean isModify = false;//标志位，false没有个体户
    /**
     * Request code passed to requestPermissions when camera and storage are asked for together.
     */
    private int REQUEST_TAKE_PHOTO_PERMISSION = 100;
    /**
     * Id of the existing record from getIndividual. It stays null when no record was found and is
     * sent as-is in the submit parameters, so the same call serves both a first submission and an
     * edit.
     */
    private String id;

    @Override
    public int setContentViewID() {
        return R.layout.activity_individual_signing_certification;
    }

    @Override
    public void initView() {
        setStatusBar();
        // Returning false lets the EditText still handle the touch as usual, so this only makes
        // the cursor visible again on press; the approved state hides it.
        edtSelfName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        edtSelfName.setCursorVisible(true);
                        break;
                }
                return false;
            }
        });
        edtRegistrationNo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        edtRegistrationNo.setCursorVisible(true);
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        // The form state depends entirely on this fetch, so buttons and image visibility are only
        // set once the response arrives.
        getIndividual();
    }

    /**
     * Fetches the current user's certification record by the stored user id and puts the screen
     * into one of its modes: no record, approved, pending or failed.
     */
    private void getIndividual() {
        HttpParams params = new HttpParams();
        params.put("userId", RxSPTool.getString(this, "user_id"));
        Log.e("TAG", "params=获取个体户认证信息======" + params);
        OkGoUtils.normalGetRequest("https://app.housekeeper.example/api/wygj/getIndividual", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    IndividualInfoBean userInfo = new Gson().fromJson(response.body(), IndividualInfoBean.class);
                    // Code "0" means a record exists. Any other code resets the button to the
                    // submit style and hides the image and delete icon, leaving an empty form.
                    if (userInfo.getCode().equals("0")) {
                        isModify=true;//修改个体户签约
                        IndividualInfoBean.DataBean data = userInfo.getData();
                        id = data.getId();
                        String operator = data.getOperator();//经营者姓名
                        String registrationNo = data.getRegistrationNo();//注册号
                        imageUrl = data.getPicUrl();//营业执照图片
                        ivClose.setVisibility(View.VISIBLE);
                        String relationType = data.getRelationType();//审核类型
                        // relationType "1" disables both fields, the image and the delete icon and
                        // hides the submit button, so the record is read-only. Type "2" locks the
                        // same controls but leaves the cursors as they were. Type "3" keeps
                        // everything editable and shows the failure reason so the user can correct
                        // and resubmit. Any other value shows no status row but still fills the
                        // form.
                        if (relationType.equals("1")) {//审核通过
                            rlStatus.setVisibility(View.VISIBLE);
                            tvStatusLine.setVisibility(View.VISIBLE);
                            tvAuditStatus.setText("审核通过");
                            edtSelfName.setCursorVisible(false);
                            edtRegistrationNo.setCursorVisible(false);
                            edtSelfName.setEnabled(false);
                            edtRegistrationNo.setEnabled(false);
                            ivClose.setEnabled(false);
                            ivClose.setVisibility(View.GONE);
                            ivBusinessLicense.setEnabled(false);
                            tvUploadPic.setVisibility(View.GONE);
                            tvAuditStatus.setTextColor(Color.parseColor("#00bc70"));
                            btnSubmit.setVisibility(View.GONE);
                        } else if (relationType.equals("2")) {//等待审核
                            rlStatus.setVisibility(View.VISIBLE);
                            tvStatusLine.setVisibility(View.VISIBLE);
                            tvAuditStatus.setText("等待审核");
                            tvAuditStatus.setTextColor(Color.parseColor("#FDC03C"));
                            edtSelfName.setEnabled(false);
                            edtRegistrationNo.setEnabled(false);
                            ivClose.setEnabled(false);
                            btnSubmit.setVisibility(View.GONE);
                            ivBusinessLicense.setEnabled(false);
                            tvUploadPic.setVisibility(View.GONE);
                            ivClose.setVisibility(View.GONE);
                        } else if (relationType.equals("3")) {//审核失败
                            rlStatus.setVisibility(View.VISIBLE);
                            tvAuditStatus.setText("审核失败");
                            tvStatusLine.setVisibility(View.VISIBLE);
                            tvAuditStatus.setTextColor(Color.parseColor("#EE4C4C"));
                            rlReason.setVisibility(View.VISIBLE);
                            Object failReason = data.getFailReason();
                            tvFailureReason.setText((String) failReason);
                        }
                        edtSelfName.setText(operator);
                        edtRegistrationNo.setText(registrationNo);
                        ivBusinessLicense.setVisibility(View.VISIBLE);
                        // Adds the fetched URL so that tapping the thumbnail opens it in the
                        // viewer at position 0.
                        businessPicList.add(imageUrl);
                        Glide.with(IndividualSigningCertificationActivity.this).load(imageUrl).into(ivBusinessLicense);

                        btnSubmit.setText("修 改");
                        btnSubmit.setBackgroundResource(R.drawable.shape_btn_modify);
                        // Posts a MessageEvent of type 22222255 on the default EventBus for
                        // subscribers elsewhere. The same type is posted after a successful
                        // submit.
                        MessageEvent messageEvent = new MessageEvent();
                        messageEvent.setType(22222255);
                        EventBus.getDefault().post(messageEvent);

                    }else {
                        isModify=false;
                        btnSubmit.setText("提 交");
                        btnSubmit.setBackgroundResource(R.drawable.shape_bg_login);
                        ivBusinessLicense.setVisibility(View.GONE);
                        ivClose.setVisibility(View.GONE);

                    }
                } catch (Exception e) {
                    // Any exception while parsing or filling the form is only printed. Views
                    // already updated before the exception stay as they are.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Network failure only shows a toast and leaves the screen in its default, empty
                // state.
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
        ButterKnife.bind(this);
    }

    /**
     * Handles the clicks bound by ButterKnife. For the camera, the CAMERA check goes through
     * DialogUtils. When it is not granted, an explanation dialog is shown first, and its confirm
     * button calls startCamera, which then requests the permissions.
     */
    @OnClick({R.id.rl_back, R.id.iv_camera,R.id.iv_close, R.id.iv_business_license, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.iv_close:
                //点击删除重选
                deleteReselection();
                break;
            case R.id.iv_camera:
                if (DialogUtils.isPermissionGranted(IndividualSigningCertificationActivity.this, Manifest.permission.CAMERA)) {
                    startCamera();
                } else {
                    permissionDescriptionDialog();
                }
                break;
            case R.id.iv_business_license:
                //点击图片查看大图弹窗
                viewPluImg(0, businessPicList);
                break;
            case R.id.btn_submit:
                individualSigningSubmitAndModify();
                break;
            default:
                break;
        }
    }

    /**
     * Checks the trimmed name, registration number and imageUrl in that order and stops at the
     * first empty one with a toast. For example, a name of "  " trims to "", so the name toast
     * shows and no request is sent.
     */
    private void individualSigningSubmitAndModify() {
        String selfName = edtSelfName.getText().toString().trim();//姓名
        String certificationNumber = edtRegistrationNo.getText().toString().trim();//注册号
        if (TextUtils.isEmpty(selfName)) {
            RxToast.showToast("经营者姓名为空");
            return;
        }
        if (TextUtils.isEmpty(certificationNumber)) {
            RxToast.showToast("注册号为空");
            return;
        }
        if (TextUtils.isEmpty(imageUrl)) {
            RxToast.showToast("营业执照为空");
            return;
        }

        HttpParams params = new HttpParams();
        // id is null on a first submission and holds the record id when editing; the same endpoint
        // receives both.
        params.put("id", id);
        params.put("operator", selfName);
        params.put("picUrl", imageUrl);
        params.put("registrationNo", certificationNumber);
        params.put("userId", RxSPTool.getString(this, "user_id"));

        Log.e("TAG", "params==营业执照提交或修改=====" + params);
        OkGoUtils.normalRequest("https://app.housekeeper.example/api/wygj/individualEdit", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    IndividualSigningBean individualSigningBean = new Gson().fromJson(response.body(), IndividualSigningBean.class);
                    // On code "0" it posts the same event type as the fetch and closes the screen.
                    // Otherwise it shows the server's msg and the form stays as entered.
                    if (individualSigningBean.getCode().equals("0")) {
                        RxToast.showToast("个体户认证已完成");
                        MessageEvent messageEvent = new MessageEvent();
                        messageEvent.setType(22222255);
                        EventBus.getDefault().post(messageEvent);
                        finish();
                    } else {
                        RxToast.showToast(individualSigningBean.getMsg());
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

    //点击删除重选
    private void deleteReselection() {
        // Brings back the upload prompt (camera icon and label) and clears both the URL list and
        // imageUrl. After this, submit is blocked until a new upload succeeds.
        ivBusinessLicense.setVisibility(View.GONE);
        ivCamera.setVisibility(View.VISIBLE);
        tvUploadBusiness.setVisibility(View.VISIBLE);
        ivClose.setVisibility(View.GONE);
        businessPicList.clear();
        imageUrl = null;
    }

    /**
     * 打开相机
     */
    private void startCamera() {
        // Both CAMERA and WRITE_EXTERNAL_STORAGE must be granted to open the picker. If either is
        // missing, both are requested with REQUEST_TAKE_PHOTO_PERMISSION and the picker is not
        // opened on this call.
        if (ContextCompat.checkSelfPermission(IndividualSigningCertificationActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(IndividualSigningCertificationActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(IndividualSigningCertificationActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_TAKE_PHOTO_PERMISSION);
        } else {
            // Request code 188 here is the one matched in onActivityResult to read the selection.
            // The remaining arguments are passed through to PictureSelectUtils as they are.
            PictureSelectUtils.openSinglePicture2(IndividualSigningCertificationActivity.this, false, 1, 1, true, 188);
        }
    }

    //权限说明弹窗
    private void permissionDescriptionDialog() {
        // Explains why camera and storage access are needed, and confirming goes on to
        // startCamera. The second button has an empty label and a listener that does nothing.
        DialogUtils.showAlertDialog(this, "权限说明", "1.此相机权限用于拍摄照片,上传照片\n" + "2.此存储权限用于获取相册中保存的图片文件", "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startCamera();
            }
        }, "", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //预览页删除了图片
        if (requestCode == 10 && resultCode == 11 && data.getStringArrayListExtra("img_list").isEmpty()) {
            deleteReselection();
        }
        // Only a RESULT_OK for request code 188, the picker, is processed further; other codes
        // fall through.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    try {
                        List<LocalMedia> obtainSelectorList = PictureSelector.obtainSelectorList(data);
                        refreshAdapter(obtainSelectorList);
                    } catch (Exception e) {
                        // Errors while reading the picker result are swallowed, so the screen
                        // simply stays unchanged.
                        e.getMessage();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void refreshAdapter(List<LocalMedia> obtainSelectorList) {
        // Only compressed items are uploaded, using their compressed path; uncompressed ones are
        // skipped. Each qualifying item starts its own upload, and with a single-image picker that
        // is at most one.
        for (LocalMedia localMedia : obtainSelectorList) {
            if (localMedia.isCompressed()) {
                String compressPath = localMedia.getCompressPath();
                String base64Str = null;
                try {
                    // If encoding throws, base64Str stays null and that null value is still passed
                    // on to the upload.
                    base64Str = encodeBase64File(compressPath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.e("TAG", "finalBaseStr=====" + base64Str);
                //得到base64之后进行网络请求
                String finalBaseStr = base64Str;
                // Posts the upload start to the main thread, where the request callbacks later
                // update the views.
                IndividualSigningCertificationActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getLocationPicUrl2(finalBaseStr);
                    }
                });
            }
        }
    }

    /**
     * 上传base64图片，获取图片网络地址
     */
    private void getLocationPicUrl2(String base64) {
        HttpParams params = new HttpParams();
        params.put("file", base64);
        // On code "0" the server returns the stored file's URL in "data"; otherwise its "msg" is
        // shown as a toast.
        OkGoUtils.progressRequest("https://app.housekeeper.example/api/file/upload/fileUploadBase64", this, params, new onNormalRequestListener() {

            @Override
            public void onSuccess(Response<String> response) {
                JSONObject object = JSONObject.parseObject(response.body());
                if (object.getString("code").equals("0")) {
                    // The new URL replaces imageUrl and is appended to the viewer list. Clearing
                    // the list is left to deleteReselection.
                    imageUrl = object.getString("data");
                    businessPicList.add(imageUrl);
                    Log.e("TAG", "imageUrl===" + imageUrl);
                    // Swaps the upload prompt for the thumbnail and delete icon, the inverse of
                    // deleteReselection.
                    ivBusinessLicense.setVisibility(View.VISIBLE);
                    ivCamera.setVisibility(View.GONE);
                    tvUploadBusiness.setVisibility(View.GONE);
                    ivClose.setVisibility(View.VISIBLE);
                    Glide.with(IndividualSigningCertificationActivity.this).load(imageUrl).into(ivBusinessLicense);
                } else {
                    RxToast.showToast(object.getString("msg"));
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
     * 将文件转成base64 字符串
     */
    public static String encodeBase64File(String path) throws Exception {
        File file = new File(path);
        FileInputStream inputFile = new FileInputStream(file);
        byte[] buffer = new byte[(int) file.length()];
        inputFile.read(buffer);
        inputFile.close();
        return Base64.encodeToString(buffer, Base64.DEFAULT);
    }

    /**
     * 查看大图
     */
    private void viewPluImg(int position, ArrayList<String> imagesList) {
        // Passes the URL list, the start position and isShowDelete=true. It starts with request
        // code 10 so that a deletion in the viewer is handled in onActivityResult.
        Intent intent = new Intent(IndividualSigningCertificationActivity.this, PlusImageActivity.class);
        intent.putStringArrayListExtra("img_list", imagesList);
        intent.putExtra("position", position);
        intent.putExtra("isShowDelete", true);
        startActivityForResult(intent, 10);
    }
}
