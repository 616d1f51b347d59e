/*
 * Lazily created singleton that keeps the SDK's strings in its own preferences file through the
 * shared SpUtils singleton. SpUtils is pointed at a file by initSp before each access. Each read
 * or write therefore selects FILE_NAME and acts while holding the SpUtils lock, so code that locks
 * the same object cannot switch files in between.
 */
package com.zenvotia.sdcommon.utils;

import android.text.TextUtils;

import com.zenvotia.common.utils.SpUtils;

/**
 * SDK 的本地存储，保存在自己的 SharedPreferences 文件里，读写交给 {@link SpUtils}。
 */
public class SDSpUtils {

    /**
     * SDK 使用的文件名
     */
    public static final String FILE_NAME = "sd_common_cache";

    /**
     * volatile makes the double-checked creation in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile SDSpUtils sInstance;

    private SDSpUtils() {
    }

    public static SDSpUtils getInstance() {
        if (sInstance == null) {
            synchronized (SDSpUtils.class) {
                if (sInstance == null) {
                    sInstance = new SDSpUtils();
                }
            }
        }
        return sInstance;
    }

    /**
     * 保存字符串；空串或 null 表示清空该 key（SpUtils 不写空值，所以改为删除，读取时得到默认值）
     */
    public SDSpUtils putData(String key, String value) {
        SpUtils spUtils = SpUtils.getInstance();
        // 切换文件和读写放在一起
        synchronized (spUtils) {
            // TextUtils.isEmpty treats null and "" alike, so both remove the key.
            if (TextUtils.isEmpty(value)) {
                spUtils.initSp(FILE_NAME).remove(key);
            } else {
                spUtils.initSp(FILE_NAME).putData(key, value);
            }
        }
        return this;
    }

    public String getStringData(String key, String defaultData) {
        SpUtils spUtils = SpUtils.getInstance();
        synchronized (spUtils) {
            // Gives defaultData when the key is absent, including after an empty value removed it.
            return spUtils.initSp(FILE_NAME).getStringData(key, defaultData);
        }
    }
}
