/*
 * Starts the stub server and the app's background initialisation, asks HawkeyeUtils for the
 * "webviewsetting" value, and waits for the callback to set it. The AtomicReference carries the
 * value from the callback, whatever thread it runs on, to the test thread. A null value means the
 * callback has not answered yet.
 */
package com.zenvotia.hawkeye;

import static org.junit.Assert.assertEquals;

import com.fendetor.sdbao.Looper;
import com.fendetor.sdbao.application.SdBaoApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import stubserver.StubServer;

/**
 * An experiment value (the splash screen's "webviewsetting") is fetched from the experiment service
 * and answered to the callback.
 */
@RunWith(RobolectricTestRunner.class)
public class HawkeyeUtilsTest {

    @Test
    public void experimentValueIsAnswered() throws Exception {
        StubServer.start();
        ((SdBaoApplication) RuntimeEnvironment.getApplication()).doBackgroundLater();
        AtomicReference<String> value = new AtomicReference<>();

        HawkeyeUtils.getDataReportAsync("webviewsetting", (String s) -> value.set(s));

        Looper.await(() -> value.get() != null);
        assertEquals("1", value.get());
    }
}
