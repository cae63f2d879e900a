package com.example.doctorhousekeeper.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * Pull-to-refresh header of the lists: a centred "下拉刷新" line that SmartRefreshLayout shows above the
 * list while it is pulled down and refreshing.
 */
public class MyHeader extends TextView implements RefreshHeader {

    public MyHeader(Context context) {
        super(context);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setGravity(Gravity.CENTER);
        setText("下拉刷新");
    }

    @Override
    public View getView() {
        return this;
    }
}
