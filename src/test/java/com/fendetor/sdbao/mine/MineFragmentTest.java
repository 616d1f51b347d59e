/*
 * Hosts MineFragment in a minimal activity that can start screens for a result, then checks the
 * mine page logged out, after signing in, and after a TokenFailEvent, plus the screens the
 * services grid opens. MineTests sets up the logged-out or signed-in state against the stub
 * server. signOut after every test clears the saved session. The services test measures and lays
 * out the grid by hand so that its children exist and can be clicked.
 */
package com.fendetor.sdbao.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendetor.sdbao.Looper;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.login.LoginTests;
import com.fendetor.sdbao.login.activity.OneLoginActivity;
import com.fendetor.sdbao.mine.aboutus.AboutActivity;
import com.fendetor.sdbao.mine.center.NewMineCenterActivity;
import com.google.android.material.tabs.TabLayout;
import com.zenvotia.account.events.TokenFailEvent;
import com.zenvotia.common.base.ActivityResultBaseActivity;
import com.zenvotia.common.common.TokenManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The mine tab: the stand-in's mine page logged out and signed in, and its services grid. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @After
    public void signOut() {
        // Clears the saved user after every test, so a session signed in by one test does not
        // reach the next.
        MineTests.signOut();
    }

    /** A host as MainActivity is for the tab: an activity that can start login for a result. */
    public static class Host extends ActivityResultBaseActivity {
    }

    /**
     * Built by showMineTab and kept so tests can pause and resume it and read the activities it
     * started.
     */
    private ActivityController<Host> host;

    private View showMineTab() {
        host = Robolectric.buildActivity(Host.class).setup();
        MineFragment mine = MineFragment.newInstance();
        // commitNow adds the fragment synchronously, so getView returns its view when the method
        // returns.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        // Called after the fragment is added, marking it as the tab the user can see.
        mine.setUserVisibleHint(true);
        return mine.getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static RecyclerView laidOut(View root, int id) {
        RecyclerView list = root.findViewById(id);
        // Gives the list an exact width of 1080 and a height of at most 3000, then lays it out, so
        // it creates child views; the test's getChildAt calls depend on this.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 3000);
        return list;
    }

    @Test
    public void showsTheGuestPageThenTheSignedInUsersPageAndTheGuestPageAgainWhenTheTokenFails() throws Exception {
        MineTests.loggedOut();
        View page = showMineTab();
        RecyclerView services = page.findViewById(R.id.mine_service_list);
        TabLayout family = page.findViewById(R.id.mine_my_guarantee_v2_tab);
        // Title, adapter and the single family tab load asynchronously, so all three are awaited
        // together before anything is asserted.
        Looper.await(() -> "我的保单".equals(text(page, R.id.mine_my_policy_title_v2)) && services.getAdapter() != null
                && family.getTabCount() == 1);
        Looper.await(() -> page.findViewById(R.id.mine_question_view).getVisibility() == View.VISIBLE); // the mine page's questionnaire
        assertEquals("点击登录", text(page, R.id.mine_nick_name));
        assertEquals("点此查看保单", text(page, R.id.mine_my_policy_sub_v2));
        assertEquals(View.GONE, page.findViewById(R.id.mine_title_family_layout).getVisibility());
        // Logged out, the grid shows 5 services and the help list 2 items.
        assertEquals(5, services.getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.mine_foot_help_list)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, page.findViewById(R.id.mine_foot_video_player).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.mine_bottom_banner_layout).getVisibility());

        // signIn starts from loggedOut, which resets the handlers, then signs the phone in at the
        // server and saves the user locally.
        MineTests.signIn("13800006666");
        host.pause().resume(); // back from the login screen
        // Signed in, the nickname shows the masked number and a second family tab appears.
        Looper.await(() -> "138****6666".equals(text(page, R.id.mine_nick_name)) && family.getTabCount() == 2);
        assertEquals("家人3人", text(page, R.id.mine_title_family_num));
        assertEquals("账单128.5元", text(page, R.id.mine_title_family_bill));
        assertEquals("2份保障中", text(page, R.id.mine_my_policy_sub_v2));
        assertEquals(View.VISIBLE, page.findViewById(R.id.mine_bottom_banner_layout).getVisibility());

        // Posting on the default EventBus drives the page back to the guest view, and TokenManager
        // then reports no login.
        EventBus.getDefault().post(new TokenFailEvent());
        Looper.await(() -> "点击登录".equals(text(page, R.id.mine_nick_name)) && family.getTabCount() == 1);
        assertFalse(TokenManager.getInstance().isLogin());
    }

    @Test
    public void servicesOpenAboutAndSettingsAndTheirJumpTypes() throws Exception {
        MineTests.loggedOut();
        View page = showMineTab();
        RecyclerView grid = page.findViewById(R.id.mine_service_list);
        Looper.await(() -> grid.getAdapter() != null);
        RecyclerView services = laidOut(page, R.id.mine_service_list);

        // Item 0 needs login, so LoginTests.started is expected to report the login screen as
        // started from the host.
        MineTests.click(services.getChildAt(0)); // 我的订单: a page that needs login
        assertEquals(OneLoginActivity.class.getName(), LoginTests.started(host.get()).intent.getComponent().getClassName());
        MineTests.click(services.getChildAt(3)); // 关于我们
        // About and settings are started from the host and are read back in the order they were
        // clicked.
        assertEquals(AboutActivity.class.getName(), shadowOf(host.get()).getNextStartedActivity().getComponent().getClassName());
        MineTests.click(services.getChildAt(4)); // 设置
        assertEquals(NewMineCenterActivity.class.getName(), shadowOf(host.get()).getNextStartedActivity().getComponent().getClassName());
        // Drains any other started intents, so the final assertNull sees only what the WeChat item
        // starts.
        while (shadowOf(host.get()).getNextStartedActivity() != null) {
            // the screens above started
        }
        // With WeChat absent the item only shows a toast and starts no activity.
        MineTests.click(services.getChildAt(2)); // 在线客服: a weixin link, WeChat not installed
        assertEquals("您还没有安装微信，请先安装微信", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host.get()).getNextStartedActivity());
    }
}
