/*
 * Answers Flutter permission queries on the "sdAuthority" channel and opens settings screens on
 * request. register() adds seven listeners to the shared SDFlutterChannel. The query listeners
 * reply with a boolean computed at call time from PermissionUtil or NotificationManagerCompat. The
 * systemSettings listener instead acts on a string parameter and sends no reply. Settings screens
 * are opened from FlutterBoost's current activity, through toSelfSetting for the app's own details
 * page or through a separate utility for notifications.
 */
package com.fendetor.sdbao.flutterrouter.flutterchannel;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.google.gson.Gson;
import com.idlefish.flutterboost.FlutterBoost;
import com.zenvotia.common.utils.PermissionUtil;
import com.zenvotia.sd_flutter_channel.MessageListener;
import com.zenvotia.sd_flutter_channel.MessageResult;
import com.zenvotia.sd_flutter_channel.SDFlutterChannel;
import com.fendetor.sdbao.utils.NotifitionSettingUitls;

/**
 * 应用权限相关
 */
public class FlutterAuthorityChannel {

    /**
     * Channel name Flutter must use to reach these listeners.
     */
    private static final String AUTHORITY_CHANNEL = "sdAuthority";

    /**
     * Method keys; each one selects one listener below.
     */
    private static final String METHOD_STORAGE = "storageAuthority";
    private static final String METHOD_NOTICE = "noticeAuthority";
    private static final String METHOD_PHONE = "phoneAuthority";
    private static final String METHOD_CAMERA = "cameraAuthority";
    private static final String METHOD_ALBUM = "albumAuthority";
    private static final String METHOD_MICROPHONE = "microphoneAuthority";
    private static final String METHOD_SYSTEM = "systemSettings";



    public static void register() {
        Gson gson = new Gson();
        SDFlutterChannel.instance().registMessageListener(AUTHORITY_CHANNEL, METHOD_STORAGE, new MessageListener() {
            @Override
            public void fromFlutterData(Object params, MessageResult back) {
                boolean isStorage;
                // Storage counts as granted if either the write or the read permission is held,
                // and is false only when both are missing. For example, read granted and write
                // denied gives true.
                if (!PermissionUtil.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) && !PermissionUtil.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    isStorage = false;
                } else {
                    isStorage = true;
                }
                back.result(0, isStorage);
            }
        });

        SDFlutterChannel.instance().registMessageListener(AUTHORITY_CHANNEL, METHOD_NOTICE, new MessageListener() {
            @Override
            public void fromFlutterData(Object params, MessageResult result) {
                // Notification state is per app and is read using the current activity as the
                // Context.
                Activity context = FlutterBoost.instance().currentActivity();
                try {
                    NotificationManagerCompat manager = NotificationManagerCompat.from(context);
                    boolean isNotice = manager.areNotificationsEnabled();
                    if (isNotice) {
                        result.result(0, true);
                    } else {
                        result.result(0, false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        SDFlutterChannel.instance().registMessageListener(AUTHORITY_CHANNEL, METHOD_PHONE, new MessageListener() {
            @Override
            public void fromFlutterData(Object params, MessageResult back) {
                boolean isPhone;
                // Only CALL_PHONE is checked for the phone query.
                if (PermissionUtil.hasPermission(Manifest.permission.CALL_PHONE)) {
                    isPhone = true;
                } else {
                    isPhone = false;
                }
                back.result(0, isPhone);
            }
        });

        SDFlutterChannel.instance().registMessageListener(AUTHORITY_CHANNEL, METHOD_CAMERA, new MessageListener() {
            @Override
            public void fromFlutterData(Object params, MessageResult back) {
                boolean isCamera;
                if (PermissionUtil.hasPermission(Manifest.permission.CAMERA)) {
                    isCamera = true;
                } else {
                    isCamera = false;
                }
                back.result(0, isCamera);
            }
        });

        SDFlutterChannel.instance().registMessageListener(AUTHORITY_CHANNEL, METHOD_ALBUM, new MessageListener() {
            @Override
            public void fromFlutterData(Object params, MessageResult back) {
                //始终返回已授权
                back.result(0, true);
            }
        });

        SDFlutterChannel.instance().registMessageListener(AUTHORITY_CHANNEL, METHOD_MICROPHONE, new MessageListener() {
            @Override
            public void fromFlutterData(Object params, MessageResult back) {
                //始终返回已授权
                back.result(0, true);
            }
        });

        SDFlutterChannel.instance().registMessageListener(AUTHORITY_CHANNEL, METHOD_SYSTEM, new MessageListener() {
            @Override
            public void fromFlutterData(Object params, MessageResult back) {
                // A null parameter returns without action. No branch of this listener sends a
                // reply to Flutter.
                if (params == null) {
                    return;
                } else {
                    Activity activity = FlutterBoost.instance().currentActivity();
                    // The parameter is cast directly to String, so Flutter has to send a plain
                    // string. A value not listed below matches no case and does nothing.
                    String type = (String) params;
                    //跳转相应设置界面
                    switch (type) {
                        // Camera, Storage and Phone all open the same app details page, where each
                        // of these permissions is toggled; Notice uses a dedicated utility
                        // instead.
                        case "Camera":
                            toSelfSetting(activity);
                            break;

                        case "Storage":
                            toSelfSetting(activity);
                            break;

                        case "Phone":
                            toSelfSetting(activity);
                            break;

                        case "Notice":
                            NotifitionSettingUitls.notifitionSetting(activity);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Opens the system app-details screen for this package, addressed by a "package:" URI built
     * from the context's package name. Any failure to start it is printed and swallowed.
     */
    public static void toSelfSetting(Context context) {
        try {
            Intent mIntent = new Intent();
            // 在调用Context以外的startActivity时需要加此段代码
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            mIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
            context.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
