/*
 * Process-wide sharing entry point. init stores the context and configuration in GlobleHelper's
 * static fields and then initializes the WeChat and QQ helpers. Shares run either directly on one
 * platform or through a menu dialog. A menu opened with listeners gets a random id, and its
 * listeners are kept in two maps under that id until they are removed by that id.
 */
package com.zenvotia.sdshare;

import android.content.Context;
import android.util.ArrayMap;

import com.zenvotia.sdshare.data.SDShareData;
import com.zenvotia.sdshare.dialog.SDShareDialog;
import com.zenvotia.sdshare.listeners.SDShareMenuClickListener;
import com.zenvotia.sdshare.listeners.SDShareMenuDismissListener;
import com.zenvotia.sdshare.platform.GlobleHelper;
import com.zenvotia.sdshare.platform.SDSharePlatform;
import com.zenvotia.sdshare.platform.qq.QQHelper;
import com.zenvotia.sdshare.platform.wx.WxHelper;

import java.util.List;
import java.util.UUID;

public class SDShare implements ISDShare {

    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static SDShare mSDShare;
    private ArrayMap<String, SDShareMenuClickListener> mId2MenuClickListenerMap;
    private ArrayMap<String, SDShareMenuDismissListener> mId2DismissListenerMap;

    private SDShare() {
        mId2MenuClickListenerMap = new ArrayMap<>();
        mId2DismissListenerMap = new ArrayMap<>();
    }

    /**
     * The outer check skips the lock once the instance exists; the inner check stops two threads
     * that both saw null from each creating one.
     */
    public static ISDShare getInstance() {

        if (mSDShare == null) {
            synchronized (SDShare.class) {

                if (mSDShare == null) {
                    mSDShare = new SDShare();
                }
            }
        }

        return mSDShare;
    }

    @Override
    public void doShare(SDSharePlatform<?> platform) {
        // A null platform is ignored without error.
        if (platform != null) {
            platform.doShare();
        }
    }

    @Override
    public void doShareByMenu(List<SDSharePlatform<SDShareData>> platformList) {
        // This overload passes no id to the dialog and stores no listeners; a null list shows
        // nothing.
        if (platformList != null) {
            SDShareDialog.createDialog()
                    .setMenuList(platformList)
                    .showDialog();
        }
    }

    @Override
    public void doShareByMenu(List<SDSharePlatform<SDShareData>> platformList, SDShareMenuClickListener clickListener, SDShareMenuDismissListener dismissListener) {
        if (platformList != null) {
            // A random UUID ties this dialog to its listeners. Only non-null listeners are stored,
            // so a missing one leaves no entry under the id.
            String id = UUID.randomUUID().toString();
            if (clickListener != null) {
                mId2MenuClickListenerMap.put(id, clickListener);
            }
            if (dismissListener != null) {
                mId2DismissListenerMap.put(id, dismissListener);
            }
            SDShareDialog.createDialog()
                    .setId(id)
                    .setMenuList(platformList)
                    .showDialog();
        }
    }

    @Override
    public void init(Context context, SDShareInit sdShareInit) {
        // The static context and configuration are set before either helper is initialized.
        // sdShareInit must be non-null because its getters are called directly, while a null
        // WeChat or QQ config is passed on as it is.
        GlobleHelper.sContext = context;
        GlobleHelper.sSDShareInit = sdShareInit;

        // init wx
        WxHelper.init(context, sdShareInit.getWxInit());

        // init qq
        QQHelper.init(context, sdShareInit.getQQInit());
    }

    /**
     * Returns the listener stored under id and drops it from the map, or null if none was stored.
     */
    public SDShareMenuClickListener removeSDShareMenuClickListener(String id) {
        return mId2MenuClickListenerMap.remove(id);
    }

    public SDShareMenuDismissListener removeSDShareMenuDismissListener(String id) {
        return mId2DismissListenerMap.remove(id);
    }
}
