/*
 * Lets Flutter ask the native side to copy the app name to the clipboard and then open WeChat, on
 * the "sdbApplication" channel. register() adds the single listener. That listener reads the
 * current activity from FlutterBoost and checks installation through WXManager. It then calls
 * setClipboard before openWechat, so the name is already in the clipboard when WeChat comes up.
 */
package com.fendetor.sdbao.flutterrouter.flutterchannel;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.idlefish.flutterboost.FlutterBoost;
import com.zenvotia.business.weixin.WXManager;
import com.zenvotia.common.utils.SdToast;
import com.zenvotia.sd_flutter_channel.MessageListener;
import com.zenvotia.sd_flutter_channel.MessageResult;
import com.zenvotia.sd_flutter_channel.SDFlutterChannel;
import com.fendetor.sdbao.R;

/**
 * 关于应用内跳转三方app的相关操作
 */
public class FlutterApplicationChannel {

    private static final String SDB_APPLICATION = "sdbApplication";
    //复制应用名到剪切板并跳转微信
    private static final String METHOD_WECHAT = "goWechat";


    /**
     * Package-level entry point that only forwards to getWechatApi.
     */
    static void openWechat(Activity mContext){
        getWechatApi(mContext);
    }


    /**
     * 打开微信
     */
    private static void getWechatApi(Activity act) {
        // Starts WeChat's launcher activity by explicit component. A missing activity is caught
        // and shown as a toast, so no exception leaves the method.
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // NEW_TASK starts the target in its own task rather than on top of this app's stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            act.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            SdToast.showNormal("打开微信失败");
        }
    }


    public static void register(){
        SDFlutterChannel.instance().registMessageListener(SDB_APPLICATION, METHOD_WECHAT, new MessageListener() {
            @Override
            public void fromFlutterData(Object params, MessageResult back) {
                Activity mContext = FlutterBoost.instance().currentActivity();
                boolean wxInstalled = WXManager.getWXPresenter().wxInstalled();
                // When WeChat is absent, the user sees a toast and Flutter gets false, with no
                // clipboard change.
                if(!wxInstalled){
                    SdToast.showNormal("检查到您手机没有安装微信，请安装后使用该功能");
                    back.result(0, false);
                }else{
                    // The clipboard is set first, then WeChat is launched. True is sent even if
                    // getWechatApi caught a launch failure, because that method reports failure
                    // only by toast.
                    setClipboard(mContext);
                    openWechat(mContext);
                    // The result is set on the current Activity, and Flutter gets true.
                    mContext.setResult(Activity.RESULT_OK);
                    back.result(0, true);
                }
            }
        });
    }

    /**
     * 设置剪切板
     */
    public static void setClipboard(Activity context) {
        // Puts the app_name string resource into the primary clip as plain text with the label
        // "Label", replacing the previous clip.
        ClipboardManager clipboard = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label",
                context.getString(R.string.app_name));
        clipboard.setPrimaryClip(clip);
    }
}
