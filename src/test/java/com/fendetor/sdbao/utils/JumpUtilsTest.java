package com.fendetor.sdbao.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.fendetor.sdbao.Looper;
import com.fendetor.sdbao.common.AppConstant;
import com.fendetor.sdbao.login.activity.OneBindActivity;
import com.zenvotia.sd_hybrid_base.SDFlutterActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's router: app links (zenvotia://) open their native screens, or Flutter pages when Flutter is on. */
@RunWith(RobolectricTestRunner.class)
public class JumpUtilsTest {

    /**
     * The Flutter switch is static and survives from one test to the next, so it is set back to
     * "0" after each test; otherwise the plain app-link test could run with Flutter on.
     */
    @After
    public void flutterOff() {
        AppConstant.IS_USE_FLUTTER_PAGE = "0";
    }

    private static Intent nextStarted() {
        Application app = RuntimeEnvironment.getApplication();
        // The start can happen after jumpForUrl returns, so the helper waits until an intent is
        // queued before taking it off the queue.
        Looper.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void appLinkOpensTheScreenOfItsPath() {
        JumpUtils.jumpForUrl("zenvotia://loginModule/new/bind");

        assertEquals(OneBindActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void withFlutterOnTheMessageLinkOpensTheFlutterPage() {
        AppConstant.IS_USE_FLUTTER_PAGE = "1";

        JumpUtils.jumpForUrl("zenvotia://shuidibao/page/news");

        assertEquals(SDFlutterActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
