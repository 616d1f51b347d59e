/*
 * Plain data holder adding three public string fields to UserAgent.
 */
package com.zenvotia.webview.model;

public class UserAgentAll extends UserAgent {

    public String deviceId; // 设备唯一标识
    public String type; // 设备型号
    public String platform; // 平台

}
