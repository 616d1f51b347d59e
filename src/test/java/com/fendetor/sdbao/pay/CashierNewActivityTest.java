/*
 * Exercises the cashier screen against a local server that answers with order, pay-info and
 * pay-status data, and reads back the requests it received to check the parameters sent. The
 * cashier opens in two ways: openFromPage passes a ready SDCashierEntity, and openWithOrder passes
 * only an order number so that the cashier fetches its data. Each pay path ends in a toast, a
 * finished activity or a started web page, and the tests wait for that outcome. After the pay app
 * returns, a pause and resume start the pay-status poll, which the last tests drive with the main
 * looper's clock.
 */
package com.fendetor.sdbao.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fendetor.sdbao.R;
import com.fendetor.sdbao.application.SdBaoApplication;
import com.fendetor.sdbao.common.AppConstant;
import com.fendetor.sdbao.utils.GsonUtils;
import com.google.gson.JsonParser;
import com.zenvotia.pay.entity.SDCashierEntity;
import com.zenvotia.pay.view.SDPayCommonDialog;
import com.zenvotia.pay.view.SDPayLoadingDialog;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.PayHandlers;
import stubserver.StubServer;

/** The cashier: pay data, the three pay kinds, WeChat and Alipay answers, leaving, and the pay-status poll. */
@RunWith(RobolectricTestRunner.class)
public class CashierNewActivityTest {

    /**
     * The server starts once for the class and keeps every request, so counts grow across tests.
     * Tests compare against a count taken before the step they check.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void consented() {
        // the pay SDK is set up with the SDKs started once the user has agreed to the privacy policy
        ((SdBaoApplication) RuntimeEnvironment.getApplication()).doBackgroundLater();
    }

    /** The cashier opened by a page's paySeq: its custom JSON becomes the cashier_entity extra (SdBaoWebPresenter). */
    private static ActivityController<CashierNewActivity> openFromPage(String orderNo) {
        // The whole cashier object is turned back into a string, so GsonUtils parses it into the
        // entity the way the app does from a page.
        String custom = JsonParser.parseString(StubServer.data("pay/orders")).getAsJsonObject()
                .getAsJsonObject(orderNo).get("cashier").toString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CashierNewActivity.class)
                .putExtra("cashier_entity", GsonUtils.fromJson(custom, SDCashierEntity.class));
        // setup() returns the controller rather than the activity, so the poll tests can drive
        // pause, resume and destroy.
        return Robolectric.buildActivity(CashierNewActivity.class, intent).setup();
    }

    /** The cashier opened with an order number only (PayBlockDialog). */
    private static ActivityController<CashierNewActivity> openWithOrder(String orderNo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CashierNewActivity.class)
                .putExtra("order_number", orderNo).putExtra("sub_channel", "BA_NO_C1_pay_block").putExtra("channel", "sdbao");
        return Robolectric.buildActivity(CashierNewActivity.class, intent).setup();
    }

    private static String text(CashierNewActivity cashier, int id) {
        return ((TextView) cashier.findViewById(id)).getText().toString();
    }

    private static StubServer.Request last(String path) {
        List<StubServer.Request> got = StubServer.received(path);
        // The newest request is last in the list. If none has arrived, the index is -1 and the get
        // throws, which fails the test.
        return got.get(got.size() - 1);
    }

    /**
     * The radio is checked directly and then submitted, and the submit reads which pay way is
     * checked.
     */
    private static void choose(CashierNewActivity cashier, int radioId) {
        ((RadioButton) cashier.findViewById(radioId)).setChecked(true);
        cashier.findViewById(R.id.sd_pay_summit).performClick();
    }

    private static void awaitToast(String text) {
        com.fendetor.sdbao.Looper.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Advances the main looper's clock by the given time, running delayed tasks such as poll ticks
     * without waiting in real time.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void aPagesCashierEntityShowsTheOrdersProductAndAmount() {
        CashierNewActivity cashier = openFromPage("SDB20240501001").get();

        assertEquals(View.VISIBLE, cashier.findViewById(R.id.sd_pay_manual).getVisibility());
        assertEquals("水滴百万医疗险（2024版）", text(cashier, R.id.sd_pay_commodity_name));
        assertEquals("236.00元", text(cashier, R.id.sd_pay_payable_money));
    }

    @Test
    public void withoutPayDataTheCashierFetchesItForTheOrder() {
        CashierNewActivity cashier = openWithOrder("SDB20240501001").get();
        // The product name is empty until the to-pay answer fills it, so the wait marks the end of
        // loading.
        com.fendetor.sdbao.Looper.await(() -> !text(cashier, R.id.sd_pay_commodity_name).isEmpty());

        assertEquals("236.00元", text(cashier, R.id.sd_pay_payable_money));
        StubServer.Request toPay = last("/api/sdb/cms/order-pay/to-pay");
        assertEquals("SDB20240501001", toPay.param("orderNo"));
        assertEquals("BA_NO_C1_pay_block", toPay.param("subChannel"));
        assertNull(SDPayLoadingDialog.dialog);
    }

    @Test
    public void alipayEndsNotPaidWithTheCashiersCancelMessage() {
        CashierNewActivity cashier = openFromPage("SDB20240501001").get();
        choose(cashier, R.id.sd_pay_aliPay);
        awaitToast("支付已取消");

        StubServer.Request payInfo = last("/api/pay/pay-info");
        // Alipay is sent as payType 6 and WeChat as 1 below. Both go to pay-info with the service
        // order id from the entity.
        assertEquals("PSO20240501001", payInfo.param("payServiceOrderId"));
        assertEquals("6", payInfo.param("payType"));
        // A cancelled Alipay payment keeps the cashier open for another try.
        assertFalse(cashier.isFinishing());
    }

    @Test
    public void weChatPayWithoutWeChatInstalledLeavesTheCashier() {
        CashierNewActivity cashier = openFromPage("SDB20240501001").get();
        choose(cashier, R.id.sd_pay_wx);
        // Without WeChat, the cashier sends pay-info and then finishes itself, unlike the Alipay
        // cancel.
        com.fendetor.sdbao.Looper.await(cashier::isFinishing);

        assertEquals("1", last("/api/pay/pay-info").param("payType"));
        assertEquals("未安装微信，请安装后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void submittingWithoutAPayWayAsksForOne() {
        CashierNewActivity cashier = openFromPage("SDB20240501001").get();
        // Counting first shows that no pay-info request is sent when no pay way is chosen.
        int sent = StubServer.received("/api/pay/pay-info").size();
        cashier.findViewById(R.id.sd_pay_summit).performClick();

        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, StubServer.received("/api/pay/pay-info").size());
    }

    @Test
    public void payWhileSigningGoesStraightToTheSigningPayInfo() {
        // Order 002 opens in the pay-while-signing mode. It starts at once, without a submit, on
        // the entrust pay-info endpoint.
        CashierNewActivity cashier = openFromPage("SDB20240501002").get();

        assertEquals(View.VISIBLE, cashier.findViewById(R.id.sd_pay_entrust).getVisibility());
        assertEquals("正在发起支付签约…", text(cashier, R.id.sd_pay_jump_text));
        awaitToast("支付已取消");
        StubServer.Request payInfo = last("/api/pay/entrust/pay-info");
        assertEquals("PSO20240501002", payInfo.param("payServiceOrderId"));
        assertEquals("6", payInfo.param("payType"));
    }

    @Test
    public void signThenPayAsksForTheAgreementAndAlipayIsAbsent() {
        // Order 003 starts signing on open. The controller is not kept, since only the request and
        // the toast are checked.
        openFromPage("SDB20240501003");
        awaitToast("未安装支付宝，请安装后重试");

        StubServer.Request apply = last("/api/pay/entrust/apply-info");
        assertEquals("704", apply.param("payType"));
        assertEquals("3", apply.param("returnApp"));
    }

    @Test
    public void anOrderThatCannotBePaidOpensItsPage() {
        // Order 004 is answered as not payable, so the cashier finishes and its order page opens
        // instead.
        CashierNewActivity cashier = openWithOrder("SDB20240501004").get();
        com.fendetor.sdbao.Looper.await(cashier::isFinishing);

        // The page is started from the application context, so it is read from the application's
        // shadow, not the activity's.
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://www.insure-app.example/order/detail?orderNo=SDB20240501004", web.getStringExtra("key_web_view_url"));
    }

    @Test
    public void backAsksBeforeLeavingThePayment() {
        CashierNewActivity cashier = openFromPage("SDB20240501001").get();
        // Back shows the leave dialog rather than leaving. Its right button stays on the cashier,
        // and its left button leaves.
        cashier.onBackPressed();
        Dialog leave = ShadowDialog.getLatestDialog();
        assertTrue(leave instanceof SDPayCommonDialog && leave.isShowing());

        leave.findViewById(R.id.sd_pay_dialog_right).performClick();
        assertFalse(leave.isShowing());
        assertFalse(cashier.isFinishing());

        cashier.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.sd_pay_dialog_left).performClick();
        assertTrue(cashier.isFinishing());
    }

    @Test
    public void theUnpaidOrdersStatusPollStopsAtItsTimeoutOnTheFailurePage() {
        // A 3000 ms timeout keeps the poll short. Because the field is static, the value stays set
        // for later tests in the same run.
        AppConstant.IS_USER_PAY_REQUEST_TIME = 3000;
        ActivityController<CashierNewActivity> controller = openFromPage("SDB20240501001");
        choose(controller.get(), R.id.sd_pay_aliPay);
        awaitToast("支付已取消");
        int asked = StubServer.received("/api/pay/pay-status").size();

        // Pause then resume acts as the return from the pay app. It starts the status poll behind
        // the 查询中 loading dialog.
        controller.pause().resume(); // back from Alipay
        assertEquals("查询中", ((TextView) SDPayLoadingDialog.dialog.findViewById(R.id.tv_loading)).getText().toString());
        // 2000 ms of looper time is under the 3000 ms timeout, so at least three queries run while
        // the cashier stays open.
        idleFor(2000);
        com.fendetor.sdbao.Looper.await(() -> StubServer.received("/api/pay/pay-status").size() > asked + 2);
        assertFalse(controller.get().isFinishing());
        assertEquals("PSO20240501001", last("/api/pay/pay-status").param("payServiceOrderId"));

        // Another 3000 ms makes 5000 in all, past the timeout, so the poll stops and the failure
        // page opens.
        idleFor(3000);
        com.fendetor.sdbao.Looper.await(controller.get()::isFinishing);
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://www.insure-app.example/pay/result?orderNo=SDB20240501001&status=fail", web.getStringExtra("key_web_view_url"));
        assertEquals("支付失败", web.getStringExtra("key_web_view_title"));
    }

    @Test
    public void leavingTheCashierEndsItsStatusPoll() throws Exception {
        ActivityController<CashierNewActivity> controller = openFromPage("SDB20240501001");
        choose(controller.get(), R.id.sd_pay_aliPay);
        awaitToast("支付已取消");
        int asked = StubServer.received("/api/pay/pay-status").size();
        controller.pause().resume();
        idleFor(2000);
        com.fendetor.sdbao.Looper.await(() -> StubServer.received("/api/pay/pay-status").size() > asked + 2);

        // Destroying the cashier must end the poll. The loop then idles the looper for about a
        // second of real time, 100 rounds of 10 ms, so that any tick still queued would fire.
        controller.pause().stop().destroy();
        int left = StubServer.received("/api/pay/pay-status").size();
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        // the query in flight may still answer, and nothing is asked after it
        assertTrue(StubServer.received("/api/pay/pay-status").size() <= left + 1);
    }

    @Test
    public void aPaidOrderGoesToTheSuccessPage() {
        // The service order is marked paid on the server before opening, so the status query
        // reports success.
        PayHandlers.setPaid("PSO20240501002");
        ActivityController<CashierNewActivity> controller = openFromPage("SDB20240501002");
        // The same toast as a cancel appears, yet the poll that follows finds the order paid and
        // opens the success page.
        awaitToast("支付已取消");

        controller.pause().resume();
        idleFor(2000);
        com.fendetor.sdbao.Looper.await(controller.get()::isFinishing);
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://www.insure-app.example/pay/result?orderNo=SDB20240501002&status=success", web.getStringExtra("key_web_view_url"));
        assertEquals("支付成功", web.getStringExtra("key_web_view_title"));
    }
}
