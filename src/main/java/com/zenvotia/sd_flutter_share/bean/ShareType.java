package com.zenvotia.sd_flutter_share.bean;

/**
 * 分享类型
 */
public enum ShareType {
    // 链接分享
    web,
    // 图片分享
    picture,
    //  小程序
    applet,
    //文本分享
    text
}
