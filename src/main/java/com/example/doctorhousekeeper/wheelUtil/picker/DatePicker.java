/*
 * Shows three NumberPicker wheels (year, month, day) in the WheelPicker dialog, limited to a
 * start–end date range. The selection lives in the year, month and day fields. makeWheels clamps
 * the year and fills its wheel. refreshMonths then rebuilds the month wheel and calls refreshDays,
 * and each step clamps its field so every wheel lists only allowed values. Turning a wheel updates
 * its field and rebuilds the wheels below it. onConfirm hands the zero-padded strings to the
 * listener. The range, the selection and useWeight are read only when show() calls makeWheels, so
 * set them before show().
 */
package com.example.doctorhousekeeper.wheelUtil.picker;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * 年月日选择器. Months are 1-based. Values are handed out as strings, month and day zero-padded
 * ("2024", "03", "05"), so year + "-" + month + "-" + day reads as "yyyy-MM-dd".
 */
public class DatePicker extends WheelPicker {

    /**
     * The default range runs from 1900-01-01 to 2100-12-31.
     */
    private int startYear = 1900, startMonth = 1, startDay = 1;
    private int endYear = 2100, endMonth = 12, endDay = 31;
    /**
     * These stay 0 until setSelectedItem is called. Building the wheels clamps a 0 to the first
     * allowed value, e.g. year 0 becomes startYear.
     */
    private int year, month, day;
    private boolean useWeight;
    private boolean resetWhileWheel = true;
    private OnYearMonthDayPickListener onDatePickListener;
    private OnWheelListener onWheelListener;
    /**
     * Kept as fields because refreshMonths and refreshDays rebuild them; the year wheel is filled
     * only once, in makeWheels.
     */
    private NumberPicker monthWheel, dayWheel;

    public DatePicker(Activity activity) {
        super(activity);
    }

    /** true: the three wheels share the width equally. */
    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
    }

    /** Padding (px) of the title bar. */
    public void setTopPadding(int padding) {
        // This changes the title bar right away, unlike the range setters, which wait for show().
        topBar.setPadding(padding, padding, padding, padding);
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    /**
     * The month is 1-based. Values outside the range are clamped when the wheels are built.
     */
    public void setSelectedItem(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /** true: turning the year (month) wheel moves month and day (day) back to the first entry. */
    public void setResetWhileWheel(boolean resetWhileWheel) {
        this.resetWhileWheel = resetWhileWheel;
    }

    public void setTitleText(CharSequence title) {
        titleView.setText(title);
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        onDatePickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        onWheelListener = listener;
    }

    public String getSelectedYear() {
        // pad only prefixes values below 10, so a four-digit year comes back unchanged, e.g.
        // "2024".
        return pad(year);
    }

    public String getSelectedMonth() {
        return pad(month);
    }

    public String getSelectedDay() {
        return pad(day);
    }

    @Override
    void makeWheels(LinearLayout box) {
        NumberPicker yearWheel = addWheel(box, params());
        monthWheel = addWheel(box, params());
        dayWheel = addWheel(box, params());
        // Clamps into [startYear, endYear], e.g. 0 becomes 1900 with the default range.
        year = Math.max(startYear, Math.min(endYear, year));
        // The wheel index is the offset from startYear, e.g. 2024 is index 124 when the range
        // starts in 1900.
        setValues(yearWheel, labels(startYear, endYear, "年"), year - startYear);
        refreshMonths();
        yearWheel.setOnValueChangedListener((wheel, oldIndex, index) -> {
            year = startYear + index;
            if (resetWhileWheel) {
                // Zero is below every minimum, so the refreshes that follow clamp it to the first
                // allowed month and day.
                month = 0;
                day = 0;
            }
            // This also rebuilds the day wheel, because both the month range and the day count can
            // depend on the year.
            refreshMonths();
            if (onWheelListener != null) {
                onWheelListener.onYearWheeled(index, getSelectedYear());
            }
        });
        monthWheel.setOnValueChangedListener((wheel, oldIndex, index) -> {
            // Index 0 is minMonth, not always January, e.g. with a range starting 2020-05-10 and
            // year 2020, index 0 is May.
            month = minMonth() + index;
            if (resetWhileWheel) {
                day = 0;
            }
            refreshDays();
            if (onWheelListener != null) {
                onWheelListener.onMonthWheeled(index, getSelectedMonth());
            }
        });
        dayWheel.setOnValueChangedListener((wheel, oldIndex, index) -> {
            // The day index is also offset by minDay, which is startDay only in the start year and
            // month.
            day = minDay() + index;
            if (onWheelListener != null) {
                onWheelListener.onDayWheeled(index, getSelectedDay());
            }
        });
    }

    @Override
    void onConfirm() {
        if (onDatePickListener != null) {
            // The listener receives padded strings, e.g. "2024", "03", "05".
            onDatePickListener.onDatePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay());
        }
    }

    private LinearLayout.LayoutParams params() {
        // Width 0 with weight 1 splits the row equally among the three wheels; otherwise each
        // wheel wraps its content.
        return useWeight ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private int minMonth() {
        // Only the start year is cut at startMonth.
        return year == startYear ? startMonth : 1;
    }

    private int minDay() {
        // Only the start year and month together are cut at startDay.
        return year == startYear && month == startMonth ? startDay : 1;
    }

    private void refreshMonths() {
        // Only the end year is cut at endMonth.
        int max = year == endYear ? endMonth : 12;
        // Keeps the month inside the visible list, e.g. a month of 0 becomes minMonth.
        month = Math.max(minMonth(), Math.min(max, month));
        // The selected index is relative to the first listed month.
        setValues(monthWheel, labels(minMonth(), max, "月"), month - minMonth());
        refreshDays();
    }

    private void refreshDays() {
        Calendar calendar = Calendar.getInstance();
        // Calendar months are 0-based, hence month - 1. The day is set to 1 so that a current day
        // of 31 cannot roll the date into the next month before the maximum is read.
        calendar.set(year, month - 1, 1);
        // This gives the real length of the month, e.g. 29 for February 2024 and 28 for February
        // 2023.
        int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (year == endYear && month == endMonth) {
            // The end month is cut at endDay.
            max = Math.min(max, endDay);
        }
        // With resetWhileWheel false, moving from January 31 to February 2023 keeps a day of 31,
        // which is clamped here to 28.
        day = Math.max(minDay(), Math.min(max, day));
        setValues(dayWheel, labels(minDay(), max, "日"), day - minDay());
    }

    private static String[] labels(int from, int to, String unit) {
        // Holds to - from + 1 labels, e.g. from 1 to 12 gives "01月" to "12月".
        String[] labels = new String[to - from + 1];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = pad(from + i) + unit;
        }
        return labels;
    }

    private static String pad(int value) {
        // Adds one leading zero below 10, e.g. 5 becomes "05".
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }
}
