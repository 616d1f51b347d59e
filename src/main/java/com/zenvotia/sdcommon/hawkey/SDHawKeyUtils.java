/*
 * A lazily created, process-wide holder that forwards client data reads to Hawkeyer, either
 * returning the value directly or delivering it later through a callback.
 */
package com.zenvotia.sdcommon.hawkey;

import com.zenvotia.hawkeye.biz.HawkeyeCallback;
import com.zenvotia.sdhawkeye.Hawkeyer;
import com.zenvotia.sdhawkeye.callback.HawkeyeDataCallback;

public class SDHawKeyUtils {

    private static SDHawKeyUtils mSDHawKeyUtils;

    private SDHawKeyUtils() {
    }

    public static SDHawKeyUtils getInstance() {
        if (mSDHawKeyUtils == null) {
            mSDHawKeyUtils = new SDHawKeyUtils();
        }
        return mSDHawKeyUtils;
    }

    //获取Client数据
    public <T> T getClientData(String key) {
        return Hawkeyer.getData(key);
    }

    public <T> void getClientDataAsync(String key, final HawkeyeCallback<T> callback) {
        // The result is handed on unchanged. With a null callback it is silently dropped.
        Hawkeyer.getData(key, new HawkeyeDataCallback<T>() {
            @Override
            public void hawkeyeDataCallback(T t) {
                if (callback != null) {
                    callback.returnValue(t);
                }
            }
        });
    }
}
