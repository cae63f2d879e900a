package com.example.doctorhousekeeper.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/**
 * Load-more footer of the lists: a centred "加载更多" line that SmartRefreshLayout shows below the list
 * while it is pulled up and loading the next page.
 */
public class MyFooter extends TextView implements RefreshFooter {

    public MyFooter(Context context) {
        super(context);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setGravity(Gravity.CENTER);
        setText("加载更多");
    }

    @Override
    public View getView() {
        return this;
    }
}
