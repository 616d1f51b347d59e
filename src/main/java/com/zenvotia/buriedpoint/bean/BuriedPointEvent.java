package com.zenvotia.buriedpoint.bean;

/**
 * 埋点事件: the operation an event is recorded under. The common ones are constants; any other
 * operation (from Flutter or the old report types) is made with createEvent.
 */
public class BuriedPointEvent {

    public static final BuriedPointEvent EVENT_API = new BuriedPointEvent("api");
    public static final BuriedPointEvent EVENT_HAWKEYE = new BuriedPointEvent("hawkeye");
    public static final BuriedPointEvent EVENT_CLICK = new BuriedPointEvent("click");
    public static final BuriedPointEvent EVENT_SWIPE = new BuriedPointEvent("swipe");
    public static final BuriedPointEvent EVENT_DIALOG = new BuriedPointEvent("dialog");
    public static final BuriedPointEvent EVENT_SHARE = new BuriedPointEvent("share");
    public static final BuriedPointEvent EVENT_PAGE_LEAVE = new BuriedPointEvent("page_leave");
    public static final BuriedPointEvent EVENT_PAGE_ENTER = new BuriedPointEvent("page_enter");
    public static final BuriedPointEvent EVENT_APP_START = new BuriedPointEvent("app_start");

    private final String event;

    private BuriedPointEvent(String event) {
        this.event = event;
    }

    public static BuriedPointEvent createEvent(String event) {
        return new BuriedPointEvent(event);
    }

    public String getEvent() {
        return event;
    }
}
