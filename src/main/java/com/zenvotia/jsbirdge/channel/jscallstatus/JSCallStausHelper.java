/*
 * Holds one process-wide listener in a volatile field and forwards call start and failure events
 * to it. Each notify reads the field once into a local, so clearing the listener concurrently
 * cannot cause a null dereference.
 */
package com.zenvotia.jsbirdge.channel.jscallstatus;

/**
 * 全局的 H5 调用状态监听（一个），由桥接层在每次调用开始和失败时通知
 */
public class JSCallStausHelper {

    private static volatile OnJSCallStatusListener sListener;

    private JSCallStausHelper() {
    }

    public static void setOnJSCallStatusListener(OnJSCallStatusListener listener) {
        sListener = listener;
    }

    public static void notifyCallStart(String url, String request) {
        OnJSCallStatusListener listener = sListener;
        if (listener != null) {
            listener.OnJSCallStart(url, request);
        }
    }

    public static void notifyCallFailure(String url, String request) {
        OnJSCallStatusListener listener = sListener;
        if (listener != null) {
            listener.OnJSCallFailure(url, request);
        }
    }
}
