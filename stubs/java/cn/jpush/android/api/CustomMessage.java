// Stand-in for the JPush SDK (cn.jiguang.sdk:jpush, CustomMessage), which no registry serves.
// A pass-through ("custom") message, which the SDK hands to the app without showing anything.
package cn.jpush.android.api;

public class CustomMessage {

    public String messageId;
    public String message;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{messageId='" + messageId + "', message='" + message + "', extra='" + extra + "'}";
    }
}
