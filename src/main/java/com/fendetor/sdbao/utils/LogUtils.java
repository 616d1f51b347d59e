/*
 * Writes info logs through android.util.Log only when DEBUG is set and the message is non-empty,
 * using TAG unless a tag is given.
 */
package com.fendetor.sdbao.utils;

import android.text.TextUtils;
import android.util.Log;

public class LogUtils {

    //日志输出类型，常规日志和日志文件
    public static final int COMMON_DEBUG = 0;
    public static final int FILE_DEBUG = 1;
    private static int type = COMMON_DEBUG;
    public static boolean DEBUG;
    public static String TAG = "sdbao";


    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (!TextUtils.isEmpty(msg)) {
            if (DEBUG) {
                Log.i(tag, msg);
            }
        }

    }

}
