/*
 * Feeds JGPushMessageReceiver the broadcast intents that JPush sends and checks where they lead.
 * opened builds a notification-opened intent whose extra JSON carries a jumpUrl and needLogin.
 * assertPushTo checks the started screen and the AppPushBean it carries as push_data. Routing
 * depends on the static SdBaoApplication.isColdLaunch, which each test sets and coldAgain puts
 * back to true. The registration test starts StubServer, MainActivity and then the SDK, and waits
 * for the device report to carry the SDK's id.
 */
package com.fendetor.sdbao.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.fendetor.sdbao.Looper;
import com.fendetor.sdbao.application.SdBaoApplication;
import com.fendetor.sdbao.main.MainActivity;
import com.fendetor.sdbao.push.entity.AppPushBean;
import com.fendetor.sdbao.splash.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;
import stubserver.StubServer;

/**
 * JPush as the SDK delivers to the app's receiver: an opened notification goes to the splash screen
 * when the app is not running, else to the main screen, with the message's route; the device's
 * registration goes to the device binding.
 */
@RunWith(RobolectricTestRunner.class)
public class JGPushMessageReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void coldAgain() {
        // Restores the static flag, because it outlives the test in this process.
        SdBaoApplication.isColdLaunch = true;
    }

    @Test
    public void openedMessageReachesSplashWhenColdAndMainWhenWarm() {
        SdBaoApplication.isColdLaunch = true;
        new JGPushMessageReceiver().onReceive(app, opened());
        // getNextStartedActivity pops the recorded start, so the warm case below sees only its own
        // intent.
        assertPushTo(SplashActivity.class, shadowOf(app).getNextStartedActivity());

        SdBaoApplication.isColdLaunch = false;
        new JGPushMessageReceiver().onReceive(app, opened());
        assertPushTo(MainActivity.class, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void registrationIdGoesToTheDeviceBinding() throws Exception {
        StubServer.start();
        Robolectric.buildActivity(MainActivity.class).setup();

        JPushInterface.init(app);

        // Matches a report whose registrationId is non-empty and equals what the SDK returns at
        // that moment. The emptiness check stops two empty strings from counting as a match.
        Looper.await(() -> StubServer.received("/api/account/v2/app/device/reporting").stream()
                .anyMatch(r -> !r.param("registrationId").isEmpty()
                        && r.param("registrationId").equals(JPushInterface.getRegistrationID(app))));
    }

    /** The broadcast the SDK sends when the user opens one of its notifications. */
    private static Intent opened() {
        // A fresh intent on each call, so each receive reads its own extras.
        return new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_MSG_ID, "58546800")
                .putExtra(JPushInterface.EXTRA_EXTRA,
                        "{\"jumpUrl\":\"https://www.insure-app.example/family/guarantee\",\"needLogin\":1,\"modelnum\":\"m12\"}");
    }

    private static void assertPushTo(Class<?> screen, Intent started) {
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // needLogin 1 in the extra JSON must come through as isNeedLogin true.
        AppPushBean push = started.getParcelableExtra("push_data");
        assertEquals("https://www.insure-app.example/family/guarantee", push.getPathUrl());
        assertTrue(push.isNeedLogin());
    }
}
