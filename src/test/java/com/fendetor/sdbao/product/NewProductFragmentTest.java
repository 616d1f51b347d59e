/*
 * Tests the product tab of MainActivity end to end under Robolectric, with StubServer answering
 * the category, list, HawKey, login-strip and ad requests. openProductTab builds the activity,
 * waits until the category pages exist, clicks the product tab and waits for the chosen page's
 * list to bind. page, list, row and text then find fragments by their tab_entity argument and
 * views by adapter position. Static flags such as AppConstant.IS_SHOW_PRODUCT_TAG and
 * SdBaoApplication.isInsuranceCard, along with the handlers' state, are set in setUp or in a test
 * and put back in tearDown, so each test starts alike. The last test only checks that a product
 * section survives a Parcel round trip.
 */
package com.fendetor.sdbao.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fendetor.sdbao.Looper;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.application.SdBaoApplication;
import com.fendetor.sdbao.common.AppConstant;
import com.fendetor.sdbao.login.LoginTests;
import com.fendetor.sdbao.main.MainActivity;
import com.fendetor.sdbao.mine.MineTests;
import com.fendetor.sdbao.product.child.ProductItemFragment;
import com.fendetor.sdbao.product.entity.ProductEntity;
import com.fendetor.sdbao.product.entity.ProductTabEntity;
import com.fendetor.sdbao.product.view.ProductItemTabView;
import com.fendetor.sdbao.product.view.ProductTabView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.ProductHandlers;
import stubserver.StartHandlers;
import stubserver.StubServer;

/** The product tab of the main screen: categories, product lists, their links and the tab's strips. */
@RunWith(RobolectricTestRunner.class)
public class NewProductFragmentTest {

    /**
     * The list endpoint. Requests to it are told apart by their categoryId parameter.
     */
    private static final String LIST = "/api/sdb/cms/product/fetchProductV4";

    /**
     * Set by openProductTab. It stays null when a test never opens the screen, and tearDown checks
     * for that before destroying it.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Every test starts logged out and with product tags on. Tests that need a login sign in
        // themselves.
        LoginTests.loggedOut();
        AppConstant.IS_SHOW_PRODUCT_TAG = "1";
    }

    @After
    public void tearDown() {
        ProductHandlers.reset();
        StartHandlers.reset();
        // Static flags outlive a test in the same process, so they are switched back off here.
        SdBaoApplication.isInsuranceCard = false;
        AppConstant.IS_SHOW_PRODUCT_TAG = "0";
        if (controller != null) {
            // Takes the activity through pause, stop and destroy, so its fragments and pending
            // work do not carry over into the next test.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void productTabShowsCategoriesAndTheFirstList() {
        RecyclerView list = openProductTab(0);

        TabLayout categories = main.findViewById(R.id.product_tab);
        // Four tabs, one for each entry in CATEGORIES. Tab 1 carries a custom ProductTabView,
        // whose text is checked.
        assertEquals(4, categories.getTabCount());
        assertEquals("医疗", ((ProductTabView) categories.getTabAt(1).getCustomView()).getTabText());
        // asked for by its category id (the page beside it may ask for its own list after it)
        assertTrue(StubServer.received(LIST).stream().anyMatch(request -> "1".equals(request.param("categoryId"))));
        // sub-categories over the list; each group a header row, then its products
        TabLayout subTabs = page(0).getView().findViewById(R.id.product_item_tab);
        assertEquals(3, subTabs.getTabCount());
        assertEquals("成人", ((ProductItemTabView) subTabs.getTabAt(1).getCustomView()).getTabText());
        // The count covers the group header rows as well as the products.
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals("精选", text(list, 0, R.id.product_item_head_title));
        // Row 1 is the first product, right after the header at row 0.
        View first = row(list, 1);
        assertEquals("水滴百万医疗2024", text(first, R.id.product_item_title));
        assertEquals("600万", text(first, R.id.product_item_tag_number));
        assertEquals("月销3.2万份", text(first, R.id.product_item_tip));
        // tags and the countdown label (90 minutes left) when the product-label HawKey is on
        assertEquals(View.VISIBLE, first.findViewById(R.id.item_product_tag).getVisibility());
        assertEquals("热销", text(first, R.id.item_product_one_tag));
        assertEquals("限时优惠01:30后结束", text(first, R.id.product_item_short));
    }

    @Test
    public void secondCategoryLoadsItsOwnList() {
        openProductTab(0);

        ((TabLayout) main.findViewById(R.id.product_tab)).getTabAt(1).select();

        // The condition needs both the five-row count and a bound row 2, because the adapter can
        // report rows before they are laid out.
        Looper.await(() -> adapterCount(list(page(1))) == 5 && row(list(page(1)), 2) != null);
        assertEquals("好医保长期医疗", text(list(page(1)), 2, R.id.product_item_title));
        assertEquals(1, ((ViewPager2) main.findViewById(R.id.product_viewpager)).getCurrentItem());
        // The category on tab 1 is requested with categoryId 4, while the first category uses 1,
        // so ids are not tab positions.
        assertTrue(StubServer.received(LIST).stream().anyMatch(request -> "4".equals(request.param("categoryId"))));
    }

    @Test
    public void productTapOpensItsLink() {
        RecyclerView list = openProductTab(0);

        // Row 2 is the second product of the first group. Clicking its layout opens the web page
        // with that product's link.
        row(list, 2).findViewById(R.id.product_item_layout).performClick();

        Intent web = MineTests.nextStarted();
        assertEquals("https://www.insure-app.example/product/detail?productNo=P101002", web.getStringExtra("key_web_view_url"));
    }

    @Test
    public void subTabScrollsTheListAndScrollingMovesTheSubTab() {
        RecyclerView list = openProductTab(0);
        TabLayout subTabs = page(0).getView().findViewById(R.id.product_item_tab);

        subTabs.getTabAt(1).select();
        // idle runs the scroll that the sub-tab selection posted, before the first visible
        // position is read.
        idle();
        // the group "成人" starts at row 3
        assertEquals(3, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());

        // A smooth scroll runs over animation frames, so the clock moves in 100 ms steps until the
        // list settles and the sub-tab has moved back to group 0.
        list.smoothScrollToPosition(0);
        Looper.await(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && subTabs.getSelectedTabPosition() == 0;
        });
    }

    @Test
    public void pullToRefreshReloadsTheList() {
        openProductTab(0);
        // the lists of all pages have come (a late answer would end the pull before it refreshes)
        Looper.await(() -> adapterCount(list(page(1))) > 0 && adapterCount(list(page(2))) > 0 && adapterCount(list(page(3))) > 0);
        // Requests made before the pull are counted, so only the later ones are searched.
        int requests = StubServer.received(LIST).size();
        SmartRefreshLayout refresh = page(0).getView().findViewById(R.id.product_item_refresh);

        // autoRefresh(0) starts the pull with no delay, and one second of looper time lets the
        // refresh run.
        refresh.autoRefresh(0);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        // Finished once the header is no longer opening and some request made after the pull has
        // asked for category 1 again.
        Looper.await(() -> !refresh.getState().isOpening && StubServer.received(LIST).subList(requests, StubServer.received(LIST).size())
                .stream().anyMatch(request -> "1".equals(request.param("categoryId"))));
    }

    @Test
    public void loginStripWhenLoggedOut() {
        openProductTab(0);

        Looper.await(() -> main.findViewById(R.id.new_product_login_tip_layout).getVisibility() == View.VISIBLE);
        // The strip is requested with position 2, and the last such request is the one checked.
        assertEquals("2", last("/api/sdb/cms/hawk/login-strip").param("position"));
        // The bottom banner stays hidden while the user is logged out.
        assertEquals(View.GONE, main.findViewById(R.id.product_bottom_banner_layout).getVisibility());
    }

    @Test
    public void bottomBannerAndFloatWindowWhenLoggedIn() throws Exception {
        // Signs in before the screen is built, so the tab starts in the logged-in state.
        MineTests.signIn("13800138000");
        openProductTab(0);

        // the product tab's own banner and float window, from their ad positions
        Looper.await(() -> main.findViewById(R.id.product_bottom_banner_layout).getVisibility() == View.VISIBLE
                && main.findViewById(R.id.view_float_window).getVisibility() == View.VISIBLE
                && adAsked("posad17101000000000007") && adAsked("posad17101000000000008"));
        // When logged in, the login strip is hidden and the banner shows instead.
        assertEquals(View.GONE, main.findViewById(R.id.new_product_login_tip_layout).getVisibility());
    }

    @Test
    public void productLabelHawKeyOffShowsNoTags() {
        // Set before opening, so the start-up config carries productLabel 0. The await confirms
        // that this overrides the "1" from setUp.
        StartHandlers.setHawKey("productLabel", "0");
        openProductTab(0);
        Looper.await(() -> "0".equals(AppConstant.IS_SHOW_PRODUCT_TAG));

        // the next list shows the plain supplier instead of tags
        ((TabLayout) main.findViewById(R.id.product_tab)).getTabAt(3).select();
        // The list on tab 3 is built after the flag has flipped, so row 1 has no tags and
        // product_item_short holds the supplier instead of the countdown.
        Looper.await(() -> adapterCount(list(page(3))) == 3 && row(list(page(3)), 1) != null
                && row(list(page(3)), 1).findViewById(R.id.item_product_tag).getVisibility() == View.GONE);
        assertEquals("众安保险", text(list(page(3)), 1, R.id.product_item_short));
    }

    @Test
    public void routeSelectsTheCategoryAndSubTab() {
        openProductTab(0);
        // Page 2 needs its four-row list before the route arrives, so that the route's sub-tab has
        // a group to select.
        Looper.await(() -> page(2).getView() != null && adapterCount(list(page(2))) == 4);

        // as JumpUtils opens "/shuidibao/page/productlist?tab_name=重疾险&second_tab_name=少儿重疾"
        controller.newIntent(new Intent(main, MainActivity.class).putExtra("mainTabIndex", 1)
                .putExtra("tabName", "重疾险").putExtra("secondTabName", "少儿重疾"));

        // newIntent delivers the extras to the running activity. The result is pager item 2 with
        // sub-tab 1 of that page selected.
        assertEquals(2, ((ViewPager2) main.findViewById(R.id.product_viewpager)).getCurrentItem());
        TabLayout subTabs = page(2).getView().findViewById(R.id.product_item_tab);
        assertEquals(1, subTabs.getSelectedTabPosition());
    }

    @Test
    public void insuranceCardWhenTheFlagIsOn() {
        // Set before the screen opens, so the lists are built with the card turned on.
        SdBaoApplication.isInsuranceCard = true;
        openProductTab(0);

        ((TabLayout) main.findViewById(R.id.product_tab)).getTabAt(1).select();
        Looper.await(() -> page(1).getView() != null && adapterCount(list(page(1))) == 5);
        // Row 0 of this list is the one that carries the card view when the flag is on.
        View head = row(list(page(1)), 0);
        assertEquals(View.VISIBLE, head.findViewById(R.id.view_insurance_card).getVisibility());
        TabLayout cards = head.findViewById(R.id.tab_all_insurance_card);
        assertEquals(2, cards.getTabCount());
        // one AllInsuranceCardFragment page per card; the first card's button opens its link
        Looper.await(() -> findCardPage() != null);
        // Clicking the button on the first card's page must start the web page with that card's
        // product link.
        findCardPage().getView().findViewById(R.id.tv_goto_insurance).performClick();

        assertEquals("https://www.insure-app.example/product/detail?productNo=P401001",
                MineTests.nextStarted().getStringExtra("key_web_view_url"));
    }

    // ---------------------------------------------------------------- helpers

    private static final String[] CATEGORIES = {"精选", "医疗", "重疾", "意外"};

    /**
     * Starts the main screen and, once the product tab has its category pages, switches to it (as a
     * user does after the start); waits for the list of the category at that position.
     */
    private RecyclerView openProductTab(int category) {
        // setup runs create, start and resume in turn.
        controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        main = controller.get();
        // Waits on the last entry of CATEGORIES, because page() returns null until a page with
        // that name is attached.
        Looper.await(() -> page(CATEGORIES.length - 1) != null);
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(MainActivity.INDEX_PRODUCT).view.performClick();
        // Needs both a non-empty adapter and a bound row 1, the first row after the header.
        Looper.await(() -> page(category).getView() != null && adapterCount(list(page(category))) > 0
                && row(list(page(category)), 1) != null);
        return list(page(category));
    }

    private NewProductFragment product() {
        // Searches the activity's fragments and returns null before the product fragment is added.
        for (androidx.fragment.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NewProductFragment) {
                return (NewProductFragment) fragment;
            }
        }
        return null;
    }

    /** The page of the category at position, once created. */
    private ProductItemFragment page(int position) {
        NewProductFragment product = product();
        // The isAdded check guards getChildFragmentManager, which throws on a fragment that is not
        // attached.
        if (product == null || !product.isAdded()) {
            return null;
        }
        for (androidx.fragment.app.Fragment fragment : product.getChildFragmentManager().getFragments()) {
            // Pages are matched by the category name in their tab_entity argument, so the result
            // does not depend on the order of the child fragments.
            if (fragment instanceof ProductItemFragment && CATEGORIES[position].equals(
                    ((ProductTabEntity) fragment.requireArguments().getParcelable("tab_entity")).getCategoryName())) {
                return (ProductItemFragment) fragment;
            }
        }
        return null;
    }

    /** The card page of the first card tab ("百万医疗"), once created. */
    private AllInsuranceCardFragment findCardPage() {
        // Searches the activity's own fragment manager. A matching page that has no view yet is
        // skipped, so await keeps polling.
        for (androidx.fragment.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AllInsuranceCardFragment && fragment.getView() != null
                    && "百万医疗".equals(fragment.requireArguments().getString("tab_insurance_title"))) {
                return (AllInsuranceCardFragment) fragment;
            }
        }
        return null;
    }

    private static RecyclerView list(ProductItemFragment page) {
        return page.getView().findViewById(R.id.product_item_recycler);
    }

    private static int adapterCount(RecyclerView list) {
        // Returns 0 before an adapter is attached, so await conditions can poll early without a
        // NullPointerException.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row view at position, bound (scrolled to if needed). */
    private static View row(RecyclerView list, int position) {
        // A row that is off screen has no holder. One scroll plus idle binds it; if it is still
        // missing, null goes back to the caller's await to retry.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            list.scrollToPosition(position);
            idle();
            holder = list.findViewHolderForAdapterPosition(position);
        }
        return holder == null ? null : holder.itemView;
    }

    private static String text(RecyclerView list, int position, int id) {
        return text(row(list, position), id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static StubServer.Request last(String path) {
        java.util.List<StubServer.Request> requests = StubServer.received(path);
        // Asserts before the get, so an empty list fails with the path in the message instead of
        // an index error.
        assertTrue("no request to " + path, !requests.isEmpty());
        return requests.get(requests.size() - 1);
    }

    private static boolean adAsked(String adPositionId) {
        // True once any ad request has named this position id.
        return StubServer.received("/api/crt/v3/crt-position/get").stream()
                .anyMatch(request -> adPositionId.equals(request.param("adPositionId")));
    }

    @Test
    public void aProductSectionCrossesAParcelWithItsInsuranceCard() {
        // Parses the first section under key "4" of the product/lists data, the section this test
        // expects to carry an insurance card.
        ProductEntity section = new Gson().fromJson(JsonParser.parseString(StubServer.data("product/lists"))
                .getAsJsonObject().getAsJsonArray("4").get(0), ProductEntity.class);
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(section, 0);
        // Rewinds the parcel so the read starts at what was just written.
        parcel.setDataPosition(0);

        ProductEntity copy = parcel.readParcelable(ProductEntity.class.getClassLoader());

        assertEquals(section.getProductInsuranceCardVo().getCardList(), copy.getProductInsuranceCardVo().getCardList());
        // Returns the parcel to the pool after use.
        parcel.recycle();
    }
}
