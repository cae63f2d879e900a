package com.lcodecore.tkrefreshlayout;

import android.view.View;

/**
 * Stand-in for TwinklingRefreshLayout's IHeaderView (com.lcodecore.tkrefreshlayout), which no registry
 * serves: the view shown above the content while it is pulled down and refreshing.
 */
public interface IHeaderView {
    View getView();
}
