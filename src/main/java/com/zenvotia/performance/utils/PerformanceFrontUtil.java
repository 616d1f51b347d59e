/*
 * Counts activities between their start and stop callbacks and notifies one listener when the
 * count goes from zero to one (onFront) or from one back to zero (onBack). The constructor seeds
 * the counter, and after that only the lifecycle callbacks that register subscribes to the
 * Application change it, so the seed must match the activities already started.
 */
package com.zenvotia.performance.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * 前后台切换
 */
public class PerformanceFrontUtil {

    /**
     * Number of activities currently started; e.g. A starts (1, onFront), B starts (2), A stops
     * (1), B stops (0, onBack).
     */
    private int activityStartCount = 0;

    private OnStatusListener mOnStatusListener;

    /**
     * startedActivityCount seeds the count, e.g. 1 when an activity is already started before
     * register, so register then reports onFront at once.
     */
    public PerformanceFrontUtil(int startedActivityCount) {
        activityStartCount += startedActivityCount;
    }

    public void register(Application mApplication, OnStatusListener listener) {
        if (mApplication == null) {
            return;
        }

        // Only the first non-null listener is kept; later register calls return before subscribing
        // again.
        if (mOnStatusListener != null) {
            return;
        }

        mOnStatusListener = listener;

        // Activities started before register produced no start callback, so the front state is
        // reported here instead.
        if (activityStartCount == 1 && mOnStatusListener != null) {
            mOnStatusListener.onFront();
        }

        mApplication.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
    }

    public void unRegister(Application mApplication) {
        if (mApplication == null) {
            return;
        }

        mApplication.unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks);
    }

    public interface OnStatusListener {

        void onFront();

        void onBack();
    }

    private Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            activityStartCount++;
            if (activityStartCount == 1 && mOnStatusListener != null) {
                mOnStatusListener.onFront();
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            activityStartCount--;
            if (activityStartCount == 0 && mOnStatusListener != null) {
                mOnStatusListener.onBack();
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };
}
