/*
 * Loads one ad position through ADRotationUtils and follows it through to tracking. The callback
 * stores the ad and its item. The test then checks the item's image, creative code and link, and
 * the exposure count saved in the cache_data preferences. After a click, it checks that show and
 * click events for this position arrive at the /log endpoint.
 */
package com.fendetor.sdbao.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fendetor.sdbao.Looper;
import com.fendetor.sdbao.ad.entity.ADEntity;
import com.fendetor.sdbao.ad.entity.ADItem;
import com.fendetor.sdbao.application.SdBaoApplication;
import com.zenvotia.buriedpoint.task.TaskManager;
import com.zenvotia.common.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import stubserver.StubServer;

/**
 * An ad position loads its ad from the server, the item from its material; its exposure is counted
 * and its show and click go to the log endpoint with the tracking SDK's next batch.
 */
@RunWith(RobolectricTestRunner.class)
public class ADRotationUtilsTest {

    private static final String POSITION = "posad16298075429945949";

    @Test
    public void positionLoadsItsItemAndTracksExposureAndClick() throws Exception {
        StubServer.start();
        SdBaoApplication app = (SdBaoApplication) RuntimeEnvironment.getApplication();
        // Runs the app's deferred background start-up before loading; under the host application
        // this also restores the host's crash handler.
        app.doBackgroundLater();
        AtomicReference<ADEntity> ad = new AtomicReference<>();
        AtomicReference<ADItem> item = new AtomicReference<>();

        new ADRotationUtils(app, new ADRotationUtils.CallBack() {
            @Override
            public void onSuccess(ADEntity adEntity, ADItem adItem, String adPositionId) {
                ad.set(adEntity);
                item.set(adItem);
            }

            @Override
            public void onFail(String adPositionId) {
                throw new AssertionError("no ad for " + adPositionId);
            }
        }).loadData(POSITION, true);
        // Loading is asynchronous; await idles the main looper until onSuccess has stored the
        // item.
        Looper.await(() -> item.get() != null);

        assertEquals("https://static.example/sems/splash/family.png", item.get().getImg());
        assertEquals("crt-splash-01", item.get().getCreativeCode());
        // The item's link carries the position and the creative as query parameters, in that
        // order.
        assertTrue(item.get().getUrl().contains("adPositionId=" + POSITION + "&adCreativeId=crt-splash-01"));
        // One load records one exposure: the JSON kept under ad_rotation_data has count 1 for this
        // creative.
        assertTrue(SpUtils.getInstance().initSp("cache_data").getStringData("ad_rotation_data", "")
                .contains("\"adCreativeId\":\"crt-splash-01\",\"count\":1"));

        ADTrackData.click(POSITION, ad.get());
        // events kept for the batch go out with the next report
        Looper.await(() -> {
            // Each poll forces the tracking SDK to send its batch now, and polling stops once both
            // events are in /log bodies.
            TaskManager.getInstance().report(true);
            return logged("ad_show") && logged("ad_click");
        });
    }

    private static boolean logged(String operation) {
        // Both substrings must appear in the same request body, so an event logged for another
        // position does not count.
        return StubServer.received("/log").stream().anyMatch(r -> r.body.contains("\"operation\":\"" + operation + "\"")
                && r.body.contains("\"adId\":\"" + POSITION + "\""));
    }
}
