/*
 * Formats the current time, or a millisecond timestamp given as text, with a pattern such as the
 * one in Format.
 */
package com.zenvotia.common.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化
 */
public class DateUtils {

    private static final String TAG = "DateUtils";

    private DateUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 常用格式
     */
    public enum Format {
        YMdHms("yyyy-MM-dd HH:mm:ss");

        private final String formatStr;

        Format(String formatStr) {
            this.formatStr = formatStr;
        }

        public String getFormatStr() {
            return formatStr;
        }
    }

    /**
     * 当前时间按 format 格式化
     */
    public static String getNowDateText(String format) {
        // A new formatter per call, so no SimpleDateFormat is shared between threads; the device's
        // default locale and time zone apply.
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date());
    }

    /**
     * 毫秒时间戳(文本)按 format 格式化，文本不是数字时返回 ""
     */
    public static String getDateStr(String millis, String format) {
        if (TextUtils.isEmpty(millis)) {
            return "";
        }
        try {
            // Surrounding spaces are trimmed; "0" formats as the epoch instant in the default time
            // zone.
            long time = Long.parseLong(millis.trim());
            return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(time));
        } catch (NumberFormatException e) {
            LogUtils.error(TAG, "getDateStr 时间戳不是数字: " + millis);
            return "";
        }
    }
}
