// Stand-in for the Huawei HMS SDK (com.huawei.hms:base, class com.huawei.hms.activity.a_2), which no
// registry serves. The project calls its helper that sets a window's display-cutout mode, which the
// framework has had since Android 9 (API 28); on older systems there is no such setting.
package com.huawei.hms.activity;

import android.os.Build;
import android.view.WindowManager;

public class a_2 {

    private a_2() {
    }

    /**
     * Sets the window's layoutInDisplayCutoutMode (one of the LAYOUT_IN_DISPLAY_CUTOUT_MODE_*
     * values).
     */
    public static void a(WindowManager.LayoutParams layoutParams, int mode) {
        if (layoutParams != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            layoutParams.layoutInDisplayCutoutMode = mode;
        }
    }
}
