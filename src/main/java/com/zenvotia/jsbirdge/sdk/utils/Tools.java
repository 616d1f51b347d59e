/*
 * Tracks the most recently created or resumed Activity through application lifecycle callbacks.
 * This lets bridge code without a Context, such as BaseModuleCallback.requestPermission, reach the
 * foreground screen. currentActivity returns null until init has run.
 */
package com.zenvotia.jsbirdge.sdk.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * 桥接模块的工具：记录当前（最上层）的 Activity，由 JsBridgeHelper.init 注册生命周期监听
 */
public class Tools {

    /**
     * Weak, so that holding it in a static field does not keep a destroyed Activity alive.
     */
    private static WeakReference<Activity> sCurrentActivity = new WeakReference<>(null);
    private static boolean sInited;

    private Tools() {
    }

    public static synchronized void init(Application application) {
        // Synchronized and guarded by sInited, so repeated init calls never register a second set
        // of callbacks.
        if (sInited || application == null) {
            return;
        }
        sInited = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                sCurrentActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                sCurrentActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Cleared only when the destroyed Activity is the tracked one; destroying a
                // background Activity leaves the foreground entry in place.
                if (sCurrentActivity.get() == activity) {
                    sCurrentActivity = new WeakReference<>(null);
                }
            }
        });
    }

    /**
     * 当前的 Activity；未初始化或没有存活的 Activity 时为 null
     */
    public static Activity currentActivity() {
        Activity activity = sCurrentActivity.get();
        // A finishing Activity counts as gone, so callers do not act on a closing screen.
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        return activity;
    }
}
