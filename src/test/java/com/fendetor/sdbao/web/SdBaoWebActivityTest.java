/*
 * Drives the web screen through its real entry points under Robolectric. The router helper and the
 * launcher start it from the application context. WebTestSupport waits for that started intent and
 * builds the activity from it. The assertions then read the title bar, the shadow web view and the
 * cookie store. A stub server runs for the whole class, and each test begins logged in with fixed
 * tokens and the bind-mobile flag set. Page events are driven by calling the web view's clients
 * directly, since no real page loads here.
 */
package com.fendetor.sdbao.web;

import static com.fendetor.sdbao.web.WebTestSupport.nextStarted;
import static com.fendetor.sdbao.web.WebTestSupport.open;
import static com.fendetor.sdbao.web.WebTestSupport.systemView;
import static com.fendetor.sdbao.web.WebTestSupport.web;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.FrameLayout;

import com.fendetor.sdbao.Looper;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.event.EventMsg;
import com.fendetor.sdbao.mine.PubNumActivity;
import com.fendetor.sdbao.utils.JumpUtils;
import com.zenvotia.account.events.BindWXEvent;
import com.zenvotia.common.common.BindMobileManager;
import com.zenvotia.common.common.TokenManager;
import com.zenvotia.common.modular.launcher.WebViewLauncher;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import stubserver.StubServer;

/** The web screen as the app's router opens it. */
@RunWith(RobolectricTestRunner.class)
public class SdBaoWebActivityTest {

    /**
     * The query is part of the URL, so the exact-equality checks on the loaded URL also prove that
     * the screen passes the query through unchanged.
     */
    private static final String URL = "https://www.insure-app.example/insure/detail/7?from=home";

    @BeforeClass
    public static void server() throws Exception {
        // Started once for the class, before any screen opens, because the screen's network work
        // during these tests goes to it.
        StubServer.start();
    }

    @Before
    public void loggedIn() {
        // Set before every test because the screen writes these into its cookies when it opens;
        // tok-1 and rt-1 are the values the cookie assertions look for.
        TokenManager.getInstance().saveToken("tok-1");
        TokenManager.getInstance().saveRefreshToken("rt-1");
        // A static flag that is read when the cookies are written; the assertion expects it as
        // isBindMobile=true.
        BindMobileManager.IS_BIND_MOBILE = true;
    }

    /**
     * Goes through the app's router rather than building the intent by hand, so every caller also
     * checks that the route reaches SdBaoWebActivity; nextStarted waits until the router's start
     * is recorded on the application.
     */
    private SdBaoWebActivity openByRoute(String url, String title) {
        JumpUtils.jumpForUrl(url, title);
        return open(SdBaoWebActivity.class, nextStarted());
    }

    @Test
    public void routeOpensTitleUrlAndLoginCookies() {
        SdBaoWebActivity screen = openByRoute(URL, "产品详情");

        assertEquals("产品详情", screen.mSdTitlebar.getTvTitle().getText().toString());
        assertEquals(URL, web(screen).getLastLoadedUrl());
        // Every domain the screen itself reports from addCookieDomain must carry all four cookies.
        // For timeStamp only the name is checked, not its value.
        for (String domain : screen.addCookieDomain()) {
            String cookies = CookieManager.getInstance().getCookie(domain);
            assertTrue(domain + ": " + cookies, cookies.contains("token=tok-1") && cookies.contains("refreshToken=rt-1")
                    && cookies.contains("isBindMobile=true") && cookies.contains("timeStamp="));
        }
    }

    @Test
    public void webViewLauncherOpensTheScreenToo() {
        // The launcher is given the application context, so its started intent is picked up from
        // the application the same way as the router's.
        WebViewLauncher.launcherWebView(RuntimeEnvironment.getApplication(), 0, false, URL, "保单", false);
        SdBaoWebActivity screen = open(SdBaoWebActivity.class, nextStarted());

        assertEquals("保单", screen.mSdTitlebar.getTvTitle().getText().toString());
        assertEquals(URL, web(screen).getLastLoadedUrl());
    }

    @Test
    public void apolloWhitelistTurnsTheShareIconOn() {
        SdBaoWebActivity screen = openByRoute(URL, "产品详情");
        // apolloData is filled in asynchronously after the screen opens, and the share check
        // depends on it, so the test waits for it instead of idling once.
        Looper.await(() -> screen.apolloData != null);
        View share = screen.mSdTitlebar.getIvShare();

        // Finishing the detail URL shows the share icon, and finishing the about URL right after
        // hides it again. This proves visibility is recomputed on each finished page, not set
        // once.
        web(screen).getWebViewClient().onPageFinished(systemView(screen), URL);
        assertEquals(View.VISIBLE, share.getVisibility());

        web(screen).getWebViewClient().onPageFinished(systemView(screen), "https://www.insure-app.example/about");
        assertEquals(View.GONE, share.getVisibility());
    }

    @Test
    public void titleBarBackAndCloseLeaveThePage() {
        // Each button gets its own screen because the first screen is already finishing after its
        // click.
        SdBaoWebActivity back = openByRoute(URL, "a");
        back.mSdTitlebar.getIvBack().performClick();
        assertTrue(back.isFinishing());

        SdBaoWebActivity close = openByRoute(URL, "b");
        close.mSdTitlebar.getIvClosed().performClick();
        assertTrue(close.isFinishing());
    }

    @Test
    public void paySuccessEventClosesThePage() {
        SdBaoWebActivity screen = openByRoute(URL, "支付");

        // isFinishing is checked right after the post with no looper idling, so the screen's
        // subscriber has to close it within the posting call.
        EventBus.getDefault().post(new EventMsg(4, null));

        assertTrue(screen.isFinishing());
    }

    @Test
    public void weChatBoundOpensTheOfficialAccountPageAndTheWebReloadsAfterIt() {
        // Built directly with the extras instead of through the router, because the test needs the
        // controller to pause and resume the screen later.
        ActivityController<SdBaoWebActivity> controller = Robolectric.buildActivity(SdBaoWebActivity.class,
                new Intent().putExtra(SdBaoWebActivity.KEY_URL, URL).putExtra(SdBaoWebActivity.KEY_TITLE, "公众号")).setup();
        SdBaoWebActivity screen = controller.get();

        // Handling the bind result ends in a start-for-result of PubNumActivity, which the await
        // below waits for.
        BindWXEvent.post("", BindWXEvent.TYPE_SUCC);
        Looper.await(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);

        ShadowActivity.IntentForResult official = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(PubNumActivity.class.getName(), official.intent.getComponent().getClassName());
        // The subscribe-status request recorded by the stub server must carry thirdType 7.
        assertEquals("7", StubServer.received("/api/account/third/subscribe-status").get(0).param("thirdType"));
        // The count is taken before the result comes back, so the final check measures only the
        // reload that follows returning from PubNumActivity.
        int reloads = web(screen).getReloadInvocations();
        shadowOf(screen).receiveResult(official.intent, Activity.RESULT_OK, null);
        // The expected extra reload is checked after the result has been delivered and the screen
        // has gone through a pause and a resume.
        controller.pause().resume();
        assertEquals(reloads + 1, web(screen).getReloadInvocations());
    }

    @Test
    public void linkWithIsHideTitleBarOpensWithoutTitleBar() {
        // The target URL is percent-encoded into mUrl, so its own slashes and query stay inside
        // that one parameter; isHideTitleBar=1 asks for no title bar.
        JumpUtils.jumpForUrl("zenvotia://universal/page/web?mUrl=" + Uri.encode(URL) + "&isHideTitleBar=1&title=x");
        SdBaoWebActivity screen = open(SdBaoWebActivity.class, nextStarted());

        // With the bar hidden, the container is left with no children at all, rather than holding
        // a bar that is made invisible.
        assertEquals(0, ((FrameLayout) screen.findViewById(R.id.titlebar_container)).getChildCount());
        assertEquals(URL, web(screen).getLastLoadedUrl());
        // the page's title and load end reach the (hidden) title bar without failing
        web(screen).getWebChromeClient().onReceivedTitle(systemView(screen), "页面标题");
        web(screen).getWebViewClient().onPageFinished(systemView(screen), URL);
    }
}
