/*
 * Forwards all six Activity lifecycle callbacks to AppManager.activityLifecycleChange, tagged with
 * the matching AppManager.ActivityLifecycle value. Each override calls the superclass method
 * first, so the parent class handles the event before AppManager is told of it.
 */
package com.zenvotia.common;

import android.app.Activity;
import android.os.Bundle;

import com.zenvotia.common.common.AppManager;

/**
 * Activity 生命周期管理
 */

public class ActivityLifecycleTaskCallbacks extends ActivityLifecycleLogCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // The superclass handling runs before AppManager is notified, and every override below
        // keeps the same order.
        super.onActivityCreated(activity, bundle);
        AppManager.activityLifecycleChange(activity, AppManager.ActivityLifecycle.onCreated);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        super.onActivityDestroyed(activity);
        AppManager.activityLifecycleChange(activity, AppManager.ActivityLifecycle.onDestroyed);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        super.onActivityPaused(activity);
        AppManager.activityLifecycleChange(activity, AppManager.ActivityLifecycle.onPaused);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);
        AppManager.activityLifecycleChange(activity, AppManager.ActivityLifecycle.onResumed);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        super.onActivityStarted(activity);
        AppManager.activityLifecycleChange(activity, AppManager.ActivityLifecycle.onStarted);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        super.onActivityStopped(activity);
        AppManager.activityLifecycleChange(activity, AppManager.ActivityLifecycle.onStopped);
    }
}
