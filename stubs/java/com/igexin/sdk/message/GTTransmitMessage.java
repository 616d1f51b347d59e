// Stand-in for the Getui SDK (com.getui:gtsdk, GTTransmitMessage), which no registry serves.
// A pass-through message: its payload is the bytes the server sent, shown by nothing but the app.
package com.igexin.sdk.message;

public class GTTransmitMessage extends GTPushMessage {

    private final byte[] payload;

    public GTTransmitMessage(String appid, String taskId, String messageId, String pkgName, String clientId, byte[] payload) {
        super(appid, taskId, messageId, pkgName, clientId);
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }
}
