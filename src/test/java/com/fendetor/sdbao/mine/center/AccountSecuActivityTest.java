/*
 * Signs in with a known mobile, opens the account and security screen by its route, and checks
 * what the screen shows once the session's account data has loaded. It then tries binding WeChat
 * on a device that lacks it. signOut runs after each test so the signed-in session does not carry
 * over into other test classes.
 */
package com.fendetor.sdbao.mine.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.fendetor.sdbao.Looper;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.mine.MineTests;
import com.fendetor.sdbao.utils.JumpUtils;
import com.fendetor.sdbao.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Account and security (/shuidibao/page/account): the session's bound mobile and WeChat, binding WeChat. */
@RunWith(RobolectricTestRunner.class)
public class AccountSecuActivityTest {

    @After
    public void signOut() {
        MineTests.signOut();
    }

    @Test
    public void showsTheBoundMobileAndBindingWeChatNeedsWeChatInstalled() throws Exception {
        MineTests.signIn("13800003333");
        JumpUtils.jumpForUrl("zenvotia://shuidibao/page/account");
        AccountSecuActivity activity = Robolectric.buildActivity(AccountSecuActivity.class, MineTests.nextStarted()).setup().get();
        TextView mobile = activity.findViewById(R.id.tv_mobile);
        // The masked number keeps the first three and last four digits of 13800003333. It appears
        // only after loading, so the binding checks wait for it.
        Looper.await(() -> mobile.getText().toString().equals("手机号：138****3333"));

        // A bound phone row is disabled, while the unbound WeChat row stays tappable.
        TextView phone = activity.findViewById(R.id.tv_bind_phone);
        TextView wx = activity.findViewById(R.id.tv_bind_wx);
        assertEquals("已绑定", phone.getText().toString());
        assertFalse(phone.isEnabled());
        assertEquals("绑定", wx.getText().toString());
        assertTrue(wx.isEnabled());

        // The tap sets the static login mode to BIND even though the install check then stops it
        // with a toast.
        MineTests.click(wx);
        assertEquals(WXEntryActivity.LoginEnum.BIND, WXEntryActivity.LoginType);
        assertEquals("您还没有安装微信，请先安装微信", ShadowToast.getTextOfLatestToast());
    }
}
