/*
 * Shows, hides or toggles the soft keyboard through InputMethodManager, and estimates the
 * navigation-bar height by comparing two display heights. The full height comes from
 * Display.getRealMetrics, called by reflection, and the reported height comes from
 * Display.getHeight. Their difference both decides hasVirtualKey and gives getVirtualKeyHeight, so
 * getVirtualKeyHeight runs the reflection lookup twice.
 */
package com.zenvotia.common.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.RequiresApi;

import java.lang.reflect.Method;

/**
 * Utils for keyboard operations.
 */
public class VirtualKeyUtils {
    /**
     * 隐藏键盘.
     */
    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    public static void closeKeyBord(Activity activity) {
        // Hides the keyboard using the content view's window token. A null or destroyed activity
        // is skipped.
        if (activity != null && !activity.isDestroyed()) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.findViewById(android.R.id.content).getWindowToken(), 0);
        }
    }

    /**
     * 显示键盘.
     *
     * @param context 上下文
     * @param edit    输入框
     */
    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    public void openKeyBord(Context context, EditText edit) {
        // Unlike the other helpers this is an instance method, so callers need a VirtualKeyUtils
        // object. SHOW_FORCED asks that the keyboard stay up until it is hidden explicitly.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(edit, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 获取包含虚拟按键在内的屏幕真实高度
     *
     * @param activity
     */
    public static int getHasVirtualKeyHeight(Activity activity) {

        int displayHeight = 0;
        Display d = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        // A reflection failure leaves the height at 0. The difference then goes negative, so
        // hasVirtualKey is false and getVirtualKeyHeight is 0.
        try {
            Class displayClass = Class.forName("android.view.Display");
            Method mGetRealMetrics = displayClass.getMethod("getRealMetrics",
                    new Class[]{DisplayMetrics.class});
            mGetRealMetrics.invoke(d, realDisplayMetrics);
            displayHeight = realDisplayMetrics.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return displayHeight;
    }

    public static int getNoHasVirtualKeyHeight(Activity activity) {
        Display d = activity.getWindowManager().getDefaultDisplay();
        return d.getHeight();
    }

    public static int getVirtualKeyHeight(Activity activity) {
        // Example: a real height of 2400 and a reported height of 2280 give 120 px.
        return hasVirtualKey(activity) ? (getHasVirtualKeyHeight(activity) - getNoHasVirtualKeyHeight(activity)) : 0;
    }

    /**
     * 判断是否有虚拟按键
     */
    public static boolean hasVirtualKey(Activity activity) {
        return getHasVirtualKeyHeight(activity) - getNoHasVirtualKeyHeight(activity) > 0 ? true : false;
    }

    /**
     * 键盘操作类型
     */
    public enum KeyboardOperateType {

        SHOW, // 显示键盘
        HIDE, // 隐藏键盘
        TOGGLE // 显示或隐藏,如果键盘显示那么将会隐藏,如果键盘隐藏那么将会显示
    }

    /**
     * 操作键盘
     *
     * @param type 类型
     */
    public static void operateKeyboard(Context context,
                                       KeyboardOperateType type) {
        InputMethodManager manager = (InputMethodManager) context
                .getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (manager == null) {
            return;
        }
        switch (type) {
            case TOGGLE:
                manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case HIDE:
                // HIDE and SHOW need an Activity for its window token or focused view, so any
                // other Context does nothing for them.
                if (context instanceof Activity) {
                    manager.hideSoftInputFromWindow(((Activity) context).getWindow()
                            .getDecorView().getWindowToken(), 0);
                }
                break;
            case SHOW:
                if (context instanceof Activity) {
                    manager.showSoftInput(((Activity) context).getCurrentFocus(),
                            InputMethodManager.SHOW_IMPLICIT);
                }

                break;
            default:
                break;
        }
    }
}
