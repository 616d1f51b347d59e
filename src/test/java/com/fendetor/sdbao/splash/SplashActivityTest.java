/*
 * Drives the splash activity from privacy consent to the main screen, against a stub server whose
 * start answers StartHandlers can change. launch() builds the splash from an intent and keeps its
 * controller. consentGivenEarlier() writes the consent flag and reruns the application's onCreate,
 * as after an earlier run. The splash's steps answer from other threads, so runUntil, nextStarted
 * and idle advance the main looper in 100 ms slices with short real sleeps, and runUntil fails
 * after 20 seconds. tearDown destroys the splash, drains the looper and clears the stored
 * preferences and handler state, so each test begins as a first run.
 */
package com.fendetor.sdbao.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import com.fendetor.sdbao.R;
import com.fendetor.sdbao.ad.entity.ADItem;
import com.fendetor.sdbao.application.SdBaoApplication;
import com.fendetor.sdbao.main.MainActivity;
import com.fendetor.sdbao.push.entity.AppPushBean;
import com.fendetor.sdbao.push.entity.ShortChainEntity;
import com.zenvotia.common.utils.SpUtils;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StartHandlers;
import stubserver.StubServer;

/** The start: privacy consent, then the splash's chain of steps to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private ActivityController<SplashActivity> controller;

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // lets ButterKnife's click debouncing (process-wide) take clicks again
        shadowOf(Looper.getMainLooper()).idle();
        // SpUtils keeps its preferences objects for the process: clear what the start stores
        SpUtils.getInstance().initSp("cache_config").clear();
        SpUtils.getInstance().initSp("cache_data").clear();
        // Undoes the labels and failing paths that tests set on the start handlers.
        StartHandlers.reset();
    }

    @Test
    public void firstRunAsksForConsentAndAgreeStoresItAndGoesOn() {
        // The request log spans the class, so the count before launch is the baseline for the
        // checks below.
        int asked = StubServer.received("/api/sdb/cms/app/pop/app-data-collect").size();
        SplashActivity splash = launch(new Intent());

        assertEquals(View.VISIBLE, splash.findViewById(R.id.splash_proto_layout).getVisibility());
        // Two seconds of running looper before any answer, long enough for a request sent before
        // consent to show up in the log.
        idle(Duration.ofSeconds(2));
        // nothing is asked of the server before consent
        assertEquals(asked, StubServer.received("/api/sdb/cms/app/pop/app-data-collect").size());

        splash.findViewById(R.id.splash_proto_agree).performClick();

        assertEquals(View.GONE, splash.findViewById(R.id.splash_proto_layout).getVisibility());
        assertTrue(SpUtils.getInstance().initSp("cache_config").getBooleanData("is_installed", false));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(asked + 1, StubServer.received("/api/sdb/cms/app/pop/app-data-collect").size());
        // The newest ad request is the one this start sent after agreeing, asked for the splash ad
        // position.
        assertEquals("posad16298075429945949", last("/api/crt/v3/crt-position/get").param("adPositionId"));
    }

    @Test
    public void disagreeFinishes() {
        SplashActivity splash = launch(new Intent());

        splash.findViewById(R.id.splash_proto_no_agree).performClick();

        assertTrue(splash.isFinishing());
        // Disagreeing stores no flag, so the next start asks for consent again.
        assertFalse(SpUtils.getInstance().initSp("cache_config").getBooleanData("is_installed", false));
    }

    @Test
    public void laterRunGoesStraightOn() {
        consentGivenEarlier();
        SplashActivity splash = launch(new Intent());

        assertEquals(View.GONE, splash.findViewById(R.id.splash_proto_layout).getVisibility());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void clipboardPromptWhenTheLabelSaysSo() {
        // Setting the label jianqieban to 1 is what makes this start show the clipboard prompt.
        StartHandlers.setHawKey("jianqieban", "1");
        consentGivenEarlier();
        launch(new Intent());

        // The prompt only shows once the start requests have answered, so the looper keeps running
        // until the latest dialog is showing.
        runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.clip_board_cancel).performClick();

        assertTrue(SpUtils.getInstance().initSp("cache_data").getBooleanData("clip_board_show", false));
        // The read defaults to true, so this check fails unless cancelling actually wrote false.
        assertFalse(SpUtils.getInstance().initSp("cache_data").getBooleanData("clip_board", true));
        // the app config and the rest of the chain follow the answer
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void networkErrorsStillReachTheMainScreen() {
        // Every start path answers with an error, so the chain runs only on its error branches.
        StartHandlers.down(StartHandlers.START_PATHS);
        consentGivenEarlier();
        SplashActivity splash = launch(new Intent());

        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // No ad arrived, so the ad layout stays hidden.
        assertEquals(View.GONE, splash.findViewById(R.id.rl_ad).getVisibility());
    }

    @Test
    public void splashAdCountsDownAndSkipOpensMain() {
        consentGivenEarlier();
        SplashActivity splash = launch(new Intent());

        adShown(splash);
        // Halfway through the countdown, the skip label reads between 1 and 4 seconds and no
        // activity has started yet.
        idle(Duration.ofMillis(1500));
        TextView skip = splash.findViewById(R.id.tv_jump);
        assertTrue(skip.getText().toString(), skip.getText().toString().matches("跳过 [1-4]s"));
        // peek leaves the queue as it is, so the check after the skip still finds the main
        // screen's intent.
        assertEquals(null, shadowOf(app()).peekNextStartedActivity());

        splash.findViewById(R.id.ll_jump).performClick();

        // No wait is needed, because the skip click starts the main screen straight away.
        assertEquals(MainActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashAdTapOpensItsTarget() {
        consentGivenEarlier();
        SplashActivity splash = launch(new Intent());
        adShown(splash);
        splash.findViewById(R.id.iv_ad_see).performClick();

        // The web screen gets the ad's target URL, which must carry the splash source and the ad
        // position id.
        String url = nextStarted().getStringExtra("key_web_view_url");
        assertNotNull(url);
        assertTrue(url, url.startsWith("https://www.insure-app.example/family/guarantee?from=splash"));
        assertTrue(url, url.contains("adPositionId=posad16298075429945949"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void deepLinkReachesMainWithItsShortChain() {
        consentGivenEarlier();
        int adAsked = StubServer.received("/api/crt/v3/crt-position/get").size();
        // The link carries an encoded target URL, needLogin=1 and encoded JSON params, which the
        // main intent must carry on as a ShortChainEntity.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("sdbao://open?mUrl="
                + Uri.encode("https://www.insure-app.example/app/activity/spring") + "&needLogin=1&params="
                + Uri.encode("{\"from\":\"sms\",\"day\":3}")));
        launch(link);

        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // extraOf searches the extras by type, so the test does not depend on the extra's key.
        ShortChainEntity chain = extraOf(main, ShortChainEntity.class);
        assertEquals("https://www.insure-app.example/app/activity/spring", chain.getUrl());
        assertEquals("1", chain.getNeedLogin());
        // a link goes straight on, without the splash ad
        assertEquals(adAsked, StubServer.received("/api/crt/v3/crt-position/get").size());
    }

    @Test
    public void coldStartPushReachesMainWithItsData() {
        consentGivenEarlier();
        // A push on a cold start arrives as a parcelable push_data extra, and the main intent must
        // carry it on.
        AppPushBean push = new AppPushBean();
        push.setPathUrl("zenvotia://shuidibao/page/mine");
        push.setNeedLogin(false);
        launch(new Intent().putExtra("push_data", push));

        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        AppPushBean delivered = main.getParcelableExtra("push_data");
        assertEquals("zenvotia://shuidibao/page/mine", delivered.getPathUrl());
    }

    // ---- helpers

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * An earlier run stored the consent; the app starts anew and reads it. Written to the file
     * itself: SpUtils keeps one current file for all threads, which the app's other threads switch.
     */
    private static void consentGivenEarlier() {
        app().getSharedPreferences("cache_config", Context.MODE_PRIVATE).edit().putBoolean("is_installed", true).commit();
        // commit() writes synchronously, so the flag is in the file before onCreate reads it; the
        // static hasBeenInstalled shows that the read took effect.
        app().onCreate();
        assertTrue(SdBaoApplication.hasBeenInstalled);
    }

    private SplashActivity launch(Intent intent) {
        // setClass keeps the caller's action, data and extras and only points the intent at the
        // splash.
        intent.setClass(app(), SplashActivity.class);
        // setup() runs create through resume, so the splash's first steps are already under way
        // when launch returns.
        controller = Robolectric.buildActivity(SplashActivity.class, intent).setup();
        return controller.get();
    }

    /** Once the splash ad has come: then its image loads (or fails) in real time, the clock of its countdown standing. */
    private static void adShown(SplashActivity splash) {
        // Advances the looper until EventBus holds a sticky ADItem with an image, then waits with
        // the package's own Looper.await for the ad layout to show.
        runUntil(() -> {
            ADItem ad = EventBus.getDefault().getStickyEvent(ADItem.class);
            return ad != null && ad.getImg() != null;
        });
        com.fendetor.sdbao.Looper.await(() -> splash.findViewById(R.id.rl_ad).getVisibility() == View.VISIBLE);
    }

    /** The next activity the app starts, once it has started one (the steps answer from other threads). */
    private static Intent nextStarted() {
        // Peek first, then get, which removes the intent so that a later call sees the next start.
        runUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
        return shadowOf(app()).getNextStartedActivity();
    }

    private static StubServer.Request last(String path) {
        java.util.List<StubServer.Request> got = StubServer.received(path);
        // Throws when nothing was received on the path.
        return got.get(got.size() - 1);
    }

    private static <T extends Parcelable> T extraOf(Intent intent, Class<T> type) {
        // Returns the first extra that is an instance of the type. With none, the test fails and
        // the message lists every extra.
        for (String key : intent.getExtras().keySet()) {
            Object value = intent.getExtras().get(key);
            if (type.isInstance(value)) {
                return type.cast(value);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + intent.getExtras());
    }

    private static void idle(Duration duration) {
        // Steps in 100 ms slices: a 2 s duration gives 20 steps, each followed by a 10 ms real
        // sleep so that work on other threads can post back.
        for (long ms = 0; ms < duration.toMillis(); ms += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep();
        }
    }

    /** Runs the main looper, its clock going on, until the condition holds. */
    private static void runUntil(BooleanSupplier condition) {
        // The 20 s limit is real time, not looper time. Each round moves the looper clock 100 ms
        // and sleeps 10 ms.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            // An interruption becomes a test failure instead of being swallowed.
            throw new AssertionError(e);
        }
    }
}
