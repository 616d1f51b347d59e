/*
 * Sets the activity window's status bar colour and the tint of its icons. The tint uses
 * WindowInsetsController on Android 11 and later when the decor view has one, and the system UI
 * visibility flags otherwise. Below Android 6.0 the tint is left as it is.
 */
package com.fendetor.sdbao.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;

/**
 * 状态栏工具类：设置状态栏颜色和状态栏文字/图标的深浅。
 * 命名按页面配色：setLightMode 用于深色/彩色状态栏（白色文字图标），
 * setDarkMode 用于浅色（白色）状态栏（黑色文字图标）。
 */
public class StatusBarUtil {

    /**
     * 设置状态栏颜色
     */
    public static void setColor(Activity activity, int color) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        // The translucent status flag is cleared and system bar drawing is enabled, because
        // setStatusBarColor only takes effect with that combination.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * 状态栏文字图标为白色（深色背景）
     */
    public static void setLightMode(Activity activity) {
        setDarkModes(activity, false);
    }

    /**
     * 状态栏文字图标为黑色（浅色背景）
     */
    public static void setDarkMode(Activity activity) {
        setDarkModes(activity, true);
    }

    /**
     * @param dark true 状态栏文字图标为黑色，false 为白色
     */
    public static void setDarkModes(Activity activity, boolean dark) {
        // Light status bar icons need API 23, so earlier versions return with the icons unchanged.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController controller = window.getDecorView().getWindowInsetsController();
            if (controller != null) {
                // The mask limits the change to the light-status-bar bit; a value of 0 clears it,
                // which gives white icons.
                controller.setSystemBarsAppearance(dark ? WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS : 0,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                // When the controller is null, control falls through to the flag path below.
                return;
            }
        }
        View decorView = window.getDecorView();
        // Reading the current flags and changing one bit keeps the other system UI flags as they
        // were.
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
