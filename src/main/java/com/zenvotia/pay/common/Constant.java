/*
 * Shared constants: integer tags for the clicked pay button (0, 1 and 2), the network connect,
 * read and write timeouts, and the base URLs of the two services. Each timeout is 10 * 1000, which
 * gives 10000. The values are compile-time constants, so callers read them directly and never
 * create a Constant instance.
 */
package com.zenvotia.pay.common;

public class Constant {

    /**
     * 点击微信的标记
     */
    public static final int CLICK_WX_BUTTON = 0;
    /**
     * 点击支付宝的标记
     */
    public static final int CLICK_ALIPAY_BUTTON = 1;
    /**
     * 点击快捷支付的标记
     */
    public static final int CLICK_PAY_BUTTON = 2;


    /**
     * 网络请求的链接超时
     */
    public static final long CONNECT_TIME_OUT = 10 *1000;
    /**
     * 网络请求的读超时
     */
    public static final long READ_TIME_OUT = 10 *1000;
    /**
     * 网络请求的写超时
     */
    public static final long WRITE_TIME_OUT = 10 *1000;

    /**
     * 支付服务线上环境
     */
    public static final String ZENVOTIA_HUZHU_HOST = "https://pay.mutualaid.example";

    /**
     * 保险服务线上环境
     */
    public static final String ZENVOTIA_BAO_HOST = "https://api.insure.example";




}
