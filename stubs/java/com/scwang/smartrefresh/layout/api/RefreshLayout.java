package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.x's RefreshLayout (com.scwang.smartrefresh), which no registry serves
 * in 1.x: what a refresh/load-more listener may call on the layout that called it.
 */
public interface RefreshLayout {
    /** Ends the refresh: the header slides away. */
    void finishRefresh();

    /** Ends the load-more: the footer slides away. */
    void finishLoadMore();
}
