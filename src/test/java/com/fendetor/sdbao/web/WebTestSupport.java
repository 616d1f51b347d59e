package com.fendetor.sdbao.web;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.fendetor.sdbao.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** Test helper for the web screen: the route's intent, the screen built from it, its (X5 → system) web view. */
final class WebTestSupport {

    private WebTestSupport() {
    }

    /** The next activity started from the application context (ARouter navigates on the main looper). */
    static Intent nextStarted() {
        Application app = RuntimeEnvironment.getApplication();
        Looper.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /** Builds the screen and lets what it posted on start (its bridge's page events) run. */
    static <T extends SdBaoWebActivity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity;
    }

    /** The X5 WebView runs on the system WebView here (no X5 core), which Robolectric records. */
    static android.webkit.WebView systemView(SdBaoWebActivity screen) {
        return (android.webkit.WebView) screen.webView.getView();
    }

    static ShadowWebView web(SdBaoWebActivity screen) {
        return shadowOf(systemView(screen));
    }
}
