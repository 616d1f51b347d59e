/*
 * Logs each request's URL and body before it is sent. After it returns, logs the response URL, the
 * elapsed time and a formatted copy of the body, then passes the response on unchanged.
 */
package com.zenvotia.common.http.interceptor;

import com.zenvotia.common.utils.JsonUtils;
import com.zenvotia.common.utils.LogUtils;
import com.zenvotia.common.utils.StringUtils;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;

public class LoggerInterceptor implements Interceptor {

    private static String bodyToString(final Request request) {
        try {
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            if (copy == null || copy.body() == null) return "";
            // The body is written into a local Buffer to get its UTF-8 text. An IOException yields
            // the fixed fallback text instead of failing the call.
            copy.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();

        long t1 = System.nanoTime();
        String bodyToString = bodyToString(request);
        LogUtils.infoMemory(null, String.format("send request %s: body=   %s", request.url(), bodyToString));

        Response response = chain.proceed(request);

        long t2 = System.nanoTime();
        if (null != response.body()) {
            // peekBody copies at most 1024 * 1024 bytes, which leaves the returned response body
            // readable for the caller. Longer bodies are logged truncated.
            String data = response.peekBody(1024 * 1024).string();
            String dataStr = StringUtils.ascii2Str(JsonUtils.Gson2String(data));
            // The nanoTime difference is divided by 1e6 to give milliseconds. For example,
            // 12,500,000 ns prints as 12.5ms.
            LogUtils.infoMemory(null, String.format(Locale.getDefault(), "Received response for %s in %.1fms%n data=  %s", response.request().url(), (t2 - t1) / 1e6d, dataStr));
        } else {
            LogUtils.infoMemory(null, "body null");
        }
        return response;
    }
}
