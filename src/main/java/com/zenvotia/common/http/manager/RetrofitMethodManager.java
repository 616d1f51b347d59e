/*
 * Maps a full request address back to the Retrofit interface method that declares it, so code
 * holding only a url can read that method's annotations. register resolves each annotated path
 * against the base url and stores the method and a regex, both keyed by the resolved address
 * without query. getRetrofitMethod tries that key exactly, then each regex. Both maps are
 * concurrent, so lookups may run while register is still adding entries.
 */
package com.zenvotia.common.http.manager;

import android.text.TextUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HEAD;
import retrofit2.http.HTTP;
import retrofit2.http.OPTIONS;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;

/**
 * 请求地址到 Retrofit 接口方法的映射，供拦截器读取方法上的注解(如 @CacheConfig)。
 * BaseClient 创建 Service 时调用 register 登记该 Service 的所有方法：按 baseUrl 加上
 * 方法注解里的相对路径得到完整地址，路径参数 {name} 匹配任意一段路径。
 */
public class RetrofitMethodManager {

    /**
     * Matches one {name} placeholder; the lazy [^/]+? stops at the first closing brace, so
     * "{a}/{b}" gives two matches.
     */
    private static final Pattern PATH_PARAM = Pattern.compile("\\{[^/]+?\\}");

    /**
     * 完整地址(不含参数)的匹配模式 -> 接口方法
     */
    private final Map<String, Method> methodMap = new ConcurrentHashMap<>();
    /**
     * Same keys as methodMap; each pattern matches its key with every placeholder widened to any
     * run of non-slash characters.
     */
    private final Map<String, Pattern> patternMap = new ConcurrentHashMap<>();

    private RetrofitMethodManager() {
    }

    public static RetrofitMethodManager get() {
        return RetrofitMethodManagerHolder.INSTANCE;
    }

    /**
     * 登记 service 在 baseUrl 下的所有请求方法
     */
    public void register(String baseUrl, Class<?> service) {
        HttpUrl base = HttpUrl.parse(baseUrl);
        if (base == null || service == null) {
            return;
        }
        // Only methods declared on the interface itself are scanned; a later method resolving to
        // the same key replaces the earlier one in both maps.
        for (Method method : service.getDeclaredMethods()) {
            String relativeUrl = getRelativeUrl(method);
            // An empty path means the url comes from an @Url parameter, which has no fixed key.
            if (TextUtils.isEmpty(relativeUrl)) {
                continue;
            }
            // Query parts written in the annotation are not part of the key.
            int queryIndex = relativeUrl.indexOf('?');
            if (queryIndex >= 0) {
                relativeUrl = relativeUrl.substring(0, queryIndex);
            }
            // Placeholders are swapped for a marker before resolving, so HttpUrl does not encode
            // the braces.
            Matcher matcher = PATH_PARAM.matcher(relativeUrl);
            String marked = matcher.replaceAll("__path_param__");
            // With a base ending in /v1/, "user/{id}" becomes .../v1/user/__path_param__, while a
            // path starting with / replaces the base path.
            HttpUrl resolved = base.resolve(marked);
            if (resolved == null) {
                continue;
            }
            String key = stripQuery(resolved.toString());
            // The whole key is quoted literally and the quote is reopened around each marker, so
            // in the example only that segment varies and matches a value such as 42.
            String regex = Pattern.quote(key).replace("__path_param__", "\\E[^/]+\\Q");
            methodMap.put(key, method);
            patternMap.put(key, Pattern.compile(regex));
        }
    }

    /**
     * 按请求的完整地址找到对应的接口方法，找不到时返回 null
     */
    public Method getRetrofitMethod(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // The exact lookup hits for urls without placeholders; the regex scan below is the
        // fallback.
        String key = stripQuery(url);
        Method method = methodMap.get(key);
        if (method != null) {
            return method;
        }
        // When several patterns match, the one returned depends on the map's iteration order.
        for (Map.Entry<String, Pattern> entry : patternMap.entrySet()) {
            if (entry.getValue().matcher(key).matches()) {
                return methodMap.get(entry.getKey());
            }
        }
        return null;
    }

    /**
     * Cuts at the first '?', or at '#' when there is no '?', so both "a/b?x=1#f" and "a/b#f"
     * become "a/b".
     */
    private static String stripQuery(String url) {
        int index = url.indexOf('?');
        if (index < 0) {
            index = url.indexOf('#');
        }
        return index < 0 ? url : url.substring(0, index);
    }

    /**
     * Returns the path of the first HTTP-verb annotation found, or null when there is none, which
     * register then skips as empty.
     */
    private static String getRelativeUrl(Method method) {
        for (Annotation annotation : method.getAnnotations()) {
            if (annotation instanceof GET) {
                return ((GET) annotation).value();
            } else if (annotation instanceof POST) {
                return ((POST) annotation).value();
            } else if (annotation instanceof PUT) {
                return ((PUT) annotation).value();
            } else if (annotation instanceof DELETE) {
                return ((DELETE) annotation).value();
            } else if (annotation instanceof PATCH) {
                return ((PATCH) annotation).value();
            } else if (annotation instanceof HEAD) {
                return ((HEAD) annotation).value();
            } else if (annotation instanceof OPTIONS) {
                return ((OPTIONS) annotation).value();
            } else if (annotation instanceof HTTP) {
                return ((HTTP) annotation).path();
            }
        }
        return null;
    }

    private static final class RetrofitMethodManagerHolder {
        private static final RetrofitMethodManager INSTANCE = new RetrofitMethodManager();
    }
}
