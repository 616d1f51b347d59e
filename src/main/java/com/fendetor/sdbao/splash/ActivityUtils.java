/*
 * Helpers that start activities and find the hosting Activity through an ActivityAction, which
 * only has to supply a Context.
 */
package com.fendetor.sdbao.splash;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

public final class ActivityUtils {
    public static void startActivitySafely(ActivityAction action, Intent intent) {
        // Starting from a non-Activity context requires a new task
        if (!(action.getContext() instanceof Activity)) {
            // The flag is added to the caller's own intent object.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        action.getContext().startActivity(intent);
    }

    public static void startActivity(ActivityAction action, Class clazz) {
        // Builds an explicit intent for clazz and leaves launching to the action itself, unlike
        // startActivitySafely.
        action.startActivity(new Intent(action.getContext(), clazz));
    }

    /**
     * Unwraps ContextWrapper layers via getBaseContext until an Activity is reached. Returns null
     * if a non-wrapper context or a null base context comes first; for example, an application
     * context yields null.
     */
    public static Activity getActivity(ActivityAction action) {
        Context context = action.getContext();
        while (!(context instanceof Activity)) {
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            context = ((ContextWrapper) context).getBaseContext();
            if (context == null) {
                return null;
            }
        }
        return (Activity) context;
    }

}
