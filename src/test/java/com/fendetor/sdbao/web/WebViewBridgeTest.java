/*
 * Calls the screen's JavaScript interface the way a page would. It then checks which native
 * actions follow and which callback script is evaluated back into the page. Each test opens the
 * detail page logged in and takes the object registered under BRIDGE_NAME from the shadow web
 * view. It passes that object a JSON payload with method, common and custom parts through
 * mutualMethod, and idles the main looper. The results are read from the activities started from
 * the screen, the last loaded URL and the last evaluated script.
 */
package com.fendetor.sdbao.web;

import static com.fendetor.sdbao.web.WebTestSupport.open;
import static com.fendetor.sdbao.web.WebTestSupport.web;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fendetor.sdbao.Looper;
import com.fendetor.sdbao.main.MainActivity;
import com.fendetor.sdbao.pay.CashierNewActivity;
import com.fendetor.sdbao.share.BaoShareActivity;
import com.fendetor.sdbao.web.bean.CancellationEvent;
import com.zenvotia.common.common.TokenManager;
import com.zenvotia.pay.entity.SDCashierEntity;
import com.zenvotia.webview.view.SdWebViewActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The page's "JSBridge".mutualMethod(payload) calls, and the answers evaluated in the page. */
@RunWith(RobolectricTestRunner.class)
public class WebViewBridgeTest {

    private static final String URL = "https://www.insure-app.example/insure/detail/7";

    private SdBaoWebActivity screen;

    @Before
    public void openPage() {
        // Logged in by default; the login test clears the token itself to force the login gate.
        TokenManager.getInstance().saveToken("tok-1");
        TokenManager.getInstance().saveRefreshToken("rt-1");
        Intent intent = new Intent().putExtra(SdBaoWebActivity.KEY_URL, URL).putExtra(SdBaoWebActivity.KEY_TITLE, "详情");
        screen = open(SdBaoWebActivity.class, intent);
    }

    /** As the page calls it: window.JSBridge.mutualMethod(JSON.stringify(payload)). */
    private void page(String payload) {
        // The interface is looked up from what the screen registered on the web view, so the test
        // calls the same object a page would reach.
        SdWebViewActivity.WebViewBridge bridge = (SdWebViewActivity.WebViewBridge) web(screen).getJavascriptInterface(SdWebViewActivity.BRIDGE_NAME);
        bridge.mutualMethod(payload);
        // Idled so that work the bridge posts to the main looper has run before any assertion
        // looks at its effects.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Only the last evaluated script is kept, so each test checks the single callback its own call
     * produced.
     */
    private String evaluated() {
        return web(screen).getLastEvaluatedJavascript();
    }

    @Test
    public void loginWithNeedLoginGoesThroughTheLoginGateAndAnswersThePage() {
        // Cleared so that needLogin finds no token and the call goes through the login screen
        // first.
        TokenManager.getInstance().clearToken();
        page("{\"method\":\"login\",\"common\":{\"needLogin\":true,\"cbFuncName\":\"onLogin\"},"
                + "\"custom\":{\"url\":\"https://www.insure-app.example/mine/orders\"}}");

        Looper.await(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult gate = shadowOf(screen).getNextStartedActivityForResult();
        // The login screen is started with request code 1, which ties its result back to the
        // pending bridge call.
        assertEquals(1, gate.requestCode);
        // A new token is saved before the result arrives, as a completed login would leave it, so
        // the result is handled as a successful login.
        TokenManager.getInstance().saveToken("tok-2");
        shadowOf(screen).receiveResult(gate.intent, Activity.RESULT_OK, null);

        // After login the custom url is loaded with a query appended; only the part up to the ? is
        // fixed.
        assertTrue(web(screen).getLastLoadedUrl().startsWith("https://www.insure-app.example/mine/orders?"));
        // The callback is guarded with window.onLogin &&, so a page without that function does not
        // throw; it receives actionType 1 under common.
        assertEquals("javascript: window.onLogin && window.onLogin({\"common\":{\"actionType\":1}})", evaluated());
    }

    @Test
    public void setShareConfigShowsTheShareIconAndItOpensTheSheetWithThatConfig() {
        // setShareConfig only stores the config and shows the icon; the sheet opens later, when
        // the icon is clicked.
        page("{\"method\":\"setShareConfig\",\"custom\":{\"title\":\"好保险\",\"link\":\"https://www.insure-app.example/s?id=1\","
                + "\"desc\":\"看看\",\"imgUrl\":\"https://img.example/1.png\"}}");
        assertEquals(View.VISIBLE, screen.mSdTitlebar.getIvShare().getVisibility());

        screen.mSdTitlebar.getIvShare().performClick();

        Intent sheet = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(BaoShareActivity.class.getName(), sheet.getComponent().getClassName());
        // The share sheet reads its fields from a Bundle under the key bundle; desc arrives as
        // description and link as webUrl.
        Bundle bundle = sheet.getBundleExtra("bundle");
        assertEquals("好保险", bundle.getString("title"));
        assertEquals("看看", bundle.getString("description"));
        // The link already has a query, so channel=sdbaoapp is joined with & and more may follow
        // it; only that prefix is checked.
        assertTrue(bundle.getString("webUrl"), bundle.getString("webUrl").startsWith("https://www.insure-app.example/s?id=1&channel=sdbaoapp"));
    }

    @Test
    public void transmitOpensTheShareSheetAndAnswers() {
        // Unlike setShareConfig, transmit opens the sheet at once and answers the callback with 1.
        page("{\"method\":\"transmit\",\"common\":{\"cbFuncName\":\"onShare\"},\"custom\":{\"title\":\"转发\",\"link\":\"https://www.insure-app.example/t\"}}");

        Intent sheet = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("转发", sheet.getBundleExtra("bundle").getString("title"));
        assertEquals("javascript: window.onShare && window.onShare(1)", evaluated());
    }

    @Test
    public void gotoHomePageOpensMainAndAnswers() {
        page("{\"method\":\"gotoHomePage\",\"common\":{\"cbFuncName\":\"onHome\"}}");

        // Main is started with a plain start, not for a result, and the callback is answered with
        // 1.
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("javascript: window.onHome && window.onHome(1)", evaluated());
    }

    @Test
    public void paySeqOpensTheCashierWithTheOrder() {
        page("{\"method\":\"paySeq\",\"common\":{\"cbFuncName\":\"onPay\"},\"custom\":{\"paySeq\":\"PS-77\",\"payAmount\":\"12.50\","
                + "\"redirect_url\":\"https://www.insure-app.example/pay/ok\",\"unifiedOrderType\":3}}");

        Intent pay = shadowOf(screen).getNextStartedActivity();
        assertEquals(CashierNewActivity.class.getName(), pay.getComponent().getClassName());
        // The order reaches the cashier as a parcelable SDCashierEntity under CASHIER_ENTITY;
        // payAmount is sent but not checked.
        SDCashierEntity order = pay.getParcelableExtra(CashierNewActivity.CASHIER_ENTITY);
        assertEquals("PS-77", order.getPaySeq());
        assertEquals("https://www.insure-app.example/pay/ok", order.getRedirect_url());
        assertEquals(3, order.getUnifiedOrderType());
        // The page is answered with 1 as soon as the cashier starts, before any payment result
        // exists.
        assertEquals("javascript: window.onPay && window.onPay(1)", evaluated());
    }

    @Test
    public void logoffResultPostsTheCancellationEvent() {
        // Registered only around the bridge call and removed in finally, so the subscriber does
        // not stay on the shared default bus for other tests.
        CancellationSubscriber subscriber = new CancellationSubscriber();
        EventBus.getDefault().register(subscriber);
        try {
            page("{\"method\":\"logoffResult\",\"custom\":{\"result\":1}}");
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }
        // The event must have arrived during page(), since the subscriber is unregistered right
        // after it.
        assertTrue(subscriber.got instanceof CancellationEvent);
    }

    public static class CancellationSubscriber {
        Object got;

        @Subscribe
        public void onCancellation(CancellationEvent event) {
            got = event;
        }
    }
}
