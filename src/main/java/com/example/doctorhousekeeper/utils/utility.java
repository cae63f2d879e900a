/*
 * Debounces clicks with one static timestamp shared by every caller.
 */
package com.example.doctorhousekeeper.utils;

public class utility {

    private static long lastClickTime;

    /**
     * 是否重复点击（距上次点击不到 1 秒）
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        // A rejected click leaves lastClickTime unchanged, so clicks at 0, 600 and 1100 ms give
        // false, true, false.
        if (time - lastClickTime < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
