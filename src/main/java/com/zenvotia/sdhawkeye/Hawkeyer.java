package com.zenvotia.sdhawkeye;

import android.app.Application;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;

import com.google.gson.Gson;
import com.zenvotia.buriedpoint.BuriedPointer;
import com.zenvotia.buriedpoint.BuriedPointerCallback;
import com.zenvotia.buriedpoint.BuriedPointerSimpleCallback;
import com.zenvotia.buriedpoint.bean.BuriedPointABTest;
import com.zenvotia.buriedpoint.bean.BuriedPointBIZ;
import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.buriedpoint.bean.BuriedPointCustomParmas;
import com.zenvotia.buriedpoint.bean.BuriedPointEvent;
import com.zenvotia.buriedpoint.report.api.OKHttpHelper;
import com.zenvotia.buriedpoint.utils.Tools;
import com.zenvotia.common.http.HConst;
import com.zenvotia.common.http.httpmodel.ResEntity;
import com.zenvotia.hawkeye.api.HawkeyeApi;
import com.zenvotia.hawkeye.bean.no.HawkeyeNo;
import com.zenvotia.hawkeye.bean.no.SystemInfo;
import com.zenvotia.hawkeye.bean.po.HawkeyeEyePo;
import com.zenvotia.sdhawkeye.callback.HawkeyeDataCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 鹰眼 (AB 试验) SDK.
 * <p>
 * init starts the tracking SDK (BuriedPointer) with the same app data and fetches the device's
 * experiments once. getData(key, callback) fetches them again from the experiment service
 * (HawkeyeApi, POST /api/hawkeye/experiment/query) and answers the key's value to the callback on
 * the main thread; when the request fails the value of the last answer is given, null if there is
 * none. A value that belongs to an experiment is recorded once as a hawkeye event (its exposure).
 * getData(key) answers at once from the last fetched experiments.
 */
public class Hawkeyer {

    private static final String TAG = "Hawkeyer";

    private static final String SDK_VERSION = "1.0.0";

    /**
     * The env of the 9-argument init that selects the release experiment service; any other env
     * selects the test one.
     */
    public static final int ENV_RELEASE = 0;

    private static HawkeyeApi sHawkeyeApi;

    private static Application sApplication;
    private static BuriedPointBIZ sBiz;
    private static String sAccessKey;
    private static String sAppSecret;
    private static String sChannel;
    private static String sDeviceId;
    private static BuriedPointerCallback sCallback;

    /**
     * The experiments of the last successful answer, later ones first in a key lookup.
     */
    private static volatile List<HawkeyeEyePo.Result> sResults = Collections.emptyList();

    /**
     * Experiment ids whose exposure has been recorded in this process.
     */
    private static final Set<Integer> sExposedExperiments = Collections.newSetFromMap(new ConcurrentHashMap<Integer, Boolean>());

    private static final Gson sGson = new Gson();

    /**
     * @param accessKey the app's key
     * @param url       base URL of the experiment service, also the tracking SDK's config URL
     * @param interval  seconds between two runs of the tracking report loop
     * @param closeReport true keeps the tracking SDK from recording and sending
     */
    public static void init(Application application, BuriedPointBIZ biz, String accessKey, String channel, String deviceId,
                            String url, int interval, boolean debug, boolean closeReport,
                            BuriedPointerSimpleCallback callback) {
        BuriedPointer.init(application, biz, accessKey, channel, deviceId, url, interval, debug, closeReport, callback);
        setUp(application, biz, accessKey, null, channel, deviceId, url, callback);
    }

    /**
     * @param appId     the app's key
     * @param appSecret sent with each experiment query
     * @param env       {@link #ENV_RELEASE} for the release experiment service, else the test one
     */
    public static void init(Application application, BuriedPointBIZ biz, String appId, String channel, String deviceId,
                            String appSecret, int env, boolean debug, BuriedPointerCallback callback) {
        BuriedPointer.init(application, biz, appId, channel, deviceId, null, 0, debug, false, callback);
        setUp(application, biz, appId, appSecret, channel, deviceId,
                env == ENV_RELEASE ? HConst.BASE_HAWKEYE_RELEASE_URL : HConst.BASE_HAWKEYE_DEBUG_URL, callback);
    }

    private static synchronized void setUp(Application application, BuriedPointBIZ biz, String accessKey, String appSecret,
                                           String channel, String deviceId, String url, BuriedPointerCallback callback) {
        if (sHawkeyeApi != null) {
            return;
        }
        sApplication = application;
        sBiz = biz;
        sAccessKey = accessKey;
        sAppSecret = appSecret;
        sChannel = channel;
        sDeviceId = deviceId;
        sCallback = callback;
        sHawkeyeApi = new Retrofit.Builder()
                .client(OKHttpHelper.createOkhttpBuilder().build())
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create(OKHttpHelper.createGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(HawkeyeApi.class);
        // The first fetch, so that getData(key) has values before any getData(key, callback).
        sHawkeyeApi.requestHawkeye(createParams())
                .subscribeOn(Schedulers.io())
                .subscribe(entity -> keepResults(entity), throwable -> Tools.log(TAG, "试验查询失败: " + throwable));
    }

    /**
     * 异步获取试验数据: the key's value from a fresh query, answered on the main thread; on failure
     * (or before init) the value of the last answer, or null.
     */
    public static <T> void getData(final String key, final HawkeyeDataCallback<T> callback) {
        HawkeyeApi api = sHawkeyeApi;
        if (api == null) {
            Tools.log(TAG, "Hawkeyer 未初始化: " + key);
            AndroidSchedulers.mainThread().scheduleDirect(() -> answer(key, callback));
            return;
        }
        api.requestHawkeye(createParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    keepResults(entity);
                    answer(key, callback);
                }, throwable -> {
                    Tools.log(TAG, "试验查询失败: " + throwable);
                    answer(key, callback);
                });
    }

    /**
     * 同步获取试验数据: the key's value in the last fetched experiments, or null.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getData(String key) {
        HawkeyeEyePo.Result result = findResult(key);
        return result == null ? null : (T) result.extInfo.get(key);
    }

    private static void keepResults(ResEntity<HawkeyeEyePo> entity) {
        if (entity != null && entity.data != null && entity.data.result != null) {
            sResults = new ArrayList<>(entity.data.result);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> void answer(String key, HawkeyeDataCallback<T> callback) {
        HawkeyeEyePo.Result result = findResult(key);
        T value = null;
        if (result != null) {
            value = (T) result.extInfo.get(key);
            reportExposure(key, result);
        }
        if (callback != null) {
            callback.hawkeyeDataCallback(value);
        }
    }

    /**
     * The last experiment holding the key, or null.
     */
    private static HawkeyeEyePo.Result findResult(String key) {
        if (key == null) {
            return null;
        }
        List<HawkeyeEyePo.Result> results = sResults;
        for (int i = results.size() - 1; i >= 0; i--) {
            HawkeyeEyePo.Result result = results.get(i);
            if (result != null && result.extInfo != null && result.extInfo.containsKey(key)) {
                return result;
            }
        }
        return null;
    }

    /**
     * 曝光上报: a hawkeye event with the experiment as its AB test, once per experiment.
     */
    private static void reportExposure(String key, HawkeyeEyePo.Result result) {
        if (result.experimentId <= 0 || !sExposedExperiments.add(result.experimentId)) {
            return;
        }
        BuriedPointABTest abTest = new BuriedPointABTest();
        abTest.expId = result.experimentId;
        abTest.version = result.version;
        List<BuriedPointABTest> testCode = new ArrayList<>();
        testCode.add(abTest);
        BuriedPointer.report(BuriedPointEvent.EVENT_HAWKEYE, key, new BuriedPointCustomParmas().setTestCode(testCode),
                new BuriedPointBusssinesParams().addParam("key", key), false);
    }

    /**
     * The query: the app and device, the user's token in extInfo and the device in systemInfo.
     */
    private static Map<String, Object> createParams() {
        Map<String, Object> params = new HashMap<>();
        // A form field may not be null, so unknown values go as "".
        params.put("accessKey", valueOf(sAccessKey));
        if (sAppSecret != null) {
            params.put("appSecret", sAppSecret);
        }
        params.put("biz", sBiz == null ? "" : sBiz.getName());
        params.put("platform", "app");
        params.put("sdkVersion", SDK_VERSION);
        params.put("channel", valueOf(sChannel));
        params.put("deviceId", valueOf(sDeviceId));

        SystemInfo systemInfo = new SystemInfo();
        systemInfo.app_v = Tools.getVersionName(sApplication);
        systemInfo.os = "Android";
        systemInfo.os_v = Build.VERSION.SDK_INT;
        Configuration configuration = sApplication.getResources().getConfiguration();
        systemInfo.d_t = configuration.smallestScreenWidthDp >= 600 ? "ipad" : "mobile";
        DisplayMetrics metrics = sApplication.getResources().getDisplayMetrics();
        systemInfo.s_w = metrics.widthPixels;
        systemInfo.s_h = metrics.heightPixels;

        HawkeyeNo.ExtInfo extInfo = new HawkeyeNo.ExtInfo();
        BuriedPointerCallback callback = sCallback;
        if (callback != null) {
            params.put("selfTag", valueOf(callback.getAndroidId()));
            systemInfo.d_i = callback.getBrand();
            systemInfo.d_m = callback.getModel();
            extInfo.authorizationV2 = callback.getAuthorization();
        }
        params.put("systemInfo", sGson.toJson(systemInfo));
        params.put("extInfo", sGson.toJson(extInfo));
        return params;
    }

    private static String valueOf(String value) {
        return value == null ? "" : value;
    }
}
