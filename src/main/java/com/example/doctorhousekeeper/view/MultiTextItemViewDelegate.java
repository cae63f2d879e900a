/*
 * Marquee item delegate that accepts beans of type multiTextAndImage and fills the item_multi_text
 * row with their title, content and time strings.
 */
package com.example.doctorhousekeeper.view;

import android.widget.TextView;

import com.example.doctorhousekeeper.R;
import com.xj.marqueeview.base.ItemViewDelegate;
import com.xj.marqueeview.base.ViewHolder;

public class MultiTextItemViewDelegate implements ItemViewDelegate<MultiTypeBean> {

    @Override
    public boolean isForViewType(MultiTypeBean item, int position) {
        // MultiTypeBean defaults its type to multiTextAndImage, and the enum has only that value,
        // so any bean whose type is not null matches here.
        return item.mItemViewType == MultiTypeBean.ItemViewType.multiTextAndImage;
    }

    @Override
    public void convert(ViewHolder holder, MultiTypeBean multiTypeBean, int position) {
        TextView tv = holder.getView( R.id.tv );
        tv.setText(multiTypeBean.title);
        TextView tv_content = holder.getView( R.id.tv_content );
        tv_content.setText(multiTypeBean.content);
        TextView tv_time = holder.getView( R.id.tv_time );
        tv_time.setText(multiTypeBean.time);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_multi_text;
    }
}
