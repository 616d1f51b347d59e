/*
 * Reports which of the two menu entries was chosen, together with the content being shared.
 */
package com.zenvotia.sdshare.listeners;

import com.zenvotia.sdshare.data.SDShareData;

/**
 * 分享面板上点选了某个平台
 */
public interface SDShareMenuClickListener {

    enum MenuType {
        wxChart, wxCircle
    }

    void onSDShareMenuClickListener(MenuType menuType, SDShareData shareData);
}
