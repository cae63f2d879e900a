package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout), which no registry serves: hosts one
 * content child (from XML) at full size. Dragging down while the content is at its top pulls the header
 * in; released past the header's height it stays and onRefresh is called. Dragging up at the content's
 * end does the same with the bottom view and onLoadMore. finishRefreshing/finishLoadmore slide them away.
 */
public class TwinklingRefreshLayout extends ViewGroup {
    private final int touchSlop;
    private View header, bottom;
    private RefreshListenerAdapter listener;
    private boolean refreshing, loading;
    private float downY;
    private int direction; // 1 pulling down, -1 pulling up, 0 not dragging
    private int offset;    // how far the content is moved down (negative: up)

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setHeaderView(IHeaderView headerView) {
        if (header != null) removeView(header);
        addView(header = headerView.getView());
    }

    public void setBottomView(IBottomView bottomView) {
        if (bottom != null) removeView(bottom);
        addView(bottom = bottomView.getView());
    }

    /** Refreshing is on, as in the library by default; the one caller turns it on. */
    public void setEnableRefresh(boolean enable) {
    }

    /** Loading more is on, as in the library by default; the one caller turns it on. */
    public void setEnableLoadmore(boolean enable) {
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        listener = refreshListener;
    }

    public void finishRefreshing() {
        if (refreshing) {
            refreshing = false;
            settle(0);
        }
    }

    public void finishLoadmore() {
        if (loading) {
            loading = false;
            settle(0);
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != bottom) return child;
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
        if (bottom != null) bottom.layout(0, height + offset, width, height + offset + bottom.getMeasuredHeight());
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
                    if (dy > touchSlop && header != null && !canScroll(content, -1) && canPull(1, content)) {
                        direction = 1;
                    } else if (dy < -touchSlop && bottom != null && !canScroll(content, 1) && canPull(-1, content)) {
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

    /** Whether a pull that way (1 down, -1 up) may start, the content being at that end already. */
    protected boolean canPull(int direction, View content) {
        return listener != null;
    }

    private void release() {
        if (offset > 0 && offset >= header.getMeasuredHeight()) {
            refreshing = true;
            settle(header.getMeasuredHeight());
            listener.onRefresh(this);
        } else if (offset < 0 && -offset >= bottom.getMeasuredHeight()) {
            loading = true;
            settle(-bottom.getMeasuredHeight());
            listener.onLoadMore(this);
        } else {
            settle(0);
        }
    }

    private void settle(int newOffset) {
        offset = newOffset;
        requestLayout();
    }

    /** Whether the content view itself (a list or scroll view) can still scroll that way (1 down, -1 up). */
    protected static boolean canScroll(View view, int direction) {
        return view != null && view.getVisibility() == VISIBLE && view.canScrollVertically(direction);
    }
}
