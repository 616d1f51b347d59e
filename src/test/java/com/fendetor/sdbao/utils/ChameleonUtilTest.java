/*
 * Checks that ChameleonUtil.reqChameleon answers through the callback it is given. The test starts
 * StubServer, requests the key "main_tab", and expects that same key to be passed back.
 */
package com.fendetor.sdbao.utils;

import static org.junit.Assert.assertEquals;

import com.fendetor.sdbao.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import stubserver.StubServer;

/** The chameleon request tells its caller once the answer is stored. */
@RunWith(RobolectricTestRunner.class)
public class ChameleonUtilTest {

    @Test
    public void theCallerIsToldWhenTheAnswerComes() throws Exception {
        StubServer.start();
        AtomicReference<String> told = new AtomicReference<>();

        new ChameleonUtil(RuntimeEnvironment.getApplication()).reqChameleon("main_tab", told::set);

        // The answer arrives after reqChameleon returns, so the test must wait for the callback to
        // run before asserting; checking any earlier would read null.
        Looper.await(() -> told.get() != null);
        assertEquals("main_tab", told.get());
    }
}
