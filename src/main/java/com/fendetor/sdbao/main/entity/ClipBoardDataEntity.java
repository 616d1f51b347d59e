/*
 * Serializable holder for a channel code, subchannel and URL. The channel_code field is reached
 * through getCode and setCode, so Java serialization stores it under channel_code.
 */
package com.fendetor.sdbao.main.entity;

import java.io.Serializable;

public class ClipBoardDataEntity implements Serializable {

    private String  channel_code;

    private String subchannel;

    private String url;


    public String getCode() {
        return channel_code;
    }

    public String getSubchannel() {
        return subchannel;
    }

    public String getUrl() {
        return url;
    }

    public void setCode(String code) {
        this.channel_code = code;
    }

    public void setSubchannel(String subchannel) {
        this.subchannel = subchannel;
    }

    public void setUrl(String url) {
        this.url = url;
    }


}
