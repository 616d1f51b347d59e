/*
 * Converts between dp, sp, pt and pixels using the application context's display metrics, so the
 * results follow the device density and the user's font scale.
 */
package com.zenvotia.common.utils;

import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.zenvotia.common.base.BaseApplication;

public class DensityUtils {

    private DensityUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    private static final String TAG = "DensityUtils";

    /**
     * dip 为单位，即在不同密度的终端上，一支笔的物理长度都是一样的
     * 1dip = 1dp = (dpi / 160) px
     */
    public static float dip2Pt(float dipValue) {
        float pt = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue,
                BaseApplication.getInstance().getApplicationContext().getResources().getDisplayMetrics());
        // The dp value converted to pixels is scaled by 3/4. For example, 4dp at density 2.0 gives
        // 8px, and 8 / 4 * 3 = 6.
        return pt / 4 * 3;
    }

    /**
     * dp 转 px
     */
    public static int dp2px(float dpValue) {
        // The cast truncates toward zero. For example, 1.5dp at density 1.5 gives 2.25px and
        // returns 2.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                BaseApplication.getInstance().getApplicationContext().getResources().getDisplayMetrics());
    }

    /**
     * sp 转 px
     */
    public static float sp2px(float spVal) {
        // The int cast drops the fraction before the result widens back to float. For example,
        // 10sp at scaledDensity 2.625 gives 26.25 and returns 26.0.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spVal,
                BaseApplication.getInstance().getApplicationContext().getResources().getDisplayMetrics());
    }

    /**
     * px 的密度及设备的屏幕密度
     */
    public static float getDensity() {

        DisplayMetrics displayMetrics = BaseApplication.getInstance().getApplicationContext()
                .getResources().getDisplayMetrics();

        LogUtils.infoMemory(TAG, "Density is " + displayMetrics.density);

        return displayMetrics.density;
    }

    /**
     * 设备的屏幕的像素密度
     */
    public static int getDensityDpi() {

        DisplayMetrics displayMetrics = BaseApplication.getInstance().getApplicationContext()
                .getResources().getDisplayMetrics();

        LogUtils.infoMemory(TAG, "DensityDpi is " + displayMetrics.densityDpi);

        return displayMetrics.densityDpi;
    }

    /**
     * px 转 dp
     */
    public static float px2dp(float pxValue) {
        float scale = BaseApplication.getInstance().getApplicationContext()
                .getResources().getDisplayMetrics().density;

        return (pxValue / scale);
    }

    /**
     * px 转 sp
     */
    public static float px2sp(float pxVal) {
        final float fontScale = BaseApplication.getInstance().getApplicationContext()
                .getResources().getDisplayMetrics().scaledDensity;

        // scaledDensity includes the user's font size setting, so this differs from px2dp whenever
        // that setting is not the default.
        return (pxVal / fontScale);
    }

    /**
     * px 转 dp
     */
    public static int px2dp(int px) {

        float scale = BaseApplication.getInstance().getApplicationContext()
                .getResources().getDisplayMetrics().density;
        // Truncates, so 5px at density 3.0 returns 1, not 1.67; the float overload keeps the
        // fraction.
        return (int) (px / scale);
    }
}
