package com.fendetor.umeng;

import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.JavaOnlyMap;
import com.fendetor.sdbao.ReactNativeBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** "UmengModule" from the host's packages: JS events go to the Umeng SDK (its stand-in logs them). */
@RunWith(RobolectricTestRunner.class)
public class UmengModuleTest {

    @Test
    public void trackPassesTheEventWithItsAttributesAsStrings() {
        UmengModule module = ReactNativeBridge.module(ReactNativeBridge.context(), "UmengModule");

        // JS numbers reach Java as doubles
        module.track("policy_buy_click", ReactNativeBridge.fromJs(JavaOnlyMap.of("product", "p100", "count", 3.0)));

        String event = ShadowLog.getLogsForTag("MobclickAgent").get(0).msg;
        assertTrue(event, event.startsWith("event: policy_buy_click {"));
        assertTrue(event, event.contains("product=p100") && event.contains("count=3.0"));
    }
}
