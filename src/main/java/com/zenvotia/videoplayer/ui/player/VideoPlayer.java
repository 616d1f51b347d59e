/*
 * Turns the inflated controller layout into a player overlay on top of AbsPlayer. Taps, double
 * taps, button clicks and seek-bar drags are forwarded to the inherited callback. The player
 * reports back through updatePlayState and updateVideoProgress, which change which views are
 * visible and what the labels say. mCurrentPlayState is written at the end of every
 * updatePlayState and is the only input togglePlay uses to choose between start, resume and pause.
 * show() makes the top and bottom bars visible and queues mHideRunnable to hide them 3000 ms
 * later. A seek drag cancels that timer and sets isSeeking, which blocks progress updates until
 * the finger lifts.
 */
package com.zenvotia.videoplayer.ui.player;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zenvotia.videoplayer.R;
import com.zenvotia.videoplayer.model.entity.VideoPlayerDef;
import com.zenvotia.videoplayer.model.utils.DisplayUtil;
import com.zenvotia.videoplayer.model.utils.NumberFormatUtils;
import com.zenvotia.videoplayer.view.VideoLoadingBarView;

/**
 * 窗口播放器：预览图、中间播放按钮、加载条，顶部返回和标题，底部播放/暂停、进度条、时间和全屏按钮。
 * 单击切换控制栏的显示，控制栏显示 3 秒后自动隐藏
 */
public class VideoPlayer extends AbsPlayer implements View.OnClickListener {

    /**
     * Milliseconds the bars stay up after show() or after a seek drag ends before mHideRunnable
     * hides them.
     */
    private static final long HIDE_DELAY = 3000;

    /**
     * Starts as END, so the first togglePlay before any state report calls onStartPlay() from the
     * beginning.
     */
    protected VideoPlayerDef.PlayerState mCurrentPlayState = VideoPlayerDef.PlayerState.END; // 当前的播放状态

    protected Context mContext;
    private GestureDetector mGestureDetector;
    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch; while set,
     * updateVideoProgress returns early so player progress does not pull the thumb away from the
     * finger.
     */
    private boolean isSeeking;

    // 视图
    protected ImageView mPreview;            // 预览图片
    protected ImageView mCenterButton;       // 中间播放按钮
    protected VideoLoadingBarView mLoadingBar; // 加载条
    protected View mTopLayout;               // 顶部栏
    protected TextView mTitleView;           // 标题
    protected View mBottomLayout;            // 底部栏
    protected ImageView mPlayButton;         // 播放/暂停
    protected TextView mCurrentView;         // 当前时间
    protected TextView mDurationView;        // 总时长
    protected SeekBar mSeekBar;              // 进度条
    protected TextView mSwitchView;          // 全屏/退出全屏
    protected TextView mQualityView;         // 清晰度

    /**
     * The only pending hide; show() removes it before posting again, and hide(), release() and the
     * start of a drag remove it.
     */
    private final Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    public VideoPlayer(Context context) {
        super(context);
        initialize(context);
    }

    public VideoPlayer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public VideoPlayer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    /**
     * 本面板对应的播放模式，返回键和切换按钮据此回调
     */
    protected VideoPlayerDef.PlayerMode getPlayerMode() {
        return VideoPlayerDef.PlayerMode.VIDEO;
    }

    /**
     * Called from every constructor after super, so getPlayerMode runs before any subclass
     * constructor body; an override that reads subclass fields sees their default values here. All
     * view fields are set here, and the update methods dereference them without null checks.
     */
    private void initialize(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.video_player_controller, this);
        mPreview = findViewById(R.id.video_player_preview);
        mCenterButton = findViewById(R.id.video_player_center_button);
        mLoadingBar = findViewById(R.id.video_player_loading);
        mTopLayout = findViewById(R.id.video_player_top);
        mTitleView = findViewById(R.id.video_player_title);
        mBottomLayout = findViewById(R.id.video_player_bottom);
        mPlayButton = findViewById(R.id.video_player_play);
        mCurrentView = findViewById(R.id.video_player_current);
        mDurationView = findViewById(R.id.video_player_duration);
        mSeekBar = findViewById(R.id.video_player_seek);
        mSwitchView = findViewById(R.id.video_player_switch);
        mQualityView = findViewById(R.id.video_player_quality);

        mCenterButton.setOnClickListener(this);
        mPlayButton.setOnClickListener(this);
        mSwitchView.setOnClickListener(this);
        findViewById(R.id.video_player_back).setOnClickListener(this);
        // The label names the action: a FULLSCREEN panel offers exit, any other mode offers full
        // screen.
        mSwitchView.setText(getPlayerMode() == VideoPlayerDef.PlayerMode.FULLSCREEN
                ? R.string.video_exit_full_screen : R.string.video_full_screen);

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update the time label and report onSeekIng; setProgress from
                // updateVideoProgress arrives with fromUser false and is not echoed back.
                if (fromUser) {
                    mCurrentView.setText(NumberFormatUtils.formattedTime(progress));
                    if (callback != null) {
                        callback.onSeekIng(progress);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isSeeking = true;
                // Keeps the bars visible for the whole drag; the hide timer is posted again only
                // on release.
                removeCallbacks(mHideRunnable);
                if (callback != null) {
                    callback.onSeekStart(seekBar.getProgress(), seekBar.getMax());
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isSeeking = false;
                if (callback != null) {
                    // Reports the released position, then the bars hide HIDE_DELAY ms later.
                    callback.onSeekStop(seekBar.getProgress());
                }
                postDelayed(mHideRunnable, HIDE_DELAY);
            }
        });

        mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true for the down event lets the detector see the rest of the gesture;
                // without it no tap callbacks would arrive.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A confirmed single tap is delivered only after the double-tap window passes, so
                // a double tap toggles playback without also toggling the bars.
                if (callback != null) {
                    callback.onSingleClick();
                }
                if (isShowing) {
                    hide();
                } else {
                    show();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (callback != null) {
                    callback.onDoubleTapClick();
                }
                togglePlay();
                return true;
            }
        });
        // Long presses are not reported; only single and double taps reach the listener.
        mGestureDetector.setIsLongpressEnabled(false);
        // The bars start hidden, and no hide timer is left queued.
        hide();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The view always reports the touch as consumed, so the whole touch stream stays here and
        // the detector sees every event.
        if (mGestureDetector != null) {
            mGestureDetector.onTouchEvent(event);
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.video_player_center_button || id == R.id.video_player_play) {
            togglePlay();
        } else if (id == R.id.video_player_back) {
            if (callback != null) {
                callback.onBackPressed(getPlayerMode());
            }
        } else if (id == R.id.video_player_switch) {
            if (callback != null) {
                // Asks for the opposite mode: a FULLSCREEN panel asks for VIDEO, and any other
                // panel asks for FULLSCREEN.
                callback.onSwitchPlayMode(getPlayerMode() == VideoPlayerDef.PlayerMode.FULLSCREEN
                        ? VideoPlayerDef.PlayerMode.VIDEO : VideoPlayerDef.PlayerMode.FULLSCREEN);
            }
        }
    }

    /**
     * 按当前状态播放或暂停：出错时从进度条的位置重新播放，停止时从头播放，暂停时继续，其余状态暂停
     */
    protected void togglePlay() {
        if (callback == null) {
            return;
        }
        if (mCurrentPlayState == VideoPlayerDef.PlayerState.ERROR) {
            // After an error, playback restarts from the seek bar's last position: a failure at
            // progress 95 calls onStartPlay(95).
            callback.onStartPlay(mSeekBar.getProgress());
        } else if (mCurrentPlayState == VideoPlayerDef.PlayerState.END
                || mCurrentPlayState == VideoPlayerDef.PlayerState.DESTROY) {
            callback.onStartPlay();
        } else if (mCurrentPlayState == VideoPlayerDef.PlayerState.PAUSE) {
            callback.onResume();
        } else {
            callback.onPause();
        }
    }

    public void setPreview(String url, ImageView.ScaleType scaleType) {
        // The scale type is applied even when the url is empty, and an empty url leaves the
        // current image untouched.
        if (mPreview == null) {
            return;
        }
        if (scaleType != null) {
            mPreview.setScaleType(scaleType);
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (DisplayUtil.isGif(url)) {
            // GIFs go through a custom target so the drawable can be set to loop without end (a
            // count of -1) and started by hand. The empty onLoadCleared leaves the drawable in the
            // view when the request is cleared.
            Glide.with(mContext).asGif().load(url).into(new CustomTarget<GifDrawable>() {
                @Override
                public void onResourceReady(@NonNull GifDrawable resource, @Nullable Transition<? super GifDrawable> transition) {
                    mPreview.setImageDrawable(resource);
                    resource.setLoopCount(-1);
                    resource.start();
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        } else {
            Glide.with(mContext).load(url).into(mPreview);
        }
    }

    @Override
    public void updatePlayState(VideoPlayerDef.PlayerState state) {
        // Each state changes only the views it names and leaves the rest as they were; for
        // example, PAUSE shows the center button but leaves the loading bar and preview as they
        // are.
        switch (state) {
            case START:
            case LOADING:
                showOrHideView(mLoadingBar, true);
                mLoadingBar.startAnimator();
                break;
            case PREPARED:
            case LOADING_END:
                mLoadingBar.stopAnimator();
                showOrHideView(mLoadingBar, false);
                break;
            case PLAYING:
                mLoadingBar.stopAnimator();
                showOrHideView(mLoadingBar, false);
                showOrHideView(mCenterButton, false);
                showOrHideView(mPreview, false);
                mPlayButton.setImageResource(android.R.drawable.ic_media_pause);
                break;
            case PAUSE:
                showOrHideView(mCenterButton, true);
                mPlayButton.setImageResource(android.R.drawable.ic_media_play);
                break;
            case END:
            case DESTROY:
            case ERROR:
                mLoadingBar.stopAnimator();
                showOrHideView(mLoadingBar, false);
                showOrHideView(mCenterButton, true);
                // END and DESTROY put the preview back over the video; ERROR keeps the preview's
                // current visibility.
                if (state != VideoPlayerDef.PlayerState.ERROR) {
                    showOrHideView(mPreview, true);
                }
                mPlayButton.setImageResource(android.R.drawable.ic_media_play);
                break;
            default:
                break;
        }
        // Recorded after the views change, including states that hit the default branch;
        // togglePlay reads it on the next tap.
        mCurrentPlayState = state;
    }

    /**
     * 进度和时长的单位是秒；拖动进度条时不跟随播放进度
     */
    @Override
    public void updateVideoProgress(long currentPosition, long duration) {
        // During a drag the whole update is skipped, including any duration change.
        if (isSeeking) {
            return;
        }
        // The max is reset only when the duration differs. With values in seconds, a duration of
        // 3725 becomes max 3725, and both labels are formatted from the same int values.
        if (mSeekBar.getMax() != duration) {
            mSeekBar.setMax((int) duration);
        }
        mSeekBar.setProgress((int) currentPosition);
        mCurrentView.setText(NumberFormatUtils.formattedTime((int) currentPosition));
        mDurationView.setText(NumberFormatUtils.formattedTime((int) duration));
    }

    @Override
    public void updateTitle(String title) {
        super.updateTitle(title);
        mTitleView.setText(title);
    }

    @Override
    public void show() {
        // Removing before posting means repeated show() calls push the hide time forward instead
        // of queueing several hides.
        super.show();
        showOrHideView(mTopLayout, true);
        showOrHideView(mBottomLayout, true);
        removeCallbacks(mHideRunnable);
        postDelayed(mHideRunnable, HIDE_DELAY);
    }

    @Override
    public void hide() {
        super.hide();
        // Clears the timer so no hide remains queued after an explicit hide.
        removeCallbacks(mHideRunnable);
        showOrHideView(mTopLayout, false);
        showOrHideView(mBottomLayout, false);
    }

    @Override
    public void release() {
        super.release();
        // Stops both the pending hide and the loading animation so neither keeps running after
        // release.
        removeCallbacks(mHideRunnable);
        mLoadingBar.stopAnimator();
    }
}
