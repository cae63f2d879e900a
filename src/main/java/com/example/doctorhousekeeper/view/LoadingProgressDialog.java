/*
 * Shows a modal loading box built entirely in code: a rounded, semi-transparent black panel
 * holding a spinner above white "加载中..." text. It has no layout file, and no title bar.
 */
package com.example.doctorhousekeeper.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载进度框：转圈和“加载中...”，点外部不关闭
 */
public class LoadingProgressDialog extends Dialog {

    public LoadingProgressDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 20dp converted to pixels, e.g. 60 px at density 3; it also sets the corner radius and
        // the text gap.
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        // The corner radius is half the padding, 10dp.
        bg.setCornerRadius(pad / 2f);
        box.setBackground(bg);
        box.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("加载中...");
        text.setTextColor(Color.WHITE);
        text.setPadding(0, pad / 2, 0, 0);
        box.addView(text);
        setContentView(box);
        // A transparent window background leaves only the rounded panel visible, with no default
        // dialog frame around it.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Only outside taps are blocked; Dialog stays cancelable by default, so the back key still
        // closes it.
        setCanceledOnTouchOutside(false);
    }
}
