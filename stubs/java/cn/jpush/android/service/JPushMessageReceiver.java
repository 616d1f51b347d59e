// Stand-in for the JPush SDK (cn.jiguang.sdk:jpush, JPushMessageReceiver), which no registry serves.
// The SDK delivers its events to the app's subclass (declared in the manifest) as broadcasts; this
// receiver turns each one into its callback, as the SDK's own does: registration, a pass-through
// message, and the opening of a notification. The actions and extras are those of JPushInterface.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent == null ? null : intent.getAction();
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(action)) {
            onRegister(context, intent.getStringExtra(JPushInterface.EXTRA_REGISTRATION_ID));
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)) {
            CustomMessage message = new CustomMessage();
            message.messageId = intent.getStringExtra(JPushInterface.EXTRA_MSG_ID);
            message.message = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
            message.extra = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
            onMessage(context, message);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) {
            NotificationMessage message = new NotificationMessage();
            message.msgId = intent.getStringExtra(JPushInterface.EXTRA_MSG_ID);
            message.notificationTitle = intent.getStringExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE);
            message.notificationContent = intent.getStringExtra(JPushInterface.EXTRA_ALERT);
            message.notificationExtras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
            onNotifyMessageOpened(context, message);
        } else if (JPushInterface.ACTION_NOTIFICATION_CLICK_ACTION.equals(action)) {
            onMultiActionClicked(context, intent);
        }
    }

    /**
     * A pass-through message arrived.
     */
    public void onMessage(Context context, CustomMessage customMessage) {
    }

    /**
     * A button of a notification with actions was tapped.
     */
    public void onMultiActionClicked(Context context, Intent intent) {
    }

    /**
     * The user opened a notification the SDK showed.
     */
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
    }

    /**
     * The device got its registration id (also readable through JPushInterface.getRegistrationID).
     */
    public void onRegister(Context context, String registrationId) {
    }
}
