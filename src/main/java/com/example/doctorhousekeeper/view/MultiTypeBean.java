/*
 * Data holder for one marquee row: three display strings, a message type string, and a view type
 * that defaults to multiTextAndImage.
 */
package com.example.doctorhousekeeper.view;

public class MultiTypeBean {
    public enum ItemViewType {
        multiTextAndImage,
    }

    public String title;
    public String content;
    public String time;
    public String messageType;

    public MultiTypeBean.ItemViewType mItemViewType = MultiTypeBean.ItemViewType.multiTextAndImage;

    public MultiTypeBean() {
    }
}
