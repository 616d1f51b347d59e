// Stand-in for the WeCom open SDK (com.tencent.wework.api, not served by any registry): response handler.
package com.tencent.wework.api;

import com.tencent.wework.api.model.BaseMessage;

public interface IWWAPIEventHandler {

    void handleResp(BaseMessage resp);
}
