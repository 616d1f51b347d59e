/*
 * Sets the device's permission state before the screen starts: camera is granted and notifications
 * are off. It then checks that the four switches reflect that state and that the first two
 * switches lead to the app's system settings pages. The grants are set before setup so that the
 * screen sees them when it first shows its switches.
 */
package com.fendetor.sdbao.mine.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.fendetor.sdbao.R;
import com.fendetor.sdbao.mine.MineTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Permissions: each switch shows whether the permission is granted; taps open the system settings. */
@RunWith(RobolectricTestRunner.class)
public class SwitchSettingsActivityTest {

    @Test
    public void switchesShowThePermissionsAndOpenTheirSettings() throws Exception {
        MineTests.loggedOut();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE))
                .setNotificationsEnabled(false);
        SwitchSettingsActivity activity = Robolectric.buildActivity(SwitchSettingsActivity.class).setup().get();

        // Exactly one switch is selected, the fourth, while camera is the one permission granted
        // here.
        assertFalse(activity.findViewById(R.id.tv_switch1).isSelected());
        assertFalse(activity.findViewById(R.id.tv_switch2).isSelected());
        assertFalse(activity.findViewById(R.id.tv_switch3).isSelected());
        assertTrue(activity.findViewById(R.id.tv_switch4).isSelected());

        // The first switch opens the app details settings, addressed by a package: URI built from
        // the application id.
        MineTests.click(activity.findViewById(R.id.tv_switch1));
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:com.fendetor.sdbao", details.getDataString());

        // The second switch shows a dialog first. Its right button goes on to the notification
        // settings, which take the package as an extra rather than as data.
        MineTests.click(activity.findViewById(R.id.tv_switch2));
        MineTests.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right)); // 去设置
        Intent notifications = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, notifications.getAction());
        assertEquals("com.fendetor.sdbao", notifications.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }
}
