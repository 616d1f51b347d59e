/*
 * Checks that requests sent through both of the app's HTTP stacks reach the StubServer at the
 * expected hosts. The key lookup goes through HawKeyUtil and answers through a callback on another
 * thread, so the test idles the main looper until the answer arrives. The config lookup goes
 * through the Retrofit service and is read synchronously with blockingFirst. After each call, the
 * test reads the server's record for the called path and takes the last entry.
 */
package com.fendetor.sdbao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.fendetor.sdbao.common.SdBaoRetro;
import com.fendetor.sdbao.utils.HawKeyUtil;
import com.zenvotia.sdhttp.bean.SDResult;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The host setting sends the app's requests, through both of its HTTP stacks, to the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HostSettingTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // The server is started once for the whole class; every test below sends real requests to
        // it.
        StubServer.start();
    }

    @Test
    public void sdHttpClientRequestIsAnsweredByTheStandIn() {
        AtomicReference<String> answer = new AtomicReference<>();
        new HawKeyUtil(RuntimeEnvironment.getApplication()).reqHawKey("applogin", answer::set);
        // Looper.await keeps idling the main looper until the callback has set the answer, and
        // fails after 30 seconds.
        Looper.await(() -> answer.get() != null);

        assertEquals("1", answer.get());
        List<StubServer.Request> got = StubServer.received("/api/sdb/cms/hawk/get-value");
        // This stack goes to the insure-app host, while the Retrofit stack in the last test goes
        // to a different host.
        assertEquals("api.insure-app.example", got.get(got.size() - 1).host);
        assertFalse(got.get(got.size() - 1).param("deviceCode").isEmpty());
    }

    @Test
    public void aKeyTheServerDoesNotHoldStillCallsBack() {
        AtomicReference<String> answer = new AtomicReference<>();
        new HawKeyUtil(RuntimeEnvironment.getApplication()).reqHawKey("no-such-key", answer::set);
        // A key the server does not hold still produces a callback, with an empty string, so this
        // await ends instead of timing out.
        Looper.await(() -> answer.get() != null);

        assertEquals("", answer.get());
    }

    @Test
    public void commonHttpRetrofitClientIsAnsweredByTheStandIn() {
        HashMap<String, String> params = new HashMap<>();
        params.put("key", "isModuleMatchErrorFixed");
        // blockingFirst waits on the test thread for the first emission, so no looper idling is
        // needed here.
        SDResult<String> result = SdBaoRetro.getDefService().getApolloData(params).blockingFirst();

        assertEquals("1", result.getData());
        List<StubServer.Request> got = StubServer.received("/api/sdb/config-center/get");
        assertEquals("api.insure.example", got.get(got.size() - 1).host);
    }
}
