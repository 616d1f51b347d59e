// Stand-in for the WeCom open SDK (com.tencent.wework.api, not served by any registry): the API handle.
package com.tencent.wework.api;

import com.tencent.wework.api.model.BaseMessage;

public interface IWWAPI {

    boolean registerApp(String schema);

    boolean isWWAppInstalled();

    boolean isWWAppSupportAPI();

    boolean sendMessage(BaseMessage message);

    boolean sendMessage(BaseMessage message, IWWAPIEventHandler handler);
}
