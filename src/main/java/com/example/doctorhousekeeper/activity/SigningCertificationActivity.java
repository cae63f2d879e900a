package com.example.doctorhousekeeper.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.base.BaseActivity;

/**
 * Result of the real-name authentication: extra isSuccess "0" = passed, "1" = failed. Either way
 * the button closes the page (after a failure the form underneath can be submitted again).
 */
public class SigningCertificationActivity extends BaseActivity {

    @Override
    public int setContentViewID() {
        return R.layout.activity_signing_certification;
    }

    @Override
    public void initView() {
        setStatusBar();
        boolean success = "0".equals(getIntent().getStringExtra("isSuccess"));
        ((ImageView) findViewById(R.id.iv_result)).setImageResource(success ? R.mipmap.personal_real : R.mipmap.personal_no_real);
        ((TextView) findViewById(R.id.tv_result)).setText(success ? "实名认证成功" : "实名认证失败，请重新认证");
        Button btnSubmit = findViewById(R.id.btn_submit);
        btnSubmit.setText(success ? "完成" : "重新认证");
        btnSubmit.setOnClickListener(v -> finish());
        findViewById(R.id.rl_back).setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
    }
}
