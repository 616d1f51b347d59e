/*
 * Mutable player options whose defaults are set at declaration. Cache size and hardware decoding
 * have getters only, so they always keep their defaults.
 */
package com.zenvotia.videoplayer.model.entity;

/**
 * 播放器设置：渲染模式、缓存个数、硬件加速、屏幕常亮和播放模式
 */
public class VideoPlayerSettings {

    // 渲染模式：0 铺满屏幕（裁剪），1 按比例适应
    private int renderMode = 1;
    // 本地缓存的最大视频个数
    private int maxCacheItem = 5;
    // 是否开启硬件解码
    private boolean enableHWAcceleration = true;
    // 播放时是否保持屏幕常亮
    private boolean keepScreenOn = false;
    // 播放模式，默认普通窗口
    private VideoPlayerDef.PlayerMode playMode = VideoPlayerDef.PlayerMode.VIDEO;

    /**
     * renderMode is a raw int: only 0 and 1 have the meanings noted above, and setRenderMode
     * stores any value without checking it.
     */
    public int getRenderMode() {
        return renderMode;
    }

    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }

    public int getMaxCacheItem() {
        return maxCacheItem;
    }

    public boolean isEnableHWAcceleration() {
        return enableHWAcceleration;
    }

    public boolean isKeepScreenOn() {
        return keepScreenOn;
    }

    public void setKeepScreenOn(boolean keepScreenOn) {
        this.keepScreenOn = keepScreenOn;
    }

    public VideoPlayerDef.PlayerMode getPlayMode() {
        return playMode;
    }

    /**
     * No null check is made here, so after setPlayMode(null) getPlayMode returns null.
     */
    public void setPlayMode(VideoPlayerDef.PlayerMode playMode) {
        this.playMode = playMode;
    }
}
