/*
 * Thin reporting layer that forwards an ad's target URL, creative and position business codes,
 * creative code and SKU to the common tracking calls for request, click and show events, plus an
 * error event.
 */
package com.zenvotia.advert.utils;

import com.zenvotia.advert.entity.SDAdEntity;
import com.zenvotia.sdcommon.report.SDTrackAdvertData;

public class SDAdvertPointUtils {

    public static void request(String pageId, SDAdEntity adEntity) {
        // A null entity reports nothing; error, by contrast, always reports.
        if (adEntity != null) {
            SDTrackAdvertData.request(pageId, adEntity.getTargetUrl(), adEntity.getCreativeBiz(),
                    adEntity.getPositionBiz(), adEntity.getCreativeCode(), adEntity.getSkuId());
        }
    }

    public static void click(String pageId, SDAdEntity adEntity) {
        if (adEntity != null) {
            SDTrackAdvertData.click(pageId, adEntity.getTargetUrl(), adEntity.getCreativeBiz(),
                    adEntity.getPositionBiz(), adEntity.getCreativeCode(), adEntity.getSkuId());
        }
    }

    public static void show(String pageId, SDAdEntity adEntity) {
        if (adEntity != null) {
            SDTrackAdvertData.show(pageId, adEntity.getTargetUrl(), adEntity.getCreativeBiz(),
                    adEntity.getPositionBiz(), adEntity.getCreativeCode(), adEntity.getSkuId());
        }
    }

    /**
     * SDAdvertUtils passes the ad position id as pageId here.
     */
    public static void error(String pageId) {
        SDTrackAdvertData.error(pageId);
    }
}
