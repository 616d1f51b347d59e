/*
 * Covers the personal centre reached by its ARouter path while signed in. Each row starts its
 * screen, and logout ends the session through a confirm dialog. Rows that open web pages are
 * checked through the intent's URL extra, and the others through the started component via
 * nextScreen. The second test starts the activity with the avatar extras and checks the order of
 * three action buttons against the order saved in preferences under the session token. The @After
 * sign-out keeps one test's session from reaching the next.
 */
package com.fendetor.sdbao.mine.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.mine.MineTests;
import com.fendetor.sdbao.mine.aboutus.AboutActivity;
import com.zenvotia.common.common.TokenManager;
import com.zenvotia.sdcommon.utils.SDSpUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The personal centre (/user/page/center): its rows, logout, and the avatar mode. */
@RunWith(RobolectricTestRunner.class)
public class NewMineCenterActivityTest {

    @After
    public void signOut() {
        MineTests.signOut();
    }

    /**
     * This takes the next started activity off the shadow's queue, so each call consumes one
     * start. Calls must follow clicks one for one, or a later check reads an earlier screen.
     */
    private static String nextScreen(NewMineCenterActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void signedInRowsOpenTheirScreensAndLogoutSignsOut() throws Exception {
        MineTests.signIn("13800001111");
        // Navigating by path starts the activity. Building from the intent it started tests the
        // route mapping as well as the screen.
        ARouter.getInstance().build("/user/page/center").navigation();
        NewMineCenterActivity activity = Robolectric.buildActivity(NewMineCenterActivity.class, MineTests.nextStarted()).setup().get();
        TextView logout = activity.findViewById(R.id.tv_logout);
        assertEquals("个人中心", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("退出登录", logout.getText().toString());

        MineTests.click(activity.findViewById(R.id.tv_family_rela)); // the family page's address is a config value
        assertEquals("https://www.insure-app.example/lab/family-relation-edit", MineTests.nextStarted().getStringExtra("key_web_view_url"));
        MineTests.click(activity.findViewById(R.id.tv_cancellation_account)); // cancelling is the account service's web page
        assertEquals("https://www.insure-app.example/main/userCenter/phonecenter", MineTests.nextStarted().getStringExtra("key_web_view_url"));
        MineTests.click(activity.findViewById(R.id.tv_account_secu));
        assertEquals(AccountSecuActivity.class.getName(), nextScreen(activity));
        MineTests.click(activity.findViewById(R.id.tv_authority_manager));
        assertEquals(SwitchSettingsActivity.class.getName(), nextScreen(activity));
        MineTests.click(activity.findViewById(R.id.tv_about_us));
        assertEquals(AboutActivity.class.getName(), nextScreen(activity));
        MineTests.click(activity.findViewById(R.id.tv_personal_information));
        assertEquals(PersonalFirstActivity.class.getName(), nextScreen(activity));

        // The logout tap only opens a confirm dialog. The session ends when its left button is
        // pressed, after which the label reads 登录 and the page finishes.
        MineTests.click(logout);
        MineTests.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_left)); // 确认退出
        assertFalse(TokenManager.getInstance().isLogin());
        assertEquals("登录", logout.getText().toString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void avatarModeShowsTheActionsInTheOrderKeptForTheSessionAndTheAvatar() throws Exception {
        MineTests.signIn("13800002222");
        // With KEY_HEAD set, the action row ll_random_layout is shown with three buttons.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewMineCenterActivity.class)
                .putExtra(NewMineCenterActivity.KEY_HEAD, true)
                .putExtra(NewMineCenterActivity.KEY_HEAD_URL, "https://store.example/head.png");
        NewMineCenterActivity activity = Robolectric.buildActivity(NewMineCenterActivity.class, intent).setup().get();

        LinearLayout actions = activity.findViewById(R.id.ll_random_layout);
        assertEquals(View.VISIBLE, actions.getVisibility());
        assertEquals(3, actions.getChildCount());
        // Maps each button's id to the code saved for it: policy is 1.0, avatar is 2.0, and
        // anything else is 3.0, joined by commas without a trailing one. For example, the order
        // avatar, policy, other gives 2.0,1.0,3.0, which is wrapped in brackets as [2.0,1.0,3.0]
        // for the check.
        StringBuilder order = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            int id = actions.getChildAt(i).getId();
            order.append(id == R.id.tv_view_policy ? "1.0" : id == R.id.tv_view_head ? "2.0" : "3.0").append(i < 2 ? "," : "");
        }
        // The order is stored per session, keyed by the token string. The empty default makes a
        // missing entry fail the match.
        assertEquals("[" + order + "]", SDSpUtils.getInstance().getStringData(TokenManager.getInstance().getToken(), ""));

        View avatar = activity.findViewById(R.id.center_head_layout);
        // The avatar view is shown by its button and hidden again by a tap on itself.
        MineTests.click(activity.findViewById(R.id.tv_view_head));
        assertEquals(View.VISIBLE, avatar.getVisibility());
        MineTests.click(avatar);
        assertEquals(View.GONE, avatar.getVisibility());
    }
}
