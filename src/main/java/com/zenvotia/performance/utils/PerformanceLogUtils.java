/*
 * Static info entry point that ignores its tag and message, since its body is empty.
 */
package com.zenvotia.performance.utils;

public class PerformanceLogUtils {

    public static void info(String tag, String msg) {
    }
}
