/*
 * Static helpers built on the input method manager, the activity theme's window attributes and the
 * Build manufacturer and brand fields. Each method that takes an activity returns quietly, or
 * returns false, when it gets null.
 */
package com.fendetor.sdbao.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 设备相关工具类：软键盘显示/隐藏、窗口是否透明或浮动、机型判断
 */
public class DeviceUtils {

    /**
     * 隐藏软键盘
     */
    public static void hideSoftInput(EditText editText, Activity activity) {
        if (editText == null || activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flag 0 hides the keyboard even when it was shown explicitly.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * 弹出软键盘；输入框获得焦点后在下一帧请求，页面初始化时调用也能弹出
     */
    public static void showSoftInput(final EditText editText, Activity activity) {
        if (editText == null || activity == null) {
            return;
        }
        final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // The field takes focus first, because the input method only shows for the focused view.
        editText.requestFocus();
        editText.post(new Runnable() {
            @Override
            public void run() {
                // SHOW_IMPLICIT asks for the keyboard as an implicit request rather than a forced
                // one.
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    /**
     * 当前 Activity 的主题是否为透明或浮动窗口（与系统判断一致：浮动、透明，或未声明透明但可滑动关闭）。
     * Android 8.0 上此类 Activity 不能固定屏幕方向，调用方据此跳过窗口设置。
     */
    public static boolean isTranslucentOrFloating(Activity activity) {
        if (activity == null) {
            return false;
        }
        boolean isFloating = getWindowBoolean(activity, android.R.attr.windowIsFloating);
        boolean isTranslucent = getWindowBoolean(activity, android.R.attr.windowIsTranslucent);
        // Swipe-to-dismiss only counts when the theme leaves windowIsTranslucent undeclared; a
        // theme that sets it to false is not counted even if it can be swiped away.
        boolean isSwipeToDismiss = !hasWindowValue(activity, android.R.attr.windowIsTranslucent)
                && getWindowBoolean(activity, android.R.attr.windowSwipeToDismiss);
        return isFloating || isTranslucent || isSwipeToDismiss;
    }

    private static boolean getWindowBoolean(Activity activity, int attr) {
        // Reads the attribute from the activity's theme, falling back to false when it is not set.
        TypedArray ta = activity.obtainStyledAttributes(new int[]{attr});
        try {
            return ta.getBoolean(0, false);
        } finally {
            // The TypedArray is recycled in finally, so it is released even if reading it throws.
            ta.recycle();
        }
    }

    private static boolean hasWindowValue(Activity activity, int attr) {
        TypedArray ta = activity.obtainStyledAttributes(new int[]{attr});
        try {
            return ta.hasValue(0);
        } finally {
            ta.recycle();
        }
    }

    /**
     * 是否为 vivo 手机
     */
    public static boolean isVIVO() {
        // Either field matching case-insensitively is enough, so "VIVO" and "Vivo" count too.
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER) || "vivo".equalsIgnoreCase(Build.BRAND);
    }
}
