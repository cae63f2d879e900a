/*
 * Joins list elements with a separator, e.g. ["a", "b"] with "," gives "a,b".
 */
package com.example.doctorhousekeeper.utils;

import android.text.TextUtils;

import java.util.List;

public class StringUtils {

    /**
     * 用分隔符拼接列表，如图片地址用 "," 拼接
     */
    public static String join(List<String> list, String separator) {
        return TextUtils.join(separator, list);
    }
}
