/*
 * Carries out the main screen's network requests and intent routing for MainActivity. Most request
 * methods share one pattern: read the attached view and stop if there is none, build a parameter
 * map that starts with the device id, get a DefaultService from SDHttpClient, and send the call.
 * Errors and missing data then become a null or false callback on the captured view. The two
 * intent handlers open a URL through JumpUtils, running a login flow first when the link requires
 * it and no user is logged in. The privacy-submit, push-report and device-binding calls ignore
 * their results.
 */
package com.fendetor.sdbao.main;

import android.text.TextUtils;
import android.util.Log;

import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.common.TokenManager;
import com.zenvotia.common.http.httpmodel.ResEntity;
import com.zenvotia.common.utils.DeviceUtils;
import com.zenvotia.common.utils.PackageInfoUtils;
import com.zenvotia.common.utils.SpUtils;
import com.zenvotia.common.utils.Utils;
import com.zenvotia.sdcommon.http.SDHttpClient;
import com.zenvotia.sdhttp.bean.SDResult;
import com.zenvotia.sdhttp.callback.SDHttpCallback;
import com.fendetor.sdbao.api.DefaultService;
import com.fendetor.sdbao.api.RePortService;
import com.fendetor.sdbao.base.SdBaoBaseActivity;
import com.fendetor.sdbao.home.entity.DeviceBindingEntity;
import com.fendetor.sdbao.main.entity.FirstEntity;
import com.fendetor.sdbao.main.entity.LoginADEntity;
import com.fendetor.sdbao.main.entity.MainDialogEntity;
import com.fendetor.sdbao.main.entity.MainDialogStateEntity;
import com.fendetor.sdbao.push.entity.AppPushBean;
import com.fendetor.sdbao.push.entity.ShortChainEntity;
import com.fendetor.sdbao.utils.JumpUtils;
import com.fendetor.sdbao.utils.LoginUtil;

import java.util.HashMap;

public class MainPresenter extends BasePresenter<MainActivity> implements MainContract.Presenter {

    /**
     * Opens the push's target URL; a null bean or an empty URL does nothing. When login is needed
     * and TokenManager reports no login, the jump waits for onLoginSuccess, and a cancelled login
     * leaves the user where they are.
     */
    @Override
    public void onReceivePushIntent(SdBaoBaseActivity activity, AppPushBean appPushBean) {
        if (appPushBean != null) {
            // The URL is final so the login callback can still use it after this method returns.
            final String url = appPushBean.getPathUrl();
            boolean isNeedLogin = appPushBean.isNeedLogin();
            if (!TextUtils.isEmpty(url)) {
                if (isNeedLogin && !TokenManager.getInstance().isLogin()) {
                    LoginUtil.performLoginWithBind(activity, new LoginUtil.LoginCallback() {
                        @Override
                        public void onLoginSuccess() {
                            JumpUtils.jumpForUrl(url);
                        }

                        @Override
                        public void onLoginUserCanceled() {
                        }
                    });

                } else {
                    JumpUtils.jumpForUrl(url);
                }
            }
        }
    }

    /**
     * Same flow as onReceivePushIntent, except that need-login arrives as a string and only the
     * exact value "1" counts. For example, null, "0" or "true" all mean no login is required.
     */
    @Override
    public void onReceiveShortChainIntent(SdBaoBaseActivity activity, ShortChainEntity shortChainEntity) {
        if (shortChainEntity != null) {
            final String url = shortChainEntity.getUrl();
            boolean isNeedLogin = TextUtils.equals(shortChainEntity.getNeedLogin(), "1");
            if (!TextUtils.isEmpty(url)) {
                if (isNeedLogin && !TokenManager.getInstance().isLogin()) {
                    LoginUtil.performLoginWithBind(activity, new LoginUtil.LoginCallback() {
                        @Override
                        public void onLoginSuccess() {
                            JumpUtils.jumpForUrl(url);
                        }

                        @Override
                        public void onLoginUserCanceled() {
                        }
                    });

                } else {
                    JumpUtils.jumpForUrl(url);
                }
            }

        }
    }


    /**
     * Reports a scene and event pair for this device and hands the server's Boolean to the view.
     * An error, a null envelope and null data all map to false.
     */
    @Override
    public void reqBuriedPoint(String sceneType, String eventType) {
        // The view is read once here, and the callbacks below use this captured reference rather
        // than calling getView again.
        MainActivity view = getView();
        if (view == null) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("deviceCode", DeviceUtils.getDeviceId());
        map.put("platform", "3");
        map.put("sceneType", sceneType);
        map.put("eventType", eventType);

        // If createRetrofit yields null the method ends with no view callback at all, so the view
        // must not rely on always getting a reply. The same holds in every request method below.
        DefaultService service = SDHttpClient.getInstance().createRetrofit(DefaultService.class);
        if (service == null) {
            return;
        }
        SDHttpClient.getInstance().sendRequest(service.getBuriedPoint(map),
                new SDHttpCallback<ResEntity<Boolean>>() {
                    @Override
                    public void onSDHttpError(Throwable throwable) {
                        view.resBuriedPoint(false);
                    }

                    @Override
                    public void onSDHttpSuccess(ResEntity<Boolean> entity) {
                        // Both the envelope and its data are checked, since either can be absent.
                        if (entity != null && entity.data != null) {
                            Log.i("anzh", "reqBuriedPoint======" + entity);
                            view.resBuriedPoint(entity.data);
                        } else {
                            view.resBuriedPoint(false);
                        }
                    }
                });

    }

    /**
     * Asks for a dialog matching the given variable, marketing type and display type, plus the app
     * version, with type fixed to "1". The view gets the dialog, or null on error or when there is
     * no data.
     */
    @Override
    public void reqDialog(String variable, String marketHawkType, String displayType) {
        MainActivity view = getView();
        if (view == null) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("deviceCode", DeviceUtils.getDeviceId());
        map.put("platform", "3");
        map.put("variable", variable);
        map.put("type", "1");
        map.put("displayType", displayType);
        map.put("marketHawkType", marketHawkType);
        map.put("appVersion", PackageInfoUtils.getVersionName());

        DefaultService service = SDHttpClient.getInstance().createRetrofit(DefaultService.class);
        if (service == null) {
            return;
        }
        SDHttpClient.getInstance().sendRequest(service.getMainDialog(map),
                new SDHttpCallback<ResEntity<MainDialogEntity>>() {
                    @Override
                    public void onSDHttpError(Throwable throwable) {
                        view.resDialog(null);
                    }

                    @Override
                    public void onSDHttpSuccess(ResEntity<MainDialogEntity> entity) {
                        if (entity != null && entity.data != null) {
                            view.resDialog(entity.data);
                        } else {
                            view.resDialog(null);
                        }
                    }
                });
    }

    /**
     * Sends the device's id, app version, channel, oaid and model to check for first start. The
     * view gets the server's FirstEntity, or null on error or when there is no data.
     */
    @Override
    public void reqFirstStart() {
        MainActivity view = getView();
        if (view == null) {
            return;
        }
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("deviceCode", DeviceUtils.getDeviceId());
        hashMap.put("platform", "3");
        hashMap.put("platformVersion", PackageInfoUtils.getVersionName());
        hashMap.put("platformChannel", Utils.getChannel());
        hashMap.put("imei", "");
        hashMap.put("oaid", DeviceUtils.getOaId());
        hashMap.put("platformModel", DeviceUtils.getModel());
        DefaultService service = SDHttpClient.getInstance().createRetrofit(DefaultService.class);
        if (service == null) {
            return;
        }
        SDHttpClient.getInstance().sendRequest(service.checkFirstStart(hashMap),
                new SDHttpCallback<ResEntity<FirstEntity>>() {
                    @Override
                    public void onSDHttpError(Throwable throwable) {
                        view.resFirstStart(null);
                    }

                    @Override
                    public void onSDHttpSuccess(ResEntity<FirstEntity> entity) {
                        if (entity != null && entity.data != null) {
                            view.resFirstStart(entity.data);
                        } else {
                            view.resFirstStart(null);
                        }
                    }
                });
    }

    @Override
    public void reqLoginAD(String loginWay, boolean isFirstStart) {
        MainActivity view = getView();
        if (view == null) {
            return;
        }
        // The sub-channel is read from the cache_data preferences under channel_code, falling back
        // to the default when nothing is stored.
        String channelCode = SpUtils.getInstance().initSp("cache_data").getStringData("channel_code", "");

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("deviceCode", DeviceUtils.getDeviceId());
        hashMap.put("subChannel", channelCode);
        // The flag is sent as a number, for example true gives isFirstStart=1.
        hashMap.put("isFirstStart", isFirstStart ? 1 : 0);
        DefaultService service = SDHttpClient.getInstance().createRetrofit(DefaultService.class);
        if (service == null) {
            return;
        }
        SDHttpClient.getInstance().sendRequest(service.getLoginAD(hashMap),
                new SDHttpCallback<ResEntity<LoginADEntity>>() {
                    @Override
                    public void onSDHttpError(Throwable throwable) {
                        view.resLoginAD(null);
                    }

                    @Override
                    public void onSDHttpSuccess(ResEntity<LoginADEntity> entity) {
                        // Any successful response removes the stored channel code, so later calls
                        // send the default until a new code is saved. An error keeps the code for
                        // the next attempt.
                        SpUtils.getInstance().initSp("cache_data").remove("channel_code");
                        // Unlike the other handlers, data is passed through without a null check,
                        // so the view sees null both for missing data and for errors.
                        if (entity != null) {
                            view.resLoginAD(entity.data);
                        } else {
                            view.resLoginAD(null);
                        }
                    }
                });
    }

    /**
     * Fetches the privacy dialog data using fixed location, platform, type, userId and variable
     * values along with the device id and app version.
     */
    @Override
    public void reqPrivacyData() {
        MainActivity view = getView();
        if (view == null) {
            return;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("deviceCode", DeviceUtils.getDeviceId());
        hashMap.put("appVersion", PackageInfoUtils.getVersionName());
        hashMap.put("location", 0);
        hashMap.put("platform", 3);
        hashMap.put("variable", "appshouyetanchuangV3");
        hashMap.put("type", 0);
        hashMap.put("userId", 0);

        DefaultService service = SDHttpClient.getInstance().createRetrofit(DefaultService.class);
        if (service == null) {
            return;
        }
        SDHttpClient.getInstance().sendRequest(service.getPrivacyPop(hashMap),
                new SDHttpCallback<SDResult<MainDialogEntity>>() {
                    @Override
                    public void onSDHttpError(Throwable throwable) {
                        view.resPrivacyData(null);
                    }

                    @Override
                    public void onSDHttpSuccess(SDResult<MainDialogEntity> result) {
                        // A response without an app policy object counts as nothing to show, so
                        // the view gets null just as it does on error.
                        if (result.getData() != null && result.getData().getAppPolicyVo() != null) {
                            view.resPrivacyData(result.getData());
                        } else {
                            view.resPrivacyData(null);
                        }
                    }
                });
    }

    /**
     * Records the privacy agreement version accepted on this device. Both callbacks are empty, so
     * the view hears nothing back and failures pass silently.
     */
    @Override
    public void reqPrivacySubmitData(String privacyVersion) {
        MainActivity view = getView();
        if (view == null) {
            return;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("deviceCode", DeviceUtils.getDeviceId());
        hashMap.put("platform", 3);
        hashMap.put("privacyAgreementVersion", privacyVersion);

        DefaultService service = SDHttpClient.getInstance().createRetrofit(DefaultService.class);
        if (service == null) {
            return;
        }
        SDHttpClient.getInstance().sendRequest(service.pushPrivacyPop(hashMap),
                new SDHttpCallback<SDResult<Boolean>>() {
                    @Override
                    public void onSDHttpError(Throwable throwable) {
                    }

                    @Override
                    public void onSDHttpSuccess(SDResult<Boolean> booleanSDResult) {
                    }
                });
    }

    /**
     * Asks for push-notice state for a tag and biz pair. biz is passed back to the view in every
     * outcome so the reply can be matched to its request.
     */
    @Override
    public void reqPushNotice(String tag, String biz) {
        MainActivity view = getView();
        if (view == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("deviceCode", DeviceUtils.getDeviceId());
        map.put("tag", tag);
        map.put("biz", biz);


        DefaultService service = SDHttpClient.getInstance().createRetrofit(DefaultService.class);
        if (service == null) {
            return;
        }
        SDHttpClient.getInstance().sendRequest(service.getPushNoticeData(map),
                new SDHttpCallback<SDResult<MainDialogStateEntity>>() {
                    @Override
                    public void onSDHttpError(Throwable throwable) {
                        view.resPushNotice(null, biz);
                    }

                    @Override
                    public void onSDHttpSuccess(SDResult<MainDialogStateEntity> result) {
                        // Success needs code 0 and non-null data; any other code gives null, just
                        // as an error does.
                        if (result.getCode() == 0 && result.getData() != null) {
                            view.resPushNotice(result.getData(), biz);
                        } else {
                            view.resPushNotice(null, biz);
                        }
                    }
                });
    }


    /**
     * Reports a push notice for the tag and biz pair without any view callback. The attached view
     * serves only as a guard and is never called.
     */
    @Override
    public void reqReportPushNotice(String tag, String biz) {
        MainActivity view = getView();
        if (view == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("deviceCode", DeviceUtils.getDeviceId());
        map.put("tag", tag);
        map.put("biz", biz);


        DefaultService service = SDHttpClient.getInstance().createRetrofit(DefaultService.class);
        if (service == null) {
            return;
        }
        SDHttpClient.getInstance().sendRequest(service.getReportPushNoticeData(map),
                new SDHttpCallback<ResEntity<Object>>() {
                    @Override
                    public void onSDHttpError(Throwable throwable) {
                    }

                    @Override
                    public void onSDHttpSuccess(ResEntity<Object> result) {
                    }
                });
    }

    /**
     * Unlike the other requests, this one needs no attached view and uses RePortService. isReport
     * picks the endpoint: true calls deviceReportData and false calls deviceBindData, both with
     * the same map of device details and the push registration id.
     */
    @Override
    public void requestDeviceBindData(String registrationId, boolean isReport) {
        HashMap map = new HashMap<>();
        map.put("appName", "zenvotia-bao");
        map.put("osVersion", DeviceUtils.getOSVersionName());
        // Brand and model are joined with no separator, for example brand "A" and model "B7" give
        // "AB7".
        map.put("phoneModel", DeviceUtils.getBrand() + DeviceUtils.getModel());
        map.put("registrationId", registrationId);
        map.put("imei", "");
        map.put("androidId", DeviceUtils.getAndroidId());
        map.put("oaid", DeviceUtils.getOaId());

        RePortService service = SDHttpClient.getInstance().createRetrofit(RePortService.class);
        if (service == null) {
            return;
        }
        SDHttpClient.getInstance().sendRequest(isReport ? service.deviceReportData(map) : service.deviceBindData(map),
                new SDHttpCallback<ResEntity<DeviceBindingEntity>>() {
                    @Override
                    public void onSDHttpError(Throwable throwable) {
                    }

                    @Override
                    public void onSDHttpSuccess(ResEntity<DeviceBindingEntity> resEntity) {
                        Log.i("aaaad", "dddddd::::::" + isReport);
                    }
                });
    }

}
