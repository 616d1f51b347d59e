/*
 * Carries a share result code from the callback page to listeners.
 */
package com.zenvotia.business.share.event;

/**
 * 微信回调页发出的分享结果事件（EventBus）：shareState 1 成功，2 失败。
 */
public class ShareEvent {

    public int shareState;

    /**
     * The no-argument constructor leaves shareState at 0, which is neither 1 nor 2.
     */
    public ShareEvent() {
    }

    public ShareEvent(int shareState) {
        this.shareState = shareState;
    }
}
