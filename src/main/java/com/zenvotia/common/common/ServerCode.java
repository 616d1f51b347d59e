package com.zenvotia.common.common;

/**
 * 服务端返回码
 */
public class ServerCode {
    /**
     * 接口业务成功的 code(响应体 {"code":0,...})
     */
    public static final int SERVIER_SUCCED_STATUS = 0;
}
