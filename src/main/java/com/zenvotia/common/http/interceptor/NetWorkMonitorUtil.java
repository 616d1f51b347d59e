/*
 * Holds one process-wide listener in a static field. OkEventListener hands each call's timing map
 * to it, and each setter call replaces the previous listener.
 */
package com.zenvotia.common.http.interceptor;

import java.util.Map;

public class NetWorkMonitorUtil {
    public static NetWorkListener mNetWorkListener;

    public static void setNetWorkListener(NetWorkListener listener) {
        mNetWorkListener = listener;
    }

    public interface NetWorkListener {
        void callBack(Map<String, String> data);
    }

}
