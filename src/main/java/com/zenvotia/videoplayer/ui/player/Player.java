/*
 * Contract between a player control view and its host: the host pushes state, progress, quality
 * list and title into the view, and the view reports user actions back through Callback. The
 * players shown here skip those reports while no callback has been set.
 */
package com.zenvotia.videoplayer.ui.player;

import android.graphics.Bitmap;

import com.zenvotia.videoplayer.model.entity.VideoPlayerDef;
import com.zenvotia.videoplayer.model.entity.VideoQuality;

import java.util.List;

/**
 * 播放器
 */
public interface Player {

    // 播放器的回调
    public interface Callback {
        void onResume(); // 开始或者重新开始继续

        void onPause(); // 暂停

        void onStartPlay(); //开始播放视频

        /**
         * ShortPlayer calls this after an error, passing the seek bar progress, or 0 when the seek
         * bar is absent.
         */
        void onStartPlay(int position); // 从指定的位置开始播放

        /**
         * progress and max are in the units of the duration given to updateVideoProgress, because
         * ShortPlayer's seek bar takes its max from that duration.
         */
        void onSeekStart(int progress, int max); // 搜索开始

        void onSeekIng(int progress);

        void onSeekStop(int progress); // 搜索结束

        void onQualityChange(VideoQuality videoQuality); // 切换清晰度回调

        void onBackPressed(VideoPlayerDef.PlayerMode playerMode); // 返回键回调

        /**
         * Both players shown call this on every confirmed single tap, before their state-based
         * start, resume or pause call.
         */
        void onSingleClick();

        void onDoubleTapClick();

        void onSpeedChange(float speed); // 速度改变

        void onDanmuToggle(boolean isShow); // 显示/隐藏弹幕

        void onSnapshot(); // 截屏

        void onSwitchPlayMode(VideoPlayerDef.PlayerMode mode); // 切换播放模式

        void onHWAccelerationToggle(boolean isEnable); // 硬件加速

        void onMirrorToggle(boolean isEnable); // 镜像
    }

    // 设置回调
    void setCallback(Callback callback);

    // 更新播放器状态
    void updatePlayState(VideoPlayerDef.PlayerState state);

    // 更新播放器类型
    void updatePlayType(VideoPlayerDef.PlayerType type);

    // 更新视频进度条
    void updateVideoProgress(long currentPosition, long duration);

    // 更新视频清晰度
    void updateVideoQuality(VideoQuality videoQuality);

    // 设置清晰度列表
    void setVideoQualityList(List<VideoQuality> videoQualityList);

    // 设置播放控制器视频标题
    void updateTitle(String title);

    // 释放资源
    void release();

    void setBackground(Bitmap snapshot); //snapshot
    void showBackground();
    void hideBackground();
    void show();
    void hide();
}
