/*
 * Sends ad tracking events for request, show, error and click to BuriedPointIntercept. Each event
 * method schedules its report on the RxJava io scheduler, so the caller's thread does not wait on
 * reporting, and adReport does the direct hand-off.
 */
package com.fendetor.sdbao.ad;

import com.zenvotia.buriedpoint.ad.bean.BuriedPointADActionType;
import com.zenvotia.buriedpoint.ad.bean.BuriedPointADEventType;
import com.zenvotia.report.BuriedPointIntercept;
import com.fendetor.sdbao.ad.entity.ADEntity;

import io.reactivex.schedulers.Schedulers;

public class ADTrackData {
    public static void request(final String adPositionId, final ADEntity adEntity) {
        // The ADEntity getters run when the task executes, not when it is scheduled, so a target
        // URL changed in between is the one reported.
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                adReport(adPositionId, adEntity.getTargetUrl(), BuriedPointADEventType.EVENT_REQUEST, BuriedPointADActionType.ACTION_REQUEST, adEntity.getCreativeBiz(), adEntity.getPositionBiz(), adEntity.getCreativeCode(),adEntity.getSkuId());
            }
        });
    }

    public static void show(final String adPositionId, final ADEntity adEntity) {
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                adReport(adPositionId, adEntity.getTargetUrl(), BuriedPointADEventType.EVENT_SHOW, BuriedPointADActionType.ACTION_SHOW, adEntity.getCreativeBiz(), adEntity.getPositionBiz(), adEntity.getCreativeCode(),adEntity.getSkuId());
            }
        });
    }

    public static void error(final String adPositionId) {
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                // An error has no entity, so the URL, business codes, creative code and sku id are
                // sent as empty strings.
                adReport(adPositionId, "", BuriedPointADEventType.EVENT_ERROR, BuriedPointADActionType.ACTION_ERROR, "", "", "","");
            }
        });
    }

    public static void click(final String adPositionId, final ADEntity adEntity) {
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                adReport(adPositionId, adEntity.getTargetUrl(), BuriedPointADEventType.EVENT_CLICK, BuriedPointADActionType.ACTION_CLICK, adEntity.getCreativeBiz(), adEntity.getPositionBiz(), adEntity.getCreativeCode(),adEntity.getSkuId());
            }
        });
    }

    /**
     * Runs on the calling thread; each wrapper above reaches it from an io-scheduler task, passing
     * event and action types that match.
     */
    public static void adReport(final String adPositionId, String targetUrl, BuriedPointADEventType eventType, BuriedPointADActionType actionType, String bizCode, String positionBiz, String creativeCode,String skuId) {
        BuriedPointIntercept.getInstance().adReport(adPositionId, targetUrl, eventType, actionType, bizCode, positionBiz,creativeCode,skuId);
    }
}
