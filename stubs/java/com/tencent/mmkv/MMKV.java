// Stand-in for com.tencent.mmkv.MMKV (com.tencent:mmkv). The served library loads its native library
// (libmmkv.so), which does not load under Robolectric, so this one keeps each MMKV space in the app's
// SharedPreferences file "mmkv_<id>". Only the members the project calls. A value read back under
// another type than it was written gives the default, as MMKV does.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {

    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;

    private static Context sContext;

    private final SharedPreferences preferences;

    private MMKV(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** Returns the root directory of the spaces. */
    public static String initialize(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return sContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV mmkvWithID(String mmapID) {
        return mmkvWithID(mmapID, SINGLE_PROCESS_MODE);
    }

    public static MMKV mmkvWithID(String mmapID, int mode) {
        if (sContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV(sContext.getSharedPreferences("mmkv_" + mmapID, Context.MODE_PRIVATE));
    }

    public boolean encode(String key, boolean value) {
        return edit(key).putBoolean(key, value).commit();
    }

    public boolean encode(String key, int value) {
        return edit(key).putInt(key, value).commit();
    }

    public boolean encode(String key, long value) {
        return edit(key).putLong(key, value).commit();
    }

    public boolean encode(String key, float value) {
        return edit(key).putFloat(key, value).commit();
    }

    public boolean encode(String key, double value) {
        // SharedPreferences has no double: kept as its bits, under a key of its own type.
        return edit(key).putLong(doubleKey(key), Double.doubleToRawLongBits(value)).commit();
    }

    public boolean encode(String key, String value) {
        return edit(key).putString(key, value).commit();
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        try {
            return preferences.getBoolean(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public int decodeInt(String key, int defaultValue) {
        try {
            return preferences.getInt(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public long decodeLong(String key, long defaultValue) {
        try {
            return preferences.getLong(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public float decodeFloat(String key, float defaultValue) {
        try {
            return preferences.getFloat(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public double decodeDouble(String key, double defaultValue) {
        if (!preferences.contains(doubleKey(key))) {
            return defaultValue;
        }
        return Double.longBitsToDouble(preferences.getLong(doubleKey(key), 0L));
    }

    public String decodeString(String key, String defaultValue) {
        try {
            return preferences.getString(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    /** Removes the key (whatever its type); apply() on the answer writes it. */
    public SharedPreferences.Editor remove(String key) {
        return edit(key);
    }

    /** An editor with the key's earlier value, of any type, removed. */
    private SharedPreferences.Editor edit(String key) {
        return preferences.edit().remove(key).remove(doubleKey(key));
    }

    private static String doubleKey(String key) {
        return key + "#double";
    }
}
