/*
 * Wraps Android SharedPreferences as a singleton with chainable put, remove and clear calls and
 * typed getters that fall back to a default. initSp selects the preferences file and creates the
 * editor, so it must run before any other call, because sp starts null. The editor is static and
 * shared, and initSp replaces both sp and editor, so a later initSp with another file redirects
 * every following read and write. Each write is committed synchronously and retried until it
 * succeeds or has been tried three times.
 */
package com.fendetor.sdbao.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.fendetor.sdbao.MainApplication;

/**
 *  SharedPreferences相关操作
 */
public class SpUtils {

    /**
     *使用默认文件配置
     */
    public static final String DEFAULT_FILE = "zhuzihaoke_cache_data";

    /**
     * 基础配置文件
     */
    public static final String FILE_CONFIG = "zhuzihaoke_cache_config";

    /**
     * 代理
     */
    public static final String FILE_PROXY = "zhuzihaoke_cache_proxy";


    /**
     * 用户信息
     */
    public static final String FILE_USERINFO = "zhuzihaoke_cache_userinfo";
    public static final String FILE_FIRST_INSTALL = "file_first_install";
    public static final String KEY_INSTALLED = "is_installed";
    private static final String TAG = SpUtils.class.getSimpleName();
    private SharedPreferences sp;
    /**
     * Static, so it outlives any one file choice; initSp overwrites it whenever it switches files.
     */
    private static SharedPreferences.Editor editor;
    private static volatile SpUtils instance;

    /*
    * 尝试提交的最大次数
    * */
    private static final int MAX_WHILE_COMMIT_TIMES = 3;

    private SpUtils() {
    }

    /**
     * Creates the editor from the current sp only if none exists yet; after initSp it already
     * exists, so this normally returns the editor initSp made.
     */
    private SharedPreferences.Editor getEditor() {
        if (editor == null) {
            synchronized (SpUtils.class){
                if (editor == null) {
                    editor=sp.edit();
                }
            }
        }
        return editor;
    }

    /**
     * Double-checked locking on the volatile field creates a single instance even under concurrent
     * first calls.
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

    private void initSp(Context context, String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            fileName = DEFAULT_FILE;
        }
        sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        editor = sp.edit();
    }
    /**
     * An empty or null name uses DEFAULT_FILE. Returns this so a call such as
     * getInstance().initSp(FILE_CONFIG).putData(...) can pick the file and write in one chain.
     */
    public SpUtils initSp(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            fileName = DEFAULT_FILE;
        }
        sp = MainApplication.getInstance()
                .getApplicationContext().getSharedPreferences(fileName,
                Context.MODE_PRIVATE);
        editor = sp.edit();
        return this;
    }

    /**
     * 移除某一条数据
     * @param key
     */
    public SpUtils remove(String key) {
        // Missing keys are skipped, so no commit happens for them.
        if (sp.contains(key)) {
            int times = 0;
            // The loop body is empty; the condition does the work. With three failures, times goes
            // 1, 2, 3 and the loop stops at 3, so commit runs at most three times. A failed final
            // attempt is not reported.
            while (!getEditor().remove(key).commit() && ++times < MAX_WHILE_COMMIT_TIMES) {
            }
        }
        return this;
    }

    /**
     * 清除所有数据
     */
    public SpUtils clear() {
        int times = 0;
        while (!getEditor().clear().commit() && ++times < MAX_WHILE_COMMIT_TIMES) {
        }
        return this;
    }


    public SpUtils putData(String name, String data) {
        // Null or empty strings are not written, so an existing value for that name is kept rather
        // than overwritten.
        if (!TextUtils.isEmpty(data)) {
            int times = 0;
            while (!getEditor().putString(name, data).commit() && ++times < MAX_WHILE_COMMIT_TIMES) {
            }
        }
        return this;
    }

    public SpUtils putData(String name, boolean data) {
        int times = 0;
        while (!getEditor().putBoolean(name, data).commit() && ++times < MAX_WHILE_COMMIT_TIMES) {
        }
        return this;
    }

    public SpUtils putData(String name, int data) {
        int times = 0;
        while (!getEditor().putInt(name, data).commit() && ++times < MAX_WHILE_COMMIT_TIMES) {
        }
        return this;
    }

    public SpUtils putData(String name, long data) {
        int times = 0;
        while (!getEditor().putLong(name, data).commit() && ++times < MAX_WHILE_COMMIT_TIMES) {
        }
        return this;
    }

    public SpUtils putData(String name, float data) {
        int times = 0;
        while (!getEditor().putFloat(name, data).commit() && ++times < MAX_WHILE_COMMIT_TIMES) {
        }
        return this;
    }

    public String getStringData(String name, String value) {
        // Checking contains first returns the caller's default for absent keys without consulting
        // the stored type.
        if (sp.contains(name)) {
            return sp.getString(name, value);
        }
        return value;
    }
    public boolean getBooleanData(String name, boolean value) {
        if (sp.contains(name)) {
            return sp.getBoolean(name, value);
        }
        return value;
    }
    public int getIntData(String name, int value) {
        if (sp.contains(name)) {
            return sp.getInt(name, value);
        }
        return value;
    }
    public long getLongData(String name, long value) {
        if (sp.contains(name)) {
            return sp.getLong(name, value);
        }
        return value;
    }
    public float getFloatData(String name, float value) {
        if (sp.contains(name)) {
            return sp.getFloat(name, value);
        }
        return value;
    }
}
