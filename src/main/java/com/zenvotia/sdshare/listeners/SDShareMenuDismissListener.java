/*
 * Single no-argument callback telling the caller that the panel has closed.
 */
package com.zenvotia.sdshare.listeners;

/**
 * 分享面板关闭（点选、取消或返回）
 */
public interface SDShareMenuDismissListener {

    void onSDShareMenuDismissListener();
}
