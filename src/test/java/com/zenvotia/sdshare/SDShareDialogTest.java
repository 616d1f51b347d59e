/*
 * Opens the share menu with two platforms, builds the SDShareDialog activity from the intent
 * doShareByMenu started, and taps the second grid item. The tap must show the missing-app toast,
 * pass wxCircle to the click listener and finish the sheet. The dismiss listener must have fired
 * once the activity is destroyed.
 */
package com.zenvotia.sdshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.fendetor.sdbao.application.SdBaoApplication;
import com.zenvotia.sdshare.data.SDShareData;
import com.zenvotia.sdshare.data.WebData;
import com.zenvotia.sdshare.dialog.SDShareDialog;
import com.zenvotia.sdshare.listeners.SDShareMenuClickListener;
import com.zenvotia.sdshare.platform.SDSharePlatform;
import com.zenvotia.sdshare.platform.WXChartPlatform;
import com.zenvotia.sdshare.platform.WXCirclePlatform;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The share SDK's menu: the sheet lists the platforms, a tap shares (WeChat absent) and tells the listeners. */
@RunWith(RobolectricTestRunner.class)
public class SDShareDialogTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }


    @Test
    @SuppressWarnings("unchecked")
    public void menuTapSharesAndReportsClickAndDismiss() {
        ((SdBaoApplication) RuntimeEnvironment.getApplication()).doBackgroundLater();
        WebData data = new WebData("标题", "描述").setUrl("https://www.insure-app.example/a");
        List<SDSharePlatform<SDShareData>> platforms = new ArrayList<>();
        // The raw casts fit each concrete platform into the list's SDSharePlatform<SDShareData>
        // type, which is what the unchecked warning covers.
        platforms.add((SDSharePlatform) new WXChartPlatform(data));
        platforms.add((SDSharePlatform) new WXCirclePlatform(data));
        AtomicReference<SDShareMenuClickListener.MenuType> clicked = new AtomicReference<>();
        AtomicBoolean dismissed = new AtomicBoolean();

        // Robolectric records the started intent without launching it, so the test builds the
        // dialog activity from that intent next.
        SDShare.getInstance().doShareByMenu(platforms, (type, shareData) -> clicked.set(type), () -> dismissed.set(true));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<SDShareDialog> controller = Robolectric.buildActivity(SDShareDialog.class, intent).setup();
        RecyclerView grid = controller.get().findViewById(R.id.rv_grid);
        assertEquals(2, grid.getAdapter().getItemCount());

        // Position 1 is the second platform added, WXCirclePlatform, hence the expected wxCircle
        // menu type.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();

        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        assertEquals(SDShareMenuClickListener.MenuType.wxCircle, clicked.get());
        assertTrue(controller.get().isFinishing());
        // The dismiss listener is checked only after destroy, since finishing alone does not run
        // the activity's teardown in Robolectric.
        controller.destroy();
        assertTrue(dismissed.get());
    }
}
