/*
 * Turns the Flutter page switch on, opens the about-us route through JumpUtils, and checks the
 * intent the application started. The switch is a static field, so the @After turns it back off to
 * keep later tests in the same process on native pages.
 */
package com.zenvotia.sd_hybrid_base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fendetor.sdbao.common.AppConstant;
import com.fendetor.sdbao.utils.JumpUtils;
import com.zenvotia.jsbirdge.sdk.router.sdrouter.SdRouter;

import java.util.HashMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** With Flutter pages switched on, a page the app opens goes to its Flutter page in SDFlutterActivity. */
@RunWith(RobolectricTestRunner.class)
public class SDFlutterRouterTest {

    @After
    public void flutterPagesOff() {
        AppConstant.IS_USE_FLUTTER_PAGE = "0";
    }

    @Test
    public void aboutUsOpensTheFlutterPageWhenFlutterPagesAreOn() {
        AppConstant.IS_USE_FLUTTER_PAGE = "1";

        JumpUtils.onOpenPage(new SdRouter("/user/page/aboutUs", new HashMap<>()));

        // The page is started from the application context, so the application's shadow is what
        // records the intent.
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SDFlutterActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("zenvotia://flutter/mine/aboutUs", page.getStringExtra("url"));
    }
}
