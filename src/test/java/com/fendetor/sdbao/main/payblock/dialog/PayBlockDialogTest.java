/*
 * Builds the unpaid-order dialog on a bare activity the way the main screen does, and waits for
 * the order details to load from the stub server. It then clicks pay and checks that the dialog
 * closes and that the started intent targets the cashier, carrying the order number and
 * sub-channel. Finally it opens the cashier from that same intent and waits for the cashier to
 * show the product.
 */
package com.fendetor.sdbao.main.payblock.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.fendetor.sdbao.Looper;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.application.SdBaoApplication;
import com.fendetor.sdbao.main.entity.MainDialogEventEntity;
import com.fendetor.sdbao.pay.CashierNewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The unpaid-order dialog of the main screen's event popup and its way to the cashier. */
@RunWith(RobolectricTestRunner.class)
public class PayBlockDialogTest {

    /**
     * Starts the stub server once for the class, before any test runs.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    /**
     * Dialog and Activity share no type that declares findViewById, hence two overloads of the
     * same lookup.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theUnpaidOrderDialogOpensTheCashierForItsOrder() {
        ((SdBaoApplication) RuntimeEnvironment.getApplication()).doBackgroundLater();
        // A plain Activity is enough as the dialog's context; no screen of the app is needed.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // as MainDialog.showEventPayDialog does for submit-pay version 1
        PayBlockDialog dialog = new PayBlockDialog(host, R.style.PayBlockDialog);
        // Configuration and tracking data are set before show, so the dialog loads with both in
        // place.
        dialog.initConfig();
        dialog.initTrackData("home", "pay", new MainDialogEventEntity());
        dialog.show();
        // The order is fetched asynchronously, so the test waits for the title before checking the
        // product and period.
        Looper.await(() -> "您有一笔保单尚未支付".equals(text(dialog, R.id.pay_block_title)));
        assertEquals("水滴百万医疗险（2024版）", text(dialog, R.id.pay_info_detail_product));
        assertEquals("保障期限：2024-05-02 至 2025-05-01", text(dialog, R.id.pay_detail_user_times));

        dialog.findViewById(R.id.pay_block_btn).performClick();
        // One click both dismisses the dialog and starts the cashier.
        assertFalse(dialog.isShowing());
        // The start is recorded on the application's shadow, not the host's, so that is where the
        // intent is read.
        Intent toCashier = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CashierNewActivity.class.getName(), toCashier.getComponent().getClassName());
        assertEquals("SDB20240501001", toCashier.getStringExtra("order_number"));
        assertEquals("BA_NO_C1_pay_block", toCashier.getStringExtra("sub_channel"));

        // Building the cashier from the very intent the dialog produced shows that its extras are
        // enough for the cashier to load the order.
        CashierNewActivity cashier = Robolectric.buildActivity(CashierNewActivity.class, toCashier).setup().get();
        Looper.await(() -> "水滴百万医疗险（2024版）".equals(text(cashier, R.id.sd_pay_commodity_name)));
    }
}
