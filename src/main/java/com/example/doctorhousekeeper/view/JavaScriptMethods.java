/*
 * Bridge object whose changeBindUser can be called from web page script; it shows the passed text
 * as a toast and then forwards the same text to the listener given at construction.
 */
package com.example.doctorhousekeeper.view;

import android.webkit.JavascriptInterface;

import com.tamsiree.rxkit.view.RxToast;

class JavaScriptMethods {

    private ClickListener listener;  // 声明自定义的接口

    // 定义JS需要调用的方法
    // 被JS调用的方法必须加入@JavascriptInterface注解
    @JavascriptInterface
    public void changeBindUser(String userMessage) {

        RxToast.showToast(userMessage);
        listener.changeBindUser( userMessage );

    }


    // 自定义接口
    public interface ClickListener {
        void changeBindUser(String userMessage);
    }

    public JavaScriptMethods(ClickListener listener) {
        this.listener = listener;
    }

}
