/*
 * Opens ShortVideoActivity the way callers do, through an ARouter navigation that carries a
 * HomeInformationFlowEntity. It then exercises the guide, like, share, seek and pull-to-refresh
 * against the server that StubServer starts once for the class. Before each test, Clicks is
 * re-enabled and ContentHandlers is reset. After each test, tearDown takes any opened screen
 * through pause, stop and destroy.
 */
package com.fendetor.sdbao.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fendetor.sdbao.Clicks;
import com.fendetor.sdbao.Looper;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.home.entity.HomeInformationFlowEntity;
import com.fendetor.sdbao.share.BaoShareActivity;
import com.zenvotia.common.utils.SpUtils;
import com.zenvotia.videoplayer.model.entity.VideoPlayerDef;
import com.zenvotia.videoplayer.ui.SdVideoView;
import com.tencent.rtmp.TXVodPlayer;

import java.time.Duration;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import stubserver.ContentHandlers;
import stubserver.StubServer;

/** The short video feed as the home feed and the search open it (route /shuidibao/page/shortvideo). */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoActivityTest {

    /**
     * Set by open(); tearDown destroys the activity only when a test opened one.
     */
    private ActivityController<ShortVideoActivity> controller;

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
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private ShortVideoActivity open(boolean guideSeen) {
        // The stored flag is the inverse of guideSeen: true means the guide still shows, which is
        // what the first test expects after open(false).
        SpUtils.getInstance().initSp("cache_data").putData("short_video_guide", !guideSeen);
        HomeInformationFlowEntity video = new HomeInformationFlowEntity();
        video.setId("v1002");
        video.setFeedTitle("百万医疗险的免赔额是什么意思");
        video.setCbp("cbp-v1002");
        video.setAiRecommend("1");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/shuidibao/page/shortvideo").withParcelable("video_entity", video).navigation(caller, 1);
        // navigation(caller, 1) starts the screen for result, so the intent is taken from the
        // caller's shadow and reused to build the real activity.
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        controller = Robolectric.buildActivity(ShortVideoActivity.class, intent).setup();
        ShortVideoActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.short_video_recyclerView);
        // the video passed in (with its details), then the first page of the pool
        Looper.await(() -> list.getAdapter().getItemCount() == 4 && item(activity, 0) != null
                && "256".equals(text(item(activity, 0), R.id.item_short_video_like_num)));
        // Advances the main looper by 200 ms so that delayed work posted while binding has run
        // before any test starts clicking.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return activity;
    }

    private static View item(ShortVideoActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.short_video_recyclerView);
        // Returns null while that position is not laid out; the awaits treat this as not ready
        // yet.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    @Test
    public void guidePlaysTheVideoAndALikeChangesItsCountAndGoesBackToTheCaller() {
        ShortVideoActivity activity = open(false);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.short_video_guide_layout).getVisibility());

        activity.findViewById(R.id.short_video_guide_layout).performClick();
        SdVideoView player = item(activity, 0).findViewById(R.id.item_short_video_player);
        SeekBar progress = player.findViewById(R.id.short_player_seek);
        // playing: the player's progress reaches the seek bar (in seconds)
        Looper.await(() -> player.getPlayState() == VideoPlayerDef.PlayerState.PLAYING
                && progress.getMax() == TXVodPlayer.CLIP_DURATION_MS / 1000);
        // A single click on the guide both hides it and starts playback of the first item.
        assertEquals(View.GONE, activity.findViewById(R.id.short_video_guide_layout).getVisibility());

        item(activity, 0).findViewById(R.id.item_short_video_like).performClick();
        // A like raises the shown count by one, from 256 to 257.
        Looper.await(() -> "257".equals(text(item(activity, 0), R.id.item_short_video_like_num)));
        // Takes the most recent USER_FEATURE request the server recorded; the like sent it with
        // the video's id as feedId and action "2".
        StubServer.Request feature = StubServer.received(ContentHandlers.USER_FEATURE).get(
                StubServer.received(ContentHandlers.USER_FEATURE).size() - 1);
        assertEquals("v1002", feature.param("feedId"));
        assertEquals("2", feature.param("action"));

        // Going back sets RESULT_OK with a map from video id to like count; 257 is the count after
        // the like.
        activity.onBackPressed();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Map<?, ?> likes = (Map<?, ?>) shadow.getResultIntent().getSerializableExtra("video_like_data");
        assertEquals(257, likes.get("v1002"));
    }

    @Test
    public void shareSeekAndPullToLoadTheNextPage() {
        ShortVideoActivity activity = open(true);
        SdVideoView player = item(activity, 0).findViewById(R.id.item_short_video_player);
        // The guide was stored as seen here, so playback starts without a click.
        Looper.await(() -> player.getPlayState() == VideoPlayerDef.PlayerState.PLAYING);

        item(activity, 0).findViewById(R.id.item_short_video_share).performClick();
        Looper.await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent share = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(BaoShareActivity.class.getName(), share.getComponent().getClassName());
        // The share screen is started for result with a bundle whose webUrl ends in the current
        // video's feedId.
        assertTrue(share.getBundleExtra("bundle").getString("webUrl").endsWith("feedId=v1002"));

        SeekBar seek = player.findViewById(R.id.short_player_seek);
        // The seek bar's listener is called directly: starting a touch shows the short_video_seek
        // view, and stopping it hides it again.
        shadowOf(seek).getOnSeekBarChangeListener().onStartTrackingTouch(seek);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.short_video_seek).getVisibility());
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        assertEquals(View.GONE, activity.findViewById(R.id.short_video_seek).getVisibility());

        // a pull refreshes the feed with the next page of the pool
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) activity.findViewById(R.id.short_video_ptr)).autoRefresh(0);
        // autoRefresh(0) starts the refresh at once, but the load needs main-looper time, so two
        // seconds are advanced before waiting.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RecyclerView list = activity.findViewById(R.id.short_video_recyclerView);
        // After the refresh the list holds three items instead of four, and the first title
        // differs from the opened video's.
        Looper.await(() -> list.getAdapter().getItemCount() == 3 && item(activity, 0) != null
                && "父母年纪大了还能买什么保险".equals(text(item(activity, 0), R.id.item_short_video_title)));
    }
}
