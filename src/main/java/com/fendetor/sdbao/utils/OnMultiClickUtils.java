/*
 * Debounces repeated clicks on one view using static state shared by every caller: the hash of the
 * last clicked view and the time of the last accepted click. A click counts as fast only when it
 * hits the same view within 500 ms of that accepted click.
 */
package com.fendetor.sdbao.utils;

public class OnMultiClickUtils {


    private static final int MIN_CLICK_DELAY_TIME = 500;

    private static long lastClickTime = 0;
    private static int lastViewHashCode = 0;

    public static boolean isFastClick(int viewHashCode) {
        boolean isMultiClick = false;
        long currentTime = System.currentTimeMillis();
        // Both fields still at zero is taken to mean no click has been seen yet, so this click is
        // accepted.
        if (lastClickTime == 0 && lastViewHashCode == 0) {
            lastClickTime = currentTime;
            lastViewHashCode = viewHashCode;
            return false;
        }

        // Switching to a different view always accepts the click and restarts the timer for that
        // view.
        if (lastViewHashCode != viewHashCode) {
            lastViewHashCode = viewHashCode;
            lastClickTime = currentTime;
            return false;
        }
        long timeInterval = currentTime - lastClickTime;
        // Example: a click is accepted at 1000 ms and the same view is clicked at 1400 ms; 400 <=
        // 500, so it is rejected and lastClickTime stays 1000.
        if (timeInterval <= MIN_CLICK_DELAY_TIME) {
            isMultiClick = true;
        } else {
            lastClickTime = currentTime;
        }
        return isMultiClick;
    }
}
