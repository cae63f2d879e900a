/*
 * Shows whether the logged-in user has passed real-name verification and self-employed
 * verification. initData sends the saved user_id to verifyUserRealNameAndIndividual and reads only
 * the reply's code, setting each of the two labels from it.
 */
package com.example.doctorhousekeeper.activity;

import android.widget.TextView;

import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.base.BaseActivity;
import com.example.doctorhousekeeper.bean.VerifyUserRealNameAndIndividualBean;
import com.example.doctorhousekeeper.listener.onNormalRequestListener;
import com.example.doctorhousekeeper.utils.OkGoUtils;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxSPTool;
import com.tamsiree.rxkit.view.RxToast;

/**
 * Signing information of a user who passed the real-name authentication ("我的" page, status 0/1):
 * the real-name and self-employed states, codes as in verifyUserRealNameAndIndividual
 * ("0" both, "1" real-name only, "2" self-employed only, "3" neither).
 */
public class ElectronicSigningInformationActivity extends BaseActivity {

    @Override
    public int setContentViewID() {
        return R.layout.activity_electronic_signing_information;
    }

    @Override
    public void initView() {
        setStatusBar();
        findViewById(R.id.rl_back).setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        HttpParams params = new HttpParams();
        // user_id is read from SharedPreferences, and an empty value is still sent.
        params.put("userId", RxSPTool.getString(this, "user_id"));
        OkGoUtils.normalGetRequest("https://api.housekeeper.example/api/wygj/verifyUserRealNameAndIndividual", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> s) {
                try {
                    // For code "1" the real-name label reads 已认证 and the self-employed label reads
                    // 未认证. A null or unknown code gives 未认证 for both, since each check compares
                    // against a literal.
                    String code = new Gson().fromJson(s.body(), VerifyUserRealNameAndIndividualBean.class).getCode();
                    ((TextView) findViewById(R.id.tv_result)).setText("0".equals(code) || "1".equals(code) ? "已认证" : "未认证");
                    ((TextView) findViewById(R.id.tv_individual_status)).setText("0".equals(code) || "2".equals(code) ? "已认证" : "未认证");
                } catch (Exception e) {
                    // A body that fails to parse leaves both labels as the layout defines them,
                    // and no toast is shown.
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
