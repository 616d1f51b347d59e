/*
 * Parses a router string into its URI parts and a parameter map, then holds them with the request
 * code and unique id for reading through getters. Query parameters are read first, and then any
 * extra parameters are merged over them. An extra entry with the same key therefore replaces the
 * query value.
 */
package com.zenvotia.sd_hybrid_base;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class SDHybridRouterInfo {
    private String uniqueId;
    private String router;
    private String scheme;
    private String host;
    private String path;
    private Map<String, Object> params;
    private int requestCode;

    public SDHybridRouterInfo(String router, int requestCode, String uniqueId, Map<String, Object> extraParams) {
        this.router = router;
        this.requestCode = requestCode;
        this.uniqueId = uniqueId;

        // For a null or empty router, scheme, host, path and params all stay null, so getParams
        // can return null.
        if (!TextUtils.isEmpty(router)) {
            Uri uri = Uri.parse(router);
            scheme = uri.getScheme();
            host = uri.getAuthority();
            path = uri.getPath();
            uri.getQuery();

            params = new HashMap<>();
            Set<String> names = uri.getQueryParameterNames();
            if (names != null) {
                for (String key : names) {
                    String value = uri.getQueryParameter(key);
                    // Null query values are stored as empty strings.
                    params.put(key, value == null ? "" : value);
                }
            }
            if (extraParams != null && extraParams.size() > 0) {
                params.putAll(extraParams);
            }
        }
    }

    public String getHost() {
        return host;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public String getPath() {
        return path;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public String getRouter() {
        return router;
    }

    public String getScheme() {
        return scheme;
    }

    public String getUniqueId() {
        return uniqueId;
    }
}
