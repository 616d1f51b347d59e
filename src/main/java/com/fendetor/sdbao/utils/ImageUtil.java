/*
 * Decides whether an image is a GIF from the URL text alone.
 */
package com.fendetor.sdbao.utils;

import android.text.TextUtils;

import java.util.Locale;

/**
 * 图片工具类
 */
public class ImageUtil {

    /**
     * 图片地址是否为 gif（按路径后缀判断，忽略查询参数、锚点和大小写）
     */
    public static boolean isGif(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String path = url;
        // The query is cut first and then the fragment: "a.GIF?x=1#y" becomes "a.GIF", which
        // matches.
        int end = path.indexOf('?');
        if (end >= 0) {
            path = path.substring(0, end);
        }
        end = path.indexOf('#');
        if (end >= 0) {
            path = path.substring(0, end);
        }
        // Lower-casing with Locale.ROOT keeps results the same on every device locale.
        return path.trim().toLowerCase(Locale.ROOT).endsWith(".gif");
    }
}
