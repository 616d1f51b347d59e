/*
 * Tracks whether the app is in the foreground or background by counting activities that are
 * started but not yet stopped. One shared instance lives in the lazily loaded Holder class. Its
 * callback object updates the count and the isAppInBackground flag. Nothing in this class
 * registers the callbacks: a caller must pass getActivityLifecycleCallbacks() to the Application's
 * registration, or the flag stays false.
 */
package com.fendetor.sdbao.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

public class ActivityLifecycleManager {

    private boolean isAppInBackground = false;
    /**
     * Number of activities between onActivityStarted and onActivityStopped; it goes 0 to 1 on
     * entering the foreground and 1 to 0 on leaving it.
     */
    private int count = 0;

    /**
     * Holder is loaded only on the first call here, and the JVM initializes it once, so every
     * caller gets the same instance without explicit locking.
     */
    public static ActivityLifecycleManager getInstance() {
        return ActivityLifecycleManager.Holder.sActivityLifecycleManager;
    }

    public boolean isAppInBackground() {
        Log.i("Activity","isAppInBackground"+isAppInBackground);
        return isAppInBackground;
    }

    public Application.ActivityLifecycleCallbacks getActivityLifecycleCallbacks() {
        return mCallbacks;
    }

    private static class Holder {
        static ActivityLifecycleManager
                sActivityLifecycleManager = new ActivityLifecycleManager();
    }

    private Application.ActivityLifecycleCallbacks mCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            Log.i("Activity",  "ActivityLifecycleManager onActivityCreated   " + activity.getLocalClassName());
            // A newly created activity means the app is visible again, even before
            // onActivityStarted raises the count.
            isAppInBackground = false;
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Only the first started activity marks the switch to the foreground; going from
            // activity A to B starts B before A stops, so the count goes 1 to 2 to 1 and the flag
            // stays unchanged.
            if (count  == 0) {
                Log.v("vergo", "ActivityLifecycleManager **********切到前台**********");
                isAppInBackground = false;
            }
            count++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            Log.i("Activity", "ActivityLifecycleManager onActivityResumed  " + activity.getLocalClassName());
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Log.i("Activity", "ActivityLifecycleManager onActivityPaused  " + activity.getLocalClassName());
        }

        @Override
        public void onActivityStopped(Activity activity) {
            count--;
            // Reaching zero means no activity of the app is visible any more, so the app is
            // treated as backgrounded.
            if (count == 0) {
                Log.v("vergo", "ActivityLifecycleManager **********切到后台**********");
                isAppInBackground = true;
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };
}
