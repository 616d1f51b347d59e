/*
 * Writes debug-level messages to Android Log under one fixed tag, so all SDK output can be
 * filtered together.
 */
package com.fendetor.statistics.utils;

import android.util.Log;

/**
 * 统计 SDK 的日志（tag SDStatistics）。
 */
public final class Logger {

    private static final String TAG = "SDStatistics";

    private Logger() {
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
