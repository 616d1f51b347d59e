/*
 * Plain data record for one tracked event. It carries app, device, user, session, page navigation,
 * A/B test and sharing details, and ReportApi.report sends a list of these as its request body.
 * Every field is public and also has a plain setter. clone copies all instance fields into a new
 * object by reference rather than through Object.clone.
 */
package com.zenvotia.report.bean.no;

import com.google.gson.JsonObject;
import com.zenvotia.common.annotation.CopeField;

import java.util.List;

/**
 * 埋点No
 */
public class BaseNo implements Cloneable{

    /**
     * These key strings match the unifyName values of pageName, toPath and fromPath.
     */
    public static final String PAGE_NAME = "pageName";
    public static final String TO_PATH = "toPath";
    public static final String FROM_PATH = "fromPath";

    /**
     * 应用标识
     */
    public String appKey;

    /**
     * 事件类型
     */
    public String actionType;

    /**
     * 事件发生时间，date
     */
    @CopeField(unifyName = "opTime")
    public long opTime;

    /**
     * 应用id
     */
    public String biz;

    /**
     * 应用版本
     */
    public String appVersion;

    /**
     * SDK 版本
     */
    public String sdkVersion;

    /**
     * 设备标识
     */
    public String deviceId;

    /**
     * 用户id
     */
    @CopeField(unifyName = "userId")
    public String authorizationV2;

    /**
     * 用户来源id
     */
    @CopeField(unifyName = "userSourceId")
    public String userSourceId;

    /**
     * 本次 share 来源id
     */
    @CopeField(unifyName = "shareSourceId")
    public String shareSourceId;


    /**
     * 浏览者行为
     */
    @CopeField(unifyName = "operation")
    public String operation;

    /**
     * 被点击元素
     */
    @CopeField(unifyName = "element_code")
    public String elementCode;

    /**
     * 本次行为所属的 AB 测试组 . JSON 格式 例: [{"testId":"videoChat","groupId":"offline"},{"testId":"video","groupId":"one"}]
     */
    public List<AbTestItem> testCode;

    /**
     * 会话id
     */
    @CopeField(unifyName = "visitId")
    public String visitId;

    /**
     * 会话版本号
     */
    @CopeField(unifyName = "visitDv")
    public String visitDv;

    /**
     * 当前页面的 path
     */
    @CopeField(unifyName = "pageName")
    public String pageName;

    /**
     * Stored as plain text in BusinessDbBean, like pageName and fromPath.
     */
    @CopeField(unifyName = "toPath")
    public String toPath;

    /**
     * Held as a JsonObject here. BusinessNo.convert2Model writes it to its column as toString
     * text, and BusinessDbBean.convert2Model parses that text back. fromParams and extInfo follow
     * the same path.
     */
    @CopeField(unifyName = "toParams")
    public JsonObject toParams;

    @CopeField(unifyName = "fromPath")
    public String fromPath;

    @CopeField(unifyName = "fromParams")
    public JsonObject fromParams;

    /**
     * 当次分享的渠道
     */
    public String channel;

    /**
     * 更细分的分享渠道
     */
    public String subChannel;

    /**
     * 分享渠道
     */
    public String shareChannel;

    /**
     * 当前设备信息
     */
    public SystemInfo systemInfo;

    /**
     * 平台：android、ios
     */
    public String platform;

    /**
     * 扩展字段
     */
    public JsonObject extInfo;

    /**
     * Each setter below only assigns its field, with no checks or conversion. Passing null clears
     * the field.
     */
    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setAuthorizationV2(String authorizationV2) {
        this.authorizationV2 = authorizationV2;
    }

    public void setBiz(String biz) {
        this.biz = biz;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setElementCode(String elementCode) {
        this.elementCode = elementCode;
    }

    public void setExtInfo(JsonObject extInfo) {
        this.extInfo = extInfo;
    }

    public void setFromParams(JsonObject fromParams) {
        this.fromParams = fromParams;
    }

    public void setFromPath(String fromPath) {
        this.fromPath = fromPath;
    }

    public void setOpTime(long opTime) {
        this.opTime = opTime;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setShareChannel(String shareChannel) {
        this.shareChannel = shareChannel;
    }

    public void setShareSourceId(String shareSourceId) {
        this.shareSourceId = shareSourceId;
    }

    public void setSubChannel(String subChannel) {
        this.subChannel = subChannel;
    }

    public void setSystemInfo(SystemInfo systemInfo) {
        this.systemInfo = systemInfo;
    }

    public void setTestCode(List<AbTestItem> testCode) {
        this.testCode = testCode;
    }

    public void setToParams(JsonObject toParams) {
        this.toParams = toParams;
    }

    public void setToPath(String toPath) {
        this.toPath = toPath;
    }

    public void setUserSourceId(String userSourceId) {
        this.userSourceId = userSourceId;
    }

    public void setVisitDv(String visitDv) {
        this.visitDv = visitDv;
    }

    public void setVisitId(String visitId) {
        this.visitId = visitId;
    }

    /**
     * Builds a fresh BaseNo instead of calling Object.clone, so it never throws
     * CloneNotSupportedException. It also always returns a plain BaseNo, even when called on a
     * subclass that does not override it. Any field added to this class must be copied here too,
     * or copies will lose it.
     */
    @Override
    public BaseNo clone() {
        BaseNo bean = new BaseNo();
        bean.biz = biz;
        bean.actionType = actionType;
        // opTime is a primitive, so the copy gets its own value. The String fields are immutable,
        // so sharing them is harmless.
        bean.opTime = opTime;
        bean.appVersion = appVersion;
        bean.sdkVersion = sdkVersion;
        bean.deviceId = deviceId;
        bean.authorizationV2 = authorizationV2;
        bean.userSourceId = userSourceId;
        bean.shareSourceId = shareSourceId;
        bean.operation = operation;
        bean.elementCode = elementCode;
        // Shallow copy: the testCode list, toParams, fromParams, systemInfo and extInfo are shared
        // with the original, so mutating them through the copy also changes the source.
        bean.testCode = testCode;
        bean.visitId = visitId;
        bean.visitDv = visitDv;
        bean.pageName = pageName;
        bean.toPath = toPath;
        bean.toParams = toParams;
        bean.fromPath = fromPath;
        bean.fromParams = fromParams;
        bean.channel = channel;
        bean.subChannel = subChannel;
        bean.shareChannel = shareChannel;
        bean.systemInfo = systemInfo;
        bean.platform = platform;
        bean.appKey = appKey;
        bean.extInfo = extInfo;
        return bean;
    }
}
