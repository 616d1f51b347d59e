// Stand-in for the JPush SDK (cn.jiguang.sdk:jpush, NotificationMessage), which no registry serves.
// The notification the SDK showed, handed to the app's JPushMessageReceiver when it is opened.
package cn.jpush.android.api;

public class NotificationMessage {

    public String msgId;
    public String notificationTitle;
    public String notificationContent;
    /**
     * The message's custom key-values, as a JSON object text.
     */
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{msgId='" + msgId + "', notificationTitle='" + notificationTitle
                + "', notificationContent='" + notificationContent + "', notificationExtras='" + notificationExtras + "'}";
    }
}
