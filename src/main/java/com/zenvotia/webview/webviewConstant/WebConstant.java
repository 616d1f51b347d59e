/*
 * Holds web view constants: mutable strings for a floating window's title, address and a setting
 * flag, plus URL scheme names.
 */
package com.zenvotia.webview.webviewConstant;

public class WebConstant {
    //悬浮窗自定义框内容
    public static String FLOAT_WINDOW_TITLE = "示例平台体验调研";
    public static String FLOAT_WINDOW_URL = "survey.xmfactory.com/survey";
    public static String WEB_SETTING = "0";
    //协议 FTP
    public static final String WEB_URL_FTP = "ftp";
    //协议 HTTP
    public static final String WEB_URL_HTTP = "http";
    //协议 HTTPS
    public static final String WEB_URL_HTTPS = "https";
}
