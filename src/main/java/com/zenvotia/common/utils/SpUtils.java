/*
 * Keeps one SharedPreferences per file name in a process-wide singleton, and reads or writes
 * whichever file the calling thread last chose with initSp. Writes fetch a fresh editor from
 * getEditor, which opens the current file on demand. Getters return the caller's default when the
 * file is not yet in spMap. Scalars are stored natively, single objects as JSON text from
 * JsonUtils, and lists as a JSON array that getListData decodes with Gson.
 */
package com.zenvotia.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.CheckResult;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.zenvotia.common.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Singleton over several SharedPreferences files. The file chosen by initSp applies to every later
 * read and write on the same thread. Writes commit synchronously and retry up to
 * MAX_WHILE_COMMIT_TIMES.
 */
public class SpUtils {
    /**
     * Preset names to pass to initSp.
     */
    public static final String FILE_CONFIG = "cache_config";
    public static final String FILE_USERINFO = "cache_userinfo";
    public static final String FILE_OAID_CERT_CONFIG = "cache_oaid_cert_config";
    public static final String FILE_PROXY = "cache_proxy";
    /**
     * Each thread starts on this file, and an empty name given to initSp resolves to it.
     */
    public static final String DEFAULT_FILE = "cache_data";

    private static final String TAG = "SpUtils";

    /**
     * commit returns false when the disk write fails. The counter reaches 3 after the third failed
     * attempt; the loop then logs an error and stops, so a write is tried at most three times.
     */
    private static final int MAX_WHILE_COMMIT_TIMES = 3;


    /**
     * Files opened so far, keyed by name and shared by all threads; entries are only ever added.
     */
    private Map<String, SharedPreferences> spMap = new ConcurrentHashMap<>();

    /**
     * Each thread keeps its own current file, so one thread's initSp does not redirect another's
     * reads and writes.
     */
    private final ThreadLocal<String> currentFileName = new ThreadLocal<String>() {
        @Override
        protected String initialValue() {
            return DEFAULT_FILE;
        }
    };

    private static volatile SpUtils instance = null;

    private SpUtils() {
    }

    /**
     * Double-checked locking; the volatile field makes the fully built instance visible to threads
     * that skip the lock.
     */
    public static SpUtils getInstance() {
        if (instance == null) {
            synchronized (SpUtils.class) {
                if (instance == null) {
                    instance = new SpUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Opens the thread's current file on first use, so writes work without a prior initSp while
     * getters do not. Each call returns a new editor, so a put and its commit must be chained on
     * the result of one call.
     */
    private synchronized SharedPreferences.Editor getEditor() {
        SharedPreferences sharedPreferences = spMap.get(currentFileName.get());
        if (sharedPreferences == null) {
            initSp(currentFileName.get());
            sharedPreferences = spMap.get(currentFileName.get());
        }
        return sharedPreferences.edit();
    }

    /**
     * 创建Sp文件
     *
     * @param fileName 文件名字
     */
    public SpUtils initSp(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            currentFileName.set(DEFAULT_FILE);
        } else {
            currentFileName.set(fileName);
        }
        if (!spMap.containsKey(currentFileName.get())) {
            spMap.put(currentFileName.get(), BaseApplication.getInstance().getApplicationContext().getSharedPreferences(currentFileName.get(), Context.MODE_PRIVATE));
        }
        return this;
    }

    public SpUtils clear() {
        // Empties only the thread's current file; other files keep their keys.
        int x = 0;
        while (!getEditor().clear().commit()) {
            x++;
            if (x >= MAX_WHILE_COMMIT_TIMES) {
                LogUtils.error(TAG, "SpUtils clear 失败");
                break;
            }
        }
        return this;
    }

    public SpUtils remove(String key) {
        // Writes nothing if the current file was never opened into spMap, and skips the commit
        // when the key is absent.
        SharedPreferences sharedPreferences = spMap.get(currentFileName.get());
        if (sharedPreferences == null) {
            return this;
        }
        if (sharedPreferences.contains(key)) {
            int x = 0;
            while (!getEditor().remove(key).commit()) {
                x++;
                if (x >= MAX_WHILE_COMMIT_TIMES) {
                    LogUtils.error(TAG, "SpUtils remove: " + key + " 失败");
                    break;
                }
            }
        }
        return this;
    }


    public SpUtils putData(String key, String value) {
        // Null or empty strings are not stored, so the key keeps its previous value; remove is the
        // way to delete it.
        if (TextUtils.isEmpty(value)) {
            return this;
        }
        int x = 0;
        while (!getEditor().putString(key, value).commit()) {
            x++;
            if (x >= MAX_WHILE_COMMIT_TIMES) {
                LogUtils.error(TAG, "SpUtils putData String: " + key + " 失败");
                break;
            }
        }
        return this;
    }

    public SpUtils putData(String key, boolean value) {
        int x = 0;
        while (!getEditor().putBoolean(key, value).commit()) {
            x++;
            if (x >= MAX_WHILE_COMMIT_TIMES) {
                LogUtils.error(TAG, "SpUtils putData boolean: " + key + " 失败");
                break;
            }
        }
        return this;
    }

    public SpUtils putData(String key, int value) {
        int x = 0;
        while (!getEditor().putInt(key, value).commit()) {
            x++;
            if (x >= MAX_WHILE_COMMIT_TIMES) {
                LogUtils.error(TAG, "SpUtils putData int: " + key + " 失败");
                break;
            }
        }
        return this;
    }

    public SpUtils putData(String key, long value) {
        int x = 0;
        while (!getEditor().putLong(key, value).commit()) {
            x++;
            if (x >= MAX_WHILE_COMMIT_TIMES) {
                LogUtils.error(TAG, "SpUtils putData long: " + key + " 失败");
                break;
            }
        }
        return this;
    }

    public SpUtils putData(String key, float value) {
        int x = 0;
        while (!getEditor().putFloat(key, value).commit()) {
            x++;
            if (x >= MAX_WHILE_COMMIT_TIMES) {
                LogUtils.error(TAG, "SpUtils putData float: " + key + " 失败");
                break;
            }
        }
        return this;
    }

    /**
     * A null object is ignored. Otherwise the object is serialised with JsonUtils.Gson2String on
     * every attempt and stored as a string.
     */
    public SpUtils putData(String key, Object object) {
        if (object == null) {
            return this;
        }
        {
            try {
                int x = 0;
                do {
                    String value = JsonUtils.Gson2String(object);
                    if (getEditor().putString(key, value).commit()) {
                        break;
                    }
                    x++;
                    if (x >= MAX_WHILE_COMMIT_TIMES) {
                        LogUtils.error(TAG, "SpUtils putData Object: " + key + " 失败");
                        break;
                    }
                } while (true);
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }
        return this;
    }

    public <T> SpUtils putData(String key, List<T> dataList) {
        // A null or empty list stores nothing. The element kind comes from the first element's
        // simple class name. Long, Float, Boolean, String and Integer are added as JSON
        // primitives, and anything else goes through Gson.toJsonTree. In a mixed list a failed
        // cast is printed, and no value is put for the key.
        if (CollectionUtil.isCollectionEmpty(dataList)) {
            return this;
        }
        String simpleName = dataList.get(0).getClass().getSimpleName();
        JsonArray jsonArray = new JsonArray();
        // the value must be written and committed through the same editor
        SharedPreferences.Editor editor = getEditor();
        try {
            switch (simpleName) {
                case "Long":
                    for (int i = 0; i < dataList.size(); i++) {
                        jsonArray.add((Long) dataList.get(i));
                    }
                    break;
                case "Float":
                    for (int i = 0; i < dataList.size(); i++) {
                        jsonArray.add((Float) dataList.get(i));
                    }
                    break;
                case "Boolean":
                    for (int i = 0; i < dataList.size(); i++) {
                        jsonArray.add((Boolean) dataList.get(i));
                    }
                    break;
                case "String":
                    for (int i = 0; i < dataList.size(); i++) {
                        jsonArray.add((String) dataList.get(i));
                    }
                    break;
                case "Integer":
                    for (int i = 0; i < dataList.size(); i++) {
                        jsonArray.add((Integer) dataList.get(i));
                    }
                    break;
                default:
                    Gson gson = new Gson();
                    for (int i = 0; i < dataList.size(); i++) {
                        jsonArray.add(gson.toJsonTree(dataList.get(i)));
                    }
            }
            editor.putString(key, jsonArray.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Committed once, without the retry loop, and the result of the commit is ignored.
        editor.commit();
        return this;
    }

    /**
     * Returns defaultData when this thread's file is not in spMap or lacks the key. A value stored
     * under the key with another type makes the SharedPreferences getter throw ClassCastException.
     * The int, long, float and string getters below follow the same steps.
     */
    public boolean getBooleanData(String key, boolean defaultData) {
        SharedPreferences sharedPreferences = spMap.get(currentFileName.get());
        if (sharedPreferences == null) {
            return defaultData;
        }
        if (sharedPreferences.contains(key)) {
            return sharedPreferences.getBoolean(key, defaultData);
        } else {
            return defaultData;
        }
    }

    public int getIntData(String key, int defaultData) {
        SharedPreferences sharedPreferences = spMap.get(currentFileName.get());
        if (sharedPreferences == null) {
            return defaultData;
        }
        if (sharedPreferences.contains(key)) {
            return sharedPreferences.getInt(key, defaultData);
        } else {
            return defaultData;
        }
    }

    public long getLongData(String key, long defaultData) {
        SharedPreferences sharedPreferences = spMap.get(currentFileName.get());
        if (sharedPreferences == null) {
            return defaultData;
        }
        if (sharedPreferences.contains(key)) {
            return sharedPreferences.getLong(key, defaultData);
        } else {
            return defaultData;
        }
    }

    public float getFloatData(String key, float defaultData) {
        SharedPreferences sharedPreferences = spMap.get(currentFileName.get());
        if (sharedPreferences == null) {
            return defaultData;
        }
        if (sharedPreferences.contains(key)) {
            return sharedPreferences.getFloat(key, defaultData);
        } else {
            return defaultData;
        }
    }

    public String getStringData(String key, String defaultData) {
        SharedPreferences sharedPreferences = spMap.get(currentFileName.get());
        if (sharedPreferences == null) {
            return defaultData;
        }
        if (sharedPreferences.contains(key)) {
            return sharedPreferences.getString(key, defaultData);
        } else {
            return defaultData;
        }
    }

    @CheckResult
    public <T> T getObjectData(String key, Class<T> clazz) {
        T t = null;
        try {
            String s = getStringData(key, null);
            if (!TextUtils.isEmpty(s)) {
                t = JsonUtils.fromJson(s, clazz);
            }
        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;

    }

    /**
     * Decodes the JSON array written by the list putData, converting each element to clazz with
     * Gson. For example, stored "[1,2]" with Integer.class gives [1, 2]. A missing file or key
     * gives an empty list, and a failure midway keeps the elements decoded before it.
     */
    public <T> List<T> getListData(String key, Class<T> clazz) {
        SharedPreferences sharedPreferences = spMap.get(currentFileName.get());
        if (sharedPreferences == null) {
            return new ArrayList<>();
        }
        String jsonString = sharedPreferences.getString(key, "");
        List<T> list = new ArrayList<>();
        try {
            if (!jsonString.equals("") && jsonString.length() > 0) {
                Gson gson = new Gson();
                //使用JsonParser解析json字符串
                JsonParser parser = new JsonParser();
                JsonArray array = parser.parse(jsonString).getAsJsonArray();
                for (JsonElement element : array) {
                    T t = gson.fromJson(element, clazz);
                    list.add(t);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;

    }
}
