/*
 * Builds the share panel list by parsing each shareArray element with ShareInfo.fromJson.
 */
package com.zenvotia.jsbirdge.sdk.share.bean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享面板：{shareArray:[ShareInfo...]}，面板上的每个平台一项
 */
public class ShareMenuInfo {

    private final List<ShareInfo> shareArray;

    public ShareMenuInfo(List<ShareInfo> shareArray) {
        this.shareArray = shareArray;
    }

    public static ShareMenuInfo fromJson(JSONObject json) {
        List<ShareInfo> list = new ArrayList<>();
        // Missing JSON or a missing shareArray still yields an empty, non-null list.
        JSONArray array = json == null ? null : json.optJSONArray("shareArray");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // Elements that are not objects come back null and are skipped, so [{…}, "x", {…}]
                // gives two entries.
                ShareInfo info = ShareInfo.fromJson(array.optJSONObject(i));
                if (info != null) {
                    list.add(info);
                }
            }
        }
        return new ShareMenuInfo(list);
    }

    public List<ShareInfo> getShareArray() {
        return shareArray;
    }
}
