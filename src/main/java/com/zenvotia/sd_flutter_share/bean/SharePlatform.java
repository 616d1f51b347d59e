/*
 * Share targets, matched case-insensitively against SDSharePlugin's platform argument.
 */
package com.zenvotia.sd_flutter_share.bean;

/**
 * 平台类型
 */
public enum SharePlatform {
    wxChat,
    wxCircle,
    qqChat,
    qqZone
}
