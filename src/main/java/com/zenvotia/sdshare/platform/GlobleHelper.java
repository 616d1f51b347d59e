/*
 * Public static context and settings; both are null until assigned and can be written from
 * anywhere.
 */
package com.zenvotia.sdshare.platform;

import android.content.Context;

import com.zenvotia.sdshare.SDShareInit;

/**
 * 分享 SDK 的全局状态，由 SDShare.init 设置
 */
public class GlobleHelper {

    public static Context sContext;
    public static SDShareInit sSDShareInit;

    private GlobleHelper() {
    }
}
