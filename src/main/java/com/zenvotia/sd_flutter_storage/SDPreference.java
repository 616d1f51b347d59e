/*
 * Wraps an MMKV store for typed key-value reads and writes. The constructor initializes MMKV and
 * opens the "sd_flutter_hybrid" space in multi-process mode. Each getter and setter delegates to
 * one decode or encode call, and the one-argument getters default to false, 0 or "". getValue and
 * setValue dispatch on a case-insensitive type name, so string-typed Flutter requests reach the
 * right typed call. withSpace points the whole object at another space.
 */
package com.zenvotia.sd_flutter_storage;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

/**
 * 基于 MMKV 的键值存储封装
 */
public class SDPreference {

    /**
     * Replaced by withSpace, so every later call on this object uses the new space.
     */
    private MMKV mMMKV;

    private static final String SP_SPACE = "sd_flutter_hybrid";

    //存储类型
    static final String TYPE_INT = "int",
            TYPE_DOUBLE = "double",
            TYPE_BOOL = "bool",
            TYPE_STRING = "String";

    public SDPreference(Context context) {
        // MMKV.initialize must come before mmkvWithID; it runs on every construction.
        MMKV.initialize(context);
        mMMKV = MMKV.mmkvWithID(SP_SPACE, MMKV.MULTI_PROCESS_MODE);
    }

    public boolean getBool(String key) {
        return getBoolByDef(key, false);
    }

    public boolean getBoolByDef(String key, boolean booleanDefValue) {
        return mMMKV.decodeBool(key, booleanDefValue);
    }

    public double getDouble(String key) {
        return getDoubleByDef(key, 0);
    }

    public double getDoubleByDef(String key, double doubleDefValue) {
        return mMMKV.decodeDouble(key, doubleDefValue);
    }

    public float getFloat(String key) {
        return getFloatByDef(key, 0f);
    }

    public float getFloatByDef(String key, float floatDefValue) {
        return mMMKV.decodeFloat(key, floatDefValue);
    }

    public int getInt(String key) {
        return getIntByDef(key, 0);
    }

    public int getIntByDef(String key, int intDefValue) {
        return mMMKV.decodeInt(key, intDefValue);
    }

    public long getLong(String key) {
        return getLongByDef(key, 0L);
    }

    public long getLongByDef(String key, long longDefValue) {
        return mMMKV.decodeLong(key, longDefValue);
    }

    public String getString(String key) {
        return getStringByDef(key, "");
    }

    public String getStringByDef(String key, String StringDefValue) {
        return mMMKV.decodeString(key, StringDefValue);
    }

    /**
     * 按 type 读取对应类型的值，data 为默认值；type 不匹配时返回 null
     */
    public Object getValue(String key, String type, Object data) {
        // data must be non-null and of the matching boxed type, or the cast throws. For example,
        // type "BOOL" with data true returns the stored boolean, or true when the key is absent.
        if (TYPE_BOOL.equalsIgnoreCase(type)) {
            return getBoolByDef(key, (boolean) data);
        } else if (TYPE_DOUBLE.equalsIgnoreCase(type)) {
            return getDoubleByDef(key, (double) data);
        } else if (TYPE_INT.equalsIgnoreCase(type)) {
            // Integers go through the long accessors on both read and write, matching setValue's
            // int branch. The default is parsed from data's text, e.g. Integer 7 becomes "7" and
            // then 7L; non-numeric text throws NumberFormatException.
            return getLongByDef(key, Long.parseLong(data.toString()));
        } else if (TYPE_STRING.equalsIgnoreCase(type)) {
            return getStringByDef(key, (String) data);
        }
        return null;
    }

    public boolean remove(String key) {
        // Always returns true, whether or not the key existed.
        mMMKV.remove(key).apply();
        return true;
    }

    public boolean setBool(String key, boolean booleanValue) {
        return mMMKV.encode(key, booleanValue);
    }

    public boolean setDouble(String key, double doubleValue) {
        return mMMKV.encode(key, doubleValue);
    }

    public boolean setFloat(String key, float floatValue) {
        return mMMKV.encode(key, floatValue);
    }

    public boolean setInt(String key, int intValue) {
        return mMMKV.encode(key, intValue);
    }

    public boolean setLong(String key, long longValue) {
        return mMMKV.encode(key, longValue);
    }

    public boolean setString(String key, String StringValue) {
        return mMMKV.encode(key, StringValue);
    }

    /**
     * 按 type 存储对应类型的值；type 不匹配时返回 false
     */
    public boolean setValue(String key, String type, Object vlue) {
        // vlue must match the named type, e.g. "double" needs a Double, and an Integer there
        // throws at the cast. The int branch accepts any Number and stores it as a long.
        if (TYPE_BOOL.equalsIgnoreCase(type)) {
            return setBool(key, (boolean) vlue);
        } else if (TYPE_DOUBLE.equalsIgnoreCase(type)) {
            return setDouble(key, (double) vlue);
        } else if (TYPE_INT.equalsIgnoreCase(type)) {
            // Flutter 传来的整数可能是 Integer 或 Long
            return setLong(key, ((Number) vlue).longValue());
        } else if (TYPE_STRING.equalsIgnoreCase(type)) {
            return setString(key, (String) vlue);
        }
        return false;
    }

    public SDPreference withSpace(String space) {
        if (TextUtils.isEmpty(space)) {
            throw new IllegalArgumentException("space is null");
        }
        // The new space is opened without the multi-process flag that the constructor passes.
        mMMKV = MMKV.mmkvWithID(space);
        return this;
    }
}
