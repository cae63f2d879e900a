/*
 * Shows a phone-and-password login screen and checks the fields and the agreement tick before it
 * posts the credentials to the login endpoint. When the response code is "0", it saves the user
 * id, avatar, name, phone and password to shared preferences, sets is_login to true and opens
 * MainActivity. It also starts push-alias registration for the user id. That registration runs
 * through mHandler and mAliasCallback: setAlias posts MSG_SET_ALIAS, the handler calls JPush, and
 * the callback then reports the alias to the server through getMessagePush or, on the timeout
 * code, reposts the message a minute later. Text watchers on both fields switch the login button
 * background between the coloured and grey drawables.
 */
package com.example.doctorhousekeeper.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.example.doctorhousekeeper.bean.AccountLoginBean;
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

/**
 * @Explain 账号登录界面
 */
public class AccountLoginActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_message_login)
    TextView tvMessageLogin;
    @BindView(R.id.edt_account_number)
    EditText edtAccountNumber;
    @BindView(R.id.edt_password_code)
    EditText edtPasswordCode;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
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
     * Tracks whether the agreement tick image is selected; it starts false, so a login attempt is
     * refused until iv_select_point has been tapped an odd number of times.
     */
    private boolean isSelect = false;
    /**
     * Phone text captured when the login button is tapped; login sends it as "phone" and the
     * success branch stores it under wx_phone.
     */
    private String accountCode;
    /**
     * Password captured on the same tap, untrimmed (only the emptiness check trims), sent as-is
     * and stored under pwd on success.
     */
    private String password;

    /**
     * 极光推送
     */
    private static final int MSG_SET_ALIAS = 1001;

    /**
     * 极光推送参数
     **/
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        // JPush reports the outcome of setAliasAndTags here. Code 0 forwards the alias to the
        // server via getMessagePush, 6002 schedules a retry, and any other code is only logged.
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    getMessagePush(alias);
                    logs = "Set tag and alias success";
                    Log.e("TAG", "Set tag and alias success");
                    break;
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.e("TAG", "Failed to set alias and tags due to timeout. Try again after 60s.");
                    // Reposts MSG_SET_ALIAS with the same alias after 1000 * 60 = 60000 ms, so the
                    // handler calls setAliasAndTags again; each further timeout queues another
                    // retry.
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
     * Runs alias registration on the Looper of the thread that builds the activity. setAlias and
     * the timeout retry both send MSG_SET_ALIAS with the alias string in msg.obj.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.e("TAG", "Set alias in handler.");
                    // The cast holds because every MSG_SET_ALIAS sender puts a String in obj; tags
                    // are null, so only the alias is set, with the result delivered to
                    // mAliasCallback.
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;
                default:
                    Log.e("TAG", "Unhandled msg - " + msg.what);
            }
        }
    };

    /**
     * 微信绑定和登录
     **/
    private String isOrNoLogin;
    /**
     * Together with isOrNoLogin above, holds the "true"/"false" strings from the login response;
     * only verifyThatTheUserExists reads them.
     */
    private String bindWeChat;

    @Override
    public int setContentViewID() {
        return R.layout.activity_account_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks views up by id in the window's decor view and throws if one is missing, so
        // the layout must already be set; until this call, the @BindView fields are null and taps
        // are not routed to onViewClicked.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        setStatusBar();
        // The text has 12 characters with a space at index 7, so the range 8 to 12 used by all
        // three spans covers just the last four characters, the agreement label.
        SpannableString spannableString = new SpannableString("登录即代表同意 用户协议");
        spannableString.setSpan(new UnderlineSpan(), 8, 12, Spannable.SPAN_INCLUSIVE_INCLUSIVE);//下划线
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#00bc71")), 8, 12, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // Tapping the label opens UserAgreementActivity. updateDrawState only sets the colour and
        // skips the default link styling, so the underline comes from the UnderlineSpan above.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //点击用户协议
                RxActivityTool.skipActivity(AccountLoginActivity.this, UserAgreementActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#00bc71"));
            }
        }, 8, 12, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // Without LinkMovementMethod the ClickableSpan never receives taps; the transparent
        // highlight hides the press colour on the label.
        tvUserAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvUserAgreement.setHighlightColor(Color.TRANSPARENT);
        tvUserAgreement.setText(spannableString);
        //给EditText设置输入监听
        edtAccountNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //edt输入时显示带颜色的背景
                if (!TextUtils.isEmpty(s) && s.length() > 0) {
                    btnLogin.setBackgroundResource(R.drawable.shape_bg_login);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                //edt有输入内容时显示带颜色的背景
                if (!TextUtils.isEmpty(s) && s.length() > 0) {
                    btnLogin.setBackgroundResource(R.drawable.shape_bg_login);
                } else {
                    //edt输入为空时显示灰色背景
                    btnLogin.setBackgroundResource(R.drawable.shape_bg_login_new);
                }
            }
        });

        //给EditText设置输入监听
        edtPasswordCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //edt输入时显示带颜色的背景
                if (!TextUtils.isEmpty(s) && s.length() > 0) {
                    btnLogin.setBackgroundResource(R.drawable.shape_bg_login);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                //edt有输入内容时显示带颜色的背景
                if (!TextUtils.isEmpty(s) && s.length() > 0) {
                    btnLogin.setBackgroundResource(R.drawable.shape_bg_login);
                } else {
                    //edt输入为空时显示灰色背景
                    btnLogin.setBackgroundResource(R.drawable.shape_bg_login_new);
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * Back and the SMS-login link both open PhoneRegistrationLoginActivity; tv_other_login is
     * bound to this method but lands in default, which has no action.
     */
    @OnClick({R.id.rl_back, R.id.tv_message_login, R.id.tv_forget_password, R.id.btn_login, R.id.iv_select_point, R.id.tv_other_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                //返回上一界面
                RxActivityTool.skipActivity(this, PhoneRegistrationLoginActivity.class);
                break;
            case R.id.tv_message_login:
                //登录界面
                RxActivityTool.skipActivity(this, PhoneRegistrationLoginActivity.class);
                break;
            case R.id.btn_login:
                //登录接口
                accountCode = edtAccountNumber.getText().toString();
                password = edtPasswordCode.getText().toString();
                if (TextUtils.isEmpty(edtAccountNumber.getText().toString())) {
                    RxToast.showToastShort("请输入手机号");
                } else {
                    if (TextUtils.isEmpty(edtPasswordCode.getText().toString().trim())) {
                        RxToast.showToastShort("请输入密码");
                    } else {
                        if (isSelect) {
                            //执行登录
                            login();
                        } else {
                            RxToast.showToast("请先勾选用户协议");
                        }
                    }
                }
                break;
            case R.id.tv_forget_password:
                //忘记密码
                RxActivityTool.skipActivity(AccountLoginActivity.this, ForgetPasswordActivity.class);
                break;
            case R.id.iv_select_point:
                // Flips the flag and swaps the tick image to match, so the image always reflects
                // isSelect.
                isSelect = !isSelect;
                if (isSelect) {
                    ivSelectPoint.setImageResource(R.drawable.rb_xz);
                } else {
                    ivSelectPoint.setImageResource(R.drawable.rb_nor);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 登录
     **/
    private void login() {
        // Sends the values captured on the login tap, not the current field text, with this
        // activity passed to progressRequest.
        HttpParams params = new HttpParams();
        params.put("password", password);
        params.put("phone", accountCode);
        OkGoUtils.progressRequest("https://app.healthservice.example/api/disease/userLogin/authUserLogin", this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    AccountLoginBean accountLoginBean = new Gson().fromJson(response.body(), AccountLoginBean.class);
                    // The code is compared as a string. "0" logs the user in, and "1" shows the
                    // server message. Any other code does nothing. A parse failure or missing data
                    // throws into the catch and shows the socket error text.
                    if (accountLoginBean.getCode().equals("0")) {//响应成功
                        //获取 返回参数
                        bindWeChat = accountLoginBean.getData().getBindWeChat();
                        isOrNoLogin = accountLoginBean.getData().getIsOrNoLogin();
                        String user_id = accountLoginBean.getData().getUserId();
                        String username = accountLoginBean.getData().getUsername();
                        String picimg = accountLoginBean.getData().getPicimg();
                        //存储 用户ID 头像 名称 微信登录账号 密码 数据
                        RxSPTool.putString(AccountLoginActivity.this, "user_id", user_id);
                        RxSPTool.putString(AccountLoginActivity.this, "phone_icon", picimg);
                        RxSPTool.putString(AccountLoginActivity.this, "phone_name", username);
                        RxSPTool.putString(AccountLoginActivity.this, "wx_phone", accountCode);
                        RxSPTool.putString(AccountLoginActivity.this, "pwd", password);
                        //设置极光推送别名
                        setAlias(user_id);
                        //存储登录状态为已登录
                        RxSPTool.putBoolean(AccountLoginActivity.this, "is_login", true);
                        //跳转到 首页
                        RxActivityTool.skipActivity(AccountLoginActivity.this, MainActivity.class);
                    } else if (accountLoginBean.getCode().equals("1")) {//响应失败
                        // No navigation happens here; the user stays on this screen with the
                        // server's message.
                        RxToast.showToast(accountLoginBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    RxToast.showToast(getString(R.string.scoket_error));
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Network or HTTP failures of the login request show the same socket error text as
                // a parse failure.
                RxToast.showToast(getString(R.string.scoket_error));
            }
        });
    }

    /**
     * 设置极光推送别名
     **/
    private void setAlias(String alias) {
        // An empty alias and one rejected by ExampleUtil show the same toast and skip
        // registration; the login flow still continues after the return.
        if (TextUtils.isEmpty(alias)) {
            Toast.makeText(this, "用户为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!ExampleUtil.isValidTagAndAlias(alias)) {
            Toast.makeText(this, "用户为空", Toast.LENGTH_SHORT).show();
            return;
        }
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
    }

    /**
     * 设置极光推送参数
     **/
    private void getMessagePush(String alias) {
        HttpParams params = new HttpParams();
        // userId and registrationId come from preferences, and accountStatus is fixed at "0"; the
        // alias argument is the user id that login passed to setAlias.
        params.put("userId", RxSPTool.getString(AccountLoginActivity.this, "user_id"));
        params.put("alias", alias);
        params.put("accountStatus", "0");
        params.put("registrationId", RxSPTool.getString(AccountLoginActivity.this, "registrationId"));
        Log.e("TAG", "推送params====" + params);
        OkGoUtils.normalRequest("https://app.healthservice.example/api/userPush/tWzaiUserPush/wygjMessagePush", params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    MessagePushBean messagePushBean = new Gson().fromJson(response.body(), MessagePushBean.class);
                    // Here the code is an int compared with 0, unlike the string code of the login
                    // bean. A non-zero code shows the server message, and a parse exception is
                    // only printed, with no toast.
                    if (messagePushBean.getCode() == 0) {//推送设置成功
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
                // This toast may appear after the screen has already moved on to MainActivity,
                // since registration runs after navigation.
                RxToast.showToast(getString(R.string.scoket_error));
            }
        });
    }

    /**
     * 验证用户是否存在
     **/
    private void verifyThatTheUserExists(String userId) {
        // Asks the server whether userId exists, then picks the next screen from the isOrNoLogin
        // and bindWeChat strings stored by login.
        HttpParams params = new HttpParams();
        params.put("userId", userId);
        OkGoUtils.normalRequest("https://app.healthservice.example/api/disease/userLogin/verifyThatTheUserExists", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    UserIsExistsBean userIsExistsBean = new Gson().fromJson(response.body(), UserIsExistsBean.class);
                    if (userIsExistsBean.getCode().equals("0")) {
                        // Both "true"/"true" and "true"/"false" mark the user logged in and open
                        // MainActivity. "false"/"false" opens ImproveInformationActivity with
                        // userId in the bundle. Any other pair, such as "false"/"true" or nulls,
                        // takes no branch and stays here.
                        if ("true".equals(isOrNoLogin) && "true".equals(bindWeChat)) {
                            //用户已填写登录资料，跳转至首页
                            RxSPTool.putBoolean(AccountLoginActivity.this, "is_login", true);
                            RxActivityTool.skipActivity(AccountLoginActivity.this, MainActivity.class);
                        } else if ("true".equals(isOrNoLogin) && "false".equals(bindWeChat)) {
                            //用户已填写登录资料，跳转至首页
                            RxSPTool.putBoolean(AccountLoginActivity.this, "is_login", true);
                            RxActivityTool.skipActivity(AccountLoginActivity.this, MainActivity.class);
                        } else if ("false".equals(isOrNoLogin) && "false".equals(bindWeChat)) {
                            //跳转至完善资料
                            Bundle bundle = new Bundle();
                            bundle.putString("userId", userId);
                            RxActivityTool.skipActivity(AccountLoginActivity.this, ImproveInformationActivity.class, bundle);
                        }
                    } else {
                        // A non-"0" code shows the server message and opens
                        // PhoneRegistrationLoginActivity.
                        RxToast.showToast(userIsExistsBean.getMsg());
                        //跳转至手机号注册界面
                        RxActivityTool.skipActivity(AccountLoginActivity.this, PhoneRegistrationLoginActivity.class);
                    }
                } catch (Exception e) {
                    // Parse failures are only printed; the user sees no message.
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
