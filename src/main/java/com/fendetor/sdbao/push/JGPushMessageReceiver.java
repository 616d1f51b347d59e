/*
 * Handles JPush callbacks. When a notification is tapped, it reads jumpUrl, modelnum and needLogin
 * from the notification's extras JSON, wraps a non-empty jumpUrl in an AppPushBean under the
 * "push_data" extra, records a click event, and opens SplashActivity or MainActivity. Registration
 * completion is announced on the default EventBus. Custom messages are ignored, and multi-action
 * clicks are left to the parent class.
 */
package com.fendetor.sdbao.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.fendetor.sdbao.application.SdBaoApplication;
import com.fendetor.sdbao.event.EventMsg;
import com.fendetor.sdbao.event.EventType;
import com.fendetor.sdbao.main.MainActivity;
import com.fendetor.sdbao.push.entity.AppPushBean;
import com.fendetor.sdbao.splash.SplashActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class JGPushMessageReceiver extends JPushMessageReceiver {

    /**
     * Custom (pass-through) messages trigger no action here.
     */
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {

    }


    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        super.onMultiActionClicked(context, intent);
    }



    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        // Both values start empty, so the tracking call still gets values when the message is null
        // or its extras lack these keys.
        String jumpUrl = "";
        String modelnum = "";
        try {
            Intent intent = new Intent();
            // A null message skips parsing, but the click is still tracked with empty values and
            // the activity opens without push_data.
            if (notificationMessage != null){
                Log.i("anzh","极光data====="+notificationMessage.toString());
                // If parsing throws, the catch below swallows it, so the click is neither tracked
                // nor the activity started.
                JSONObject jsonObject = new JSONObject(notificationMessage.notificationExtras);
                jumpUrl = jsonObject.optString("jumpUrl");
                modelnum = jsonObject.optString("modelnum");
                // optInt yields 0 when the key is missing or not numeric; only the value 1 sets
                // needLogin to true.
                int needLogin = jsonObject.optInt("needLogin");
                // With an empty jumpUrl the intent carries no push_data, and the target activity
                // opens with no destination.
                if (!TextUtils.isEmpty(jumpUrl)) {
                    AppPushBean appPushBean = new AppPushBean();
                    appPushBean.setPathUrl(jumpUrl);
                    appPushBean.setNeedLogin(needLogin == 1);
                    intent.putExtra("push_data", appPushBean);

                }
            }

            BuriedPointBusssinesParams buriedPointBusssinesParams = new BuriedPointBusssinesParams();
            buriedPointBusssinesParams.addParam("url", jumpUrl);
            buriedPointBusssinesParams.addParam("modelnum", modelnum);
            SDTrackData.buryPointClick("123218", buriedPointBusssinesParams);

            // When isColdLaunch is true the tap goes to SplashActivity, otherwise to MainActivity;
            // both receive the same extras.
            if (SdBaoApplication.isColdLaunch) {
                intent.setClass(context, SplashActivity.class);
            } else {
                intent.setClass(context, MainActivity.class);
            }
            // startActivity from a receiver's non-activity context needs FLAG_ACTIVITY_NEW_TASK;
            // CLEAR_TOP finishes activities above an existing instance of the target.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public void onRegister(Context context, String registrationId) {
        super.onRegister(context, registrationId);
        // The event carries a null payload, so registrationId is not forwarded; subscribers learn
        // only that registration finished.
        EventBus.getDefault().post(new EventMsg(EventType.PUSH_REGISTER_ID, null));
    }
}
