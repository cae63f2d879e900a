package com.lcodecore.tkrefreshlayout.footer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.IBottomView;

/**
 * Stand-in for TwinklingRefreshLayout's LoadingView (com.lcodecore.tkrefreshlayout), which no registry
 * serves: a centred "加载中..." line as the load-more footer.
 */
public class LoadingView extends TextView implements IBottomView {

    public LoadingView(Context context) {
        super(context);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setGravity(Gravity.CENTER);
        setText("加载中...");
    }

    @Override
    public View getView() {
        return this;
    }
}
