/*
 * Opens the login dialog through LoginLauncher and checks how it behaves depending on the phone
 * number the shadow TelephonyManager reports. setUp resets login state and builds a blank host
 * activity. openByRoute launches the dialog from that host, builds OneLoginActivity from the
 * recorded intent, and waits until the dialog either shows a masked number or starts another
 * screen. simCard has to run before openByRoute so the number is already in place when the dialog
 * opens. withoutANumberGoesStraightToPhoneLogin skips simCard and so has no number.
 */
package com.fendetor.sdbao.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.fendetor.sdbao.Looper;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.login.LoginTests;
import com.zenvotia.account.utils.UserInfoUtils;
import com.zenvotia.common.common.TokenManager;
import com.zenvotia.common.modular.launcher.LoginLauncher;
import com.zenvotia.login.entity.SDOneLoginPhoneBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The login dialog as LoginLauncher opens it: the carrier's number of this device, one-tap login, other phone. */
@RunWith(RobolectricTestRunner.class)
public class OneLoginActivityTest {

    /**
     * This blank activity is what LoginLauncher starts from, so the request code and intent are
     * recorded on its shadow.
     */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        LoginTests.loggedOut();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void simCard(String number) {
        TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        // Both the line number and the SIM operator are set on the shadow of the application's
        // TelephonyManager.
        shadowOf(telephony).setLine1Number(number);
        shadowOf(telephony).setSimOperator("46000");
    }

    private OneLoginActivity openByRoute() {
        LoginLauncher.launcherLogin(host, 0);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        // The dialog has to be started with LOGIN_REQUEST_CODE.
        assertEquals(LoginLauncher.LOGIN_REQUEST_CODE, started.requestCode);
        OneLoginActivity login = Robolectric.buildActivity(OneLoginActivity.class, started.intent).setup().get();
        // Either outcome ends the wait: a number appears, or a screen has already been started.
        // peek leaves the started intent queued for the test to read.
        Looper.await(() -> ((TextView) login.findViewById(R.id.login_dialog_phone)).length() > 0 || shadowOf(login).peekNextStartedActivity() != null);
        return login;
    }

    @Test
    public void showsTheDevicesNumberAndLogsInWithOneTap() {
        // The number carries the +86 prefix. It is shown masked as 139****5678 and stored after
        // login as 13912345678, without the prefix.
        simCard("+8613912345678");
        OneLoginActivity login = openByRoute();
        assertEquals("139****5678", ((TextView) login.findViewById(R.id.login_dialog_phone)).getText().toString());
        assertEquals("《中国移动认证服务条款》", ((TextView) login.findViewById(R.id.third_agree_url_private)).getText().toString());

        // The agreement box is ticked first, since loggedOut() leaves AppConstant.isSelectProtocol
        // false.
        login.findViewById(R.id.fl_protocal_img).performClick();
        login.findViewById(R.id.login_dialog_one_login).performClick();
        // One-tap login answers asynchronously, and on success the dialog finishes with RESULT_OK.
        Looper.await(login::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(TokenManager.getInstance().isLogin());
        assertEquals("13912345678", UserInfoUtils.getUserInfo().getMobile());
    }

    @Test
    public void otherPhoneOpensPhoneLoginWithTheNumberFound() {
        simCard("13912345678");
        OneLoginActivity login = openByRoute();

        login.findViewById(R.id.login_dialog_phone_login).performClick();

        ShadowActivity.IntentForResult phone = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(PhoneLoginActivity.class.getName(), phone.intent.getComponent().getClassName());
        // The found number reaches phone login in masked form, as the parcelable "entity" extra.
        SDOneLoginPhoneBean number = phone.intent.getParcelableExtra("entity");
        assertEquals("139****5678", number.getPhoneNum());
        // A cancel from phone login finishes the dialog as well.
        shadowOf(login).receiveResult(phone.intent, Activity.RESULT_CANCELED, null);
        assertTrue(login.isFinishing());
    }

    @Test
    public void withoutANumberGoesStraightToPhoneLogin() {
        // With no simCard call there is no number, so the dialog starts PhoneLoginActivity at
        // once. That start is what ended openByRoute's wait.
        OneLoginActivity login = openByRoute();

        ShadowActivity.IntentForResult phone = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(PhoneLoginActivity.class.getName(), phone.intent.getComponent().getClassName());
    }
}
