/*
 * Short-video player overlay with a preview image, play button, animated loading bar and seek bar.
 * The host drives it with updatePlayState, which toggles those views and records the state that
 * the single-tap handler later turns into a start, resume or pause request, and with
 * updateVideoProgress, which moves the seek bar. Dragging the seek bar reports the drag through
 * the callback and brightens or dims the bar. The isPre flag, set with setPre and cleared by the
 * PLAYING state, keeps PREPARED and LOADING from changing the views.
 */
package com.zenvotia.videoplayer.ui.player;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zenvotia.videoplayer.R;
import com.zenvotia.videoplayer.model.entity.VideoPlayerDef;
import com.zenvotia.videoplayer.model.utils.DisplayUtil;
import com.zenvotia.videoplayer.view.VideoLoadingBarView;

/**
 * 短视频播放器
 */
public class ShortPlayer extends AbsPlayer implements View.OnClickListener {

    private VideoPlayerDef.PlayerType mPlayType = VideoPlayerDef.PlayerType.VOD; // 播放器类型

    /**
     * Starts as END so a tap before any state update asks for playback to start.
     */
    private VideoPlayerDef.PlayerState mCurrentPlayState = VideoPlayerDef.PlayerState.END; // 当前的播放状态

    private Context mContext;
    private GestureDetector mGestureDetector; // 整个视图区域的触摸事件代理
    /**
     * While true, PREPARED and LOADING leave every view unchanged; START still shows the loading
     * bar.
     */
    private boolean isPre = false;

    // 视图
    private ImageView mPreview; // 预览图片
    private ImageView mPlayButton; // 播放按钮
    private VideoLoadingBarView mPlayProgress; // 加载进度条

    /**
     * Its max follows the duration and its progress the position passed to updateVideoProgress;
     * after an error its progress becomes the restart position.
     */
    private SeekBar mPlaySeekBar;

    /**
     * Every constructor runs initialize, so the layout, seek listener and gesture detector exist
     * whichever way the view is created.
     */
    public ShortPlayer(Context context) {
        super(context);
        initialize(context);
    }

    public ShortPlayer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public ShortPlayer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    // 隐藏预览图
    private void hidePreview() {
        // Visibility is checked now; the preview is hidden 500 ms later through this class's
        // showOrHideView, which uses GONE.
        if (mPreview.isShown()) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    showOrHideView(mPreview, false);
                }
            }, 500);
        }
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.short_player_view, this);
        mPreview = findViewById(R.id.short_player_preview);
        mPlayButton = findViewById(R.id.short_player_button);
        mPlayProgress = findViewById(R.id.short_player_progress);
        mPlaySeekBar = findViewById(R.id.short_player_seek);
        // The listener forwards every progress change to onSeekIng regardless of fromUser, so
        // updateVideoProgress calls reach it as well as drags.
        mPlaySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // 在进度改变的时候触发
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (callback != null) {
                    callback.onSeekIng(progress);
                }
            }

            // 在滑动条开始滑动的时候触发
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (callback != null) {
                    // Reports the starting progress and max before brightening the bar;
                    // onStopTrackingTouch reports the final progress and restores the dim style.
                    callback.onSeekStart(seekBar.getProgress(), seekBar.getMax());
                }
                setSeekBarStyle(seekBar, true);
            }

            // 滑动停止的时候触发
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (callback != null) {
                    callback.onSeekStop(seekBar.getProgress());
                }

                setSeekBarStyle(seekBar, false);
            }
        });
    }

    private void initialize(Context context) {
        mContext = context;

        initView(context);

        mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true for the down event lets the detector keep receiving the gesture
                // and report taps.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Runs only after the double-tap timeout passes with no second tap; ERROR restarts
                // at the seek bar progress, e.g. progress 42000 gives onStartPlay(42000), PAUSE
                // resumes, END calls onStartPlay(), and any other state pauses and shows the play
                // button.
                if (callback != null) {
                    callback.onSingleClick();

                    if (mCurrentPlayState == VideoPlayerDef.PlayerState.ERROR) {
                        int position = 0;
                        if (mPlaySeekBar != null) {
                            position = mPlaySeekBar.getProgress();
                        }
                        callback.onStartPlay(position);
                    } else if (mCurrentPlayState == VideoPlayerDef.PlayerState.PAUSE) {
                        callback.onResume();
                    } else if (mCurrentPlayState == VideoPlayerDef.PlayerState.END) {
                        callback.onStartPlay();
                    } else {
                        callback.onPause();
                        showOrHideView(mPlayButton, true);
                    }

                }

                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (callback != null) {
                    callback.onDoubleTapClick();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // e1 can be null when the detector did not see the initial down event; such
                // scrolls are reported as not handled.
                if (e1 == null || e2 == null) {
                    return false;
                }
                return true;
            }
        });
        // With long press off, holding a finger down produces no long-press callback.
        mGestureDetector.setIsLongpressEnabled(false);
    }

    @Override
    protected void showOrHideView(View view, boolean isShow) {
        // Null views are ignored, and hiding uses GONE, so a hidden view takes no layout space.
        if (view == null) {
            return;
        }
        if (isShow) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void hide() {
        super.hide();
    }

    @Override
    public void onClick(View v) {
        // Only the play button id is handled; it asks the callback to resume.
        if (v.getId() == R.id.short_player_button) {
            if (callback != null) {
                callback.onResume();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mGestureDetector != null) {
            mGestureDetector.onTouchEvent(event);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        // Returning true for every event keeps the gestures arriving; the action switch performs
        // nothing.
        return true;
    }

    /**
     * Set true before the host's PREPARED and LOADING updates to keep the preview, play button and
     * loading bar as they are until PLAYING.
     */
    public void setPre(boolean pre) {
        isPre = pre;
    }

    /**
     * A null scaleType keeps the current one, and an empty or null url leaves the current image;
     * GIF urls start looping once loaded.
     */
    public void setPreview(String url, ImageView.ScaleType scaleType) {
        if (mPreview == null) {
            return;
        }

        if (scaleType != null) {
            mPreview.setScaleType(scaleType);
        }

        if (!TextUtils.isEmpty(url)) {
            if (DisplayUtil.isGif(url)) {
                Glide.with(mContext)
                        .asGif()
                        .load(url)
                        .into(new CustomTarget<GifDrawable>() {
                            @Override
                            public void onResourceReady(@NonNull GifDrawable resource, @Nullable Transition<? super GifDrawable> transition) {
                                mPreview.setImageDrawable(resource);
                                resource.setLoopCount(-1); // 设置永远循环播放
                                resource.start();
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
            } else {
                Glide.with(mContext)
                        .asDrawable()
                        .load(url)
                        .into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                mPreview.setImageDrawable(resource);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
            }
        }
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void updatePlayState(VideoPlayerDef.PlayerState state) {
        // state must not be null, since switching on a null enum throws NullPointerException.
        // Example after setPre(true): LOADING and PREPARED change nothing, then PLAYING clears
        // isPre, hides the button and loading bar and schedules the preview hide, so a later
        // LOADING shows the bar again.
        switch (state) {
            case PREPARED:
                if (!isPre) {
                    showOrHideView(mPlayButton, false);
                    hidePreview();
                    showOrHideView(mPlayProgress, false);
                }
                break;
            case PLAYING:
                isPre = false;
                showOrHideView(mPlayButton, false);
                hidePreview();
                showOrHideView(mPlayProgress, false);
                break;
            case DESTROY:
            case END:
                // DESTROY and END show the preview and stop the loading animation but leave the
                // bar's visibility as it was.
                showOrHideView(mPreview, true);
                if (mPlayProgress != null) {
                    mPlayProgress.stopAnimator();
                }
                break;
            case LOADING_END:
                showOrHideView(mPlayProgress, false);
                break;
            // START shows and animates the loading bar even while isPre is set.
            case START:
                showOrHideView(mPlayProgress, true);
                if (mPlayProgress != null) {
                    mPlayProgress.startAnimator();
                }
                break;
            case LOADING:
                if (!isPre) {
                    showOrHideView(mPlayProgress, true);
                    if (mPlayProgress != null) {
                        mPlayProgress.startAnimator();
                    }
                }
                break;
            default:
                break;
        }

        // Recorded after the view changes so the tap handler reacts to the latest state.
        mCurrentPlayState = state;
    }

    @Override
    public void updateVideoProgress(long currentPosition, long duration) {
        // The int max is widened to long for the comparison, so setMax runs only when the duration
        // changes: a duration of 90000 sets the max once and later ticks only move the progress.
        // The casts keep only the low 32 bits, so both values must fit in an int.
        if (mPlaySeekBar.getMax() != duration) {
            mPlaySeekBar.setMax((int) duration);
        }
        mPlaySeekBar.setProgress((int) currentPosition);
    }

    private void setSeekBarStyle(SeekBar mSeekBar, boolean isOn) {
        // The progress drawable must be a LayerDrawable with at least two layers, otherwise this
        // method throws.
        LayerDrawable progressLayers = (LayerDrawable) mSeekBar.getProgressDrawable(); //拿到进度条样式.xml文件
        final Drawable progressLayer = progressLayers.getDrawable(1); //进度条样式文件中设置的android:id="@android:id/progress"
        Drawable thumb = mSeekBar.getThumb(); //拖动滑块
        int progressColor = ContextCompat.getColor(mContext, R.color.video_color_66ffffff); //已播放进度的颜色
        int thumbColor = ContextCompat.getColor(mContext, R.color.video_color_66ffffff); //滑块的颜色
        // Idle, both parts use the video_color_66ffffff resource; while dragging both switch to
        // video_color_ffffff.
        if (isOn) {
            progressColor = ContextCompat.getColor(mContext, R.color.video_color_ffffff); //拖动时已播放进度的颜色
            thumbColor = ContextCompat.getColor(mContext, R.color.video_color_ffffff); //拖动时滑块的颜色
        }
        // SRC_IN tints only the drawn pixels, so the round thumb and the progress shape keep their
        // outlines.
        progressLayer.setColorFilter(progressColor, PorterDuff.Mode.SRC_IN);
        thumb.setColorFilter(thumbColor, PorterDuff.Mode.SRC_IN);
        // Redraws at once so the new tint shows as the drag starts or ends.
        mSeekBar.invalidate();
    }
}
