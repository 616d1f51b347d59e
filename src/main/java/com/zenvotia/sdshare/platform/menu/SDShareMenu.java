/*
 * Holds one share-menu entry: an int menu resource, a title string and the SDSharePlatform that
 * runs the share when the entry is chosen. The constructor sets all three values. Each setter
 * replaces one value and returns the same instance, so calls can be chained. Because the class is
 * Serializable, an entry can travel in an Intent extra, provided the platform it holds can be
 * serialized too.
 */
package com.zenvotia.sdshare.platform.menu;

import com.zenvotia.sdshare.data.SDShareData;
import com.zenvotia.sdshare.platform.SDSharePlatform;

import java.io.Serializable;

/**
 * function : SDShare菜单
 */

public class SDShareMenu implements Serializable{

    /**
     * 菜单图片
     */
    private int mMenuRes;
    /**
     * 菜单标题
     */
    private String mMenuTitle;

    /**
     * 当前菜单关联的分享平台
     */
    private SDSharePlatform<SDShareData> mSharePlatform;


    public SDShareMenu(int menuRes, String menuTitle, SDSharePlatform<SDShareData> sharePlatform) {
        mMenuRes = menuRes;
        mMenuTitle = menuTitle;
        mSharePlatform = sharePlatform;
    }

    public int getMenuRes() {
        return mMenuRes;
    }

    public String getMenuTitle() {
        return mMenuTitle;
    }

    public  SDSharePlatform<SDShareData> getSharePlatform() {
        return mSharePlatform;
    }


    public SDShareMenu setMenuRes(int menuRes) {
        mMenuRes = menuRes;
        return this;
    }

    public SDShareMenu setMenuTitle(String menuTitle) {
        mMenuTitle = menuTitle;
        return this;
    }

    public SDShareMenu setSharePlatform(SDSharePlatform<SDShareData> sharePlatform) {
        mSharePlatform = sharePlatform;
        return this;
    }
}
