package com.zenvotia.webview.model;

/**
 * Plain holder with public fields; UserAgentAll adds the device fields.
 */
public class UserAgent {

    public String appName; // 所属项目的名称， 是指项目， 不是应用
    public String version; // 所属项目的版本号

}
