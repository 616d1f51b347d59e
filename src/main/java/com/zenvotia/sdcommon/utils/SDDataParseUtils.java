/*
 * Static conversions that never throw on bad input, falling back to "" or 0 instead.
 */
package com.zenvotia.sdcommon.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数据转换
 */
public class SDDataParseUtils {

    private SDDataParseUtils() {
    }

    /**
     * 转字符串，null 为 ""
     */
    public static String parseString(Object object) {
        return object == null ? "" : String.valueOf(object);
    }

    /**
     * 转 double：数字取其值，其它按文本解析，无法解析时为 0
     */
    public static double parseDouble(Object object) {
        if (object instanceof Number) {
            return ((Number) object).doubleValue();
        }
        if (object == null) {
            return 0;
        }
        try {
            // Surrounding spaces are trimmed, so " 3.5 " gives 3.5, while text such as "abc" gives
            // 0, the same as null.
            return Double.parseDouble(object.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 相除，四舍五入保留一位小数（如 1 / 3 为 0.3）；除数为 0 时为 0
     */
    public static double divisionOnePlaces(int dividend, int divisor) {
        if (divisor == 0) {
            return 0;
        }
        // Both ints convert to BigDecimal exactly and are rounded to one decimal, half away from
        // zero; for example, 5 / 2 gives 2.5, 1 / 4 gives 0.3 and -1 / 4 gives -0.3.
        return new BigDecimal(dividend).divide(new BigDecimal(divisor), 1, RoundingMode.HALF_UP).doubleValue();
    }
}
