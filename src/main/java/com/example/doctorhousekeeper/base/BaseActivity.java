package com.example.doctorhousekeeper.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: sets the layout of setContentViewID(), binds the @BindView fields
 * (screens that never call ButterKnife.bind themselves rely on this), then runs initView() and
 * initData(). It does not register with EventBus: the screens that need it register themselves.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setContentViewID());
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public abstract int setContentViewID();

    public abstract void initView();

    public abstract void initData();

    /**
     * 设置状态栏：白底深色字
     */
    public void setStatusBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(android.R.color.white)
                .statusBarDarkFont(true, 0.5f).init();
    }
}
