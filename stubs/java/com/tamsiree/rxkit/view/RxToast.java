package com.tamsiree.rxkit.view;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Stand-in for RxTool's RxToast (com.tamsiree.rxkit.view), which no registry serves: shows plain Toasts.
 * The app passes no Context and never initialises RxTool, so the application context is taken from
 * android.app.ActivityThread.currentApplication() (read by reflection). Calls off the main thread
 * (e.g. from a JavaScript interface) are posted to it.
 */
public class RxToast {
    public static void showToast(String text) {
        show(text, Toast.LENGTH_LONG);
    }

    /** Shows the string resource's text. */
    public static void showToast(int resId) {
        showToast(app().getString(resId));
    }

    public static void showToastShort(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void error(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    private static void show(String text, int duration) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> show(text, duration));
            return;
        }
        Toast.makeText(app(), text, duration).show();
    }

    private static Application app() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
