/*
 * Drives a cloud VOD player inside an inflated layout with a cover image, play and volume buttons,
 * a seek bar and a time label, keeping those controls in step with the player's events. A caller
 * passes a URL, which loads the video without starting it and resets the controls to muted and
 * stopped. Taps then toggle play and pause, and the player callback shows or hides the cover and
 * bar and feeds progress into the seek bar. Shared flags track playing, finished, muted and
 * stopped state, and a stop caused by failure or hiding makes the next play reload the saved URL.
 */
package com.fendetor.sdbao.mine.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvotia.common.utils.StringUtils;
import com.zenvotia.sdcommon.utils.SDImageUtils;
import com.zenvotia.sdcommon.utils.SDScreenUtils;
import com.zenvotia.videoplayer.model.entity.VideoPlayerDef;
import com.zenvotia.videoplayer.model.entity.VideoPlayerSettings;
import com.zenvotia.videoplayer.model.utils.VideoFileUtils;
import com.fendetor.sdbao.R;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * 视频播放器
 */
public class VideoPlayerView extends ConstraintLayout {

    @BindView(R.id.video_view)
    TXCloudVideoView mPlayerView;

    @BindView(R.id.iv_video_cover)
    ImageView ivCover;

    @BindView(R.id.iv_video_center_control)
    ImageView ivVideoCenterControl;

    @BindView(R.id.iv_video_bottom_control)
    ImageView ivVideoBottomControl;

    @BindView(R.id.iv_video_volume)
    ImageView ivVideoVolume;

    @BindView(R.id.seek_bar)
    SeekBar seekBar;

    @BindView(R.id.tv_current_time)
    TextView tvCurrentTime;

    @BindView(R.id.control_layout)
    ConstraintLayout bottomControlLayout;

    /**
     * Created once in initPlayer and nulled by release; the public methods that use it check for
     * null first, so after release they skip the player.
     */
    private TXVodPlayer mVodPlayer;

    /**
     * Decides whether a tap pauses or plays and whether a finished seek resumes playback.
     */
    private boolean isPlaying = false;
    /**
     * Set by the end event and cleared by the start event; while it is set, progress events reset
     * the bar instead of moving it.
     */
    private boolean isFinish = false;
    private boolean isMuted = false;
    /**
     * True after a failure event or becoming hidden stopped the player; playVideo then calls
     * startPlay on mVideoUrl instead of resume.
     */
    private boolean isStopped = false;
    private String mVideoUrl;

    private Context context;

    public VideoPlayerView(@NonNull Context context) {
        super(context);
        init(context);
    }
    public VideoPlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater inflater =(LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_video_player, this);
        // Binding must come before initPlayer, which hands the bound video view to the player, and
        // initBottomControlView runs last because its mute step needs the player to exist.
        ButterKnife.bind(this);
        initPlayer();
        initListener();
        initBottomControlView();
    }

    private void initPlayer() {
        // 播放器配置
        mVodPlayer = new TXVodPlayer(getContext());
        TXVodPlayConfig mPlayConfig = new TXVodPlayConfig();
        // 开启精准 Seek
        mPlayConfig.setEnableAccurateSeek(true);
        // 关闭播放器横竖屏自适应
        mPlayConfig.setAutoRotate(false);
        // 开启平滑切换码流
        mPlayConfig.setSmoothSwitchBitrate(true);

        // 缓存文件扩展名
        mPlayConfig.setCacheMp4ExtName("mp4");

        // 最大缓冲大小
        mPlayConfig.setMaxBufferSize(10);

        String path = VideoFileUtils.getFilePath(context, Environment.DIRECTORY_MOVIES);

        VideoPlayerSettings settings = new VideoPlayerSettings();
        settings.setPlayMode(VideoPlayerDef.PlayerMode.SHORT);
        settings.setRenderMode(0);
        settings.setKeepScreenOn(true);

        // The cache folder and item limit are applied only when a movies path was found; otherwise
        // this config sets no cache folder.
        if (!TextUtils.isEmpty(path)) {
            mPlayConfig.setCacheFolderPath(path);
            mPlayConfig.setMaxCacheItems(settings.getMaxCacheItem());
        }
         mVodPlayer.setConfig(mPlayConfig);
        // 关联播放器和视频渲染 view
        mVodPlayer.setPlayerView(mPlayerView);

        mVodPlayer.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle bundle) {
                // 网络断开或解码失败：停止播放并重置
                if (event == -2301 ||
                        event == 2101 ||
                        event == 2102) {
                    // Failure events show the cover, stop the player and mark it stopped, then
                    // reset the controls so a later tap reloads the URL.
                    ivCover.setVisibility(VISIBLE);
                    if (mVodPlayer != null) {
                        mVodPlayer.stopPlay(true);
                        isStopped = true;
                    }
                    initBottomControlView();

                // 开始播放
                } else if (event == 2004) {
                    ivCover.setVisibility(GONE);
                    bottomControlLayout.setVisibility(VISIBLE);
                    updatePlayPauseButton(true);
                    isFinish = false;

                // 播放进度
                } else if (event == 2005) {
                    // Both values go unchanged to updateProgress, which uses the duration as the
                    // seek bar maximum; clearing isFinish on the start event is what lets them
                    // move the bar again.
                    int progress = bundle.getInt("EVT_PLAY_PROGRESS");
                    int duration = bundle.getInt("EVT_PLAY_DURATION");
                    updateProgress(progress, duration);

                // 播放结束
                } else if (event == 2006) {
                    updatePlayPauseButton(false);
                    ivCover.setVisibility(VISIBLE);
                    bottomControlLayout.setVisibility(VISIBLE);
                    // isStopped stays false here, so the next play tap goes through resume rather
                    // than startPlay.
                    isFinish = true;
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

            }

        });

    }

    private void initListener() {

        // 底部控制栏播放暂停按钮点击事件
        ivVideoBottomControl.setOnClickListener(v -> {
            if (isPlaying) {
                pauseVideo();
            } else {
                playVideo();
            }
        });

        // 视频播放界面点击事件
        mPlayerView.setOnClickListener(v -> {
            if (isPlaying) {
                pauseVideo();
            } else {
                playVideo();
            }
        });

        ivVideoVolume.setOnClickListener(v -> {
            if (isMuted) {
                unMuteVideo();
            } else {
                muteVideo();
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    updateTimeText(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Pauses the player but leaves isPlaying true, so onStopTrackingTouch knows to
                // resume after the seek.
                if (isPlaying && mVodPlayer != null) {
                    mVodPlayer.pause();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mVodPlayer != null) {
                    int progress = seekBar.getProgress();
                    // The bar's maximum came from the player's reported duration, so its progress
                    // goes straight back as the seek position; nothing is resumed when playback
                    // was not running.
                    mVodPlayer.seek(progress);
                    if (isPlaying) {
                        mVodPlayer.resume();
                    }
                }
            }
        });

    }


    /**
     * 重置底部控制条及播放状态
     */
    private void initBottomControlView() {
        // Runs after a load, on failure and when hidden: it hides the bar, shows the center
        // button, clears isPlaying, mutes, and zeroes the bar and time, so each fresh load starts
        // muted.
        bottomControlLayout.setVisibility(GONE);
        ivVideoCenterControl.setVisibility(VISIBLE);
        isPlaying = false;
        muteVideo();
        recyclePressBarAndTime();
    }

    public void setVideoUrl(String url) {
        try {
            // Without a player or with an empty URL, the call is ignored and the previous URL is
            // kept.
            if (mVodPlayer == null || TextUtils.isEmpty(url)) {
                return;
            }
            // Stops any current video first; with autoplay off, startPlay only prepares the new
            // one, and the controls are reset only when startPlay returns 0.
            mVodPlayer.stopPlay(true);
            mVodPlayer.setAutoPlay(false);
            mVodPlayer.enableHardwareDecode(true);
            mVodPlayer.setBitrateIndex(-1);
            mVideoUrl = url;
            isStopped = false;

            if (mVodPlayer.startPlay(url) == 0) {
                initBottomControlView();
            }

        } catch (Exception e) {
            // Exceptions are printed and swallowed, so a failing call leaves whatever state the
            // earlier lines had reached.
            e.printStackTrace();
        }
    }

    public void setCoverImage(String url) {
        if (context == null) {
            return;
        }
        ivCover.setVisibility(VISIBLE);
        // The same default drawable stands in while loading and on error; the 6 is converted from
        // dp to pixels before it is passed on.
        SDImageUtils.with(context).load(url)
                // 设置占位图
                .placeholder(R.drawable.icon_video_default_cover)
                // 设置错误图
                .error(R.drawable.icon_video_default_cover)
                .apply(SDScreenUtils.dip2px(context, 6), true, true, true, true)
                .into(ivCover);
    }

    public void setMineVisibleHint(boolean isVisibleToUser) {
        // Only the hidden case acts; becoming visible again does not restart playback, and the
        // next play tap reloads the URL because isStopped is set.
        if (!isVisibleToUser) {
            initBottomControlView();
            ivCover.setVisibility(VISIBLE);
            if (mVodPlayer != null) {
                mVodPlayer.stopPlay(true);
                isStopped = true;
            }
        }
    }

    private void updatePlayPauseButton(boolean show) {
        // This sets isPlaying as a side effect, so event callbacks that only update the button
        // also change what the next tap does; the center button is hidden while playing.
        isPlaying = show;
        ivVideoBottomControl.setBackgroundResource(show ? R.drawable.icon_video_bottom_play : R.drawable.icon_video_bottom_pause);
        ivVideoCenterControl.setVisibility(show ? INVISIBLE : VISIBLE);
    }

    private void updateProgress(float playMills, float durationMills) {
        // A duration of zero or less, or a finished video, resets the bar to 0 of 0 and the label
        // to 00:00; otherwise progress 12 with duration 30 gives a bar with maximum 30 at position
        // 12.
        if (durationMills <= 0 || isFinish) {
            recyclePressBarAndTime();
            return;
        }
        seekBar.setMax((int) durationMills);
        seekBar.setProgress((int) playMills);
        updateTimeText(playMills);
    }

    private void recyclePressBarAndTime() {
        seekBar.setProgress(0);
        seekBar.setMax(0);
        tvCurrentTime.setText("00:00");
    }

    private void updateTimeText(float playMills) {
        tvCurrentTime.setText(StringUtils.secondsFormatTime(playMills));
    }

    public void playVideo() {
        if (mVodPlayer == null) {
            return;
        }
        try {
            // A stopped player with a saved URL is restarted with autoplay on, because setVideoUrl
            // had turned autoplay off; otherwise the paused video is resumed.
            if (isStopped && !TextUtils.isEmpty(mVideoUrl)) {
                mVodPlayer.setAutoPlay(true);
                mVodPlayer.startPlay(mVideoUrl);
                isStopped = false;
            } else {
                mVodPlayer.resume();
            }
            isPlaying = true;
            updatePlayPauseButton(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void pauseVideo() {
        if (mVodPlayer == null) {
            return;
        }
        try {
            mVodPlayer.pause();
            isPlaying = false;
            updatePlayPauseButton(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void muteVideo() {
        if (mVodPlayer == null) {
            return;
        }
        mVodPlayer.setMute(true);
        isMuted = true;
        ivVideoVolume.setBackgroundResource(R.drawable.icon_video_volume_off);
    }

    public void unMuteVideo() {
        if (mVodPlayer == null) {
            return;
        }
        mVodPlayer.setMute(false);
        isMuted = false;
        ivVideoVolume.setBackgroundResource(R.drawable.icon_video_volume_on);

    }

    public void release() {
        // Stops playback and drops the player, and nothing in this class recreates it, including
        // when the view is detached from its window; if stopPlay throws, the reference is kept.
        if (mVodPlayer != null) {
            try {
                mVodPlayer.stopPlay(true);
                mVodPlayer = null;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        release();
        super.onDetachedFromWindow();
    }
}
