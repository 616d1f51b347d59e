/*
 * Opens MainActivity on the home tab with the StubServer serving its pages and checks several
 * things. It checks the header, the feed tabs and the first feed page, loading more pages, and the
 * no-network view after a failed page. It also checks what each kind of feed item opens when
 * tapped. Tests change single answers through HomeHandlers, which tearDown resets. The activity
 * controller is kept in a field so tearDown can destroy whatever a test left running. The feed
 * list is found inside the first HomeItemFragment of HomeFragment; until that exists, openHome
 * keeps waiting.
 */
package com.fendetor.sdbao.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.time.Duration;
import androidx.recyclerview.widget.RecyclerView;

import com.fendetor.sdbao.Looper;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.home.entity.HomeInformationFlowEntity;
import com.fendetor.sdbao.main.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zhpan.bannerview.BannerViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.HomeHandlers;
import stubserver.StubServer;

/** The home tab: header, feed tabs and feed from the server, load more, the error view, feed taps. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * This feed path is called once per feed page, and the last request's pageNo shows which page
     * was asked for.
     */
    private static final String FEED = "/api/sdb/cms/feed/fetchRecommenderPoolFeeds";

    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @After
    public void tearDown() {
        // Answers set by one test must not carry over into the next test.
        HomeHandlers.reset();
        // A test that destroyed its own screen sets controller to null, so the screen is not
        // destroyed twice.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void homeTabFillsFromTheServer() {
        RecyclerView feed = openHome();

        // The header fills in asynchronously, so the test waits for its title, both banner items
        // and the floating icon before checking anything.
        Looper.await(() -> ((TextView) main.findViewById(R.id.home_head_family_members_title)).getText().length() > 0
                && ((BannerViewPager<?>) main.findViewById(R.id.home_head_banner)).getData().size() == 2
                && main.findViewById(R.id.iv_floating).getVisibility() == View.VISIBLE);
        // header: family summary (masked while logged out), recommendation card, product tabs, shortcuts
        assertEquals("保障家人", text(R.id.home_head_family_members_title));
        // The family count is masked while no user is logged in.
        assertEquals("***", text(R.id.home_head_family_members_unit));
        assertEquals("您的家庭还缺少这些保障", text(R.id.home_head_family_ad_title));
        // There are three product cards and five shortcuts, as counted from the server's home-page
        // data.
        assertEquals(3, ((RecyclerView) main.findViewById(R.id.home_head_product_rv)).getAdapter().getItemCount());
        assertEquals(5, ((RecyclerView) main.findViewById(R.id.rv_label)).getAdapter().getItemCount());
        // feed tabs and the first page of the feed; the login strip for a logged-out user
        TabLayout tabs = main.findViewById(R.id.home_fragment_tab);
        assertEquals(3, tabs.getTabCount());
        assertEquals("推荐", tabs.getTabAt(0).getText().toString());
        // The first feed page holds six items.
        assertEquals(6, feed.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.home_login_tip_layout).getVisibility());
        // The error view stays hidden when the page has loaded.
        assertEquals(View.GONE, main.findViewById(R.id.common_view).getVisibility());
    }

    @Test
    public void feedItemWithoutASourceTypeIsShown() {
        // The feed answer is changed before the screen opens, so the first page holds only this
        // item, with no type field.
        HomeHandlers.answer(FEED, "{\"code\":0,\"msg\":\"success\",\"data\":[{\"id\":\"f9001\",\"feedTitle\":\"没有类型的内容\"}]}");
        RecyclerView feed = openHome();

        Looper.await(() -> feed.findViewHolderForAdapterPosition(0) != null);
        TextView title = feed.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_home_feed_title);
        assertEquals("没有类型的内容", title.getText().toString());
    }

    @Test
    public void aProductCountdownStopsWhenTheScreenGoes() {
        // The home-page answer is rebuilt from the server's own data, with a countdown label added
        // to the first product card.
        JsonObject page = JsonParser.parseString(StubServer.data("api/sdb/cms/home/page/v3/home-page-info")).getAsJsonObject();
        JsonObject product = page.getAsJsonObject("data").getAsJsonArray("productConfigV3List").get(0).getAsJsonObject()
                .getAsJsonArray("productConfigItems").get(0).getAsJsonObject();
        product.add("leftBottomProductFetchLabelResVo", JsonParser.parseString(
                "{\"labelShowText\":\"仅剩{time}结束\",\"productLabelStyleVo\":{\"styleType\":3,\"styleFontColor\":\"#FFFFFF\"}}"));
        // 7,200,000 ms is two hours left.
        product.addProperty("remainMillisecondTime", 7_200_000L);
        HomeHandlers.answer("/api/sdb/cms/home/page/v3/home-page-info", page.toString());
        openHome();
        RecyclerView products = main.findViewById(R.id.home_head_product_item_rv);
        Looper.await(() -> products.findViewHolderForAdapterPosition(0) != null);
        TextView countdown = products.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_home_product_img_name);
        // One minute later, 7,200,000 − 60,000 = 7,140,000 ms, or 1 h 59 min, is left, so the text
        // starts with 仅剩01: once the {time} placeholder is filled.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        String shown = countdown.getText().toString();
        assertTrue(shown, shown.startsWith("仅剩01:"));

        controller.pause().stop().destroy();
        // Cleared so tearDown does not destroy the screen a second time.
        controller = null;
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));

        // The text is the same after two more minutes of idling, so the countdown stopped with the
        // screen.
        assertEquals(shown, countdown.getText().toString());
    }

    @Test
    public void loadMoreAppendsPagesUntilNoMore() {
        RecyclerView feed = openHome();
        // The feed list sits directly inside the refresh layout.
        SmartRefreshLayout refresh = (SmartRefreshLayout) feed.getParent();

        loadMore(refresh);
        // The second page adds four items, for ten in all, and is asked for with pageNo 2.
        Looper.await(() -> feed.getAdapter().getItemCount() == 10);
        assertEquals("2", last(FEED).param("pageNo"));

        // page 3 is empty: the list stays, loading ends
        loadMore(refresh);
        // Page 3 is empty. The test waits for its request and for the layout to leave its loading
        // state, and the count stays at ten.
        Looper.await(() -> "3".equals(last(FEED).param("pageNo")) && !refresh.getState().isOpening);
        assertEquals(10, feed.getAdapter().getItemCount());
    }

    /** Pulls the list up as a user does at its end: load more runs once the animation is over. */
    private static void loadMore(SmartRefreshLayout refresh) {
        // Idles in 200 ms steps until no refresh or load animation is running, so the next pull is
        // not ignored.
        Looper.await(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return refresh.getState() == RefreshState.None;
        });
        // A delay of 0 starts the pull at once; the second of idling then lets the animation
        // finish and the load start.
        refresh.autoLoadMore(0);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void noNetworkViewWhenNothingHasLoaded() {
        // A code of 500 for the home page leaves nothing loaded, so the screen shows its error
        // view.
        HomeHandlers.answer("/api/sdb/cms/home/page/v3/home-page-info", "{\"code\":500,\"msg\":\"服务繁忙\"}");
        controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        main = controller.get();

        Looper.await(() -> main.findViewById(R.id.common_view).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, main.findViewById(R.id.common_view).findViewById(R.id.nonetwork_layout).getVisibility());
    }

    @Test
    public void graphicTapOpensTheBuiltLink() {
        RecyclerView feed = openHome();
        // The link is read from the adapter before the tap, for comparison with what is opened.
        String link = item(feed, 0).getLink();

        tap(feed, 0);

        // A graphic item first asks the server to build its link, and only then starts the web
        // screen.
        Looper.await(() -> !StubServer.received("/api/sdb/cms/feedlink/bulid").isEmpty() && shadowOf(app()).peekNextStartedActivity() != null);
        assertEquals(link, last("/api/sdb/cms/feedlink/bulid").param("url"));
        String opened = shadowOf(app()).getNextStartedActivity().getStringExtra("key_web_view_url");
        // The opened URL is the item's link with the device parameter added.
        assertTrue(opened, opened.startsWith(link) && opened.contains("sdb_feed_device="));
    }

    @Test
    public void insuranceTapOpensItsLink() {
        RecyclerView feed = openHome();

        tap(feed, 1);

        // An insurance item opens its link directly, with no server call and no wait.
        assertEquals(item(feed, 1).getLink(), shadowOf(app()).getNextStartedActivity().getStringExtra("key_web_view_url"));
    }

    @Test
    public void videoTapOpensTheShortVideo() {
        RecyclerView feed = openHome();

        tap(feed, 2);

        Intent video = shadowOf(app()).getNextStartedActivity();
        assertEquals("com.fendetor.sdbao.video.ShortVideoActivity", video.getComponent().getClassName());
        HomeInformationFlowEntity entity = video.getParcelableExtra("video_entity");
        // The video screen gets the tapped item's entity, matched by id.
        assertEquals(item(feed, 2).getId(), entity.getId());
    }

    @Test
    public void liveTapAsksToOpenTheMiniProgram() {
        RecyclerView feed = openHome();

        tap(feed, 3);

        // A live item does not start a screen; it shows a dialog asking to open the mini program.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertNotNull(ask);
        assertTrue(ask.isShowing());
        // WeChat is not installed here: allowing opens nothing
        ask.findViewById(R.id.tv_right).performClick();
        assertEquals(null, shadowOf(app()).getNextStartedActivity());
    }

    /** Starts the main screen and waits for the first feed page of the home tab. */
    private RecyclerView openHome() {
        controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        main = controller.get();
        // The feed has loaded once its adapter holds at least one item.
        Looper.await(() -> feed() != null && feed().getAdapter() != null && feed().getAdapter().getItemCount() > 0);
        RecyclerView feed = feed();
        // Intents started while opening are cleared, so each tap sees only the screen it started
        // itself.
        shadowOf(app()).clearNextStartedActivities();
        return feed;
    }

    private RecyclerView feed() {
        // The home tab's feed pages are child fragments of HomeFragment; the first one with a view
        // is the first tab's.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                    // the first page (tab "推荐") is created first
                    if (child instanceof HomeItemFragment && child.getView() != null) {
                        return child.getView().findViewById(R.id.item_fragment_home_list);
                    }
                }
            }
        }
        // Returns null until the page exists, which keeps the await in openHome polling.
        return null;
    }

    private static HomeInformationFlowEntity item(RecyclerView feed, int position) {
        // The adapter is cast to HomeAdapter to read the entities behind the rows.
        return ((com.fendetor.sdbao.home.adapter.HomeAdapter) feed.getAdapter()).getData().get(position);
    }

    private static void tap(RecyclerView feed, int position) {
        // Scrolling alone does not lay out the row at once, so the test waits for its view holder
        // before clicking.
        feed.scrollToPosition(position);
        Looper.await(() -> feed.findViewHolderForAdapterPosition(position) != null);
        feed.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_home_feed_root).performClick();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static StubServer.Request last(String path) {
        java.util.List<StubServer.Request> requests = StubServer.received(path);
        // Fails with the path named if nothing was received, instead of an index error.
        assertFalse("no request to " + path, requests.isEmpty());
        return requests.get(requests.size() - 1);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
