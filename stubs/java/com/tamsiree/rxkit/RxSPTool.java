package com.tamsiree.rxkit;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for RxTool's RxSPTool (com.tamsiree.rxkit), which no registry serves: the app's key-value
 * settings, all in one SharedPreferences file. A missing String reads as "", a missing int as -1.
 */
public class RxSPTool {
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return sp(context).getString(key, "");
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        return sp(context).getInt(key, -1);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }
}
