/*
 * Supplies Retrofit with Gson-based converters for request and response bodies. For each declared
 * type it resolves a TypeAdapter and hands it, together with the shared Gson, to the matching
 * converter class. Instances come only from the static create methods, because the constructor is
 * private.
 */
package com.zenvotia.common.http.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 对不同类型的数据进行解析
 */
public class SdGsonConverterFactory extends Converter.Factory {
    public static SdGsonConverterFactory create() {
        return create(new Gson());
    }

    private final Gson gson;

    private SdGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static SdGsonConverterFactory create(Gson gson) {
        if (gson == null) throw new NullPointerException("gson == null");
        return new SdGsonConverterFactory(gson);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Annotations are ignored, so the adapter depends only on the declared type of the
        // parameter.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new SdGsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations, Retrofit retrofit) {
        // The response converter also checks any server code carried by the parsed object, so
        // calls can fail after parsing succeeds.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new SdGsonResponseBodyConverter<>(gson, adapter);
    }
}
