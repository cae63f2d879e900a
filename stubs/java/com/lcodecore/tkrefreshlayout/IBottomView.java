package com.lcodecore.tkrefreshlayout;

import android.view.View;

/**
 * Stand-in for TwinklingRefreshLayout's IBottomView (com.lcodecore.tkrefreshlayout), which no registry
 * serves: the view shown below the content while it is pulled up and loading more.
 */
public interface IBottomView {
    View getView();
}
