package com.fendetor.sdbao.ad.entity;

import com.google.gson.JsonObject;

/**
 * Plain holder for one ad report event, with no accessors or defaults. Unset strings and
 * JsonObjects stay null and opTime stays 0.
 */
public class SdAdReport {

    public String adCreativeId; // 创意id

    public String adPositionId; // 广告位id

    public String actionType; //广告行为类型

    public String creativeBiz;//sku名称

    public String positionBiz;//位置

    public String platform;

    public String version;

    public String audience;   //受众

    public JsonObject systeminfo;   //系统信息

    public String currentUrl;       //点击产生的url

    public String authorizationV2;   //是否授权

    public String deviceId;          //设备id

    public JsonObject extInfo;      //扩展字段

    public String eventType;       //事件类型

    public long opTime;          //日志产生的时间戳

    public String wxMpType;     //wx小程序版本

    public String selfTag;        //自定义检索标记
}
