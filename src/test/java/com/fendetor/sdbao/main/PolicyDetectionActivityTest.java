/*
 * Drives the policy analysis report from a routed launch against the local stub server. The first
 * analysis request is made to fail, so the no-network layout appears and its retry button has to
 * reload the report. After the retry the test checks the recommended product card, the suggestion
 * title and the risk score. The server is started once for the class. Each test starts with clicks
 * re-enabled, and teardown resets the handlers and destroys the activity so that neither carries
 * into the next test.
 */
package com.fendetor.sdbao.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fendetor.sdbao.Clicks;
import com.fendetor.sdbao.Looper;
import com.fendetor.sdbao.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.ContentHandlers;
import stubserver.StubServer;

/** The policy check report as links open it (route /shuidibao/order/analysis). */
@RunWith(RobolectricTestRunner.class)
public class PolicyDetectionActivityTest {

    /**
     * Kept as a field so tearDown can wind down whatever activity the test built; it stays null if
     * a test fails before building one.
     */
    private ActivityController<PolicyDetectionActivity> controller;

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void setUp() {
        // Runs before every test so each one starts with clicks re-enabled.
        Clicks.reenable();
    }

    @After
    public void tearDown() {
        // Resetting after each test clears the failure queued by failNext, even if the test ended
        // before the retry used it up.
        ContentHandlers.reset();
        if (controller != null) {
            // Moves the activity through pause, stop and destroy in the order Android would,
            // ending its lifecycle before the next test.
            controller.pause().stop().destroy();
        }
    }

    private static String text(PolicyDetectionActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void failedLoadRetriesThenShowsScoreAdviceAndTheProductCard() {
        // Queues one failure for the analysis path, so the load that setup triggers fails and the
        // retry that follows succeeds.
        ContentHandlers.failNext(ContentHandlers.POLICY_ANALYSIS);
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/shuidibao/order/analysis").navigation(app);
        // ARouter starts the activity from the application, so the intent with the route's extras
        // is taken from the application's shadow and used to build the activity.
        Intent intent = shadowOf(app).getNextStartedActivity();
        controller = Robolectric.buildActivity(PolicyDetectionActivity.class, intent).setup();
        PolicyDetectionActivity activity = controller.get();
        View noNetwork = activity.findViewById(R.id.nonetwork_layout);
        // The failed load arrives asynchronously, so the test waits for the no-network layout
        // rather than checking it at once.
        Looper.await(() -> noNetwork.getVisibility() == View.VISIBLE);

        // The retry sends a second analysis request, which the handler now answers normally.
        activity.findViewById(R.id.tv_nonetwork_retry).performClick();

        Looper.await(() -> "超越保重疾险".equals(text(activity, R.id.policy_priority_card_title)));
        assertEquals(View.GONE, activity.findViewById(R.id.policy_common_view).getVisibility());
        assertEquals("为您推荐性价比更高的重疾险", text(activity, R.id.policy_suggest_title));
        assertEquals("立即配置", text(activity, R.id.policy_priority_btn_text));
        // the risk score counts up to the analysed score
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        // The score is read only after the main looper has been advanced by 700 ms, so the text
        // holds the final value and not a step of the count.
        assertEquals("56分", text(activity, R.id.policy_level_text));
    }
}
