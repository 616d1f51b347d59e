package com.fendetor.sdbao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.fendetor.sdbao.main.MainActivity;
import com.fendetor.sdbao.splash.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/**
 * The start command (README): the stand-in server, then under Robolectric the manifest's
 * Application and launcher activity, through the first-run consent to MainActivity with its home
 * tab filled from the stand-in's data and its images; a PNG (1080x1920, the host's screen) of each
 * screen it reaches goes to target/start (or -Dsdbao.start.dir). Run: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1080dp-h1920dp-mdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        System.out.println("stub server: " + StubServer.start());

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        Looper.await(() -> splash.findViewById(R.id.splash_proto_layout).getVisibility() == View.VISIBLE);
        png(splash, "1-splash-consent");

        splash.findViewById(R.id.splash_proto_agree).performClick();
        Intent next = awaitStarted(MainActivity.class);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Looper.await(() -> ((TextView) main.findViewById(R.id.home_head_family_members_title)).getText().length() > 0);
        // the images (Glide, from the stand-in): the banner's first, then a quiet second for the rest
        Looper.await(() -> !StubServer.received("/sems/home/banner1.png").isEmpty());
        long quiet = System.currentTimeMillis() + 1000;
        Looper.await(() -> System.currentTimeMillis() > quiet);
        png(main, "2-main-home");
        System.out.println("reached " + main.getClass().getName());
    }

    private static Intent awaitStarted(Class<? extends Activity> screen) {
        // the splash chain waits on timers (ad seconds, delays): the main looper's clock moves on
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null && screen.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        throw new AssertionError(screen.getSimpleName() + " was not started");
    }

    private static void png(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("sdbao.start.dir", "target/start"));
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file.getAbsolutePath());
    }
}
