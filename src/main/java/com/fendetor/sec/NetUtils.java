/*
 * Reports the current network type name for the signing user agent by asking
 * NetworkInfoUtils.getAPNType on each call.
 */
package com.fendetor.sec;

import android.content.Context;

import com.zenvotia.common.utils.NetworkInfoUtils;

/**
 * 签名头 userAgent 里的网络类型。
 */
public final class NetUtils {

    private NetUtils() {
    }

    /**
     * 当前网络：wifi、2g、3g、4g、5g、mobile，未连接为 none
     */
    public static String getNetworkType(Context context) {
        return NetworkInfoUtils.getAPNType().getName();
    }
}
