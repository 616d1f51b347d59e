/*
 * Converts dp to pixels with the current display density.
 */
package com.fendetor.sdbao.utils;

import android.content.Context;

/**
 * 尺寸换算工具类
 */
public class DpiUtils {

    /**
     * dp 转 px（四舍五入）
     */
    public static int dip2px(Context context, int dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 and truncating rounds positive values: 3 dp at 1.5 gives 4.5 + 0.5, so 5.
        return (int) (dpValue * density + 0.5f);
    }
}
