/*
 * Checks two web screens the cashier opens. NoClearCookieWebActivity.startActivity starts
 * SdBaoWebActivity with url and title extras. The ARouter path /universal/wxSinging/web opens
 * WxPayPureSigningWebActivity. WebTestSupport supplies nextStarted, open and the web view
 * accessor.
 */
package com.fendetor.sdbao.web;

import static com.fendetor.sdbao.web.WebTestSupport.nextStarted;
import static com.fendetor.sdbao.web.WebTestSupport.open;
import static com.fendetor.sdbao.web.WebTestSupport.web;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.CookieManager;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The web pages the cashier opens: the pay result page and WeChat's pure-signing page. */
@RunWith(RobolectricTestRunner.class)
public class CashierWebPagesTest {

    private static final String RESULT_URL = "https://www.insure-app.example/pay/result?order=9";

    @Test
    public void payResultOpensInTheWebScreenAndTheNoClearPageKeepsCookies() {
        NoClearCookieWebActivity.startActivity(RESULT_URL, "支付成功");
        Intent started = nextStarted();
        assertEquals(SdBaoWebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(RESULT_URL, started.getStringExtra(SdBaoWebActivity.KEY_URL));
        assertEquals("支付成功", started.getStringExtra(SdBaoWebActivity.KEY_TITLE));

        // a cookie the pay pages left behind survives the no-clear page, not the plain web screen
        CookieManager.getInstance().setCookie(".alpha.example", "paySession=p1");
        // The started intent is reused with only its class swapped, so both activities get the
        // same url and title and only the cookie outcome is compared.
        open(NoClearCookieWebActivity.class, new Intent(started).setClass(RuntimeEnvironment.getApplication(), NoClearCookieWebActivity.class));
        assertTrue(CookieManager.getInstance().getCookie(".alpha.example").contains("paySession=p1"));
        open(SdBaoWebActivity.class, started);
        String cookies = CookieManager.getInstance().getCookie(".alpha.example");
        // getCookie can return null when no cookie is left, so both null and a cookie string
        // without the session count as cleared.
        assertTrue(cookies == null || !cookies.contains("paySession=p1"));
    }

    @Test
    public void pureSigningPageLoadsWithRefererAndClosesWhenLeft() {
        ARouter.getInstance().build("/universal/wxSinging/web")
                .withString("key_web_view_url", "https://wx.pay.example/entrust?id=3")
                .withBoolean("is_from_wx_pure_signing", true)
                .withString("key_web_view_title", "支付中心")
                .navigation();
        Intent started = nextStarted();
        assertEquals(WxPayPureSigningWebActivity.class.getName(), started.getComponent().getClassName());
        // Built from the route's intent, whose extras carry the url, title and pure-signing flag.
        ActivityController<WxPayPureSigningWebActivity> page = Robolectric.buildActivity(WxPayPureSigningWebActivity.class, started).setup();

        assertEquals("https://wx.pay.example/entrust?id=3", web(page.get()).getLastLoadedUrl());
        // The url is loaded with a Referer header for the app's site, read from the extra headers
        // of the web view's last load.
        assertEquals("https://www.insurance-app.example", web(page.get()).getLastAdditionalHttpHeaders().get("Referer"));
        // Pausing alone is enough to finish the page; no back press or result is needed.
        page.pause();
        assertTrue(page.get().isFinishing());
    }
}
