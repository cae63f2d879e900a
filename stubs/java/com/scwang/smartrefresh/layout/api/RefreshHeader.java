package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * Stand-in for SmartRefreshLayout 1.x's RefreshHeader (com.scwang.smartrefresh), which no registry serves
 * in 1.x: the view SmartRefreshLayout shows above its content while it is pulled down and refreshing.
 */
public interface RefreshHeader {
    View getView();
}
