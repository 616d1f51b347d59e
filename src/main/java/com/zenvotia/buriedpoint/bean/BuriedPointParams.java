package com.zenvotia.buriedpoint.bean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 埋点数据: one recorded event as it is kept (as JSON) and uploaded.
 */
public class BuriedPointParams {

    /**
     * 浏览者行为: the event, see {@link BuriedPointEvent}
     */
    public String operation;

    /**
     * 事件类型: set for ad events ({@link com.zenvotia.buriedpoint.ad.bean.BuriedPointADActionType}), else null
     */
    public String actionType;

    /**
     * 被操作元素: the event code or name the caller reported
     */
    public String elementCode;

    /**
     * 事件发生时间 (ms)
     */
    public long opTime;

    /**
     * 当前页面和来源页面 (page id or Activity name)
     */
    public String pageName;
    public String fromPath;

    /**
     * 会话id: one per start of the SDK
     */
    public String visitId;

    public String appKey;
    public String biz;
    public String platform;
    public String sdkVersion;
    public String appVersion;
    public String channel;

    /**
     * 设备和用户 (from the app's BuriedPointerCallback)
     */
    public String deviceId;
    public String androidId;
    public String oaId;
    public String imei;
    public String mac;
    public String brand;
    public String model;
    public String osVersion;
    public String authorizationV2;

    /**
     * 本次行为所属的 AB 测试
     */
    public List<BuriedPointABTest> testCode;

    /**
     * 扩展字段: the business params, and the ad fields of an ad event
     */
    public Map<String, String> extInfo = new HashMap<>();

    @Override
    public String toString() {
        return "BuriedPointParams{operation=" + operation + ", actionType=" + actionType
                + ", elementCode=" + elementCode + ", pageName=" + pageName + ", fromPath=" + fromPath
                + ", opTime=" + opTime + ", visitId=" + visitId + ", testCode=" + testCode
                + ", extInfo=" + extInfo + "}";
    }
}
