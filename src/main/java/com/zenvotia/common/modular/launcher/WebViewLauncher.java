/*
 * Opens the web page route with a bundle holding the login flag, URL, title and share flag, plus
 * the add-channel flag in the second overload, all stored under the KEY_ constants below. Given an
 * Activity, it navigates for a result with WEBVIEW_REQUEST_CODE. Given any other Context,
 * including null, which is replaced by the application context, it always adds
 * Intent.FLAG_ACTIVITY_NEW_TASK and navigates without a result.
 */
package com.zenvotia.common.modular.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zenvotia.common.base.BaseApplication;
import com.zenvotia.common.modular.LauncherPaths;
import com.zenvotia.common.modular.SdBundle;
import com.zenvotia.common.modular.SdRouter;

public class WebViewLauncher implements LauncherPaths {

    /**
     * WebView跳转页面
     *
     * @param context         上下文
     * @param intentFlag      跳转的Intent标志，0表示不额外添加
     * @param login           是否需要登录
     * @param url             链接界面
     * @param title           标题
     * @param canWechatShared 是否可以微信分享
     */
    public static void launcherWebView(Context context, int intentFlag,
                                       boolean login, String url, String title,
                                       boolean canWechatShared) {

        SdRouter router = SdRouter.newInstance("/universal/page/web");

        // instanceof is false for null, so a null context takes the else branch instead of failing
        // the cast.
        if (context instanceof Activity) {
            if (intentFlag != 0) {
                router = router.addFlag(intentFlag);
            }

            router.withBundle(new SdBundle()
                    .put(KEY_LOGIN, login)
                    .put(KEY_URL, url)
                    .put(KEY_TITLE, title)
                    .put(KEY_SHARE, canWechatShared))
                    .navigation(((Activity) context), WEBVIEW_REQUEST_CODE);
        } else {
            if (null == context) {
                context = BaseApplication.getInstance().getApplicationContext();
            }

            // Android requires FLAG_ACTIVITY_NEW_TASK to start an Activity from a non-Activity
            // Context. OR-ing keeps the caller's bits, e.g. FLAG_ACTIVITY_CLEAR_TOP becomes
            // CLEAR_TOP | NEW_TASK. A flag of 0 becomes just NEW_TASK, so addFlag is always called
            // on this path.
            if (intentFlag != 0) {
                intentFlag |= Intent.FLAG_ACTIVITY_NEW_TASK;
            } else {
                intentFlag = Intent.FLAG_ACTIVITY_NEW_TASK;
            }

            router.addFlag(intentFlag)
                    .withBundle(new SdBundle()
                            .put(KEY_LOGIN, login)
                            .put(KEY_URL, url)
                            .put(KEY_TITLE, title)
                            .put(KEY_SHARE, canWechatShared))
                    .navigation(context);
        }
    }

    /**
     * Routes exactly like the overload above and also puts KEY_ADD_CHANNEL, so any change to the
     * branch logic must be made in both.
     */
    public static void launcherWebView(Context context, int intentFlag,
                                       boolean login, String url, String title,
                                       boolean canWechatShared, boolean isAddChannel) {

        SdRouter router = SdRouter.newInstance("/universal/page/web");

        if (context instanceof Activity) {
            if (intentFlag != 0) {
                router = router.addFlag(intentFlag);
            }
            router.withBundle(new SdBundle()
                    .put(KEY_LOGIN, login)
                    .put(KEY_URL, url)
                    .put(KEY_TITLE, title)
                    .put(KEY_SHARE, canWechatShared)
                    .put(KEY_ADD_CHANNEL, isAddChannel))
                    .navigation(((Activity) context), WEBVIEW_REQUEST_CODE);
        } else {
            if (null == context) {
                context = BaseApplication.getInstance().getApplicationContext();
            }

            if (intentFlag != 0) {
                intentFlag |= Intent.FLAG_ACTIVITY_NEW_TASK;
            } else {
                intentFlag = Intent.FLAG_ACTIVITY_NEW_TASK;
            }

            router.addFlag(intentFlag)
                    .withBundle(new SdBundle()
                            .put(KEY_LOGIN, login)
                            .put(KEY_URL, url)
                            .put(KEY_TITLE, title)
                            .put(KEY_SHARE, canWechatShared)
                            .put(KEY_ADD_CHANNEL, isAddChannel))
                    .navigation(context);
        }
    }

    /**
     * Bundle keys for the web route's arguments; changing a value changes the key each argument is
     * written under.
     */
    public static final String KEY_LOGIN = "key_web_view_login";
    public static final String KEY_URL = "key_web_view_url";
    public static final String KEY_TITLE = "key_web_view_title";
    public static final String KEY_SHARE = "key_web_view_isShare";
    public static final String KEY_ADD_CHANNEL = "key_web_view_is_add_channel";
    /**
     * Differs from LoginLauncher's request code 1, so a web page result can be told apart from a
     * login result.
     */
    public static final int WEBVIEW_REQUEST_CODE = 2;
}
