package com.zenvotia.common;

/**
 * 产品统一的视图设置，由接入的产品按需赋值。0 表示不设置，SdDialog 等组件保持布局里的默认值。
 */
public class ProductViewSetting {

    /**
     * 普通 Dialog 的宽度(px)，0 时为屏幕宽度的 80%
     */
    public static int dialogWidth_px = 0;

    /**
     * Dialog 标题和按钮的字号(sp)
     */
    public static float defaultTextSize_sp = 0;

    /**
     * 主题色(ARGB)，用于确认按钮
     */
    public static int defaultThemeColor = 0;

    /**
     * 默认文字颜色(ARGB)
     */
    public static int defaultTextColor = 0;
}
