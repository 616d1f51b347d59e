/*
 * Receives Getui push SDK callbacks as a GTIntentService. Transmit messages are decoded to text
 * and routed by dealReceive: while the app is in the background they become a local notification
 * built by notifyShow, and otherwise the raw JSON string is handed to JavaScript through
 * EventUtils.emitPush. The remaining callbacks only log. Tapping a notification opens MainActivity
 * with an AppPushBean that holds the push URL under Constants.PUSH_DATA.
 */
package com.fendetor.sdbao.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import androidx.core.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.fendetor.sdbao.main.MainActivity;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.push.entity.AppPushBean;
import com.fendetor.sdbao.utils.ActivityLifecycleManager;
import com.fendetor.sdbao.utils.EventUtils;
import com.fendetor.sdbao.utils.GsonUtils;

import java.util.Random;

/**
 * 继承 GTIntentService 接收来自个推的消息
 */
public class SDPushIntentService extends GTIntentService {

    public static final String TAG = "native_push";

    /**
     * The SDK reports its service process id here, and it is only logged.
     */
    @Override
    public void onReceiveServicePid(Context context, int pid) {
        Log.i(TAG, String.valueOf(pid));
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        byte[] payload = msg.getPayload();
        // A transmit message with no payload is logged and dropped, so dealReceive never receives
        // null.
        if (payload == null) {
            Log.i(TAG, "Empty payload!!");
        } else {
            // Decoded with the platform default charset, which is UTF-8 on Android.
            String data = new String(payload);
            Log.i(TAG, data);
            dealReceive(context, data);
        }
    }

    /**
     * The client id is not stored here; JavaScript fetches it on demand through
     * AppModule.getPushClientId.
     */
    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.d(TAG, "+++++++++++++++++onReceiveClientId -> clientid = " + clientid);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Log.i(TAG, "+++++++++++++++++++++++++++++++onReceiveOnlineState");
        Log.i(TAG, "++++++++++++++++++++++++++++++onReceiveOnlineState -> online = " + online);
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Log.i(TAG, "++++++++++++++++++++++++++++++onReceiveCommandResult cmdMessage action = " + cmdMessage.getAction());
    }

    /**
     * Notification-type messages are only logged, here and in the next callback; nothing from them
     * is forwarded to the app.
     */
    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage message) {
        Log.i(TAG, "+++++++++++++++++++++++++++++++onNotificationMessageClicked");

        Log.i(TAG, "++++++++++++++++++++++++++++++onNotificationMessageArrived -> appid = " + message.getAppid() + "\ntaskid = " + message.getTaskId() + "\nmessageid = "
                + message.getMessageId() + "\npkg = " + message.getPkgName() + "\ncid = " + message.getClientId() + "\ntitle = " + message.getTitle() + "\ncontent = " + message.getContent());
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage message) {
        Log.i(TAG, "+++++++++++++++++++++++++++++++onNotificationMessageClicked");
        Log.i(TAG, "++++++++++++++++++++++++++++++onNotificationMessageClicked -> appid = " + message.getAppid() + "\ntaskid = " + message.getTaskId() + "\nmessageid = "
                + message.getMessageId() + "\npkg = " + message.getPkgName() + "\ncid = " + message.getClientId() + "\ntitle = " + message.getTitle() + "\ncontent = " + message.getContent());
    }


    /**
     * Chooses the delivery path when the message arrives, from ActivityLifecycleManager's
     * background flag. The empty-string check applies only to the foreground branch; in the
     * background any data goes to notifyShow, which logs and stops if parsing yields null.
     */
    private void dealReceive(Context context, String data) {
        boolean appInBackground = ActivityLifecycleManager.getInstance().isAppInBackground();
        if (appInBackground) {
            Log.i(TAG, "+++++++++++++++++++++++++++++++appInBackground in notifyShow " + data);
            notifyShow(context, data);
        } else if (!TextUtils.isEmpty(data)) {
            Log.i(TAG, "+++++++++++++++++++++++++++++++appInground in notifyShow " + data);
            EventUtils.emitPush(data);
        }
    }

    /**
     * Static, so it needs only a Context and the JSON string. Of the parsed PushVo it uses only
     * title, content and url.
     */
    public static void notifyShow(Context context, String data) {
        Log.i(TAG, "notify");

        Log.i(TAG, "+++++++++++++++++++++++++++++++notify in notifyShow " + data);
        PushVo pushVo = GsonUtils.fromJson(data, PushVo.class);
        if (pushVo == null) {
            Log.e(TAG, "Empty pushVo!!");
        } else {
            String title = pushVo.title;
            String content = pushVo.content;
            // Set only on the parsed copy; the intent carries only the URL, so this
            // flag is not in the extra.
            pushVo.isFromNotification = true;
            // The same random value, from 0 to Integer.MAX_VALUE - 1, serves as both the
            // notification id and the PendingIntent request code.
            int notifyId = new Random().nextInt(Integer.MAX_VALUE);
            // The builder names the channel by Constants.PUSH_TAG. On Android O and later, that
            // channel is created further down before notify, because notifications posted to an
            // unknown channel are not shown.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, Constants.PUSH_TAG);
            builder.setSmallIcon(R.mipmap.ic_launcher_new);
            builder.setContentTitle(title);
            // DEFAULT_ALL asks for the default sound, vibration and lights.
            builder.setDefaults(Notification.DEFAULT_ALL);
            builder.setContentText(content);
            Intent resultIntent = new Intent(context, MainActivity.class);
            // The push's URL goes in as an AppPushBean under Constants.PUSH_DATA, the form its
            // readers (MainActivity, SplashActivity) take.
            AppPushBean appPushBean = new AppPushBean();
            appPushBean.setPathUrl(pushVo.url);
            resultIntent.putExtra(Constants.PUSH_DATA, appPushBean);
            Log.i(TAG, "+++++++++++++++++++++++++++++++notify putExtra" + data);
            // Each push has its own request code, and FLAG_CANCEL_CURRENT ensures the PendingIntent
            // carries this push's extras rather than stale ones.
            PendingIntent resultPendingIntent = PendingIntent.getActivity(context, notifyId, resultIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            builder.setContentIntent(resultPendingIntent);
            // 用户点击后自动消失
            builder.setAutoCancel(true);
            Notification notification = builder.build();
            NotificationManager notifyMgr =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel whose id already exists does not add a second one, so this
                // runs on every push without duplicating it; the user sees the app name as the
                // channel name.
                notifyMgr.createNotificationChannel(new NotificationChannel(Constants.PUSH_TAG, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
            }

            // Each push gets its own id, so an earlier notification stays until it is tapped.
            notifyMgr.notify(notifyId, notification);
        }
    }
}
