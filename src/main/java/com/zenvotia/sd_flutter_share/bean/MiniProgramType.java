package com.zenvotia.sd_flutter_share.bean;

/**
 * 小程序类型
 */
public enum MiniProgramType {
    // 正式版
    release,
    //开发版
    debug,
    //体验版
    preview
}
