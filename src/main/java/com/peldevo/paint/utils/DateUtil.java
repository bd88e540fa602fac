/*
 * Formats epoch milliseconds as text with a date pattern, using utilcode's TimeUtils.
 */
package com.peldevo.paint.utils;

import com.blankj.utilcode.util.TimeUtils;

public class DateUtil {
    public static String getString(long millis, String pattern) {
        return TimeUtils.millis2String(millis, pattern);
    }
}
