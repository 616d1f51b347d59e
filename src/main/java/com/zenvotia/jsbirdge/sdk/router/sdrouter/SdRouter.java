/*
 * Holds a native route, made of a path and typed parameters, and can build one from a link. The
 * link's host and path are joined into the route path, and each query parameter is converted by
 * typed before it is stored. A null parameter map given to the constructor becomes an empty
 * ordered map, so the getters never meet a null map and toString keeps the query order.
 */
package com.zenvotia.jsbirdge.sdk.router.sdrouter;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * H5 或外部链接要打开的原生页面：路由路径和参数。
 * 例：zenvotia://shuidibao/page/productlist?tab_name=a 的路径为 /shuidibao/page/productlist。
 * 链接里的参数值按字面取类型：true/false 为 Boolean，规范写法的整数为 Integer（超出 int 为 Long），其余为 String；
 * H5 以 JSON 传入的参数保持 JSON 的类型。
 */
public class SdRouter {

    private final String routerPath;
    private final Map<String, Object> params;

    public SdRouter(String routerPath, Map<String, Object> params) {
        this.routerPath = routerPath;
        this.params = params == null ? new LinkedHashMap<String, Object>() : params;
    }

    /**
     * 解析链接；没有路径的链接返回 null
     */
    public static SdRouter parser(Uri uri) {
        if (uri == null) {
            return null;
        }
        StringBuilder path = new StringBuilder();
        if (!TextUtils.isEmpty(uri.getHost())) {
            path.append('/').append(uri.getHost());
        }
        if (!TextUtils.isEmpty(uri.getPath())) {
            path.append(uri.getPath());
        }
        if (path.length() == 0) {
            return null;
        }
        Map<String, Object> params = new LinkedHashMap<>();
        if (uri.isHierarchical()) {
            // Repeated names appear once and take the first value, so ?a=1&a=2 stores a=1; opaque
            // URIs are skipped because getQueryParameterNames throws for them.
            for (String key : uri.getQueryParameterNames()) {
                params.put(key, typed(uri.getQueryParameter(key)));
            }
        }
        return new SdRouter(path.toString(), params);
    }

    private static Object typed(String value) {
        if (value == null) {
            return null;
        }
        if ("true".equals(value) || "false".equals(value)) {
            return Boolean.valueOf(value);
        }
        try {
            // Examples: "-5" becomes Integer -5, "3000000000" becomes Long, and "1.5" or a value
            // past the long range throws here and stays a String.
            long number = Long.parseLong(value);
            // 只转换规范写法，"007"、"+1" 保持字符串
            if (String.valueOf(number).equals(value)) {
                if (number >= Integer.MIN_VALUE && number <= Integer.MAX_VALUE) {
                    return (int) number;
                }
                return number;
            }
        } catch (NumberFormatException ignored) {
            // 不是整数
        }
        return value;
    }

    public String getRouterPath() {
        return routerPath;
    }

    /**
     * 参数原值，没有时为 null
     */
    public Object getParam(String key) {
        return params.get(key);
    }

    /**
     * 参数的字符串形式，没有时为 defValue
     */
    public String getParam(String key, String defValue) {
        Object value = params.get(key);
        // Non-string values are rendered by String.valueOf, so Integer 12 gives "12" and Boolean
        // true gives "true".
        return value == null ? defValue : String.valueOf(value);
    }

    public Map<String, Object> getParams() {
        return Collections.unmodifiableMap(params);
    }

    @Override
    public String toString() {
        return routerPath + params;
    }
}
