/*
 * Wraps a TXVodPlayer for on-demand playback into a TXCloudVideoView and reports its state to a
 * single VideoPlayerObserver. Each play method wraps a URL in a PlayerInfoEntity and passes it to
 * playWithMode. playWithMode stops any current playback, picks the URL and hands it to playVodURL,
 * which configures and starts the player. The SDK then calls onPlayEvent, which maps event codes
 * to PlayerState values through updatePlayerState and converts progress to seconds for
 * updatePlayProgress. State, URL and mode are kept in fields that all methods share, so
 * setObserver must be called before playback for any callback to be delivered.
 */
package com.zenvotia.videoplayer.controller;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.zenvotia.videoplayer.R;
import com.zenvotia.videoplayer.model.entity.MultiUrlEntity;
import com.zenvotia.videoplayer.model.entity.PlayerInfoEntity;
import com.zenvotia.videoplayer.model.entity.VideoPlayerDef;
import com.zenvotia.videoplayer.model.entity.VideoPlayerSettings;
import com.zenvotia.videoplayer.model.entity.VideoQuality;
import com.zenvotia.videoplayer.model.utils.VideoFileUtils;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the ITXVodPlayListener of its own player, so SDK events arrive in
 * onPlayEvent and onNetStatus.
 */
public class VideoPlayerImpl implements VideoPlayerInterface, ITXVodPlayListener {

    private static final String TAG = "PlayerLog";

    private Context mContext;
    private boolean mDefaultQualitySet;
    private VideoQuality mVideoQuality;
    /**
     * Set to true whenever a URL containing ".m3u8" is played; playVodURL never sets it back to
     * false.
     */
    private boolean mIsMultiBitrateStream;

    private long mMaxLiveProgressTime;
    private TXCloudVideoView mVideoView;
    private PlayerInfoEntity mPlayerInfoEntity;
    private TXVodPlayer mVodPlayer;

    /**
     * Holds the last URL that passed playVodURL's empty check; reStart replays it from the
     * beginning.
     */
    private String mCurrentPlayVideoURL;

    /**
     * Never reassigned in this class, so switchStream's VOD check always passes.
     */
    private VideoPlayerDef.PlayerType mCurrentPlayType = VideoPlayerDef.PlayerType.VOD;

    private VideoPlayerDef.PlayerMode mCurrentPlayMode = VideoPlayerDef.PlayerMode.VIDEO;
    /**
     * Reads PLAYING before anything has played; updatePlayerState overwrites it on each
     * transition.
     */
    private VideoPlayerDef.PlayerState mCurrentPlayState = VideoPlayerDef.PlayerState.PLAYING;
    /**
     * When this is null, the state is still tracked but no callback fires.
     */
    private VideoPlayerObserver mObserver;

    /**
     * The SDK player is created here and never cleared, so mVodPlayer is non-null in every method
     * below.
     */
    public VideoPlayerImpl(Context context, TXCloudVideoView view) {
        initialize(context, view);
    }

    /**
     * Supplies the title that onPlayBegin receives, or an empty string when there is no entity or
     * the title is empty.
     */
    private String getPlayName() {
        if (mPlayerInfoEntity != null && !TextUtils.isEmpty(mPlayerInfoEntity.title)) {
            return mPlayerInfoEntity.title;
        }
        return "";
    }

    private void initVodPlayer() {
        mVodPlayer = new TXVodPlayer(mContext);
        mVodPlayer.setVodListener(this);
    }

    private void initialize(Context context, TXCloudVideoView view) {
        mContext = context;
        mVideoView = view;
        initVodPlayer();
    }

    /**
     * With no observer set, the error is dropped without any trace.
     */
    private void onError(int code, String error) {
        if (mObserver != null) {
            mObserver.onError(code, error);
        }
    }

    /**
     * isPreFlag true loads the URL without auto-play, and a startTime above zero starts playback
     * at that position. A null or empty URL reports error 20001 and leaves both the URL and the
     * state unchanged.
     */
    private void playVodURL(String videoURL, boolean isPreFlag, int startTime) {
        if (videoURL == null || "".equals(videoURL)) {
            onError(20001, mContext.getString(R.string.video_play_url_error));
            return;
        }

        mCurrentPlayVideoURL = videoURL;
        if (videoURL.contains(".m3u8")) {
            mIsMultiBitrateStream = true;
        }

        if (mVodPlayer != null) {
            mDefaultQualitySet = false;
            // Clears the start time left by an earlier call, so a call with startTime 0 plays from
            // the beginning.
            mVodPlayer.setStartTime(0);
            mVodPlayer.setAutoPlay(!isPreFlag);
            if (startTime > 0) {   // 全屏状态拿到progress进行直接seek跳转
                mVodPlayer.setStartTime(startTime);
            }

            mVodPlayer.setToken(null);
            // Only a zero result moves the state to START; a non-zero result changes no state and
            // reports no error.
            int result = mVodPlayer.startPlay(videoURL);
            if (result == 0) {
                updatePlayerState(VideoPlayerDef.PlayerState.START);
            }
        }
    }

    /**
     * Does nothing when info is null. Otherwise it picks the URL of the multiURLs entry at
     * playDefaultIndex, or info.url when the list is null or empty.
     */
    private void playWithMode(PlayerInfoEntity info, boolean isPreFlag, int startTime) {
        if (info == null || mVodPlayer == null) {
            return;
        }
        //先暂停已经在播放的视频
        mVodPlayer.stopPlay(false);

        String videoURL = null;
        List<VideoQuality> videoQualityList = new ArrayList<>();
        // 设置当前节目的多个清晰度列表、默认播放的清晰度
        if (info.multiURLs != null && !info.multiURLs.isEmpty()) {
            int index = 0;
            // index counts entries in list order, so each VideoQuality gets its position as its
            // id. For example, with three entries and playDefaultIndex 1, the second entry's url
            // is played.
            for (MultiUrlEntity bean : info.multiURLs) {
                if (index == info.playDefaultIndex) {
                    videoURL = bean.url;
                }
                videoQualityList.add(new VideoQuality(index++, bean.qualityName, bean.url));
            }
            // playDefaultIndex must be within the list's bounds, or get throws
            // IndexOutOfBoundsException before any playback starts.
            VideoQuality defaultQuality = videoQualityList.get(info.playDefaultIndex);
        } else if (!TextUtils.isEmpty(info.url)) {
            videoURL = info.url;
        }

        // Reached when the chosen entry has an empty url, or when there is no list and info.url is
        // empty; the view is not attached in that case.
        if (TextUtils.isEmpty(videoURL)) {
            onError(20001, mContext.getString(R.string.video_play_url_error));
            return;
        }
        // Re-attaches the view on every play, so output goes to whichever view mVideoView
        // currently holds.
        mVodPlayer.setPlayerView(mVideoView);
        playVodURL(videoURL, isPreFlag, startTime);
    }

    /**
     * Both values are in whole seconds, as converted by onPlayEvent.
     */
    private void updatePlayProgress(long progress, long duration) {
        if (mObserver != null) {
            mObserver.onPlayProgress(progress, duration);
            // 视频播放至最后1秒的时候自动触发播放完成回调方法
            if (duration != 0 && (progress == duration || getPlayerState() == VideoPlayerDef.PlayerState.END)) {
                // Both operands are whole seconds. For example, with duration 120 and state END,
                // progress 119 gives 1 and fires onPlayComplete, while progress 118 gives 2 and
                // does not.
                if ((duration - progress) <= 1) {
                    mObserver.onPlayComplete();
                }
            }
        }
    }


    /**
     * The field is stored before any callback runs, so an observer that calls getPlayerState sees
     * the new value. Each listed state triggers exactly one observer method.
     */
    private void updatePlayerState(VideoPlayerDef.PlayerState playerState) {
        mCurrentPlayState = playerState;
        if (mObserver == null) {
            return;
        }
        switch (playerState) {
            case COMPLETE:
                mObserver.onPlayComplete();
                break;
            case DESTROY:
                mObserver.onPlayDestroy();
                break;
            case END:
                mObserver.onPlayStop();
                break;
            case LOADING_END:
                mObserver.onPlayLoadingEnd();
                break;
            case LOADING:
                mObserver.onPlayLoading();
                break;
            case PAUSE:
                mObserver.onPlayPause();
                break;
            case PLAYING:
                // The title from getPlayName may be empty.
                mObserver.onPlayBegin(getPlayName());
                break;
            case PREPARED:
                mObserver.onPlayPre();
                break;
            case START:
                mObserver.onPlayStart();
                break;
        }
    }

    /**
     * Stops the player and clears its last frame, releases the view, then reports DESTROY, which
     * fires onPlayDestroy.
     */
    @Override
    public void destroy() {
        if (mVodPlayer != null) {
            mVodPlayer.stopPlay(true); // true代表清除最后一帧画面
        }
        if (mVideoView != null) {
            mVideoView.onDestroy();
        }

        updatePlayerState(VideoPlayerDef.PlayerState.DESTROY);
    }

    @Override
    public VideoPlayerDef.PlayerMode getPlayerMode() {
        return mCurrentPlayMode;
    }

    @Override
    public VideoPlayerDef.PlayerState getPlayerState() {
        return mCurrentPlayState;
    }

    /**
     * Network statistics are ignored.
     */
    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

    }

    /**
     * Event codes not listed here are ignored and leave the state unchanged.
     */
    @Override
    public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle param) {
        switch (event) {
            case 2013: // PLAY_EVT_VOD_PLAY_PREPARED
                Log.i(TAG, "PLAY_EVT_VOD_PLAY_PREPARED");
                updatePlayerState(VideoPlayerDef.PlayerState.PREPARED);
                break;
            case 2007: // PLAY_EVT_PLAY_LOADING
                Log.i(TAG, "PLAY_EVT_PLAY_LOADING");
                updatePlayerState(VideoPlayerDef.PlayerState.LOADING);
                break;
            case 2004: // PLAY_EVT_PLAY_BEGIN
                Log.i(TAG, "PLAY_EVT_PLAY_BEGIN");
                updatePlayerState(VideoPlayerDef.PlayerState.PLAYING);
                break;
            case 2005: // PLAY_EVT_PLAY_PROGRESS
                // Integer division truncates milliseconds to whole seconds; for example, 59999 ms
                // becomes 59.
                int progress = param.getInt("EVT_PLAY_PROGRESS_MS"); // 毫秒
                int duration = param.getInt("EVT_PLAY_DURATION_MS"); // 毫秒
                updatePlayProgress(progress / 1000, duration / 1000);
                break;
            case 2006: // PLAY_EVT_PLAY_END
                Log.i(TAG, "PLAY_EVT_PLAY_END");
                updatePlayerState(VideoPlayerDef.PlayerState.END);
                break;
            case -2301: // PLAY_ERR_NET_DISCONNECT
                Log.i(TAG, "PLAY_ERR_NET_DISCONNECT");
                // stop sets END and fires onPlayStop before network error 10001 is reported.
                stop();
                onError(10001,
                        mContext.getString(R.string.video_play_net_error));
                break;
            case 2014: // PLAY_EVT_VOD_LOADING_END
                Log.i(TAG, "PLAY_EVT_VOD_LOADING_END");
                updatePlayerState(VideoPlayerDef.PlayerState.LOADING_END);
                break;
        }
    }

    @Override
    public void pause() {
        if (mVodPlayer != null) {
            mVodPlayer.pause();
        }
        // Reports PAUSE immediately instead of waiting for an SDK event.
        updatePlayerState(VideoPlayerDef.PlayerState.PAUSE);
    }

    @Override
    public void play(List<MultiUrlEntity> urls, int playDefaultIndex) {

    }

    /**
     * Passes isPreFlag true, which turns auto-play off so the video loads without starting.
     */
    @Override
    public void prePlay(String url) {
        PlayerInfoEntity prePlayInfoEntity = new PlayerInfoEntity();
        prePlayInfoEntity.url = url;
        playWithMode(prePlayInfoEntity, true, 0);
    }

    /**
     * Replays from position 0 with auto-play on. If nothing has played yet, the null URL gives
     * error 20001.
     */
    @Override
    public void reStart() {
        playVodURL(mCurrentPlayVideoURL, false, 0);
    }

    @Override
    public void resume() {
        if (mVodPlayer != null) {
            mVodPlayer.resume();
        }
        // Reports PLAYING immediately, which fires onPlayBegin without waiting for the SDK's begin
        // event.
        updatePlayerState(VideoPlayerDef.PlayerState.PLAYING);
    }

    @Override
    public void seek(int seekTime) {
        if (mVodPlayer != null) {
            // The interface gives seekTime in seconds, and the value is passed to the SDK
            // unchanged.
            mVodPlayer.seek(seekTime);
        }
    }

    @Override
    public void setObserver(VideoPlayerObserver observer) {
        mObserver = observer;
    }

    @Override
    public void setPlayMode(VideoPlayerDef.PlayerMode playMode) {
        mCurrentPlayMode = playMode;
    }

    /**
     * The field only changes together with the SDK binding, so the two stay in step.
     */
    @Override
    public void setPlayerView(TXCloudVideoView videoView) {
        if (mVodPlayer != null) {
            mVodPlayer.setPlayerView(videoView);
            mVideoView = videoView;
        }
    }

    @Override
    public void setRate(float speedLevel) {
        if (mVodPlayer != null) {
            mVodPlayer.setRate(speedLevel);
        }
    }

    /**
     * Null settings fall back to a default VideoPlayerSettings. mVideoView must be non-null here
     * because keep-screen-on is applied to it.
     */
    @Override
    public void setVideoSettings(VideoPlayerSettings videoPlayerSettings) {
        if (videoPlayerSettings == null) {
            videoPlayerSettings = new VideoPlayerSettings();
        }
        if (mVodPlayer != null) {
            mVodPlayer.setRenderMode(videoPlayerSettings.getRenderMode());
            // A fresh config replaces any earlier one, so every call must carry the full settings.
            TXVodPlayConfig vodConfig = new TXVodPlayConfig();
            String nativeCachePath =
                    VideoFileUtils.getFilePath(mContext, Environment.DIRECTORY_MOVIES);
            // When no movies directory path is available, the config is applied with no cache
            // folder and no cache limit.
            if (!TextUtils.isEmpty(nativeCachePath)) {
                vodConfig.setCacheFolderPath(nativeCachePath);
                vodConfig.setMaxCacheItems(videoPlayerSettings.getMaxCacheItem());
            }
            mVodPlayer.setConfig(vodConfig);
            mVodPlayer.enableHardwareDecode(videoPlayerSettings.isEnableHWAcceleration());
            mVideoView.setKeepScreenOn(videoPlayerSettings.isKeepScreenOn());
        }
    }

    /**
     * Passes false, so the last frame stays on screen, unlike destroy; then reports END, which
     * fires onPlayStop.
     */
    @Override
    public void stop() {
        if (mVodPlayer != null) {
            mVodPlayer.stopPlay(false);
        }
        updatePlayerState(VideoPlayerDef.PlayerState.END);
    }

    /**
     * Only records the mode, exactly as setPlayMode does; playback is not touched.
     */
    @Override
    public void switchPlayMode(VideoPlayerDef.PlayerMode playMode) {
        if (mCurrentPlayMode == playMode) {
            return;
        }
        mCurrentPlayMode = playMode;
    }

    /**
     * Restarts the player on the new quality's url at the current position, so a switch at 42.5 s
     * resumes at 42.5 s. mCurrentPlayVideoURL is not updated, so a later reStart replays the
     * earlier URL.
     */
    @Override
    public void switchStream(VideoQuality videoQuality) {
        if (videoQuality == null) {
            return;
        }
        mVideoQuality = videoQuality;
        if (mCurrentPlayType == VideoPlayerDef.PlayerType.VOD && mVodPlayer != null) {
            if (TextUtils.isEmpty(videoQuality.url)) {
                return;
            }

            // The position is read before stopPlay, which also clears the last frame.
            float time = mVodPlayer.getCurrentPlaybackTime();
            mVodPlayer.stopPlay(true); //切换新的清晰度，需要先停止当前的播放
            mVodPlayer.setStartTime(time);
            mVodPlayer.startPlay(videoQuality.url); // 开始播放
        }
    }

    @Override
    public void play(String url) {
        PlayerInfoEntity playerInfoEntity = new PlayerInfoEntity();
        playerInfoEntity.url = url;
        playWithMode(playerInfoEntity, false, 0);
    }

    /**
     * currentPosition becomes the start time in playVodURL and takes effect only when it is above
     * zero.
     */
    @Override
    public void play(String url, int currentPosition) {
        PlayerInfoEntity playerInfoEntity = new PlayerInfoEntity();
        playerInfoEntity.url = url;
        playWithMode(playerInfoEntity, false, currentPosition);
    }


}
