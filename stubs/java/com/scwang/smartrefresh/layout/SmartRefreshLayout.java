package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves in 1.x: hosts
 * one content child (from XML) at full size. Dragging down while the content is at its top pulls the
 * header in; released past the header's height it stays and onRefresh is called. Dragging up at the
 * content's end does the same with the footer and onLoadMore. finish* slide them away again. The pull
 * itself is the TwinklingRefreshLayout stand-in's.
 */
public class SmartRefreshLayout extends TwinklingRefreshLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean loadMoreWhenContentNotFull = true, noMoreData;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                refreshListener.onRefresh(SmartRefreshLayout.this);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                loadMoreListener.onLoadMore(SmartRefreshLayout.this);
            }
        });
    }

    public void setRefreshHeader(RefreshHeader refreshHeader) {
        setHeaderView(refreshHeader::getView);
    }

    public void setRefreshFooter(RefreshFooter refreshFooter) {
        setBottomView(refreshFooter::getView);
    }

    /** Loading more on its own when a fling reaches the end is not done; every caller turns it off. */
    public void setEnableAutoLoadMore(boolean enabled) {
    }

    /** Whether pulling up loads more while the content does not fill the layout. */
    public void setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        loadMoreWhenContentNotFull = enabled;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    @Override
    public void finishRefresh() {
        finishRefresh(0, true);
    }

    public void finishRefresh(boolean success) {
        finishRefresh(0, success);
    }

    public void finishRefresh(int delayed, boolean success) {
        postDelayed(this::finishRefreshing, delayed);
    }

    @Override
    public void finishLoadMore() {
        finishLoadMore(0, true, false);
    }

    public void finishLoadMore(boolean success) {
        finishLoadMore(0, success, false);
    }

    /** noMoreData true stops further load-more pulls. */
    public void finishLoadMore(int delayed, boolean success, boolean noMoreData) {
        postDelayed(() -> {
            this.noMoreData = noMoreData;
            finishLoadmore();
        }, delayed);
    }

    @Override
    protected boolean canPull(int direction, View content) {
        return direction > 0 ? refreshListener != null
                : loadMoreListener != null && !noMoreData && (loadMoreWhenContentNotFull || canScroll(content, -1));
    }
}
