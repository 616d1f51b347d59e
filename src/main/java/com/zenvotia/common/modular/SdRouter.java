/*
 * Collects a route path, Intent flags and parameters, then builds an ARouter Postcard from them on
 * each navigation call.
 */
package com.zenvotia.common.modular;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * ARouter 的封装：按路径跳转页面，可附加 Intent flag 和参数。
 * 例：SdRouter.newInstance("/universal/page/web").addFlag(flag).withBundle(bundle).navigation(activity, 2)
 */
public class SdRouter {

    private final String path;
    private int flags;
    private SdBundle sdBundle;

    private SdRouter(String path) {
        this.path = path;
    }

    public static SdRouter newInstance(String path) {
        return new SdRouter(path);
    }

    /**
     * 追加 Intent flag，多次调用时合并
     */
    public SdRouter addFlag(int flag) {
        // Bits are OR-ed, so FLAG_ACTIVITY_NEW_TASK followed by FLAG_ACTIVITY_CLEAR_TOP keeps
        // both.
        this.flags |= flag;
        return this;
    }

    /**
     * Replaces any earlier bundle; only the last one is sent.
     */
    public SdRouter withBundle(SdBundle bundle) {
        this.sdBundle = bundle;
        return this;
    }

    /**
     * 以 requestCode 启动，结果回到 activity 的 onActivityResult
     */
    public void navigation(Activity activity, int requestCode) {
        build().navigation(activity, requestCode);
    }

    public void navigation(Context context) {
        build().navigation(context);
    }

    /**
     * A fresh Postcard per call lets the same router navigate again; flags and extras are applied
     * only when set, so the zero default adds nothing.
     */
    private Postcard build() {
        Postcard postcard = ARouter.getInstance().build(path);
        if (flags != 0) {
            postcard.withFlags(flags);
        }
        if (sdBundle != null) {
            postcard.with(sdBundle.getBundle());
        }
        return postcard;
    }
}
