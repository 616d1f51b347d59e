/*
 * Reads JSON booleans leniently for Gson. Boolean literals pass through, numbers give true when
 * nonzero, strings go through toBoolean, and JSON null gives a null Boolean. Writing always emits
 * a plain JSON boolean or null, so a value read from a number or string is written back as a
 * literal.
 */
package com.zenvotia.common.http;

import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class BooleanTypeAdapter extends TypeAdapter<Boolean> {

  /**
   * Only null, empty, exactly "0" and "false" in any case give false; every other string gives true.
   */
  public static boolean toBoolean(String value) {
    return (!TextUtils.isEmpty(value) && (value.equalsIgnoreCase("true") || (!value.equals("0") && !value.equalsIgnoreCase("false"))));
  }
  
  @Override
  public Boolean read(JsonReader reader) throws IOException {
    JsonToken peek = reader.peek();
    switch (peek) {
      case BOOLEAN:
        return reader.nextBoolean();
      case NULL:
        // Consume the null token so the reader moves past it before returning null.
        reader.nextNull();
        return null;
      case NUMBER:
        // nextInt rejects non-integer numbers such as 1.5; 2 and -1 both give true, 0 gives false.
        return reader.nextInt() != 0;
      case STRING:
        return toBoolean(reader.nextString());
      default:
        throw new JsonParseException("Expected BOOLEAN or NUMBER but was " + peek);
    }
  }
  
  @Override
  public void write(JsonWriter jsonWriter, Boolean value) throws IOException {
    if (value == null) {
      jsonWriter.nullValue();
    } else {
      jsonWriter.value(value);
    }
  }
  
}
