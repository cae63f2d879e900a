/*
 * Builds the bottom-sheet dialog that SinglePicker and DatePicker share. The constructor creates a
 * top bar (cancel, title, confirm), a thin line and an empty wheel box. On each show() the box is
 * cleared, the subclass adds its wheels through makeWheels, and the window is placed full width at
 * the bottom. The styling fields (cycleDisable, shadow, dividers) are read later by setValues and
 * by each wheel's onDraw, so changes made after show() reach the wheels only when they redraw or
 * are refilled. Confirm dismisses the dialog and then calls onConfirm; cancel only dismisses.
 */
package com.example.doctorhousekeeper.wheelUtil.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * Bottom dialog of SinglePicker and DatePicker: a "取消 / title / 确定" bar, a line, and NumberPicker
 * wheels whose selected row has a shadow band and divider lines. Confirm dismisses, then onConfirm().
 */
abstract class WheelPicker {

    /**
     * These fields are package-private so subclasses can reach the dialog, title bar, title and
     * density.
     */
    final Dialog dialog;
    final LinearLayout topBar;
    final TextView titleView;
    private final TextView cancelView;
    private final android.view.View topLine;
    private final LinearLayout wheelBox;
    final float density;
    private int animationStyle;
    /**
     * The default true means wheels do not wrap from the last entry to the first.
     */
    boolean cycleDisable = true;
    boolean shadowVisible = true;
    int shadowColor = 0xFFEEEEEE;
    int dividerColor = 0xFFDDDDDD;
    /**
     * The default 0 draws the divider lines across the full wheel width.
     */
    float dividerRatio;

    WheelPicker(Activity activity) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        density = activity.getResources().getDisplayMetrics().density;
        // 12dp in pixels, used as the padding of the top bar.
        int pad = (int) (12 * density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        topBar = new LinearLayout(activity);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        topBar.setBackgroundColor(Color.WHITE);
        topBar.setPadding(pad, pad, pad, pad);
        cancelView = text(activity, "取消", 0xFF999999);
        titleView = text(activity, "", 0xFF333333);
        titleView.setGravity(Gravity.CENTER);
        TextView confirmView = text(activity, "确定", 0xFF3F7FFF);
        topBar.addView(cancelView);
        // Weight 1 lets the title take the space between cancel and confirm, centered.
        topBar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        topBar.addView(confirmView);
        topLine = new android.view.View(activity);
        topLine.setBackgroundColor(0xFFDDDDDD);
        wheelBox = new LinearLayout(activity);
        wheelBox.setGravity(Gravity.CENTER_HORIZONTAL);
        root.addView(topBar);
        // The line is at least 1 px high, since (int) 0.75 would give 0 at low density.
        root.addView(topLine, ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) density));
        root.addView(wheelBox);
        dialog.setContentView(root);
        // Cancel skips onConfirm, so the listeners hear nothing.
        cancelView.setOnClickListener(v -> dialog.dismiss());
        confirmView.setOnClickListener(v -> {
            // The dialog is dismissed before onConfirm, so a listener that opens another dialog
            // does so over a closed picker.
            dialog.dismiss();
            onConfirm();
        });
    }

    private static TextView text(Activity activity, String text, int color) {
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setTextColor(color);
        return tv;
    }

    /** Adds the wheels to the (empty) box; called by show(). */
    abstract void makeWheels(LinearLayout box);

    abstract void onConfirm();

    public void setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }

    public void setTopLineColor(int color) {
        topLine.setBackgroundColor(color);
    }

    /** Colour of the band behind the selected row. */
    public void setShadowColor(int color) {
        shadowColor = color;
    }

    /** Background of the wheel area. */
    public void setBackgroundColor(int color) {
        wheelBox.setBackgroundColor(color);
    }

    public void setCancelTextColor(int color) {
        cancelView.setTextColor(color);
    }

    /** Window animation style, e.g. R.style.popwin_anim_style. */
    public void setAnimationStyle(int styleRes) {
        animationStyle = styleRes;
    }

    public void show() {
        // Clearing first keeps repeated show() calls from stacking wheels and rebuilds them with
        // the current settings.
        wheelBox.removeAllViews();
        makeWheels(wheelBox);
        Window window = dialog.getWindow();
        // The transparent window background removes the default dialog frame, leaving the white
        // content edge to edge.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 0 means no style was set, so the default animation is kept.
        if (animationStyle != 0) {
            window.setWindowAnimations(animationStyle);
        }
        dialog.show();
    }

    NumberPicker addWheel(LinearLayout box, LinearLayout.LayoutParams params) {
        Paint paint = new Paint();
        // An anonymous subclass draws the selection band and lines around the standard drawing and
        // shares the one Paint.
        NumberPicker wheel = new NumberPicker(dialog.getContext()) {
            @Override
            protected void onDraw(Canvas canvas) {
                // the selected row is the middle 48dp (NumberPicker's divider distance)
                float mid = getHeight() / 2f, half = 24 * density, line = Math.max(1, density);
                // half is 24dp, so at density 2 the band is 96 px high and centered.
                if (shadowVisible) {
                    paint.setColor(shadowColor);
                    // The band is drawn before super.onDraw so the numbers appear on top of it.
                    canvas.drawRect(0, mid - half, getWidth(), mid + half, paint);
                }
                super.onDraw(canvas);
                // For example, width 300 with ratio 0.2 gives an inset of 30 px on each side.
                float inset = getWidth() * dividerRatio / 2;
                paint.setColor(dividerColor);
                // The two lines sit just outside the band, one above its top edge and one below
                // its bottom edge.
                canvas.drawRect(inset, mid - half - line, getWidth() - inset, mid - half, paint);
                canvas.drawRect(inset, mid + half, getWidth() - inset, mid + half + line, paint);
            }
        };
        // This keeps NumberPicker's inner text field from taking focus, so values are chosen by
        // scrolling, not by typing.
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        if (Build.VERSION.SDK_INT >= 29) {
            // setSelectionDividerHeight exists only from API 29. A height of 0 hides the built-in
            // dividers so only the lines drawn above show.
            wheel.setSelectionDividerHeight(0);
        }
        box.addView(wheel, params);
        return wheel;
    }

    void setValues(NumberPicker wheel, String[] values, int index) {
        // Clearing the labels before changing the range means NumberPicker never pairs the new
        // range with the old label array of a different length.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(values.length - 1);
        wheel.setDisplayedValues(values);
        wheel.setValue(index);
        // This runs after setValue and follows the current cycleDisable value.
        wheel.setWrapSelectorWheel(!cycleDisable);
    }
}
