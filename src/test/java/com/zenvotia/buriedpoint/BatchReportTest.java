package com.zenvotia.buriedpoint;

import android.app.Activity;

import com.fendetor.sdbao.Looper;
import com.fendetor.sdbao.application.SdBaoApplication;
import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenvotia.sdcommon.report.SDTrackData;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * Event tracking as the app starts it after the privacy consent: the page shown and a click are
 * kept and reach the log endpoint together in one batch.
 */
@RunWith(RobolectricTestRunner.class)
public class BatchReportTest {

    @Test
    public void pageAndClickReachTheLogEndpointInOneBatch() throws Exception {
        StubServer.start();
        // The SDK starts once per process and follows the pages of the Application it started
        // with; each test here has a new Application, so the start is undone for this one.
        Field started = BuriedPointer.class.getDeclaredField("sInit");
        started.setAccessible(true);
        started.set(null, false);
        ((SdBaoApplication) RuntimeEnvironment.getApplication()).doBackgroundLater();

        Robolectric.buildActivity(Activity.class).setup();
        SDTrackData.buryPointClick("123218", new BuriedPointBusssinesParams().addParam("url", "zenvotia://x"));

        Looper.await(() -> StubServer.received("/log").stream().anyMatch(r ->
                has(r.body, "page_enter", "pageName", "Activity") && has(r.body, "click", "elementCode", "123218")));
    }

    /** Whether the batch holds an event of this operation whose field has this value. */
    private static boolean has(String batch, String operation, String field, String value) {
        for (JsonElement event : JsonParser.parseString(batch).getAsJsonArray()) {
            JsonObject e = event.getAsJsonObject();
            if (operation.equals(e.get("operation").getAsString()) && e.has(field) && value.equals(e.get(field).getAsString())) {
                return true;
            }
        }
        return false;
    }
}
