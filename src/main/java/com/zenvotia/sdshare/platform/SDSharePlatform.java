/*
 * Base class for the share platforms: it keeps the share data passed at construction, and each
 * subclass sends it in doShare.
 */
package com.zenvotia.sdshare.platform;

import com.zenvotia.sdshare.data.SDShareData;

import java.io.Serializable;

/**
 * 描述：分享平台基类
 */
public abstract class SDSharePlatform<D extends SDShareData> implements Serializable {

    /**
     * Set only by the constructor and may be null. Subclasses read it directly in doShare.
     */
    protected D shareData;

    public SDSharePlatform(D shareData) {
        this.shareData = shareData;
    }

    public D getShareData() {
        return shareData;
    }

    public abstract void doShare();

}
