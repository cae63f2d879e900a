/*
 * Formats a millisecond timestamp as text in the default time zone, using a new formatter on each
 * call.
 */
package com.example.doctorhousekeeper.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间戳转字符串
 */
public class DateFormatUtils {

    /**
     * @param withTime false: "yyyy-MM-dd"，true: "yyyy-MM-dd HH:mm"
     */
    public static String long2Str(long millis, boolean withTime) {
        // Example: 0 with withTime false gives "1970-01-01" when the default zone is UTC.
        return new SimpleDateFormat(withTime ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }
}
