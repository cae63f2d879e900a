/*
 * Compares two date strings and computes whole years of age from a birth date, using the default
 * time zone and calendar.
 */
package com.example.doctorhousekeeper.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期比较与年龄
 */
public class DateUtil {

    /**
     * 比较时间（"yyyy-MM-dd HH:mm"，也接受 "yyyy-MM-dd"）: 1.第一个大于第二个，2.相等，3.第二个大于第一个，
     * 0.无法解析
     */
    public static int getTimeCompareSize(String first, String second) {
        Date a = parse(first);
        Date b = parse(second);
        if (a == null || b == null) {
            return 0;
        }
        int c = a.compareTo(b);
        // Example: "2020-01-02" against "2020-01-01 23:59" gives c > 0, so the result is 1.
        return c > 0 ? 1 : c == 0 ? 2 : 3;
    }

    /**
     * The longer pattern is tried first. "yyyy-MM-dd" would also accept "2020-01-02 10:30" by
     * ignoring the tail, which would drop the time. Null or unparsable text gives null.
     */
    private static Date parse(String time) {
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    /**
     * 根据出生日期计算周岁
     */
    public static int getAgeByBirth(Date birthday) {
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthday);
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        int months = now.get(Calendar.MONTH) - birth.get(Calendar.MONTH);
        // Age drops by one while this year's birthday is still ahead. Born 2000-06-15, on
        // 2024-06-14 the result is 24 - 1 = 23.
        if (months < 0 || months == 0 && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH)) {
            age--;
        }
        return age;
    }
}
