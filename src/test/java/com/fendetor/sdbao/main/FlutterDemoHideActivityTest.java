/*
 * Opens FlutterDemoHideActivity and checks that its buttons start SDFlutterActivity with the right
 * page URL and arguments. The first button's intent is built into a real container, to read back
 * the URL, the parsed parameters and the engine it uses. The second button's intent is only
 * checked for its url extra.
 */
package com.fendetor.sdbao.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.fendetor.sdbao.R;
import com.idlefish.flutterboost.FlutterBoost;
import com.zenvotia.sd_hybrid_base.SDFlutterActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Flutter entry screen: its buttons open Flutter pages, by name and arguments, in SDFlutterActivity. */
@RunWith(RobolectricTestRunner.class)
public class FlutterDemoHideActivityTest {

    @Test
    public void buttonsOpenTheirFlutterPagesInTheContainer() {
        FlutterDemoHideActivity screen = Robolectric.buildActivity(FlutterDemoHideActivity.class).setup().get();
        assertEquals("Flutter", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());

        screen.findViewById(R.id.btn_flutter_action).performClick();
        // getNextStartedActivity removes the intent it returns, so the later call returns the
        // second button's start.
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(SDFlutterActivity.class.getName(), page.getComponent().getClassName());

        SDFlutterActivity container = Robolectric.buildActivity(SDFlutterActivity.class, page).setup().get();
        assertEquals("zenvotia://flutter/welfare/haveSingle", container.getUrl());
        // The page arguments come back from the container as a map keyed by name.
        assertEquals("posad17025244668482752", container.getUrlParams().get("haveSingleADId"));
        // assertSame requires the container to run on the engine FlutterBoost already holds, not
        // on a new one.
        assertSame(FlutterBoost.instance().getEngine(), container.getFlutterEngine());

        screen.findViewById(R.id.btn_gongzhonghao).performClick();
        Intent official = shadowOf(screen).getNextStartedActivity();
        assertEquals("zenvotia://flutter/mine/officialAccountPage", official.getStringExtra("url"));
    }
}
