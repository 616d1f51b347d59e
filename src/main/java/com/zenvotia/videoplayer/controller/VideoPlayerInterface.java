/*
 * Defines the contract for a playback controller: playing or preloading URLs, pausing, resuming,
 * stopping and restarting, seeking, playback rate, quality switching, the render view, settings,
 * and the current mode and state. Events are delivered to a registered VideoPlayerObserver.
 */
package com.zenvotia.videoplayer.controller;

import com.zenvotia.videoplayer.model.entity.MultiUrlEntity;
import com.zenvotia.videoplayer.model.entity.VideoPlayerDef;
import com.zenvotia.videoplayer.model.entity.VideoPlayerSettings;
import com.zenvotia.videoplayer.model.entity.VideoQuality;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.List;

public interface VideoPlayerInterface {
    void destroy();

    VideoPlayerDef.PlayerMode getPlayerMode();

    VideoPlayerDef.PlayerState getPlayerState();

    void pause();

    void play(String url);
    /**
     * currentPosition is the position where playback of url starts.
     */
    void play(String url, int currentPosition);

    void play(List<MultiUrlEntity> urls, int playDefaultIndex);

    /**
     * Loads url without starting playback.
     */
    void prePlay(String url);

    void reStart();

    void resume();

    /**
     * 视频跳转至 seekTime
     * @param seekTime 单位秒
     */
    void seek(final int seekTime);

    void setObserver(VideoPlayerObserver observer);

    void setPlayMode(VideoPlayerDef.PlayerMode playMode);

    void setPlayerView(TXCloudVideoView videoView);

    /**
     * 设置视频播放速率
     * @param rate 倍数
     */
    void setRate(float rate);


    void setVideoSettings(VideoPlayerSettings settings);

    void stop();

    /**
     * Mode changes only affect the reported mode.
     */
    void switchPlayMode(VideoPlayerDef.PlayerMode playMode);

    void switchStream(VideoQuality videoQuality);
}
