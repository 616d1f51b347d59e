package com.fendetor.sdbao.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fendetor.sdbao.Clicks;
import com.fendetor.sdbao.Looper;
import com.fendetor.sdbao.R;
import com.zenvotia.common.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** The new-user gift bag (route /shuidibao/page/giftbag). */
@RunWith(RobolectricTestRunner.class)
public class NewUserWelfareBActivityTest {

    private static final String[] SLOTS = {"one", "two", "three"};

    private ActivityController<?> controller;

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void setUp() {
        Clicks.reenable();
        for (String slot : SLOTS) {
            SpUtils.getInstance().initSp("cache_data").putData("new_user_welfare_b_ad_" + slot, false);
        }
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private <T extends android.app.Activity> T open(String path, Class<T> type) {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build(path).navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityController<T> opened = Robolectric.buildActivity(type, intent).setup();
        controller = opened;
        return opened.get();
    }

    private static int claimed(String prefix) {
        int claimed = 0;
        for (String slot : SLOTS) {
            if (SpUtils.getInstance().initSp("cache_data").getBooleanData(prefix + slot, false)) {
                claimed++;
            }
        }
        return claimed;
    }

    @Test
    public void giftBagTapClaimsTheGiftAndStopsTheCountdown() {
        NewUserWelfareBActivity page = open("/shuidibao/page/giftbag", NewUserWelfareBActivity.class);
        TextView count = page.findViewById(R.id.new_user_welfare_b_count);
        Looper.await(() -> count.getVisibility() == View.VISIBLE);

        page.findViewById(R.id.new_user_welfare_b_ad_two).performClick();

        assertTrue(SpUtils.getInstance().initSp("cache_data").getBooleanData("new_user_welfare_b_ad_two", false));
        assertEquals(1, claimed("new_user_welfare_b_ad_"));
        assertEquals(View.INVISIBLE, count.getVisibility());
    }
}
