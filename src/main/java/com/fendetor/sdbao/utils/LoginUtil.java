/*
 * Gates actions behind login and phone binding. performLoginWithBind calls back at once for a
 * logged-in user with a bound phone, and otherwise opens the login or bind screen. While
 * AppConstant.loginDialogEntity is still null, it first shows the loading dialog, fetches a
 * version through HawKeyUtil and requests the login dialog config. When the config names an ad id,
 * it loads that ad, caches the resulting entity and only then opens the screen. The two report
 * methods send device details to the server and ignore the reply.
 */
package com.fendetor.sdbao.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.zenvotia.account.entity.UserInfo;
import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.common.base.ActivityResultBaseActivity;
import com.zenvotia.common.common.BindMobileManager;
import com.zenvotia.common.common.TokenManager;
import com.zenvotia.common.http.httpmodel.ResEntity;
import com.zenvotia.common.utils.PackageInfoUtils;
import com.zenvotia.common.utils.Utils;
import com.zenvotia.login.entity.SDLoginUserInfo;
import com.zenvotia.sdcommon.http.SDHttpClient;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.zenvotia.sdhttp.callback.SDHttpCallback;
import com.fendetor.sdbao.ad.ADRotationUtils;
import com.fendetor.sdbao.ad.entity.ADEntity;
import com.fendetor.sdbao.ad.entity.ADItem;
import com.fendetor.sdbao.api.DefaultService;
import com.fendetor.sdbao.common.AppConstant;
import com.fendetor.sdbao.login.activity.OneBindActivity;
import com.fendetor.sdbao.login.activity.OneLoginActivity;
import com.fendetor.sdbao.main.entity.LoginADEntity;
import com.fendetor.sdbao.main.entity.LoginDialogEntity;
import com.fendetor.sdbao.main.entity.MemberLoginEntity;

import java.util.HashMap;

/**
 * 登录工具类
 */
public class LoginUtil {

    /**
     * True only when a token exists and the phone is bound; a user who is logged in but unbound
     * counts as logged out.
     */
    public static boolean isLogin() {
        return TokenManager.getInstance().isLogin() && BindMobileManager.IS_BIND_MOBILE;
    }
    /**
     * Converts through a JSON round trip with GsonUtils, so fields are matched by name; it returns
     * null when serialization yields an empty string.
     */
    public static UserInfo changeUserInfo(SDLoginUserInfo sdLoginUserInfo) {
        UserInfo mUserinfo = null;
        String sdLonginString = GsonUtils.toJson(sdLoginUserInfo);
        if (!TextUtils.isEmpty(sdLonginString)) {
            mUserinfo = GsonUtils.fromJson(sdLonginString, UserInfo.class);
        }
        return mUserinfo;
    }

    public interface LoginCallback {
        void onLoginSuccess();

        void onLoginUserCanceled();
    }

    /**
     * Same gate as the three-argument overload but with no LoginADEntity. A null context returns
     * without calling back.
     */
    public static void performLoginWithBind(Context context, final LoginCallback loginCallback) {
        if (context == null) {
            return;
        }

        if (TokenManager.getInstance().isLogin() && BindMobileManager.IS_BIND_MOBILE) {
            if (loginCallback != null) {
                loginCallback.onLoginSuccess();
            }
        } else {
            if (AppConstant.loginDialogEntity == null) {
                reqLoginType(context, null, loginCallback);
            } else {
                loginWithBind(context, null, loginCallback);
            }
        }
    }

    /**
     * With a non-empty ad id, loads the ad and copies its text, button and image into the dialog
     * entity's title, button text and red title. On ad failure or an empty id, an empty
     * LoginDialogEntity is used instead. Every path continues in handleLoginType, so the screen
     * opens even without ad data.
     */
    public static void reqLoginADData(Context context, final LoginADEntity entity, final LoginCallback loginCallback, String loginAlertStyleAdId) {
        if (!TextUtils.isEmpty(loginAlertStyleAdId)) {
            com.zenvotia.common.utils.LogUtils.info("trace", "reqLoginAlertStyleAdData====" + loginAlertStyleAdId);
            new ADRotationUtils(context, new ADRotationUtils.CallBack() {
                @Override
                public void onSuccess(ADEntity adEntity, ADItem item, String tab) {
                    Log.i("trace", "resLoginAD success======" + GsonUtils.toJson(item));
                    LoginDialogEntity entitty = new LoginDialogEntity();
                    entitty.setTitle(item.getText1());
                    MemberLoginEntity memberLoginEntity = new MemberLoginEntity();
                    memberLoginEntity.setButtonText(item.getButton());
                    memberLoginEntity.setRedTitle(item.getImg());
                    entitty.setMemberLoginVo(memberLoginEntity);
                    handleLoginType(context, entity, loginCallback, entitty);
                }

                @Override
                public void onFail(String s) {
                    handleLoginType(context, entity, loginCallback, new LoginDialogEntity());
                }
            }).loadData(loginAlertStyleAdId, false, false);
        } else {
            handleLoginType(context, entity, loginCallback, new LoginDialogEntity());
        }
    }

    private static void reqLoginType(Context context, LoginADEntity entity, LoginCallback loginCallback) {
        // Shows the loading dialog, which handleLoginType closes once the config steps finish.
        LoadingDialogUtil.show(context);
        new HawKeyUtil(context).reqHawKey("applogin", new HawKeyUtil.CallBack() {
            @Override
            public void callBack(String ver) {
                // An empty version from HawKeyUtil is sent as "0".
                if (!TextUtils.isEmpty(ver)) {
                    resLoginType(context, entity, loginCallback, ver);
                } else {
                    resLoginType(context, entity, loginCallback, "0");
                }
            }
        });

    }

    /**
     * Requests the login dialog config. A success with data moves to the ad step with the returned
     * ad id, while a null body or an error goes straight on with an empty entity.
     */
    private static void resLoginType(Context context, LoginADEntity entity, LoginCallback loginCallback, String hawkEyeVersion) {
        HashMap<String, String> params = new HashMap<>();
        params.put("deviceCode", com.zenvotia.common.utils.DeviceUtils.getDeviceId());
        params.put("hawkEyeVersion", hawkEyeVersion);
        DefaultService defaultService = SDHttpClient.getInstance().createRetrofit(DefaultService.class);
        if (defaultService != null) {
            SDHttpClient.getInstance().sendRequest(defaultService.getLoginDialog(params),
                    new SDHttpCallback<ResEntity<LoginDialogEntity>>() {
                        @Override
                        public void onSDHttpSuccess(ResEntity<LoginDialogEntity> result) {
                            if (result != null && result.data != null) {
                                reqLoginADData(context, entity, loginCallback, result.data.getLoginAlertStyleAdId());
                            } else {
                                handleLoginType(context, entity, loginCallback, new LoginDialogEntity());
                            }
                        }

                        @Override
                        public void onSDHttpError(Throwable error) {
                            handleLoginType(context, entity, loginCallback, new LoginDialogEntity());
                        }
                    });
        }
    }

    /**
     * Closes the loading dialog and caches the entity, so later calls skip the network steps, then
     * opens the screen. The null check keeps an entity cached earlier when null is passed.
     */
    private static void handleLoginType(Context context, LoginADEntity entity, LoginCallback loginCallback, LoginDialogEntity loginDialogEntity) {
        LoadingDialogUtil.close();
        if (loginDialogEntity != null) {
            AppConstant.loginDialogEntity = loginDialogEntity;
        }
        loginWithBind(context, entity, loginCallback);
    }

    /**
     * Same gate as the two-argument form, but it passes entity on to the login screen.
     */
    public static void performLoginWithBind(final Context context, LoginADEntity entity, final LoginCallback loginCallback) {
        if (context == null) {
            return;
        }

        if (TokenManager.getInstance().isLogin() && BindMobileManager.IS_BIND_MOBILE) {
            if (loginCallback != null) {
                loginCallback.onLoginSuccess();
            }
        } else {
            if (AppConstant.loginDialogEntity == null) {
                reqLoginType(context, entity, loginCallback);
            } else {
                loginWithBind(context, entity, loginCallback);
            }
        }
    }

    /**
     * A logged-in user without a bound phone gets OneBindActivity; anyone else gets
     * OneLoginActivity with entity as key_entity, which is not sent to the bind screen.
     */
    private static void loginWithBind(final Context context, LoginADEntity entity, final LoginCallback loginCallback) {
        Intent intent = new Intent();
        if (TokenManager.getInstance().isLogin() && !BindMobileManager.IS_BIND_MOBILE) {
            intent.setClass(context, OneBindActivity.class);
        } else {
            intent.setClass(context, OneLoginActivity.class);
            intent.putExtra("key_entity", entity);
        }

        // Precondition: the context must be an ActivityResultBaseActivity; for any other context
        // nothing opens and no callback runs.
        if (context instanceof ActivityResultBaseActivity) {
            ((ActivityResultBaseActivity) context).startActivityForResult(intent, new ActivityResultBaseActivity.ResultHandler() {
                @Override
                public void onResult(int requestCode, int resultCode, Intent data) {
                    // Results other than RESULT_CANCELED and RESULT_OK call neither callback.
                    if (resultCode == Activity.RESULT_CANCELED) {
                        if (loginCallback != null) {
                            loginCallback.onLoginUserCanceled();
                        }
                    }

                    if (resultCode == Activity.RESULT_OK) {
                        // RESULT_OK alone is not enough: success is reported only if the phone is
                        // bound by then, so an OK result without binding calls neither callback.
                        if (loginCallback != null && BindMobileManager.IS_BIND_MOBILE) {
                            loginCallback.onLoginSuccess();
                        }
                    }
                }
            });
        }
    }
    /**
     * Passes the login type to two tracking calls, then posts device identifiers, app version and
     * channel to the login report endpoint and ignores the reply. Last, it reports device info
     * through PersonalReportUtils.
     */
    public static void loginReport(String loginType) {
        // 埋点
        BuriedPointBusssinesParams buriedPointBusssinesParams = new BuriedPointBusssinesParams();
        buriedPointBusssinesParams.addParam("login_type", loginType);
        SDTrackData.buryPointApi("121565", buriedPointBusssinesParams);
        SDTrackData.buryPointLogin("", buriedPointBusssinesParams);

        HashMap<String, String> params = new HashMap<>();
        params.put("deviceid", com.zenvotia.common.utils.DeviceUtils.getDeviceId());
        // imei is always sent as an empty string.
        params.put("imei", "");
        params.put("oaid", com.zenvotia.common.utils.DeviceUtils.getOaId());
        params.put("androidid", com.zenvotia.common.utils.DeviceUtils.getAndroidId());
        params.put("model", com.zenvotia.common.utils.DeviceUtils.getModel());
        params.put("logintype", loginType);
        params.put("appversion", PackageInfoUtils.getVersionName());
        params.put("packageChannel", Utils.getChannel());


        DefaultService defaultService = SDHttpClient.getInstance().createRetrofit(DefaultService.class);
        if (defaultService != null) {
            SDHttpClient.getInstance().sendRequest(defaultService.loginReport(params),
                    new SDHttpCallback<ResEntity<Boolean>>() {
                        @Override
                        public void onSDHttpSuccess(ResEntity<Boolean> result) {

                        }

                        @Override
                        public void onSDHttpError(Throwable error) {

                        }
                    });
        }

        PersonalReportUtils.reportDevicesInfo();
    }

    /**
     * Sends the same device fields as loginReport, with the entry location in place of the login
     * type and without the channel. No tracking calls or device info report follow.
     */
    public static void loginReportForEntrance(String loginLocation) {
        HashMap<String, String> params = new HashMap<>();
        params.put("deviceid", com.zenvotia.common.utils.DeviceUtils.getDeviceId());
        params.put("imei", "");
        params.put("oaid", com.zenvotia.common.utils.DeviceUtils.getOaId());
        params.put("androidid", com.zenvotia.common.utils.DeviceUtils.getAndroidId());
        params.put("model", com.zenvotia.common.utils.DeviceUtils.getModel());
        params.put("loginLocation", loginLocation);
        params.put("appversion", PackageInfoUtils.getVersionName());


        DefaultService defaultService = SDHttpClient.getInstance().createRetrofit(DefaultService.class);
        if (defaultService != null) {
            SDHttpClient.getInstance().sendRequest(defaultService.loginReportForEntrance(params),
                    new SDHttpCallback<ResEntity<Boolean>>() {
                        @Override
                        public void onSDHttpSuccess(ResEntity<Boolean> result) {

                        }

                        @Override
                        public void onSDHttpError(Throwable error) {

                        }
                    });
        }
    }
}
