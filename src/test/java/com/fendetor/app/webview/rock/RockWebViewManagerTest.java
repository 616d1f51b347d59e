/*
 * A Robolectric test that drives the host's RockWebViewPackage through a React application
 * context. It resumes the context with a built activity, marks the context running, and picks the
 * package out of ReactNativeBridge.packages(). It checks the package's first native module name
 * and creates a WebView from its first view manager. It asserts the user-agent suffix and opens a
 * file chooser through the view's chrome client. The started chooser intent is answered through
 * the context's onActivityResult, and exactly one delivery of the chosen uri must come back.
 * ShadowFileChooserParams supplies the result parsing that the platform class would otherwise
 * delegate.
 */
package com.fendetor.app.webview.rock;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ThemedReactContext;
import com.fendetor.sdbao.ReactNativeBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** The host's RockWebViewPackage: its web view carries the app's user agent and hands a page's file choice back. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RockWebViewManagerTest.ShadowFileChooserParams.class)
public class RockWebViewManagerTest {

    @Test
    public void webViewHasTheUserAgentPostfixAndAChosenFileGoesBackToThePage() {
        ReactApplicationContext context = ReactNativeBridge.context();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Resuming with this activity makes the chooser intent land on this activity's shadow,
        // where it is read back later.
        context.onHostResume(activity);
        // views are made once the React context runs
        ReactNativeBridge.running(context);
        RockWebViewPackage rockPackage = null;
        // Scans every registered package; if several match, the last one wins.
        for (Object p : ReactNativeBridge.packages()) {
            if (p instanceof RockWebViewPackage) {
                rockPackage = (RockWebViewPackage) p;
            }
        }
        assertEquals("NativeWebViewAndroidModule", rockPackage.createNativeModules(context).get(0).getName());
        RockWebViewManager manager = (RockWebViewManager) rockPackage.createViewManagers(context).get(0);

        WebView webView = manager.createView(new ThemedReactContext(context, activity), null);

        assertTrue(webView.getSettings().getUserAgentString(), webView.getSettings().getUserAgentString().endsWith(" com.fendetor.sdbao/4.4.1"));
        List<Uri[]> answers = new ArrayList<>();
        // answers::add acts as the ValueCallback, so the size of the list counts how many times a
        // result was delivered.
        boolean shown = shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, answers::add, new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"); }
        });
        assertTrue(shown);
        // The request code captured here is required to route the fake result back to the same
        // chooser.
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.intent.getAction());
        Uri photo = Uri.parse("content://media/external/images/media/12");
        // A RESULT_OK intent carrying the photo uri is sent back with the same request code; the
        // shadowed parseResult turns it into a one-element array.
        context.onActivityResult(activity, chooser.requestCode, Activity.RESULT_OK, new Intent().setData(photo));

        assertEquals(1, answers.size());
        assertArrayEquals(new Uri[]{photo}, answers.get(0));
    }

    /** The platform parses a chooser's result through its WebView provider, which Robolectric does not have. */
    @Implements(WebChromeClient.FileChooserParams.class)
    public static class ShadowFileChooserParams {
        @Implementation
        protected static Uri[] parseResult(int resultCode, Intent data) {
            // Only RESULT_OK with a data uri yields an array, for example {photo}; a cancel or
            // missing data yields null.
            return resultCode == Activity.RESULT_OK && data != null && data.getData() != null ? new Uri[]{data.getData()} : null;
        }
    }
}
