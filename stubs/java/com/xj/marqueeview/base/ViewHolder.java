// Stand-in for MarqueeView (com.xj.marqueeview), not served: holds a marquee item's view and finds its children.
package com.xj.marqueeview.base;

import android.view.View;

public class ViewHolder {

    private final View itemView;

    public ViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public <T extends View> T getView(int viewId) {
        return itemView.findViewById(viewId);
    }
}
