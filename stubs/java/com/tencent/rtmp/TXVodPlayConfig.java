// Stand-in for the Tencent LiteAV VOD player configuration (com.tencent.rtmp.TXVodPlayConfig of
// LiteAVSDK_Player, a native player that cannot load on this host). It only keeps the values set.
package com.tencent.rtmp;

public class TXVodPlayConfig {
    String cacheFolderPath;
    int maxCacheItems;
    boolean enableAccurateSeek;
    boolean autoRotate = true;
    boolean smoothSwitchBitrate;
    String cacheMp4ExtName;
    float maxBufferSize;

    public void setCacheFolderPath(String path) {
        cacheFolderPath = path;
    }

    public void setMaxCacheItems(int maxCacheItems) {
        this.maxCacheItems = maxCacheItems;
    }

    public void setEnableAccurateSeek(boolean accurateSeek) {
        enableAccurateSeek = accurateSeek;
    }

    public void setAutoRotate(boolean autoRotate) {
        this.autoRotate = autoRotate;
    }

    public void setSmoothSwitchBitrate(boolean smoothSwitchBitrate) {
        this.smoothSwitchBitrate = smoothSwitchBitrate;
    }

    public void setCacheMp4ExtName(String extName) {
        cacheMp4ExtName = extName;
    }

    public void setMaxBufferSize(float maxBufferSize) {
        this.maxBufferSize = maxBufferSize;
    }
}
