/*
 * Shows the about page with the version name of the installed package read from the package
 * manager. The back bar only finishes the screen, and initData loads nothing.
 */
package com.example.doctorhousekeeper.activity;

import android.content.pm.PackageManager;
import android.widget.TextView;

import com.example.doctorhousekeeper.R;
import com.example.doctorhousekeeper.base.BaseActivity;

/**
 * 关于我们 (from the settings page): app icon, name and the installed version.
 */
public class AboutAPPActivity extends BaseActivity {

    @Override
    public int setContentViewID() {
        return R.layout.activity_about_app;
    }

    @Override
    public void initView() {
        setStatusBar();
        findViewById(R.id.rl_back).setOnClickListener(v -> finish());
        try {
            // Flag 0 asks for no extra package data. If NameNotFoundException is thrown, it is
            // only logged and the version label keeps its layout text.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.tv_version)).setText("版本号 V" + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {
    }
}
