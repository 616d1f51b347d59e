/*
 * Keeps one process-wide NetMonitorListener that receives the per-call timing maps built by
 * SDOkEventListener. init registers a new SDOkEventListener on SDHttpClient. The listener is read
 * at each call end, so it can be set before or after init, and calls that finish while it is null
 * are not reported.
 */
package com.zenvotia.sdcommon.http;

import java.util.Map;

public class SDNetMonitorUtils {

    private static SDNetMonitorUtils mSDNetMonitorUtils;

    private NetMonitorListener mNetMonitorListener;

    private SDNetMonitorUtils() {

    }

    public void setNetMonitorListener(NetMonitorListener mNetMonitorListener) {
        this.mNetMonitorListener = mNetMonitorListener;
    }

    public static SDNetMonitorUtils getInstance() {
        if (mSDNetMonitorUtils == null) {
            mSDNetMonitorUtils = new SDNetMonitorUtils();
        }
        return mSDNetMonitorUtils;
    }

    public NetMonitorListener getNetMonitorListener() {
        return mNetMonitorListener;
    }

    public void init() {
        SDHttpClient.getInstance().eventListener(new SDOkEventListener());
    }

    public interface NetMonitorListener {
        void callBack(Map<String, String> params);
    }
}
