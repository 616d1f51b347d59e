/*
 * Contract of the share entry point. The three-argument menu overload adds listeners for a panel
 * choice and for the panel closing. Menu platforms are fixed to SDShareData content, while doShare
 * accepts a platform with any content type.
 */
package com.zenvotia.sdshare;

import android.content.Context;

import com.zenvotia.sdshare.data.SDShareData;
import com.zenvotia.sdshare.listeners.SDShareMenuClickListener;
import com.zenvotia.sdshare.listeners.SDShareMenuDismissListener;
import com.zenvotia.sdshare.platform.SDSharePlatform;

import java.util.List;

/**
 * 分享 SDK 的入口：先 init，再直接分享到一个平台（doShare）或弹出分享面板（doShareByMenu）
 */
public interface ISDShare {

    void doShare(SDSharePlatform<?> platform);

    void doShareByMenu(List<SDSharePlatform<SDShareData>> platformList);

    void doShareByMenu(List<SDSharePlatform<SDShareData>> platformList, SDShareMenuClickListener clickListener, SDShareMenuDismissListener dismissListener);

    void init(Context context, SDShareInit sdShareInit);
}
