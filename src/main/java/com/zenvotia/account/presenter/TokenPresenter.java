/*
 * Keeps the session token usable. With no token it obtains one by device ID; with both a token and
 * a refresh token it asks the server whether they are still valid. Both requests end in
 * refreshSucced on a usable answer, which stores the returned user info through UserInfoUtils and
 * then notifies the view. Server codes that mean the session is gone lead to reLogin, which posts
 * a TokenFailEvent and tells the view. Tokens are read from TokenManager's shared state, and
 * network errors and unlisted codes are dropped without effect.
 */
package com.zenvotia.account.presenter;

import android.text.TextUtils;

import com.zenvotia.account.api.AccountService;
import com.zenvotia.account.contract.TokenContract;
import com.zenvotia.account.entity.UserInfo;
import com.zenvotia.account.events.TokenFailEvent;
import com.zenvotia.account.utils.UserInfoUtils;
import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.common.TokenManager;
import com.zenvotia.common.http.httpmodel.ResEntity;
import com.zenvotia.common.utils.DeviceUtils;
import com.zenvotia.common.utils.StringUtils;
import com.zenvotia.sdcommon.http.SDHttpClient;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.zenvotia.sdhttp.callback.SDHttpCallback;

import org.greenrobot.eventbus.EventBus;

public class TokenPresenter<P extends TokenContract.View> extends BasePresenter<P> implements TokenContract.Presenter {

    @Override
    public void isTokenExpired() {
        // Without an attached view no check starts.
        if (getView() == null) {
            return;
        }
        // An empty token skips validation entirely; the device-ID request is the only path taken.
        if (StringUtils.isEmpty(TokenManager.getInstance().getToken())) {//空设备号登录
            // 130865  (userid未埋点)无登录状态下，进入app。请求设备号用户登录
            SDTrackData.buryPointApi("130865");
            refreshTokenByDeviceId();
            return;
        }
        //没有刷新token 不处理
        if (StringUtils.isEmpty(TokenManager.getInstance().getRefreshToken())) {
            return;
        }
        // A null service from createRetrofit means no request is sent and the view gets no
        // callback.
        AccountService accountService = SDHttpClient.getInstance().createRetrofit("https://api.mutualaid.example", AccountService.class);
        if (accountService != null) {
            SDHttpClient.getInstance().sendRequest(accountService.isTokenExpired(TokenManager.getInstance().getToken(), TokenManager.getInstance().getRefreshToken()), new SDHttpCallback<ResEntity<UserInfo>>() {

                @Override
                public void onSDHttpSuccess(ResEntity<UserInfo> threeBean) {
                    // Success needs code 0, non-null data and a non-empty sdToken; code 0 with an
                    // empty token falls through both branches and is ignored.
                    if (threeBean.code == 0 && threeBean.data != null && !TextUtils.isEmpty(threeBean.data.getSdToken())) {
                        refreshSucced(threeBean.data); //刷新成功
                    } else if (threeBean.code == 10301 //token失效
                            || threeBean.code == 10001 //MISSING_TOKEN
                            || threeBean.code == 20203
                    ) {//20203 用户不存在

                        // 130798(N,userid)用户信息refreshToken或token过期
                        String userid = TokenManager.getInstance().getToken();
                        // The error code is sent as a string so tracking can tell which of the
                        // three codes occurred; frompage_type is fixed at 1.
                        BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
                        params.addParam("code_error", String.valueOf(threeBean.code));
                        params.addParam("frompage_type", String.valueOf(1));
                        params.addParam("userid", userid);
                        SDTrackData.buryPointApi("130798", params);
                        // All three codes lead to the same relogin, after the tracking call.
                        reLogin();
                    }
                }

                // A failed request changes nothing: tokens stay as they were and the view gets no
                // callback.
                @Override
                public void onSDHttpError(Throwable throwable) {
                    //如果访问失败的话
                }
            });
        }
    }

    /**
     * Package-private. It requests a token keyed by DeviceUtils.getDeviceId() and, on a usable
     * response, stores it exactly like a normal refresh.
     */
    void refreshTokenByDeviceId() {
        AccountService microService = SDHttpClient.getInstance().createRetrofit("https://api.mutualaid.example", AccountService.class);
        if (microService != null) {
            SDHttpClient.getInstance().sendRequest(microService.getTokenByDeviceID(DeviceUtils.getDeviceId()), new SDHttpCallback<ResEntity<UserInfo>>() {

                @Override
                public void onSDHttpSuccess(ResEntity<UserInfo> o) {
                    // Uses the same validity test as the expiry check; any other response is
                    // dropped.
                    if (o.code == 0 && o.data != null && !TextUtils.isEmpty(o.data.getSdToken())) {
                        UserInfo userInfo = o.data;
                        // 130866  (N,userid)  登录接口调用成功
                        String userid = userInfo.getSdToken();
                        BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
                        params.addParam("userid", userid);
                        SDTrackData.buryPointApi("130866", params);
                        refreshSucced(userInfo);
                    }
                }

                @Override
                public void onSDHttpError(Throwable throwable) {

                }
            });
        }
    }


    /**
     * Saves before notifying, so a view reacting to refreshSucceed already finds the new token in
     * TokenManager. This runs from network callbacks, so the view may have detached, hence the
     * null check.
     */
    private void refreshSucced(UserInfo info) {
        // refresh succed
        UserInfoUtils.savaLocal(info);
        if (getView() != null) {
            getView().refreshSucceed();
        }
    }

    /**
     * The TokenFailEvent goes out even when no view is attached, so EventBus subscribers hear of
     * the expiry regardless.
     */
    public void reLogin() {
        EventBus.getDefault().post(new TokenFailEvent());
        if (getView() != null) {
            getView().reLogin();
        }
    }
}
