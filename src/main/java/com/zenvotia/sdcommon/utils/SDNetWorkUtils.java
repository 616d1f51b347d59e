/*
 * Static pass-through to the common library for the current network type.
 */
package com.zenvotia.sdcommon.utils;

import com.zenvotia.common.utils.NetworkInfoUtils;

/**
 * 网络状态，交给公共库的 {@link NetworkInfoUtils}
 */
public class SDNetWorkUtils {

    private SDNetWorkUtils() {
    }

    /**
     * 当前网络类型
     */
    public static NetworkInfoUtils.NETWORK_TYPE getAPNType() {
        return NetworkInfoUtils.getAPNType();
    }
}
