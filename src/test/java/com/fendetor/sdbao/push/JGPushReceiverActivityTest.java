/*
 * Builds JGPushReceiverActivity with the same JPush message given once as the intent's data URI
 * and once as the JMessageExtra string extra, then checks the start that is forwarded. The route
 * and needLogin from the message's n_extras must reach the started screen as an AppPushBean under
 * push_data, and the activity must be finishing. SdBaoApplication.isColdLaunch decides between the
 * splash screen and the main screen, and it is reset to true after each test.
 */
package com.fendetor.sdbao.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.fendetor.sdbao.application.SdBaoApplication;
import com.fendetor.sdbao.main.MainActivity;
import com.fendetor.sdbao.push.entity.AppPushBean;
import com.fendetor.sdbao.splash.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * A vendor-channel notification opens this screen with the JPush message in its data URI or in the
 * JMessageExtra extra; the message's route goes on to the app and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class JGPushReceiverActivityTest {

    /**
     * msg_id and rom_type sit beside n_extras, whose jumpUrl and needLogin are the values the
     * assertions check.
     */
    private static final String MESSAGE = "{\"msg_id\":\"58546801\",\"rom_type\":1,"
            + "\"n_extras\":{\"jumpUrl\":\"zenvotia://shuidibao/page/productlist\",\"needLogin\":0,\"modelnum\":\"m3\"}}";

    @After
    public void coldAgain() {
        SdBaoApplication.isColdLaunch = true;
    }

    @Test
    public void messageFromDataUriOrExtraGoesOnWithItsRoute() {
        SdBaoApplication.isColdLaunch = true;
        // The same JSON text is passed whole as the data URI.
        Intent fromUri = new Intent().setData(Uri.parse(MESSAGE));
        assertForwarded(SplashActivity.class, Robolectric.buildActivity(JGPushReceiverActivity.class, fromUri).setup());

        SdBaoApplication.isColdLaunch = false;
        Intent fromExtra = new Intent().putExtra("JMessageExtra", MESSAGE);
        assertForwarded(MainActivity.class, Robolectric.buildActivity(JGPushReceiverActivity.class, fromExtra).setup());
    }

    private static void assertForwarded(Class<?> screen, ActivityController<JGPushReceiverActivity> controller) {
        // Reads the start that this activity made, recorded on its shadow.
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        AppPushBean push = started.getParcelableExtra("push_data");
        assertEquals("zenvotia://shuidibao/page/productlist", push.getPathUrl());
        // needLogin 0 must come through as false.
        assertFalse(push.isNeedLogin());
        // The screen closes itself once it has forwarded the message.
        assertTrue(controller.get().isFinishing());
    }
}
