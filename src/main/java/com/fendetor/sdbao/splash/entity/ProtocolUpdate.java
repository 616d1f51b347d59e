package com.fendetor.sdbao.splash.entity;

/**
 * @Description <隐私协议弹窗实体...>
 */
public class ProtocolUpdate {
    //隐私协议版本
    public int    version;

    //协议信息
    public String privacyTab = "";
}
