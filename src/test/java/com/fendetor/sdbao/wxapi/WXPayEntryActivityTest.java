/*
 * Opens the cashier with an order taken from the stub server's data, then delivers a cancelled
 * WeChat pay response through WXPayEntryActivity. The cancel toast must follow, which shows the
 * result travels from the entry activity to the cashier that is open.
 */
package com.fendetor.sdbao.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.fendetor.sdbao.application.SdBaoApplication;
import com.fendetor.sdbao.pay.CashierNewActivity;
import com.fendetor.sdbao.utils.GsonUtils;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zenvotia.pay.entity.SDCashierEntity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** WeChat's pay result reaches the open cashier through the opensdk's pay entry activity. */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Test
    public void aWeChatPayResultReachesTheCashier() {
        ((SdBaoApplication) RuntimeEnvironment.getApplication()).doBackgroundLater();
        // The cashier object of one order in the stub data is serialized back to JSON and parsed
        // with Gson into the SDCashierEntity the cashier is opened with.
        String custom = JsonParser.parseString(StubServer.data("pay/orders")).getAsJsonObject()
                .getAsJsonObject("SDB20240501001").get("cashier").toString();
        Intent toCashier = new Intent(RuntimeEnvironment.getApplication(), CashierNewActivity.class)
                .putExtra("cashier_entity", GsonUtils.fromJson(custom, SDCashierEntity.class));
        Robolectric.buildActivity(CashierNewActivity.class, toCashier).setup();

        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        assertTrue(entry.isFinishing()); // an intent not from WeChat carries no result
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        entry.onResp(resp); // what the opensdk calls once it has read WeChat's intent

        // Only the latest toast is read, so the cancel message has to be the last one shown.
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
    }
}
