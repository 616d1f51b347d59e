// Stand-in for the Getui SDK (com.getui:gtsdk, GTIntentService), which no registry serves.
// The SDK hands its events to the app's subclass (declared in the manifest) by starting it with an
// intent (start: an instance of it, with the application as its context); each one is turned into
// its callback on the service's worker thread, as the SDK's own service does. The actions and
// extras are the constants below: a pass-through payload, the client id, the online state, a
// command result, and a notification that arrived or was clicked.
package com.igexin.sdk;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Process;
import android.util.Log;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends IntentService {

    public static final String ACTION_MESSAGE_DATA = "com.igexin.sdk.action.MESSAGE_DATA";
    public static final String ACTION_CLIENT_ID = "com.igexin.sdk.action.CLIENT_ID";
    public static final String ACTION_ONLINE_STATE = "com.igexin.sdk.action.ONLINE_STATE";
    public static final String ACTION_COMMAND_RESULT = "com.igexin.sdk.action.COMMAND_RESULT";
    public static final String ACTION_NOTIFICATION_ARRIVED = "com.igexin.sdk.action.NOTIFICATION_ARRIVED";
    public static final String ACTION_NOTIFICATION_CLICKED = "com.igexin.sdk.action.NOTIFICATION_CLICKED";

    public static final String EXTRA_APPID = "appid";
    public static final String EXTRA_TASK_ID = "taskid";
    public static final String EXTRA_MESSAGE_ID = "messageid";
    public static final String EXTRA_CLIENT_ID = "clientid";
    /** byte[]: the pass-through payload */
    public static final String EXTRA_PAYLOAD = "payload";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTENT = "content";
    /** boolean: online state */
    public static final String EXTRA_ONLINE = "online";
    /** int: the command's action code */
    public static final String EXTRA_COMMAND = "action";

    public GTIntentService() {
        super("GTIntentService");
    }

    /**
     * Starts the app's GTIntentService of the manifest with this event, as the SDK's process does.
     */
    static void start(Context context, Intent intent) {
        try {
            ServiceInfo[] services = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES).services;
            if (services == null) {
                return;
            }
            for (ServiceInfo service : services) {
                Class<?> type = Class.forName(service.name, true, context.getClassLoader());
                if (GTIntentService.class.isAssignableFrom(type)) {
                    GTIntentService instance = (GTIntentService) type.getDeclaredConstructor().newInstance();
                    instance.attachBaseContext(context);
                    // Each event runs on a thread of its own on an instance that the system never
                    // started, so onCreate and onReceiveServicePid do not fire on this path and
                    // two events can be handled at the same time. An IntentService started by the
                    // system works differently: it calls onCreate first, then handles its intents
                    // one at a time on a single worker thread.
                    new Thread(() -> instance.onHandleIntent(intent), "GTIntentService").start();
                }
            }
        } catch (Exception e) {
            Log.e("GTIntentService", "no service for " + intent.getAction(), e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        onReceiveServicePid(this, Process.myPid());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        String appid = intent.getStringExtra(EXTRA_APPID);
        String taskId = intent.getStringExtra(EXTRA_TASK_ID);
        String messageId = intent.getStringExtra(EXTRA_MESSAGE_ID);
        String clientId = intent.getStringExtra(EXTRA_CLIENT_ID);
        if (clientId == null) {
            clientId = PushManager.getInstance().getClientid(this);
        }
        String pkgName = getPackageName();
        switch (intent.getAction()) {
            case ACTION_MESSAGE_DATA:
                onReceiveMessageData(this, new GTTransmitMessage(appid, taskId, messageId, pkgName, clientId,
                        intent.getByteArrayExtra(EXTRA_PAYLOAD)));
                break;
            case ACTION_CLIENT_ID:
                PushManager.getInstance().setClientid(clientId);
                onReceiveClientId(this, clientId);
                break;
            case ACTION_ONLINE_STATE:
                onReceiveOnlineState(this, intent.getBooleanExtra(EXTRA_ONLINE, false));
                break;
            case ACTION_COMMAND_RESULT:
                onReceiveCommandResult(this, new GTCmdMessage(appid, taskId, messageId, pkgName, clientId,
                        intent.getIntExtra(EXTRA_COMMAND, 0)));
                break;
            case ACTION_NOTIFICATION_ARRIVED:
                onNotificationMessageArrived(this, notification(intent, appid, taskId, messageId, pkgName, clientId));
                break;
            case ACTION_NOTIFICATION_CLICKED:
                onNotificationMessageClicked(this, notification(intent, appid, taskId, messageId, pkgName, clientId));
                break;
            default:
                break;
        }
    }

    private static GTNotificationMessage notification(Intent intent, String appid, String taskId, String messageId,
                                                      String pkgName, String clientId) {
        return new GTNotificationMessage(appid, taskId, messageId, pkgName, clientId,
                intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_CONTENT));
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage message);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage message);
}
