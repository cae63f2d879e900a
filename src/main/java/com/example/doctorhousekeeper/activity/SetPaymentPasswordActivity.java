/*
 * Lets the user type a payment password twice, checks the pair on the device, and sends the
 * password with the stored user id to the server. The title comes from the "paymentType" intent
 * extra. One text watcher per field shows or hides that field's clear icon. onViewClicked handles
 * back, the two clear icons and the confirm button. Confirm runs the local checks in a fixed order
 * and only then calls updatePayPassword, whose asynchronous reply closes the screen on success.
 * The view fields are filled by ButterKnife.bind in onCreate.
 */
package com.example.doctorhousekeeper.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.base.BaseActivity;
import com.example.doctorhousekeeper.bean.UpdatePayPasswordBean;
import com.example.doctorhousekeeper.listener.onNormalRequestListener;
import com.example.doctorhousekeeper.utils.OkGoUtils;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxSPTool;
import com.tamsiree.rxkit.view.RxToast;

public class SetPaymentPasswordActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_new_password)
    TextView tvNewPassword;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_clear_icon)
    ImageView ivClearIcon;
    @BindView(R.id.tv_confirm_password)
    TextView tvConfirmPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.iv_clear_icon_two)
    ImageView ivClearIconTwo;
    @BindView(R.id.rl_btn_determine)
    RelativeLayout rlBtnDetermine;
    private String phone;

    @Override
    public void initView() {
        //状态栏颜色
        setStatusBar();
        // The extra defaults to 0 when absent, so a launch without it gets the "set" title; any
        // non-zero value gets the "modify" title.
        int paymentType = getIntent().getIntExtra("paymentType", 0);
        if (paymentType == 0) {
            tvTitle.setText("设置支付密码");
        } else {
            tvTitle.setText("修改支付密码");
        }
        // Runs after every edit, including the setText("") from the clear icon, so the icon hides
        // again once the field is emptied; GONE also frees the icon's layout space.
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    ivClearIcon.setVisibility(View.GONE);
                } else {
                    ivClearIcon.setVisibility(View.VISIBLE);
                }
            }
        });

        // Same toggle as for the first field, driving the second clear icon from the confirm
        // field.
        etConfirmPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    ivClearIconTwo.setVisibility(View.GONE);
                } else {
                    ivClearIconTwo.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public int setContentViewID() {
        return R.layout.activity_set_payment_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.rl_back, R.id.iv_clear_icon, R.id.iv_clear_icon_two, R.id.rl_btn_determine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.iv_clear_icon:
                // The empty text fires the watcher above, which hides this icon.
                etPassword.setText("");
                break;
            case R.id.iv_clear_icon_two:
                etConfirmPassword.setText("");
                break;
            case R.id.rl_btn_determine:
                // The checks stop at the first failure and show one toast each: empty, shorter
                // than 6, then mismatch. For example, "12345" twice fails the length check before
                // the comparison, while "123456" and "123457" pass both length checks and fail
                // equality.
                if (TextUtils.isEmpty(etPassword.getText().toString().trim())) {
                    RxToast.showToast("请输入密码");
                    return;
                }
                if (TextUtils.isEmpty(etConfirmPassword.getText().toString().trim())) {
                    RxToast.showToast("请输入确认密码");
                    return;
                }

                String password = etPassword.getText().toString().trim();
                String confirmPassword = etConfirmPassword.getText().toString().trim();
                // Length is measured after trim, so "  12345 " counts as 5 characters and is
                // rejected.
                if (password.length() < 6) {
                    RxToast.showToast("密码长度最少6位");
                    return;
                }
                if (confirmPassword.length() < 6) {
                    RxToast.showToast("密码长度最少6位");
                    return;
                }
                if (!password.equals(confirmPassword)) {
                    RxToast.showToast("两次密码输入不一致");
                    return;
                }

                // Re-reads and re-trims both fields, which gives the same strings that were just
                // validated.
                updatePayPassword(etPassword.getText().toString().trim(), etConfirmPassword.getText().toString().trim());
                break;
        }
    }

    /**
     * Only the password and the "user_id" value from shared preferences go into the request; the
     * reply arrives later through the listener.
     */
    private void updatePayPassword(String password, String confirmPassword) {
        HttpParams params = new HttpParams();
        params.put("password", password);
        params.put("userId", RxSPTool.getString(this, "user_id"));
        OkGoUtils.normalRequest("https://app.service.example/api/userWallet/tWzaiUserwallet/updatePayPassword", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    UpdatePayPasswordBean updatePayPasswordBean = new Gson().fromJson(response.body(), UpdatePayPasswordBean.class);
                    // The code is compared as the string "0". On success the screen closes;
                    // otherwise the server's msg is shown and the screen stays open for another
                    // try.
                    if (updatePayPasswordBean.getCode().equals("0")) {
                        RxToast.showToast("支付密码设置成功");
                        finish();
                    } else {
                        RxToast.showToast(updatePayPasswordBean.getMsg());
                    }

                } catch (Exception e) {
                    // A body that does not parse, or a null code, throws here and ends as the same
                    // generic error toast used for a failed request.
                    e.printStackTrace();
                    RxToast.showToast(getString(R.string.scoket_error));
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
