// Stand-in for the WeCom open SDK (com.tencent.wework.api, not served by any registry): the fields
// every message to WeCom carries.
package com.tencent.wework.api.model;

public abstract class WWBaseMessage extends BaseMessage {

    public String appPkg;
    public String appName;
    public String appId;
    public String agentId;
}
