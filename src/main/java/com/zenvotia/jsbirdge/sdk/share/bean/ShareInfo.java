/*
 * Parses one share entry from H5 JSON. The type decides the form of info, so readers must check
 * getType before casting getInfo.
 */
package com.zenvotia.jsbirdge.sdk.share.bean;

import org.json.JSONObject;

/**
 * 一次分享：{platform: wxChat|wxCircle|..., type: web|..., info:{...}}。
 * type 为 web 时 info 是 {@link Web}，其他类型为原始的 JSONObject
 */
public class ShareInfo {

    public static final String TYPE_WEB = "web";

    private final String platform;
    private final String type;
    private final Object info;

    public ShareInfo(String platform, String type, Object info) {
        this.platform = platform;
        this.type = type;
        this.info = info;
    }

    public static ShareInfo fromJson(JSONObject json) {
        // Null input returns null, which ShareMenuInfo relies on to drop the entry.
        if (json == null) {
            return null;
        }
        // Missing keys give null rather than an empty string, and a web entry without an info
        // object ends up with null info.
        String type = json.optString("type", null);
        JSONObject info = json.optJSONObject("info");
        return new ShareInfo(json.optString("platform", null), type,
                TYPE_WEB.equals(type) ? Web.fromJson(info) : info);
    }

    public String getPlatform() {
        return platform;
    }

    public String getType() {
        return type;
    }

    public Object getInfo() {
        return info;
    }
}
