/*
 * A process-wide singleton that holds one shared Context in a public mutable field, which is null
 * until something assigns it.
 */
package com.fendetor.statistics.utils;

import android.content.Context;

/**
 * 统计 SDK 持有的 Context（模块创建时放入 ReactApplicationContext）。
 */
public final class ContextHolder {

    private static final ContextHolder INSTANCE = new ContextHolder();

    public Context context;

    private ContextHolder() {
    }

    public static ContextHolder getInstance() {
        return INSTANCE;
    }
}
