/*
 * A plain holder for a message entry: button text, logo URL, message, message type and skip URL.
 * It has no declared constructor and does not implement Parcelable.
 */
package com.fendetor.sdbao.home.entity;

public class KanbanToastEntity {
    private String buttonText;
    private String logoUrl;
    private String msg;
    /**
     * msgType is a String, not an int code, so any comparison against it must use string equality.
     */
    private String msgType;
    private String skipUrl;

    public String getButtonText() {
        return buttonText;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getMsg() {
        return msg;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getSkipUrl() {
        return skipUrl;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setSkipUrl(String skipUrl) {
        this.skipUrl = skipUrl;
    }
}
