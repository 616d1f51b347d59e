/*
 * Converts JSON to and from plain Java containers for Gson. read walks the token stream
 * recursively. It builds a LinkedHashMap for each object and an ArrayList for each array, and
 * narrows each number through parseNumber. write mirrors that shape back out, recursing into maps
 * and iterables and handing any other object to a separate default Gson instance. That Gson
 * instance is the only state the two directions share.
 */
package com.zenvotia.sdhttp.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Map&lt;String, Object&gt; 的 Gson 适配器。
 * Gson 默认把 json 中的所有数字读成 Double（1 变成 1.0）；这里整数读成 Integer（超出时为 Long），
 * 带小数或指数的读成 Double，对象读成 LinkedHashMap（保持顺序），数组读成 ArrayList。
 */
public class DataTypeAdapter extends TypeAdapter<Object> {

    // 写出 Map/List 以外的值（如实体类）时使用
    private final Gson mGson = new Gson();

    @Override
    public Object read(JsonReader in) throws IOException {
        // Peeking does not consume the token, so each branch below reads exactly the token it
        // matched; nested values recurse back into read.
        JsonToken token = in.peek();
        switch (token) {
            case BEGIN_ARRAY:
                List<Object> list = new ArrayList<>();
                in.beginArray();
                while (in.hasNext()) {
                    list.add(read(in));
                }
                in.endArray();
                return list;
            case BEGIN_OBJECT:
                Map<String, Object> map = new LinkedHashMap<>();
                in.beginObject();
                while (in.hasNext()) {
                    // A key repeated inside one object keeps the later value, at the position
                    // where the key first appeared, because put replaces the value.
                    map.put(in.nextName(), read(in));
                }
                in.endObject();
                return map;
            case STRING:
                return in.nextString();
            case NUMBER:
                // Reading the number as its literal text keeps the exact digits, so 1 can come
                // back as an integer rather than passing through a double.
                return parseNumber(in.nextString());
            case BOOLEAN:
                return in.nextBoolean();
            case NULL:
                in.nextNull();
                return null;
            default:
                // Reached for tokens such as END_DOCUMENT or a closing bracket, which cannot start
                // a value.
                throw new IllegalStateException("Unexpected json token " + token);
        }
    }

    private static Number parseNumber(String number) {
        // Example: "42" returns Integer 42 and "3000000000" returns a Long, while "1.5" and "1e3"
        // go straight to the double path, where 1e3 gives 1000.0.
        if (number.indexOf('.') < 0 && number.indexOf('e') < 0 && number.indexOf('E') < 0) {
            try {
                long value = Long.parseLong(number);
                if (value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE) {
                    return (int) value;
                }
                return value;
            } catch (NumberFormatException e) {
                // 超出 long 的整数按 Double 处理
            }
        }
        // BigDecimal parses the literal exactly before narrowing, so an integer beyond long range,
        // such as one with 20 digits, ends here as the nearest double.
        return new BigDecimal(number).doubleValue();
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else if (value instanceof Map) {
            out.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Keys go through String.valueOf, so a null key is written as the name "null".
                out.name(String.valueOf(entry.getKey()));
                write(out, entry.getValue());
            }
            out.endObject();
        } else if (value instanceof Iterable) {
            out.beginArray();
            for (Object item : (Iterable<?>) value) {
                write(out, item);
            }
            out.endArray();
        } else if (value instanceof String) {
            out.value((String) value);
        } else if (value instanceof Boolean) {
            out.value((Boolean) value);
        } else if (value instanceof Number) {
            out.value((Number) value);
        } else {
            // Entity objects are converted through a JsonElement tree by the plain Gson, so
            // numbers nested inside them are not handled by this adapter.
            mGson.toJson(mGson.toJsonTree(value), out);
        }
    }
}
