/*
 * Drives a sign-in screen that uses a phone number and an SMS code. Text watchers restyle the
 * login button as the fields change. The code button posts the phone number to an SMS endpoint and
 * starts a 60-second countdown. The login button runs local checks and the agreement toggle, then
 * posts phone and code; on success it stores the returned profile in shared preferences and opens
 * the main screen. In parallel, the user id goes through mHandler to JPush as an alias, and once
 * JPush reports success the alias and stored ids are posted to a push-registration endpoint.
 * isOrNoLogin and bindWeChat are filled from the login reply and read later by
 * verifyThatTheUserExists.
 */
package com.example.doctorhousekeeper.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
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

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.example.doctorhousekeeper.MainActivity;
import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.base.BaseActivity;
import com.example.doctorhousekeeper.bean.KuaiJieLoginBean;
import com.example.doctorhousekeeper.bean.MessagePushBean;
import com.example.doctorhousekeeper.bean.UserIsExistsBean;
import com.example.doctorhousekeeper.jpush.ExampleUtil;
import com.example.doctorhousekeeper.listener.onNormalRequestListener;
import com.example.doctorhousekeeper.utils.OkGoUtils;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxSPTool;
import com.tamsiree.rxkit.view.RxToast;

import java.util.Set;

import org.json.JSONObject;

/**
 * 手机号验证码登录页面
 */
public class PhoneRegistrationLoginActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_password_login)
    TextView tvPasswordLogin;
    @BindView(R.id.edt_phone_number)
    EditText edtPhoneNumber;
    @BindView(R.id.tv_get_verification_code)
    TextView tvGetVerificationCode;
    @BindView(R.id.edt_verification_code)
    EditText edtVerificationCode;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.iv_select_point)
    ImageView ivSelectPoint;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;
    @BindView(R.id.tv_other_login)
    TextView tvOtherLogin;
    @BindView(R.id.iv_wechat_login)
    ImageView ivWechatLogin;
    /**
     * Whether the user agreement is ticked. It starts false, so the login click is refused until
     * iv_select_point has been tapped an odd number of times.
     */
    private boolean isSelect = false;
    /**
     * Raw string flag copied from the login reply. verifyThatTheUserExists compares it only with
     * "true" and "false", so null or any other value matches none of its branches.
     */
    private String isOrNoLogin;
    /**
     * Raw string flag from the login reply. Like isOrNoLogin, it is compared only with "true" and
     * "false" when the existence check branches.
     */
    private String bindWeChat;

    @Override
    public int setContentViewID() {
        // The generated ViewBinding requires every bound id to exist in this layout. A missing one
        // makes binding throw.
        return R.layout.activity_phone_registration_login;
    }

    @Override
    public void initView() {
        setStatusBar();
        //用户协议点击事件
        SpannableString ss_hy = new SpannableString("登录即代表同意 用户协议");
        // The prompt has seven characters, a space at index 7, then the four link characters at
        // indices 8 to 11. The end index 12 is exclusive, so 8..12 covers exactly the link text.
        // The colour and click spans reuse the same range.
        ss_hy.setSpan(new UnderlineSpan(), 8, 12, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ss_hy.setSpan(new ForegroundColorSpan(Color.parseColor("#00bc71")), 8, 12, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // updateDrawState only sets the colour and does not call super. The underline therefore
        // comes from the UnderlineSpan above, not from the span's default drawing.
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                RxActivityTool.skipActivity(PhoneRegistrationLoginActivity.this, UserAgreementActivity.class);

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#00bc71"));
            }
        };
        ss_hy.setSpan(span, 8, 12, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // Without LinkMovementMethod, taps on a ClickableSpan are not dispatched. The transparent
        // highlight hides the press flash on the link.
        tvUserAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvUserAgreement.setHighlightColor(Color.TRANSPARENT);
        tvUserAgreement.setText(ss_hy);

        // onTextChanged only ever switches the button to the active background, and
        // afterTextChanged decides both ways. Each field's watcher looks only at its own text, so
        // the button's look follows whichever field was edited last. For example, clearing this
        // field greys the button even while the code field still holds text.
        edtPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s) && s.length() > 0) {
                    btnLogin.setBackgroundResource(R.drawable.shape_bg_login);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s) && s.length() > 0) {
                    btnLogin.setBackgroundResource(R.drawable.shape_bg_login);
                } else {
                    btnLogin.setBackgroundResource(R.drawable.shape_bg_login_new);
                }
            }
        });
        // Same restyling rule as the phone watcher, driven only by the code field's text.
        edtVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s) && s.length() > 0) {
                    btnLogin.setBackgroundResource(R.drawable.shape_bg_login);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s) && s.length() > 0) {
                    btnLogin.setBackgroundResource(R.drawable.shape_bg_login);
                } else {
                    btnLogin.setBackgroundResource(R.drawable.shape_bg_login_new);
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
        // This call resolves the @BindView fields and the @OnClick listener from the window's
        // decor view. The layout must already be in place when it runs.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.rl_back, R.id.tv_password_login, R.id.tv_get_verification_code, R.id.btn_login, R.id.iv_select_point,
            R.id.iv_wechat_login})
    public void onViewClicked(View view) {
        // rl_back has no statements of its own and falls through, so back and the password link
        // both open the account login screen and finish this one. iv_wechat_login is routed here
        // but has no case, so its taps change nothing.
        switch (view.getId()) {
            case R.id.rl_back://返回
            case R.id.tv_password_login: //账号密码登录
                RxActivityTool.skipActivity(PhoneRegistrationLoginActivity.this, AccountLoginActivity.class);
                finish();
                break;
            case R.id.tv_get_verification_code://获取验证码
                if (TextUtils.isEmpty(edtPhoneNumber.getText().toString().trim())) {
                    RxToast.showToastShort("请输入手机号");
                    return;
                }
                // The trimmed phone is saved under "wx_phone" before the request. A successful
                // login later overwrites the same key with the number actually used.
                RxSPTool.putString(this, "wx_phone", edtPhoneNumber.getText().toString().trim());
                // The countdown and disabling start as soon as the request is issued, not when the
                // reply arrives. A failed send still locks the button until the timer's onFinish
                // re-enables it.
                getSms();
                //启动倒计时
                timer.start();
                //按钮不可用
                tvGetVerificationCode.setEnabled(false);
                tvGetVerificationCode.setTextColor(getResources().getColor(R.color.gary_dark));
                break;
            case R.id.btn_login:
                if (TextUtils.isEmpty(edtPhoneNumber.getText().toString().trim())) {
                    RxToast.showToastShort("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(edtVerificationCode.getText().toString().trim())) {
                    RxToast.showToastShort("请输入验证码");
                    return;
                }
                // The trimmed code must be exactly four characters. The checks run in order, and
                // the first failing one shows its toast and returns.
                if (edtVerificationCode.getText().toString().trim().length() != 4) {
                    RxToast.showToastShort("请输入正确的验证码");
                    return;
                }
                // The agreement check comes last, so its toast appears only after phone and code
                // pass.
                if (!isSelect) {
                    RxToast.showToast("请先勾选用户协议");
                } else {
                    login();
                }
                break;
            case R.id.iv_select_point:
                // The flag and the check image are flipped together, so the image always matches
                // isSelect.
                isSelect = !isSelect;
                if (isSelect) {
                    ivSelectPoint.setImageResource(R.drawable.rb_xz);
                } else {
                    ivSelectPoint.setImageResource(R.drawable.rb_nor);
                }
                break;
        }
    }

    /**
     * 获取短信验证码
     */
    private void getSms() {
        HttpParams params = new HttpParams();
        params.put("phone", edtPhoneNumber.getText().toString().trim());
        OkGoUtils.normalRequest("https://backend.example/api/disease/userLogin/sms", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                // Both result branches toast the server's msg. A reply that is not JSON, or lacks
                // code or msg, is only printed, with no toast.
                try {
                    JSONObject json = new JSONObject(response.body());
                    if (json.getInt("code") == 0) {
                        RxToast.showToastShort(json.getString("msg"));
                    } else {
                        RxToast.showToastShort(json.getString("msg"));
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
     * 登录
     */
    private void login() {
        // The phone is read once into a local, so the callback stores the number that was sent
        // even if the field changes before the reply.
        String phoneNumber = edtPhoneNumber.getText().toString().trim();
        HttpParams params = new HttpParams();
        params.put("code", edtVerificationCode.getText().toString().trim());
        params.put("phone", phoneNumber);
        OkGoUtils.normalRequest("https://backend.example/api/disease/userLogin/phoneLoginWyzm", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    KuaiJieLoginBean kuaiJieLoginBean = new Gson().fromJson(response.body(), KuaiJieLoginBean.class);
                    // The code is compared as the string "0". Any exception while parsing or
                    // reading the bean falls to the catch below, which shows the retry toast.
                    if (kuaiJieLoginBean.getCode().equals("0")) {
                        String picimg = kuaiJieLoginBean.getData().getPicimg();
                        String userId = kuaiJieLoginBean.getData().getUserId();
                        Log.e("TAG", "userId==9999999999====" + userId);
                        String username = kuaiJieLoginBean.getData().getUsername();
                        isOrNoLogin = kuaiJieLoginBean.getData().getIsOrNoLogin();
                        bindWeChat = kuaiJieLoginBean.getData().getBindWeChat();
                        String pwd = kuaiJieLoginBean.getData().getPwd();
                        // user_id must be written before setAlias. getMessagePush reads the user
                        // id back from preferences rather than taking it as a parameter.
                        RxSPTool.putString(PhoneRegistrationLoginActivity.this, "pwd", pwd);
                        RxSPTool.putString(PhoneRegistrationLoginActivity.this, "user_id", userId);
                        RxSPTool.putString(PhoneRegistrationLoginActivity.this, "phone_icon", picimg);
                        RxSPTool.putString(PhoneRegistrationLoginActivity.this, "phone_name", username);
                        RxSPTool.putString(PhoneRegistrationLoginActivity.this, "wx_phone", phoneNumber); //快速登录
                        setAlias(userId);
                        // is_login is set and the main screen opened right away. Alias setup and
                        // push registration continue afterwards through mHandler and
                        // mAliasCallback.
                        RxSPTool.putBoolean(PhoneRegistrationLoginActivity.this, "is_login", true);
                        RxActivityTool.skipActivity(PhoneRegistrationLoginActivity.this, MainActivity.class);
                    } else {
                        RxToast.showToast(kuaiJieLoginBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    RxToast.showToast("登录失败，请重试");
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

    /***
     * 设置极光推送别名
     * @param userId
     */
    private void setAlias(String userId) {
        String alias = userId;
        // An empty alias, or one rejected by ExampleUtil.isValidTagAndAlias, only shows a toast.
        // Push setup is then skipped with no retry, and the login itself has already succeeded.
        if (TextUtils.isEmpty(alias)) {
            Toast.makeText(this, "用户为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!ExampleUtil.isValidTagAndAlias(alias)) {
            Toast.makeText(this, "用户为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // 调用 JPush 接口来设置别名。
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
    }

    /**
     * Code 0 registers the alias with the backend. Code 6002 re-posts the same alias after 1000 *
     * 60 = 60000 ms. Any other code is only logged. Every branch assigns logs, so the final log
     * line always has a value.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    getMessagePush(alias); //推送
                    Log.e("TAG", logs);
                    break;
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.e("TAG", logs);
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e("TAG", logs);
            }
            Log.e("TAG", "推送设置别名成功了吗==" + logs);
        }
    };

    /**
     * Message id shared by setAlias, the retry in mAliasCallback and handleMessage.
     */
    private static final int MSG_SET_ALIAS = 1001;
    /**
     * Created without a Looper argument, so it uses the looper of the thread that builds the
     * activity, the main thread. Delayed retries therefore also run there.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.e("TAG", "Set alias in handler.");
                    // Tags are passed as null, so only the alias is set. The result arrives in
                    // mAliasCallback.
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;
                default:
                    Log.e("TAG", "Unhandled msg - " + msg.what);
            }
        }
    };


    /**
     * 极光推送
     */
    private void getMessagePush(String account) {
        HttpParams params = new HttpParams();
        // The user id comes from preferences, just written by login. registrationId is also read
        // from preferences, a key this class never writes.
        params.put("userId", RxSPTool.getString(this, "user_id"));
        params.put("alias", account);
        params.put("accountStatus", "0");
        params.put("registrationId", RxSPTool.getString(this, "registrationId"));
        Log.e("TAG", "推送params====" + params);
        OkGoUtils.normalRequest("https://backend.example/api/userPush/tWzaiUserPush/wygjMessagePush", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    MessagePushBean messagePushBean = new Gson().fromJson(response.body(), MessagePushBean.class);
                    // Unlike the login reply, this code is compared as a number. A non-zero code
                    // toasts the server message; a parse failure is only printed.
                    if (messagePushBean.getCode() == 0) {
                        Log.e("TAG", "推送设置成功");
                    } else {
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

    /**
     * 验证用户是否存在
     *
     * @param userId
     */
    private void verifyThatTheUserExists(String userId) {
        HttpParams params = new HttpParams();
        params.put("userId", userId);
        OkGoUtils.normalRequest("https://backend.example/api/disease/userLogin/verifyThatTheUserExists", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    UserIsExistsBean userIsExistsBean = new Gson().fromJson(response.body(), UserIsExistsBean.class);
                    if (userIsExistsBean.getCode().equals("0")) {
                        // With isOrNoLogin "true", both bindWeChat values set is_login and open
                        // the main screen. Both "false" opens the profile completion screen with
                        // userId in a bundle. Any other combination, such as isOrNoLogin "false"
                        // with bindWeChat "true", matches no branch and stays here.
                        if ("true".equals(isOrNoLogin) && "true".equals(bindWeChat)) {
                            //跳转HomeActivity
                            RxSPTool.putBoolean(PhoneRegistrationLoginActivity.this, "is_login", true);
                            RxActivityTool.skipActivity(PhoneRegistrationLoginActivity.this, MainActivity.class);
                        } else if ("true".equals(isOrNoLogin) && "false".equals(bindWeChat)) {
                            RxSPTool.putBoolean(PhoneRegistrationLoginActivity.this, "is_login", true);
                            RxActivityTool.skipActivity(PhoneRegistrationLoginActivity.this, MainActivity.class);
                        } else if ("false".equals(isOrNoLogin) && "false".equals(bindWeChat)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("userId", userId);
                            RxActivityTool.skipActivity(PhoneRegistrationLoginActivity.this, ImproveInformationActivity.class, bundle);
                        }
                    } else {
                        RxToast.showToast(userIsExistsBean.getMsg());
                        //跳转LoginActivity
                        RxActivityTool.skipActivity(PhoneRegistrationLoginActivity.this, AccountLoginActivity.class);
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
     * 计时器
     */
    CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvGetVerificationCode.setText(millisUntilFinished / 1000 + "s后重新获取");
            tvGetVerificationCode.setTextColor(getResources().getColor(R.color.gary_dark));
        }

        @Override
        public void onFinish() {
            // The only place the code button is re-enabled after a request.
            tvGetVerificationCode.setEnabled(true);
            tvGetVerificationCode.setText("重新获取验证码");
            tvGetVerificationCode.setTextColor(getResources().getColor(R.color.green));
        }
    };

    @Override
    protected void onDestroy() {
        if (null != timer) {
            // Cancelling stops further ticks from updating the views of a destroyed activity.
            timer.cancel();
        }
        super.onDestroy();
    }
}
