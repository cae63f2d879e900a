// Stand-in for MarqueeView (com.xj.marqueeview), not served: one item type of a marquee, which names its
// layout, says which items it shows and fills the item's views.
package com.xj.marqueeview.base;

public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
