package com.example.doctorhousekeeper.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Base of the app's pages. onCreateView inflates setContentViewID(); the subclass binds its views
 * on the returned root. initView(view) and initData() run in onViewCreated, so after that binding.
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(setContentViewID(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData();
    }

    public abstract int setContentViewID();

    public abstract void initView(View view);

    public abstract void initData();

    /**
     * 设置状态栏：深色字
     */
    public void setStatusBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.5f).init();
    }

    /**
     * 设置状态栏，状态栏的高度留给这个view
     */
    public void setStatusBar(int statusBarViewId) {
        ImmersionBar.with(this).statusBarView(statusBarViewId).statusBarDarkFont(true, 0.5f).init();
    }
}
