/*
 * Pushes native routes from the Dart side through FlutterBoost's plugin and checks which screen
 * the app's delegate starts for each. A web link opens the web screen with the URL as an extra.
 * The toMain and shortvideo app links open their own screens. Any other app link is passed on to
 * the app router. Each push sets up a Flutter activity first, then waits for the started
 * activity's intent.
 */
package com.fendetor.sdbao.flutterrouter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.fendetor.sdbao.Looper;
import com.fendetor.sdbao.home.entity.HomeInformationFlowEntity;
import com.fendetor.sdbao.login.activity.OneBindActivity;
import com.fendetor.sdbao.main.MainActivity;
import com.fendetor.sdbao.video.ShortVideoActivity;
import com.fendetor.sdbao.web.SdBaoWebActivity;
import com.idlefish.flutterboost.FlutterBoost;
import com.zenvotia.sd_hybrid_base.SDFlutterActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Native routes the Dart side asks through FlutterBoost reach the app's delegate and open their screens. */
@RunWith(RobolectricTestRunner.class)
public class SDBaoRouterPathTest {

    /** The Dart side, on a Flutter page, pushes a native route; returns the screen started for it. */
    private static Intent pushFromFlutter(String route, Map<String, Object> arguments) {
        // A Flutter activity is set up first, as when the Dart side is on a Flutter page at the
        // time of the push.
        Robolectric.buildActivity(SDFlutterActivity.class).setup();
        FlutterBoost.instance().getPlugin().pushNativeRoute(route, arguments);
        Application app = RuntimeEnvironment.getApplication();
        // peekNextStartedActivity waits without consuming the intent; getNextStartedActivity then
        // takes it off the queue.
        Looper.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void webLinkOpensTheWebScreen() {
        Intent web = pushFromFlutter("https://www.insure-app.example/app/me/orderDetail?id=7", null);

        assertEquals(SdBaoWebActivity.class.getName(), web.getComponent().getClassName());
        // The full URL, query string included, is passed unchanged as the key_web_view_url extra.
        assertEquals("https://www.insure-app.example/app/me/orderDetail?id=7", web.getStringExtra("key_web_view_url"));
    }

    @Test
    public void toMainOpensMainActivity() {
        Intent main = pushFromFlutter("zenvotia://shuidibao/page/toMain", null);

        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    @Test
    public void shortVideoOpensTheVideoWithItsFeed() {
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("feedId", "feed-9");
        arguments.put("link", "https%3A%2F%2Fvideo.example%2F9.mp4");
        Intent video = pushFromFlutter("zenvotia://shuidibao/page/shortvideo", arguments);

        assertEquals(ShortVideoActivity.class.getName(), video.getComponent().getClassName());
        HomeInformationFlowEntity entity = video.getParcelableExtra("video_entity");
        assertEquals("feed-9", entity.getId());
        assertEquals("https://video.example/9.mp4", entity.getLink());
    }

    @Test
    public void otherAppLinkGoesThroughTheAppRouter() {
        Intent bind = pushFromFlutter("zenvotia://loginModule/new/bind", null);

        // The bind screen is reached by its ARouter path, through the route tables that
        // RobolectricHostApplication registers at start-up.
        assertEquals(OneBindActivity.class.getName(), bind.getComponent().getClassName());
    }
}
