/*
 * Lets the user set or change their account password. The "password" intent extra picks the mode:
 * when it is non-empty the old-password row is shown and required, otherwise the row is hidden and
 * an empty old password is sent. Save checks the fields in a fixed order and stops at the first
 * failure with a short toast, then posts the new password, the old password and the stored
 * user_id. A header error code of "200" closes the screen, and all three inputs display masked
 * characters through WordReplacement.
 */
package com.example.doctorhousekeeper.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ReplacementTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.base.BaseActivity;
import com.example.doctorhousekeeper.bean.XiuGaiMiMaBean;
import com.example.doctorhousekeeper.listener.onNormalRequestListener;
import com.example.doctorhousekeeper.utils.OkGoUtils;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxSPTool;
import com.tamsiree.rxkit.view.RxToast;

public class MiMaSettingActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.edt_old_password)
    EditText edtOldPassword;
    @BindView(R.id.rl_old_password)
    RelativeLayout rlOldPassword;
    @BindView(R.id.edt_new_password)
    EditText edtNewPassword;
    @BindView(R.id.edt_confirm_password)
    EditText edtConfirmPassword;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.btn_save)
    Button btnSave;
    /**
     * Used only to choose the mode; its value is never sent to the server.
     */
    private String password;
    @Override
    public int setContentViewID() {
        return R.layout.activity_mi_ma_setting;
    }

    @Override
    public void initView() {
        setStatusBar();
        password = getIntent().getStringExtra("password");

        // A non-empty extra means the account already has a password, so the old-password row is
        // shown.
        if (!TextUtils.isEmpty(password) && password.length() != 0 && password != null) {
            rlOldPassword.setVisibility(View.VISIBLE);
        } else {
            rlOldPassword.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        // Each field gets its own WordReplacement instance.
        edtNewPassword.setTransformationMethod(new WordReplacement());
        edtConfirmPassword.setTransformationMethod(new WordReplacement());
        edtOldPassword.setTransformationMethod(new WordReplacement());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    //将输入的内容变为星号显示
    public class WordReplacement extends ReplacementTransformationMethod {
        /**
         * Rebuilt from scratch each time getOriginal runs.
         */
        String strWord = null;

        public WordReplacement() {
        }

        @Override
        protected char[] getOriginal() {
            strWord = "";
            for (char c = 0; c < 255; c++) {
                strWord += String.valueOf(c);
            }
            return strWord.toCharArray();
        }

        @Override
        protected char[] getReplacement() {
            // The length must match the 255 characters from getOriginal so every index has a
            // replacement.
            char[] cc = new char[255];
            for (int i = 0; i < 255; i++) {
                cc[i] = '*';
            }
            return cc;
        }
    }
    @OnClick({R.id.rl_back,R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_save:
                getSetMiMa();
                break;
            default:
                break;
        }
    }
    /**
     * The checks run in order, and the first one that fails shows a toast and returns before any
     * request. For example, a new password "abc" with confirmation "abd" passes the empty checks
     * and stops at the mismatch.
     */
    private void getSetMiMa(){
        String newMiMa;
        String oldMiMa;
        if (!TextUtils.isEmpty(password) && password.length() != 0 && password != null) {
            newMiMa = edtNewPassword.getText().toString();
            oldMiMa = edtOldPassword.getText().toString();
            if (TextUtils.isEmpty(edtOldPassword.getText().toString())){
                RxToast.showToastShort("请输入旧的密码");
                return;
            }else if (TextUtils.isEmpty(edtNewPassword.getText().toString())){
                RxToast.showToastShort("请输入新的密码");
                return;
            }else if (TextUtils.isEmpty(edtConfirmPassword.getText().toString().trim())){
                RxToast.showToastShort("请确认密码");
                return;
            }else if (!edtConfirmPassword.getText().toString().equals(newMiMa)){
                RxToast.showToastShort("两次输入的密码不一致");
                return;
            }
            getSettingMiMaData(newMiMa,oldMiMa);
        }else{
            // In this mode no old password is asked for, and an empty string is sent as
            // oldPassword.
            newMiMa = edtNewPassword.getText().toString();
            if (TextUtils.isEmpty(edtNewPassword.getText().toString())){
                RxToast.showToastShort("请输入新的密码");
                return;
            }else if (TextUtils.isEmpty(edtConfirmPassword.getText().toString().trim())){
                RxToast.showToastShort("请确认密码");
                return;
            }else if (!edtConfirmPassword.getText().toString().equals(newMiMa)){
                RxToast.showToastShort("两次输入的密码不一致");
                return;
            }
            getSettingMiMaData(newMiMa,"");
        }

    }

    private void getSettingMiMaData(String newMiMa, String oldMiMa) {
        HttpParams params = new HttpParams();
        params.put("newPassword", newMiMa);
        params.put("oldPassword", oldMiMa);
        // The user id is read from RxSPTool storage under "user_id".
        params.put("userId", RxSPTool.getString(this,"user_id"));
        OkGoUtils.normalRequest("https://app.housekeeper.example/api/disease/userLogin/updateUserPassword", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    XiuGaiMiMaBean xiuGaiMiMaBean = new Gson().fromJson(response.body(), XiuGaiMiMaBean.class);
                    // Success is a header errorcode of "200"; any other code shows the server's
                    // errormsg and keeps the screen open, and a parse exception shows a generic
                    // failure toast.
                    if (xiuGaiMiMaBean.getHeader().getErrorcode().equals("200")) {
                        RxToast.showToast("密码修改成功");
                        finish();
                    } else {
                        RxToast.showToast(xiuGaiMiMaBean.getHeader().getErrormsg());
                    }
                } catch (Exception e) {
                    RxToast.showToast("密码修改失败");
                }
            }

            @Override
            public void onError(Response<String> response) {

            }

            @Override
            public void onUploadProgress(Progress progress) {

            }
        });
    }
}
