/*
 * Hosts the SDPayView cashier, reports a tracking event at each payment step, and polls the pay
 * service to pick a result page. The view drives the flow through SDPayViewCallBack: payStart
 * stores the entity and the id, signature and order type that the status query sends, and
 * payEnterThirdSDK records the pay type and marks that an external payment began. On the next
 * onResume, polling starts at once for pay type 1, or after a 2 second handler message for other
 * types. getPayStatus and checkTimeAndJump then alternate until a paid status opens the success
 * URL or the timeout opens the failure URL.
 */
package com.fendetor.sdbao.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.zenvotia.buriedpoint.anotation.BuriedPointPageParams;
import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.pay.api.SDPayViewCallBack;
import com.zenvotia.pay.entity.SDCashierEntity;
import com.zenvotia.pay.entity.SDPayCallBackResult;
import com.zenvotia.pay.view.SDPayLoadingDialog;
import com.zenvotia.pay.view.SDPayView;
import com.zenvotia.qualitymonitor.SentryUtils;
import com.zenvotia.sdcommon.http.SDHttpClient;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.zenvotia.sdhttp.bean.SDResult;
import com.zenvotia.sdhttp.callback.SDHttpCallback;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.api.PayService;
import com.fendetor.sdbao.base.SdBaoBaseActivity;
import com.fendetor.sdbao.common.AppConstant;
import com.fendetor.sdbao.pay.entity.PayStatusEntity;
import com.fendetor.sdbao.utils.AppUtils;
import com.fendetor.sdbao.utils.GsonUtils;
import com.fendetor.sdbao.utils.JumpUtils;
import com.fendetor.sdbao.web.NoClearCookieWebActivity;

import io.sentry.event.Event;
import io.sentry.event.EventBuilder;

import java.util.HashMap;

@BuriedPointPageParams(pageId = "app1638415001523")
public class CashierNewActivity extends SdBaoBaseActivity implements SDPayViewCallBack {
    /**
     * Intent extra keys read by initData; CASHIER_ENTITY holds a Parcelable SDCashierEntity, and
     * the other three hold strings passed to SDPayView.init.
     */
    public final static String ORDER_NUMBER = "order_number";
    public final static String CASHIER_CHANNEL = "channel";
    public final static String CASHIER_SUB_CHANNEL = "sub_channel";
    public final static String CASHIER_ENTITY = "cashier_entity";
    private static final int MSG_EXECUTE_REQUEST = 1; // 执行请求Msg
    private static final int REQUEST_DELAY = 2000; // 延时2秒查询支付状态
    private SDPayView mSDPayView;
    private String redirect_url = "";
    /**
     * Set by payEnterThirdSDK. In onResume, 1 polls at once and any other value waits
     * REQUEST_DELAY; onPause cancels a pending poll only for 2; sendErrorMessage labels 1 as wxPay
     * and all others as aliPay.
     */
    private int payType;
    /**
     * Becomes true in payEnterThirdSDK and is never cleared, so each later onResume tries to start
     * polling again; canTiming limits that to one run.
     */
    private boolean isEnterThirdSDKPay = false;
    /**
     * Set by the delayed runnable in performRequest once IS_USER_PAY_REQUEST_TIME has passed;
     * checkTimeAndJump reads it to stop polling and take the failure path.
     */
    private boolean timeFinish = false;
    /**
     * One-shot guard for performRequest: it is set false after the first run and never reset, so
     * the timer and first query happen once per activity instance.
     */
    private boolean canTiming = true;
    /**
     * Entity from the latest payStart call, not the one read from the intent in initData; polling
     * and result URLs use this one.
     */
    private SDCashierEntity sdCashierEntity;
    private Handler handler;
    private PayService payService;
    /**
     * Sent as the status query parameters; payStart fills them from the entity's top-level fields
     * when it has a pay service order id, or else from its payInfo.
     */
    String payServiceOrderId = "";
    String signature = "";
    private HomeKeyReceiver homeKeyReceiver;
    /**
     * Set by HomeKeyReceiver and cleared at each onResume; onPause keeps a pending delayed query
     * only while it is true.
     */
    boolean homeKeyPressed = false;
    // 支付请求开始时间,用于上报
    private long PAY_REQUEST_START;
    // 支付请求耗时
    private long PAY_REQUEST_DURATION;
    /**
     * Order type copied from the entity by payStart, payPageShow and wxUnInstallFail, and reported
     * as unified_order_type in tracking events.
     */
    private int unifiedOrderType = 0;

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    /**
     * The view must exist before initData calls init on it, and the receiver is registered here so
     * onDestroy can unregister it. The handler is built last but before any onResume, where
     * messages are first sent. From API 33 (TIRAMISU) registerReceiver takes an explicit export
     * flag, hence the branch.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        payService = SDHttpClient.getInstance().createRetrofit("https://pay.cashier.example", PayService.class);
        mSDPayView = new SDPayView(this);
        mSDPayView.setSDPayViewCallBack(this);
        homeKeyReceiver = new HomeKeyReceiver();
        IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(homeKeyReceiver, homeFilter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(homeKeyReceiver, homeFilter);
        }
        setContentView(mSDPayView);
        initData();
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Only MSG_EXECUTE_REQUEST, sent from onResume, triggers a poll; returning true
                // marks every message handled.
                if (msg.what == MSG_EXECUTE_REQUEST) {
                    performRequest();
                }
                return true;
            }
        });
    }

    /**
     * Opens the polling window: reports the start event, stamps PAY_REQUEST_START, sends the first
     * status query, and posts a runnable that sets timeFinish after IS_USER_PAY_REQUEST_TIME
     * milliseconds. Later calls are no-ops, so repeated resumes do not restart the timer.
     */
    private void performRequest() {
        if (canTiming) {
            BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
            if (sdCashierEntity != null) {
                params.addParam("pay_info", GsonUtils.toJson(sdCashierEntity));
                params.addParam("insurance_order_id", sdCashierEntity.getOrderNo());
                params.addParam("unified_order_type", unifiedOrderType + "");
                params.addParam("insured_product_name", sdCashierEntity.getProductName() + "");
            }
            params.addParam("payment_platform", sdCashierEntity.getPaymentPlatform() + "");
            params.addParam("total", String.valueOf(AppConstant.IS_USER_PAY_REQUEST_TIME));
            SDTrackData.buryPointApi("130829", params);
            // Taken just before the first query; getPayStatus subtracts it on success to report
            // t1.
            PAY_REQUEST_START = System.currentTimeMillis();
            // 立即执行一次
            getPayStatus();
            // The timeout only sets a flag and does not cancel a request in flight; the next reply
            // seen by checkTimeAndJump acts on it.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    timeFinish = true;
                }
            }, AppConstant.IS_USER_PAY_REQUEST_TIME);

            canTiming = false;
        }
    }

    /**
     * Configures SDPayView from the intent extras plus the app logo and name. The entity read here
     * is a local that shadows the field, so the field stays null until payStart.
     */
    private void initData() {
        String order = getIntent().getStringExtra(ORDER_NUMBER);
        String subChannel = getIntent().getStringExtra(CASHIER_SUB_CHANNEL);
        String channel = getIntent().getStringExtra(CASHIER_CHANNEL);
        SDCashierEntity sdCashierEntity = getIntent().getParcelableExtra(CASHIER_ENTITY);
        // A missing entity gives an empty redirect_url rather than null.
        this.redirect_url = sdCashierEntity != null ? sdCashierEntity.getRedirect_url() : "";
        mSDPayView.init(this, order, sdCashierEntity, "alipayexampleapp", subChannel, channel, "YOUR_WECHAT_APP_ID");
        mSDPayView.setAppLogo(R.mipmap.ic_round_launcher);
        mSDPayView.setAppName(getString(R.string.app_name));
        mSDPayView.setBottomLogo(R.mipmap.ic_logo_bottom);
    }

    @Override
    public void wxUnInstallFail(SDCashierEntity sdCashierEntity) {
        if (sdCashierEntity != null) {
            if (!TextUtils.isEmpty(sdCashierEntity.getPayServiceOrderId())) {
                unifiedOrderType = sdCashierEntity.getUnifiedOrderType();
            } else if (sdCashierEntity.getPayInfo() != null) {
                unifiedOrderType = sdCashierEntity.getPayInfo().getUnifiedOrderType();
            }
        }
        BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
        if (sdCashierEntity != null) {
            params.addParam("pay_info", new Gson().toJson(sdCashierEntity));
            params.addParam("insurance_order_id", sdCashierEntity.getOrderNo());
            params.addParam("unified_order_type", unifiedOrderType + "");
            params.addParam("payment_platform", "0");
            params.addParam("insured_product_name", sdCashierEntity.getProductName() + "");
            params.addParam("app_fail_code", "1");
        }
        SDTrackData.buryPointApi("130828", params);
    }

    @Override
    public void wxNewPureSign(String url) {
        ARouter.getInstance().build("/universal/wxSinging/web")
                .withString("key_web_view_url", url)
                .withBoolean("is_from_wx_pure_signing", true)
                .withString("key_web_view_title", "支付中心")
                .navigation();
    }

    // 支付错误上报
    private void sendErrorMessage(SDCashierEntity payData, String errorMessage, int payType) {
        // Builds an error-level Sentry event holding the entity as JSON (empty when null), the pay
        // type label and device contexts. Example: payType 2 is labelled aliPay, since only 1 maps
        // to wxPay.
        String payInfo = "";
        if (payData != null) {
            payInfo = GsonUtils.toJson(payData);
        }
        EventBuilder eventBuilder = new EventBuilder();
        eventBuilder.withMessage("上报信息：-- " + errorMessage);
        eventBuilder.withLevel(Event.Level.ERROR);
        eventBuilder.withExtra("pay_info", payInfo);
        eventBuilder.withExtra("pay_type", payType == 1 ? "wxPay" : "aliPay");
        eventBuilder.withContexts(AppUtils.getSentryDeviceInfo(this));
        SentryUtils.sendSentryException(eventBuilder);
    }

    /**
     * onBackPressed routes the back key to the view rather than finishing directly; this callback
     * is where finish happens.
     */
    @Override
    public void onBack() {
        finish();
    }

    @Override
    public void payResultCallBack(SDPayCallBackResult result) {
    }

    /**
     * Handles outcomes reported before an external payment starts. NOT_CAN_PAY opens the result's
     * jump URL and closes the page. PAY_DATA_FAIL reports the entity, sends a Sentry error, and
     * leaves for the failure page only when the view reports entrust mode; otherwise the page
     * stays open. Other statuses do nothing.
     */
    @Override
    public void payBeforeThirdSDKCallBack(SDPayCallBackResult result) {
        if (result.getPayResultStatus() == SDPayCallBackResult.PayResultStatus.NOT_CAN_PAY) {// 不可以支付
            JumpUtils.jumpForUrl(result.getJumpUrl());
            finish();
        } else if (result.getPayResultStatus() == SDPayCallBackResult.PayResultStatus.PAY_DATA_FAIL) {// 获取支付所需数据失败
            BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
            if (result.getEntity() != null) {
                params.addParam("pay_info", new Gson().toJson(result.getEntity()));
            }
            SDTrackData.buryPointApi("121580", params);
            // 上报Sentry
            sendErrorMessage(result.getEntity(), result.getMessage(), result.getPayType());
            if (mSDPayView.getEntrust())
                jumpResultUrl(getString(R.string.pay_fail), result.getJumpUrl());
        }
    }

    @Override
    public void payEnterThirdSDK(int payType) {
        // The pay type and resume flag are set before the try block, so a failure while building
        // the tracking event cannot stop polling.
        this.payType = payType;
        isEnterThirdSDKPay = true;
        try {
            BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
            if (sdCashierEntity != null) {
                params.addParam("pay_info", GsonUtils.toJson(sdCashierEntity));
                params.addParam("insurance_order_id", sdCashierEntity.getOrderNo());
                params.addParam("unified_order_type", unifiedOrderType + "");
                params.addParam("payment_platform", sdCashierEntity.getPaymentPlatform() + "");
                params.addParam("insured_product_name", sdCashierEntity.getProductName() + "");
            }
            SDTrackData.buryPointApi("130821", params);
        } catch (Exception e) {
        }
    }

    /**
     * Copies signature and order type from the entity, top level when it has a pay service order
     * id and otherwise payInfo, and reports a dialog view event with appPageType. Unlike payStart
     * it leaves payServiceOrderId alone.
     */
    @Override
    public void payPageShow(int appPageType, SDCashierEntity sdCashierEntity) {
        if (sdCashierEntity != null) {
            if (!TextUtils.isEmpty(sdCashierEntity.getPayServiceOrderId())) {
                signature = sdCashierEntity.getSignature();
                unifiedOrderType = sdCashierEntity.getUnifiedOrderType();
            } else if (sdCashierEntity.getPayInfo() != null) {
                signature = sdCashierEntity.getPayInfo().getSignature();
                unifiedOrderType = sdCashierEntity.getPayInfo().getUnifiedOrderType();
            }
        }
        BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
        if (sdCashierEntity != null) {
            params.addParam("pay_info", new Gson().toJson(sdCashierEntity));
            params.addParam("insurance_order_id", sdCashierEntity.getOrderNo());
            params.addParam("unified_order_type", unifiedOrderType + "");
            params.addParam("payment_platform", sdCashierEntity.getPaymentPlatform() + "");
            params.addParam("insured_product_name", sdCashierEntity.getProductName() + "");
            params.addParam("app_page_type", appPageType + "");
        }
        SDTrackData.buryPointDialog("130824", params);
    }

    /**
     * Must run before polling, since it supplies what getPayStatus sends. With neither a pay
     * service order id nor payInfo, the earlier id, signature and type remain.
     */
    @Override
    public void payStart(int payType, SDCashierEntity sdCashierEntity) {
        this.sdCashierEntity = sdCashierEntity;
        if (sdCashierEntity != null) {
            if (!TextUtils.isEmpty(sdCashierEntity.getPayServiceOrderId())) {
                payServiceOrderId = this.sdCashierEntity.getPayServiceOrderId();
                signature = this.sdCashierEntity.getSignature();
                unifiedOrderType = this.sdCashierEntity.getUnifiedOrderType();
            } else if (this.sdCashierEntity.getPayInfo() != null) {
                payServiceOrderId = this.sdCashierEntity.getPayInfo().getPayServiceOrderId();
                signature = this.sdCashierEntity.getPayInfo().getSignature();
                unifiedOrderType = this.sdCashierEntity.getPayInfo().getUnifiedOrderType();
            }
        }
        BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
        if (sdCashierEntity != null) {
            params.addParam("pay_info", new Gson().toJson(sdCashierEntity));
            params.addParam("insurance_order_id", sdCashierEntity.getOrderNo());
            params.addParam("unified_order_type", unifiedOrderType + "");
            params.addParam("payment_platform", sdCashierEntity.getPaymentPlatform() + "");
            params.addParam("insured_product_name", sdCashierEntity.getProductName() + "");
        }
        SDTrackData.buryPointApi("130823", params);
    }

    /**
     * Reports a click for clickType 0, 1 or 2 under a distinct event id each; any other type
     * builds the params but sends nothing.
     */
    @Override
    public void clickButton(int clickType, SDCashierEntity sdCashierEntity) {
        BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
        params.addParam("pay_info", new Gson().toJson(sdCashierEntity));
        params.addParam("insured_product_name", sdCashierEntity.getProductName());
        if (clickType == 0) {
            SDTrackData.buryPointClick("130825", params);
        } else if (clickType == 1) {
            SDTrackData.buryPointClick("130826", params);
        } else if (clickType == 2) {
            SDTrackData.buryPointClick("130827", params);
        }
    }

    @Override
    public void onBackPressed() {
        mSDPayView.onBack();
    }

    /**
     * Removing all handler callbacks also drops the timeout runnable, so timeFinish is never set
     * afterwards; checkTimeAndJump's isDestroyed check ends any poll still in flight.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        SDPayLoadingDialog.close();
        // 注销广播
        unregisterReceiver(homeKeyReceiver);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * For pay type 2, leaving the page other than through home, recents, lock or assist cancels
     * the delayed query, and the next onResume posts it again; after those system actions the
     * pending query is kept.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (payType == 2) {
            if (!homeKeyPressed) {
                handler.removeMessages(MSG_EXECUTE_REQUEST);
            }
        }
    }

    /**
     * Resets homeKeyPressed so each pause is judged on its own. Polling starts only after
     * payEnterThirdSDK and payStart have both run. Example: pay type 2 returns, the dialog shows,
     * and 2000 ms later the message calls performRequest.
     */
    @Override
    protected void onResume() {
        super.onResume();
        homeKeyPressed = false;
        if (isEnterThirdSDKPay) {
            if (sdCashierEntity != null) {
                SDPayLoadingDialog.show(this, "查询中");
                if (payType == 1) {//微信直接调起三方，好了再回来
                    performRequest();
                } else {//支付宝，延时2s查询支付结果
                    handler.sendEmptyMessageDelayed(MSG_EXECUTE_REQUEST, REQUEST_DELAY);
                }
            }
        }
    }

    /**
     * Sends one status query. A reply with code 0, data, and status PAY_SUCCESS, APPLY,
     * PAY_SUCCESS_SIGN_APPLY or PAY_SUCCESS_SIGN_INIT counts as paid; any other reply or network
     * error goes to checkTimeAndJump to retry or give up.
     */
    private void getPayStatus() {
        if (payService != null) {
            HashMap<String, String> map1 = new HashMap<>();
            map1.put("payServiceOrderId", payServiceOrderId);
            map1.put("signature", signature);
            SDHttpClient.getInstance().sendRequest(payService.getPayStatus(map1), new SDHttpCallback<SDResult<PayStatusEntity>>() {
                @Override
                public void onSDHttpSuccess(SDResult<PayStatusEntity> result) {
                    if (result != null && result.getCode() == 0 && result.getData() != null) {
                        if (TextUtils.equals("PAY_SUCCESS", result.getData().getPayStatus())
                                || TextUtils.equals("APPLY", result.getData().getPayStatus())
                                || TextUtils.equals("PAY_SUCCESS_SIGN_APPLY", result.getData().getPayStatus())
                                || TextUtils.equals("PAY_SUCCESS_SIGN_INIT", result.getData().getPayStatus())) {
                            // Zeroed after use so the timing event is sent at most once per start.
                            // Example: a start at 10000 ms and a paid reply at 13500 ms report t1
                            // as 3500.
                            if (PAY_REQUEST_START != 0) {
                                PAY_REQUEST_DURATION = System.currentTimeMillis() - PAY_REQUEST_START;
                                PAY_REQUEST_START = 0;
                                try {
                                    BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
                                    if (sdCashierEntity != null) {
                                        params.addParam("pay_info", GsonUtils.toJson(sdCashierEntity));
                                        params.addParam("insurance_order_id", sdCashierEntity.getOrderNo());
                                        params.addParam("unified_order_type", unifiedOrderType + "");
                                        params.addParam("payment_platform", sdCashierEntity.getPaymentPlatform() + "");
                                        params.addParam("insured_product_name", sdCashierEntity.getProductName() + "");
                                    }
                                    params.addParam("total", String.valueOf(AppConstant.IS_USER_PAY_REQUEST_TIME));
                                    params.addParam("t1", String.valueOf(PAY_REQUEST_DURATION));
                                    SDTrackData.buryPointApi("130822", params);
                                } catch (Exception e) {
                                }
                            }
                            // Closes the dialog shown in onResume; the success target is the
                            // entity's redirect_url, or its success path when that is empty.
                            SDPayLoadingDialog.close();
                            // 支付成功
                            jumpResultUrl(getString(R.string.pay_succ),
                                    TextUtils.isEmpty(sdCashierEntity.getRedirect_url()) ?
                                            sdCashierEntity.getSuccessPath() : sdCashierEntity.getRedirect_url());
                        } else {
                            checkTimeAndJump();
                        }
                    } else {
                        checkTimeAndJump();
                    }
                }

                @Override
                public void onSDHttpError(Throwable throwable) {
                    checkTimeAndJump();
                }
            });
        }
    }

    /**
     * Polling loop. A failed or non-final status sends the next query at once, with no delay, so
     * requests repeat back to back until the timer in performRequest sets timeFinish. The first
     * reply after that takes the failure path. Once the page is destroyed, a reply ends the
     * polling, since onDestroy drops the timer.
     */
    private void checkTimeAndJump() {
        if (isDestroyed()) {
            return;
        }
        // 轮询未超时
        if (!timeFinish) {
            getPayStatus(); // 再次查询
        } else {
            // 接口超时，埋点
            BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
            if (sdCashierEntity != null) {
                params.addParam("pay_info", new Gson().toJson(sdCashierEntity));
            }
            SDTrackData.buryPointApi("121580", params);
            BuriedPointBusssinesParams params1 = new BuriedPointBusssinesParams();
            if (sdCashierEntity != null) {
                params1.addParam("pay_info", new Gson().toJson(sdCashierEntity));
                params1.addParam("insurance_order_id", sdCashierEntity.getOrderNo());
                params1.addParam("unified_order_type", unifiedOrderType + "");
                params1.addParam("payment_platform", sdCashierEntity.getPaymentPlatform() + "");
                params1.addParam("insured_product_name", sdCashierEntity.getProductName() + "");
                params1.addParam("app_fail_code", "2");
            }
            SDTrackData.buryPointApi("130858", params1);
            // 上报Sentry
            sendErrorMessage(sdCashierEntity, "接口超时", payType);
            SDPayLoadingDialog.close();
            // The failure URL prefers fail_url over the failed path; without an entity the dialog
            // closes but the page stays open.
            if (sdCashierEntity != null)
                jumpResultUrl(getString(R.string.pay_fail), TextUtils.isEmpty(sdCashierEntity.getFail_url()) ?
                        sdCashierEntity.getFailedPath() : sdCashierEntity.getFail_url());
        }
    }

    /**
     * 跳转至结果页
     *
     * @param result
     */
    private void jumpResultUrl(String result, String url) {
        // Returns early when already finishing, so a second result cannot open another page; an
        // empty url only closes the cashier.
        if (isFinishing()) return;
        if (!TextUtils.isEmpty(url))
            NoClearCookieWebActivity.startActivity(url, result);
        finish();
    }

    // 广播接收者
    public class HomeKeyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra("reason");
                if (reason != null) {
                    if (reason.equals("homekey")) {
                        // 短按Home键
                        homeKeyPressed = true;
                    } else if (reason.equals("recentapps")) {
                        // 长按Home键 或者 activity切换键
                        homeKeyPressed = true;
                    } else if (reason.equals("recentapps")) {
                        homeKeyPressed = true;
                    } else if (reason.equals("lock")) {
                        // 锁屏
                        homeKeyPressed = true;
                    } else if (reason.equals("assist")) {
                        // samsung 长按Home键
                        homeKeyPressed = true;
                    }
                }
            }
        }
    }
}
