package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * Stand-in for SmartRefreshLayout 1.x's RefreshFooter (com.scwang.smartrefresh), which no registry serves
 * in 1.x: the view SmartRefreshLayout shows below its content while it is pulled up and loading more.
 */
public interface RefreshFooter {
    View getView();
}
