/*
 * Keeps one process-wide Tencent instance for QQ sharing, which init creates and getTencent reads.
 */
package com.zenvotia.sdshare.platform.qq;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.tauth.Tencent;

/**
 * function : QQ帮助类
 */

public class QQHelper {
    private static final String TAG = "QQHelper";

    private static Tencent mTencent;

    /**
     * Returns null until init has succeeded at least once.
     */
    public static Tencent getTencent() {
        return mTencent;
    }

    /**
     * 初始化QQ
     * @param context
     * @param qqInit
     */
    public static void init(Context context, QQInit qqInit) {
        // A null config or an empty app id only logs an error and leaves any earlier instance
        // unchanged.
        if (qqInit != null && !TextUtils.isEmpty(qqInit.getAppId())) {
            mTencent = Tencent.createInstance(qqInit.getAppId(), context);
        }else{
            Log.e(TAG, "QQ初始化失败，请检查初始化参数是否正确");
        }
    }
}
