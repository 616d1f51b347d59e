package com.fendetor.sdbao.splash;

import android.content.Context;
import android.content.Intent;

import com.fendetor.sdbao.Looper;
import com.fendetor.sdbao.application.SdBaoApplication;
import com.zenvotia.common.utils.SpUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * The OAID certificate the splash starts the device-id fetch with: a cached one that is no longer
 * valid is fetched again. A class of its own, since a valid certificate stays set for the rest of
 * the process.
 */
@RunWith(RobolectricTestRunner.class)
public class OaidCertificateTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Test
    public void aCachedCertificateNoLongerValidIsFetchedAgain() {
        SpUtils.getInstance().initSp("cache_oaid_cert_config").putData("oaid_cert_config", "expired");
        SdBaoApplication app = (SdBaoApplication) RuntimeEnvironment.getApplication();
        app.getSharedPreferences("cache_config", Context.MODE_PRIVATE).edit().putBoolean("is_installed", true).commit();
        app.onCreate();

        Robolectric.buildActivity(SplashActivity.class, new Intent(app, SplashActivity.class)).setup();

        Looper.await(() -> StubServer.received("/api/sdb/config-center/get").stream()
                .anyMatch(request -> "sdbao.app.oaid.cer.content".equals(request.param("key"))));
    }
}
