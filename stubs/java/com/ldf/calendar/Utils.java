// Stand-in for SuperCalendar (com.ldf.calendar), not served: helpers the calendar screen calls.
package com.ldf.calendar;

import android.content.Context;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

public class Utils {

    public static int dpi2px(Context context, float dpi) {
        return Math.round(dpi * context.getResources().getDisplayMetrics().density);
    }

    /** Slides child (a direct child of parent) so that its top sits y pixels below the parent's top. */
    public static void scrollTo(CoordinatorLayout parent, RecyclerView child, int y, int duration) {
        child.animate().translationY(y - child.getTop()).setDuration(duration).start();
    }
}
