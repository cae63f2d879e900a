package com.example.doctorhousekeeper.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.example.doctorhousekeeper.R;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.model.Day;
import com.ldf.calendar.view.DayView;

/**
 * Day cell of the task calendar: the day number, a background behind the selected day, and a dot under
 * a day that has a mark. Today's number is coloured, days of the neighbouring months are grey.
 */
public class CustomDayView extends DayView {

    private final TextView tvDayNumber;
    private final View vDaySelected;
    private final View vDayMark;
    private final CalendarDate today = new CalendarDate();

    public CustomDayView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvDayNumber = findViewById(R.id.tv_day_number);
        vDaySelected = findViewById(R.id.v_day_selected);
        vDayMark = findViewById(R.id.v_day_mark);
    }

    @Override
    public void refreshContent() {
        tvDayNumber.setText(String.valueOf(day.getDate().getDay()));
        boolean selected = day.getState() == Day.State.SELECT;
        vDaySelected.setVisibility(selected ? VISIBLE : INVISIBLE);
        if (selected) {
            tvDayNumber.setTextColor(Color.WHITE);
        } else if (day.getState() == Day.State.OTHER_MONTH) {
            tvDayNumber.setTextColor(Color.LTGRAY);
        } else if (day.getDate().equals(today)) {
            tvDayNumber.setTextColor(0xFF0CB6CA);
        } else {
            tvDayNumber.setTextColor(Color.BLACK);
        }
        vDayMark.setVisibility(day.getMark() == null ? INVISIBLE : VISIBLE);
    }

    @Override
    public IDayRenderer copy() {
        return new CustomDayView(getContext(), layoutResource);
    }
}
