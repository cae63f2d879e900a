/*
 * Dialog that applies the given theme and sets the given layout in its constructor, so its views
 * can be looked up immediately.
 */
package com.valravel.updatelibrary.update;

import android.app.Dialog;
import android.content.Context;

/**
 * 显示指定布局的对话框
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId, int layoutResId) {
        super(context, themeResId);
        setContentView(layoutResId);
    }
}
