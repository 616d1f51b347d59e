/*
 * Exercises MainActivity against the StubServer, which is started once for the class. The tests
 * cover tab switching, the chain of start requests and the dialogs they lead to, push handling,
 * and EventBus events. Each test launches through launch(), which keeps the controller so tearDown
 * can destroy the activity, and HomeHandlers.answer overrides one path's reply until the reset in
 * tearDown. The server's received lists outlive each test, so assertions read the last request on
 * a path or compare against counts taken before the launch. Most checks poll with Looper.await
 * because requests and dialogs arrive asynchronously.
 */
package com.fendetor.sdbao.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.fendetor.sdbao.Looper;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.application.SdBaoApplication;
import com.fendetor.sdbao.common.AppConstant;
import com.fendetor.sdbao.event.EventMsg;
import com.fendetor.sdbao.main.entity.LoginADEntity;
import com.fendetor.sdbao.main.view.MainDialog;
import com.fendetor.sdbao.push.entity.AppPushBean;
import com.fendetor.sdbao.web.bean.GotoHomeEvent;
import com.fendetor.sdbao.widget.tab.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

import cn.jpush.android.api.JPushInterface;

import org.greenrobot.eventbus.EventBus;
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

/** The main screen: its tabs, the start checks with their popups, pushes and events. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * This popup path is used both to count requests and to override its answer.
     */
    private static final String POPUP = "/api/sdb/cms/popup/getPopupV2";

    private ActivityController<MainActivity> controller;

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @After
    public void tearDown() {
        // Handler overrides are cleared after every test, so one test's answer never reaches the
        // next.
        HomeHandlers.reset();
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void tabsSwitchThePages() {
        MainActivity main = launch(new Intent());
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        NoScrollViewPager pager = main.findViewById(R.id.viewpager);

        // The tab positions come from MainActivity's INDEX_ constants.
        assertEquals(4, tabs.getTabCount());
        assertEquals("我的", ((TextView) tabs.getTabAt(MainActivity.INDEX_MINE).getCustomView()
                .findViewById(R.id.tab_indicator_btn_hint)).getText().toString());
        assertEquals(MainActivity.INDEX_HOME, pager.getCurrentItem());

        // Clicking the tab's own view goes through TabLayout's selection, which is what moves the
        // pager.
        tabs.getTabAt(MainActivity.INDEX_MINE).view.performClick();

        assertEquals(MainActivity.INDEX_MINE, pager.getCurrentItem());
    }

    @Test
    public void startChecksRunInTurn() {
        // The count is taken before launching, because earlier tests have already sent popup
        // requests.
        int popups = StubServer.received(POPUP).size();
        launch(new Intent());

        // The wait covers the judge-shown check and a new popup request together, so that every
        // start request asserted below has been sent.
        Looper.await(() -> StubServer.received("/api/sdb/cms/applet/judge-shown-in-term-by-device").size() > 0
                && StubServer.received(POPUP).size() > popups);
        // logged out on a first start: the login ad is asked for as a first start, then the privacy
        // update, then the popups of a first start
        assertEquals("1", last("/api/sdb/cms/hawk/getAdvertV3").param("isFirstStart"));
        assertFalse(StubServer.received("/api/sdb/cms/popup/getPopupPrivacy").isEmpty());
        // displayType "1" is what a first start sends for the popups.
        assertEquals("1", last(POPUP).param("displayType"));
    }

    @Test
    public void privacyUpdateIsConfirmedAndItsVersionSubmitted() {
        // The override is set before launch, because the privacy check runs during start.
        answerPrivacyUpdate("4.2");
        MainActivity main = launch(new Intent());

        // The fragment can be added before it is resumed, so the wait checks both.
        Looper.await(() -> dialog(main, "PrivacyDialog") != null && dialog(main, "PrivacyDialog").isResumed());
        DialogFragment privacy = dialog(main, "PrivacyDialog");
        assertEquals("隐私政策更新", ((TextView) privacy.getView().findViewById(R.id.privacy_title)).getText().toString());
        assertTrue(((TextView) privacy.getView().findViewById(R.id.privacy_content)).getText().toString().contains("《隐私政策》"));

        // Confirming sends back the version from the server's answer.
        privacy.getView().findViewById(R.id.privacy_submit).performClick();

        Looper.await(() -> !StubServer.received("/api/sdb/cms/popup/submit-privacy").isEmpty());
        assertEquals("4.2", last("/api/sdb/cms/popup/submit-privacy").param("privacyAgreementVersion"));
    }

    @Test
    public void privacyUpdateIsAskedAgainAfterTheScreenIsRecreated() {
        answerPrivacyUpdate("4.3");
        MainActivity first = launch(new Intent());
        Looper.await(() -> dialog(first, "PrivacyDialog") != null && dialog(first, "PrivacyDialog").isResumed());

        // recreate() rebuilds the activity. The restored dialog may exist before its content is
        // filled in, so the wait also requires non-empty privacy content.
        controller.recreate();
        MainActivity main = controller.get();

        Looper.await(() -> dialog(main, "PrivacyDialog") != null && dialog(main, "PrivacyDialog").getView() != null
                && dialog(main, "PrivacyDialog").getView().findViewById(R.id.privacy_content) != null
                && ((TextView) dialog(main, "PrivacyDialog").getView().findViewById(R.id.privacy_content)).length() > 0);
        // its confirm is not pressed here: privacyUpdateIsConfirmedAndItsVersionSubmitted reads the first submit
        assertEquals("隐私政策更新", ((TextView) dialog(main, "PrivacyDialog").getView().findViewById(R.id.privacy_title)).getText().toString());
    }

    @Test
    public void marketingPopupShowsItsAd() {
        // This answer is a displayable popup with sceneType "market" and an ad id, which the
        // screen shows as a MainDialog.
        HomeHandlers.answer(POPUP, "{\"code\":0,\"data\":{\"display\":true,\"sceneType\":\"market\","
                + "\"marketScenePopup\":{\"advId\":\"posad17101000000000004\"}}}");
        launch(new Intent());

        // MainDialog is a plain Dialog rather than a fragment, so it is found through
        // ShadowDialog.
        Looper.await(() -> ShadowDialog.getLatestDialog() instanceof MainDialog && ShadowDialog.getLatestDialog().isShowing());
        MainDialog popup = (MainDialog) ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.main_dialog_ad_close).performClick();

        assertFalse(popup.isShowing());
    }

    @Test
    public void pushNoticePromptWhenNotificationsAreOff() {
        // Notifications are switched off before launch, so the start checks show the push notice.
        shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        MainActivity main = launch(new Intent());

        Looper.await(() -> dialog(main, "MainPushNoticeDialog") != null && dialog(main, "MainPushNoticeDialog").isResumed());
        // Showing the prompt is reported to the server under biz "app-push-notice".
        assertEquals("app-push-notice", last("/api/sdb/cms/applet/report-already-shown-by-device").param("biz"));

        dialog(main, "MainPushNoticeDialog").getView().findViewById(R.id.dialog_button).performClick();

        // The dialog's button opens the system notification settings. The start is read from the
        // application's shadow.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(app()).getNextStartedActivity().getAction());
    }

    @Test
    public void loginAdOpensTheLoginPageWithTheAd() {
        // A login ad answer makes the start check open OneLoginActivity and pass it the ad.
        HomeHandlers.answer("/api/sdb/cms/hawk/getAdvertV3", "{\"code\":0,\"data\":{\"title\":\"登录领保障\","
                + "\"advertId\":\"posad17101000000000001\"}}");
        launch(new Intent());

        Looper.await(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent login = shadowOf(app()).getNextStartedActivity();
        assertEquals("com.fendetor.sdbao.login.activity.OneLoginActivity", login.getComponent().getClassName());
        // The ad arrives as a parcelable LoginADEntity under "key_entity".
        LoginADEntity entity = login.getParcelableExtra("key_entity");
        assertEquals("crt-home-banner-01", entity.getAdItem().getCreativeCode());
    }

    @Test
    public void pushRegistrationReportsTheDeviceAtEachStartAndOnItsEvent() {
        String reporting = "/api/account/v2/app/device/reporting";
        // JPush is initialised before any MainActivity exists, so its registration event has
        // already gone out by the time the launches below run.
        JPushInterface.init(app());
        shadowOf(android.os.Looper.getMainLooper()).idle(); // its registration event goes out before a main screen listens
        // Counts are relative to this baseline, because earlier tests may have reported as well.
        int reports = StubServer.received(reporting).size();

        launch(new Intent());
        // The first launch sends exactly one report.
        Looper.await(() -> StubServer.received(reporting).size() == reports + 1);
        assertEquals(JPushInterface.getRegistrationID(app()), last(reporting).param("registrationId"));
        assertEquals("zenvotia-bao", last(reporting).param("appName"));

        // The first activity is destroyed by hand, because launch() overwrites the controller and
        // tearDown only destroys the last one.
        controller.pause().stop().destroy();
        launch(new Intent()); // a later start of the same install, with no registration event
        Looper.await(() -> StubServer.received(reporting).size() == reports + 2);

        // Posting EventMsg(5, null) while the screen is alive sends a third report with the same
        // registration id.
        EventBus.getDefault().post(new EventMsg(5, null));
        Looper.await(() -> StubServer.received(reporting).size() == reports + 3);
        assertEquals(JPushInterface.getRegistrationID(app()), last(reporting).param("registrationId"));
    }

    @Test
    public void pushIntentOpensItsPage() {
        AppPushBean push = new AppPushBean();
        push.setPathUrl("zenvotia://shuidibao/page/mine");
        // With push data whose path names the mine page, MainActivity starts itself again with
        // mainTabIndex set to INDEX_MINE instead of switching the pager directly.
        MainActivity main = launch(new Intent().putExtra("push_data", push));

        Intent next = shadowOf(app()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(MainActivity.INDEX_MINE, next.getIntExtra("mainTabIndex", -1));

        // The restart intent is handed to the running activity through newIntent, and that moves
        // the pager.
        controller.newIntent(next);

        assertEquals(MainActivity.INDEX_MINE, ((NoScrollViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void newYearTabsNameTheFamilyTab() {
        // This is a static flag, so it is cleared in finally to keep later tests on the normal
        // tabs.
        SdBaoApplication.mNewYearResult = true;
        try {
            TabLayout tabs = launch(new Intent()).findViewById(R.id.tabLayout);

            assertEquals(app().getString(R.string.tab_family), ((TextView) tabs.getTabAt(MainActivity.INDEX_FAMILY)
                    .getCustomView().findViewById(R.id.tab_indicator_hint)).getText().toString());
        } finally {
            SdBaoApplication.mNewYearResult = false;
        }
    }

    @Test
    public void eventsSwitchTabsAndTheCoverFlagFollowsTheScreen() {
        MainActivity main = launch(new Intent());
        NoScrollViewPager pager = main.findViewById(R.id.viewpager);

        // EventMsg(11, 1) selects the product tab. The pager is checked straight after each post,
        // so delivery has to complete within post().
        EventBus.getDefault().post(new EventMsg(11, 1));
        assertEquals(MainActivity.INDEX_PRODUCT, pager.getCurrentItem());
        EventBus.getDefault().post(new GotoHomeEvent());
        assertEquals(MainActivity.INDEX_HOME, pager.getCurrentItem());

        // isMainCover is true while the screen is stopped and false again after it resumes.
        controller.pause().stop();
        assertTrue(AppConstant.isMainCover);
        controller.restart().resume();
        assertFalse(AppConstant.isMainCover);
    }

    /** The server's answer: the privacy policy has a new version to confirm. */
    private static void answerPrivacyUpdate(String version) {
        // The empty 《》 in subTitle is filled with urlDesc, which is why the content is expected to
        // contain 《隐私政策》.
        HomeHandlers.answer("/api/sdb/cms/popup/getPopupPrivacy", "{\"code\":0,\"data\":{\"appPolicyVo\":"
                + "{\"privacyAgreementVersion\":\"" + version + "\",\"title\":\"隐私政策更新\",\"subTitle\":\"请阅读《》了解详情\","
                + "\"url\":\"https://www.insure-app.example/pro/content/182\",\"urlDesc\":\"隐私政策\"}}}");
    }

    private MainActivity launch(Intent intent) {
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        return controller.get();
    }

    /**
     * This returns null when no fragment has the tag, so callers check for that before using the
     * result.
     */
    private static DialogFragment dialog(MainActivity main, String tag) {
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Unlike LoginTests.last, this fails with the path in the message when nothing was received,
     * instead of returning null.
     */
    private static StubServer.Request last(String path) {
        java.util.List<StubServer.Request> requests = StubServer.received(path);
        assertFalse("no request to " + path, requests.isEmpty());
        return requests.get(requests.size() - 1);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
