/*
 * Drives the login SDK's activities in Robolectric from a logged-out state, finding views with
 * find by type or shown text rather than by resource id. The phone test fills the number, ticks
 * the only checkbox and taps the code button. It then builds the code screen from the intent the
 * phone screen started, enters the code the stub handlers issued and taps login. The one-tap test
 * checks that each one-tap screen, with no number available, starts its phone counterpart.
 */
package com.zenvotia.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.fendetor.sdbao.Looper;
import com.fendetor.sdbao.login.LoginTests;
import com.zenvotia.common.common.TokenManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.LoginHandlers;

/** The login SDK's own screens, started by their intents. */
@RunWith(RobolectricTestRunner.class)
public class SDLoginScreensTest {

    private static final String PHONE = "13600006666";

    @Before
    public void setUp() throws Exception {
        LoginTests.loggedOut();
    }

    /** The first view of the type in the tree, or the first TextView showing the text. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, Class<T> type, String text) {
        // The cast to TextView is reached only when a text is given, so callers pass text only
        // with TextView or its subclasses.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            // Depth-first in child order: given two EditTexts, the one earlier in the tree is
            // returned, which is why the first EditText is taken as the number field.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void phoneScreenSendsTheCodeAndTheCodeScreenLogsIn() {
        Activity phoneLogin = Robolectric.buildActivity(SDPhoneLoginActivity.class).setup().get();
        View root = phoneLogin.findViewById(android.R.id.content);
        find(root, EditText.class, null).setText(PHONE);
        find(root, CheckBox.class, null).setChecked(true);
        find(root, TextView.class, "获取验证码").performClick();

        // Waits until the phone screen has started its next screen, which happens only after the
        // code request has been answered.
        Looper.await(() -> shadowOf(phoneLogin).peekNextStartedActivity() != null);
        Intent codeIntent = shadowOf(phoneLogin).getNextStartedActivity();
        assertEquals(PHONE, codeIntent.getStringExtra("key_phone"));
        Activity code = Robolectric.buildActivity(SDAuthCodeSdkActivity.class, codeIntent).setup().get();
        View codeRoot = code.findViewById(android.R.id.content);
        find(codeRoot, EditText.class, null).setText(LoginHandlers.codeFor(PHONE));
        find(codeRoot, TextView.class, "登录").performClick();
        // Login ends by finishing the code screen, so isFinishing marks the point by which the
        // toast and the token are set.
        Looper.await(code::isFinishing);

        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(TokenManager.getInstance().isLogin());
    }

    @Test
    public void withoutANumberTheOneTapScreensGoToThePhoneScreens() {
        Activity oneLogin = Robolectric.buildActivity(SDOneLoginActivity.class).setup().get();
        Looper.await(() -> shadowOf(oneLogin).peekNextStartedActivity() != null);
        assertEquals(SDPhoneLoginActivity.class.getName(), shadowOf(oneLogin).getNextStartedActivity().getComponent().getClassName());

        Activity oneBind = Robolectric.buildActivity(SDOneBindActivity.class).setup().get();
        Looper.await(() -> shadowOf(oneBind).peekNextStartedActivity() != null);
        assertEquals(SDPhoneBindActivity.class.getName(), shadowOf(oneBind).getNextStartedActivity().getComponent().getClassName());

        Activity phoneBind = Robolectric.buildActivity(SDPhoneBindActivity.class).setup().get();
        // Unlike the one-tap screens, the phone bind screen stays open and shows its own title.
        assertFalse(phoneBind.isFinishing());
        assertEquals("绑定手机号", find(phoneBind.findViewById(android.R.id.content), TextView.class, "绑定手机号").getText().toString());
    }
}
