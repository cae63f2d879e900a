/*
 * Collects the user's name, birth date and an optional avatar after login, saves them on the
 * server, then opens BasicInformationActivity. A picked photo goes from the picture selector
 * (request 188) through onActivityResult to uploadImage, which keeps the returned URL in picImg.
 * The Next button needs ageByBirth, which the date picker sets, to be at least 18. It then runs a
 * chain in order: jumptNext, updateAvatar, update, getAvatarAndNick, and only the last opens the
 * next screen. Shared preferences carry the login state: non-empty "wx_name"/"wx_icon" mark a
 * WEIXIN login and change how the avatar is handled, and "user_id" identifies the user to the
 * profile and push requests.
 */
package com.example.doctorhousekeeper.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.base.BaseActivity;
import com.example.doctorhousekeeper.bean.FindUserNickAndAvatarBean;
import com.example.doctorhousekeeper.bean.MessageEvent;
import com.example.doctorhousekeeper.bean.MessagePushBean;
import com.example.doctorhousekeeper.listener.onNormalRequestListener;
import com.example.doctorhousekeeper.utils.DateUtil;
import com.example.doctorhousekeeper.utils.DialogUtils;
import com.example.doctorhousekeeper.utils.DpTwoPxUtil;
import com.example.doctorhousekeeper.utils.GlideUtils;
import com.example.doctorhousekeeper.utils.OkGoUtils;
import com.example.doctorhousekeeper.utils.PictureSelectUtils;
import com.example.doctorhousekeeper.wheelUtil.picker.DatePicker;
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
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ImproveInformationActivity extends BaseActivity {


    @BindView(R.id.tv_password_login)
    TextView tvPasswordLogin;

    @BindView(R.id.rl_close)
    RelativeLayout rlClose;
    @BindView(R.id.iv_camera)
    ImageView ivCamera;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.tv_date_birth)
    TextView tvDateBirth;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * URL returned by a successful upload. It stays null if no photo was uploaded, and
     * updateAvatar sends it as it stands either way.
     */
    private String picImg;
    private boolean isLogin;
    /**
     * Whole years from DateUtil for the picked birth date. It is 0 until a date is picked and
     * parsed, so Next is refused until then.
     */
    private int ageByBirth;
    /**
     * Taken from the starting intent and passed on unchanged to BasicInformationActivity once the
     * profile chain finishes.
     */
    private String byUserId;

    @Override
    public int setContentViewID() {
        return R.layout.activity_improve_information;
    }


    @Override
    public void initView() {
        setStatusBar();
        byUserId = getIntent().getStringExtra("byUserId");

        String wx_name = RxSPTool.getString(this, "wx_name");
        String wx_icon = RxSPTool.getString(this, "wx_icon");

        // Only wx_name decides the source here. If it is empty, the cached phone avatar is shown,
        // otherwise wx_icon.
        if (TextUtils.isEmpty(wx_name)) {
            String pho_name = RxSPTool.getString(this, "phone_name");
            String phone_icon = RxSPTool.getString(this, "phone_icon");
            GlideUtils.getInstance().loadCircleImage(this, phone_icon, ivCamera);

        } else {
            GlideUtils.getInstance().loadCircleImage(this, wx_icon, ivCamera);

        }
        // Only restyles btnNext to show whether a name is typed. The button stays clickable either
        // way, so jumptNext still checks the name itself.
        edtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This handler only sets the filled style. afterTextChanged covers both cases, so
                // the final background matches the text after each edit.
                if (!TextUtils.isEmpty(s) && s.length() > 0) {
                    btnNext.setBackgroundResource(R.drawable.shape_bg_login);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s) || s.length() <= 0) {
                    btnNext.setBackgroundResource(R.drawable.shape_bg_login_new);


                } else {
                    btnNext.setBackgroundResource(R.drawable.shape_bg_login);


                }
            }
        });

    }

    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires clicks to onViewClicked through
        // ImproveInformationActivity_ViewBinding.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.iv_camera, R.id.btn_next, R.id.tv_date_birth})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_camera:
                String wx_icon = RxSPTool.getString(this, "wx_icon");
                String wx_name = RxSPTool.getString(this, "wx_name");
                // Avatar changes are blocked only when both WEIXIN keys are set. With just one of
                // them set, the picker still opens.
                if (!TextUtils.isEmpty(wx_name) && !TextUtils.isEmpty(wx_icon)) {
                    RxToast.showToast("微信登录不可更换头像");

                } else {
                    // Request code 188 must match the check in onActivityResult, or the picked
                    // image is ignored.
                    PictureSelectUtils.openSinglePicture(this, true, 0, 0, true, 188);

                }
                break;
            case R.id.tv_date_birth:
                onDatePicker();
                break;
            case R.id.btn_next:
                // ageByBirth comes only from a confirmed date pick. A user aged 17, or one who
                // never picked a date (age 0), gets the toast and stays on this screen.
                if (ageByBirth >= 18) {

                    jumptNext();
                } else {
                    Toast.makeText(ImproveInformationActivity.this, "年龄不满18,请重新选择出生年月", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    // Keeps the soft keyboard from opening when the field gains focus
    public void disableShowInput(EditText editText) {
        // Calls setShowSoftInputOnFocus(false) through reflection. Any exception is swallowed, so
        // where the call fails the field keeps its normal keyboard behaviour.
        try {
            Method method = EditText.class.getMethod("setShowSoftInputOnFocus", new Class[]{boolean.class});
            method.setAccessible(true);
            method.invoke(editText, false);
        } catch (Exception e) {
        }
    }

    private void jumptNext() {
        // The check uses the untrimmed text, so a name of only spaces passes and reaches
        // updateAvatar as an empty string after trim().
        if (TextUtils.isEmpty(edtName.getText().toString())) {
            RxToast.showToast("姓名不能为空");
            return;
        }
        // user_name is stored before the birth-date check, so it is saved even when that check
        // then stops the flow.
        RxSPTool.putString(this, "user_name", edtName.getText().toString());
        if (TextUtils.isEmpty(tvDateBirth.getText().toString())) {
            RxToast.showToast("出生年月不能为空");
            return;
        }
        // picImg is null here unless uploadImage succeeded earlier.
        updateAvatar(picImg, edtName.getText().toString().trim());
    }

    /**
     * Shows a year/month/day wheel limited to the last 120 years up to today. Confirming a date
     * writes it to tvDateBirth and preferences and recomputes ageByBirth.
     */
    private void onDatePicker() {
        Calendar calendar = Calendar.getInstance();
        int mYearStart = calendar.get(Calendar.YEAR);
        int mYearEnd = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so +1 gives the 1–12 range the picker and the stored text
        // use.
        int mMonthStart = calendar.get(Calendar.MONTH) + 1;
        int mMonthEnd = calendar.get(Calendar.MONTH) + 1;
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);
        int mDayEnd = calendar.get(Calendar.DAY_OF_MONTH);

        String birthDate = tvDateBirth.getText().toString();
        // The placeholder prompt is skipped. Any other text must be three numeric parts joined by
        // '-', as written by onDatePicked, or the parse here throws.
        if (!TextUtils.isEmpty(birthDate) && !birthDate.equals("请选择出生日期")) {
            String[] split = birthDate.split("-");
            int year = Integer.parseInt(split[0]);
            int month = Integer.parseInt(split[1]);
            int day = Integer.parseInt(split[2]);
            // Only the preselected position changes. The range end stays today, so future dates
            // can't be chosen.
            mYearEnd = year;
            mMonthEnd = month;
            mDayEnd = day;
        }
        DatePicker picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(DpTwoPxUtil.dp2px(this, 10));
        picker.setRangeEnd(mYearStart, mMonthStart, mDay);
        // With current year Y, the earliest selectable date is January 1 of Y-120.
        picker.setRangeStart(mYearStart - 120, 1, 1);
        picker.setSelectedItem(mYearEnd, mMonthEnd, mDayEnd);
        picker.setResetWhileWheel(false);
        picker.setTopLineColor(getResources().getColor(R.color.picker_bg_color));
        picker.setShadowColor(getResources().getColor(R.color.white));
        picker.setBackgroundColor(getResources().getColor(R.color.picker_bg_color));
        picker.setCancelTextColor(Color.parseColor("#FF999999"));
        picker.setAnimationStyle(R.style.popwin_anim_style);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // Writes the same "year-month-day" form that onDatePicker splits on reopening and
                // that the yyyy-MM-dd parser below reads.
                tvDateBirth.setText(year + "-" + month + "-" + day);
                RxSPTool.putString(ImproveInformationActivity.this, "birthDate", tvDateBirth.getText().toString().trim());

                DateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
                String mBirthDay = tvDateBirth.getText().toString().trim();
                // If parsing fails, ageByBirth keeps its previous value.
                try {
                    Date selectedDate = sf.parse(mBirthDay);
                    ageByBirth = DateUtil.getAgeByBirth(selectedDate);
                    Log.e("TAG", "ageByBirth==" + ageByBirth);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The wheels only update the title preview. The field and age change only when the user
        // confirms in onDatePicked.
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-"
                        + picker.getSelectedDay());
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                picker.setTitleText(picker.getSelectedYear() + "-" + month + "-"
                        + picker.getSelectedDay());
            }

            @Override
            public void onDayWheeled(int index, String day) {
                picker.setTitleText(picker.getSelectedYear() + "-"
                        + picker.getSelectedMonth() + "-" + day);
            }
        });
        picker.show();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result with request 188 is handled. Cancelling the picker
        // leaves picImg and the avatar unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                // Uses the cropped file when the selector cropped the image, otherwise the
                // original path. Only the first selected item is read.
                File file = RxFileTool.getFileByPath(selectList.get(0).isCut()
                        ? selectList.get(0).getCutPath() : selectList.get(0).getPath());
                // Uploads only when the path names an existing regular file.
                if (file.isFile()) {
                    uploadImage(file);
                }
            }
        }
    }

    /**
     * Sends the image as the multipart field "file". A success response (code "0") carries the
     * stored URL in data, which is kept in picImg and under "headPhotoUrl".
     */
    private void uploadImage(File file) {
        HttpParams params = new HttpParams();
        params.put("file", file);
        OkGoUtils.progressRequest("https://app.example/api/file/upload/fileUploadJson", ImproveInformationActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jsonObject = JSONObject.parseObject(response.body());
                if (jsonObject.getString("code").equals("0")) {
                    picImg = jsonObject.getString("data");
                    RxSPTool.putString(ImproveInformationActivity.this, "headPhotoUrl", picImg);
                    String wx_name = RxSPTool.getString(ImproveInformationActivity.this, "wx_name");
                    String wx_icon = RxSPTool.getString(ImproveInformationActivity.this, "wx_icon");
                    // Here either WEIXIN key is enough to keep showing wx_icon. The uploaded URL
                    // is still sent later through picImg.
                    if (!TextUtils.isEmpty(wx_name) || !TextUtils.isEmpty(wx_icon)) {
                        GlideUtils.getInstance().loadCircleImage(ImproveInformationActivity.this, wx_icon, ivCamera);
                    } else {
                        GlideUtils.getInstance().loadCircleImage(ImproveInformationActivity.this, picImg, ivCamera);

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
     * Saves the avatar URL and name for user_id. Only a success code moves on to update(), so a
     * failure leaves the user on this screen with the server message.
     */
    private void updateAvatar(String picImgUrl, String userName) {
        HttpParams params = new HttpParams();
        params.put("userId", RxSPTool.getString(this, "user_id"));
        params.put("picimg", picImgUrl);
        params.put("username", userName);
        Log.e("TAG", "params=========" + params);
        OkGoUtils.progressRequest("https://app.example/api/disease/userDetail/amend", ImproveInformationActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jsonObject = JSONObject.parseObject(response.body());
                if (jsonObject.getString("code").equals("0")) {
                    update();
                    Toast.makeText(ImproveInformationActivity.this, "上传头像成功", Toast.LENGTH_SHORT).show();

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
     * Reads the saved profile back and shows its picimg. It caches the URL under "phone_icon" when
     * wx_icon is empty, otherwise under "wx_icon", then calls getAvatarAndNick.
     */
    private void update() {
        HttpParams params = new HttpParams();
        params.put("userId", RxSPTool.getString(this, "user_id"));
        OkGoUtils.normalRequest("https://app.example/api/disease/userDetail/find", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jsonObject = JSONObject.parseObject(response.body());
                if (jsonObject.getString("code").equals("0")) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    String picimg = data.getString("picimg");
                    String wx_icon = RxSPTool.getString(ImproveInformationActivity.this, "wx_icon");
                    if (TextUtils.isEmpty(wx_icon)) {
                        GlideUtils.getInstance().loadCircleImage(ImproveInformationActivity.this, picimg, ivCamera);
                        RxSPTool.putString(ImproveInformationActivity.this, "phone_icon", picimg);

                    } else {
                        GlideUtils.getInstance().loadCircleImage(ImproveInformationActivity.this, picimg, ivCamera);
                        RxSPTool.putString(ImproveInformationActivity.this, "wx_icon", picimg);

                    }

                    getAvatarAndNick();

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
    protected void onResume() {
        super.onResume();
    }

    /**
     * Unlike initView, this falls back to the phone avatar only when both WEIXIN keys are empty.
     */
    private void getAvatar() {
        String wx_name = RxSPTool.getString(this, "wx_name");
        String wx_icon = RxSPTool.getString(this, "wx_icon");
        if (TextUtils.isEmpty(wx_name) && TextUtils.isEmpty(wx_icon)) {
            String pho_name = RxSPTool.getString(this, "phone_name");
            String phone_icon = RxSPTool.getString(this, "phone_icon");
            GlideUtils.getInstance().loadCircleImage(this, phone_icon, ivCamera);

        } else {
            GlideUtils.getInstance().loadCircleImage(this, wx_icon, ivCamera);

        }
    }


    /**
     * Fetches the profile again, this time into FindUserNickAndAvatarBean. It caches avatar and
     * nickname, then replaces this screen with BasicInformationActivity, passing byUserId.
     */
    private void getAvatarAndNick() {
        HttpParams params = new HttpParams();
        params.put("userId", RxSPTool.getString(this, "user_id"));
        OkGoUtils.normalRequest("https://app.example/api/disease/userDetail/find", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                // Any exception, including a response Gson can't map, is caught and dropped, so
                // the user stays here without a message.
                try {
                    FindUserNickAndAvatarBean bean = new Gson().fromJson(response.body(), FindUserNickAndAvatarBean.class);
                    if (bean.getCode().equals("0")) {
                        String picimg = bean.getData().getPicimg();
                        String username = bean.getData().getUsername();
                        String wx_name = RxSPTool.getString(ImproveInformationActivity.this, "wx_name");
                        String wx_icon = RxSPTool.getString(ImproveInformationActivity.this, "wx_icon");
                        // When wx_icon was non-empty, update() has just stored the server picimg
                        // into it, so this branch also shows the server avatar. It rewrites both
                        // keys with the values it read.
                        if (!TextUtils.isEmpty(wx_name) && !TextUtils.isEmpty(wx_icon)) {
                            GlideUtils.getInstance().loadCircleImage(getApplicationContext(), wx_icon, ivCamera);
                            RxSPTool.putString(ImproveInformationActivity.this, "wx_icon", wx_icon);
                            RxSPTool.putString(ImproveInformationActivity.this, "wx_name", wx_name);

                        } else {
                            // Phone login path: the server avatar and username become the cached
                            // "phone_icon" and "phone_name".
                            GlideUtils.getInstance().loadCircleImage(getApplicationContext(), picimg, ivCamera);
                            RxSPTool.putString(ImproveInformationActivity.this, "phone_icon", picimg);
                            RxSPTool.putString(ImproveInformationActivity.this, "phone_name", username);

                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("byUserId", byUserId);
                        RxActivityTool.skipActivity(ImproveInformationActivity.this, BasicInformationActivity.class, bundle);

                    } else {
                        RxToast.showToast(bean.getMsg());
                    }
                } catch (Exception e) {
                    e.getMessage();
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the exit dialog instead of closing the screen. Every key returns false
        // without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitAPPDialog();
        }
        return false;
    }

    private void exitAPPDialog() {
        // The confirm action starts the push detach request without waiting for it. It then
        // removes the WEIXIN authorization with empty callbacks, posts a MessageEvent of type
        // 10011, and opens PhoneRegistrationLoginActivity before finishing this activity.
        DialogUtils.remindDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMessagePush();
                UMShareAPI.get(ImproveInformationActivity.this).deleteOauth(ImproveInformationActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {

                    }
                });
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setType(10011);
                EventBus.getDefault().post(messageEvent);
                RxActivityTool.skipActivity(ImproveInformationActivity.this, PhoneRegistrationLoginActivity.class);
                finish();
            }
        }, "考虑一下", "确定", "您确定要退出程序吗？");

    }

    // Detaches the push alias on the server and clears the local login state
    private void getMessagePush() {
        // Sends user_id as both userId and alias, accountStatus "1", and the stored
        // registrationId.
        HttpParams params = new HttpParams();
        params.put("userId", RxSPTool.getString(this, "user_id"));
        params.put("alias", RxSPTool.getString(this, "user_id"));
        params.put("accountStatus", "1");
        params.put("registrationId", RxSPTool.getString(this, "registrationId"));
        Log.e("TAG", "推送params====" + params);
        OkGoUtils.normalRequest("https://app.example/api/userPush/tWzaiUserPush/wygjMessagePush", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    MessagePushBean messagePushBean = new Gson().fromJson(response.body(), MessagePushBean.class);
                    // Preferences are cleared only on code 0, and only is_login, user_id, wx_icon
                    // and wx_name. The phone_* entries are left as they are.
                    if (messagePushBean.getCode() == 0) {
                        Log.e("TAG", "推送已断开");
                        RxSPTool.putBoolean(ImproveInformationActivity.this, "is_login", false);
                        RxSPTool.putString(ImproveInformationActivity.this, "user_id", "");
                        RxSPTool.putString(ImproveInformationActivity.this, "wx_icon", "");
                        RxSPTool.putString(ImproveInformationActivity.this, "wx_name", "");


                    } else {
                        // On a non-zero code the login preferences stay set, and only the server
                        // message is shown.
                        RxToast.showToast(messagePushBean.getMsg());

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
