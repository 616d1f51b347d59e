/*
 * Exercises the statistics native module as JS would call it. It covers the store of unsent logs,
 * the input validation codes, session tracking across host pause and resume, analytics and
 * connection info, and location lookup. Each test fixes ANDROID_ID, creates a fresh React context
 * and takes the module from the host's packages. The session and host lifecycle therefore start
 * from that context. Results are read off TestPromise values, most of them JSON strings parsed
 * with Gson.
 */
package com.fendetor.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

import com.facebook.react.bridge.ReactApplicationContext;
import com.fendetor.sdbao.ReactNativeBridge;
import com.fendetor.sdbao.ReactNativeBridge.TestPromise;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** "SDStatisticsModule" from the host's packages, called as the JS statistics side calls it. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsNativeModuleTest {

    private ReactApplicationContext context;
    private StatisticsNativeModule module;

    @Before
    public void create() {
        // getConstants reports ANDROID_ID as deviceId, so it is fixed here before the module is
        // created.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f6");
        context = ReactNativeBridge.context();
        module = ReactNativeBridge.module(context, "SDStatisticsModule");
    }

    @Test
    public void savedLogIsReturnedUntilDeleted() {
        TestPromise saved = new TestPromise();
        // saveUnsendLog resolves with the new record's id, which getUnsendLogs then lists beside
        // the stored content, unchanged.
        module.saveUnsendLog("{\"event\":\"page_view\",\"page\":\"home\"}", saved);

        TestPromise logs = new TestPromise();
        module.getUnsendLogs(logs);
        JsonArray records = JsonParser.parseString((String) logs.value).getAsJsonArray();
        assertEquals(1, records.size());
        assertEquals(saved.value, records.get(0).getAsJsonObject().get("id").getAsString());
        assertEquals("{\"event\":\"page_view\",\"page\":\"home\"}", records.get(0).getAsJsonObject().get("content").getAsString());

        TestPromise deleted = new TestPromise();
        // deleteLogs takes a JSON array of ids as a string; once the only record is deleted, the
        // store lists as the literal [].
        module.deleteLogs("[\"" + saved.value + "\"]", deleted);
        assertEquals("success", deleted.value);
        TestPromise after = new TestPromise();
        module.getUnsendLogs(after);
        assertEquals("[]", after.value);
    }

    @Test
    public void badLogsAndIdsAreRejectedWithTheirCodes() {
        TestPromise notALog = new TestPromise();
        // Content that is not JSON is rejected with code -94501.
        module.saveUnsendLog("page_view home", notALog);
        assertEquals("-94501", notALog.code);

        TestPromise noIds = new TestPromise();
        // An empty id array and text that is not a JSON array are both rejected with the same
        // code, -94502.
        module.deleteLogs("[]", noIds);
        assertEquals("-94502", noIds.code);
        TestPromise badIds = new TestPromise();
        module.deleteLogs("1,2", badIds);
        assertEquals("-94502", badIds.code);
    }

    @Test
    public void sessionContinuesAfterAPauseAndAnalyticsInfosTellIt() {
        Map<String, Object> constants = module.getConstants();
        assertEquals("a1b2c3d4e5f6", constants.get("deviceId"));
        assertEquals("com.fendetor.sdbao", constants.get("packageName"));
        assertEquals("android", constants.get("platform"));
        TestPromise first = new TestPromise();
        module.isNewSession(first);
        // A fresh context reports a new session on the first check.
        assertEquals(true, first.value);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Resume, pause, resume in quick succession continues the same session, so the second
        // check reports false.
        context.onHostResume(activity);
        context.onHostPause();
        context.onHostResume(activity);

        TestPromise again = new TestPromise();
        module.isNewSession(again);
        assertEquals(false, again.value);
        TestPromise infos = new TestPromise();
        module.getAnalyticsInfos(infos);
        JsonObject info = JsonParser.parseString((String) infos.value).getAsJsonObject();
        assertFalse(info.get("newSession").getAsBoolean());
        // appVersion and channel are pinned to the values this build reports.
        assertEquals("4.4.1", info.get("appVersion").getAsString());
        assertEquals("app_android_product", info.get("channel").getAsString());
        // lastDuration depends on the test's timing, so it is only checked to be non-negative.
        assertTrue(info.get("lastDuration").getAsLong() >= 0);
        TestPromise connect = new TestPromise();
        module.getConnectType(connect);
        // getConnectType must agree with the connectType reported inside the analytics infos.
        assertEquals(info.get("connectType").getAsString(),
                JsonParser.parseString((String) connect.value).getAsJsonObject().get("connectType").getAsString());
    }

    @Test
    public void locationWithPermissionResolvesTheNetworkPlace() {
        // Permissions are granted and a last known network fix is set on the shadow
        // LocationManager, so getLocationInfos has a place to read.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(30.25);
        location.setLongitude(120.5);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location);

        TestPromise promise = new TestPromise();
        module.getLocationInfos(promise);

        JsonObject place = JsonParser.parseString((String) promise.value).getAsJsonObject();
        // The coordinates come back as strings, so 30.25 and 120.5 are compared as text.
        assertEquals("30.25", place.get("latitude").getAsString());
        assertEquals("120.5", place.get("longitude").getAsString());
        // the city is the Geocoder's, which knows no places here
        assertEquals("", place.get("city").getAsString());
    }
}
