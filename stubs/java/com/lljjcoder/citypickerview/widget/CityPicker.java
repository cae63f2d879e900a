// Stand-in for CityPicker (com.lljjcoder.citypickerview), not served: a bottom dialog with province, city and
// district wheels over a small table kept here; confirm reports province, city, district and the district's
// area code. Only the title and the starting province/city/district of the Builder are used.
package com.lljjcoder.citypickerview.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Arrays;

public class CityPicker {

    public interface OnCityItemClickListener {
        void onSelected(String... citySelected);

        void onCancel();
    }

    // province|city:district code,district code;city:...
    private static final String[] AREAS = {
            "北京市|北京市:东城区 110101,西城区 110102,朝阳区 110105,海淀区 110108",
            "上海市|上海市:黄浦区 310101,徐汇区 310104,浦东新区 310115",
            "广东省|广州市:越秀区 440104,天河区 440106;深圳市:福田区 440304,南山区 440305",
            "浙江省|杭州市:上城区 330102,西湖区 330106;宁波市:海曙区 330203,鄞州区 330212",
            "四川省|成都市:锦江区 510104,武侯区 510107",
    };

    private final Dialog dialog;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private String[] codes;
    private OnCityItemClickListener listener;

    private CityPicker(Builder b) {
        Context ctx = b.context;
        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(ctx);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = text(ctx, "取消", 0, bar);
        text(ctx, b.title, 1, bar).setGravity(Gravity.CENTER);
        TextView confirm = text(ctx, "确定", 0, bar);
        root.addView(bar);
        LinearLayout row = new LinearLayout(ctx);
        for (int i = 0; i < 3; i++) {
            NumberPicker w = new NumberPicker(ctx);
            w.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            final int level = i;
            if (i < 2) w.setOnValueChangedListener((p, o, n) -> fill(level + 1, null));
            wheels[i] = w;
            row.addView(w, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(row);
        // Only the five provinces in AREAS can be preselected or chosen in this stub, whereas the
        // library's picker offers the regions of the whole country from its bundled data.
        fill(0, b.province);
        pick(1, b.city);
        pick(2, b.district);
        dialog = new Dialog(ctx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) listener.onCancel();
        });
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) listener.onSelected(value(0), value(1), value(2), codes[wheels[2].getValue()]);
        });
    }

    private static TextView text(Context ctx, String s, float weight, LinearLayout bar) {
        TextView t = new TextView(ctx);
        t.setText(s);
        t.setTextSize(16);
        t.setPadding(40, 30, 40, 30);
        bar.addView(t, new LinearLayout.LayoutParams(weight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : 0,
                ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        return t;
    }

    // The names offered on wheel level, given the choices on the wheels before it.
    private String[] names(int level) {
        if (level == 0) {
            String[] p = new String[AREAS.length];
            for (int i = 0; i < p.length; i++) p[i] = AREAS[i].split("\\|")[0];
            return p;
        }
        String[] cities = AREAS[wheels[0].getValue()].split("\\|")[1].split(";");
        if (level == 1) {
            for (int i = 0; i < cities.length; i++) cities[i] = cities[i].split(":")[0];
            return cities;
        }
        return cities[wheels[1].getValue()].split(":")[1].split(",");
    }

    // Loads wheel level and those after it, showing the entry named start if there is one.
    private void fill(int level, String start) {
        for (int i = level; i < 3; i++) {
            String[] names = names(i);
            if (i == 2) {
                codes = new String[names.length];
                for (int j = 0; j < names.length; j++) {
                    codes[j] = names[j].split(" ")[1];
                    names[j] = names[j].split(" ")[0];
                }
            }
            NumberPicker w = wheels[i];
            w.setDisplayedValues(null);
            w.setMinValue(0);
            w.setMaxValue(names.length - 1);
            w.setDisplayedValues(names);
            w.setValue(0);
        }
        pick(level, start);
    }

    private void pick(int level, String name) {
        int i = Arrays.asList(wheels[level].getDisplayedValues()).indexOf(name);
        if (i >= 0) {
            wheels[level].setValue(i);
            if (level < 2) fill(level + 1, null);
        }
    }

    private String value(int level) {
        return wheels[level].getDisplayedValues()[wheels[level].getValue()];
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }

    public void hide() {
        dialog.dismiss();
    }

    public static class Builder {
        private final Context context;
        private String title = "", province, city, district;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        // Looks and wheel behaviour of the original (colours, text size, cyclic wheels, item count and
        // padding, province-and-city only) are not copied: the platform NumberPicker draws the wheels.
        public Builder textSize(int size) {
            return this;
        }

        public Builder backgroundPop(int color) {
            return this;
        }

        public Builder titleBackgroundColor(String color) {
            return this;
        }

        public Builder titleTextColor(String color) {
            return this;
        }

        public Builder confirTextColor(String color) {
            return this;
        }

        public Builder cancelTextColor(String color) {
            return this;
        }

        public Builder textColor(int color) {
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            return this;
        }

        public Builder visibleItemsCount(int count) {
            return this;
        }

        public Builder itemPadding(int padding) {
            return this;
        }

        public Builder onlyShowProvinceAndCity(boolean only) {
            return this;
        }

        public CityPicker build() {
            return new CityPicker(this);
        }
    }
}
