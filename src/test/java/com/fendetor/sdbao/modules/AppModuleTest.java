/*
 * Looks up the native module registered as AppModule through ReactNativeBridge and checks what it
 * hands to JavaScript: a constants map and two methods that answer through promises. The constants
 * test writes ANDROID_ID into secure settings before getting the module, because unique_id must
 * equal that value.
 */
package com.fendetor.sdbao.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.fendetor.sdbao.ReactNativeBridge;
import com.fendetor.sdbao.ReactNativeBridge.TestPromise;
import com.igexin.sdk.PushManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** "AppModule" from the host's packages: what JS reads of the app, and its cookie flush. */
@RunWith(RobolectricTestRunner.class)
public class AppModuleTest {

    @Test
    public void constantsHoldTheAppsVersionChannelAndDevice() {
        // The value written here is what getConstants must report as unique_id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f6");
        AppModule module = ReactNativeBridge.module(ReactNativeBridge.context(), "AppModule");

        Map<String, Object> constants = module.getConstants();

        // The version, channel, build time and push id are fixed by the build, so they are
        // compared as literals.
        assertEquals("4.4.1", constants.get("version"));
        assertEquals("app_android_product", constants.get("channel"));
        assertEquals("a1b2c3d4e5f6", constants.get("unique_id"));
        assertEquals("1543929210479", constants.get("build_time"));
        assertEquals("YOUR_GETUI_APP_ID", constants.get("getuiID"));
    }

    @Test
    public void flushCookieAndPushClientIdAnswerJs() {
        AppModule module = ReactNativeBridge.module(ReactNativeBridge.context(), "AppModule");

        // Both promises are checked right after the calls return, so each method must resolve
        // before returning.
        TestPromise flushed = new TestPromise();
        module.flushCookie(flushed);
        TestPromise clientId = new TestPromise();
        module.getPushClientId(clientId);

        assertTrue(flushed.resolved);
        // the client id the Getui SDK gave the device (none before it has)
        assertTrue(clientId.resolved);
        assertEquals(PushManager.getInstance().getClientid(RuntimeEnvironment.getApplication()), clientId.value);
    }
}
