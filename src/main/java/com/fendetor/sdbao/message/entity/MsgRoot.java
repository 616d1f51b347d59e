/*
 * Wraps one notification message: its MsgBean payload plus an id, business and message type
 * strings, a platform and a read flag. MsgNotiAdapter skips any row whose contentObj is null,
 * treats readStatus 1 as read, and passes the id to the read callback.
 */
package com.fendetor.sdbao.message.entity;

public class MsgRoot {

    private MsgBean contentObj;
    private String businessType;

    /**
     * MsgNotiAdapter reports this id through onRead; an empty id means the read callback is never
     * fired.
     */
    private String id;
    private String msgType;
    private String platform;
    /**
     *已阅标志
     */
    private int readStatus;

    public MsgBean getContentObj() {
        return contentObj;
    }

    public void setContentObj(MsgBean contentObj) {
        this.contentObj = contentObj;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

   }
