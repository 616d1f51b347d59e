package com.zenvotia.videoplayer.model.entity;

/**
 * 播放器的类型、模式、状态和屏幕方向定义
 */
public class VideoPlayerDef {

    // 播放器类型：点播
    public enum PlayerType {
        VOD
    }

    // 播放模式：无控制栏、短视频、普通窗口、全屏
    public enum PlayerMode {
        NONE,
        SHORT,
        VIDEO,
        FULLSCREEN
    }

    // 播放状态
    public enum PlayerState {
        START,       // 开始加载
        PREPARED,    // 准备完成
        LOADING,     // 缓冲中
        LOADING_END, // 缓冲结束
        PLAYING,     // 播放中
        PAUSE,       // 暂停
        END,         // 停止
        COMPLETE,    // 播放完成
        DESTROY,     // 已销毁
        ERROR        // 出错
    }

    // 屏幕方向
    public enum Orientation {
        LANDSCAPE,
        PORTRAIT
    }
}
