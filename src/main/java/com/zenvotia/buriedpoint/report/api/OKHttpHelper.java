package com.zenvotia.buriedpoint.report.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;
import com.zenvotia.sdhttp.okhttp.SDOkHttp;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The OkHttp client and Gson of the tracking SDK's services.
 */
public class OKHttpHelper {

    private static final long TIMEOUT_SECONDS = 15;

    public static OkHttpClient.Builder createOkhttpBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        return SDOkHttp.toHost(builder);
    }

    /**
     * Kept events are read back into maps, where every number is a Double; whole ones are written
     * as integers again, so a time such as opTime goes out as 1700000000000, not 1.7E12.
     */
    public static Gson createGson() {
        return new GsonBuilder()
                .disableHtmlEscaping()
                .registerTypeAdapter(Double.class, (JsonSerializer<Double>) (src, typeOfSrc, context) ->
                        src == Math.rint(src) && !Double.isInfinite(src) && Math.abs(src) < Long.MAX_VALUE
                                ? new JsonPrimitive(src.longValue()) : new JsonPrimitive(src))
                .create();
    }
}
