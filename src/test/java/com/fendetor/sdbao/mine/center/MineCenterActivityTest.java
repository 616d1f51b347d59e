/*
 * Starts MineCenterActivity directly, without a routed intent, and checks its title, the
 * personalised recommendation switch, and rows that start other screens. The switch state is kept
 * in the cache_data preferences under center_recommend. The second test signs in first and signs
 * out in finally, since this class has no @After to clear the session.
 */
package com.fendetor.sdbao.mine.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.fendetor.sdbao.R;
import com.fendetor.sdbao.mine.MineTests;
import com.zenvotia.common.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The older personal centre on the same layout: it runs when started. */
@RunWith(RobolectricTestRunner.class)
public class MineCenterActivityTest {

    @Test
    public void runsAndItsRecommendationSwitchIsKept() throws Exception {
        MineTests.loggedOut();
        MineCenterActivity activity = Robolectric.buildActivity(MineCenterActivity.class).setup().get();
        assertEquals("个人中心", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        MineTests.click(activity.findViewById(R.id.tv_recommendation));
        // Tapping turns the switch off from its default of on. The read passes true as the
        // fallback, so the assert fails if the key was never written.
        assertFalse(SpUtils.getInstance().initSp("cache_data").getBooleanData("center_recommend", true));
        assertEquals("已关闭，点击开启个性化推荐", ((TextView) activity.findViewById(R.id.tv_recommendation_tip)).getText().toString());
        // The account row starts AccountSecuActivity, which is read from the activity's own
        // started queue.
        MineTests.click(activity.findViewById(R.id.tv_account_secu));
        assertEquals(AccountSecuActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void familyRowOpensTheFamilyPageForABoundUser() throws Exception {
        MineTests.signIn("13800001111");
        try {
            MineCenterActivity activity = Robolectric.buildActivity(MineCenterActivity.class).setup().get();

            MineTests.click(activity.findViewById(R.id.tv_family_rela));

            // The family row opens a web page, so the check reads the address from the
            // key_web_view_url extra instead of a component name.
            assertEquals("https://www.insure-app.example/lab/family-relation-edit", MineTests.nextStarted().getStringExtra("key_web_view_url"));
        } finally {
            MineTests.signOut();
        }
    }
}
