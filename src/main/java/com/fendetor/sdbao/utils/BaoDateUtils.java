/*
 * Turns guarantee-period dates into the Chinese year-month-day form. Digit strings are read as
 * Unix timestamps, other text is tried against three dash patterns in turn, and anything left
 * unparsed is returned trimmed but otherwise as is.
 */
package com.fendetor.sdbao.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具类：保障期限等日期文案的格式化
 */
public class BaoDateUtils {

    /**
     * 日期格式
     */
    public enum Format {
        /** 2021-03-01 08:30:00 */
        Y_M_d_H_M_S("yyyy-MM-dd HH:mm:ss"),
        /** 2021-03-01 08:30 */
        Y_M_d_H_M("yyyy-MM-dd HH:mm"),
        /** 2021-03-01 */
        Y_M_d("yyyy-MM-dd"),
        /** 2021年03月01日 */
        Y_M_d_CHINESE("yyyy年MM月dd日"),
        /** 2021年03月01日 08:30 */
        Y_M_d_H_M_CHINESE("yyyy年MM月dd日 HH:mm");

        private final String formatStr;

        Format(String formatStr) {
            this.formatStr = formatStr;
        }

        public String getFormatStr() {
            return formatStr;
        }
    }

    /**
     * 保障期限中的一端（生效或失效时间）转成“yyyy年MM月dd日”。
     * 接受秒或毫秒时间戳，或“yyyy-MM-dd HH:mm:ss”、“yyyy-MM-dd HH:mm”、“yyyy-MM-dd”文本；
     * 空值返回空字符串，无法识别的文本原样返回。
     */
    public static String getGuaranteePeriod(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        String value = time.trim();
        Date date = null;
        // Ten or more digits count as a timestamp; a shorter digit string such as "20210301" goes
        // to the text parsers and, when they fail, is returned unchanged.
        if (value.matches("\\d{10,}")) {
            try {
                long stamp = Long.parseLong(value);
                // 10 位为秒级时间戳，13 位为毫秒级
                date = new Date(value.length() <= 10 ? stamp * 1000 : stamp);
            } catch (NumberFormatException e) {
                date = null;
            }
        } else {
            Format[] inputs = {Format.Y_M_d_H_M_S, Format.Y_M_d_H_M, Format.Y_M_d};
            for (Format input : inputs) {
                SimpleDateFormat parser = new SimpleDateFormat(input.getFormatStr(), Locale.CHINA);
                // Strict parsing rejects out-of-range fields such as month 13 instead of rolling
                // them over; text after a fully matched pattern is still ignored by parse(String).
                parser.setLenient(false);
                try {
                    date = parser.parse(value);
                    break;
                } catch (ParseException e) {
                    date = null;
                }
            }
        }
        if (date == null) {
            return value;
        }
        // Formats in the device's default time zone, so a timestamp near midnight UTC can land on
        // different dates on different devices.
        return new SimpleDateFormat(Format.Y_M_d_CHINESE.getFormatStr(), Locale.CHINA).format(date);
    }
}
