/*
 * Gets JiYanModule through the React Native bridge with a resumed activity as its current screen.
 * It then calls getOnePass with JSON arguments and checks how the promise settles and which
 * passport requests reached the stub server. init must resolve in the @Before, since both tests
 * rely on it.
 */
package com.zenvotia.captcha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.facebook.react.bridge.ReactApplicationContext;
import com.fendetor.sdbao.Looper;
import com.fendetor.sdbao.ReactNativeBridge;
import com.fendetor.sdbao.ReactNativeBridge.TestPromise;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;

/** "JiYanModule" from the host's packages: the Geetest captcha before the passport sends an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class JiYanModuleTest {

    private JiYanModule module;

    @Before
    public void initOnTheCurrentScreen() throws Exception {
        StubServer.start();
        ReactApplicationContext context = ReactNativeBridge.context();
        // The module is initialised on the current screen, so a set-up activity is made current
        // before the module is fetched and initialised.
        context.onHostResume(Robolectric.buildActivity(Activity.class).setup().get());
        module = ReactNativeBridge.module(context, "JiYanModule");
        TestPromise init = new TestPromise();
        module.init(init);
        assertTrue(init.resolved);
    }

    @Test
    public void passedCaptchaResolvesWhenThePassportAnswersCodeZero() {
        TestPromise promise = new TestPromise();
        module.getOnePass("{\"mobile\":\"13800138000\",\"type\":\"login\"}", promise);
        Looper.await(() -> promise.settled);

        assertTrue(promise.resolved);
        List<StubServer.Request> checks = StubServer.received("/api/useraccount/verify-graphic");
        // Only the last request to each path is checked, so earlier requests to the same path do
        // not affect the result.
        StubServer.Request check = checks.get(checks.size() - 1);
        assertEquals("13800138000", check.param("mobile"));
        assertEquals("login", check.param("type"));
        List<StubServer.Request> starts = StubServer.received("/api/useraccount/start-captcha");
        assertEquals("13800138000", starts.get(starts.size() - 1).param("mobile"));
    }

    @Test
    public void passportRefusalRejectsWithItsMessage() {
        TestPromise promise = new TestPromise();
        // A seven-digit number, which the passport refuses. Its message must reach the promise's
        // rejection unchanged.
        module.getOnePass("{\"mobile\":\"1380013\"}", promise);
        Looper.await(() -> promise.settled);

        assertFalse(promise.resolved);
        assertEquals("手机号格式不正确", promise.message);
    }
}
