/*
 * Read-only record of one collected-data detail: six string fields exposed only through getters,
 * with no setters or constructor. Any field left unset stays null, including the optional
 * routeUrl.
 */
package com.zenvotia.sdpersonal.entity;

/**
 * 一条个人信息收集记录：信息、目的、场景、收集情况、内容，以及可选的跳转地址。
 */
public class ItemSecondLevelEntity {

    private String describe;
    private String purpose;
    private String scene;
    private String situation;
    private String content;
    private String routeUrl;

    public String getDescribe() {
        return describe;
    }

    public String getPurpose() {
        return purpose;
    }

    public String getScene() {
        return scene;
    }

    public String getSituation() {
        return situation;
    }

    public String getContent() {
        return content;
    }

    public String getRouteUrl() {
        return routeUrl;
    }
}
