/*
 * Wraps an OkHttp client and Retrofit behind ISDHttp. Callers set headers, common params, cookie
 * and response interceptors, a base URL and timeouts, then call createHttpEngine (createRetrofit
 * also calls it) to build the client. On every call, a first interceptor merges the shared headers
 * and common params into the request and checks the response. A second interceptor then applies
 * any per-path timeouts. The direct GET and POST helpers build a request inside an Observable,
 * execute it on subscribe, parse the body with fastjson into the callback's type argument, and
 * deliver it through RxUtil's scheduler transform. The header, param and cookie collections are
 * shared state that their interceptors rewrite on each request, and errors carrying the intercept
 * code are swallowed instead of reported.
 */
package com.zenvotia.sdhttp;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.zenvotia.sdhttp.bean.SDCookie;
import com.zenvotia.sdhttp.bean.SDHttpTimeout;
import com.zenvotia.sdhttp.bean.SDMediaType;
import com.zenvotia.sdhttp.bean.SDMethod;
import com.zenvotia.sdhttp.bean.SDResult;
import com.zenvotia.sdhttp.callback.SDHttpCallback;
import com.zenvotia.sdhttp.exception.SDException;
import com.zenvotia.sdhttp.exception.SDResponseInterceptException;
import com.zenvotia.sdhttp.gson.DataTypeAdapter;
import com.zenvotia.sdhttp.intercepter.SDCookieIntercepter;
import com.zenvotia.sdhttp.intercepter.SDHeaderIntercepter;
import com.zenvotia.sdhttp.intercepter.SDParamsIntercepter;
import com.zenvotia.sdhttp.intercepter.SDResponseIntercepter;
import com.zenvotia.sdhttp.listener.SDEventListener;
import com.zenvotia.sdhttp.okhttp.SDOkHttp;
import com.zenvotia.sdhttp.rx.RxUtil;
import com.zenvotia.sdhttp.rx.SDObserver;
import com.zenvotia.sdhttp.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求控制
 */
public class SDHttp implements ISDHttp {

  private static final String METHOD_GET = "GET";
  private static final String METHOD_POST = "POST";
  /**
   * Compared case-insensitively against the whole content-type text of a POST body, so a JSON body
   * gets common params only when its type reads exactly like this, as the bodies made by the JSON
   * POST helper do.
   */
  private static final String MEDIA_TYPE_JSON = "application/json; charset=UTF-8";//json
  /**
   * FormBody reports exactly this type, which is how form POSTs are recognised; a form type with a
   * charset suffix would not match.
   */
  private static final String MEDIA_TYPE_FORM = "application/x-www-form-urlencoded";//表单
  /**
   * Built once in the constructor; it reads SDResult from response bodies in the response check
   * and serializes the params of JSON POSTs.
   */
  private Gson mGson;
  private String mBaseUrl;
  /**
   * Default timeouts in milliseconds; createHttpEngine applies only values above zero, otherwise
   * the builder keeps its own.
   */
  private long connectTimeout;
  private long readTimeout;
  private long writeTimeout;
  /**
   * Null until createHttpEngine runs; the direct GET/POST helpers call it, so the engine must be
   * built before any of them is subscribed.
   */
  private OkHttpClient mOkHttpClient;
  // 请求头
  private Map<String, String> headerMap = new HashMap<>();
  // 请求公共参数: 可以为body内参数、 query参数
  private Map<String, String> commonParamsMap = new HashMap<>();
  // cookie
  private List<SDCookie> mSDCookieList = new ArrayList<>();
  // 业务拦截器
  private SDHeaderIntercepter mSDHeaderIntercepter;
  private SDParamsIntercepter mSDParamsIntercepter;
  private SDCookieIntercepter mSDCookieIntercepter;
  private SDEventListener mSDEventListener;
  private SDResponseIntercepter mSDResponseIntercepter;

  /**
   * Keyed by the encoded URL path; the timeout interceptor reads it on OkHttp's threads while
   * callers add or remove entries, which a concurrent map allows.
   */
  private Map<String, SDHttpTimeout> path2TimeoutMap = new ConcurrentHashMap<>();// 动态出来超时时间


  // 内部使用的builder
  private final OkHttpClient.Builder mBuilder;

  /**
   * Instances come only from createSDHttp, each with its own Gson and OkHttp builder, so
   * configuration is not shared between instances.
   */
  private SDHttp() {
    // 创建gson解析器
    mGson = createGson();
    mBuilder = SDOkHttp.createOkhttp();
  }

  public static ISDHttp createSDHttp() {
    return new SDHttp();
  }

  /**
   * A null key is ignored and a null value is stored as an empty string; a repeated key overwrites
   * the earlier value.
   */
  @Override
  public synchronized ISDHttp header(String key, String value) {
    if (key != null) {
      if (value == null) {
        value = "";
      }
      headerMap.put(key, value);
    }
    return this;
  }

  /**
   * Adopts the given map as the header map instead of merging into it; null empties the current
   * map. A later null result from the header interceptor clears this same map object.
   */
  @Override
  public synchronized ISDHttp header(Map<String, String> headerMap) {
    if (headerMap != null) {
      this.headerMap = headerMap;
    } else {
      this.headerMap.clear();
    }
    return this;
  }

  /**
   * Unlike header, a null value is stored as null; only a null key is ignored.
   */
  @Override
  public synchronized ISDHttp params(String key, String value) {
    if (key != null) {
      commonParamsMap.put(key, value);
    }
    return this;
  }

  /**
   * Adopts the given map as the common params instead of merging; null empties the current map.
   */
  @Override
  public synchronized ISDHttp params(Map<String, String> params) {
    if (params != null) {
      this.commonParamsMap = params;
    } else {
      this.commonParamsMap.clear();
    }

    return this;
  }

  /**
   * The cookie, header, params and response interceptors are read on each request, so they take
   * effect even when set after createHttpEngine.
   */
  @Override
  public ISDHttp cookie(SDCookieIntercepter cookieIntercepter) {
    mSDCookieIntercepter = cookieIntercepter;
    return this;
  }

  /**
   * Read only in createHttpEngine, so it must be set before the engine is built.
   */
  @Override
  public ISDHttp eventListener(SDEventListener listener) {
    mSDEventListener = listener;
    return this;
  }

  @Override
  public ISDHttp header(SDHeaderIntercepter intercepter) {
    mSDHeaderIntercepter = intercepter;
    return this;
  }

  @Override
  public ISDHttp params(SDParamsIntercepter intercepter) {
    mSDParamsIntercepter = intercepter;
    return this;
  }

  @Override
  public ISDHttp setResponseIntercepter(SDResponseIntercepter intercepter) {
    mSDResponseIntercepter = intercepter;
    return this;
  }

  /**
   * Used by createRetrofit and by the GET helper without a base url; joined to paths by plain
   * concatenation, so the slash must appear exactly once between them.
   */
  @Override
  public ISDHttp baseUrl(String baseUrl) {
    mBaseUrl = baseUrl;
    return this;
  }

  @Override
  public ISDHttp timeout(long connectTimeout, long readTimeout, long writeTimeout) {
    this.connectTimeout = connectTimeout;
    this.readTimeout = readTimeout;
    this.writeTimeout = writeTimeout;
    return this;
  }

  /**
   * Overrides timeouts only for requests whose encoded path equals this key, e.g. key /api/up
   * matches a request to /api/up?x=1 but not /api/up/.
   */
  @Override
  public ISDHttp timeout(String path, long connectTimeout, long readTimeout, long writeTimeout) {
    if (TextUtils.isEmpty(path)) {// 对应了url的path, 不是fullpath的, 注意:请务必以/开始
      return this;
    }
    path2TimeoutMap.put(path, new SDHttpTimeout(connectTimeout, readTimeout, writeTimeout));
    return this;
  }

  /**
   * Removing the entry makes requests to that path use the client-wide timeouts again.
   */
  @Override
  public ISDHttp timeoutRestoreDefault(String path) {
    if (TextUtils.isEmpty(path)) {
      return this;
    }
    path2TimeoutMap.remove(path);
    return this;
  }

  /**
   * Applies the stored settings to the shared builder and builds the client; application
   * interceptors run in the order added, so merging of headers and params happens before the
   * timeout interceptor proceeds.
   */
  @Override
  public ISDHttp createHttpEngine() {
    if (connectTimeout > 0) {
      mBuilder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
    }
    if (readTimeout > 0) {
      mBuilder.readTimeout(readTimeout, TimeUnit.MILLISECONDS);
    }
    if (writeTimeout > 0) {
      mBuilder.writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
    }

    if (mSDEventListener != null) {
      mBuilder.eventListener(mSDEventListener);
    }

    // Rewrites each outgoing request with the shared headers and common params, then checks the
    // response; an exception thrown here reaches the caller's Rx error handler.
    mBuilder.addInterceptor(new okhttp3.Interceptor() {
      @Override
      public Response intercept(Chain chain) throws IOException {
        //设置公共 header
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        // Headers go in first; setCommonParams builds from the same builder, so it sees them.
        setHeader(builder);

        //设置公共参数 & 公共参数
        Request commonParamsIntercepterRequest = setCommonParams(builder).build();

        // This proceeds into the per-path timeout interceptor, which receives the rewritten
        // request.
        Response response = chain.proceed(commonParamsIntercepterRequest);

        if (response.isSuccessful() && mSDResponseIntercepter != null) {
          boolean isIntercept = false;
          try {
            // request(Long.MAX_VALUE) buffers the whole body, and reading from a clone leaves the
            // buffered bytes in place for the caller to read later.
            BufferedSource source = response.body().source();
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();
            Charset charset = Charset.forName("UTF-8");
            String respBody = buffer.clone().readString(charset);
            // If the body does not parse as an SDResult, the exception is caught and the response
            // counts as not intercepted.
            SDResult sdResult = mGson.fromJson(respBody, SDResult.class);
            isIntercept = mSDResponseIntercepter.onResponseIntercepter(sdResult);
          } catch (Exception e) {
            e.printStackTrace();
          }

          // An intercepted response is closed and turned into an exception; the error handlers
          // below drop any SDException whose code is the intercept code.
          if (isIntercept) {// 业务请求拦截异常
            URL url = request.url().url();
            response.close();
            throw new SDResponseInterceptException(url.getAuthority(), url.getPath());
          }

        }

        // Any status other than exactly 200 fails the call, including other 2xx codes such as 204;
        // the response is closed before the exception is thrown.
        if (response.code() != 200) {// 网络请求异常
          URL url = request.url().url();
          response.close();
          throw new SDException(response.code(), response.message(), url.getAuthority(),
              url.getPath());
        }
        return response;
      }
    });

    // A path match replaces the connect, read and write timeouts for this call only, with the
    // millisecond values narrowed to int.
    mBuilder.addInterceptor(new okhttp3.Interceptor() {
      @Override
      public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String requestPath = request.url().encodedPath();
        SDHttpTimeout timeout = path2TimeoutMap.get(requestPath);
        if (timeout != null) {
          return chain.withConnectTimeout((int) timeout.getConnectTimeout(),
              TimeUnit.MILLISECONDS).withReadTimeout((int) timeout.getReadTimeout(),
              TimeUnit.MILLISECONDS).withWriteTimeout(
              (int) timeout.getWriteTimeout(), TimeUnit.MILLISECONDS)
              .proceed(request);
        }
        return chain.proceed(request);
      }
    });

    // 业务cookie设置
    mBuilder.cookieJar(new CookieJar() {
      // Cookies that responses set are discarded; each request's cookies come only from setCookie.
      @Override
      public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
      }

      @Override
      public List<Cookie> loadForRequest(HttpUrl url) {
        return setCookie(url);
      }
    });

    // 创建okhttp3引擎
    mOkHttpClient = SDOkHttp.toHost(mBuilder).build();
    return this;
  }

  /**
   * 创建Retrofit实体类
   */
  @Override
  public <T> T createRetrofit(Class<T> clz) {
    // 创建引擎
    createHttpEngine();
    // The engine is rebuilt on each call before Retrofit is wired to it; mBaseUrl must be set
    // first, and responses are converted with a default Gson, not mGson.
    Retrofit retrofit = new Retrofit.Builder().client(mOkHttpClient)
        .baseUrl(mBaseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build();
    return retrofit.create(clz);
  }

  @Override
  public <T> Disposable sendRequest(String tag, Observable<T> req, SDHttpCallback<T> callback) {
    return null;
  }

  /**
   * 订阅Retrofit的 Observable<Response<T>>, 成功时回调响应的body
   */
  @Override
  public <T> Disposable sendRequestByResp(Observable<retrofit2.Response<T>> ob, final SDHttpCallback<T> callback) {
    // On success the callback receives value.body(); the returned observer doubles as the
    // Disposable for cancel.
    SDObserver<retrofit2.Response<T>> sdObserver = new SDObserver<retrofit2.Response<T>>() {
      @Override
      public void onSDError(Throwable e) {
        if (isResponseIntercept(e)) {// 不上抛异常
          return;
        }
        if (callback != null) {
          callback.onSDHttpError(e);
        }
      }

      @Override
      public void onSDNext(retrofit2.Response<T> value) {
        if (callback != null) {
          callback.onSDHttpSuccess(value.body());
        }
      }
    };
    // The RxUtil transform sets the subscribe and delivery threads before the observer is
    // attached.
    ob.compose(RxUtil.<retrofit2.Response<T>>schedulersIoAndMain()).subscribe(sdObserver);

    return sdObserver;
  }

  /**
   * A throwable counts as intercepted only if it is an SDException whose code is
   * {@link SDResponseInterceptException#CODE}. Any other type fails the cast and yields false.
   * Intercepted errors are dropped silently and never reach the callback.
   */
  private boolean isResponseIntercept(Throwable t) {
    boolean isReponseIntercept = false;
    try {
      SDException sdException = (SDException) t;
      if (sdException != null && sdException.getCode() == SDResponseInterceptException.CODE) {
        isReponseIntercept = true;
      }

    } catch (Exception e) {

    }
    return isReponseIntercept;
  }

  /**
   * 订阅普通Retrofit请求
   */
  @Override
  public <T> Disposable sendRequest(Observable<T> ob, final SDHttpCallback<T> callback) {
    // Filters errors the same way as sendRequestByResp, but passes each emitted item itself to
    // onSDHttpSuccess.
    SDObserver<T> sdObserver = new SDObserver<T>() {
      @Override
      public void onSDError(Throwable e) {
        if (isResponseIntercept(e)) {// 不上抛异常
          return;
        }
        if (callback != null) {
          callback.onSDHttpError(e);
        }
      }

      @Override
      public void onSDNext(T t) {
        if (callback != null) {
          callback.onSDHttpSuccess(t);
        }
      }
    };
    ob.compose(RxUtil.<T>schedulersIoAndMain()).subscribe(sdObserver);

    return sdObserver;
  }


  @Override
  public void cancel(String tag, Disposable disposable) {

    // Disposing stops delivery to the callback; the tag search then cancels the OkHttp call
    // itself, and runs only when the engine exists and tag is non-null.
    if (null != disposable && !disposable.isDisposed()) {
      disposable.dispose();
    }

    // cancel request with tags
    if (null != mOkHttpClient && null != tag) {
      List<Call> queuedCalls = mOkHttpClient.dispatcher().queuedCalls();
      this.cancelCallsByTag(tag, queuedCalls);
      List<Call> runningCalls = mOkHttpClient.dispatcher().runningCalls();
      this.cancelCallsByTag(tag, runningCalls);
    }
  }

  // 只取消第一个带有该header的请求
  private void cancelCallsByTag(String tag, List<Call> calls) {
    if (null != calls && !calls.isEmpty()) {
      for (Call call : calls) {
        // The tag is matched against header names, not values, so a request is found only if it
        // carries a header named exactly as the tag.
        if (call.request().headers().names().contains(tag)) {
          call.cancel();
          return;
        }
      }
    }
  }

  /**
   * Returns the first type argument of the class's generic superclass, e.g. a class extending
   * Base<User> yields User; a superclass without type arguments yields null.
   */
  private <T> Type getActualTypeArgument(Class<T> cls) {
    Type genType = cls.getGenericSuperclass();
    Type[] params = null;
    if (genType instanceof ParameterizedType) {
      params = ((ParameterizedType) genType).getActualTypeArguments();

      if (params != null && params.length > 0) {
        return params[0];
      }
    }
    return null;
  }

  /**
   * Registers DataTypeAdapter for the Map<String, Object> type token; the resulting Gson becomes
   * mGson.
   */
  public Gson createGson() {
    Gson gson = new GsonBuilder().registerTypeAdapter(new TypeToken<Map<String, Object>>() {
    }.getType(), new DataTypeAdapter()).create();
    return gson;
  }

  /**
   * Returns a builder with the common params merged into the query for GET or into the body for
   * form or JSON POST; other methods and other bodies pass through unchanged.
   */
  private synchronized Request.Builder setCommonParams(Request.Builder builder) {
    // 拿到commonParamsMap
    if (mSDParamsIntercepter != null) {
      // The interceptor works on a copy, and its result becomes the stored map for later requests
      // as well; a null result clears the stored map.
      Map<String, String> commonParams = new HashMap<>(commonParamsMap);
      Map<String, String> newCommonParams = mSDParamsIntercepter.onParamsIntercepter(commonParams);
      if (newCommonParams != null) {
        commonParamsMap = newCommonParams;
      } else {
        commonParamsMap.clear();
      }
    }

    // Building here picks up the method, url and body after setHeader's changes.
    Request request = builder.build();
    String method = request.method();

    if (METHOD_GET.equalsIgnoreCase(method)) {// 对于get方法, 在url参数中
      HttpUrl httpUrl = request.url();
      Set<String> httpUrlParamsSet = httpUrl.queryParameterNames();
      HttpUrl.Builder newBuilder = httpUrl.newBuilder();// 产生新的
      for (Map.Entry<String, String> entry : commonParamsMap.entrySet()) {
        String key = entry.getKey();
        String params = entry.getValue();
        if (key == null) {
          continue;
        }
        // Existing query values win: a url with ?page=2 and common {page=1, token=t} becomes
        // ?page=2&token=t. Values are added as already encoded.
        if (!httpUrlParamsSet.contains(key)) {// 表示之前在url中没有此参数, 才追加
          newBuilder.addEncodedQueryParameter(key, params);
        }

      }
      Request.Builder requestBuilder = request.newBuilder().url(newBuilder.build());
      return requestBuilder;
    } else if (METHOD_POST.equalsIgnoreCase(method)) {// 对于post方法，在body中
      RequestBody requestBody = request.body();
      MediaType mediaType = requestBody.contentType();
      if (mediaType == null) {// 没有类型的body不追加参数
        return builder;
      }
      String mediaTypeString = mediaType.toString();
      // Both the exact type text and a FormBody instance are required; any other body with that
      // type passes through unchanged.
      if (MEDIA_TYPE_FORM.equalsIgnoreCase(mediaTypeString) && requestBody instanceof FormBody) {

        FormBody formBody = (FormBody) requestBody;

        // The names already in the form are collected so clashing common params are skipped.
        // The rebuilt body lists the common params first, then the original fields in order.
        Map<String, String> formBodyMap = new HashMap<String, String>();
        for (int i = 0; i < formBody.size(); i++) {
          formBodyMap.put(formBody.name(i), formBody.value(i));
        }
        FormBody.Builder newFormBody = new FormBody.Builder();
        for (Map.Entry<String, String> entry : commonParamsMap.entrySet()) {
          String key = entry.getKey();
          String params = entry.getValue();
          if (key == null) {
            continue;
          }
          if (!formBodyMap.containsKey(key)) {// 如果之前没有此参数才能追加
            newFormBody.add(key, params);
          }

        }

        for (int i = 0; i < formBody.size(); i++) {
          newFormBody.add(formBody.name(i), formBody.value(i));
        }

        // The rebuilt form is serialized and wrapped again as a string body with the original
        // media type.
        Buffer buffer = new Buffer();
        try {
          newFormBody.build().writeTo(buffer);
        } catch (Exception e) {
          e.printStackTrace();
        }
        return builder.post(RequestBody.create(mediaType, buffer.readUtf8()));
      } else if (MEDIA_TYPE_JSON.equalsIgnoreCase(mediaTypeString)) {
        RequestBody oldRequestBody = request.body();
        Buffer buffer = new Buffer();
        try {
          oldRequestBody.writeTo(buffer);
        } catch (Exception e) {
          e.printStackTrace();
        }
        // If the body is not a JSON object, e.g. a JSON array, jsonObject stays null, no params
        // are merged and the original text is sent as it was.
        JSONObject jsonObject = null;
        String requestStr = buffer.readUtf8();
        try {
          jsonObject = new JSONObject(requestStr);
        } catch (JSONException e) {
          e.printStackTrace();
        }
        JSONObject newJsonObject = new JSONObject();
        for (Map.Entry<String, String> entry : commonParamsMap.entrySet()) {
          String key = entry.getKey();
          String params = entry.getValue();
          if (key == null) {
            continue;
          }
          // Keys already in the body win; common params go into the new object first and the
          // body's entries are copied after, so no original value is lost.
          if (jsonObject != null && !jsonObject.has(key)) {// 如果没有,则追加
            try {
              newJsonObject.put(key, params);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        }

        if (jsonObject != null) {
          Iterator<String> keyIterator = jsonObject.keys();
          while (keyIterator.hasNext()) {
            String key = keyIterator.next();
            Object value = jsonObject.opt(key);
            try {
              newJsonObject.put(key, value);
            } catch (JSONException e) {
              e.printStackTrace();
            }
          }
        }
        return builder.post(RequestBody.create(mediaType, jsonObject == null ? requestStr : newJsonObject.toString()));
      }
    }
    return builder;
  }

  /**
   * cookies解析
   */
  private List<Cookie> setCookie(HttpUrl url) {
    // The cookie interceptor receives the stored list and its result replaces it, with null giving
    // an empty list; without an interceptor the stored list is used as it is.
    if (mSDCookieIntercepter != null) {
      if (mSDCookieList == null) {
        mSDCookieList = new ArrayList<>();
      }
      List<SDCookie> list = mSDCookieIntercepter.onCookieIntercepter(mSDCookieList);
      if (list != null) {
        mSDCookieList = list;
      } else {
        mSDCookieList = new ArrayList<>();
      }
    }
    List<Cookie> resultList = new ArrayList<>();
    for (SDCookie sdCookie : mSDCookieList) {
      String key = sdCookie.getName();
      String value = sdCookie.getValue();
      String domain = sdCookie.getDomain();
      long expires = sdCookie.getExpires();

      // A domain written with a scheme is reduced to its host; one that fails to parse is kept as
      // written.
      if (domain != null && (domain.contains("http") || domain.contains("https"))) {
        HttpUrl httpUrl = HttpUrl.parse(domain);
        if (httpUrl != null) {
          domain = httpUrl.host();
        }
      }

      // Hosts must be equal, so a cookie stored for a parent domain is not sent to its subdomains
      // and a null domain never matches; the cookie is issued for the request host with the stored
      // expiry.
      if (url.host().equals(domain)) {
        if (key != null) {
          if (value == null) {
            value = "";
          }
          Cookie cookie = new Cookie.Builder().name(key).value(value).domain(url.host()).expiresAt(
              expires).build();
          resultList.add(cookie);
        }

      }
    }
    return resultList;
  }

  /**
   * 设置请求头
   */
  private synchronized void setHeader(Request.Builder builder) {
    // Uses the same copy-and-replace pattern as the common params: the interceptor's result
    // persists across requests and null clears the stored map.
    if (mSDHeaderIntercepter != null) {
      Map<String, String> headerParam = new HashMap<>(headerMap);
      Map<String, String> newHeaderParam = mSDHeaderIntercepter.onHeaderIntercepter(headerParam);
      if (newHeaderParam != null) {
        headerMap = newHeaderParam;
      } else {
        headerMap.clear();
      }
    }

    Request request = builder.build();
    Headers headers = request.headers();
    Set<String> headNames = headers.names();
    for (Map.Entry<String, String> entry : headerMap.entrySet()) {
      // Headers already on the request are kept; shared headers only fill names that are absent.
      if (headNames != null && !headNames.contains(entry.getKey())) {
        builder.addHeader(entry.getKey(), entry.getValue());
      }
    }
  }

  @Override
  public <T> Disposable sendGetRequest(String path, Map<String, String> queryParams, final SDHttpCallback<T> callback) {

    // Uses the base url given to baseUrl(), joined to the path by concatenation.
    return sendGetRequest(mBaseUrl, path, queryParams, callback);
  }

  @Override
  public <T> Disposable sendGetRequest(String baseUrl, String path, Map<String, String> queryParams, final SDHttpCallback<T> callback) {

    String url = baseUrl + path;
    return sendGetRequestByUrl(url, queryParams, callback);
  }

  @Override
  public <T> Disposable sendGetRequestByUrl(String url, Map<String, String> queryParams, final SDHttpCallback<T> callback) {
    // A null or empty query map is passed on as null; otherwise its entries are copied into an
    // Object-valued map.
    Map<String, Object> temp = null;
    if (queryParams != null && !queryParams.isEmpty()) {
      temp = new HashMap<>(queryParams);
    }
    return sendGetRequestByUrl(url, null, temp, callback);
  }

  @Override
  public <T> Disposable sendGetRequestByUrl(final String url, final Map<String, Object> headers, final Map<String, Object> queryParams, final SDHttpCallback<T> callback) {
    // The request is built and executed synchronously inside subscribe, so nothing is sent until
    // subObservable subscribes; callback must be non-null because its class supplies the result
    // type.
    Observable ob = Observable.create(new ObservableOnSubscribe<T>() {
      @Override
      public void subscribe(@NonNull ObservableEmitter<T> e) throws Exception {
        if (url == null) {
          throw new Exception("url is null");
        }
        HttpUrl httpUrl = HttpUrl.parse(url);
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        // OkHttp encodes these values, and null becomes an empty value; the interceptor later
        // skips any common param whose name is already in this query.
        if (queryParams != null) {
          for (Map.Entry<String, Object> entry : queryParams.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            urlBuilder.addQueryParameter(key, value != null ? value.toString() : "");
          }
        }
        Request.Builder builder = new Request.Builder()
            .url(urlBuilder.build());
        if (headers != null && headers.size() > 0) {
          for (Map.Entry<String, Object> entry : headers.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (key != null && value != null) {
              builder.addHeader(key, value.toString());
            }
          }
        }

        // Non-200 and intercepted responses throw inside the interceptor, so only 200 bodies reach
        // the parse below.
        Response response = mOkHttpClient.newCall(builder.build()).execute();

        T result = JSON.parseObject(response.body().string(), getActualTypeArgument(callback.getClass()), new Feature[0]);
        e.onNext(result);
      }
    });
    return subObservable(ob, callback);
  }

  @Override
  public <T> Disposable sendPostFormRequest(String baseUrl, String path, final Map<String, Object> bodyParams, final SDHttpCallback<T> callback) {

    return sendPostRequest(baseUrl, path, SDMediaType.FORM, bodyParams, callback);
  }

  @Override
  public <T> Disposable sendPostJsonRequest(String baseUrl, String path, final Map<String, Object> bodyParams, final SDHttpCallback<T> callback) {

    return sendPostRequest(baseUrl, path, SDMediaType.JSON, bodyParams, callback);
  }

  @Override
  public <T> Disposable sendPostRequest(String baseUrl, String path, SDMediaType mediaType, final Map<String, Object> params, final SDHttpCallback<T> callback) {
    // Joins baseUrl and path by concatenation before delegating.
    String url = baseUrl + path;
    return sendPostRequestByUrl(url, mediaType, params, callback);
  }

  @Override
  public <T> Disposable sendPostRequestByUrl(final String url, final SDMediaType mediaType, final Map<String, Object> params, final SDHttpCallback<T> callback) {

    return sendPostRequestByUrl(url, mediaType, null, params, callback);
  }

  @Override
  public <T> Disposable sendPostRequestByUrl(final String url, final SDMediaType mediaType, final Map<String, Object> headers, final Map<String, Object> params, final SDHttpCallback<T> callback) {
    // Only the FORM and JSON media types send anything; any other type returns null without
    // creating a request.
    if (SDMediaType.FORM.getMediaType().equalsIgnoreCase(mediaType.getMediaType())) {
      Observable ob = Observable.create(new ObservableOnSubscribe<T>() {
        @Override
        public void subscribe(@NonNull ObservableEmitter<T> e) throws Exception {
          // Form fields are added in map order; the interceptor then puts in front of them any
          // common params that are not already fields.
          FormBody.Builder formBuilder = new FormBody.Builder();
          if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
              formBuilder.add(entry.getKey(), StringUtils.value(entry.getValue()));
            }
          }
          Request.Builder builder = new Request.Builder()
              .url(url)
              .post(formBuilder.build());

          if (headers != null && headers.size() > 0) {
            for (Map.Entry<String, Object> entry : headers.entrySet()) {
              String key = entry.getKey();
              Object value = entry.getValue();
              if (key != null && value != null) {
                builder.addHeader(key, StringUtils.value(value.toString()));
              }
            }
          }

          Response response = mOkHttpClient.newCall(builder.build()).execute();
          T result = JSON.parseObject(response.body().string(), getActualTypeArgument(callback.getClass()), new Feature[0]);
          e.onNext(result);
        }
      });


      return subObservable(ob, callback);
    } else if (SDMediaType.JSON.getMediaType().equalsIgnoreCase(mediaType.getMediaType())) {
      Observable ob = Observable.create(new ObservableOnSubscribe<T>() {
        @Override
        public void subscribe(@NonNull ObservableEmitter<T> e) throws Exception {
          String jsonParams = "";
          if (params != null) {
            // Params are serialized with mGson; null params leave the body text empty.
            jsonParams = mGson.toJson(params);
          }
          // This type text equals MEDIA_TYPE_JSON, so setCommonParams recognises the body and
          // merges common params into it.
          MediaType orginMediaType = MediaType.parse(MEDIA_TYPE_JSON);
          RequestBody jsonBody = RequestBody.create(orginMediaType, jsonParams);


          Request.Builder builder = new Request.Builder()
              .url(url)
              .post(jsonBody);

          if (headers != null && headers.size() > 0) {
            for (Map.Entry<String, Object> entry : headers.entrySet()) {
              String key = entry.getKey();
              Object value = entry.getValue();
              if (key != null && value != null) {
                builder.addHeader(key, StringUtils.value(value.toString()));
              }
            }
          }
          Response response = mOkHttpClient.newCall(builder.build()).execute();
          T result = JSON.parseObject(response.body().string(), getActualTypeArgument(callback.getClass()), new Feature[0]);
          e.onNext(result);
        }
      });


      return subObservable(ob, callback);
    }
    return null;
  }

  @Override
  public <T> Disposable sendRequest(String baseUrl, String path, SDMethod sdMethod, SDMediaType mediaType, final Map<String, Object> params, final SDHttpCallback<T> callback) {

    return null;
  }


  private <T> Disposable subObservable(Observable<T> ob, final SDHttpCallback<T> callback) {
    // Subscribes with separate success and error consumers after the RxUtil transform; errors
    // carrying the intercept code are dropped, and the returned Disposable is what cancel expects.
    Disposable disposable = ob.compose(RxUtil.<T>schedulersIoAndMain()).subscribe(new Consumer<T>() {
      @Override
      public void accept(T t) throws Exception {
        if (callback != null) {
          callback.onSDHttpSuccess(t);
        }
      }
    }, new Consumer<Throwable>() {
      @Override
      public void accept(Throwable throwable) throws Exception {
        if (isResponseIntercept(throwable)) {// 不上抛异常
          return;
        }
        if (callback != null) {
          callback.onSDHttpError(throwable);
        }
      }
    });
    return disposable;
  }

}
