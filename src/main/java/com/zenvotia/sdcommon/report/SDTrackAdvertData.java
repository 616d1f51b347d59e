/*
 * Each of the four public methods passes a fixed pair of event and action types to one private
 * report, which schedules BuriedPointer.adReport on RxJava's io scheduler. The arguments are final
 * and captured by the Runnable. Calls return before reporting happens, and reports from separate
 * calls may run on different io threads.
 */
package com.zenvotia.sdcommon.report;

import com.zenvotia.buriedpoint.BuriedPointer;
import com.zenvotia.buriedpoint.ad.bean.BuriedPointADActionType;
import com.zenvotia.buriedpoint.ad.bean.BuriedPointADEventType;

import io.reactivex.schedulers.Schedulers;

/**
 * 广告埋点（请求、展示、点击、失败），在 io 线程交给 BuriedPointer.adReport，调用方立即返回。
 * pageId 为广告位 id。
 */
public class SDTrackAdvertData {

    /**
     * Private, so the class is used only through its static methods.
     */
    private SDTrackAdvertData() {
    }

    public static void request(String pageId, String targetUrl, String creativeBiz, String positionBiz, String creativeCode, String skuId) {
        report(pageId, targetUrl, BuriedPointADEventType.EVENT_REQUEST, BuriedPointADActionType.ACTION_REQUEST, creativeBiz, positionBiz, creativeCode, skuId);
    }

    public static void show(String pageId, String targetUrl, String creativeBiz, String positionBiz, String creativeCode, String skuId) {
        report(pageId, targetUrl, BuriedPointADEventType.EVENT_SHOW, BuriedPointADActionType.ACTION_SHOW, creativeBiz, positionBiz, creativeCode, skuId);
    }

    public static void click(String pageId, String targetUrl, String creativeBiz, String positionBiz, String creativeCode, String skuId) {
        report(pageId, targetUrl, BuriedPointADEventType.EVENT_CLICK, BuriedPointADActionType.ACTION_CLICK, creativeBiz, positionBiz, creativeCode, skuId);
    }

    /**
     * 没有广告数据，其余字段为空串
     */
    public static void error(String pageId) {
        // Absent ad fields are sent as empty strings, not null.
        report(pageId, "", BuriedPointADEventType.EVENT_ERROR, BuriedPointADActionType.ACTION_ERROR, "", "", "", "");
    }

    private static void report(final String pageId, final String targetUrl, final BuriedPointADEventType eventType, final BuriedPointADActionType actionType,
                               final String creativeBiz, final String positionBiz, final String creativeCode, final String skuId) {
        // The Disposable returned by scheduleDirect is discarded, so a scheduled report cannot be
        // cancelled.
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                BuriedPointer.adReport(pageId, targetUrl, eventType, actionType, creativeBiz, positionBiz, creativeCode, skuId);
            }
        });
    }
}
