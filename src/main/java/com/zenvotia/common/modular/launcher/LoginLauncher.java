/*
 * Starts the login and bind pages through SdRouter route paths, passing an optional Intent flag
 * and LOGIN_REQUEST_CODE so the calling Activity can receive a result for either page.
 */
package com.zenvotia.common.modular.launcher;

import android.app.Activity;

import com.zenvotia.common.modular.LauncherPaths;
import com.zenvotia.common.modular.SdRouter;

public class LoginLauncher implements LauncherPaths {

    /**
     * 登录跳转
     */
    public static void launcherLogin(Activity context, int intentFlag) {
        if (null == context) {
            return;
        }

        SdRouter router = SdRouter.newInstance("/loginModule/new/login");

        // A flag of 0 leaves the router unchanged; any nonzero value goes through addFlag, and the
        // returned router is the one that navigates.
        if (intentFlag != 0) {
            router = router.addFlag(intentFlag);
        }

        router.navigation(context, LOGIN_REQUEST_CODE);
    }

    /**
     * 绑定跳转
     */
    public static void launcherBind(Activity context, int intentFlag) {
        if (null == context) {
            return;
        }

        SdRouter router = SdRouter.newInstance("/loginModule/new/bind");

        if (intentFlag != 0) {
            router = router.addFlag(intentFlag);
        }

        router.navigation(context, LOGIN_REQUEST_CODE);
    }

    /**
     * Both launchers use this code, so a login result and a bind result cannot be told apart by
     * request code alone.
     */
    public static final int LOGIN_REQUEST_CODE = 1;
}
