/*
 * Delivers native events, such as push payloads, to JavaScript listeners through React Native's
 * device event emitter. The public emit methods look up the current React context from the
 * application's React instance manager and pass it to the private emit. If no JS runtime exists
 * yet, the event is dropped without error or queuing. The event names must match the names the JS
 * side subscribes to.
 */
package com.fendetor.sdbao.utils;

import android.util.Log;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.fendetor.sdbao.MainApplication;

/**
 *  JS 和 Native 事件统一管理
 */
public class EventUtils {


    private static final String KEY_EVENT_PUSH_NOTIFICATION = "pushReceiveNotificationEvent";
    private static final String KEY_EVENT_PUSH = "pushReceiveEvent";
    private static final String KEY_EVENT_WX_LOGIN = "WXAuthResponse";
    private static final String KEY_EVENT_SELECT_IMAGE = "pushSelectImage";


    /**
     * Sends eventBody under eventName only when both the context and its emitter are non-null;
     * otherwise the call does nothing.
     */
    private static void emit(ReactContext reactContext, String eventName, Object eventBody) {

        ReactContext currentReactContext = reactContext;

        // the React context is null until the JS runtime has been created
        if (null != currentReactContext) {
            DeviceEventManagerModule.RCTDeviceEventEmitter emitter = currentReactContext
                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);
            if (null != emitter) {

                Log.d("emit", "++++++++++++ push emmit"+eventName+"+++++++++++++++++"+eventBody);
                emitter.emit(eventName, eventBody);
            }
        }

    }


    /**
     * Always resolves the context at call time, so events sent before the React instance is ready
     * are lost, not buffered.
     */
    public static void emit(String eventName, Object eventBody) {
        emit(getReactContext(), eventName, eventBody);
    }

    /**
     * 推送透传事件
     *
     * @param pushVo
     */
    public static void emitPush(String pushVo) {
        Log.d("emitPush", "++++++++++++ push emmit"+pushVo);
        // Pass-through push payloads go to JS listeners of "pushReceiveEvent" as a raw string.
        emit(KEY_EVENT_PUSH, pushVo);
    }

    /**
     * 推送通知事件
     *
     * @param pushVo 推送消息内容
     */
    public static void emitPushNotification(String pushVo) {
        Log.d("emitPushNotification", "push emmit-----------------------------------------------------------");

        // Notification pushes use a separate event name so JS can tell them apart from
        // pass-through messages.
        emit(KEY_EVENT_PUSH_NOTIFICATION, pushVo);
    }

    private static ReactContext getReactContext() {
        return MainApplication.getInstance().getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
    }

}
