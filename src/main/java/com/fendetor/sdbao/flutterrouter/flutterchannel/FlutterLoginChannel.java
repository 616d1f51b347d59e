/*
 * Handles login-related requests from Flutter on the "sdLogin" channel: WeChat binding, phone
 * binding, login and logout. register() adds four listeners, each taking the current activity from
 * FlutterBoost. Binding and login reply asynchronously from callbacks, so the MessageResult is
 * captured as final and answered later. Logout goes through showLogoutDialog, which shows a
 * confirmation dialog. Its confirm handler clears the token-keyed user entry, posts a login event,
 * and logs out through SDLoginUserManager. It then clears cached user info, cookies and a
 * preference file, and posts a tab-jump event.
 */
package com.fendetor.sdbao.flutterrouter.flutterchannel;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.idlefish.flutterboost.FlutterBoost;
import com.zenvotia.account.events.LoginEvent;
import com.zenvotia.account.utils.UserInfoUtils;
import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.business.weixin.WXManager;
import com.zenvotia.common.common.TokenManager;
import com.zenvotia.common.modular.launcher.LoginLauncher;
import com.zenvotia.common.utils.SdToast;
import com.zenvotia.common.utils.SpUtils;
import com.zenvotia.login.api.SDLoginWXCallBack;
import com.zenvotia.login.entity.SDLoginUserInfo;
import com.zenvotia.login.utils.SDLoginUserManager;
import com.zenvotia.login.utils.SDLoginWXUtils;
import com.zenvotia.sd_flutter_channel.MessageListener;
import com.zenvotia.sd_flutter_channel.MessageResult;
import com.zenvotia.sd_flutter_channel.SDFlutterChannel;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.zenvotia.sdcommon.utils.SDSpUtils;
import com.zenvotia.webview.util.CookieUtils;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.event.EventMsg;
import com.fendetor.sdbao.event.EventType;
import com.fendetor.sdbao.utils.LoginUtil;
import com.fendetor.sdbao.view.CommonDialog;
import com.fendetor.sdbao.wxapi.WXEntryActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录
 */
public class FlutterLoginChannel {
    /**
     * Public constants: the channel name and the four method keys Flutter uses.
     */
    public static final String SD_LOGIN = "sdLogin";
    public static final String METHOD_TO_BIND_WECHAT = "bindWechat";
    public static final String METHOD_TO_BIND_MOBILE_NUMBER = "bindMobileNumber";
    public static final String METHOD_LOGIN = "login";
    public static final String METHOD_LOGOUT = "logout";

    /**
     * Forwards to logOut; the dialog is built on the activity passed in, so that activity has to
     * be live.
     */
    static void showLogoutDialog(Activity activity) {
        logOut(activity);
    }

    /**
     * 退出登录
     */
    private static void logOut(Activity activity) {
        // Builds a two-button dialog without body text, titled with the mine_logout string. The
        // negative listener carries out the logout, and the positive listener only records a "取消"
        // click. Both report under the same tracking id, with the button label as "title".
        String title = activity.getResources().getString(R.string.mine_logout);
        CommonDialog dialog = new CommonDialog(activity);
        dialog.setTitleStr(title)
                .setDialogType(CommonDialog.DialogTypeEnum.TWO_BTN_NO_CONTENT)
                .setLeftButton("确认退出")
                .setRightButton("取消")
                .setNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BuriedPointBusssinesParams businessParams = new BuriedPointBusssinesParams();
                        businessParams.addParam("title", "确认退出");
                        SDTrackData.buryPointClick("124132", businessParams);

                        //删除user对象
                        SDSpUtils.getInstance().putData(TokenManager.getInstance().getToken(), "");
                        LoginEvent.post(null, 1);
                        SDLoginUserManager.getInstance().loginOut();

                        //刷新sd-user信息
                        FlutterLoginChannel.userInfoReferClear();
                        // Posts a HOME_JUMP_TAB event on the default EventBus once local user
                        // state has been cleared.
                        EventBus.getDefault().post(new EventMsg(EventType.HOME_JUMP_TAB, 1));
                    }
                })
                .setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BuriedPointBusssinesParams businessParams = new BuriedPointBusssinesParams();
                        businessParams.addParam("title", "取消");
                        SDTrackData.buryPointClick("124132",businessParams);

                    }
                })
                .show();

    }

    public static void register() {
        SDFlutterChannel.instance().registMessageListener(SD_LOGIN, METHOD_TO_BIND_WECHAT, new MessageListener() {
            @Override
            public void fromFlutterData(Object params, final MessageResult back) {
                Activity context = FlutterBoost.instance().currentActivity();
                boolean wxInstalled = WXManager.getWXPresenter().wxInstalled();
                // Without WeChat, only a toast is shown and this branch sends no result.
                if(!wxInstalled){
                    SdToast.showNormal("检查到您手机没有安装微信，请安装后使用该功能");
                }else{
                    // Sets the static LoginType shared with WXEntryActivity to BIND before the
                    // authorization request starts.
                    WXEntryActivity.LoginType = WXEntryActivity.LoginEnum.BIND;
                    SDLoginWXUtils.getInstance().loginToWx();
                    // Only the bind callbacks reply: success sends true and failure sends false.
                    // The login callbacks are empty, so a login outcome on this path sends
                    // nothing.
                    SDLoginWXUtils.getInstance().setSDLoginWXCallBack(new SDLoginWXCallBack() {

                        @Override
                        public void onWxLoginSuccess(SDLoginUserInfo user) {

                        }

                        @Override
                        public void onWxLoginFail(String msg) {

                        }

                        @Override
                        public void onWxBindSuccess() {
                            back.result(0, true);
                        }

                        @Override
                        public void onWxBindFail(String msg) {
                            back.result(0, false);
                        }
                    });
                }
            }
        });

        SDFlutterChannel.instance().registMessageListener(SD_LOGIN, METHOD_TO_BIND_MOBILE_NUMBER, new MessageListener() {
            @Override
            public void fromFlutterData(Object params, MessageResult back) {
                Activity activity = FlutterBoost.instance().currentActivity();
                // Launches the phone-binding screen with SINGLE_TOP and replies true at once,
                // without waiting for the bind outcome.
                LoginLauncher.launcherBind(activity, Intent.FLAG_ACTIVITY_SINGLE_TOP);
                back.result(0, true);
            }
        });

        SDFlutterChannel.instance().registMessageListener(SD_LOGIN, METHOD_LOGIN, new MessageListener() {
            @Override
            public void fromFlutterData(Object params, final MessageResult back) {
                Activity activity = FlutterBoost.instance().currentActivity();
                // On success this navigates to the main page with mainTabIndex 3 and reports
                // entrance "2"; Flutter gets true, or false when the user cancels.
                LoginUtil.performLoginWithBind(activity, new LoginUtil.LoginCallback() {
                    @Override
                    public void onLoginSuccess() {
                        ARouter.getInstance()
                                .build("/shuidibao/page/main")
                                .withInt("mainTabIndex", 3)
                                .navigation();
                        LoginUtil.loginReportForEntrance("2");
                        back.result(0, true);
                    }

                    @Override
                    public void onLoginUserCanceled() {
                        back.result(0, false);
                    }
                });
            }
        });

        SDFlutterChannel.instance().registMessageListener(SD_LOGIN, METHOD_LOGOUT, new MessageListener() {
            @Override
            public void fromFlutterData(Object params, final MessageResult back) {
                Activity activity = FlutterBoost.instance().currentActivity();
                // The dialog appears only for a logged-in user; otherwise nothing happens. Neither
                // path sends a result, so the dialog's outcome is not reported to Flutter.
                if (TokenManager.getInstance().isLogin()) {
                    showLogoutDialog(activity);
                }
            }
        });
    }

    /**
     * Clears the user info held by UserInfoUtils, the WebView cookies and the "file_perfect"
     * preference file. The logout handler calls this after SDLoginUserManager logs out.
     */
    private static void userInfoReferClear() {
        // clear  SDLib - user
        UserInfoUtils.clear();
        // clear  Cookie
        CookieUtils.destroyWebCookie();
        // clear  SpUtils
        SpUtils.getInstance().initSp("file_perfect").clear();
    }
}
