/*
 * Static facade over the AppManagerInstance singleton, where all tracking state lives; each method
 * just forwards to it. activityLifecycleChange is the entry point that feeds the activity stack:
 * onCreated pushes the activity, onDestroyed removes its record, and every event is then
 * dispatched to the registered callbacks. The queries and finish operations read that stack, so
 * they only see activities that were reported through it.
 */
package com.zenvotia.common.common;

import android.app.Activity;

import java.lang.ref.Reference;
import java.util.Stack;

/**
 * 界面管理类
 * Activity 生命周期管理
 */
public class AppManager {

    @Deprecated
    public static void activityLifecycleChange(Activity activity, ActivityLifecycle lifecycle) {
        // Only onCreated and onDestroyed change the stack; the other four events are passed on to
        // the callbacks without touching it.
        if (lifecycle == ActivityLifecycle.onCreated) {
            AppManagerInstance.getInstance().pushActivity(activity);
        } else if (lifecycle == ActivityLifecycle.onDestroyed) {
            AppManagerInstance.getInstance().removeActivityRecord(activity);
        }
        // Dispatch runs after the stack update, so a callback that handles onCreated already sees
        // the activity as the current one.
        AppManagerInstance.getInstance().dispatchLifecycle(activity, lifecycle);
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的）
     */
    public static Activity currentActivity() {
        return AppManagerInstance.getInstance().currentActivity();
    }

    /**
     * 结束当前Activity（堆栈中最后一个压入的）
     */
    public static void finishCurrentActivity() {
        AppManagerInstance.getInstance().finishCurrentActivity();
    }

    /**
     * 结束指定的Activity(重载)
     */
    public static void finishActivity(Activity activity) {
        AppManagerInstance.getInstance().finishActivity(activity);
    }

    /**
     * 结束指定类名的Activity
     */
    public static <T extends Activity> void finishActivity(Class<T> cls) {
        AppManagerInstance.getInstance().finishActivityOfClass(cls);
    }

    /**
     * 结束处了某个界面的其他界面
     */
    public static void finishAllActivity(Activity except) {
        AppManagerInstance.getInstance().finishAllActivityExcept(except);
    }

    /**
     * 结束所有Activity
     */
    public static void finishAllActivity() {
        AppManagerInstance.getInstance().finishAllActivities();
    }

    /**
     * 结束当前Activity上的所有Activity
     */
    public static void finishUpActivity() {
        // Finishes every tracked activity except the most recently pushed one.
        AppManagerInstance.getInstance().finishUpActivities();
    }


    /**
     * 获取所有Activity的引用堆栈
     */
    public static Stack<Reference<Activity>> getAllActivity() {
        // Returns the manager's live stack of weak references, not a copy, so changes made by the
        // caller affect the manager, and entries may hold cleared references.
        return AppManagerInstance.getInstance().getAllActivity();
    }
    /**
     * Matches by simple class name and returns the oldest match, or null if none is found.
     */
    public static <T extends Activity> T getActivity(Class<T> cls) {
        return AppManagerInstance.getInstance().getActivity(cls);
    }

    public static <T extends Activity> boolean isActivityExist(Class<T> cls) {
        return AppManagerInstance.getInstance().isActivityExist(cls);
    }

    /**
     * 注册Activity生命周期变更回调
     */
    public static void registerLifecycleCallback(ActivityLifecycleCallback activityLifecycleCallback) {
        AppManagerInstance.getInstance().addLifecycleCallback(activityLifecycleCallback);
    }

    /**
     * 解注册Activity生命周期变更回调
     */
    public static void unRegisterLifecycleCallback(ActivityLifecycleCallback activityLifecycleCallback) {
        AppManagerInstance.getInstance().removeLifecycleCallback(activityLifecycleCallback);
    }


    public enum ActivityLifecycle {
        onCreated,
        onStarted,
        onResumed,
        onPaused,
        onStopped,
        onDestroyed
    }

    /**
     * 退出应用程序
     */
    public static void AppExit() {
        AppManagerInstance.getInstance().exitApplication();
    }

    public interface ActivityLifecycleCallback {
        void lifecycleChange(Activity activity, ActivityLifecycle lifecycle);
    }

}
