/*
 * Shared base for report presenters that builds the common part of each event before a subclass
 * stores and uploads it. The constructor registers a network listener, which forwards changes to
 * onNetworkChanged on the io scheduler. It also registers an activity lifecycle callback that
 * counts activity starts and marks the visit expired after 30 seconds in the background.
 * prepareBaseNo clones an event and fills its time, token, visit id and page fields from the
 * activity stack, and fillDeviceInfo adds device and app fields just before upload.
 * setSpecialParam registers per-element-code overrides in specialParams for subclasses to apply.
 */
package com.zenvotia.report.biz;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenvotia.common.common.AppManager;
import com.zenvotia.common.common.NetWorkStateOberver;
import com.zenvotia.common.common.TokenManager;
import com.zenvotia.common.http.manager.RxApiManager;
import com.zenvotia.common.utils.CollectionUtil;
import com.zenvotia.common.utils.DeviceUtils;
import com.zenvotia.common.utils.DisplayUtils;
import com.zenvotia.common.utils.JsonUtils;
import com.zenvotia.common.utils.NetworkInfoUtils;
import com.zenvotia.common.utils.PackageInfoUtils;
import com.zenvotia.common.utils.RomUtils;
import com.zenvotia.common.utils.Utils;
import com.zenvotia.report.ReportUtils;
import com.zenvotia.report.annotation.ClassReName;
import com.zenvotia.report.bean.CustomParams;
import com.zenvotia.report.bean.no.BaseNo;
import com.zenvotia.report.bean.no.BusinessNo;
import com.zenvotia.report.bean.no.SystemInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.Reference;
import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public abstract class ReportCommonPresenter {

    /**
     * Key of the AB test data both in special params and in an event's extInfo.
     */
    public static final String KEY_TEST_CODE_DATA = "testCode";
    public static final String TAG = "ReportCommonPresenter";

    protected static final int defaultFlag = 1;

    // 默认延迟上报的时间
    public static final long DEFAULT_DELAY_SEND_TIME_MILLISECOND = TimeUnit.SECONDS.toMillis(1);

    /**
     * Seconds the app must stay in the background before the visit is marked expired.
     */
    private static final int VISIT_TIME_OUT_SECOND = 30;
    /**
     * Key under which the pending expiry task is registered in RxApiManager, so that returning to
     * the foreground can cancel it.
     */
    private static final String VISIT_ID_CLEAR = "visit_id_clear";

    /**
     * 针对某些事件进行的一些值变更{@link #setSpecialParam(List, CustomParams)}方法
     */
    protected Map<List<String>, CustomParams> specialParams;

    /**
     * visitId identifies the current visit, and visitCount counts activity starts within it and is
     * sent as visitDv; visitExpired is set by the background timer and consumed by fillVisitParam.
     */
    protected String visitId;
    protected int visitCount;
    protected int visitState;
    protected boolean visitExpired;

    protected abstract void onNetworkChanged(boolean networkChanged);

    /**
     * Delivers network changes to onNetworkChanged on the RxJava io scheduler rather than on the
     * thread that reported the change, so a subclass may do database and network work there.
     */
    private NetWorkStateOberver.NetworkStateChangedListener netWorkStateReceiver =
            new NetWorkStateOberver.NetworkStateChangedListener() {
                @Override
                public void networkChanged(Context context, boolean connected) {
                    Schedulers.io().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            onNetworkChanged(connected);
                        }
                    });
                }
            };

    /**
     * Returns the ClassReName alias when the class carries one and the simple class name
     * otherwise; a null class gives an empty string.
     */
    private static String getClassAlias(Class<?> clz, boolean returnMoreDetailed) {
        if (clz == null) {
            return "";
        }

        if (clz.isAnnotationPresent(ClassReName.class)) {
            ClassReName classReName = clz.getAnnotation(ClassReName.class);
            if (returnMoreDetailed) {
                return classReName.alias();
            } else {
                return classReName.alias();
            }
        } else {
            return clz.getSimpleName();
        }
    }

    public ReportCommonPresenter() {
        NetWorkStateOberver.getOberver().addNetWorkStateOberver(netWorkStateReceiver);
        specialParams = new ConcurrentHashMap<>();
        AppManager.registerLifecycleCallback(new AppManager.ActivityLifecycleCallback() {
            @Override
            public void lifecycleChange(Activity activity, AppManager.ActivityLifecycle state) {
                // Example: leaving for 10 seconds and coming back cancels the pending timer, keeps
                // visitId and raises visitCount. Staying away for 40 seconds lets the timer set
                // visitExpired, so the next event starts a new visit with a count of 1.
                if (state == AppManager.ActivityLifecycle.onStarted) {
                    // 防止快进快退依然没有过会话时间
                    RxApiManager.get().cancel(VISIT_ID_CLEAR);
                    visitCount++;
                } else if (state == AppManager.ActivityLifecycle.onStopped) {
                    // 如果APP处在后台时间超过指定时长之后,重新生成VisitId
                    if (!Utils.isRunningForeground(activity) && !RxApiManager.get().isDisposableExist(VISIT_ID_CLEAR)) {
                        Disposable disposable =
                                Observable.create(new ObservableOnSubscribe<List<BusinessNo>>() {
                                    @Override
                                    public void subscribe(ObservableEmitter<List<BusinessNo>> emitter) {
                                        visitExpired = true;
                                    }
                                }).delaySubscription((long) VISIT_TIME_OUT_SECOND, TimeUnit.SECONDS)
                                        .subscribeOn(Schedulers.single()).subscribe();
                        // Storing the task under VISIT_ID_CLEAR is what lets the onStarted branch
                        // cancel it.
                        RxApiManager.get().add(VISIT_ID_CLEAR, disposable);
                    }
                }
            }
        });
    }

    /**
     * With no current activity, visitId and visitCount keep their previous values; otherwise a new
     * UUID starts a visit with a count of 1.
     */
    private void initVisitParam() {
        Activity currentActivity = AppManager.currentActivity();
        if (currentActivity == null){
            return;
        }
        visitId = Utils.getUUID();
        visitCount = 1;
    }

    /**
     * 填充来源页面与当前页面的信息
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void pageLogic(BaseNo no) {
        // The top of the stack is the current page and the entry below it is the source page;
        // references that were already cleared are skipped.
        AbstractCollection<Reference<Activity>> cols = AppManager.getAllActivity();
        if (CollectionUtil.isCollectionEmpty(cols)) {
            return;
        }

        if (cols.size() > 1) {
            Reference<Activity> preActivityRef = AppManager.getAllActivity().get(cols.size() - 2);
            if (preActivityRef != null) {
                Activity preActivity = preActivityRef.get();
                if (preActivity != null) {
                    no.fromPath = getClassAlias(preActivity.getClass(), true);
                    no.fromParams = parseIntent(preActivity.getIntent());
                }
            }
        }

        Reference<Activity> activityRef = AppManager.getAllActivity().get(cols.size() - 1);
        if (activityRef != null) {
            Activity activity = activityRef.get();
            if (activity != null) {
                // toPath and pageName are filled only when the event did not set them, while
                // toParams is always taken from the current intent.
                if (TextUtils.isEmpty(no.toPath)) {
                    no.toPath = getClassAlias(activity.getClass(), true);
                }
                no.toParams = parseIntent(activity.getIntent());
                if (TextUtils.isEmpty(no.pageName)) {
                    no.pageName = getClassAlias(activity.getClass(), false);
                }
            }
        }
    }

    /**
     * Returns null when there is no intent, no extras or no keys. Only non-Bundle values of raw
     * classes, as judged by Utils.isRawClass, are kept, each stored as its Gson string. Values
     * that serialise to an empty string are dropped, so the object may come back empty.
     */
    private JsonObject parseIntent(Intent intent) {
        if (intent == null)
            return null;
        BaseBundle extras = intent.getExtras();
        if (extras == null)
            return null;
        Set<String> keys = extras.keySet();
        if (CollectionUtil.isCollectionEmpty(keys))
            return null;
        JsonObject object = new JsonObject();
        for (String key : keys) {
            if (TextUtils.isEmpty(key) || object.has(key))
                continue;
            Object value = extras.get(key);
            if (value != null && Utils.isRawClass(value.getClass()) && !(value instanceof Bundle)) {
                String valueStr = JsonUtils.Gson2String(value);

                //判断提取的参数是否有效参数,如果有就添加至JsonObject
                if (!TextUtils.isEmpty(valueStr)) {
                    object.addProperty(key, valueStr);
                }
            }

        }

        return object;
    }

    private SystemInfo returnSystemInfo() {
        SystemInfo systemInfo = new SystemInfo();
        systemInfo.brand = DeviceUtils.getBrand();
        systemInfo.model = DeviceUtils.getModel();
        systemInfo.systemVersion = DeviceUtils.getOSVersionName();
        systemInfo.connectType = NetworkInfoUtils.getAPNType().getName();
        // imei is always sent empty.
        systemInfo.imei = "";
        systemInfo.mac = DeviceUtils.getMac();
        systemInfo.oaid = DeviceUtils.getOaId();
        systemInfo.androidid = DeviceUtils.getAndroidId();
        systemInfo.screen_density = DisplayUtils.getDensityValue();

        RomUtils.RomInfo romInfo = RomUtils.getRomInfo();
        // The ROM name and version are joined with a single space.
        systemInfo.vendor_os_version = romInfo.getName() + " " + romInfo.getVersion();

        return systemInfo;
    }

    /**
     * Walks the activity stack from the bottom, skipping cleared references, and stops at the
     * first activity for which the callback returns true.
     */
    private void traverseActivityStack(TraverseCallback callback) {
        Stack<Reference<Activity>> allActivity = AppManager.getAllActivity();
        for (int i = 0; i < allActivity.size(); i++) {
            if (allActivity.get(i) == null) {
                continue;
            }

            Activity activity = allActivity.get(i).get();
            if (activity == null) {
                continue;
            }

            if (callback != null && callback.callback(i, activity)) {
                break;
            }
        }
    }

    /**
     * 预操作
     */
    protected BaseNo prepareBaseNo(BaseNo no) {
        if (no == null) {
            return null;
        }

        // Works on a clone so the caller's event is never changed.
        BaseNo clone = no.clone();

        // opTime is what the expiry check measures against when cached events are batched.
        clone.opTime = System.currentTimeMillis();

        // A missing token is sent as an empty string, and the user and share source ids are always
        // blanked.
        String token = TokenManager.getInstance().getToken();
        if (TextUtils.isEmpty(token)) {
            token = "";
        }

        clone.authorizationV2 = token;

        clone.userSourceId = "";

        clone.shareSourceId = "";
        clone.shareChannel = "";

        fillVisitParam(clone);

        pageLogic(clone);

        return clone;
    }

    /**
     * 填充设备信息
     */
    protected BaseNo fillDeviceInfo(BaseNo no) {
        // Mutates and returns the same object; biz is set only when ReportUtils.biz exists.
        if (no == null) {
            return null;
        }

        no.deviceId = DeviceUtils.getDeviceId();
        no.appKey = ReportUtils.appKey;
        if (ReportUtils.biz != null) {
            no.biz = ReportUtils.biz.getName();
        }
        no.appVersion = PackageInfoUtils.getVersionName();
        no.channel = Utils.getChannel();
        no.platform = "android";
        no.sdkVersion = "2.1.1";
        no.actionType = "app-traffic";
        no.systemInfo = returnSystemInfo();

        return no;
    }

    /**
     * 补全访问相关参数
     */
    protected void fillVisitParam(BaseNo no) {
        // A new visit starts when none exists yet or when the background timer expired the old
        // one. The expired flag is cleared even if initVisitParam found no activity and kept the
        // old values.
        if (TextUtils.isEmpty(visitId)) {
            initVisitParam();
        } else {
            if (visitExpired) {
                initVisitParam();
                visitExpired = false;
            }
        }

        no.visitId = visitId;
        no.visitDv = String.valueOf(visitCount);
    }

    /**
     * Only the network listener is unregistered here.
     */
    protected void release() {
        NetWorkStateOberver.getOberver().unRegisterConnectiveBroadcast(netWorkStateReceiver);
    }

    /**
     * 设置部分特殊字段的默认值策略
     */
    public void setSpecialParam(List<String> elementCode, CustomParams customParams) {
        // Nothing is registered for an empty code list or empty params.
        if (CollectionUtil.isCollectionEmpty(elementCode) || CollectionUtil.isMapEmpty(customParams)) {
            return;
        }

        // Each code already present in any registered list is removed from the caller's list,
        // which therefore must be mutable, so the first registration of a code wins. Example: with
        // [a, b] registered, passing [b, c] trims the list to [c] and registers [c] with the new
        // params.
        Iterator<String> elementCodeIte = elementCode.iterator();

        while (elementCodeIte.hasNext()) {
            String elementCodeCacheValue = elementCodeIte.next();
            for (List<String> elementCodeKey : specialParams.keySet()) {
                boolean isElementCodeExist = false;
                for (String elementCodeData : elementCodeKey) {
                    if (TextUtils.equals(elementCodeCacheValue, elementCodeData)) {
                        elementCodeIte.remove();
                        isElementCodeExist = true;
                        break;
                    }
                }
                if (isElementCodeExist) {
                    break;
                }
            }
        }

        // If every code was already registered, nothing is added.
        if (CollectionUtil.isCollectionEmpty(elementCode)) {
            return;
        }

        specialParams.put(elementCode, customParams);
    }

    /**
     * Returning true from callback stops traverseActivityStack.
     */
    private interface TraverseCallback {
        boolean callback(int position, Activity activity);
    }
}
