/*
 * Calls the signing native module the way React Native JS would and checks the headers it
 * resolves. The test recomputes the signature on its own: HMAC-SHA256 keyed with the app's
 * api_sign_secret string. The signed text is the path plus the sorted params, then deviceId, appId
 * and appTime, joined by newlines. The result is printed as uppercase hex and compared with the
 * module's sig. A second case removes the device id and expects signing to throw before the
 * promise settles.
 */
package com.fendetor.sec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.facebook.react.bridge.JavaOnlyMap;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.ReactNativeBridge;
import com.fendetor.sdbao.ReactNativeBridge.TestPromise;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** "ApiSignModule" from the host's packages: the request headers JS asks for before an API call. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ReactNativeBridge.ShadowArguments.class)
public class ApiSignModuleTest {

    @Test
    public void signResolvesHeadersWhoseSignatureCoversTheParams() throws Exception {
        // The deviceId header comes from ANDROID_ID, so it is fixed here to make that header
        // predictable.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f6");
        ApiSignModule module = ReactNativeBridge.module(ReactNativeBridge.context(), "ApiSignModule");

        TestPromise first = new TestPromise();
        module.sign("/api/sdb/policy/list", ReactNativeBridge.fromJs(JavaOnlyMap.of("size", 20, "page", 1)), first);
        TestPromise second = new TestPromise();
        // A second call that differs only in page shows that the signature depends on the param
        // values.
        module.sign("/api/sdb/policy/list", ReactNativeBridge.fromJs(JavaOnlyMap.of("size", 20, "page", 2)), second);

        JavaOnlyMap headers = (JavaOnlyMap) first.value;
        assertEquals("a1b2c3d4e5f6", headers.getString("deviceId"));
        assertEquals("YOUR_API_SIGN_APP_ID", headers.getString("appId"));
        // Only the shape is checked: bracketed fields separated by semicolons, Android in third
        // place, and a field of three numbers joined by *.
        assertTrue(headers.getString("userAgent"), headers.getString("userAgent").matches("\\[[^;]+;[^;]*;Android;[^;]*;\\d+\\*\\d+\\*\\d+;app_android_product;\\w*]"));
        // what the server recomputes: params sorted by name, JS numbers as sent
        assertEquals(expected("/api/sdb/policy/list" + "page=1&size=20", headers), headers.getString("sig"));
        JavaOnlyMap other = (JavaOnlyMap) second.value;
        assertEquals(expected("/api/sdb/policy/list" + "page=2&size=20", other), other.getString("sig"));
        // Checking the second headers against the first call's content rules out a signature that
        // ignores the params.
        assertNotEquals(expected("/api/sdb/policy/list" + "page=1&size=20", other), other.getString("sig"));
    }

    @Test
    public void withoutADeviceIdThereIsNoSignatureAndSigningFails() {
        // A null ANDROID_ID leaves the module with no device id to sign with.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, null);
        ApiSignModule module = ReactNativeBridge.module(ReactNativeBridge.context(), "ApiSignModule");

        TestPromise promise = new TestPromise();
        // signJSON throws instead of rejecting the promise, so the failure surfaces as an
        // exception in the caller.
        RuntimeException e = assertThrows(RuntimeException.class, () -> module.signJSON("/api/sdb/order/create", "{\"id\":7}", promise));
        assertEquals("网络请求签名失败!@ApiSignModule", e.getMessage());
        // settled staying false shows that neither resolve nor reject was called.
        assertFalse(promise.settled);
    }

    private static String expected(String content, JavaOnlyMap headers) throws Exception {
        String secret = RuntimeEnvironment.getApplication().getString(R.string.api_sign_secret);
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        // appTime is read back from the headers, so the recomputation uses the same timestamp the
        // module signed with.
        byte[] digest = mac.doFinal((content + "\n" + headers.getString("deviceId") + "\n" + headers.getString("appId")
                + "\n" + headers.getString("appTime")).getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            // %02X writes two zero-padded uppercase digits per byte, so the 32 digest bytes become
            // 64 characters; Locale.ROOT keeps the digits ASCII.
            hex.append(String.format(Locale.ROOT, "%02X", b));
        }
        return hex.toString();
    }
}
