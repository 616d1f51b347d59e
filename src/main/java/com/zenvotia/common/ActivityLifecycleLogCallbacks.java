/*
 * Writes one debug log line for each activity lifecycle callback, naming the activity and the
 * event, so the order of lifecycle steps across screens can be followed in the log.
 */
package com.zenvotia.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.zenvotia.common.utils.LogUtils;

/**
 * Activity 生命周期日志：每个回调记录一行 "<Activity 类名> <回调名>"
 */
public class ActivityLifecycleLogCallbacks implements Application.ActivityLifecycleCallbacks {

    private static final String TAG = "ActivityLifecycle";

    /**
     * getLocalClassName drops the app's package prefix: for package com.app, the class
     * com.app.ui.MainActivity logs as "ui.MainActivity onResumed".
     */
    private void log(Activity activity, String lifecycle) {
        LogUtils.debug(TAG, activity.getLocalClassName() + " " + lifecycle);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        log(activity, "onCreated");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        log(activity, "onStarted");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        log(activity, "onResumed");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        log(activity, "onPaused");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        log(activity, "onStopped");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        // The bundle is not inspected; only the fact that state is being saved is logged.
        log(activity, "onSaveInstanceState");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        log(activity, "onDestroyed");
    }
}
