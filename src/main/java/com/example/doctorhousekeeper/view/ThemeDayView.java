package com.example.doctorhousekeeper.view;

import android.content.Context;

import com.ldf.calendar.interf.IDayRenderer;

/**
 * The calendar's second look (theme switch): the same cell as CustomDayView, drawn from its own layout.
 */
public class ThemeDayView extends CustomDayView {

    public ThemeDayView(Context context, int layoutResource) {
        super(context, layoutResource);
    }

    @Override
    public IDayRenderer copy() {
        return new ThemeDayView(getContext(), layoutResource);
    }
}
