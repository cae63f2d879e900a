// Stand-in for SuperCalendar (com.ldf.calendar), not served: helpers the calendar screen calls.
package com.ldf.calendar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

public class Utils {

    public static int dpi2px(Context context, float dpi) {
        return Math.round(dpi * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Moves child (below the MonthPager, whose own parent starts at the top of parent) so that its top
     * sits y pixels down, over duration ms, by changing its top margin: y = a week row leaves one row of
     * the calendar uncovered, y = the pager's height all of it.
     */
    public static void scrollTo(CoordinatorLayout parent, RecyclerView child, int y, int duration) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        ValueAnimator animator = ValueAnimator.ofInt(lp.topMargin, lp.topMargin + y - child.getTop());
        animator.addUpdateListener(a -> {
            lp.topMargin = (int) a.getAnimatedValue();
            child.setLayoutParams(lp);
        });
        animator.setDuration(duration).start();
    }
}
