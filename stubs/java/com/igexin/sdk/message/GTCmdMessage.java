// Stand-in for the Getui SDK (com.getui:gtsdk, GTCmdMessage), which no registry serves.
// The result of a command the app sent to the SDK (set tag, bind alias...), by its action code.
package com.igexin.sdk.message;

public class GTCmdMessage extends GTPushMessage {

    private final int action;

    public GTCmdMessage(String appid, String taskId, String messageId, String pkgName, String clientId, int action) {
        super(appid, taskId, messageId, pkgName, clientId);
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
