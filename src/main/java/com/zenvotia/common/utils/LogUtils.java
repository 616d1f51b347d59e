/*
 * Thin wrapper over android.util.Log that replaces empty tags and null messages before writing.
 */
package com.zenvotia.common.utils;

import android.text.TextUtils;
import android.util.Log;

/**
 * 公共库日志。tag 为空时使用 DEFAULT_TAG。
 * infoMemory/errorMemory 用于内存、网络等运行状态的记录，infoLogView 用于页面/视图流程的记录，
 * 都以对应级别写入 logcat，tag 前加上类别前缀便于过滤。
 */
public class LogUtils {

    private static final String DEFAULT_TAG = "SdCommon";
    private static final String MEMORY_PREFIX = "Memory-";
    private static final String VIEW_PREFIX = "View-";

    private LogUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * An empty or null tag falls back to DEFAULT_TAG, so infoMemory(null, m) logs under
     * "Memory-SdCommon".
     */
    private static String tag(String tag) {
        return TextUtils.isEmpty(tag) ? DEFAULT_TAG : tag;
    }

    /**
     * Log rejects a null message, so the literal text "null" is written instead.
     */
    private static String msg(String msg) {
        return msg == null ? "null" : msg;
    }

    public static void debug(String tag, String msg) {
        Log.d(tag(tag), msg(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag(tag), msg(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag(tag), msg(msg));
    }

    public static void infoMemory(String tag, String msg) {
        Log.i(MEMORY_PREFIX + tag(tag), msg(msg));
    }

    public static void errorMemory(String tag, String msg) {
        Log.e(MEMORY_PREFIX + tag(tag), msg(msg));
    }

    /**
     * The prefix is added after the fallback, so the tag is never just the prefix.
     */
    public static void infoLogView(String tag, String msg) {
        Log.i(VIEW_PREFIX + tag(tag), msg(msg));
    }
}
