/*
 * Host-side hooks for the base and titlebar bridge modules. Subclasses supply back handling and
 * the title bar. They inherit a permission check that replies to H5 through a one-shot handle and
 * needs Tools to have recorded a live Activity.
 */
package com.zenvotia.jsbirdge.sdk.base;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zenvotia.jsbirdge.channel.exception.MethodNotImplementationException;
import com.zenvotia.jsbirdge.sdk.utils.Tools;
import com.zenvotia.titlebar.SdTitlebar;

/**
 * 基础模块（base、titlebar）里由宿主实现的方法
 */
public abstract class BaseModuleCallback {

    /**
     * 向系统申请权限时使用的 request code
     */
    public static final int REQUEST_PERMISSION_CODE = 7101;

    public interface RequestPermissionResultHandle {
        /**
         * 回复 H5 是否有该权限，只有第一次回复生效
         */
        void requestPermissionResult(boolean granted);
    }

    /**
     * H5 要求返回（物理返回键的行为）
     */
    public abstract void doBackPress();

    /**
     * H5 操作的标题栏；没有标题栏时返回 null
     */
    public abstract SdTitlebar getTitlebar() throws MethodNotImplementationException;

    /**
     * 已有权限时回复 true；否则向系统申请（需要当前 Activity），结果由子类决定如何回复
     */
    public void requestPermission(String permission, RequestPermissionResultHandle permissionResultHandle) throws MethodNotImplementationException {
        Activity activity = Tools.currentActivity();
        // Without a live Activity there is nothing to check against or request from, so the reply
        // is an immediate false.
        if (activity == null) {
            permissionResultHandle.requestPermissionResult(false);
            return;
        }
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            permissionResultHandle.requestPermissionResult(true);
        } else {
            // On this path the handle is not called here; the reply has to come from whatever
            // receives the system result tagged REQUEST_PERMISSION_CODE.
            ActivityCompat.requestPermissions(activity, new String[]{permission}, REQUEST_PERMISSION_CODE);
        }
    }
}
