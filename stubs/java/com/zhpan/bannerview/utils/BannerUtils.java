// Stand-in for BannerViewPager 3.5.x (com.zhpan.bannerview, published on JitPack only, which no
// registry here serves): a small working replacement with the members the project calls.
package com.zhpan.bannerview.utils;

import android.content.res.Resources;

public class BannerUtils {

    private BannerUtils() {
    }

    /** dp to pixels at the system density, rounded. */
    public static int dp2px(float dpValue) {
        return (int) (0.5f + dpValue * Resources.getSystem().getDisplayMetrics().density);
    }
}
