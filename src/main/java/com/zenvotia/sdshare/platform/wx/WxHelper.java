/*
 * Holds process-wide handles for the WeChat open SDK (IWXAPI) and the wework API (IWWAPI), and
 * reports whether each app is installed and supports the API. The WeChat handle exists only after
 * init succeeds, so the WeChat checks return false before that. The wework handle is created
 * lazily from GlobleHelper.sContext on first use. init also registers a broadcast receiver that
 * registers the app id with the WeChat handle whenever the refresh action arrives.
 */
package com.zenvotia.sdshare.platform.wx;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.zenvotia.sdshare.platform.GlobleHelper;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.wework.api.IWWAPI;
import com.tencent.wework.api.WWAPIFactory;

/**
 * function :  微信帮助类
 */

public class WxHelper {
    private static final String TAG = "WxHelper";

    private static IWXAPI sIWXAPI;
    private static IWWAPI sIWWAPI;


    /**
     * 企业微信
     *
     * @return
     */
    public static IWWAPI getIWWAPI() {
        // Built on the first call from GlobleHelper.sContext rather than from a passed-in context,
        // then reused, so the wework checks do not depend on init.
        if (sIWWAPI == null) {
            sIWWAPI = WWAPIFactory.createWWAPI(GlobleHelper.sContext);
        }
        return sIWWAPI;
    }

    /**
     * 微信
     *
     * @return
     */
    public static IWXAPI getIWXAPI() {
        return sIWXAPI;
    }


    @SuppressLint("WrongConstant")
    @SuppressWarnings("all")
    public static void init(Context context, WxInit wxInit) {
        // A null config or an empty app id returns before any state changes, so sIWXAPI keeps its
        // earlier value.
        if (wxInit == null || TextUtils.isEmpty(wxInit.getAppId())) {
            Log.e(TAG, "微信初始化失败，请设检车初始化参数是否正确");
            return;
        }
        // 微信
        sIWXAPI = WXAPIFactory.createWXAPI(context, wxInit.getAppId(), true);
        // 动态注册微信
        IntentFilter intentFilter = new IntentFilter();
        // registerApp is called only from this receiver, each time a broadcast with this action
        // arrives.
        intentFilter.addAction("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Reads the sIWXAPI field at receive time, so a later init that replaces the
                // handle also changes the handle this receiver registers.
                sIWXAPI.registerApp(wxInit.getAppId());
            }
        };
        // From API level 33 the overload that takes a flags argument is used; lower levels use the
        // two-argument form.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, intentFilter, 2);
        } else {
            context.registerReceiver(receiver, intentFilter);
        }
    }

    /**
     * 企业微信是否安装
     *
     * @return true已安装
     */
    public static boolean isWWxInstall() {
        return getIWWAPI().isWWAppInstalled();
    }

    /**
     * 企业微信是否支持API
     *
     * @return true支持
     */
    public static boolean isWWxSupport() {
        return getIWWAPI().isWWAppSupportAPI();
    }

    /**
     * 微信是否安装
     *
     * @return true已安装
     */
    public static boolean isWxInstall() {
        // With no handle, init has not succeeded, so the method reports the app as not installed.
        if (sIWXAPI == null) {
            return false;
        }
        return sIWXAPI.isWXAppInstalled();
    }


    /**
     * 微信是否支持API
     *
     * @return true支持
     */
    public static boolean isWxSupport() {
        if (sIWXAPI == null) {
            return false;
        }
        // Returns false before init. Otherwise it returns true only when the installed app reports
        // a support-API value at least this constant.
        return sIWXAPI.getWXAppSupportAPI() >= 0x21020001;
    }
}
