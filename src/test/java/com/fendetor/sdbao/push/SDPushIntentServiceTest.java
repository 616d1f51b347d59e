/*
 * Checks the Getui path from start to tap. Starting the app's background work leads
 * SDPushIntentService to log a client id, which AppModule's getPushClientId hands to JS. A
 * pass-through payload that arrives while the app is in the background becomes a notification, and
 * its content intent opens MainActivity with the push's url. push builds the service with a
 * message-data intent that carries the UTF-8 payload bytes and runs one start command.
 * toBackground resets ActivityLifecycleManager's private count through reflection, then takes a
 * fresh screen through to stopped.
 */
package com.fendetor.sdbao.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.fendetor.sdbao.Looper;
import com.fendetor.sdbao.ReactNativeBridge;
import com.fendetor.sdbao.ReactNativeBridge.TestPromise;
import com.fendetor.sdbao.application.SdBaoApplication;
import com.fendetor.sdbao.main.MainActivity;
import com.fendetor.sdbao.modules.AppModule;
import com.fendetor.sdbao.push.entity.AppPushBean;
import com.fendetor.sdbao.utils.ActivityLifecycleManager;
import com.igexin.sdk.GTIntentService;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Getui started with the app gives the install a client id, which the service receives and JS
 * reads; a Getui pass-through payload that arrives while the app is in the background is shown as a
 * notification; tapping it opens the main screen with the push's route.
 */
@RunWith(RobolectricTestRunner.class)
public class SDPushIntentServiceTest {

    private static final String URL = "https://www.insure-app.example/policy/renew";

    @Test
    public void aStartGivesTheServiceAClientIdThatJsReads() {
        ((SdBaoApplication) RuntimeEnvironment.getApplication()).doBackgroundLater();

        // Waits on the log line because the client id arrives later, not within the call to
        // doBackgroundLater.
        Looper.await(() -> ShadowLog.getLogsForTag(SDPushIntentService.TAG).stream()
                .anyMatch(log -> log.msg.contains("onReceiveClientId -> clientid = ")));
        String logged = ShadowLog.getLogsForTag(SDPushIntentService.TAG).stream()
                .filter(log -> log.msg.contains("onReceiveClientId")).findFirst().get().msg;
        TestPromise clientId = new TestPromise();
        ReactNativeBridge.<AppModule>module(ReactNativeBridge.context(), "AppModule").getPushClientId(clientId);

        // The value must be non-empty and must equal the tail of the log line, so the bridge
        // returns the id the service received.
        assertFalse(((String) clientId.value).isEmpty());
        assertTrue(logged.endsWith("clientid = " + clientId.value));
    }

    @Test
    public void backgroundPayloadShowsANotificationThatOpensMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        toBackground();

        push("{\"msgId\":\"gt-1\",\"title\":\"保单续保提醒\",\"content\":\"您的保单即将到期\",\"url\":\"" + URL + "\"}");

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Exactly one notification; a second one would mean the payload was shown twice.
        Looper.await(() -> shadowOf(manager).size() == 1);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("保单续保提醒", notification.extras.getString(Notification.EXTRA_TITLE));

        // send fires the PendingIntent as a tap would, and the shadow application records the
        // activity it starts.
        notification.contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(URL, ((AppPushBean) opened.getParcelableExtra("push_data")).getPathUrl());
    }

    @Test
    public void aSecondPushKeepsTheFirstNotification() throws Exception {
        toBackground();

        push("{\"msgId\":\"gt-1\",\"title\":\"保单续保提醒\",\"content\":\"您的保单即将到期\",\"url\":\"" + URL + "\"}");
        // Two different msgIds, so the count can reach 2 only if the second notification does not
        // replace the first.
        push("{\"msgId\":\"gt-2\",\"title\":\"理赔进度\",\"content\":\"您的理赔已受理\",\"url\":\"" + URL + "\"}");

        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        Looper.await(() -> shadowOf(manager).size() == 2);
    }

    /** Screens left open by other tests in this process are not counted: the app's last screen goes to the background. */
    private static void toBackground() throws Exception {
        // count is private, so reflection sets it to 0 on the shared instance before a screen is
        // taken through to stopped.
        Field started = ActivityLifecycleManager.class.getDeclaredField("count");
        started.setAccessible(true);
        started.set(ActivityLifecycleManager.getInstance(), 0);
        // A plain Activity is set up, paused and stopped, so the last lifecycle step the app sees
        // is a stop.
        Robolectric.buildActivity(Activity.class).setup().pause().stop();
    }

    private static void push(String payload) {
        // create must come before startCommand. The arguments 0 and 1 are no flags and start id 1.
        Robolectric.buildService(SDPushIntentService.class, new Intent(GTIntentService.ACTION_MESSAGE_DATA)
                .putExtra(GTIntentService.EXTRA_PAYLOAD, payload.getBytes(StandardCharsets.UTF_8))).create().startCommand(0, 1);
    }
}
