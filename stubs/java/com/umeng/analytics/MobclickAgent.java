// Stand-in for the Umeng analytics SDK (com.umeng.analytics.MobclickAgent), which no registry
// serves. Nothing is sent anywhere: page visits (with how long each page was shown) and events
// with their attributes are written to the log under the tag "MobclickAgent".
package com.umeng.analytics;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MobclickAgent {

    private static final String TAG = "MobclickAgent";

    /** page name -> when it was started (elapsed realtime) */
    private static final Map<String, Long> PAGES = new ConcurrentHashMap<>();

    private MobclickAgent() {
    }

    public static void onPageStart(String pageName) {
        if (pageName == null) {
            return;
        }
        PAGES.put(pageName, SystemClock.elapsedRealtime());
        Log.i(TAG, "page start: " + pageName);
    }

    /** Ends a page started with onPageStart; an end without a start is not counted. */
    public static void onPageEnd(String pageName) {
        Long start = pageName == null ? null : PAGES.remove(pageName);
        if (start == null) {
            Log.w(TAG, "page end without start: " + pageName);
            return;
        }
        Log.i(TAG, "page end: " + pageName + " duration=" + (SystemClock.elapsedRealtime() - start) + "ms");
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
        Log.i(TAG, "event: " + eventId + " " + attributes);
    }
}
