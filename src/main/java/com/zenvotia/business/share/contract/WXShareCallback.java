/*
 * Receives the result of a WeChat share: success, or failure with a message.
 */
package com.zenvotia.business.share.contract;

/**
 * 微信分享结果回调
 */
public interface WXShareCallback {

    void shareSuccess();

    void socialError(String errorMsg);
}
