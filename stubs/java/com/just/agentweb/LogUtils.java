package com.just.agentweb;

import android.util.Log;

/**
 * Stand-in for AgentWeb's LogUtils (com.just.agentweb), which no registry serves: logs to android.util.Log.
 */
public class LogUtils {
    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
