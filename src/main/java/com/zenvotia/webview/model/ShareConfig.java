/*
 * Holds the share fields set by the page; custom keeps any extra parameters as a JSONObject, and
 * the constructor sets nothing.
 */
package com.zenvotia.webview.model;

import org.json.JSONObject;

/**
 * H5 设置的分享内容（setShareConfig、transmit）
 */
public class ShareConfig {

    public String title;
    public String link;
    public String desc;
    public String imgUrl;
    /**
     * 其他分享参数，例如 infoNum
     */
    public JSONObject custom;

    public ShareConfig() {
    }
}
