/*
 * Turns a Retrofit response body into the declared type with a Gson TypeAdapter. It then throws
 * ApiResEntityException when the result is a ResMessageEntity or ResCodeEntity whose code is
 * non-null and differs from the success status. The body is read into a String once, so a failed
 * strict parse can be retried leniently on the same text.
 */
package com.zenvotia.common.http.converter;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.zenvotia.common.common.ServerCode;
import com.zenvotia.common.http.exception.ApiResEntityException;
import com.zenvotia.common.http.httpmodel.ResCodeEntity;
import com.zenvotia.common.http.httpmodel.ResMessageEntity;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class SdGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    public SdGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    /**
     * Other types, and entities whose code is null, pass through unchanged. The exception text is
     * the entity's message for ResMessageEntity and the code as text for ResCodeEntity.
     */
    private T throwCustomException(T t) throws ApiResEntityException {
        if (t instanceof ResMessageEntity) {
            ResMessageEntity apiCallResponse = (ResMessageEntity) t;
            if (apiCallResponse.code != null && ServerCode.SERVIER_SUCCED_STATUS != apiCallResponse.code) {
                throw new ApiResEntityException(apiCallResponse, apiCallResponse.message);
            }
        } else if (t instanceof ResCodeEntity) {
            ResCodeEntity apiCallResponse = (ResCodeEntity) t;
            if (apiCallResponse.code != null && ServerCode.SERVIER_SUCCED_STATUS != apiCallResponse.code) {
                throw new ApiResEntityException(apiCallResponse, apiCallResponse.code.toString());
            }
        }
        return t;
    }

    @Override
    public T convert(@NonNull  ResponseBody value) throws IOException {
        // string() consumes the body, so the text is kept here for the lenient retry in the catch
        // block.
        String s = value.string();
        // 如何响应体是基本数据类型（Int、String...），Gson解析可能出错
        try {
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(s.getBytes());
            InputStreamReader inputStreamReader = new InputStreamReader(byteArrayInputStream);
            JsonReader jsonReader = gson.newJsonReader(inputStreamReader);
            return throwCustomException(adapter.read(jsonReader));
        } catch (JsonSyntaxException e) {
            // 用同一个 adapter 以宽松模式重新解析，保留实际的类型信息
            JsonReader fallbackReader = gson.newJsonReader(new StringReader(s));
            fallbackReader.setLenient(true);
            // If the lenient read also fails, its exception leaves convert unhandled.
            T t = adapter.read(fallbackReader);
            return throwCustomException(t);
        }
    }
}
