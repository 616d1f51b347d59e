/*
 * Checks the share sheet activity as a host activity starts it for a result. setUp runs the
 * application's deferred background start and then builds a plain host. open() calls the static
 * starter, takes the recorded intent, checks request code 2 and builds the sheet from that intent.
 * One test taps the chat target and expects a toast and a finishing sheet. The other opens the
 * applet variant and expects the moments target hidden and cancel to finish without any toast.
 */
package com.fendetor.sdbao.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.fendetor.sdbao.R;
import com.fendetor.sdbao.application.SdBaoApplication;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The share sheet as the web screen and the video feed open it; WeChat is not installed here. */
@RunWith(RobolectricTestRunner.class)
public class BaoShareActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }


    private Activity host;

    @Before
    public void setUp() {
        // after the privacy consent, as the app starts its SDKs (the share SDK among them)
        ((SdBaoApplication) RuntimeEnvironment.getApplication()).doBackgroundLater();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private BaoShareActivity open(boolean applet) {
        // The last argument selects the applet variant of the sheet; it is the flag each test
        // passes to open().
        BaoShareActivity.startActivity(host, "https://www.insure-app.example/sems/ins/1", "保障详情", "", "", applet);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(2, started.requestCode);
        return Robolectric.buildActivity(BaoShareActivity.class, started.intent).setup().get();
    }

    @Test
    public void chatShareWithoutWeChatSaysSoAndCloses() {
        BaoShareActivity sheet = open(false);

        sheet.findViewById(R.id.rl_session).performClick();

        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isFinishing());
    }

    @Test
    public void appletSheetHasNoMomentsAndCancelCloses() {
        BaoShareActivity sheet = open(true);
        assertEquals(View.GONE, sheet.findViewById(R.id.rl_circle).getVisibility());

        sheet.findViewById(R.id.iv_cancel).performClick();

        assertTrue(sheet.isFinishing());
        // No toast at all was shown, so cancel closes the sheet silently, unlike the chat target.
        assertNull(ShadowToast.getLatestToast());
    }
}
