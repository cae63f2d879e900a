/*
 * Runs a two-stage phone-number change on one screen, where the boolean verified decides which
 * number receives SMS codes and which request the submit button sends. In the first stage
 * tv_getCode texts the number passed in, and ll_next checks the typed code through checkCode. When
 * that check succeeds, checkCode sets verified, reveals the new-number field and resets the
 * countdown, so the same two buttons now text and submit the new number through updatePhone. The
 * one CountDownTimer is shared by both stages and is cancelled on success and on destroy.
 */
package com.example.doctorhousekeeper.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.base.BaseActivity;
import com.example.doctorhousekeeper.bean.KuaiJieLoginBean;
import com.example.doctorhousekeeper.listener.onNormalRequestListener;
import com.example.doctorhousekeeper.utils.OkGoUtils;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxSPTool;
import com.tamsiree.rxkit.view.RxToast;

import org.json.JSONObject;

/**
 * 更换手机号: proves the user holds the current number (extra "phone") with an SMS code; then 下一步
 * asks for the new number and the code sent to it, and updatePhone stores it for the user.
 */
public class GengGaiPhoneActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_yanzhengma)
    TextView tvYanzhengma;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_getCode)
    TextView tvGetCode;
    @BindView(R.id.ll_next)
    LinearLayout llNext;
    /**
     * Current number taken from the intent extra; it may be null or empty, so the masking in
     * initView and the send in onViewClicked both check it first.
     */
    private String phone;
    /**
     * Looked up by hand rather than bound; it is read only once verified is true, after checkCode
     * makes it visible.
     */
    private EditText etNewPhone;
    /** The current number is proved: the code fields now serve the new number. */
    private boolean verified;

    @Override
    public int setContentViewID() {
        return R.layout.activity_geng_gai_phone;
    }

    @Override
    public void initView() {
        setStatusBar();
        // checkCode always sends this original number, while SMS in the second stage goes to the
        // new one.
        phone = getIntent().getStringExtra("phone");
        tvTitle.setText("更换手机号");
        etNewPhone = findViewById(R.id.et_new_phone);
        // The guard keeps both substring calls in range, because substring(8) needs at least 8
        // characters. For example, "12345678901" shows as "1234****901": the first four
        // characters, four stars, then everything from index 8.
        if (!TextUtils.isEmpty(phone) && phone.length() > 8) {
            tvYanzhengma.setText("验证码将发送至 " + phone.substring(0, 4) + "****" + phone.substring(8));
        }
    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.rl_back, R.id.tv_getCode, R.id.ll_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_getCode:
                // Picks the SMS target by stage, so the same button texts the original number
                // first and the typed new number after verification.
                String to = verified ? etNewPhone.getText().toString().trim() : phone;
                if (TextUtils.isEmpty(to)) {
                    RxToast.showToastShort(verified ? "请输入手机号" : "手机号为空");
                    return;
                }
                getSms(to);
                // The countdown starts and the button locks as soon as the request is queued,
                // whatever the server answers. The button unlocks in onFinish, or early in
                // checkCode's success path.
                timer.start();
                tvGetCode.setEnabled(false);
                break;
            case R.id.ll_next:
                String code = etCode.getText().toString().trim();
                // Once verified, an empty new number is reported before an empty code, so only one
                // toast appears per tap.
                if (verified && TextUtils.isEmpty(etNewPhone.getText().toString().trim())) {
                    RxToast.showToastShort("请输入手机号");
                    return;
                } else if (TextUtils.isEmpty(code)) {
                    RxToast.showToastShort("请输入验证码");
                    return;
                }
                // Only codes of exactly four characters reach the network. For example, "12345" or
                // "123" is rejected here.
                if (code.length() != 4) {
                    RxToast.showToastShort("请输入正确的验证码");
                    return;
                }
                // The same click checks the old number in the first stage and commits the new
                // number in the second.
                if (verified) {
                    updatePhone(code);
                } else {
                    checkCode(code);
                }
                break;
        }
    }

    private void getSms(String to) {
        HttpParams params = new HttpParams();
        params.put("phone", to);
        // Only the server's "msg" is shown; a body that is not JSON or lacks "msg" is caught and
        // printed, with no toast.
        OkGoUtils.normalRequest("https://backend.example/api/disease/userLogin/sms", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    RxToast.showToastShort(new JSONObject(response.body()).getString("msg"));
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
     * 校验验证码（手机号+验证码）
     */
    private void checkCode(String code) {
        HttpParams params = new HttpParams();
        params.put("code", code);
        params.put("phone", phone);
        OkGoUtils.progressRequest("https://backend.example/api/disease/userLogin/phoneLoginWyzm", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // An unparsable body, or a null code, throws inside the try and is only
                    // printed, so the screen stays in the first stage.
                    KuaiJieLoginBean bean = new Gson().fromJson(response.body(), KuaiJieLoginBean.class);
                    if (bean.getCode().equals("0")) {
                        RxToast.showToast("验证成功");
                        // From here on, tv_getCode and ll_next act on the new number.
                        verified = true;
                        // Stops the running countdown so a code for the new number can be
                        // requested at once, without waiting out the 60 seconds.
                        timer.cancel();
                        tvGetCode.setEnabled(true);
                        tvGetCode.setText("获取验证码");
                        // Clears the first code so it cannot be submitted against the new number.
                        etCode.setText("");
                        etNewPhone.setVisibility(View.VISIBLE);
                        tvYanzhengma.setText("请输入新手机号，验证码将发送至新手机号");
                        tvNext.setText("确定");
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
     * 更换为新手机号（新手机号+其验证码）
     */
    private void updatePhone(String code) {
        HttpParams params = new HttpParams();
        params.put("code", code);
        params.put("phone", etNewPhone.getText().toString().trim());
        // The user is identified by the id kept in shared preferences under "user_id".
        params.put("userId", RxSPTool.getString(this, "user_id"));
        OkGoUtils.progressRequest("https://app.housekeeper.example/api/disease/userLogin/updatePhone", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    KuaiJieLoginBean bean = new Gson().fromJson(response.body(), KuaiJieLoginBean.class);
                    // The server message is shown for both success and failure. Only code "0"
                    // closes the screen; otherwise the user stays on the screen to retry.
                    RxToast.showToast(bean.getMsg());
                    if (bean.getCode().equals("0")) {
                        finish();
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
     * Runs for 60 seconds and ticks once a second, shared by both stages.
     */
    CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left come from integer division. For example, 42500 ms left shows
            // "42s后重新获取".
            tvGetCode.setText(millisUntilFinished / 1000 + "s后重新获取");
        }

        @Override
        public void onFinish() {
            // Re-enables the button that onViewClicked disabled, with the label changed to ask for
            // a new code.
            tvGetCode.setEnabled(true);
            tvGetCode.setText("重新获取验证码");
        }
    };

    @Override
    protected void onDestroy() {
        // Stops pending ticks so they do not update tvGetCode after the activity is destroyed.
        timer.cancel();
        super.onDestroy();
    }
}
