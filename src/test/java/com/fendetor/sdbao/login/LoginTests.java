package com.fendetor.sdbao.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;
import android.widget.Toast;

import com.fendetor.sdbao.Looper;
import com.fendetor.sdbao.common.AppConstant;
import com.zenvotia.common.common.BindMobileManager;
import com.zenvotia.common.common.TokenManager;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Test helper for the login screens: a logged-out start, the started screen, the app's toast text. */
public final class LoginTests {

    private LoginTests() {
    }

    /** Starts the stand-in server; nobody logged in, agreements not yet accepted, no login dialog config. */
    public static void loggedOut() throws Exception {
        StubServer.start();
        TokenManager.getInstance().clearToken();
        BindMobileManager.IS_BIND_MOBILE = false;
        AppConstant.isSelectProtocol = false;
        AppConstant.loginDialogEntity = null;
        // a tap in an earlier test does not make this test's first tap a double tap
        java.lang.reflect.Field lastClick = com.fendetor.sdbao.utils.CommonMethod.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0L);
        // ButterKnife's click debounce re-enables itself through a main-looper task that an earlier
        // test may have left unrun
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** The screen the activity started for a result, once it has started one. */
    public static ShadowActivity.IntentForResult started(Activity activity) {
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        Looper.await(() -> (next[0] = shadowOf(activity).getNextStartedActivityForResult()) != null);
        return next[0];
    }

    /** The last request the stand-in server got on the path. */
    public static StubServer.Request last(String path) {
        java.util.List<StubServer.Request> got = StubServer.received(path);
        return got.isEmpty() ? null : got.get(got.size() - 1);
    }

    /** The text of the latest toast, SdToast's custom view included. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() != null) {
            TextView message = toast.getView().findViewById(com.zenvotia.common.R.id.message);
            if (message != null) {
                return message.getText().toString();
            }
        }
        return ShadowToast.getTextOfLatestToast();
    }
}
