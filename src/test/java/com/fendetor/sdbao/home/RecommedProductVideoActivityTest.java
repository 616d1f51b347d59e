/*
 * Opens the product explainer video screen the way feed links do, through the ARouter route, and
 * checks its playback against the StubServer, which is started once for the whole class. Before
 * each test, clicks are re-enabled and the content handlers are reset, so state left by an earlier
 * test does not affect this one's taps or loads. open() builds the activity from the intent that
 * the route recorded and keeps its controller, which tearDown later uses to finish it. tap() sends
 * raw touch events to the player's panel and then advances the main looper, because the player
 * acts on a tap only after time passes.
 */
package com.fendetor.sdbao.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fendetor.sdbao.Clicks;
import com.fendetor.sdbao.Looper;
import com.fendetor.sdbao.R;
import com.zenvotia.videoplayer.model.entity.VideoPlayerDef;
import com.zenvotia.videoplayer.ui.SdVideoView;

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

/** The product explainer video as the feed's links open it (route /shuidibao/video/explain). */
@RunWith(RobolectricTestRunner.class)
public class RecommedProductVideoActivityTest {

    /**
     * This holds the controller for the activity that open() built, so tearDown can finish it. It
     * stays null when a test fails before open() runs.
     */
    private ActivityController<RecommedProductVideoActivity> controller;

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void setUp() {
        Clicks.reenable();
        ContentHandlers.reset();
    }

    @After
    public void tearDown() {
        // This is guarded because a test that throws before or inside open() never sets the
        // controller.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private RecommedProductVideoActivity open(String feedId) {
        Application app = RuntimeEnvironment.getApplication();
        // The route is navigated instead of building the intent by hand, so the same routing and
        // extras reach the screen (feedId, and fromType "1"). Robolectric records the start
        // instead of performing it, and the next line reads that recorded intent back.
        ARouter.getInstance().build("/shuidibao/video/explain").withString("feedId", feedId)
                .withString("fromType", "1").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // setup() runs create, start and resume, so the video request is already on its way when
        // open returns.
        controller = Robolectric.buildActivity(RecommedProductVideoActivity.class, intent).setup();
        return controller.get();
    }

    /** A single tap on the player (confirmed once the double-tap time has passed). */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // The down and up events share the same down time and the same point (10, 10), with the up
        // 50 ms after the down, so they form a short tap rather than a drag or a long press.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // Idling 400 ms passes the platform's default 300 ms double-tap timeout, so the pending
        // single-tap handling runs before the caller asserts. It also keeps two tap() calls in a
        // row from counting as one double tap.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    @Test
    public void videoPlaysAndATapPausesAndPlaysAgain() {
        RecommedProductVideoActivity activity = open("v1001");
        SdVideoView player = activity.findViewById(R.id.recommend_product_video_player);
        // Playback starts only after the video request is answered, so the test polls for PLAYING
        // instead of asserting straight after setup.
        Looper.await(() -> player.getPlayState() == VideoPlayerDef.PlayerState.PLAYING);
        // The last PRODUCT_VIDEO request is read, not the first, because the server lives for the
        // whole class and other tests send their own requests.
        assertEquals("v1001", StubServer.received(ContentHandlers.PRODUCT_VIDEO).get(
                StubServer.received(ContentHandlers.PRODUCT_VIDEO).size() - 1).param("feedId"));
        // Taps go to this inner panel of the player, not to the SdVideoView itself.
        View panel = player.findViewById(R.id.video_view_none_player);

        // The first tap pauses playback and shows the play button, and the second tap resumes
        // playback.
        tap(panel);
        assertEquals(VideoPlayerDef.PlayerState.PAUSE, player.getPlayState());
        assertEquals(View.VISIBLE, player.findViewById(R.id.none_player_button).getVisibility());

        tap(panel);
        assertEquals(VideoPlayerDef.PlayerState.PLAYING, player.getPlayState());
    }

    @Test
    public void failedLoadShowsTheErrorViewAndRetryPlays() {
        // Only the next PRODUCT_VIDEO request is made to fail, so the first load errors while the
        // retry below can succeed.
        ContentHandlers.failNext(ContentHandlers.PRODUCT_VIDEO);
        RecommedProductVideoActivity activity = open("v1002");
        View error = activity.findViewById(R.id.error_layout);
        Looper.await(() -> error.getVisibility() == View.VISIBLE);
        SdVideoView player = activity.findViewById(R.id.recommend_product_video_player);
        // While the error layout shows, the player is hidden.
        assertEquals(View.GONE, player.getVisibility());

        activity.findViewById(R.id.tv_error_retry).performClick();

        // After the retry, the test waits in turn for the player to reappear and then for it to
        // reach PLAYING.
        Looper.await(() -> player.getVisibility() == View.VISIBLE);
        Looper.await(() -> player.getPlayState() == VideoPlayerDef.PlayerState.PLAYING);
        assertEquals(View.GONE, activity.findViewById(R.id.recommend_product_video_common).getVisibility());
    }
}
