/*
 * Shows one full-width wheel listing the items through String.valueOf in the shared WheelPicker
 * dialog. selectedIndex and the styling fields are read when show() builds the wheel. On confirm,
 * the wheel's current position is used as an index into the same list, and that index and its item
 * go to the listener.
 */
package com.example.doctorhousekeeper.wheelUtil.picker;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

/**
 * 单项选择器：一个滚轮，确定时回调 OnItemPickListener
 */
public class SinglePicker<T> extends WheelPicker {

    private final List<T> items;
    /**
     * This is the starting position, applied in makeWheels when show() runs.
     */
    private int selectedIndex;
    private OnItemPickListener<T> onItemPickListener;
    private NumberPicker wheel;

    public SinglePicker(Activity activity, List<T> items) {
        super(activity);
        this.items = items;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    /** true: the wheel does not wrap around. */
    public void setCycleDisable(boolean cycleDisable) {
        // Sets the WheelPicker field that setValues reads; the default true keeps the wheel from
        // wrapping.
        this.cycleDisable = cycleDisable;
    }

    public void setShadowVisible(boolean shadowVisible) {
        this.shadowVisible = shadowVisible;
    }

    public void setDividerColor(int color) {
        dividerColor = color;
    }

    /** Share of the width left out of the divider lines: 0 = full width. */
    public void setDividerRatio(float ratio) {
        // For example, 0.2 leaves 10% of the width blank on each side of both lines.
        dividerRatio = ratio;
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        onItemPickListener = listener;
    }

    @Override
    void makeWheels(LinearLayout box) {
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            // String.valueOf uses the item's toString and shows "null" for a null item.
            names[i] = String.valueOf(items.get(i));
        }
        wheel = addWheel(box, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The displayed values are indexed 0 to size - 1, matching the list positions.
        setValues(wheel, names, selectedIndex);
    }

    @Override
    void onConfirm() {
        if (onItemPickListener != null) {
            // The wheel's value is a list position, because setValues sets its range to 0 to size
            // - 1.
            int index = wheel.getValue();
            onItemPickListener.onItemPicked(index, items.get(index));
        }
    }

    public interface OnItemPickListener<T> {
        void onItemPicked(int index, T item);
    }
}
