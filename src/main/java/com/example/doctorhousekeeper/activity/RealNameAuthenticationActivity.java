/*
 * Shows the real-name and bank details carried in the intent extras, for the user to confirm
 * before submitting. submit reads the same Bundle again and uploads the two ID-card images as
 * files along with the text fields. Whatever the server decides, a parsed reply replaces this
 * screen with SigningCertificationActivity, and only the result flag differs.
 */
package com.example.doctorhousekeeper.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.base.BaseActivity;
import com.example.doctorhousekeeper.bean.RealNameSuccessBean;
import com.example.doctorhousekeeper.listener.onNormalRequestListener;
import com.example.doctorhousekeeper.utils.OkGoUtils;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxFileTool;
import com.tamsiree.rxkit.RxSPTool;
import com.tamsiree.rxkit.view.RxToast;

/**
 * Confirms the real-name details with a bank card (name, idCode, bankName, openBank, bankCode and the
 * ID-card photos zhengCutPath/fanCutPath, from ElectronicSigningActivity) and submits them; the
 * reply leads to SigningCertificationActivity with isSuccess "0" (passed) or "1".
 */
public class RealNameAuthenticationActivity extends BaseActivity {

    /**
     * The one source for both the displayed values and the request, so the two always match; it
     * must hold all the keys read below.
     */
    private Bundle extras;

    @Override
    public int setContentViewID() {
        return R.layout.activity_real_name_authentication;
    }

    @Override
    public void initView() {
        setStatusBar();
        // Read once here and reused by submit.
        extras = getIntent().getExtras();
        ((TextView) findViewById(R.id.tv_name)).setText(extras.getString("name"));
        ((TextView) findViewById(R.id.tv_id_code)).setText(extras.getString("idCode"));
        ((TextView) findViewById(R.id.tv_bank_name)).setText(extras.getString("bankName"));
        ((TextView) findViewById(R.id.tv_open_bank)).setText(extras.getString("openBank"));
        ((TextView) findViewById(R.id.tv_bank_code)).setText(extras.getString("bankCode"));
        ((ImageView) findViewById(R.id.iv_head_portrait)).setImageBitmap(BitmapFactory.decodeFile(extras.getString("zhengCutPath")));
        ((ImageView) findViewById(R.id.iv_national_emblem)).setImageBitmap(BitmapFactory.decodeFile(extras.getString("fanCutPath")));
        // Handlers are set in code, as this screen has no bound views.
        findViewById(R.id.rl_back).setOnClickListener(v -> finish());
        // Each tap sends a new request; nothing here blocks a repeat tap.
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
    }

    @Override
    public void initData() {
    }

    private void submit() {
        HttpParams params = new HttpParams();
        params.put("bankName", extras.getString("bankName"));
        params.put("openingBank", extras.getString("openBank"));
        params.put("realName", extras.getString("name"));
        params.put("bankcardNumber", extras.getString("bankCode"));
        // bankcardTel and code are always sent as empty strings.
        params.put("bankcardTel", "");
        params.put("cardId", extras.getString("idCode"));
        // The back of the card comes from fanCutPath and the front from zhengCutPath, the same
        // files shown in iv_national_emblem and iv_head_portrait.
        params.put("cardImageBack", RxFileTool.getFileByPath(extras.getString("fanCutPath")));
        params.put("cardImagePositive", RxFileTool.getFileByPath(extras.getString("zhengCutPath")));
        params.put("cardType", 1);
        params.put("code", "");
        params.put("userId", RxSPTool.getString(this, "user_id"));
        OkGoUtils.progressRequest("https://app.provider.example/api/wygj/medicalHousekeeper/realNameAuthentication",
                this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    RealNameSuccessBean successBean = new Gson().fromJson(response.body(), RealNameSuccessBean.class);
                    Bundle bundle = new Bundle();
                    // Collapses the reply to two outcomes. For example, "0" is passed on as "0",
                    // while any other code, such as "500", becomes "1".
                    bundle.putString("isSuccess", successBean.getCode().equals("0") ? "0" : "1");
                    // This screen is finished, so going back from the result does not return here.
                    RxActivityTool.skipActivityAndFinish(RealNameAuthenticationActivity.this,
                            SigningCertificationActivity.class, bundle);
                } catch (Exception e) {
                    // A reply that cannot be parsed gives the network-error toast and keeps this
                    // screen open.
                    e.printStackTrace();
                    RxToast.showToast(getString(R.string.scoket_error));
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A failed request leaves the user here to submit again.
                RxToast.showToast(getString(R.string.scoket_error));
            }

            @Override
            public void onUploadProgress(Progress uploadProgress) {

            }
        });
    }
}
