/*
 * Static display helpers that convert density units to pixels and detect gif addresses by file
 * extension.
 */
package com.zenvotia.videoplayer.model.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

/**
 * 显示相关的工具
 */
public class DisplayUtil {

    /**
     * dp 转 px，四舍五入
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive results: 10dp at density 2.75 is 27.5, which
        // gives 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 地址指向的是否是 gif 图片（按路径的扩展名判断，忽略查询参数和大小写）
     */
    public static boolean isGif(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String path = Uri.parse(url).getPath();
        if (path == null) {
            // When the parsed URI has no path, the whole string is checked instead.
            path = url;
        }
        return path.toLowerCase().endsWith(".gif");
    }
}
