/*
 * Resizes an Activity's content so that its first child is as tall as the visible window area. It
 * also tells whether the screen loses room to a soft navigation bar. assistActivity attaches a
 * global layout listener to that child. On each layout pass, resizeChild reads the visible frame
 * and, when its bottom has changed, sets the child's height to it and requests layout.
 */
package com.example.doctorhousekeeper.utils;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * 虚拟导航键遮挡布局的处理
 */
public class AndroidWorkaround {

    private final View child;
    /**
     * Starts at 0, so the first layout pass with any nonzero bottom sets the height.
     */
    private int usableHeightPrevious;

    private AndroidWorkaround(View content) {
        // content must be a ViewGroup with at least one child; otherwise the cast fails or child
        // is null.
        child = ((ViewGroup) content).getChildAt(0);
        child.getViewTreeObserver().addOnGlobalLayoutListener(this::resizeChild);
    }

    /**
     * 让内容区的高度随可见区域（去掉虚拟导航键）变化
     */
    public static void assistActivity(View content) {
        // The instance is not kept by the caller; the listener registered in the constructor keeps
        // it alive.
        new AndroidWorkaround(content);
    }

    private void resizeChild() {
        Rect r = new Rect();
        child.getWindowVisibleDisplayFrame(r);
        // The comparison stops requestLayout from looping: the layout it triggers fires the
        // listener again, but with the same bottom, so nothing is redone.
        if (r.bottom != usableHeightPrevious) {
            child.getLayoutParams().height = r.bottom;
            child.requestLayout();
            usableHeightPrevious = r.bottom;
        }
    }

    /**
     * 是否有虚拟导航键：屏幕实际尺寸大于应用可用尺寸
     */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics real = new DisplayMetrics();
        DisplayMetrics usable = new DisplayMetrics();
        display.getRealMetrics(real);
        display.getMetrics(usable);
        // Example: real 1080x2340 against usable 1080x2208 gives true. A shortfall in either
        // direction counts, which covers a bar at the side.
        return real.heightPixels > usable.heightPixels || real.widthPixels > usable.widthPixels;
    }
}
