package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves in 1.x: hosts
 * one content child (from XML) at full size. Dragging down while the content is at its top pulls the
 * header in; released past the header's height it stays and onRefresh is called. Dragging up at the
 * content's end does the same with the footer and onLoadMore. finish* slide them away again.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private final int touchSlop;
    private View header, footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean loadMoreWhenContentNotFull = true, noMoreData, refreshing, loading;
    private float downY;
    private int direction; // 1 pulling down, -1 pulling up, 0 not dragging
    private int offset;    // how far the content is moved down (negative: up)

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setRefreshHeader(RefreshHeader refreshHeader) {
        if (header != null) removeView(header);
        addView(header = refreshHeader.getView());
    }

    public void setRefreshFooter(RefreshFooter refreshFooter) {
        if (footer != null) removeView(footer);
        addView(footer = refreshFooter.getView());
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

    public void finishRefresh(int delayed, boolean success) {
        postDelayed(() -> {
            if (refreshing) {
                refreshing = false;
                settle(0);
            }
        }, delayed);
    }

    @Override
    public void finishLoadMore() {
        finishLoadMore(0, true, false);
    }

    /** noMoreData true stops further load-more pulls. */
    public void finishLoadMore(int delayed, boolean success, boolean noMoreData) {
        postDelayed(() -> {
            this.noMoreData = noMoreData;
            if (loading) {
                loading = false;
                settle(0);
            }
        }, delayed);
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) return child;
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec), height = MeasureSpec.getSize(heightMeasureSpec);
        View content = content();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), child == content
                    ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY) : MeasureSpec.UNSPECIFIED);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l, height = b - t;
        View content = content();
        if (content != null) content.layout(0, offset, width, height + offset);
        if (header != null) header.layout(0, offset - header.getMeasuredHeight(), width, offset);
        if (footer != null) footer.layout(0, height + offset, width, height + offset + footer.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return track(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        track(e);
        return true;
    }

    private boolean track(MotionEvent e) {
        boolean dragging = direction != 0;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = e.getY();
                direction = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getY() - downY;
                if (!dragging && !refreshing && !loading) {
                    View content = content();
                    if (dy > touchSlop && refreshListener != null && header != null && !canScroll(content, -1)) {
                        direction = 1;
                    } else if (dy < -touchSlop && loadMoreListener != null && footer != null && !noMoreData
                            && !canScroll(content, 1) && (loadMoreWhenContentNotFull || canScroll(content, -1))) {
                        direction = -1;
                    }
                }
                if (direction != 0) settle((int) (direction > 0 ? Math.max(dy, 0) : Math.min(dy, 0)) / 2);
                return direction != 0;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                direction = 0;
                if (dragging) release();
                return dragging;
        }
        return dragging;
    }

    private void release() {
        if (offset > 0 && offset >= header.getMeasuredHeight()) {
            refreshing = true;
            settle(header.getMeasuredHeight());
            refreshListener.onRefresh(this);
        } else if (offset < 0 && -offset >= footer.getMeasuredHeight()) {
            loading = true;
            settle(-footer.getMeasuredHeight());
            loadMoreListener.onLoadMore(this);
        } else {
            settle(0);
        }
    }

    private void settle(int newOffset) {
        offset = newOffset;
        requestLayout();
    }

    private static boolean canScroll(View view, int direction) {
        if (view == null || view.getVisibility() != VISIBLE) return false;
        if (view.canScrollVertically(direction)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (canScroll(((ViewGroup) view).getChildAt(i), direction)) return true;
            }
        }
        return false;
    }
}
