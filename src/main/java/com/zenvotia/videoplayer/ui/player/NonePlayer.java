/*
 * Minimal player overlay that shows only a preview image and a play button, with no progress or
 * seek controls. The host drives it through updatePlayState, which toggles the two views and
 * records the state in mCurrentPlayState. A single tap read by the gesture detector turns that
 * recorded state into a start, resume or pause request on the callback. setPreview loads the
 * preview picture with Glide and animates it when it is a GIF.
 */
package com.zenvotia.videoplayer.ui.player;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zenvotia.videoplayer.R;
import com.zenvotia.videoplayer.model.entity.VideoPlayerDef;
import com.zenvotia.videoplayer.model.utils.DisplayUtil;

/**
 * 空播放器
 */
public class NonePlayer extends AbsPlayer {

    /**
     * Starts as END so a single tap before any state update asks the callback to start playback.
     */
    private VideoPlayerDef.PlayerState mCurrentPlayState = VideoPlayerDef.PlayerState.END; // 当前的播放状态

    private Context mContext;
    private GestureDetector mGestureDetector; // 整个视图区域的触摸事件代理

    // 视图
    private ImageView mPreview; // 预览图片
    private ImageView mPlayButton; // 播放按钮

    /**
     * Every constructor runs initialize, so the layout and gesture detector exist whichever way
     * the view is created.
     */
    public NonePlayer(Context context) {
        super(context);
        initialize(context);
    }

    public NonePlayer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public NonePlayer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    // 隐藏预览图
    private void hidePreview() {
        // isShown is true only when the preview and all its ancestors are visible; visibility is
        // checked now, and the hide runs 500 ms later from the view's message queue.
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
        // Passing this as root attaches the inflated layout as children of this view, so the
        // findViewById calls below search it.
        LayoutInflater.from(context).inflate(R.layout.none_player_view, this);
        mPreview = findViewById(R.id.none_player_preview);
        mPlayButton = findViewById(R.id.none_player_button);
    }

    private void initialize(Context context) {
        mContext = context;

        initView(context);

        mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true for the down event lets the detector keep receiving the rest of
                // the gesture and report taps.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Runs only after the double-tap timeout passes with no second tap, so a double
                // tap never takes this path; ERROR or END start playback, PAUSE resumes, and any
                // other state, such as PLAYING, pauses and shows the play button.
                if (callback != null) {
                    callback.onSingleClick();

                    if (mCurrentPlayState == VideoPlayerDef.PlayerState.ERROR) {
                        callback.onStartPlay();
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
                return true;
            }
        });
        // With long press off, holding a finger down produces no long-press callback.
        mGestureDetector.setIsLongpressEnabled(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mGestureDetector != null) {
            mGestureDetector.onTouchEvent(event);
        }
        // Claiming every event keeps the whole gesture stream coming to this view.
        return true;
    }

    /**
     * A null scaleType keeps the current one, and an empty or null url leaves the current image in
     * place.
     */
    public void setPreview(String url, ImageView.ScaleType scaleType) {
        if (mPreview == null) {
            return;
        }

        if (scaleType != null) {
            mPreview.setScaleType(scaleType);
        }

        if (!TextUtils.isEmpty(url)) {
            // Urls that DisplayUtil.isGif accepts load as GifDrawable so the animation can be
            // started; others load as plain drawables.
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
    public void updatePlayState(VideoPlayerDef.PlayerState state) {
        // state must not be null, since switching on a null enum throws NullPointerException;
        // states other than the four listed change no view.
        switch (state) {
            case PREPARED:
            case PLAYING:
                showOrHideView(mPlayButton, false);
                hidePreview();
                break;
            case DESTROY:
            case END:
                showOrHideView(mPreview, true);
                break;
            default:
                break;
        }

        // Recorded after the view changes so the tap handler reacts to the latest state.
        mCurrentPlayState = state;
    }

    /**
     * No progress control exists here, so progress updates are ignored.
     */
    @Override
    public void updateVideoProgress(long progress, long duration) {
    }

}
