/*
 * Value holder for web-page share content, filled from JSON by ShareInfo through the
 * package-private fromJson.
 */
package com.zenvotia.jsbirdge.sdk.share.bean;

import org.json.JSONObject;

/**
 * 网页类型的分享内容：{url, title, desc, thumlogo}
 */
public class Web {

    private final String url;
    private final String title;
    private final String desc;
    private final String thumlogo;

    public Web(String url, String title, String desc, String thumlogo) {
        this.url = url;
        this.title = title;
        this.desc = desc;
        this.thumlogo = thumlogo;
    }

    /**
     * Null input gives null, and each absent key leaves its field null, so callers must handle a
     * null url, title, desc or thumlogo individually.
     */
    static Web fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        return new Web(json.optString("url", null), json.optString("title", null),
                json.optString("desc", null), json.optString("thumlogo", null));
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getThumlogo() {
        return thumlogo;
    }
}
