package com.zenvotia.buriedpoint.ad.bean;

/**
 * 广告行为类型: the action type of an ad (creative) event. Every value starts with "crt-", by which
 * ad events are told apart from the others (BuriedPointIntercept leaves them out of its forward).
 */
public enum BuriedPointADActionType {
    ACTION_REQUEST("crt-request"),
    ACTION_SHOW("crt-show"),
    ACTION_ERROR("crt-error"),
    ACTION_CLICK("crt-click");

    private final String action;

    BuriedPointADActionType(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
