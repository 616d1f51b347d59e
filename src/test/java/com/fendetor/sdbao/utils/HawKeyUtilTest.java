package com.fendetor.sdbao.utils;

import static org.junit.Assert.assertEquals;

import com.fendetor.sdbao.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import stubserver.StubServer;

/**
 * A label key is answered with the server's value; a key the server refuses is answered too, with
 * "" (the callers then keep their default).
 */
@RunWith(RobolectricTestRunner.class)
public class HawKeyUtilTest {

    @Test
    public void valueIsAnsweredAndARefusalAnswersEmpty() throws Exception {
        StubServer.start();
        HawKeyUtil util = new HawKeyUtil(RuntimeEnvironment.getApplication());
        AtomicReference<String> value = new AtomicReference<>();
        AtomicReference<String> refused = new AtomicReference<>();

        util.reqHawKey("applogin", value::set);
        util.reqHawKey("no.such.key", refused::set);

        Looper.await(() -> value.get() != null && refused.get() != null);
        assertEquals("1", value.get());
        assertEquals("", refused.get());
    }
}
