/*
 * Static screen helpers that delegate to the common library. dip2px, px2sp and getDensityValue
 * take a Context but do not pass it on. The screen size methods use it to get the DisplayUtils
 * instance, and the real height needs an Activity.
 */
package com.zenvotia.sdcommon.utils;

import android.app.Activity;
import android.content.Context;

import com.zenvotia.common.utils.DensityUtils;
import com.zenvotia.common.utils.DisplayUtils;
import com.zenvotia.common.utils.VirtualKeyUtils;

/**
 * 屏幕尺寸与单位换算，交给公共库的 {@link DensityUtils} / {@link DisplayUtils} / {@link VirtualKeyUtils}。
 */
public class SDScreenUtils {

    private SDScreenUtils() {
    }

    /**
     * dp 转 px
     */
    public static int dip2px(Context context, float dpValue) {
        // The context argument is ignored; only the dp value goes to DensityUtils.
        return DensityUtils.dp2px(dpValue);
    }

    /**
     * px 转 sp
     */
    public static float px2sp(Context context, float pxValue) {
        return DensityUtils.px2sp(pxValue);
    }

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenWidth(Context context) {
        return DisplayUtils.getInstance(context).getScreenWidth();
    }

    /**
     * 屏幕可用高度（px，不含虚拟按键）
     */
    public static int getScreenHeight(Context context) {
        return DisplayUtils.getInstance(context).getScreenHeight();
    }

    /**
     * 屏幕真实高度（px，含虚拟按键）
     */
    public static int getRealScreenHeight(Activity activity) {
        // Takes an Activity rather than a Context, so it can only be called with an Activity at
        // hand.
        return VirtualKeyUtils.getHasVirtualKeyHeight(activity);
    }

    /**
     * 屏幕密度档位：480p、720p 或 1080p
     */
    public static String getDensityValue(Context context) {
        return DisplayUtils.getDensityValue();
    }
}
