/*
 * Resets a password in two calls. verifyPhoneCode checks the phone and the SMS code, then
 * updateUserPassword sets the new password using the userId and stored password from that reply. A
 * 60-second countdown locks the get-code label after each send, and submit checks the form locally
 * before any request is made. The timer is cancelled in onDestroy.
 */
package com.example.doctorhousekeeper.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.base.BaseActivity;
import com.example.doctorhousekeeper.bean.KuaiJieLoginBean;
import com.example.doctorhousekeeper.bean.XiuGaiMiMaBean;
import com.example.doctorhousekeeper.listener.onNormalRequestListener;
import com.example.doctorhousekeeper.utils.OkGoUtils;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.view.RxToast;

import org.json.JSONObject;

/**
 * 忘记密码: phone + SMS code + new password. The code of a registered phone is checked by verifyPhoneCode
 * (which, unlike the SMS login, registers no unknown number); its reply gives the userId and the stored
 * password ("pwd", what the login screens keep under SP "pwd"); these go to updateUserPassword as userId
 * and oldPassword.
 */
public class ForgetPasswordActivity extends BaseActivity {

    private EditText edtPhoneNumber;
    private EditText edtVerificationCode;
    private EditText edtNewPassword;
    private EditText edtConfirmPassword;
    private TextView tvGetVerificationCode;

    @Override
    public int setContentViewID() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void initView() {
        setStatusBar();
        edtPhoneNumber = findViewById(R.id.edt_phone_number);
        edtVerificationCode = findViewById(R.id.edt_verification_code);
        edtNewPassword = findViewById(R.id.edt_new_password);
        edtConfirmPassword = findViewById(R.id.edt_confirm_password);
        tvGetVerificationCode = findViewById(R.id.tv_get_verification_code);
        findViewById(R.id.rl_back).setOnClickListener(v -> finish());
        // Sends only when a phone number is entered. The countdown and the disabled label start at
        // once, without waiting for the SMS reply, so a failed send still locks the label for 60
        // s.
        tvGetVerificationCode.setOnClickListener(v -> {
            if (TextUtils.isEmpty(edtPhoneNumber.getText().toString().trim())) {
                RxToast.showToastShort("请输入手机号");
                return;
            }
            getSms();
            timer.start();
            tvGetVerificationCode.setEnabled(false);
        });
        findViewById(R.id.btn_save).setOnClickListener(v -> submit());
    }

    @Override
    public void initData() {
    }

    private void getSms() {
        HttpParams params = new HttpParams();
        params.put("phone", edtPhoneNumber.getText().toString().trim());
        OkGoUtils.normalRequest("https://backend.example/api/disease/userLogin/sms", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // The server's msg is shown as it is, whether the send succeeded or not; a
                    // body without msg is only logged.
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
     * Checks run in order and stop at the first failure: phone present, code present, code exactly
     * 4 characters, new password present, confirmation present, then an exact match.
     */
    private void submit() {
        String phone = edtPhoneNumber.getText().toString().trim();
        String code = edtVerificationCode.getText().toString().trim();
        // Not trimmed, so leading or trailing spaces are part of the password. The confirmation is
        // trimmed only for its emptiness check and is compared untrimmed.
        String newPassword = edtNewPassword.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            RxToast.showToastShort("请输入手机号");
            return;
        } else if (TextUtils.isEmpty(code)) {
            RxToast.showToastShort("请输入验证码");
            return;
        } else if (code.length() != 4) {
            RxToast.showToastShort("请输入正确的验证码");
            return;
        } else if (TextUtils.isEmpty(newPassword)) {
            RxToast.showToastShort("请输入新的密码");
            return;
        } else if (TextUtils.isEmpty(edtConfirmPassword.getText().toString().trim())) {
            RxToast.showToastShort("请确认密码");
            return;
        } else if (!edtConfirmPassword.getText().toString().equals(newPassword)) {
            RxToast.showToastShort("两次输入的密码不一致");
            return;
        }
        HttpParams params = new HttpParams();
        params.put("code", code);
        params.put("phone", phone);
        OkGoUtils.progressRequest("https://app.housekeeper.example/api/disease/userLogin/verifyPhoneCode", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    KuaiJieLoginBean bean = new Gson().fromJson(response.body(), KuaiJieLoginBean.class);
                    // updateUserPassword is called only when this reply's code is "0"; any other
                    // code shows the server's msg and stops.
                    if (bean.getCode().equals("0")) {
                        // The reply's pwd is passed as oldPassword, so the user does not need to
                        // know the current password.
                        updatePassword(bean.getData().getUserId(), bean.getData().getPwd(), newPassword);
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
     * Success is judged by the header errorcode "200", a different reply shape from the "0" code
     * of verifyPhoneCode.
     */
    private void updatePassword(String userId, String oldPassword, String newPassword) {
        HttpParams params = new HttpParams();
        params.put("newPassword", newPassword);
        params.put("oldPassword", oldPassword);
        params.put("userId", userId);
        OkGoUtils.normalRequest("https://app.housekeeper.example/api/disease/userLogin/updateUserPassword", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    XiuGaiMiMaBean bean = new Gson().fromJson(response.body(), XiuGaiMiMaBean.class);
                    if (bean.getHeader().getErrorcode().equals("200")) {
                        RxToast.showToast("密码修改成功");
                        // Closes only on success; for any other errorcode the server's errormsg is
                        // shown and the form stays open.
                        finish();
                    } else {
                        RxToast.showToast(bean.getHeader().getErrormsg());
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
     * Counts down from 60 000 ms in steps of 1 000 ms. It is started only from the get-code click,
     * after tvGetVerificationCode has been assigned.
     */
    CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors the seconds: with 42 300 ms left, the label reads 42s后重新获取.
            tvGetVerificationCode.setText(millisUntilFinished / 1000 + "s后重新获取");
        }

        @Override
        public void onFinish() {
            // The label is re-enabled only here, once the full minute has run.
            tvGetVerificationCode.setEnabled(true);
            tvGetVerificationCode.setText("重新获取验证码");
        }
    };

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from writing to the label of a destroyed screen.
        timer.cancel();
        super.onDestroy();
    }
}
