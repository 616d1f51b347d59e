/*
 * Hosts a video surface and four interchangeable control overlays in one Android view, and
 * connects them to a player engine built on that surface. Engine events come in through an
 * observer and go to whichever overlay matches the engine's current player mode, then on to an
 * optional outside callback. Touches and buttons on the overlays come back through one shared
 * callback, which turns them into engine calls or into switches between the embedded and
 * full-screen layouts. Callers are expected to apply settings before setting a preview, because
 * both the preview and the visible overlay are chosen from the engine's mode, and to supply video
 * data before starting playback.
 */
package com.zenvotia.videoplayer.ui;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zenvotia.videoplayer.R;
import com.zenvotia.videoplayer.controller.SdVideoViewCallBack;
import com.zenvotia.videoplayer.controller.VideoPlayerImpl;
import com.zenvotia.videoplayer.controller.VideoPlayerInterface;
import com.zenvotia.videoplayer.controller.VideoPlayerObserver;
import com.zenvotia.videoplayer.model.entity.MultiUrlEntity;
import com.zenvotia.videoplayer.model.entity.VideoPlayerDef;
import com.zenvotia.videoplayer.model.entity.VideoPlayerSettings;
import com.zenvotia.videoplayer.model.entity.VideoQuality;
import com.zenvotia.videoplayer.ui.player.FullScreenPlayer;
import com.zenvotia.videoplayer.ui.player.NonePlayer;
import com.zenvotia.videoplayer.ui.player.Player;
import com.zenvotia.videoplayer.ui.player.ShortPlayer;
import com.zenvotia.videoplayer.ui.player.VideoPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.lang.reflect.Constructor;
import java.util.List;

/**
 * Only one overlay is meant to be visible at a time; setPlayMode and the mode-switch handler keep
 * the others GONE so that touches reach just the active one.
 */
public class SdVideoView extends FrameLayout {
    private final String TAG = "SdVideoView";

    /**
     * Single source; when it is non-empty it takes priority over the list in startPlay and
     * onStartPlay(int).
     */
    private String mUrl;
    /**
     * Alternative multi-source data, used only when mUrl is empty according to TextUtils.isEmpty.
     */
    private List<MultiUrlEntity> multiList;
    /**
     * Index into multiList passed to the engine together with the list; it is reset to -1 when a
     * single URL is set.
     */
    private int defaultIndex;

    private Context mContext;
    private ViewGroup mRootView;
    /**
     * Render target handed to the engine in initPlayer, so it has to be found during initView
     * first.
     */
    private TXCloudVideoView mTXCloudVideoView;
    private ShortPlayer mShortPlayer;
    private VideoPlayer mVideoPlayer;
    private FullScreenPlayer mFullScreenPlayer;
    private NonePlayer mNonePlayer;

    /**
     * Engine that owns playback state and the player mode that every overlay routing branch reads.
     */
    private VideoPlayerInterface mVideoPlayerInterface;

    /**
     * Layout params the view had when it was first laid out, restored when leaving full screen;
     * null until the posted runnable has run.
     */
    private ViewGroup.LayoutParams mLayoutParamVideoMode;
    /**
     * MATCH_PARENT copy of the original params, of the same runtime class as the parent's params,
     * applied in full screen; stays null if reflection fails.
     */
    private ViewGroup.LayoutParams mLayoutParamFullScreenMode;

    /**
     * Optional outside listener; every call to it is guarded, so it can stay unset.
     */
    private SdVideoViewCallBack mSdVideoViewCallBack;

    //播放器回调
    private VideoPlayerObserver mVideoPlayerObserver = new VideoPlayerObserver() {
        // Relays an engine error to the overlay for the current mode as the ERROR state, then
        // reports the code and message outward.
        @Override
        public void onError(int code, String message) {
            // The mode is read from the engine on every event, so events that arrive after a mode
            // switch go to the newly active overlay; if the mode matches none of the four, no
            // overlay is updated.
            if (mVideoPlayerInterface.getPlayerMode() == VideoPlayerDef.PlayerMode.NONE) {
                if (mNonePlayer != null)
                    mNonePlayer.updatePlayState(VideoPlayerDef.PlayerState.ERROR);
            } else if (mVideoPlayerInterface.getPlayerMode() == VideoPlayerDef.PlayerMode.SHORT) {
                if (mShortPlayer != null)
                    mShortPlayer.updatePlayState(VideoPlayerDef.PlayerState.ERROR);
            } else if (mVideoPlayerInterface.getPlayerMode() == VideoPlayerDef.PlayerMode.VIDEO) {
                if (mVideoPlayer != null)
                    mVideoPlayer.updatePlayState(VideoPlayerDef.PlayerState.ERROR);
            } else if (mVideoPlayerInterface.getPlayerMode() == VideoPlayerDef.PlayerMode.FULLSCREEN) {
                if (mFullScreenPlayer != null)
                    mFullScreenPlayer.updatePlayState(VideoPlayerDef.PlayerState.ERROR);
            }

            if (mSdVideoViewCallBack != null) {
                mSdVideoViewCallBack.playError(code, message);
            }
        }

        // Marks the active overlay as PLAYING and tells the outside listener that playback has
        // begun; the url argument is not used here.
        @Override
        public void onPlayBegin(String url) {
            if (mVideoPlayerInterface.getPlayerMode() == VideoPlayerDef.PlayerMode.NONE) {
                if (mNonePlayer != null)
                    mNonePlayer.updatePlayState(VideoPlayerDef.PlayerState.PLAYING);
            } else if (mVideoPlayerInterface.getPlayerMode() == VideoPlayerDef.PlayerMode.SHORT) {
                if (mShortPlayer != null)
                    mShortPlayer.updatePlayState(VideoPlayerDef.PlayerState.PLAYING);
            } else if (mVideoPlayerInterface.getPlayerMode() == VideoPlayerDef.PlayerMode.VIDEO) {
                if (mVideoPlayer != null)
                    mVideoPlayer.updatePlayState(VideoPlayerDef.PlayerState.PLAYING);
            } else if (mVideoPlayerInterface.getPlayerMode() == VideoPlayerDef.PlayerMode.FULLSCREEN) {
                if (mFullScreenPlayer != null)
                    mFullScreenPlayer.updatePlayState(VideoPlayerDef.PlayerState.PLAYING);
            }

            if (mSdVideoViewCallBack != null) {
                mSdVideoViewCallBack.playBegin();
            }

        }

        // Completion is only reported outward; overlay state is not changed here, unlike
        // onPlayStop, which sets END.
        @Override
        public void onPlayComplete() {
            if (mSdVideoViewCallBack != null) {
                mSdVideoViewCallBack.playComplete();
            }
        }

        // Destruction only updates the active overlay to DESTROY; the outside listener gets no
        // notice of it.
        @Override
        public void onPlayDestroy() {
            if (mVideoPlayerInterface.getPlayerMode() == VideoPlayerDef.PlayerMode.NONE) {
                if (mNonePlayer != null)
                    mNonePlayer.updatePlayState(VideoPlayerDef.PlayerState.DESTROY);
            } else if (mVideoPlayerInterface.getPlayerMode() == VideoPlayerDef.PlayerMode.SHORT) {
                if (mShortPlayer != null)
                    mShortPlayer.updatePlayState(VideoPlayerDef.PlayerState.DESTROY);
            } else if (mVideoPlayerInterface.getPlayerMode() == VideoPlayerDef.PlayerMode.VIDEO) {
                if (mVideoPlayer != null)
                    mVideoPlayer.updatePlayState(VideoPlayerDef.PlayerState.DESTROY);
            } else if (mVideoPlayerInterface.getPlayerMode() == VideoPlayerDef.PlayerMode.FULLSCREEN) {
                if (mFullScreenPlayer != null)
                    mFullScreenPlayer.updatePlayState(VideoPlayerDef.PlayerState.DESTROY);
            }
        }

        // Loading is shown on the active overlay and also reported outward, whereas the matching
        // onPlayLoadingEnd below is overlay-only.
        @Override
        public void onPlayLoading() {
            if (mVideoPlayerInterface.getPlayerMode() == VideoPlayerDef.PlayerMode.NONE) {
                if (mNonePlayer != null)
                    mNonePlayer.updatePlayState(VideoPlayerDef.PlayerState.LOADING);
            } else if (mVideoPlayerInterface.getPlayerMode() == VideoPlayerDef.PlayerMode.SHORT) {
                if (mShortPlayer != null)
                    mShortPlayer.updatePlayState(VideoPlayerDef.PlayerState.LOADING);
            } else if (mVideoPlayerInterface.getPlayerMode() == VideoPlayerDef.PlayerMode.VIDEO) {
                if (mVideoPlayer != null)
                    mVideoPlayer.updatePlayState(VideoPlayerDef.PlayerState.LOADING);
            } else if (mVideoPlayerInterface.getPlayerMode() == VideoPlayerDef.PlayerMode.FULLSCREEN) {
                if (mFullScreenPlayer != null)
                    mFullScreenPlayer.updatePlayState(VideoPlayerDef.PlayerState.LOADING);
            }

            if (mSdVideoViewCallBack != null) {
                mSdVideoViewCallBack.playLoading();
            }
        }

        // Clears the loading state on the active overlay only.
        @Override
        public void onPlayLoadingEnd() {
            if (mVideoPlayerInterface.getPlayerMode() == VideoPlayerDef.PlayerMode.NONE) {
                if (mNonePlayer != null)
                    mNonePlayer.updatePlayState(VideoPlayerDef.PlayerState.LOADING_END);
            } else if (mVideoPlayerInterface.getPlayerMode() == VideoPlayerDef.PlayerMode.SHORT) {
                if (mShortPlayer != null)
                    mShortPlayer.updatePlayState(VideoPlayerDef.PlayerState.LOADING_END);
            } else if (mVideoPlayerInterface.getPlayerMode() == VideoPlayerDef.PlayerMode.VIDEO) {
                if (mVideoPlayer != null)
                    mVideoPlayer.updatePlayState(VideoPlayerDef.PlayerState.LOADING_END);
            } else if (mVideoPlayerInterface.getPlayerMode() == VideoPlayerDef.PlayerMode.FULLSCREEN) {
                if (mFullScreenPlayer != null)
                    mFullScreenPlayer.updatePlayState(VideoPlayerDef.PlayerState.LOADING_END);
            }
        }

        // Pause updates the overlay and the outside listener; it fires for engine-side pauses as
        // well as those requested through onPause.
        @Override
        public void onPlayPause() {
            if (mVideoPlayerInterface.getPlayerMode() == VideoPlayerDef.PlayerMode.NONE) {
                if (mNonePlayer != null)
                    mNonePlayer.updatePlayState(VideoPlayerDef.PlayerState.PAUSE);
            } else if (mVideoPlayerInterface.getPlayerMode() == VideoPlayerDef.PlayerMode.SHORT) {
                if (mShortPlayer != null)
                    mShortPlayer.updatePlayState(VideoPlayerDef.PlayerState.PAUSE);
            } else if (mVideoPlayerInterface.getPlayerMode() == VideoPlayerDef.PlayerMode.VIDEO) {
                if (mVideoPlayer != null)
                    mVideoPlayer.updatePlayState(VideoPlayerDef.PlayerState.PAUSE);
            } else if (mVideoPlayerInterface.getPlayerMode() == VideoPlayerDef.PlayerMode.FULLSCREEN) {
                if (mFullScreenPlayer != null)
                    mFullScreenPlayer.updatePlayState(VideoPlayerDef.PlayerState.PAUSE);
            }

            if (mSdVideoViewCallBack != null) {
                mSdVideoViewCallBack.playPause();
            }

        }

        // The prepared state is shown on the active overlay and reported to the listener as
        // playPre.
        @Override
        public void onPlayPre() {
            if (mVideoPlayerInterface.getPlayerMode() == VideoPlayerDef.PlayerMode.NONE) {
                if (mNonePlayer != null)
                    mNonePlayer.updatePlayState(VideoPlayerDef.PlayerState.PREPARED);
            } else if (mVideoPlayerInterface.getPlayerMode() == VideoPlayerDef.PlayerMode.SHORT) {
                if (mShortPlayer != null)
                    mShortPlayer.updatePlayState(VideoPlayerDef.PlayerState.PREPARED);
            } else if (mVideoPlayerInterface.getPlayerMode() == VideoPlayerDef.PlayerMode.VIDEO) {
                if (mVideoPlayer != null)
                    mVideoPlayer.updatePlayState(VideoPlayerDef.PlayerState.PREPARED);
            } else if (mVideoPlayerInterface.getPlayerMode() == VideoPlayerDef.PlayerMode.FULLSCREEN) {
                if (mFullScreenPlayer != null)
                    mFullScreenPlayer.updatePlayState(VideoPlayerDef.PlayerState.PREPARED);
            }

            if (mSdVideoViewCallBack != null) {
                mSdVideoViewCallBack.playPre();
            }
        }

        // Progress and total are passed through unchanged to the active overlay and to the
        // listener; this class does no unit conversion.
        @Override
        public void onPlayProgress(long progress, long total) {
            if (mVideoPlayerInterface.getPlayerMode() == VideoPlayerDef.PlayerMode.NONE) {
                if (mNonePlayer != null)
                    mNonePlayer.updateVideoProgress(progress, total);
            } else if (mVideoPlayerInterface.getPlayerMode() == VideoPlayerDef.PlayerMode.SHORT) {
                if (mShortPlayer != null)
                    mShortPlayer.updateVideoProgress(progress, total);
            } else if (mVideoPlayerInterface.getPlayerMode() == VideoPlayerDef.PlayerMode.VIDEO) {
                if (mVideoPlayer != null)
                    mVideoPlayer.updateVideoProgress(progress, total);
            } else if (mVideoPlayerInterface.getPlayerMode() == VideoPlayerDef.PlayerMode.FULLSCREEN) {
                if (mFullScreenPlayer != null)
                    mFullScreenPlayer.updateVideoProgress(progress, total);
            }

            if (mSdVideoViewCallBack != null) {
                mSdVideoViewCallBack.onPlayProgress(progress, total);
            }
        }

        // Start is overlay-only; listeners learn that playback has begun from onPlayBegin instead.
        @Override
        public void onPlayStart() {
            if (mVideoPlayerInterface.getPlayerMode() == VideoPlayerDef.PlayerMode.NONE) {
                if (mNonePlayer != null)
                    mNonePlayer.updatePlayState(VideoPlayerDef.PlayerState.START);
            } else if (mVideoPlayerInterface.getPlayerMode() == VideoPlayerDef.PlayerMode.SHORT) {
                if (mShortPlayer != null)
                    mShortPlayer.updatePlayState(VideoPlayerDef.PlayerState.START);
            } else if (mVideoPlayerInterface.getPlayerMode() == VideoPlayerDef.PlayerMode.VIDEO) {
                if (mVideoPlayer != null)
                    mVideoPlayer.updatePlayState(VideoPlayerDef.PlayerState.START);
            } else if (mVideoPlayerInterface.getPlayerMode() == VideoPlayerDef.PlayerMode.FULLSCREEN) {
                if (mFullScreenPlayer != null)
                    mFullScreenPlayer.updatePlayState(VideoPlayerDef.PlayerState.START);
            }
        }

        // Engine stop maps to the END overlay state and to the listener's playEnd.
        @Override
        public void onPlayStop() {
            if (mVideoPlayerInterface.getPlayerMode() == VideoPlayerDef.PlayerMode.NONE) {
                if (mNonePlayer != null)
                    mNonePlayer.updatePlayState(VideoPlayerDef.PlayerState.END);
            } else if (mVideoPlayerInterface.getPlayerMode() == VideoPlayerDef.PlayerMode.SHORT) {
                if (mShortPlayer != null)
                    mShortPlayer.updatePlayState(VideoPlayerDef.PlayerState.END);
            } else if (mVideoPlayerInterface.getPlayerMode() == VideoPlayerDef.PlayerMode.VIDEO) {
                if (mVideoPlayer != null)
                    mVideoPlayer.updatePlayState(VideoPlayerDef.PlayerState.END);
            } else if (mVideoPlayerInterface.getPlayerMode() == VideoPlayerDef.PlayerMode.FULLSCREEN) {
                if (mFullScreenPlayer != null)
                    mFullScreenPlayer.updatePlayState(VideoPlayerDef.PlayerState.END);
            }

            if (mSdVideoViewCallBack != null) {
                mSdVideoViewCallBack.playEnd();
            }

        }
    };

    /**
     * One shared handler for all four overlays, attached to each of them in initView; it converts
     * UI actions into engine calls and layout changes.
     */
    Player.Callback playerCallback = new Player.Callback() {
        @Override
        public void onSingleClick() {
            if (mSdVideoViewCallBack != null) {
                mSdVideoViewCallBack.onSingleClick();
            }
        }

        @Override
        public void onDoubleTapClick() {
        }

        // Switches between embedded and full-screen presentation; the public switchPlayMode and
        // onBack both go through here.
        @Override
        public void onSwitchPlayMode(VideoPlayerDef.PlayerMode playMode) {
            if (playMode == VideoPlayerDef.PlayerMode.FULLSCREEN) {
                // If the posted runnable in initPlayer has not run yet, or reflection failed,
                // there are no params to apply, so the switch is dropped entirely, with no
                // listener call and no engine mode change.
                if (mLayoutParamFullScreenMode == null) {
                    return;
                }
                // Full-screen order: hide system bars, swap the embedded overlay for the
                // full-screen one, reset its controls with hide(), grow to MATCH_PARENT, and then
                // request landscape.
                fullScreen(true);
                mVideoPlayer.setVisibility(GONE);
                mFullScreenPlayer.setVisibility(VISIBLE);
                mFullScreenPlayer.hide();
                // Replaces this view's params with the MATCH_PARENT copy; the originals are kept
                // in mLayoutParamVideoMode for the way back.
                setLayoutParams(mLayoutParamFullScreenMode);

                //屏幕方向旋转为横屏
                rotateScreenOrientation(VideoPlayerDef.Orientation.LANDSCAPE);
            } else if (playMode == VideoPlayerDef.PlayerMode.VIDEO) {
                // Leaving full screen mirrors the steps above: it restores system bars, the
                // embedded overlay and the original params, and then requests portrait.
                if (mLayoutParamVideoMode == null) {
                    return;
                }
                fullScreen(false);
                mVideoPlayer.setVisibility(VISIBLE);
                mVideoPlayer.hide();
                mFullScreenPlayer.setVisibility(GONE);
                setLayoutParams(mLayoutParamVideoMode);

                //屏幕方向旋转为竖屏
                rotateScreenOrientation(VideoPlayerDef.Orientation.PORTRAIT);
            }

            // Reached for any requested mode once the guard above has passed, including NONE and
            // SHORT, which skip both branches; after the listener call, the engine is told to
            // switch mode, so from then on the observer routes events to the new overlay.
            if (mSdVideoViewCallBack != null) {
                mSdVideoViewCallBack.onStartFullScreenPlay();
            }

            //设置播放方式生效
            mVideoPlayerInterface.switchPlayMode(playMode);
        }

        // Replays using the current video data, in the same way as the public startPlay.
        @Override
        public void onStartPlay() {
            SdVideoView.this.startPlay();
        }

        // Starts from the given position only for single-URL data; list data ignores position and
        // starts at defaultIndex.
        @Override
        public void onStartPlay(int position) {
            if (!TextUtils.isEmpty(mUrl)) {
                mVideoPlayerInterface.play(mUrl, position);
            } else {
                mVideoPlayerInterface.play(multiList, defaultIndex);
            }
        }

        // Back from the embedded overlay is passed to the listener so the host can close; back
        // from full screen drops to VIDEO; NONE and SHORT ignore it.
        @Override
        public void onBackPressed(VideoPlayerDef.PlayerMode playMode) {
            switch (playMode) {
                case NONE:
                    break;
                case VIDEO:
                    if (mSdVideoViewCallBack != null) {
                        mSdVideoViewCallBack.onClickSmallReturnBtn();
                    }
                    break;
                case SHORT:
                    break;
                case FULLSCREEN:
                    onSwitchPlayMode(VideoPlayerDef.PlayerMode.VIDEO);
                    break;
            }
        }

        @Override
        public void onPause() {
            mVideoPlayerInterface.pause();
        }

        @Override
        public void onResume() {
            mVideoPlayerInterface.resume();
        }

        // Seek start and progress are only reported outward; the engine is not touched until the
        // seek finishes.
        @Override
        public void onSeekStart(int seekBarProgress, int progress) {
            if (mSdVideoViewCallBack != null) {
                mSdVideoViewCallBack.seekStart(seekBarProgress, progress);
            }
        }

        @Override
        public void onSeekIng(int progress) {
            if (mSdVideoViewCallBack != null) {
                mSdVideoViewCallBack.seekIng(progress);
            }
        }

        // The listener is told before the engine seeks, so it learns of the end of the drag before
        // the new position takes effect.
        @Override
        public void onSeekStop(int progress) {
            if (mSdVideoViewCallBack != null) {
                mSdVideoViewCallBack.seekStop();
            }
            if (mVideoPlayerInterface != null) {
                mVideoPlayerInterface.seek(progress);
            }
        }

        // The full-screen overlay is updated before the engine switches streams, so its selector
        // reflects the choice at once.
        @Override
        public void onQualityChange(VideoQuality quality) {
            mFullScreenPlayer.updateVideoQuality(quality);
            mVideoPlayerInterface.switchStream(quality);
        }

        @Override
        public void onSpeedChange(float speedLevel) {
        }

        @Override
        public void onSnapshot() {
        }

        @Override
        public void onDanmuToggle(boolean isShow) {

        }

        @Override
        public void onMirrorToggle(boolean isMirror) {
        }

        @Override
        public void onHWAccelerationToggle(boolean isHWAcceleration) {
        }
    };

    /**
     * All three constructors funnel into initialize, so inflating from XML and creating in code
     * give the same child views and engine.
     */
    public SdVideoView(Context context) {
        super(context);
        initialize(context);
    }

    public SdVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public SdVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    /**
     * initView must run before initPlayer, because the engine is built on the surface found during
     * inflation.
     */
    private void initialize(Context context) {
        mContext = context;
        initView();
        initPlayer();
    }

    /**
     * Inflates the shared layout and finds the surface and all four overlays; the overlays are
     * cast by their ids, so the layout must declare those exact types.
     */
    private void initView() {
        // Inflated without a parent and then added explicitly with addView below, so the layout
        // root gets default params inside this FrameLayout.
        mRootView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.video_player_view, null);
        mTXCloudVideoView = mRootView.findViewById(R.id.video_view);
        mShortPlayer = mRootView.findViewById(R.id.video_view_short_player);
        mVideoPlayer = mRootView.findViewById(R.id.video_view_video_player);
        mFullScreenPlayer = mRootView.findViewById(R.id.video_view_full_player);
        mNonePlayer = mRootView.findViewById(R.id.video_view_none_player);

        // Every overlay shares playerCallback, so UI actions have one path regardless of which
        // overlay is showing.
        mVideoPlayer.setCallback(playerCallback);
        mShortPlayer.setCallback(playerCallback);
        mFullScreenPlayer.setCallback(playerCallback);
        mNonePlayer.setCallback(playerCallback);

        addView(mRootView);
    }

    /**
     * Creates the engine on the surface, registers the observer that drives the overlays, and then
     * defers capturing layout params until the view is attached.
     */
    private void initPlayer() {
        mVideoPlayerInterface = new VideoPlayerImpl(mContext, mTXCloudVideoView);

        // Without this observer, engine events would reach neither the overlays nor the outside
        // listener.
        mVideoPlayerInterface.setObserver(mVideoPlayerObserver);

        // Once attached, remember the current layout params and build MATCH_PARENT ones of the same type
        post(new Runnable() {
            @Override
            public void run() {
                // Runs from the message queue after attachment, when the parent has assigned
                // params; the same object is reused later when leaving full screen.
                mLayoutParamVideoMode = getLayoutParams();

                try {
                    // Looks up a (width, height) constructor on the parent's own params class,
                    // such as FrameLayout or LinearLayout params, so the copy stays valid for that
                    // parent.
                    Constructor<? extends ViewGroup.LayoutParams> declaredConstructor =
                            getLayoutParams().getClass().getDeclaredConstructor(new Class[]{int.class, int.class});

                    // -1 for both width and height means MATCH_PARENT; on any reflection exception
                    // the field stays null, and full-screen requests are then ignored.
                    mLayoutParamFullScreenMode = declaredConstructor.newInstance(new Object[]{-1, -1});
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Only an Activity context gives access to a window; with any other context both branches do
     * nothing.
     */
    private void fullScreen(boolean enable) {
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            if (enable) {
                View decorView = activity.getWindow().getDecorView();
                if (decorView == null) {
                    return;
                }
                // Hides the navigation and status bars; sticky immersive makes them come back only
                // briefly when the user swipes from an edge.
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            } else {
                View decorView = activity.getWindow().getDecorView();
                if (decorView == null) {
                    return;
                }
                // Zero clears every flag set above, which brings the system bars back.
                decorView.setSystemUiVisibility(0);
            }
        }
    }

    /**
     * Locks the Activity to the requested orientation; it relies on mContext being an Activity.
     */
    private void rotateScreenOrientation(VideoPlayerDef.Orientation orientation) {
        switch (orientation) {
            case LANDSCAPE:
                ((Activity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case PORTRAIT:
                ((Activity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
        }
    }

    /**
     * Applies a mode chosen in settings by telling the engine and showing only the matching
     * overlay; unlike onSwitchPlayMode it does not change the layout, system bars or orientation.
     */
    private void setPlayMode(VideoPlayerDef.PlayerMode playerMode) {
        // A null mode from settings falls back to the embedded VIDEO mode.
        if (playerMode == null) playerMode = VideoPlayerDef.PlayerMode.VIDEO;
        // The engine is updated first, so observer events and setPreview route to the overlay that
        // is being shown.
        mVideoPlayerInterface.setPlayMode(playerMode);
        switch (playerMode) {
            case NONE:
                mNonePlayer.setVisibility(VISIBLE);
                mShortPlayer.setVisibility(GONE);
                mVideoPlayer.setVisibility(GONE);
                mFullScreenPlayer.setVisibility(GONE);
                break;
            case SHORT:
                mNonePlayer.setVisibility(GONE);
                mShortPlayer.setVisibility(VISIBLE);
                mVideoPlayer.setVisibility(GONE);
                mFullScreenPlayer.setVisibility(GONE);
                break;
            case VIDEO:
                mNonePlayer.setVisibility(GONE);
                mVideoPlayer.setVisibility(VISIBLE);
                // Resets the embedded controls to their hidden state whenever this mode is
                // entered.
                mVideoPlayer.hide();
                mShortPlayer.setVisibility(GONE);
                mFullScreenPlayer.setVisibility(GONE);
                break;
            case FULLSCREEN:
                mNonePlayer.setVisibility(GONE);
                mVideoPlayer.setVisibility(GONE);
                mShortPlayer.setVisibility(GONE);
                mFullScreenPlayer.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * Returns null only if the engine has not been created; after construction it reflects the
     * engine's current mode.
     */
    public VideoPlayerDef.PlayerMode getPlayMode() {
        if (mVideoPlayerInterface != null) {
            return mVideoPlayerInterface.getPlayerMode();
        }
        return null;
    }

    public VideoPlayerDef.PlayerState getPlayState() {
        if (mVideoPlayerInterface != null) {
            return mVideoPlayerInterface.getPlayerState();
        }
        return null;
    }

    /**
     * For the host Activity's back handling: returns true when it has consumed back by leaving
     * full screen, so the caller should not finish.
     */
    public boolean onBack() {
        if (getPlayMode() == VideoPlayerDef.PlayerMode.FULLSCREEN) {
            switchPlayMode(VideoPlayerDef.PlayerMode.VIDEO);
            return true;
        }
        return false;
    }

    /**
     * Meant to be called from the host's lifecycle; it delegates to the engine, which then fires
     * onPlayPause through the observer.
     */
    public void onPause() {
        if (mVideoPlayerInterface != null) {
            mVideoPlayerInterface.pause();
        }
    }

    /**
     * Besides resuming the engine, it puts immersive full screen back in place, since system UI
     * flags can be cleared while the Activity is in the background.
     */
    public void onResume() {
        if (mVideoPlayerInterface != null) {
            mVideoPlayerInterface.resume();
        }
        if (mVideoPlayerInterface.getPlayerMode() == VideoPlayerDef.PlayerMode.FULLSCREEN) {
            fullScreen(true);
        }
    }

    /**
     * Restarts playback through the engine; the source is the engine's own, not mUrl or multiList.
     */
    public void reStart() {
        if (mVideoPlayerInterface != null) {
            mVideoPlayerInterface.reStart();
        }
    }

    /**
     * Destroys the engine's playback, which fires onPlayDestroy; the engine object itself stays
     * referenced and is not recreated here.
     */
    public void resetPlayer() {
        if (mVideoPlayerInterface != null) {
            mVideoPlayerInterface.destroy();
        }
    }

    public void setCallBack(SdVideoViewCallBack sdVideoViewCallBack) {
        mSdVideoViewCallBack = sdVideoViewCallBack;
    }

    /**
     * The target is chosen from the engine's mode, so settings should be applied first; in
     * FULLSCREEN mode no overlay receives the preview.
     */
    public void setPreview(String previewUrl, ImageView.ScaleType scaleType) {
        if (mVideoPlayerInterface.getPlayerMode() == VideoPlayerDef.PlayerMode.NONE) {
            mNonePlayer.setPreview(previewUrl, scaleType);
        } else if (mVideoPlayerInterface.getPlayerMode() == VideoPlayerDef.PlayerMode.SHORT) {
            mShortPlayer.setPreview(previewUrl, scaleType);
        } else if (mVideoPlayerInterface.getPlayerMode() == VideoPlayerDef.PlayerMode.VIDEO) {
            mVideoPlayer.setPreview(previewUrl, scaleType);
        }
    }

    /**
     * Switches to single-URL data and clears the list state; for example, setVideoData("a") leaves
     * multiList null and defaultIndex -1, so startPlay plays "a".
     */
    public void setVideoData(String url) {
        mUrl = url;
        multiList = null;
        defaultIndex = -1;
    }

    /**
     * Switches to list data by emptying mUrl; for example, setVideoData(list, 2) makes
     * TextUtils.isEmpty(mUrl) true, so startPlay calls play(list, 2).
     */
    public void setVideoData(List<MultiUrlEntity> multis, int defaultIndex) {
        mUrl = "";
        multiList = multis;
        this.defaultIndex = defaultIndex;
    }

    /**
     * Null settings are ignored; otherwise the engine receives them before the overlay mode is
     * applied from them.
     */
    public void setVideoSettings(VideoPlayerSettings playerSettings) {
        if (playerSettings == null) {
            return;
        }
        mVideoPlayerInterface.setVideoSettings(playerSettings);
        // Applies the mode inside the settings; a null mode becomes VIDEO in setPlayMode.
        setPlayMode(playerSettings.getPlayMode());
    }

    /**
     * Needs video data first; with neither a URL nor a list set, the engine receives a null list
     * and index 0.
     */
    public void startPlay() {
        if (mVideoPlayerInterface != null) {
            // A non-empty URL wins over any list data still held.
            if (!TextUtils.isEmpty(mUrl)) {
                mVideoPlayerInterface.play(mUrl);
            } else {
                mVideoPlayerInterface.play(multiList, defaultIndex);
            }
        }
    }

    /**
     * Pre-play only works for single-URL data; list data is ignored here.
     */
    public void startPrePlay() {
        if (mVideoPlayerInterface != null && !TextUtils.isEmpty(mUrl)) {
            // Marks the short overlay as being in pre-play before the engine starts, so the states
            // that follow are shown with that flag set.
            mShortPlayer.setPre(true);
            mVideoPlayerInterface.prePlay(mUrl);
        }
    }

    /**
     * Stops through the engine; the observer then reports END to the overlay and playEnd to the
     * listener.
     */
    public void stopPlay() {
        if (mVideoPlayerInterface != null) {
            mVideoPlayerInterface.stop();
        }
    }

    /**
     * Public entry to the same path the overlays use, so layout params, system bars, orientation
     * and the engine mode all change together.
     */
    public void switchPlayMode(VideoPlayerDef.PlayerMode playerMode) {
        if (playerCallback != null) {
            playerCallback.onSwitchPlayMode(playerMode);
        }
    }

    /**
     * Titles exist only on the embedded and full-screen overlays; both are updated so the title
     * survives switching between them, and other modes ignore the call.
     */
    public void updateTitle(String title) {
        if (mVideoPlayerInterface.getPlayerMode() == VideoPlayerDef.PlayerMode.VIDEO
                || mVideoPlayerInterface.getPlayerMode() == VideoPlayerDef.PlayerMode.FULLSCREEN) {
            mVideoPlayer.updateTitle(title);
            mFullScreenPlayer.updateTitle(title);
        }
    }

}
