package com.zenvotia.sdhttp.listener;

import okhttp3.EventListener;

/**
 * okhttp 事件监听，子类按需覆盖 EventListener 的回调
 */
public abstract class SDEventListener extends EventListener {
}
