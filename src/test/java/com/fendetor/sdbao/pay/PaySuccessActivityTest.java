/*
 * Drives PaySuccessActivity under Robolectric through the same ARouter route a caller uses, while
 * StubServer answers the page's requests. open navigates by the route, takes the intent the shadow
 * application recorded and builds the activity from it. text, shown and idleFor read views and
 * move the paused main looper's clock. Tests hold or release a receipt in PayHandlers, then poll
 * with Looper.await while idleFor moves virtual time, so the page's repeated receipt requests fire
 * without any real waiting.
 */
package com.fendetor.sdbao.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fendetor.sdbao.Looper;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.event.EventMsg;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.PayHandlers;
import stubserver.StubServer;

/** The pay-success page reached by its route with a pay_seq: the receipt, its buttons and the ad card. */
@RunWith(RobolectricTestRunner.class)
public class PaySuccessActivityTest {

    /**
     * Runs once before any test in the class, because every test opens a page that sends requests
     * to the server.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    /** Opens /shuidibao/page/paysuccess with the pay_seq, as a caller navigating by the route does. */
    private static PaySuccessActivity open(String paySeq) {
        // navigation() only records the start on the shadow application. getNextStartedActivity
        // pops that intent, so the activity built from it carries the pay_seq extra that the route
        // put there. setup() then runs create, start and resume.
        ARouter.getInstance().build("/shuidibao/page/paysuccess").withString("pay_seq", paySeq).navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(PaySuccessActivity.class, intent).setup().get();
    }

    private static String text(PaySuccessActivity page, int id) {
        // Casts without a check, so the id must belong to a TextView or the call throws
        // ClassCastException.
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static boolean shown(PaySuccessActivity page, int id) {
        // INVISIBLE and GONE both count as not shown.
        return page.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static void idleFor(long millis) {
        // Advances the main looper's clock by millis and runs each task that falls due in that
        // span. Ten 200 ms calls inside Looper.await cover one 2 s retry interval.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void aKnownPaySeqShowsItsPolicyThenTheReceiptAndTheAdCard() {
        // Set before open, so the page's very first receipt request already meets the held state.
        PayHandlers.holdReceipt("PAYSEQ20240501001", true); // the receipt is not ready yet
        PaySuccessActivity page = open("PAYSEQ20240501001");
        Looper.await(() -> shown(page, R.id.pay_success_page));

        assertEquals("投保成功", text(page, R.id.pay_success_sign_text));
        assertEquals("水滴百万医疗险（2024版）", text(page, R.id.pay_success_product_name));
        assertEquals("张三", text(page, R.id.pay_success_insured));
        assertEquals("236.00元", text(page, R.id.pay_success_premium));
        assertEquals("2024年05月02日至2025年05月01日", text(page, R.id.pay_success_guarantee_period));
        // The confirm button stays GONE while the receipt is held, which is why the test later
        // waits for it to appear.
        assertEquals(View.GONE, page.findViewById(R.id.pay_success_to_confirm).getVisibility());

        // Releasing changes nothing on screen by itself. The page sees it only on its next timed
        // request, which idleFor drives.
        PayHandlers.holdReceipt("PAYSEQ20240501001", false);
        Looper.await(() -> {
            idleFor(200); // the receipt is asked for again every 2 s until it is ready
            return shown(page, R.id.pay_success_to_confirm);
        });
        Looper.await(() -> shown(page, R.id.pay_success_ad_root));
        assertEquals("为家人也配置一份保障", text(page, R.id.pay_success_ad_title));
        assertEquals("12,806人已投保", text(page, R.id.pay_success_ad_text3));
        // Only the last ad request is checked, so earlier ad requests from other tests in the
        // process do not affect the assertion.
        List<StubServer.Request> ads = StubServer.received("/api/crt/v3/crt-position/get");
        assertEquals("BP1001", ads.get(ads.size() - 1).param("base_product_no"));
    }

    public static class Events {
        final List<Integer> types = new ArrayList<>();

        @Subscribe
        public void on(EventMsg msg) {
            types.add(msg.getType());
        }
    }

    @Test
    public void viewPolicyOpensItAndBackToMainClosesThePayPages() {
        PaySuccessActivity page = open("PAYSEQ20240501002");
        Looper.await(() -> shown(page, R.id.pay_success_page));

        page.findViewById(R.id.pay_success_view_policy).performClick();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The view-policy click starts the web page, and its URL extra carries the policy number
        // that belongs to this pay_seq.
        assertEquals("https://www.insure-app.example/policy/detail?policyNo=P20240501002", web.getStringExtra("key_web_view_url"));

        Events events = new Events();
        // Registered just around the back-to-main click, so only events that the click posts end
        // up in types.
        EventBus.getDefault().register(events);
        idleFor(1000); // past the button's debounce
        page.findViewById(R.id.pay_success_back_main).performClick();
        EventBus.getDefault().unregister(events);
        // Exactly one event, of type 4, must be posted; a second or duplicate post would fail
        // this.
        assertEquals(List.of(4), events.types);
        assertTrue(page.isFinishing());
    }

    @Test
    public void anUnknownPaySeqEndsOnTheStillIssuingSignAfterTwoEmptyAnswers() {
        PaySuccessActivity page = open("PAYSEQ-UNKNOWN");
        // Each empty answer schedules another request 2 s later. The error view shows only after
        // the second empty answer, so the loop has to advance past that interval.
        Looper.await(() -> {
            idleFor(200); // the second ask goes out 2 s after the first empty answer
            return shown(page, R.id.pay_success_error);
        });

        assertEquals("保单生成中，请稍后在我的保单中查看", text(page, R.id.pay_success_sign_text));
        // The receipt layout stays hidden in this case; only the sign text is replaced.
        assertEquals(View.GONE, page.findViewById(R.id.pay_success_page).getVisibility());
    }
}
