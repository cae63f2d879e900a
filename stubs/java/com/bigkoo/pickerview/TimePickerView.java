// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview), not served: a bottom dialog of NumberPicker
// wheels for the fields setType enables, kept within setRangDate; confirm hands the Date to OnTimeSelectListener.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Builder b;
    private final Calendar cal = Calendar.getInstance();
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Dialog dialog;

    private TimePickerView(Builder builder) {
        b = builder;
        Context ctx = b.context;
        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(ctx);
        TextView cancel = button(ctx, "取消", bar);
        bar.addView(new View(ctx), new LinearLayout.LayoutParams(0, 1, 1));
        TextView confirm = button(ctx, "确定", bar);
        root.addView(bar);
        LinearLayout row = new LinearLayout(ctx);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < 6; i++) {
            NumberPicker w = new NumberPicker(ctx);
            w.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            w.setWrapSelectorWheel(false);
            w.setOnValueChangedListener((p, o, n) -> {
                read();
                sync();
            });
            wheels[i] = w;
            TextView label = new TextView(ctx);
            label.setText(b.label[i]);
            label.setTextColor(b.textColorCenter);
            int vis = b.type[i] ? View.VISIBLE : View.GONE;
            w.setVisibility(vis);
            label.setVisibility(vis);
            row.addView(w, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            row.addView(label);
        }
        root.addView(row);
        dialog = new Dialog(ctx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancel.setOnClickListener(v -> dialog.dismiss());
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (b.listener != null) {
                b.listener.onTimeSelect(cal.getTime(), v);
            }
        });
        setDate(b.date);
    }

    private static TextView button(Context ctx, String text, LinearLayout bar) {
        TextView t = new TextView(ctx);
        t.setText(text);
        t.setTextSize(16);
        t.setPadding(40, 30, 40, 30);
        bar.addView(t);
        return t;
    }

    public void setDate(Calendar date) {
        cal.setTimeInMillis((date == null ? Calendar.getInstance() : date).getTimeInMillis());
        sync();
    }

    public void show() {
        dialog.show();
    }

    // wheels -> cal, the day kept within the chosen month
    private void read() {
        int[] v = new int[6];
        for (int i = 0; i < 6; i++) {
            v[i] = wheels[i].getValue() - (i == 1 ? 1 : 0);
        }
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.YEAR, v[0]);
        cal.set(Calendar.MONTH, v[1]);
        v[2] = Math.min(v[2], cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        for (int i = 0; i < 6; i++) {
            cal.set(FIELDS[i], v[i]);
        }
    }

    // cal clamped to the range -> each wheel's bounds and value
    private void sync() {
        if (cal.before(b.start)) cal.setTimeInMillis(b.start.getTimeInMillis());
        if (cal.after(b.end)) cal.setTimeInMillis(b.end.getTimeInMillis());
        boolean atStart = true, atEnd = true;
        for (int i = 0; i < 6; i++) {
            int f = FIELDS[i], off = i == 1 ? 1 : 0;
            NumberPicker w = wheels[i];
            w.setMinValue(0);
            w.setMaxValue((atEnd ? b.end.get(f) : cal.getActualMaximum(f)) + off);
            w.setMinValue((atStart ? b.start.get(f) : cal.getActualMinimum(f)) + off);
            w.setValue(cal.get(f) + off);
            atStart &= cal.get(f) == b.start.get(f);
            atEnd &= cal.get(f) == b.end.get(f);
        }
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private String[] label = {"", "", "", "", "", ""};
        private int textColorCenter = Color.BLACK;
        private Calendar date;
        private Calendar start = Calendar.getInstance();
        private Calendar end = Calendar.getInstance();

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
            start.set(1900, 0, 1, 0, 0, 0);
            end.set(2100, 11, 31, 23, 59, 59);
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            label = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public Builder setTextColorCenter(int color) {
            textColorCenter = color;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            if (startDate != null) start = startDate;
            if (endDate != null) end = endDate;
            return this;
        }

        // Looks of the original wheel (label placement, colours, text size, spacing, host view) are not
        // copied: the platform NumberPicker draws itself, always in a dialog.
        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public Builder setDividerColor(int color) {
            return this;
        }

        public Builder setTextColorOut(int color) {
            return this;
        }

        public Builder setContentSize(int size) {
            return this;
        }

        public Builder setLineSpacingMultiplier(float multiplier) {
            return this;
        }

        public Builder setDecorView(ViewGroup decorView) {
            return this;
        }

        public Builder isDialog(boolean isDialog) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
