/*
 * Builds a dialog from a caller-given theme and layout, then sets its window to the pixel width
 * and height of the default display so the layout covers the whole screen.
 */
package com.example.doctorhousekeeper.view;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

public class BaseDialog extends Dialog {

    private int layoutResId;    //布局文件id


    public BaseDialog(Context context, int themeResId, int layoutResId) {
        // dialog自定义样式
        super(context, themeResId);
        //设置dialog布局
        setContentView(layoutResId);
        this.layoutResId = layoutResId;

        // 设置窗口宽度为充满全屏
        Window window = getWindow();
        // These attributes are edited on a local object and only take effect once they are passed
        // back through setAttributes at the end of the constructor.
        WindowManager.LayoutParams params = window.getAttributes();
        //获取窗口管理者
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        //定义显示参数
        DisplayMetrics dm = new DisplayMetrics();
        //从默认显示器中获取显示参数保存到dm中
        wm.getDefaultDisplay().getMetrics(dm);
        //设置弹出窗口的宽高
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        params.width = screenWidth;
        params.height = screenHeight;
        window.setAttributes(params);
    }
}
