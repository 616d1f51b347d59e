/*
 * Tests two variants of the new-user gift page, each opened through its ARouter route. The claimed
 * state of three gift slots is kept as booleans in the cache_data preferences under a key prefix
 * plus slot name. setUp marks every slot of both variants unclaimed, and claimed() counts the
 * slots set true under one prefix. The first test follows the countdown, the three gift ad
 * requests and the automatic claim of one slot, then reopens the page to see that slot received
 * and no countdown. The second taps one gift bag slot and expects it claimed and the countdown
 * hidden.
 */
package com.fendetor.sdbao.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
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

/** The new-user gift page (route /shuidibao/page/welfare) and its B version, the gift bag (route /shuidibao/page/giftbag). */
@RunWith(RobolectricTestRunner.class)
public class NewUserWelfareActivityTest {

    /**
     * Slot suffixes shared by both variants' keys and, in the same order, by the receive-button
     * lookup.
     */
    private static final String[] SLOTS = {"one", "two", "three"};

    /**
     * Wildcard type because open() returns either variant. tearDown destroys whichever was opened
     * last.
     */
    private ActivityController<?> controller;

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void setUp() {
        Clicks.reenable();
        for (String slot : SLOTS) {
            // Keys such as new_user_welfare_ad_one. Both variants are reset so either test starts
            // with nothing claimed, whatever earlier tests stored.
            SpUtils.getInstance().initSp("cache_data").putData("new_user_welfare_ad_" + slot, false);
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
        // Stored before returning so that tearDown can destroy the activity even if the test fails
        // afterwards.
        controller = opened;
        return opened.get();
    }

    private static int claimed(String prefix) {
        // Missing keys read as false; with only slot two set true, the loop returns 1.
        int claimed = 0;
        for (String slot : SLOTS) {
            if (SpUtils.getInstance().initSp("cache_data").getBooleanData(prefix + slot, false)) {
                claimed++;
            }
        }
        return claimed;
    }

    @Test
    public void giftsCountDownAndAutoClaimOneWhichStaysClaimed() {
        NewUserWelfareActivity page = open("/shuidibao/page/welfare", NewUserWelfareActivity.class);
        TextView count = page.findViewById(R.id.new_user_welfare_count);
        Looper.await(() -> count.getVisibility() == View.VISIBLE);
        assertEquals("5秒后自动为您领取", count.getText().toString());
        // distinct() counts each gift position once even if it was asked for more than once, so 3
        // means three different gift positions were requested.
        assertEquals(3, StubServer.received("/api/crt/v3/crt-position/get").stream()
                .filter(r -> r.param("adPositionId").startsWith("posad_new_user_gift_")).map(r -> r.param("adPositionId"))
                .distinct().count());

        // the countdown claims one gift
        Looper.await(() -> claimed("new_user_welfare_ad_") == 1);
        assertEquals(View.INVISIBLE, count.getVisibility());
        // The first page is destroyed by hand before reopening. The field then points at the new
        // controller, which tearDown destroys.
        controller.pause().stop().destroy();

        // opened again, the claimed gift shows as received and no countdown runs
        NewUserWelfareActivity again = open("/shuidibao/page/welfare", NewUserWelfareActivity.class);
        // Finds the index of the claimed slot. The earlier wait ensured exactly one is true, so
        // the loop stops within the three slots.
        int slot = 0;
        while (!SpUtils.getInstance().initSp("cache_data").getBooleanData("new_user_welfare_ad_" + SLOTS[slot], false)) {
            slot++;
        }
        int[] receive = {R.id.new_user_welfare_ad_one_receive, R.id.new_user_welfare_ad_two_receive, R.id.new_user_welfare_ad_three_receive};
        ImageView button = again.findViewById(receive[slot]);
        // The shadow tells which resource the drawable came from, so this waits until the page has
        // applied the stored claim to the button.
        Looper.await(() -> shadowOf(button.getDrawable()).getCreatedFromResId() == R.drawable.new_user_welfare_received);
        assertEquals(View.INVISIBLE, again.findViewById(R.id.new_user_welfare_count).getVisibility());
    }

    @Test
    public void giftBagTapClaimsTheGiftAndStopsTheCountdown() {
        NewUserWelfareBActivity page = open("/shuidibao/page/giftbag", NewUserWelfareBActivity.class);
        TextView count = page.findViewById(R.id.new_user_welfare_b_count);
        Looper.await(() -> count.getVisibility() == View.VISIBLE);

        // The tap claims the slot at once, so the checks below run without waiting.
        page.findViewById(R.id.new_user_welfare_b_ad_two).performClick();

        assertTrue(SpUtils.getInstance().initSp("cache_data").getBooleanData("new_user_welfare_b_ad_two", false));
        assertEquals(1, claimed("new_user_welfare_b_ad_"));
        assertEquals(View.INVISIBLE, count.getVisibility());
    }
}
