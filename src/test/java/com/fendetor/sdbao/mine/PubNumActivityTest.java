/*
 * Opens the follow-official-account screen logged out and waits for loading to finish. It checks
 * that the content shows the guide image and that the image was requested from the stub server
 * exactly once. It then clicks the WeChat button and checks that, with WeChat absent, the button
 * only shows a toast, starts nothing and leaves the screen open.
 */
package com.fendetor.sdbao.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendetor.sdbao.Looper;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.login.LoginTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Follow the official account: the guide image from the server, then its button; without WeChat the button only says so. */
@RunWith(RobolectricTestRunner.class)
public class PubNumActivityTest {

    @Test
    public void theGuideShowsThenWithoutWeChatTheButtonOnlyTells() throws Exception {
        // Sets up the server, the started SDKs and reset handlers before the activity is built.
        MineTests.loggedOut();
        PubNumActivity activity = Robolectric.buildActivity(PubNumActivity.class).setup().get();
        assertEquals("关注公众号", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // Loading ends asynchronously, so the test waits for the loading view to hide.
        Looper.await(() -> activity.findViewById(R.id.include_loading).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_content).getVisibility());
        assertNotNull(((ImageView) activity.findViewById(R.id.iv)).getDrawable());
        // Exactly one request for the guide image's path shows the image came from the server and
        // was fetched once.
        assertEquals(1, StubServer.received("/app/guideForce/guideForce_android.png").size());

        // MineTests.click idles the main looper after the click, so the posted toast exists before
        // the next assertion.
        MineTests.click(activity.findViewById(R.id.tv_to_wx));
        assertEquals("检查到您手机没有安装微信，请安装后使用该功能", LoginTests.toast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The screen stays open after the click.
        assertFalse(activity.isFinishing());
    }
}
