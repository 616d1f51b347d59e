/*
 * Drives the About screen through its router address and checks it against release data set on the
 * server: the version label, the update check request, and the update dialog the screen may start.
 * Each test opens the screen with openAbout, which fires the route first and then builds the
 * activity from the intent that route started, so the two steps must run in that order.
 * MineHandlers.release sets the current and lowest supported versions the server answers with. The
 * second test sets neither, and it expects V4.5.0 to be offered.
 */
package com.fendetor.sdbao.mine.aboutus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.fendetor.sdbao.Looper;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.login.LoginTests;
import com.fendetor.sdbao.mine.MineTests;
import com.fendetor.sdbao.utils.JumpUtils;
import com.zenvotia.common.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.MineHandlers;

/** About (/user/page/aboutUs): version, the channel on five taps, and the update check with its dialog. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    /**
     * Routing through JumpUtils, rather than starting the class directly, also covers the address
     * mapping. setup() runs create, start and resume, so the views exist on return and the update
     * check has been sent.
     */
    private static AboutActivity openAbout() {
        JumpUtils.jumpForUrl("zenvotia://user/page/aboutUs");
        return Robolectric.buildActivity(AboutActivity.class, MineTests.nextStarted()).setup().get();
    }

    @Test
    public void upToDateShowsTheVersionNoDialogAndFiveTapsShowTheChannel() throws Exception {
        MineTests.loggedOut();
        MineHandlers.release("4.4.1", "4.0.0");
        AboutActivity about = openAbout();
        TextView update = about.findViewById(R.id.tv_update);
        // The update label changes only after the version check answers, so waiting on its text
        // also waits for the request read below.
        Looper.await(() -> "已经是最新版本".equals(update.getText().toString()));

        // The app reports its own version as appVersion. With the server's current version equal
        // to it (4.4.1 against 4.4.1), no dialog activity is started.
        assertEquals("4.4.1", LoginTests.last("/api/sdb/cms/upgrade/fetchapp").param("appVersion"));
        assertEquals("V4.4.1", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        assertNull(shadowOf(about).getNextStartedActivity());
        // The loop taps exactly five times. The channel toast is then read as the build type, two
        // spaces and the channel.
        for (int i = 0; i < 5; i++) {
            MineTests.click(about.findViewById(R.id.tv_version));
        }
        assertEquals("release  " + Utils.getChannel(), LoginTests.toast());
    }

    @Test
    public void aNewerVersionOpensTheUpdateDialogThatCanBeClosed() throws Exception {
        MineTests.loggedOut();
        AboutActivity about = openAbout();
        // This test waits for the dialog's intent rather than the label text, because the dialog
        // is started once the check answers with a newer version.
        Looper.await(() -> shadowOf(about).peekNextStartedActivity() != null);
        Intent dialog = shadowOf(about).getNextStartedActivity();
        assertEquals(UpdateActivity.class.getName(), dialog.getComponent().getClassName());
        assertEquals("去更新", ((TextView) about.findViewById(R.id.tv_update)).getText().toString());

        // The update dialog is its own activity, so it is built from the captured intent in order
        // to test its buttons.
        UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class, dialog).setup().get();
        assertEquals("发现新版本 V4.5.0", ((TextView) update.findViewById(R.id.tv_title)).getText().toString());
        MineTests.click(update.findViewById(R.id.tv_update));
        // Tapping update starts an activity whose data is the package's download address.
        assertEquals("https://www.app.example/download/sdbao-4.5.0.apk", shadowOf(update).getNextStartedActivity().getDataString());
        View cancel = update.findViewById(R.id.iv_cancel);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        MineTests.click(cancel);
        assertTrue(update.isFinishing());
    }

    @Test
    public void belowTheLowestSupportedVersionTheUpdateIsForced() throws Exception {
        MineTests.loggedOut();
        // The current and lowest supported versions are both 4.5.0, above the app's 4.4.1, so the
        // update is mandatory and the close button is hidden.
        MineHandlers.release("4.5.0", "4.5.0");
        AboutActivity about = openAbout();
        Looper.await(() -> shadowOf(about).peekNextStartedActivity() != null);

        UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class, shadowOf(about).getNextStartedActivity()).setup().get();
        assertEquals(View.GONE, update.findViewById(R.id.iv_cancel).getVisibility());
        // Back is sent straight to onKeyDown. The forced dialog does not finish on it.
        update.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(update.isFinishing());
    }
}
