package com.example.doctorhousekeeper.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

/**
 * 懒加载 Fragment: base of the pages held by a FragmentPagerAdapter (one-argument constructor, so
 * the adapter reports visibility through setUserVisibleHint). It binds its own views, runs
 * initView(view) and initData(), then calls onFragmentFirst() the first time the page is visible
 * and onFragmentVisible() each time it becomes visible again; never before initView has run.
 */
public abstract class BaseLanJiaZaiFragment extends BaseFragment {

    private boolean viewReady;
    private boolean first = true;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        super.onViewCreated(view, savedInstanceState);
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

    /**
     * 第一次可见时加载
     */
    public abstract void onFragmentFirst();

    /**
     * 再次可见时刷新
     */
    public abstract void onFragmentVisible();
}
