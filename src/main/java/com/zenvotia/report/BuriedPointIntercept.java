/*
 * Wraps the BuriedPointer tracking SDK in a lazily created singleton. On construction it fetches
 * two remote integer switches on the IO scheduler: one gates business reports, the other gates
 * forwarding of SDK report batches to the metric endpoint. init starts the Hawkeyer SDK, with
 * device values supplied through a callback, and installs the batch listener that filters each
 * batch and posts it again. businessCustomReport maps business event types to SDK events and
 * reports them when enabled, and the cookie-listener methods bridge business listeners to the SDK
 * through a wrapper map.
 */
package com.zenvotia.report;

import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import com.google.gson.Gson;
import com.zenvotia.buriedpoint.BuriedPointer;
import com.zenvotia.buriedpoint.BuriedPointerSimpleCallback;
import com.zenvotia.buriedpoint.ad.bean.BuriedPointADActionType;
import com.zenvotia.buriedpoint.ad.bean.BuriedPointADEventType;
import com.zenvotia.buriedpoint.bean.BuriedPointABTest;
import com.zenvotia.buriedpoint.bean.BuriedPointBIZ;
import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.buriedpoint.bean.BuriedPointCustomParmas;
import com.zenvotia.buriedpoint.bean.BuriedPointEvent;
import com.zenvotia.buriedpoint.bean.BuriedPointParams;
import com.zenvotia.buriedpoint.listener.BuriedPointCookieValueChangeListener;
import com.zenvotia.buriedpoint.listener.BuriedPointReportListener;
import com.zenvotia.common.base.BaseApplication;
import com.zenvotia.common.common.TokenManager;
import com.zenvotia.common.http.httpmodel.ResEntity;
import com.zenvotia.common.utils.DeviceUtils;
import com.zenvotia.common.utils.Utils;
import com.zenvotia.report.api.ReportApi;
import com.zenvotia.report.bean.CustomParams;
import com.zenvotia.report.bean.no.BusinessNo;
import com.zenvotia.sdcommon.http.SDHttpClient;
import com.zenvotia.sdhawkeye.Hawkeyer;
import com.zenvotia.sdhttp.callback.SDHttpCallback;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 埋点上报拦截
 */
public class BuriedPointIntercept {

    /**
     *  开关值等于该值时启用埋点 SDK 上报
     */
    private static final int BURIED_POINT_SDK_ENABLE = 0;

    /**
     * Volatile so that the double-checked locking in getInstance sees a fully constructed
     * instance.
     */
    private static volatile BuriedPointIntercept sBuriedPointIntercept = null;

    /**
     * Both switch requests run asynchronously, so until they answer the fields keep their
     * defaults: reporting enabled and forwarding enabled.
     */
    private BuriedPointIntercept() {
        requestBuriedPointEable();
        requestReportInfluxDBEnable();
    }

    /**
     * Raw switch value; isEnable treats only 0 as enabled, and a missing or unparsable response
     * leaves the previous value.
     */
    private volatile int mBuriedPointSDKValue = 0;

    /**
     * Stays true unless the remote switch answers with an integer other than 1.
     */
    private volatile boolean isReportInfluxDBEnable = true;

    private Gson mGson = new Gson();

    public static BuriedPointIntercept getInstance() {
        // The first check skips the lock once the instance exists; the second, under the lock,
        // stops two threads that both saw null from each building an instance.
        if (sBuriedPointIntercept == null) {
            synchronized (BuriedPointIntercept.class) {
                if (sBuriedPointIntercept == null) {
                    sBuriedPointIntercept = new BuriedPointIntercept();
                }
            }
        }

        return sBuriedPointIntercept;
    }

    public void init(String accesskey, int interval, boolean isDebug) {
        // Passes the application, business code, access key, channel, device id, endpoint, send
        // interval and debug flag; the callback supplies identity values on demand, and the token
        // is read again on each getAuthorization call.
        Hawkeyer.init(BaseApplication.getInstance(), BuriedPointBIZ.BIZ_SDB, accesskey, Utils.getChannel(),
                DeviceUtils.getDeviceId(), "https://api.reporting.example", interval, isDebug, false, new BuriedPointerSimpleCallback() {
                    @Override
                    public String getAndroidId() {
                        return DeviceUtils.getAndroidId();
                    }

                    @Override
                    public String getAuthorization() {
                        return TokenManager.getInstance().getToken();
                    }

                    @Override
                    public String getBrand() {
                        return DeviceUtils.getBrand();
                    }

                    @Override
                    public String getIMEI() {
                        // IMEI is always reported as an empty string.
                        return "";
                    }

                    @Override
                    public String getMac() {
                        return DeviceUtils.getMac();
                    }

                    @Override
                    public String getModel() {
                        return DeviceUtils.getModel();
                    }

                    @Override
                    public String getOSVersion() {
                        return String.valueOf(DeviceUtils.getOSVersion());
                    }

                    @Override
                    public String getOaId() {
                        return DeviceUtils.getOaId();
                    }
                });

        // Receives each batch the SDK reports and forwards whatever survives filtering, but only
        // while the forwarding switch is on.
        BuriedPointer.setBuriedPointReportResultListener(new BuriedPointReportListener() {
            @Override
            public void onBuriedPointReportListener(List<BuriedPointParams> list) {
                Log.e("", "埋点上报 size = " + list.size() + ", 上报线程 = " + Thread.currentThread());

                // When forwarding is off the batch is left untouched and nothing is sent.
                if (!isReportInfluxDBEnable)
                    return;

                int size = list.size();
                if (size > 0) {
                    //过滤上报事件类型
                    Iterator<BuriedPointParams> it = list.iterator();
                    // Removes API and hawkeye events, and any event whose actionType contains
                    // 'crt-' (e.g. 'crt-load'), in place from the list handed in; the iterator
                    // lets elements be removed during the loop without throwing.
                    while (it.hasNext()) {
                        BuriedPointParams buriedPointParams = it.next();
                        if (BuriedPointEvent.EVENT_API.getEvent().equals(buriedPointParams.operation) || BuriedPointEvent.EVENT_HAWKEYE.getEvent().equals(buriedPointParams.operation)
                                || (buriedPointParams.actionType != null && buriedPointParams.actionType.contains("crt-")))
                            it.remove();
                    }
                }

                // A batch made only of filtered events sends no request.
                if (list.size() <= 0)
                    return;

                // The request body has one key, metricInfos, holding the filtered list.
                HashMap<String, List<BuriedPointParams>> params = new HashMap<>();
                params.put("metricInfos", list);

                ReportApi api = SDHttpClient.getInstance().createRetrofit(ReportApi.class);
                if (api != null) {
                    SDHttpClient.getInstance().sendRequest(api.submintInfo(params), new SDHttpCallback<ResEntity<String>>() {
                        @Override
                        public void onSDHttpSuccess(ResEntity<String> apolloJsonString) {

                        }

                        @Override
                        public void onSDHttpError(Throwable e) {

                        }
                    });
                }
            }
        });
    }

    /**
     * 获取埋点 SDK 开关
     */
    private void requestBuriedPointEable() {
        // Runs on the IO scheduler so that the constructor, and therefore getInstance, does not
        // wait for the network.
        Schedulers.io().scheduleDirect(() -> {
            HashMap<String, String> params = new HashMap<>();
            params.put("key", "sdbao.app.sddata.sdk.enable");

            ReportApi api = SDHttpClient.getInstance().createRetrofit(ReportApi.class);
            if (api != null) {
                SDHttpClient.getInstance().sendRequest(api.getApolloData(params), new SDHttpCallback<ResEntity<String>>() {
                    @Override
                    public void onSDHttpSuccess(ResEntity<String> data) {
                        // An empty body or a non-integer value keeps the current value; the parse
                        // error is only printed.
                        if (!TextUtils.isEmpty(data.data)) {
                            try {
                                mBuriedPointSDKValue = Integer.parseInt(data.data);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onSDHttpError(Throwable e) {
                    }
                });
            }
        });
    }

    /**
     * 获取上报 InfluxDB 阿波罗开关
     */
    private void requestReportInfluxDBEnable() {
        Schedulers.io().scheduleDirect(() -> {
            HashMap<String, String> params = new HashMap<>();
            params.put("key", "com.sdbao.influx.report.switch");

            ReportApi api = SDHttpClient.getInstance().createRetrofit(ReportApi.class);
            if (api != null) {
                SDHttpClient.getInstance().sendRequest(api.getApolloData(params), new SDHttpCallback<ResEntity<String>>() {
                    @Override
                    public void onSDHttpSuccess(ResEntity<String> data) {
                        if (!TextUtils.isEmpty(data.data)) {
                            try {
                                // Example: '1' enables forwarding, '0' or '2' disables it, and
                                // 'abc' leaves it unchanged.
                                isReportInfluxDBEnable = 1 == Integer.parseInt(data.data);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onSDHttpError(Throwable e) {
                    }
                });
            }
        });
    }

    /**
     *
     * @param event 埋点事件
     * @param pageName 页面名
     * @param businessParams 埋点自定义参数（自定义 k-v）
     * @param isDealually 传给 BuriedPointer.report 的上报标志
     * @return 埋点 SDK 开关是否启用
     */
    public boolean businessCustomReport(BusinessNo.BusinessEventType event, String pageName
            , CustomParams businessParams, boolean isDealually) {
        // Returns false without reporting when the SDK switch is not 0.
        if (!isEnable())
            return false;

        BuriedPointEvent buriedPointEvent;
        // Event types without an SDK constant are built by name; any unlisted type falls back to a
        // click event.
        switch (event) {
            case API:
                // API and hawkeye events are reported here, although the batch listener drops them
                // before forwarding to the metric endpoint.
                buriedPointEvent = BuriedPointEvent.EVENT_API;
                break;
            case SCROLL:
                buriedPointEvent = BuriedPointEvent.createEvent("scroll");
                break;
            case CLICK:
                buriedPointEvent = BuriedPointEvent.EVENT_CLICK;
                break;
            case SWIPE:
                buriedPointEvent = BuriedPointEvent.EVENT_SWIPE;
                break;
            case DIALOG:
                buriedPointEvent = BuriedPointEvent.EVENT_DIALOG;
                break;
            case HAWKEVE:
                buriedPointEvent = BuriedPointEvent.EVENT_HAWKEYE;
                break;
            case SHARE:
                buriedPointEvent = BuriedPointEvent.EVENT_SHARE;
                break;
            case PAGE_LEAVE:
                buriedPointEvent = BuriedPointEvent.EVENT_PAGE_LEAVE;
                break;
            case PAGE_ENTER:
                buriedPointEvent = BuriedPointEvent.EVENT_PAGE_ENTER;
                break;
            case LOGIN:
                buriedPointEvent = BuriedPointEvent.createEvent("login");
                break;
            case INPUT:
                buriedPointEvent = BuriedPointEvent.createEvent("input");
                break;
            case CRASH:
                buriedPointEvent = BuriedPointEvent.createEvent("crash");
                break;
            case HAWKEVE_QUERY:
                buriedPointEvent = BuriedPointEvent.createEvent("hawkeye_query");
                break;
            default:
                buriedPointEvent = BuriedPointEvent.EVENT_CLICK;
                break;
        }

        String eventOperation = buriedPointEvent.getEvent();
        // Page enter and leave events resolve here but are not sent, and the method still returns
        // true because the switch is on.
        if (BuriedPointEvent.EVENT_PAGE_ENTER.getEvent().equals(eventOperation)
                || BuriedPointEvent.EVENT_PAGE_LEAVE.getEvent().equals(eventOperation)
                || BuriedPointEvent.EVENT_APP_START.getEvent().equals(eventOperation)) {
            // 页面进入、离开和启动事件不在此上报
            return true;
        }

        BuriedPointCustomParmas buriedPointCustomParmas = new BuriedPointCustomParmas();
        BuriedPointBusssinesParams buriedPointBusssinesParams = new BuriedPointBusssinesParams();
        if (businessParams != null) {
            // The testCode value must be JSON for a single BuriedPointABTest; it becomes a
            // one-element list and is also copied below with the other pairs.
            if (businessParams.containsKey("testCode")) {
                String json = businessParams.get("testCode");
                List<BuriedPointABTest> listABTest = new ArrayList<>();
                listABTest.add(mGson.fromJson(json, BuriedPointABTest.class));
                buriedPointCustomParmas.setTestCode(listABTest);
            }
            buriedPointBusssinesParams.putAll(businessParams);
        }

        // A null businessParams sends empty custom and business parameter objects.
        BuriedPointer.report(buriedPointEvent, pageName, buriedPointCustomParmas, buriedPointBusssinesParams, isDealually);
        return true;
    }

    /**
     * 广告列表相关点击上报函数
     */
    public void adReport(String adId, String adPosition, BuriedPointADEventType event_type, BuriedPointADActionType action_type, String page, String module, String bannerType, String extra) {
        BuriedPointer.adReport(adId, adPosition, event_type, action_type, page, module, bannerType, extra);
    }

    /**
     * 获取 influx 排错/校验 cookie 值
     */
    public String getSDBuriedPointCookieValue() {
        return BuriedPointer.getBuriedPointCookieValue();
    }

    /**
     * 添加 influx cookie 变化监听器
     */
    public void addBuriedPointCookieValueChangeListener(SDBuriedPointCookieValueChangeListener listener) {
        // The SDK holds the wrapper, not the business listener, so the map keeps the pair in order
        // to find that same wrapper when removing.
        MyBuriedPointCookieValueChangeListener myBuriedPointCookieValueChangeListener = new MyBuriedPointCookieValueChangeListener(listener);
        // Registering the same business listener again replaces its map entry.
        mListenerArrayMap.put(listener, myBuriedPointCookieValueChangeListener);
        BuriedPointer.addBuriedPointCookieValueChangeListener(myBuriedPointCookieValueChangeListener);
    }

    public void removeBuriedPointCookieValueChangeListener(SDBuriedPointCookieValueChangeListener listener) {
        // Removes the map entry and unregisters the wrapper it held.
        BuriedPointer.removeBuriedPointCookieValueChangeListener(mListenerArrayMap.remove(listener));
    }

    /**
     * 监听器
     * 业务侧使用，新增或者删除监听器使用该对象
     */
    public abstract static class SDBuriedPointCookieValueChangeListener {

        public abstract void onSDBuriedPointCookieValueChangeListener();
    }

    /**
     * Adapts the SDK's cookie-change callback to the business listener, skipping the call when
     * that listener is null.
     */
    private static class MyBuriedPointCookieValueChangeListener implements BuriedPointCookieValueChangeListener {
        private SDBuriedPointCookieValueChangeListener mBuriedPointCookieValueChangeListener;

        public MyBuriedPointCookieValueChangeListener(SDBuriedPointCookieValueChangeListener listener) {
            mBuriedPointCookieValueChangeListener = listener;
        }

        @Override
        public void onBuriedPointCookieValueChangeListener() {
            if (mBuriedPointCookieValueChangeListener != null)
                mBuriedPointCookieValueChangeListener.onSDBuriedPointCookieValueChangeListener();
        }
    }

    /**
     * Keyed by business listener, with the wrapper registered with the SDK as the value.
     */
    private ArrayMap<SDBuriedPointCookieValueChangeListener, BuriedPointCookieValueChangeListener> mListenerArrayMap = new ArrayMap<>();

    /**
     * Compares against BURIED_POINT_SDK_ENABLE, so the default 0 counts as enabled before the
     * remote switch answers.
     */
    public boolean isEnable() {
        return BURIED_POINT_SDK_ENABLE == mBuriedPointSDKValue;
    }
}
