package com.example.doctorhousekeeper.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;

import butterknife.ButterKnife;

/**
 * 懒加载 Fragment: base of the pages held by a FragmentPagerAdapter (one-argument constructor, so
 * the adapter reports visibility through setUserVisibleHint). It binds its own views, runs
 * initView(view) and initData(), then calls onFragmentFirst() the first time the page is visible
 * and onFragmentVisible() each time it becomes visible again; never before initView has run.
 */
public abstract class BaseLanJiaZaiFragment extends Fragment {

    private boolean viewReady;
    private boolean first = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(setContentViewID(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initView(view);
        initData();
        viewReady = true;
        onVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        onVisible();
    }

    @Override
    public void onDestroyView() {
        viewReady = false;
        super.onDestroyView();
    }

    private void onVisible() {
        if (!viewReady || !getUserVisibleHint()) {
            return;
        }
        if (first) {
            first = false;
            onFragmentFirst();
        } else {
            onFragmentVisible();
        }
    }

    public abstract int setContentViewID();

    public abstract void initView(View view);

    public abstract void initData();

    /**
     * 第一次可见时加载
     */
    public abstract void onFragmentFirst();

    /**
     * 再次可见时刷新
     */
    public abstract void onFragmentVisible();

    /**
     * 设置状态栏：深色字
     */
    public void setStatusBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.5f).init();
    }
}
