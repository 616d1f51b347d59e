/*
 * Serves a "net" module over the Flutter channel with five listeners: init, reset, set cookie,
 * delete cookie and HTTP request. Init and reset store the host, timeout, public headers and
 * public params in fields, then rebuild the SDHttp engine. The engine's interceptors return the
 * current cookie, header and param fields whenever the engine calls them, rather than copies taken
 * at build time. A net request needs an earlier init or reset to have built the engine. It
 * resolves a relative url against the host, sends GET or a form or JSON POST, and replies with the
 * response re-parsed into a Map, or with an error map.
 */
package com.zenvotia.sd_flutter_net;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvotia.sd_flutter_channel.MessageListener;
import com.zenvotia.sd_flutter_channel.MessageResult;
import com.zenvotia.sd_flutter_channel.SDFlutterChannel;
import com.zenvotia.sdhttp.ISDHttp;
import com.zenvotia.sdhttp.SDHttp;
import com.zenvotia.sdhttp.bean.SDCookie;
import com.zenvotia.sdhttp.bean.SDMediaType;
import com.zenvotia.sdhttp.callback.SDHttpCallback;
import com.zenvotia.sdhttp.exception.SDException;
import com.zenvotia.sdhttp.intercepter.SDCookieIntercepter;
import com.zenvotia.sdhttp.intercepter.SDHeaderIntercepter;
import com.zenvotia.sdhttp.intercepter.SDParamsIntercepter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

/**
 * 网络
 *
 */
public class SDNet {
    /**
     * Lazily created single instance returned by instance().
     */
    private static SDNet sSDNet;
    /**
     * Built by initSDNetSDK and replaced on each init or reset; it stays null until the first of
     * them.
     */
    private ISDHttp mSDHttp;
    private String mHost;
    /**
     * Defaults to 0 and is passed unchanged to all three timeout arguments of the engine builder.
     */
    private long mTimeout;
    private Map<String, String> mPublicParams = new HashMap<>();
    private Map<String, String> mPublicHeader = new HashMap<>();
    /**
     * Replaced as a whole by setCookie, filtered in place by delCookie, and handed to the engine
     * by the cookie interceptor.
     */
    private List<SDCookie> mCookiesList = new ArrayList<>();
    private Gson mGson = new Gson();

    private SDNet() {
    }

    /**
     * Error code for failed replies; successful replies use 0.
     */
    private static final int CODE_ERROR = 1;
    private static final String KEY_HOST = "host";
    private static final String KEY_TIMEOUT = "timeout";
    private static final String KEY_PUBLIC_HEADERS = "publicHeaders";
    private static final String KEY_PUBLIC_PARAMETERS = "publicParameters";
    private static final String KEY_COOKIE_DOMAIN = "domain";
    private static final String KEY_COOKIE_EXPIRES = "expires";
    private static final String KEY_COOKIE_NAME = "name";
    private static final String KEY_COOKIE_VALUE = "value";
    private static final String KEY_COOKIE_NAMES = "names";

    private static final String methodInit = "initSDK";
    private static final String methodNet = "net";
    private static final String methodResetSDK = "resetSDK";
    private static final String methodSetCookie = "setCookie";
    private static final String methodDeleteCookie = "delCookie";
    /**
     * Every listener of this class is registered under this one module name.
     */
    private static final String module = "net";

    /**
     * The second null check inside the lock stops two racing first callers from each creating an
     * instance.
     */
    public static SDNet instance() {
        if (sSDNet == null) {
            synchronized (SDNet.class) {
                if (sSDNet == null) {
                    sSDNet = new SDNet();
                }
            }
        }
        return sSDNet;
    }

    /**
     * SDFlutterChannel must already be registered, because adding the first listener installs the
     * handler on its method channel.
     */
    public void regist() {
        registInit();
        registResetSDK();
        registSetCookie();
        registDeleteCookie();
        registNet();
    }

    /**
     * Removes all five method listeners but leaves the channel registered and the empty "net"
     * entry in the channel's map.
     */
    public void unregist() {
        SDFlutterChannel.instance().unRegisterMessageListener(module, methodInit);
        SDFlutterChannel.instance().unRegisterMessageListener(module, methodNet);
        SDFlutterChannel.instance().unRegisterMessageListener(module, methodResetSDK);
        SDFlutterChannel.instance().unRegisterMessageListener(module, methodSetCookie);
        SDFlutterChannel.instance().unRegisterMessageListener(module, methodDeleteCookie);
    }

    /**
     * Partial update: only keys present in the request overwrite fields, and absent keys keep
     * their earlier values. The engine is rebuilt even when nothing changed.
     */
    public void registInit() {
        //初始化
        SDFlutterChannel.instance().registerMessageListener(module, methodInit, (data, messageResult) -> {
            Map map = (Map) data;
            Object host = map.get(KEY_HOST);
            if (host != null) mHost = (String) host;
            Object timeout = map.get(KEY_TIMEOUT);
            // A number is taken as its long value, so 30.5 becomes 30. Other values go through
            // text, so "30" works, but "30.5" throws NumberFormatException, which is not caught here.
            if (timeout instanceof Number) mTimeout = ((Number) timeout).longValue();
            else if (timeout != null) mTimeout = Long.parseLong(String.valueOf(timeout));
            Object publicHeaders = map.get(KEY_PUBLIC_HEADERS);
            if (publicHeaders != null) {
                // This round trip goes through Gson into a String-typed HashMap, so number values
                // come back as their text. For example, 1 becomes "1".
                String json = mGson.toJson(publicHeaders);
                mPublicHeader = mGson.fromJson(json, new TypeToken<HashMap<String, String>>() {}.getType());
            }

            Object publicParameters = map.get(KEY_PUBLIC_PARAMETERS);
            if (publicParameters != null) {
                String json = mGson.toJson(publicParameters);
                mPublicParams = mGson.fromJson(json, new TypeToken<HashMap<String, String>>() {}.getType());
            }

            // The rebuild picks up the new host and timeout; headers and params are read through
            // the interceptors anyway.
            initSDNetSDK();
            messageResult.result(0, "success");
        });
    }

    /**
     * Parses the request map into arguments for doRequest. Any exception thrown while parsing, or
     * synchronously inside doRequest, is caught below and answered with CODE_ERROR and the
     * exception message.
     */
    public void registNet() {
        //请求网络
        SDFlutterChannel.instance().registerMessageListener(module, methodNet, (data, messageResult) -> {
            try {
                Map netMap = (Map) data;
                String url = (String) netMap.get("url");
                // HttpUrl.parse returns null for anything that is not an absolute http or https
                // URL. Such a url is then prefixed with mHost as plain text, so a host "h" and url
                // "/a" give "h/a".
                HttpUrl httpUrl = HttpUrl.parse(url);
                if (httpUrl == null) {
                    url = mHost + url;
                }

                // A missing method key leaves null, which doRequest rejects as neither GET nor
                // POST. A present but empty value becomes "get".
                String httpMethod = null;
                if (netMap.containsKey("method")) {
                    httpMethod = (String) netMap.get("method");
                    if (TextUtils.isEmpty(httpMethod)) httpMethod = "get";
                }

                // A missing encoding leaves null, which a POST rejects. An empty value or "url"
                // becomes "form", and GET ignores encoding.
                String encoding = null;
                if (netMap.containsKey("encoding")) {
                    encoding = (String) netMap.get("encoding");
                    if (TextUtils.isEmpty(encoding) || "url".equals(encoding)) encoding = "form";
                }

                // A missing or non-numeric timeout leaves 0, which means no per-path timeout is
                // set; the cast failure is only printed.
                long timeout = 0;
                if (netMap.containsKey("timeout")) {
                    try {
                        timeout = ((Number) netMap.get("timeout")).longValue();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Unchecked casts: parameters and headers pass through as whatever maps the codec
                // delivered.
                Map<String, Object> parameters = null;
                if (netMap.containsKey("parameters")) {
                    parameters = (Map<String, Object>) netMap.get("parameters");
                }

                Map<String, Object> header = null;
                if (netMap.containsKey("headers")) {
                    header = (Map<String, Object>) netMap.get("headers");
                }
                // The reply is sent later from the HTTP callback, or at once for an unsupported
                // method or encoding.
                doRequest(url, httpMethod, encoding, header, parameters, timeout, messageResult);
            } catch (Exception e) {
                e.printStackTrace();
                messageResult.result(CODE_ERROR, e.getMessage());
            }
        });
    }

    /**
     * Full replace, unlike init: the host is set even to null, and absent params or headers become
     * empty maps. The timeout is kept when absent, and an unparseable timeout is caught and
     * printed here.
     */
    public void registResetSDK() {
        //重置 SDK
        SDFlutterChannel.instance().registerMessageListener(module, methodResetSDK, (data, messageResult) -> {
            Map reSetMap = (Map) data;

            mHost = (String) reSetMap.get(KEY_HOST);

            Object publicParameters = reSetMap.get(KEY_PUBLIC_PARAMETERS);
            if (publicParameters != null) {
                String json = mGson.toJson(publicParameters);
                mPublicParams = mGson.fromJson(json, new TypeToken<HashMap<String, String>>() {}.getType());
            } else {
                mPublicParams = new HashMap<>();
            }

            Object publicHeaders = reSetMap.get(KEY_PUBLIC_HEADERS);
            if (publicHeaders != null) {
                String json = mGson.toJson(publicHeaders);
                mPublicHeader = mGson.fromJson(json, new TypeToken<HashMap<String, String>>() {}.getType());
            } else {
                mPublicHeader = new HashMap<>();
            }

            Object timeoutObj = reSetMap.get(KEY_TIMEOUT);
            if (timeoutObj != null) {
                try {
                    if (timeoutObj instanceof Number) mTimeout = ((Number) timeoutObj).longValue();
                    else mTimeout = Long.parseLong(timeoutObj.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            initSDNetSDK();
            messageResult.result(0, "success");
        });
    }

    /**
     * A present cookies list replaces the stored list entirely, so an empty list clears all
     * cookies. A missing list replies CODE_ERROR "failure" and leaves the stored cookies
     * untouched.
     */
    public void registSetCookie() {
        //setCookie
        SDFlutterChannel.instance().registerMessageListener(module, methodSetCookie, (data, messageResult) -> {
            Map setCookieMap = (Map) data;
            List cookies = (List) setCookieMap.get("cookies");
            if (cookies != null) {
                mCookiesList = new ArrayList<>();
                for (Object cookie : cookies) {
                    HashMap map = (HashMap) cookie;
                    // Each entry is cast to HashMap, and expires is read as any Number, so any
                    // other types throw ClassCastException.
                    SDCookie sdCookie = new SDCookie()
                            .setDomain((String) map.get(KEY_COOKIE_DOMAIN))
                            .setExpires(map.get(KEY_COOKIE_EXPIRES) == null ? null : ((Number) map.get(KEY_COOKIE_EXPIRES)).longValue())
                            .setName((String) map.get(KEY_COOKIE_NAME))
                            .setValue((String) map.get(KEY_COOKIE_VALUE));
                    mCookiesList.add(sdCookie);
                }
                messageResult.result(0, "success");
                return;
            }
            messageResult.result(CODE_ERROR, "failure");
        });
    }

    /**
     * Removes cookies whose domain equals the given domain exactly and whose name is in names. A
     * null domain or an empty names list removes nothing, and the reply is success either way. For
     * example, domain "a" with names ["x"] turns (a,x), (a,y), (b,x) into (a,y), (b,x).
     */
    public void registDeleteCookie() {
        //deleteCookie
        SDFlutterChannel.instance().registerMessageListener(module, methodDeleteCookie, (data, messageResult) -> {
            Map deleteCookie = (Map) data;
            String domain = (String) deleteCookie.get(KEY_COOKIE_DOMAIN);
            List<String> names = (List<String>) deleteCookie.get(KEY_COOKIE_NAMES);
            if (names != null && names.size() > 0) {
                if (mCookiesList != null && mCookiesList.size() > 0) {
                    Iterator<SDCookie> iterator = mCookiesList.iterator();
                    while (iterator.hasNext()) {
                        SDCookie sdCookie = iterator.next();
                        if (sdCookie.getDomain() != null && sdCookie.getDomain().equals(domain)) {
                            for (String name : names) {
                                if (name.equals(sdCookie.getName())) {
                                    iterator.remove();
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            messageResult.result(0, "success");
        });
    }

    /**
     * Builds a new engine on each call, replacing the previous one. The interceptors ignore the
     * map they are given and return the current field, so the engine always receives the latest
     * values.
     */
    private void initSDNetSDK() {
        //SDHttp 初始化
        mSDHttp = SDHttp.createSDHttp()
                .baseUrl(mHost)
                .timeout(mTimeout, mTimeout, mTimeout)
                .cookie(new SDCookieIntercepter() {
                    @Override
                    public List<SDCookie> onCookieIntercepter(List<SDCookie> list) {
                        // Replaces a null list with an empty one so the engine is never handed
                        // null.
                        if (mCookiesList == null) mCookiesList = new ArrayList<>();
                        return mCookiesList;
                    }
                })
                .header(new SDHeaderIntercepter() {
                    @Override
                    public Map<String, String> onHeaderIntercepter(Map<String, String> map) {
                        if (mPublicHeader == null) mPublicHeader = new HashMap<>();
                        return mPublicHeader;
                    }
                })
                .params(new SDParamsIntercepter() {
                    @Override
                    public Map<String, String> onParamsIntercepter(Map<String, String> map) {
                        if (mPublicParams == null) mPublicParams = new HashMap<>();
                        return mPublicParams;
                    }
                })
                .createHttpEngine();
    }

    /**
     * Compares method and encoding case-insensitively, so "POST" with "JSON" works. When timeout
     * is above 0, it is registered on the engine for the url's encoded path before sending. The
     * url must parse here, or the NPE reaches the caller's catch.
     */
    private void doRequest(String url, String httpMethod, String encoding, Map<String, Object> headers, Map<String, Object> params, long timeout, final MessageResult callback) {
        if ("get".equalsIgnoreCase(httpMethod)) {
            HttpUrl httpUrl = HttpUrl.parse(url);
            String path = httpUrl.encodedPath();
            if (timeout > 0) mSDHttp.timeout(path, timeout, timeout, timeout);
            mSDHttp.sendGetRequestByUrl(url, headers, params, new SDHttpCallback<Object>() {
                @Override
                public void onSDHttpError(Throwable throwable) {
                    processHttpError(throwable, callback);
                }

                @Override
                public void onSDHttpSuccess(Object o) {
                    // Serializes the response to JSON and parses it back as a Map without
                    // UseBigDecimal, so decimals return as Double, which StandardMessageCodec can
                    // encode, rather than BigDecimal.
                    String jsonString = JSON.toJSONString(o);

                    Map javaObject = JSON.parseObject(jsonString, Map.class, getDisableDecimalFeature());
                    callback.result(0, javaObject);
                }
            });
        } else if ("post".equalsIgnoreCase(httpMethod)) {
            if ("form".equalsIgnoreCase(encoding)) {
                HttpUrl httpUrl = HttpUrl.parse(url);
                String path = httpUrl.encodedPath();
                if (timeout > 0) mSDHttp.timeout(path, timeout, timeout, timeout);
                mSDHttp.sendPostRequestByUrl(url, SDMediaType.FORM, headers, params, new SDHttpCallback<Object>() {
                    @Override
                    public void onSDHttpError(Throwable throwable) {
                        processHttpError(throwable, callback);
                    }

                    @Override
                    public void onSDHttpSuccess(Object o) {
                        String jsonString = JSON.toJSONString(o);
                        Map result = JSON.parseObject(jsonString, Map.class, getDisableDecimalFeature());
                        callback.result(0, result);
                    }
                });
            } else if ("json".equalsIgnoreCase(encoding)) {
                HttpUrl httpUrl = HttpUrl.parse(url);
                String scheme = httpUrl.scheme();
                String host = httpUrl.host();
                String path = httpUrl.encodedPath();
                if (timeout > 0) mSDHttp.timeout(path, timeout, timeout, timeout);
                mSDHttp.sendPostRequestByUrl(url, SDMediaType.JSON, headers, params, new SDHttpCallback<Object>() {
                    @Override
                    public void onSDHttpError(Throwable throwable) {
                        processHttpError(throwable, callback);
                    }

                    @Override
                    public void onSDHttpSuccess(Object o) {
                        String jsonString = JSON.toJSONString(o);
                        Map result = JSON.parseObject(jsonString, Map.class, getDisableDecimalFeature());
                        callback.result(0, result);
                    }
                });
            } else {
                // Only form and json encodings are sent for POST; anything else replies CODE_ERROR
                // with this text.
                callback.result(CODE_ERROR, "POST网络请求，数据格式只支持 FORM 、JSON");
            }
        } else {
            // Any method other than GET or POST, including null, ends here.
            callback.result(CODE_ERROR, "网络请求只支持 GET、POST");
        }
    }

    /**
     * Replies with error 0 even on failure, so Flutter must read the failure from the data map.
     * The outer code is -1000, and the inner code comes from SDException or is -10000 otherwise.
     * For example, an SDException with code 500 and message m gives {code: -1000, msg: ..., data:
     * {code: 500, msg: m}}.
     */
    private void processHttpError(Throwable throwable, MessageResult messageResult) {
        Map<String, Object> result = new HashMap<>();
        result.put("code", -1000);
        result.put("msg", "网络错误");
        if (throwable != null && throwable instanceof SDException) {
            SDException exception = ((SDException) throwable);
            Map<String, Object> data = new HashMap<>();
            data.put("code", exception.getCode());
            data.put("msg", exception.getMessage());
            result.put("data", data);
        } else {
            Map<String, Object> data = new HashMap<>();
            data.put("code", -10000);
            String message = throwable.getMessage();
            data.put("msg", TextUtils.isEmpty(message) ? "网络未知错误" : message);
            result.put("data", data);
        }
        messageResult.result(0, result);
    }

    /**
     * Starts from fastjson's default parser features and clears only the UseBigDecimal bit with
     * AND NOT, leaving every other bit as it was.
     */
    private int getDisableDecimalFeature() {
        int features = JSON.DEFAULT_PARSER_FEATURE;
        features = features & ~Feature.UseBigDecimal.getMask();
        return features;
    }
}
