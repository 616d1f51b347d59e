/*
 * Serves A/B experiment parameters to callers, either blocking or through callbacks on the Android
 * main thread, and reports an exposure event when an experiment value is used. The calls must come
 * in order: init, then putDefaultData any number of times, then putDataFinish. putDataFinish moves
 * the static state to 2 and starts a network fetch and a one-second timer that falls back to the
 * cached response. Whichever outcome comes first (success, error or timeout) sets the final state
 * and answers the callbacks queued by the async getters, while the sync getters spin until the
 * state passes 2. Lookups scan hawkeyeData from its end, so fetched or cached entries win over the
 * defaults at index 0, and reportLogic reports each experiment id at most once until
 * clearExposure.
 */
package com.zenvotia.hawkeye.biz;

import android.content.Context;
import android.text.TextUtils;

import com.zenvotia.common.common.NetWorkStateOberver;
import com.zenvotia.common.http.HConst;
import com.zenvotia.common.http.httpmodel.ResEntity;
import com.zenvotia.common.utils.CollectionUtil;
import com.zenvotia.common.utils.JsonUtils;
import com.zenvotia.common.utils.LogUtils;
import com.zenvotia.common.utils.NetworkInfoUtils;
import com.zenvotia.hawkeye.HawkeyeChainInterceptor;
import com.zenvotia.hawkeye.HawkeyeUtils;
import com.zenvotia.hawkeye.api.HawkeyeApi;
import com.zenvotia.hawkeye.bean.po.HawkeyeEyePo;
import com.zenvotia.hawkeye.common.HawkeyeCacheInterceptor;
import com.zenvotia.hawkeye.common.HawkeyeRetro;
import com.zenvotia.report.ReportUtils;
import com.zenvotia.report.bean.CustomParams;
import com.zenvotia.report.bean.MultipurposeParams;
import com.zenvotia.report.bean.no.AbTestItem;
import com.zenvotia.report.bean.no.BusinessNo;
import com.zenvotia.report.common.ChainManager;
import com.zenvotia.sdcommon.http.SDHttpClient;
import com.zenvotia.sdhttp.bean.SDResult;
import com.zenvotia.sdhttp.callback.SDHttpCallback;
import com.zenvotia.sdhttp.intercepter.SDParamsIntercepter;
import com.zenvotia.sdhttp.intercepter.SDResponseIntercepter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * describe:     业务中转
 */
public class HawkeyePresenter {

    /**
     * The state constants below are compared by number: any value above 2 means a final outcome is
     * known, and verifyDataSync and verifyDataAsync depend on that ordering.
     */
    private static final String TAG = "HawkeyePresenter";
    /**
     * 构造函数初始化
     */
    private static final int HAWKEYE_STATE_CONSTRUCTOR = 1;
    /**
     * 存入默认的数据源完毕
     */
    private static final int HAWKEYE_STATE_DEFAULT_DATA = 2;
    /**
     * 网络数据请求失败,网络已连接
     */
    private static final int HAWKEYE_STATE_REQUEST = 3;
    /**
     * 网络数据请求成功
     */
    private static final int HAWKEYE_STATE_SUCCEED = 4;
    /**
     * 网络数据请求失败,没有联网
     */
    private static final int HAWKEYE_STATE_NON_NETWORK = 5;
    /**
     * 超时,此时已经立刻去拿本地数据了
     */
    private static final int HAWKEYE_STATE_REQUEST_TIMEOUT = 6;
    /**
     * projectId
     */
    private int projectId;
    /**
     * 网络状态变化监听器
     */
    private NetWorkStateOberver.NetworkStateChangedListener netWorkStateReceiver;
    /**
     * 保存所有鹰眼实验数据
     */
    private List<MultipurposeParams> hawkeyeData;
    /**
     * 已获取过数据的key集合,上报前用于校验
     */
    private Set<String> gainDataSet;
    /**
     * Keys whose waiting callback came from getDataReportAsync. Only these report exposure when the
     * data arrives.
     */
    private Set<String> reportListenerSet;
    /**
     * 一个曝光数据的集合,用于判断是否重复上报
     */
    private List<Integer> reportExposure;
    /**
     * 在异步情况下,保存等待数据的回调
     */
    private Map<String, Reference<HawkeyeCallback>> listeners;
    /**
     * 鹰眼回调函数
     */
    private interface HawkeyeInsideCallback {

        /**
         * traverseHawkeyeCallback calls this once for each queued listener that has not been
         * collected, so callbackData can choose per key between a null answer and a lookup.
         */
        void callback(String key, HawkeyeCallback listener);
    }
    /**
     * 实验参数
     */
    private String experimentParams = "";
    /**
     * 版本号key值
     */
    private static final String KEY_VERSION = "key_different_version";
    /**
     * 实验号key值
     */
    private static final String KEY_EXP_ID = "key_different_expId";
    /**
     * 状态标志位
     */
    private static volatile int initState = 0;
    /**
     * 鹰眼链式调用拦截器
     */
    private HawkeyeChainInterceptor chainInterceptor;
    /**
     * 标志位,是否是debug模式
     */
    private boolean isDebug;
    {
        // On reconnect this calls createData, which fetches again only while the state is still 2;
        // once an outcome is final, reconnects do nothing.
        netWorkStateReceiver = new NetWorkStateOberver.NetworkStateChangedListener() {
            @Override
            public void networkChanged(Context context, boolean isConnected) {
                if (isConnected) {
                    createData();
                }
            }
        };
        // Index 0 holds the merged defaults, and analysisData appends fetched or cached results
        // after them.
        hawkeyeData = new ArrayList<>();
        gainDataSet = new HashSet<>();
        reportListenerSet = new HashSet<>();
        // Wrapped as a synchronized list because exposures may be recorded from several threads;
        // reportLogic still locks it while iterating, as iteration over a synchronized list needs
        // the caller to hold its lock.
        reportExposure = Collections.synchronizedList(new ArrayList<Integer>());
        // Every instance registers here in its initializer; release is the only place that
        // unregisters it.
        NetWorkStateOberver.getOberver().addNetWorkStateOberver(netWorkStateReceiver);
    }

    /**
     * initState is static, so only the first init across all instances takes effect, and later
     * calls return at once; the chain interceptor supplies page and path fields for exposure
     * reports.
     */
    public void init(int projectId, boolean isDebug) {
        if (0 != initState) {
            return;
        }
        this.projectId = projectId;
        this.isDebug = isDebug;
        chainInterceptor = new HawkeyeChainInterceptor();
        ChainManager.getInstance().addDecorateInterceptor(chainInterceptor);
        // State 1 is the only state in which putDefaultData and putDataFinish are accepted.
        initState = HAWKEYE_STATE_CONSTRUCTOR;
    }

    /**
     * 释放资源
     */
    public void release() {
        // Only the network listener is removed; the state, data and chain interceptor registration
        // stay as they are.
        NetWorkStateOberver.getOberver().unRegisterConnectiveBroadcast(netWorkStateReceiver);
    }

    /**
     * 保存曝光数据
     */
    private void reportHawkeyeExposure(int expId, String version) {
        // 鹰眼曝光的入参
        String pageName;
        // Page and path come from the interceptor's current values when the report is made, and
        // are empty strings if init never ran.
        String fromPath;
        String toPath;
        if (null != chainInterceptor) {
            pageName = chainInterceptor.currentPageName;
            fromPath = chainInterceptor.currentFromPath;
            toPath = chainInterceptor.currentToPath;
        } else {
            pageName = "";
            fromPath = "";
            toPath = "";
        }
        AbTestItem abTestItem = new AbTestItem();
        abTestItem.expId = expId;
        abTestItem.version = version;
        // The report carries the expId and version as JSON under testCode; reportLogic calls this
        // while holding the reportExposure lock.
        ReportUtils.businessReportImmediately(BusinessNo.BusinessEventType.HAWKEVE, "",
                new CustomParams()
                        .addParam("testCode", JsonUtils.Gson2String(abTestItem))
                        .addParam("pageName", pageName)
                        .addParam("fromPath", fromPath)
                        .addParam("toPath", toPath));
        // Recording the id after sending lets reportLogic skip it on later matches.
        reportExposure.add(expId);
    }

    /**
     * Each non-empty result becomes one map appended after the defaults, so matchData, which scans
     * from the end, prefers it over default values.
     */
    private void analysisData(List<HawkeyeEyePo.Result> results) {
        if (CollectionUtil.isCollectionEmpty(results)) {
            return;
        }
        for (HawkeyeEyePo.Result result : results) {
            MultipurposeParams multipurposeParams = addToParams(result);
            if (CollectionUtil.isMapEmpty(multipurposeParams)) {
                continue;
            }
            hawkeyeData.add(multipurposeParams);
        }
    }

    /**
     * Returns null when the result or its extInfo is null, and analysisData drops that. Example:
     * extInfo {"color":"red","size":3.0}, version "B" and experimentId 17 give
     * {"color":"red","size":3,"key_different_version":"B","key_different_expId":17}.
     */
    private MultipurposeParams addToParams(HawkeyeEyePo.Result result) {
        if (null == result || null == result.extInfo) {
            return null;
        }
        MultipurposeParams multipurposeParams = new MultipurposeParams<>();
        Set<Map.Entry<String, Object>> entrySet = result.extInfo.entrySet();
        for (Map.Entry<String, Object> entry : entrySet) {
            Object valueObj = entry.getValue();
            if (valueObj instanceof Double) {
                double doubleValue = (Double) valueObj;
                // Double values are cut to an int, e.g. 12.0 -> 12 and -2.7 -> -2, so the fraction
                // is dropped toward zero.
                int intValue = (int) doubleValue;
                valueObj = intValue;
            }
            multipurposeParams.addParam(entry.getKey(), valueObj);
        }
        // These fixed keys are what reportLogic reads to decide whether to report and what version
        // to send.
        multipurposeParams.addParam(KEY_VERSION, result.version);
        multipurposeParams.addParam(KEY_EXP_ID, result.experimentId);
        return multipurposeParams;
    }

    /**
     * Sends projectId together with the string built by experiment() as the debug parameter, so
     * experiment() only affects requests started after it.
     */
    private void requestHawkeyeData(final HawkeyeRetro retro) {
        Map<String, Object> params = new HashMap<>();
        params.put("projectId", projectId);
        params.put("debug", experimentParams);
        SDHttpClient.getInstance().getSDHttp().params(new SDParamsIntercepter() {
            @Override
            public Map<String, String> onParamsIntercepter(Map<String, String> map) {
                // Returns HawkeyeUtils.getHawkeyeParams() no matter which map is passed in.
                return HawkeyeUtils.getHawkeyeParams();
            }
        });
        // The isDebug flag from init picks the debug or release API type.
        HawkeyeApi api = SDHttpClient.getInstance().createRetrofit(String.valueOf(isDebug ? HConst.API_TYPE.HAWKEYE_DEBUG : HConst.API_TYPE.HAWKEYE_RELEASE), HawkeyeApi.class);
        // If no API object is created, no request is sent, and only the timeout task moves the
        // state on from 2.
        if (null != api) {
            SDHttpClient.getInstance().sendRequest(api.requestHawkeye(params), new SDHttpCallback<ResEntity<HawkeyeEyePo>>() {
                @Override
                public void onSDHttpError(Throwable throwable) {
                    // Both branches read the cache and answer callbacks, differing only in the
                    // state set (5 without network, 3 with). Both are skipped once the timeout has
                    // fired, since it has already loaded the cache; reading again would append the
                    // same results a second time.
                    if (!NetworkInfoUtils.isNetworkConnected()) {
                        if (initState != HAWKEYE_STATE_REQUEST_TIMEOUT) {
                            readCache(retro);
                            initState = HAWKEYE_STATE_NON_NETWORK;
                            callbackData();
                        }
                    } else {
                        if (initState != HAWKEYE_STATE_REQUEST_TIMEOUT) {
                            readCache(retro);
                            initState = HAWKEYE_STATE_REQUEST;
                            callbackData();
                        }
                    }
                }

                @Override
                public void onSDHttpSuccess(ResEntity<HawkeyeEyePo> hawkeyeEyePoResEntity) {
                    // A success that arrives after the timeout is ignored, so callers keep the
                    // cache-based data they already got.
                    if (initState != HAWKEYE_STATE_REQUEST_TIMEOUT) {
                        if (null != hawkeyeEyePoResEntity && null != hawkeyeEyePoResEntity.data) {
                            analysisData(hawkeyeEyePoResEntity.data.result);
                        }
                        // The state becomes 4 even when the body is null, in which case lookups
                        // see only the defaults.
                        initState = HAWKEYE_STATE_SUCCEED;
                        callbackData();
                    }
                }
            });
        }
        SDHttpClient.getInstance().getSDHttp().setResponseIntercepter(new SDResponseIntercepter<HawkeyeCacheInterceptor>() {
            @Override
            public boolean onResponseIntercepter(SDResult<HawkeyeCacheInterceptor> sdResult) {
                return false;
            }
        });

    }

    /**
     * 设置一个定时执行
     */
    private void requestHawkeyeDataWhenTimeOut(final HawkeyeRetro retro) {
        // Example: if the request takes three seconds, at one second this reads the cache, sets
        // state 6 and answers callbacks, and the later success is ignored; if the request finishes
        // first, the state is no longer 2 and this does nothing.
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                if (HAWKEYE_STATE_DEFAULT_DATA == initState) {
                    readCache(retro);
                    initState = HAWKEYE_STATE_REQUEST_TIMEOUT;
                    callbackData();
                }
            }
        }, 1, TimeUnit.SECONDS);

    }

    /**
     * The retro instance is created in createData and shared by the request and the timer, so both
     * read the same cache interceptor; results are appended only when the cached data is a
     * HawkeyeEyePo.
     */
    private void readCache(HawkeyeRetro retro) {
       HawkeyeCacheInterceptor hawkeyeCacheInterceptor = retro.getInterceptor();
        if (null != hawkeyeCacheInterceptor) {
            ResEntity entity = hawkeyeCacheInterceptor.getEntity(hawkeyeCacheInterceptor.readCache());
            if (null != entity && null != entity.data) {
                if (entity.data instanceof HawkeyeEyePo) {
                    analysisData(((HawkeyeEyePo) entity.data).result);
                }
            }
        }
    }

    /**
     * Only accepted in state 1. Fetched data is appended only after state 2, so at this point the
     * list holds at most the one defaults map, and each call merges the previous defaults into the
     * new map, which stays at index 0.
     */
    public void putDefaultData(MultipurposeParams params) {
        if (HAWKEYE_STATE_CONSTRUCTOR != initState) {
            LogUtils.errorMemory(TAG, "如需使用鹰眼功能,请继承于BaseHawkeyeApplication");
            return;
        }
        if (CollectionUtil.isMapEmpty(params)) {
            return;
        }
        if (!CollectionUtil.isCollectionEmpty(hawkeyeData)) {
            MultipurposeParams oldMultiParams = hawkeyeData.remove(0);
            params.putAll(oldMultiParams);
        }
        hawkeyeData.add(0, params);
    }

    /**
     * projectId must be positive. A second call finds state 2, logs and returns, so only one fetch
     * is started this way.
     */
    public void putDataFinish() {
        if (HAWKEYE_STATE_CONSTRUCTOR != initState) {
            LogUtils.errorMemory(TAG, "如需使用鹰眼功能,请继承于BaseHawkeyeApplication");
            return;
        }
        if (projectId <= 0) {
            LogUtils.error(TAG, "projectId不可以设置为无意义的数字");
            return;
        }
        initState = HAWKEYE_STATE_DEFAULT_DATA;
        createData();
    }

    /**
     * Called from putDataFinish and from the reconnect listener. Each call while the state is 2
     * starts its own request and its own one-second timer.
     */
    private void createData() {
        if (HAWKEYE_STATE_DEFAULT_DATA != initState) {
            LogUtils.errorMemory(TAG, "如需请求鹰眼数据,请先调用putDataFinish方法");
            return;
        }
        HawkeyeRetro retro = new HawkeyeRetro();
        // 请求到网络获取实验数据
        requestHawkeyeData(retro);
        // 设置一个定时执行
        requestHawkeyeDataWhenTimeOut(retro);


    }

    /**
     * Joins the entries as key,value pairs separated by semicolons, so {a:1,b:2} becomes "a,1;b,2"
     * in the map's iteration order; an empty map leaves the previous string as it was.
     */
    public void experiment(CustomParams params) {
        if (CollectionUtil.isMapEmpty(params)) {
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        Set<Map.Entry<String, String>> entrySet = params.entrySet();
        for (Map.Entry<String, String> entry : entrySet) {
            // TextUtils.isEmpty checks the builder's length, so no separator is written before the
            // first pair.
            if (!TextUtils.isEmpty(stringBuilder)) {
                stringBuilder.append(";");
            }
            stringBuilder.append(entry.getKey()).append(",").append(entry.getValue());
        }
        experimentParams = stringBuilder.toString();
    }

    /**
     * Shares the lock on this with verifyDataAsync, so a listener queued while the state is still
     * 2 is in the map before this flush reads it. With no data at all, every live listener gets
     * null.
     */
    private synchronized void callbackData() {
        if (CollectionUtil.isMapEmpty(listeners)) {
            return;
        }
        if (CollectionUtil.isCollectionEmpty(hawkeyeData)) {
            // 数据为空,返回null
            traverseHawkeyeCallback(new HawkeyeInsideCallback() {
                @Override
                public void callback(String key, final HawkeyeCallback listener) {
                    AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            listener.returnValue(null);
                        }
                    });
                }
            });
            return;
        }
        // 正式获取数据了
        traverseHawkeyeCallback(new HawkeyeInsideCallback() {
            @Override
            public void callback(String key, final HawkeyeCallback listener) {
                if (TextUtils.isEmpty(key)) {
                    AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            listener.returnValue(null);
                        }
                    });
                    return;
                }
                if (CollectionUtil.isCollectionEmpty(hawkeyeData)) {
                    AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            listener.returnValue(null);
                        }
                    });
                    return;
                }
                // 倒序查找key对应的数据,尚未获取过该key时上报曝光
                Object matched = null;
                // The lookup repeats matchData, but the report decision depends on how the
                // listener was queued. The size is taken before the scan so reportLogic can tell
                // when only the defaults exist.
                int size = hawkeyeData.size();
                boolean isFind = false;
                ListIterator<MultipurposeParams> iterator = hawkeyeData.listIterator(size);
                while (iterator.hasPrevious()) {
                    MultipurposeParams multiParams = iterator.previous();
                    if (!CollectionUtil.isMapEmpty(multiParams)) {
                        Set<Map.Entry<String, Object>> entrySet = multiParams.entrySet();
                        for (Map.Entry<String, Object> entry : entrySet) {
                            if (null == entry || !TextUtils.equals(key, entry.getKey())) {
                                continue;
                            }
                            matched = entry.getValue();
                            isFind = true;
                            // Listeners queued by both getDataAsync and getDataReportAsync end up
                            // here. A getDataAsync hit is recorded for reportHawkeye, as that
                            // method does; a getDataReportAsync hit reports exposure unless the
                            // key is already in gainDataSet.
                            if (!reportListenerSet.contains(key)) {
                                gainDataSet.add(key);
                            } else if (!gainDataSet.contains(key)) {
                                reportLogic(size, multiParams);
                            }
                            break;
                        }
                    }
                    if (isFind) {
                        break;
                    }
                }
                // callbackData runs on the request or io thread, so each answer is posted to the
                // main thread. A key that is not found is answered with null.
                final Object result = matched;
                AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        listener.returnValue(result);
                    }
                });

            }
        });

    }

    /**
     * 将回调函数结果进行回调
     * @param callback 内部接口回调
     */
    private void traverseHawkeyeCallback(HawkeyeInsideCallback callback) {
        // Weak references let listeners whose owners are gone be collected; those are skipped
        // here.
        Set<Map.Entry<String, Reference<HawkeyeCallback>>> entrySet = listeners.entrySet();
        for (Map.Entry<String, Reference<HawkeyeCallback>> entry : entrySet) {
            if (null == entry) {
                continue;
            }
            Reference<HawkeyeCallback> referenceListener = entry.getValue();
            if (null == referenceListener) {
                continue;
            }
            HawkeyeCallback listener = referenceListener.get();
            if (null == listener) {
                continue;
            }
            callback.callback(entry.getKey(), listener);

        }
        // Clearing the map means each queued callback fires at most once. New listeners are not
        // queued after this, because the state is already final.
        listeners = null;
    }

    /**
     * 判断异步获取数据的结果
     * @param key 访问的key
     * @param callback 回调函数
     * @param report 是否为上报曝光的请求(getDataReportAsync)
     * @param <T> 泛型
     * @return 可以立即获取数据返回true,否则返回false
     */
    private <T> boolean verifyDataAsync(String key, HawkeyeCallback<T> callback, boolean report) {
        // Returns false before putDataFinish, for an empty key or null callback, or when the
        // callback has been queued to wait. Returns true only once the state is final, so the
        // caller can answer at once.
        if (HAWKEYE_STATE_DEFAULT_DATA > initState) {
            // 执行顺序有问题
            LogUtils.errorMemory(TAG, "如需获取鹰眼数据,请先调用putDataFinish方法");
            return false;
        }
        if (TextUtils.isEmpty(key) || null == callback) {
            LogUtils.errorMemory(TAG, "如需获取鹰眼数据,key或者HawkeyeCallback为null");
            return false;
        }
        // The state check and the put happen under the same lock as callbackData. Either the
        // listener is stored before the flush and gets answered there, or the state is already
        // final and the caller answers it directly.
        synchronized (this) {
            if (HAWKEYE_STATE_DEFAULT_DATA == initState) {
                if (null == listeners) {
                    listeners = new HashMap<>();
                }
                if (!listeners.containsKey(key)) {
                    listeners.put(key, new WeakReference<HawkeyeCallback>(callback));
                    if (report) {
                        // Remembered so callbackData reports exposure for this key when the data
                        // arrives.
                        reportListenerSet.add(key);
                    }
                }
                return false;
            }
        }
        return true;
    }

    /**
     * 上报鹰眼
     * @param key 访问的key
     */
    public void reportHawkeye(String key) {
        // May block like the sync getters. Only reports keys that an earlier non-reporting read
        // found a value for, as recorded in gainDataSet.
        if (!verifyDataSync(key)) {
            return;
        }
        if (gainDataSet.contains(key)) {
            matchData(key, true);
        } else {
            LogUtils.errorMemory(TAG, "调用report方法,请先调用获取数据方法");
        }
    }


    /**
     * When data is already final, the lookup reports exposure and the value is posted to the main
     * thread.
     */
    public <T> void getDataReportAsync(String key, HawkeyeCallback<T> callback) {
        if (!verifyDataAsync(key, callback, true)) {
            return;
        }
        final T result = matchData(key, true);
        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                callback.returnValue(result);
            }
        });
    }

    /**
     * The key is recorded only for a non-null value, so reportHawkeye later accepts it.
     */
    public <T> void getDataAsync(String key, HawkeyeCallback<T> callback) {
        if (!verifyDataAsync(key, callback, false)) {
            return;
        }
        final T result = matchData(key, false);
        if (null != result) {
            gainDataSet.add(key);
        }
        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                callback.returnValue(result);
            }
        });
    }

    /**
     * 匹配数据,找出key对应的数据
     * @param key 访问的key
     * @param <T> 泛型
     * @return 数据
     */
    private <T> T matchData(String key, boolean report) {
        // The first map from the end that holds the key wins. Example: defaults {"color":"red"} at
        // 0 and fetched {"color":"blue", expId 17} at 1 give "blue", and with report set, exposure
        // for 17. The unchecked cast means the caller's T must match the stored type.
        if (CollectionUtil.isCollectionEmpty(hawkeyeData)) {
            // 没有获取到任何实验数据,直接返回null
            return null;
        }
        T resultObj = null;
        int size = hawkeyeData.size();
        boolean isFind = false;
        ListIterator<MultipurposeParams> iterator = hawkeyeData.listIterator(size);
        while (iterator.hasPrevious()) {
            MultipurposeParams multiParams = iterator.previous();
            if (!CollectionUtil.isMapEmpty(multiParams)) {
                Set<Map.Entry<String, Object>> entrySet = multiParams.entrySet();
                for (Map.Entry<String, Object> entry : entrySet) {
                    String entryKey = entry.getKey();
                    if (TextUtils.equals(key, entryKey)) {
                        resultObj = (T) entry.getValue();
                        isFind = true;
                        if (report) {
                            reportLogic(size, multiParams);
                        }
                        break;
                    }
                }
            }
            if (isFind) {
                break;
            }
        }
        return resultObj;
    }

    /**
     * 上报逻辑,保证不会重复上报鹰眼
     * @param size 集合的原大小
     * @param params 保存数据的集合
     */
    private void reportLogic(int size, MultipurposeParams<Object> params) {
        // When the list holds only a map without an experiment id, only the defaults exist, so
        // nothing is reported.
        if (1 == size) {
            if (!hawkeyeData.get(0).containsKey(KEY_EXP_ID)) {
                // 走的是默认值,不需要上报
                return;
            }
        }
        // A match in the defaults map has no experiment id and is never reported; ids that are
        // zero or negative are skipped as well.
        if (!params.containsKey(KEY_EXP_ID)) {
            return;
        }
        // The cast needs an Integer stored under KEY_EXP_ID.
        int expId = (int) params.get(KEY_EXP_ID);
        if (expId <= 0) {
            return;
        }
        // The check and the report run under one lock so two threads cannot report the same expId.
        synchronized (reportExposure) {
            for (Integer integer : reportExposure) {
                if (expId == integer) {
                    // 已经上报过了, 不能重复上报.
                    return;
                }
            }
            String version = String.valueOf(params.get(KEY_VERSION));
            reportHawkeyeExposure(expId, version);
        }
    }

    /**
     * 判断同步获取数据的结果
     * @param key 访问的key
     * @return 是否可以访问
     */
    private boolean verifyDataSync(String key) {
        // While the state is 2, the calling thread spins until the network outcome or the
        // one-second timeout sets a final state. It relies on initState being volatile to see that
        // change.
        if (HAWKEYE_STATE_DEFAULT_DATA > initState) {
            // 执行顺序有问题
            LogUtils.errorMemory(TAG, "如需获取鹰眼数据,请先调用putDataFinish方法");
            return false;
        }
        if (TextUtils.isEmpty(key)) {
            LogUtils.errorMemory(TAG, "如需获取鹰眼数据,key或者HawkeyeCallback为null");
            return false;
        }
        if (HAWKEYE_STATE_DEFAULT_DATA == initState) {
            // 等待网络请求或超时结束
            while (initState <= HAWKEYE_STATE_DEFAULT_DATA) {
            }
        }
        return true;
    }

    /**
     * A non-null result is recorded so reportHawkeye can later report this key.
     */
    public <T> T getDataSync(String key) {
        if (!verifyDataSync(key)) {
            return null;
        }
        T result = matchData(key, false);
        if (null != result) {
            gainDataSet.add(key);
        }
        return result;
    }

    /**
     * Reports exposure for the matched experiment, subject to reportLogic's once-per-id rule.
     */
    public <T> T getDataReportSync(String key) {
        if (!verifyDataSync(key)) {
            return null;
        }
        T result = matchData(key, true);
        return result;
    }

    // 清除曝光数据
    public void clearExposure() {
        // Emptying the record lets every experiment id be reported again on its next match.
        reportExposure.clear();
    }


}
