/*
 * Declares what an activity-backed component exposes: its Context, its Activity, and starting
 * activities by Intent or class.
 */
package com.fendetor.sdbao.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * activity相关动作
 */
public interface ActivityAction {

    /**
     * 获取Context
     */
    Context getContext();

    /**
     * 获取Activity对象
     */
    Activity getActivity();

    void startActivity(Intent intent);

    void startActivity(Class<? extends Activity> activityClass);
}
