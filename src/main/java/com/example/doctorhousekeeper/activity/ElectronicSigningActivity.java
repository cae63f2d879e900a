/*
 * Runs a real-name verification screen: the user photographs the front and back of an ID card,
 * Baidu OCR reads the front image to fill in and lock the name and ID number, and submitDetails
 * uploads both images with the form. Each capture click sets the shared zheng flag and launches
 * CameraActivity with a side-specific output file. onActivityResult then passes the matching path
 * to recIDCard, which stores it, shows the preview and starts recognition. Submitting needs both
 * stored paths, a name, an ID number and the agreement checkbox, and then opens
 * SigningCertificationActivity with the outcome. OCR native quality control is initialised in
 * initView and released in onDestroy.
 */
package com.example.doctorhousekeeper.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.baidu.ocr.ui.camera.CameraView;
import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.base.BaseActivity;
import com.example.doctorhousekeeper.bean.RealNameSuccessBean;
import com.example.doctorhousekeeper.listener.onNormalRequestListener;
import com.example.doctorhousekeeper.utils.DialogUtils;
import com.example.doctorhousekeeper.utils.FileUtil;
import com.example.doctorhousekeeper.utils.OkGoUtils;
import com.example.doctorhousekeeper.utils.PictureSelectUtils;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxFileTool;
import com.tamsiree.rxkit.RxSPTool;
import com.tamsiree.rxkit.view.RxToast;

import java.io.File;

public class ElectronicSigningActivity extends BaseActivity {

    @BindView(R.id.iv_is_check)
    ImageView ivIsCheck;
    @BindView(R.id.btn_head_camera)
    Button btnHeadCamera;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.iv_warning)
    ImageView ivWarning;
    @BindView(R.id.iv_head_portrait)
    ImageView ivHeadPortrait;
    @BindView(R.id.btn_national_camera)
    Button btnNationalCamera;
    @BindView(R.id.rl_national)
    RelativeLayout rlNational;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.edt_bank_name)
    EditText edtBankName;
    @BindView(R.id.tv_open_bank)
    TextView tvOpenBank;
    @BindView(R.id.edt_open_bank)
    EditText edtOpenBank;
    @BindView(R.id.iv_national_emblem)
    ImageView ivNationalEmblem;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.tv_id_code)
    TextView tvIdCode;
    @BindView(R.id.edt_id_code)
    EditText edtIdCode;
    @BindView(R.id.tv_bank_code)
    TextView tvBankCode;
    @BindView(R.id.edt_bank_code)
    EditText edtBankCode;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;
    @BindView(R.id.tv_service_contract)
    TextView tvServiceContract;
    @BindView(R.id.ll_hide_layout)
    LinearLayout llHideLayout;
    /**
     * Agreement checkbox state, toggled by taps on iv_is_check; submitDetails refuses to post
     * while it is false.
     */
    private boolean isCheck = false;
    /**
     * File for the captured front image, set in recIDCard and sent as the cardImagePositive part
     * of the upload; fileByFanPath plays the same role for the back image.
     */
    private File fileByZhengPath;
    private AlertDialog.Builder alertDialog;
    private Intent intent;
    /**
     * 系统相册返回
     */
    private static final int REQUEST_CODE_PICK_IMAGE_FRONT = 201;
    private static final int REQUEST_CODE_PICK_IMAGE_BACK = 202;

    /**
     * Used for both card sides; onActivityResult tells them apart by the content type extra that
     * CameraActivity returns, not by request code.
     */
    private static final int REQUEST_CODE_CAMERA = 102;

    /**
     * True while the front side is being captured. It is set on each capture click before the
     * camera starts and read later in recIDCard and its OCR callback, so it must still match the
     * side whose result arrives.
     */
    private boolean zheng;
    /**
     * Absolute paths of the captured images; an empty value means that side has not been taken
     * yet, and submitDetails stops on it.
     */
    private String zhengCutPath;
    private String fanCutPath;
    private File fileByFanPath;

    @Override
    public void initView() {
        setStatusBar();
        //Span文字样式
        SpannableString sp = new SpannableString("我同意 用户协议");
        // The text has 8 characters (three, a space, then four), so the range 4 to 8 covers only
        // the last four characters, which are coloured, underlined and made clickable.
        sp.setSpan(new UnderlineSpan(), 4, 8, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#00bc71")), 4, 8, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        //可点击
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //响应事件

                RxActivityTool.skipActivity(ElectronicSigningActivity.this, UserAgreementActivity.class);

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Replaces ClickableSpan's default styling, so the text keeps the green from
                // ForegroundColorSpan instead of taking the theme link colour.
                ds.setUnderlineText(false);
            }
        };
        sp.setSpan(clickableSpan, 4, 8, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // LinkMovementMethod is what lets the ClickableSpan receive taps; the transparent
        // highlight hides the selection flash on touch.
        tvUserAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvUserAgreement.setHighlightColor(Color.TRANSPARENT);
        tvUserAgreement.setText(sp);

        SpannableString sp2 = new SpannableString("隐私政策");
        // Here the span range 0 to 4 covers the whole four-character text.
        sp2.setSpan(new UnderlineSpan(), 0, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        sp2.setSpan(new ForegroundColorSpan(Color.parseColor("#00bc71")), 0, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        //可点击
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //响应事件
                Bundle bundle = new Bundle();
                // Opens WebViewActivity with a bundle carrying a type value and the page address.
                bundle.putInt("type", 6);
                bundle.putString("url", "https://html.provider.example/appwyzmxieyi1");
                RxActivityTool.skipActivity(ElectronicSigningActivity.this, WebViewActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        sp2.setSpan(clickableSpan2, 0, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvServiceContract.setMovementMethod(LinkMovementMethod.getInstance());
        tvServiceContract.setHighlightColor(Color.TRANSPARENT);
        tvServiceContract.setText(sp2);

        initAccessToken();
        // Initialises the camera's native quality-control model with the OCR license. This pairs
        // with release in onDestroy, because the camera is launched with manual native handling.
        // Init errors are mapped to a message and only logged, so capture can still go ahead.
        CameraNativeHelper.init(this, OCR.getInstance(this).getLicense(),
                new CameraNativeHelper.CameraNativeInitCallback() {
                    @Override
                    public void onError(int errorCode, Throwable e) {
                        String msg;
                        switch (errorCode) {
                            case CameraView.NATIVE_SOLOAD_FAIL:
                                msg = "加载so失败，请确保apk中存在ui部分的so";
                                break;
                            case CameraView.NATIVE_AUTH_FAIL:
                                msg = "授权本地质量控制token获取失败";
                                break;
                            case CameraView.NATIVE_INIT_FAIL:
                                msg = "本地质量控制";
                                break;
                            default:
                                msg = String.valueOf(errorCode);
                        }
                        Log.e("TAG", "本地质量控制初始化错误，错误原因： " + msg);
                    }
                });

    }

    private boolean hasGotToken = false;

    /**
     * Requests the OCR access token through the license flow. On success hasGotToken is set; on
     * failure the error is logged and the request is not retried.
     */
    private void initAccessToken() {
        OCR.getInstance(getApplicationContext()).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                accessToken.getAccessToken();
                hasGotToken = true;
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                Log.e("TAG", "licence方式获取token失败" + error.getMessage());
            }
        }, getApplicationContext());
    }

    @Override
    public int setContentViewID() {
        return R.layout.activity_electronic_signing;
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler; this needs the layout to be
        // set on the window already.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_head_camera, R.id.btn_national_camera, R.id.iv_is_check, R.id.btn_submit,
            R.id.rl_back, R.id.iv_head_portrait, R.id.iv_national_emblem})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view id; for each card side, both the button and the preview
        // image start the same capture.
        switch (view.getId()) {
            case R.id.rl_back:
                // Back only closes the screen; captured images and typed text are not kept
                // anywhere.
                finish();
                break;
            case R.id.btn_head_camera:
            case R.id.iv_head_portrait:
                //正面
                zheng = true;
                // Without camera permission, the explanation dialog is shown instead, and its
                // confirm button launches this same front-side camera intent.
                if (DialogUtils.isPermissionGranted(this, Manifest.permission.CAMERA)) {
                    Intent intent = new Intent(this, CameraActivity.class);
                    // The front image goes to the path from FileUtil.getSaveFile. onActivityResult
                    // rebuilds that path with the same call, so the two must agree.
                    intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                            FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                    intent.putExtra(CameraActivity.KEY_NATIVE_ENABLE,
                            true);
                    // KEY_NATIVE_MANUAL设置了之后CameraActivity中不再自动初始化和释放模型
                    // 请手动使用CameraNativeHelper初始化和释放模型
                    intent.putExtra(CameraActivity.KEY_NATIVE_MANUAL,
                            true);
                    intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                            CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
                    startActivityForResult(intent, REQUEST_CODE_CAMERA);
                } else {
                    permissionDescriptionDialog(1);
                }
                break;
            case R.id.btn_national_camera:
            case R.id.iv_national_emblem:
                //反面
                zheng = false;
                if (DialogUtils.isPermissionGranted(this, Manifest.permission.CAMERA)) {
                    // The back image is written to backside.jpg in the app's private files
                    // directory, and onActivityResult rebuilds this exact path.
                    File fileCatchPath = new File(getFilesDir(), "backside.jpg");
                    Intent intent2 = new Intent(this, CameraActivity.class);
                    intent2.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                            fileCatchPath.getAbsolutePath());
                    intent2.putExtra(CameraActivity.KEY_NATIVE_ENABLE,
                            true);
                    // KEY_NATIVE_MANUAL设置了之后CameraActivity中不再自动初始化和释放模型
                    // 请手动使用CameraNativeHelper初始化和释放模型
                    intent2.putExtra(CameraActivity.KEY_NATIVE_MANUAL,
                            true);
                    intent2.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                            CameraActivity.CONTENT_TYPE_ID_CARD_BACK);
                    startActivityForResult(intent2, REQUEST_CODE_CAMERA);
                } else {
                    permissionDescriptionDialog(2);
                }
                break;
            case R.id.iv_is_check:
                // Each tap flips the flag and swaps the checkbox drawable to match the new state.
                isCheck = !isCheck;
                if (isCheck) {
                    ivIsCheck.setImageResource(R.drawable.rb_xz);
                } else {
                    ivIsCheck.setImageResource(R.drawable.rb_nor);

                }
                break;
            case R.id.btn_submit:
                //提交
                submitDetails();
                break;
        }
    }

    /**
     * num selects the side: 1 launches the front capture and 2 the back, with the same extras as
     * the direct click path, and any other value makes confirm do nothing. The second button has
     * an empty label and an empty handler.
     */
    private void permissionDescriptionDialog(int num) {
        DialogUtils.showAlertDialog(this, "权限说明", "1.此相机权限用于拍摄身份证正反面照片\n" +
                "2.此存储权限用于获取相册中保存的图片文件", "确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (num == 1) {
                            Intent intent = new Intent(ElectronicSigningActivity.this, CameraActivity.class);
                            intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                                    FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                            intent.putExtra(CameraActivity.KEY_NATIVE_ENABLE,
                                    true);
                            // KEY_NATIVE_MANUAL设置了之后CameraActivity中不再自动初始化和释放模型
                            // 请手动使用CameraNativeHelper初始化和释放模型
                            intent.putExtra(CameraActivity.KEY_NATIVE_MANUAL,
                                    true);
                            intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                                    CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
                            startActivityForResult(intent, REQUEST_CODE_CAMERA);
                        } else if (num == 2) {
                            File fileCatchPath = new File(getFilesDir(), "backside.jpg");
                            Intent intent2 = new Intent(ElectronicSigningActivity.this, CameraActivity.class);
                            intent2.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                                    fileCatchPath.getAbsolutePath());
                            intent2.putExtra(CameraActivity.KEY_NATIVE_ENABLE,
                                    true);
                            // KEY_NATIVE_MANUAL设置了之后CameraActivity中不再自动初始化和释放模型
                            // 请手动使用CameraNativeHelper初始化和释放模型
                            intent2.putExtra(CameraActivity.KEY_NATIVE_MANUAL,
                                    true);
                            intent2.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                                    CameraActivity.CONTENT_TYPE_ID_CARD_BACK);
                            startActivityForResult(intent2, REQUEST_CODE_CAMERA);
                        }
                    }
                }, "", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
    }

    /**
     * 提交
     */
    private void submitDetails() {
        // Checks run in order: front image, back image, name, ID number, agreement. The first
        // failure shows a toast and returns without sending any request.
        if (TextUtils.isEmpty(zhengCutPath)) {
            RxToast.showToast("还没有证件正面图片");
            return;
        }
        if (TextUtils.isEmpty(fanCutPath)) {
            RxToast.showToast("还没有证件反面图片");
            return;

        }
        String name = edtName.getText().toString().trim();
        String idCode = edtIdCode.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            RxToast.showToast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(idCode)) {
            RxToast.showToast("请输入身份证号");
            return;
        }
        if (!isCheck) {
            RxToast.showToast("还未同意平台服务协议");
            return;
        }
        HttpParams params = new HttpParams();
        // The bank fields, bankcardTel and code are sent as empty strings; only the name, ID
        // number, the two image files, card type 1 and the stored user id carry data.
        params.put("bankName", "", new boolean[0]);
        params.put("openingBank", "", new boolean[0]);
        params.put("realName", name, new boolean[0]);
        params.put("bankcardNumber", "", new boolean[0]);
        params.put("bankcardTel", "", new boolean[0]);
        params.put("cardId", idCode, new boolean[0]);
        params.put("cardImageBack", fileByFanPath);
        params.put("cardImagePositive", fileByZhengPath);
        params.put("cardType", 1, new boolean[0]);
        params.put("code", "", new boolean[0]);
        // The user id is read from shared preferences under the key user_id.
        params.put("userId", RxSPTool.getString(this, "user_id"), new boolean[0]);

        Log.e("TAG", "params=======" + params);
        // Because the params include files, OkGo sends this as a multipart upload.
        OkGoUtils.progressRequest("https://app.provider.example/api/wygj/medicalHousekeeper/realNameAuthentication",
                this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    Log.e("TAG", "response=======" + response.body());
                    RealNameSuccessBean successBean = new Gson().fromJson(response.body(),
                            RealNameSuccessBean.class);
                    // Code "0" opens SigningCertificationActivity with isSuccess "0", and any
                    // other code opens it with "1". A body that fails to parse, or a missing code,
                    // lands in the catch and shows the socket error text instead.
                    if (successBean.getCode().equals("0")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("isSuccess", "0");
                        RxActivityTool.skipActivity(ElectronicSigningActivity.this,
                                SigningCertificationActivity.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("isSuccess", "1");
                        RxActivityTool.skipActivity(ElectronicSigningActivity.this,
                                SigningCertificationActivity.class, bundle);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    RxToast.showToast(getString(R.string.scoket_error));
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A network failure shows the same socket error text as a parse failure, and the
                // screen stays open so the user can submit again.
                RxToast.showToast(getString(R.string.scoket_error));
            }

            @Override
            public void onUploadProgress(Progress uploadProgress) {

            }
        });
    }

    /**
     * 实名认证
     */
    private void goRealName() {

        String name = edtName.getText().toString();
        String idCode = edtIdCode.getText().toString();
        String bankName = edtBankName.getText().toString();

        String openBank = edtOpenBank.getText().toString();

        String bankCode = edtBankCode.getText().toString();

        if (TextUtils.isEmpty(name)) {
            RxToast.showToast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(idCode)) {
            RxToast.showToast("请输入身份证号");
            return;
        }
        if (TextUtils.isEmpty(bankName)) {
            RxToast.showToast("请输入银行名称");
            return;
        }
        if (TextUtils.isEmpty(openBank)) {
            RxToast.showToast("请输入开户行名称");
            return;
        }
        if (TextUtils.isEmpty(bankCode)) {
            RxToast.showToast("请输入银行卡号");
            return;
        }
        if (TextUtils.isEmpty(zhengCutPath)) {
            RxToast.showToast("请拍摄正面身份证照片");
            return;

        }
        if (TextUtils.isEmpty(fanCutPath)) {
            RxToast.showToast("请拍摄反面身份证照片");
            return;

        }
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("idCode", idCode);
        bundle.putString("bankName", bankName);

        bundle.putString("openBank", openBank);

        bundle.putString("bankCode", bankCode);

        bundle.putString("zhengCutPath", zhengCutPath);

        bundle.putString("fanCutPath", fanCutPath);

        RxActivityTool.skipActivity(this, RealNameAuthenticationActivity.class, bundle);

    }

    /**
     * 获取权限
     */

    private int REQUEST_TAKE_PHOTO_PERMISSION = 100;


    private void startCamera() {
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
                || (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_TAKE_PHOTO_PERMISSION);
        } else {
            PictureSelectUtils.openSinglePicture2(this, false, 1, 1, true, 188);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful REQUEST_CODE_CAMERA results are handled; cancelled or empty returns
        // leave the stored paths and previews unchanged. The side comes from the returned content
        // type, and the path is rebuilt the same way the launch built it. For example, a back-side
        // result always reads files/backside.jpg.
        super.onActivityResult(requestCode, resultCode, data);
        // 识别成功回调，身份证识别
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
                if (!TextUtils.isEmpty(contentType)) {
                    if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT.equals(contentType)) {
                        recIDCard(IDCardParams.ID_CARD_SIDE_FRONT, FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath());
                    } else if (CameraActivity.CONTENT_TYPE_ID_CARD_BACK.equals(contentType)) {
                        recIDCard(IDCardParams.ID_CARD_SIDE_BACK, new File(getFilesDir(), "backside.jpg").getAbsolutePath());
                    }
                }
            }
        }
    }

    /**
     * zheng decides which path field and preview are updated, while idCardSide tells OCR which
     * side it is reading. Both come from the same click, so they agree as long as zheng has not
     * changed in between.
     */
    private void recIDCard(String idCardSide, String filePath) {
        //找到图片，显示图片
        if (zheng) {
            zhengCutPath = filePath;
            Log.e("TAG", "zhengCutPath==" + zhengCutPath);
            // filePath always comes from getAbsolutePath in onActivityResult, so this branch runs
            // on every capture.
            if (!TextUtils.isEmpty(zhengCutPath)) {
                // Setting a resource first clears the ImageView's remembered URI. Without it, a
                // retake that rewrites the same file path would reach setImageURI with an equal
                // URI and the preview would not reload.
                ivHeadPortrait.setImageResource(R.mipmap.head_portrait);
                fileByZhengPath = RxFileTool.getFileByPath(zhengCutPath);
                Log.e("TAG", "fileByZhengPath==" + fileByZhengPath.toString());
                Log.e("TAG", "正面------" + Uri.fromFile(fileByZhengPath));
                ivHeadPortrait.setImageURI(Uri.fromFile(fileByZhengPath));
                // Hiding the capture button leaves the preview image as the only way to retake
                // this side.
                btnHeadCamera.setVisibility(View.GONE);
            }
        } else {
            fanCutPath = filePath;
            Log.e("TAG", "fanCutPath==" + fanCutPath);

            if (!TextUtils.isEmpty(fanCutPath)) {
                ivNationalEmblem.setImageResource(R.mipmap.national_emblem);
                fileByFanPath = RxFileTool.getFileByPath(fanCutPath);
                Log.e("TAG", "fileByFanPath==" + fileByFanPath.toString());
                Log.e("TAG", "反面------" + Uri.fromFile(fileByFanPath));
                ivNationalEmblem.setImageURI(Uri.fromFile(fileByFanPath));
                btnNationalCamera.setVisibility(View.GONE);
            }
        }
        // 身份证识别
        final IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量
        param.setImageQuality(20);

        // Only a front-side result is used: the name and ID number are written into the fields,
        // which are then disabled, so only another front capture can change them. Back-side
        // results are ignored, and failures only show a toast and log the message.
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result != null) {
                    if (zheng) {
                        //身份证识别
                        edtName.setText("" + result.getName());
                        edtIdCode.setText("" + result.getIdNumber());
                        edtName.setEnabled(false);
                        edtIdCode.setEnabled(false);
                    }
                }
            }

            @Override
            public void onError(OCRError error) {
                RxToast.showToast("身份证识别错误");
                Log.e("TAG", "身份证识别错误==" + error.getMessage());

            }
        });


    }

    private String getRealPathFromURI(Uri contentURI) {
        String result;
        Cursor cursor = getContentResolver().query(contentURI, null, null, null, null);
        if (cursor == null) {
            result = contentURI.getPath();
        } else {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            result = cursor.getString(idx);
            cursor.close();
        }
        return result;
    }

    @Override
    protected void onDestroy() {
        // 释放内存资源
        CameraNativeHelper.release();
        // Releases the native model before super.onDestroy, matching the init done in initView.
        super.onDestroy();
    }
}
