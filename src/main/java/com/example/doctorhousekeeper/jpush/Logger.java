/*
 * Thin wrappers over android.util.Log for each level, all gated by one constant flag.
 */
package com.example.doctorhousekeeper.jpush;

import android.util.Log;

public class Logger {

    /**
     * Setting this to false silences all five methods; it has no effect on direct Log calls
     * elsewhere.
     */
    private static final boolean LOG_ENABLE = true;

    public static void i(String tag, String info) {
        if (LOG_ENABLE) {
            Log.i(tag, info);
        }
    }

    public static void v(String tag, String info) {
        if (LOG_ENABLE) {
            Log.v(tag, info);
        }
    }

    public static void d(String tag, String info) {
        if (LOG_ENABLE) {
            Log.d(tag, info);
        }
    }

    public static void w(String tag, String info) {
        if (LOG_ENABLE) {
            Log.w(tag, info);
        }
    }

    public static void e(String tag, String info) {
        if (LOG_ENABLE) {
            Log.e(tag, info);
        }
    }
}
