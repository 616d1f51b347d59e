package com.zenvotia.buriedpoint.ad.bean;

/**
 * 广告事件类型: the operation an ad event is recorded under.
 */
public enum BuriedPointADEventType {
    EVENT_REQUEST("ad_request"),
    EVENT_SHOW("ad_show"),
    EVENT_ERROR("ad_error"),
    EVENT_CLICK("ad_click");

    private final String event;

    BuriedPointADEventType(String event) {
        this.event = event;
    }

    public String getEvent() {
        return event;
    }
}
