/*
 * Formats a playback duration in seconds as clock text.
 */
package com.zenvotia.videoplayer.model.utils;

import java.util.Locale;

/**
 * 数字格式化
 */
public class NumberFormatUtils {

    /**
     * 把秒数格式化成播放时间：不足一小时为 "mm:ss"，否则为 "h:mm:ss"；负数按 0 处理
     */
    public static String formattedTime(int second) {
        if (second < 0) {
            second = 0;
        }
        int hour = second / 3600;
        // Example: 3725 seconds gives hour 1, minute 2 and sec 5, formatted as "1:02:05"; 65
        // seconds gives "01:05".
        int minute = second % 3600 / 60;
        int sec = second % 60;
        if (hour > 0) {
            return String.format(Locale.CHINA, "%d:%02d:%02d", hour, minute, sec);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minute, sec);
    }
}
