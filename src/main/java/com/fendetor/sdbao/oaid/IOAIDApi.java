package com.fendetor.sdbao.oaid;

import androidx.annotation.AnyThread;

public interface IOAIDApi {

    /**
     * 初始化oaid SDK调用的 so库
     *
     * @param isDebug
     */
    void init(boolean isDebug);

    /**
     * 获取设备OAID
     *
     */
    @AnyThread
    void fetchDeviceIds(OAIDCallBack oaidCallBack);
}
