// Stand-in for the WeCom open SDK (com.tencent.wework.api, not served by any registry): message base.
package com.tencent.wework.api.model;

public abstract class BaseMessage {
}
