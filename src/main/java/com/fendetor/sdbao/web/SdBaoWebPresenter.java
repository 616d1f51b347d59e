/*
 * Presenter for the in-app web page. It decorates outgoing urls with fixed app and device
 * parameters and dispatches JavaScript bridge calls by method name to navigation, payment, sharing
 * and home-page actions. It also drives the WeChat official-account flow: guidePubNum asks the
 * view's bind presenter for status, onWXBind reacts to bind results, and pubNubSub queries the
 * subscription state. Depending on the result, that flow either shows a success dialog, resyncs
 * cookies and reloads the page, or opens the official-account page. That page is a Flutter route
 * when AppConstant.IS_USE_FLUTTER_PAGE is "1" and PubNumActivity otherwise.
 */
package com.fendetor.sdbao.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.zenvotia.account.api.AccountService;
import com.zenvotia.account.events.BindWXEvent;
import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.business.weixin.WXManager;
import com.zenvotia.common.http.httpmodel.ResEntity;
import com.zenvotia.common.utils.DeviceUtils;
import com.zenvotia.common.utils.PackageInfoUtils;
import com.zenvotia.common.utils.SdToast;
import com.zenvotia.common.utils.StringUtils;
import com.zenvotia.pay.entity.SDCashierEntity;
import com.zenvotia.sd_hybrid_base.SDFlutterRouter;
import com.zenvotia.sdcommon.http.SDHttpClient;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.zenvotia.sdhttp.callback.SDHttpCallback;
import com.zenvotia.webview.model.CbFunc;
import com.zenvotia.webview.presenter.WebViewPresenter;
import com.zenvotia.webview.util.CookieUtils;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.common.AppConstant;
import com.fendetor.sdbao.main.MainActivity;
import com.fendetor.sdbao.mine.PubNumActivity;
import com.fendetor.sdbao.pay.CashierNewActivity;
import com.fendetor.sdbao.utils.GsonUtils;
import com.fendetor.sdbao.utils.JumpUtils;
import com.fendetor.sdbao.view.CommonDialog;
import com.fendetor.sdbao.wxapi.WXEntryActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class SdBaoWebPresenter extends WebViewPresenter<SdBaoWebActivity> {


    @Override
    public String appendUrlParams(String url, Map urlParams) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (urlParams == null) {
            urlParams = new LinkedHashMap<>();
        }
        // LinkedHashMap keeps insertion order, so the original query parameters come first and the
        // fixed ones follow.
        Map<String, String> params = new LinkedHashMap<>();
        if (url.contains("?")) {
            // 去掉查询串的地址，原查询参数单独收集
            String baseUrl = url;
            try {
                // For "page?x=1&y=", the base becomes "page" and only x=1 is kept, because empty
                // values are dropped below. If parsing throws partway, the pairs gathered so far
                // are kept and the url is still cut at "?".
                baseUrl = url.substring(0, url.indexOf("?"));
                Uri uri = Uri.parse(url);
                if (uri != null) {
                    Set<String> queryNameSet = uri.getQueryParameterNames();
                    for (String key : queryNameSet) {
                        String value = uri.getQueryParameter(key);
                        if (!StringUtils.isEmpty(value)) {
                            params.put(key, value);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            url = baseUrl;
        }

        // These fixed keys go in last through putAll, so they replace any query parameter of the
        // same name. A page url carrying channel=other leaves with channel=sdbaoapp.
        urlParams.put("channel", "sdbaoapp");
        urlParams.put("appChannel", "sdbaoapp");
        urlParams.put("platform", "3");
        urlParams.put("deviceId", DeviceUtils.getDeviceId());
        urlParams.put("appKey", "YOUR_APP_KEY");
        urlParams.put("appVersion", PackageInfoUtils.getVersionName());
        params.putAll(urlParams);
        return StringUtils.appendUrlParam(url, params);
    }

    @Override
    public void jsDistribute(CbFunc.Common.ActionType actionType) {
        // The base class runs first. The switch below reads mutual only after that call, and any
        // exception in the dispatch is caught and printed so a bad bridge message cannot crash the
        // page.
        super.jsDistribute(actionType);
        try {
            if (mutual == null || StringUtils.isEmpty(mutual.method)) {
                return;
            }
            switch (mutual.method) {
                case "jump":
                    if (mutual.custom == null) {
                        return;
                    }
                    if (TextUtils.isEmpty(mutual.custom.optString("action"))) {
                        return;
                    }
                    // Only productList and back are handled. An unknown action does nothing.
                    switch (mutual.custom.optString("action")) {
                        case "productList":
                            // 跳转至产品列表
                            Intent intent = new Intent();
                            // The target picks the tab index: ALL 0, YOUNG 1, CHILD 2, OLD 3. An
                            // unknown or missing target sends the result without a productPos
                            // extra.
                            switch (mutual.custom.optString("target")) {
                                // 跳转所有产品列表
                                case "ALL":
                                    intent.putExtra("productPos", 0);
                                    break;
                                case "YOUNG":
                                    intent.putExtra("productPos", 1);
                                    break;
                                case "CHILD":
                                    intent.putExtra("productPos", 2);
                                    break;
                                // 跳转老人产品列表
                                case "OLD":
                                    intent.putExtra("productPos", 3);
                                    break;
                            }
                            if (getView() == null || getView().isFinishing()) {
                                return;
                            }
                            // The result is set before finish so the calling screen receives it.
                            // Then the product list is opened by deep link.
                            getView().setResult(Activity.RESULT_OK, intent);
                            JumpUtils.jumpForUrl("zenvotia://shuidibao/page/productlist");
                            getView().finish();
                            break;
                        case "back":
                            if (getView() == null || getView().isFinishing()) {
                                return;
                            }
                            getView().finish();
                            break;
                    }
                    break;
                case "paySeq":
                    if (mutual.custom == null || StringUtils.isEmpty(mutual.custom.toString())) {
                        return;
                    }
                    // The whole custom JSON object is deserialized into the cashier entity and
                    // handed to CashierNewActivity under "cashier_entity".
                    SDCashierEntity sDCashierEntity = GsonUtils.fromJson(mutual.custom.toString(), SDCashierEntity.class);
                    Intent payIntent = new Intent(getView(), CashierNewActivity.class);
                    payIntent.putExtra("cashier_entity", sDCashierEntity);
                    getView().startActivity(payIntent);
                    break;
                case "setShareConfig": {
                    fillShareConfig();
                    // The bridge call may arrive off the UI thread, so showing the share icon in
                    // the title bar is posted to the main thread after the share config is filled.
                    AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            if (getView() != null
                                    && getView().mSdTitlebar != null) {
                                getView().mSdTitlebar.setShareIconVisiable(true);
                            }
                        }
                    });
                }
                break;
                case "openUri":
                    if (mutual.custom == null) {
                        return;
                    }
                    if (StringUtils.isEmpty(mutual.custom.optString("url"))) {
                        return;
                    }
                    // The url is passed to PackageInfoUtils.startDefWeb together with the current
                    // view. An empty url is ignored.
                    PackageInfoUtils.startDefWeb(getView(), mutual.custom.optString("url"));
                    break;
                case "transmit":
                    if (getView() != null) {
                        getView().gotoShare();
                    }
                    break;
                case "gotoHomePage":
                    if (getView() != null) {
                        MainActivity.startActivity(getView());
                    }
                    break;
                case "guideForce":
                    if (getView() != null) {
                        guidePubNum();
                    }
                    break;

            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * When bound, this opens the official-account page. When not bound, it shows a two-button
     * dialog, and "go bind" switches the WeChat login flow into bind mode before starting login.
     * Each button click is tracked with its label.
     */
    public void fillBindStat(final String method, final boolean bindDialog, boolean hasBind) {


        if (hasBind) {
            if (AppConstant.IS_USE_FLUTTER_PAGE.equals("1")) {
                SDFlutterRouter.instance().push("zenvotia://flutter/mine/officialAccountPage");
            } else {
                goPubNub();
            }
        } else {
            CommonDialog commonDialog = new CommonDialog(getView());
            commonDialog.setDialogType(CommonDialog.DialogTypeEnum.TWO_BTN).setTitleStr(getView().getString(R.string.wx_no_bind))
                    .setContent(getView().getString(R.string.pub_num_no_bind_content))
                    .setLeftButton("暂不")
                    .setRightButton("去绑定").setPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 去绑定
                    WXEntryActivity.LoginType = WXEntryActivity.LoginEnum.BIND;
                    bindToWx();
                    SDTrackData.buryPointClick("104408",
                            new BuriedPointBusssinesParams().addParam("name", "去绑定"));

                }
            })
                    .setNegativeListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 暂不
                            SDTrackData.buryPointClick("104408",
                                    new BuriedPointBusssinesParams().addParam("name", "暂不"));

                        }
                    }).show();
        }
        // The dialog event is recorded on both paths, including when no dialog was shown.
        SDTrackData.buryPointDialog("104410",null);

    }

    /**
     * 绑定微信
     */
    private void bindToWx() {
        // When WeChat is not installed this silently does nothing. guidePubNum is the path that
        // shows a toast for that case.
        if (WXManager.getWXPresenter().wxInstalled()) {
            // 走登录接口，等同于绑定
            WXManager.getWXPresenter().loginWX();
        }
    }


    private void goPubNub() {
        if (getView() == null) return;
        // Request code 20 identifies this launch when the result comes back to the view.
        PubNumActivity.startActivityForResult(getView(), 20);
    }

    public void guidePubNum() {
        if (!WXManager.getWXPresenter().wxInstalled()) {
            SdToast.showNormal("检查到您手机没有安装微信，请安装后使用该功能");
            return;
        }
        if (getView() == null) return;
        // Nothing more happens here. The outcome of bindStatus is delivered back through the
        // view's bind presenter.
        if (getView().bindWXPrester != null) {
            getView().bindWXPrester.bindStatus();
        }
    }

    /**
     * 微信绑定结果
     */
    public void onWXBind(BindWXEvent event) {
        // Type 1 means success and moves on to checking the subscription. Type 2 shows the failure
        // message from the event. Any other type is ignored.
        switch (event.type) {
            case 1: {

                pubNubSub();

            }
            break;
            case 2: {
                CommonDialog commonDialog = new CommonDialog(getView());
                commonDialog.setDialogType(CommonDialog.DialogTypeEnum.ONE_BTN).setRightButton("我知道了").setTitleStr("绑定失败").setContent(event.msg).setGravity(CommonDialog.CENTER).show();
            }
            break;
        }

    }

    public void pubNubSub() {
        if (getView() == null) return;
        // The request body carries thirdType 7, and the call is skipped when the retrofit service
        // cannot be created.
        HashMap<String, Integer> map = new HashMap<String, Integer>();
        map.put("thirdType", 7);
        AccountService accountService = SDHttpClient.getInstance().createRetrofit(AccountService.class);
        if (accountService != null) {
            SDHttpClient.getInstance().sendRequest(accountService.pubNubSubscribe(map), new SDHttpCallback<ResEntity<Object>>() {

                @Override
                public void onSDHttpSuccess(ResEntity<Object> result) {
                    if (result == null) return;

                    // 判断是否绑定 "true"或者true
                    Object data = result.data;
                    // A missing data value is treated like "not subscribed" and leads to the
                    // official-account page.
                    if (data == null) {
                        if (AppConstant.IS_USE_FLUTTER_PAGE.equals("1")) {
                            SDFlutterRouter.instance().push("zenvotia://flutter/mine/officialAccountPage");
                        } else {
                            goPubNub();
                        }
                        return;
                    }
                    // The server may answer either the string "true" or a boolean. Any other type,
                    // or any other string, counts as not subscribed.
                    boolean isBinded = false;
                    if (data instanceof  String){
                        isBinded = "true".equals(data);
                    } else if (data instanceof Boolean){
                        isBinded = (Boolean) data;
                    } else {
                        isBinded = false;
                    }

                    if (isBinded) {
                        // 弹出绑定成功的弹框
                        showSubsDialog();
                    } else {
                        // 弹出公众号绑定页面
                        if (AppConstant.IS_USE_FLUTTER_PAGE.equals("1")) {
                            SDFlutterRouter.instance().push("zenvotia://flutter/mine/officialAccountPage");
                        } else {
                            goPubNub();
                        }
                    }


                }


                @Override
                public void onSDHttpError(Throwable e) {
                    if (AppConstant.IS_USE_FLUTTER_PAGE.equals("1")) {
                        SDFlutterRouter.instance().push("zenvotia://flutter/mine/officialAccountPage");
                    } else {
                        goPubNub();
                    }

                }

                // Shows the subscribed dialog and pushes fresh login cookies into the web view. It
                // reloads the page so the page sees them, then records a dialog event.
                private void showSubsDialog() {
                    if (getView() != null) {
                        CommonDialog commonDialog = new CommonDialog(getView());
                        commonDialog.setDialogType(CommonDialog.DialogTypeEnum.ONE_BTN_NO_CONTENT)
                                .setTitleStr(getView().getString(R.string.pub_num_bind)).show();
                    }
                    if (getView() != null && getView().webView != null) {
                        // 同步登录 cookie 后刷新页面
                        Map<String, Map<String, String>> cookieMap = setCookieMap();
                        CookieUtils.syncWebCookie(cookieMap);
                        if (getView() != null
                                && getView().webView != null) {
                            getView().webView.reload();
                        }
                    }
                    SDTrackData.buryPointDialog("104411",null);
                }


            });

        }


    }

}
