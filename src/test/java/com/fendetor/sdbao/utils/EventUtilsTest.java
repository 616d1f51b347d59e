/*
 * Checks that EventUtils sends push payloads to JS only once a React context is running. A push
 * emitted before ReactNativeBridge.running is lost. The two later emits arrive in order, each
 * under its own event name.
 */
package com.fendetor.sdbao.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.facebook.react.bridge.ReactApplicationContext;
import com.fendetor.sdbao.ReactNativeBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Push events go to the JS of the host's running React context; before it runs they are dropped. */
@RunWith(RobolectricTestRunner.class)
public class EventUtilsTest {

    @Test
    public void pushEventsReachTheRunningReactContext() {
        ReactApplicationContext context = ReactNativeBridge.context();
        EventUtils.emitPush("{\"title\":\"before\"}");

        // Events are recorded only from this point on. The earlier "before" emit is expected to be
        // missing, which is why the count is 2 and not 3.
        List<Object[]> events = ReactNativeBridge.running(context);
        EventUtils.emitPush("{\"title\":\"pass-through\"}");
        EventUtils.emitPushNotification("{\"title\":\"notification\"}");

        assertEquals(2, events.size());
        assertArrayEquals(new Object[]{"pushReceiveEvent", "{\"title\":\"pass-through\"}"}, events.get(0));
        assertArrayEquals(new Object[]{"pushReceiveNotificationEvent", "{\"title\":\"notification\"}"}, events.get(1));
    }
}
