// Stand-in for the Tencent LiteAV VOD player (com.tencent.rtmp.TXVodPlayer of LiteAVSDK_Player):
// the real one decodes and renders through native libraries that cannot load on this host.
// This one is a playback clock without decoding: it accepts a URL, keeps position, pause state,
// rate and start time, and reports the SDK's play events to the listener on the main thread in
// the SDK's order: 2013 prepared, 2004 begin, 2005 progress (every PROGRESS_INTERVAL_MS of played
// time, scaled by the rate), then 2006 end once the clip's length is reached. Every URL stands
// for a clip of CLIP_DURATION_MS, since no media is read to learn its real length. An http(s)
// URL while the device has no connected network reports -2301 (network disconnected) instead.
package com.tencent.rtmp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {

    /** Length of the clip each URL stands for (system property sdbao.liteav.clipMs). */
    public static final int CLIP_DURATION_MS = Integer.getInteger("sdbao.liteav.clipMs", 15000);
    /** Interval between two progress events, as the SDK's default. */
    public static final int PROGRESS_INTERVAL_MS = 500;

    private static final int EVT_PLAY_BEGIN = 2004;
    private static final int EVT_PLAY_PROGRESS = 2005;
    private static final int EVT_PLAY_END = 2006;
    private static final int EVT_VOD_PLAY_PREPARED = 2013;
    private static final int ERR_NET_DISCONNECT = -2301;

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ITXVodPlayListener mListener;
    private TXCloudVideoView mPlayerView;
    private TXVodPlayConfig mConfig;

    private boolean mAutoPlay = true;
    private float mStartTime;
    private float mRate = 1f;
    private boolean mMute;
    private int mRenderMode;
    private boolean mHardwareDecode;
    private String mToken;
    private int mBitrateIndex = -1;

    private String mUrl;          // the loaded clip, null when stopped
    private int mPositionMs;
    private boolean mPrepared;
    private boolean mPlaying;     // the clock runs
    private boolean mBegun;       // 2004 was sent for this clip
    private boolean mEnded;
    private boolean mPlayWhenPrepared;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (!mPlaying) {
                return;
            }
            mPositionMs = Math.min(CLIP_DURATION_MS, mPositionMs + Math.round(PROGRESS_INTERVAL_MS * mRate));
            sendProgress();
            if (mPositionMs >= CLIP_DURATION_MS) {
                mPlaying = false;
                mEnded = true;
                send(EVT_PLAY_END, new Bundle());
            } else {
                mHandler.postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    public TXVodPlayer(Context context) {
        mContext = context == null ? null : context.getApplicationContext();
    }

    public void setVodListener(ITXVodPlayListener listener) {
        mListener = listener;
    }

    public void setPlayerView(TXCloudVideoView view) {
        mPlayerView = view;
    }

    public void setConfig(TXVodPlayConfig config) {
        mConfig = config;
    }

    public void setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
    }

    /** Start position in seconds for the next startPlay. */
    public void setStartTime(float seconds) {
        mStartTime = Math.max(0f, seconds);
    }

    public void setToken(String token) {
        mToken = token;
    }

    public void setRate(float rate) {
        if (rate > 0) {
            mRate = rate;
        }
    }

    public void setRenderMode(int renderMode) {
        mRenderMode = renderMode;
    }

    public boolean enableHardwareDecode(boolean enable) {
        mHardwareDecode = enable;
        return true;
    }

    public void setMute(boolean mute) {
        mMute = mute;
    }

    public void setBitrateIndex(int index) {
        mBitrateIndex = index;
    }

    /**
     * Loads the clip. Returns 0 when accepted, -1 for an empty URL. The events follow on the main
     * thread: prepared, then (with auto-play) begin and progress.
     */
    public int startPlay(String playUrl) {
        if (TextUtils.isEmpty(playUrl)) {
            return -1;
        }
        reset();
        mUrl = playUrl;
        mPositionMs = Math.min(CLIP_DURATION_MS, Math.round(mStartTime * 1000));
        mPlayWhenPrepared = mAutoPlay;
        final String url = playUrl;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.equals(url, mUrl) || mPrepared) {
                    return;
                }
                if (needsNetwork(url) && !isNetworkConnected()) {
                    reset();
                    send(ERR_NET_DISCONNECT, new Bundle());
                    return;
                }
                mPrepared = true;
                send(EVT_VOD_PLAY_PREPARED, new Bundle());
                if (mPlayWhenPrepared) {
                    begin();
                }
            }
        });
        return 0;
    }

    /**
     * Stops and unloads the clip; no event follows. clearLastFrame has nothing to clear here.
     */
    public int stopPlay(boolean clearLastFrame) {
        reset();
        if (clearLastFrame && mPlayerView != null) {
            mPlayerView.invalidate();
        }
        return 0;
    }

    public void pause() {
        mPlayWhenPrepared = false;
        if (mPlaying) {
            mPlaying = false;
            mHandler.removeCallbacks(mTick);
        }
    }

    /** Continues a paused or not yet started (auto-play off) clip. */
    public void resume() {
        if (mUrl == null || mEnded) {
            return;
        }
        if (!mPrepared) {
            mPlayWhenPrepared = true;
            return;
        }
        if (!mPlaying) {
            begin();
        }
    }

    /**
     * Moves to the given second. Before a clip is loaded it sets where the next one starts.
     */
    public void seek(int seconds) {
        if (mUrl == null) {
            setStartTime(seconds);
            return;
        }
        mPositionMs = Math.max(0, Math.min(CLIP_DURATION_MS, seconds * 1000));
        mEnded = false;
        if (mPrepared) {
            sendProgress();
        }
    }

    /** Played position in seconds. */
    public float getCurrentPlaybackTime() {
        return mPositionMs / 1000f;
    }

    private void begin() {
        mPlaying = true;
        mEnded = false;
        if (!mBegun) {
            mBegun = true;
            send(EVT_PLAY_BEGIN, new Bundle());
        }
        if (!mPlaying) {
            return; // the listener paused on begin
        }
        sendProgress();
        mHandler.removeCallbacks(mTick);
        mHandler.postDelayed(mTick, PROGRESS_INTERVAL_MS);
    }

    private void reset() {
        mHandler.removeCallbacks(mTick);
        mUrl = null;
        mPositionMs = 0;
        mPrepared = false;
        mPlaying = false;
        mBegun = false;
        mEnded = false;
        mPlayWhenPrepared = false;
    }

    private void sendProgress() {
        Bundle bundle = new Bundle();
        bundle.putInt("EVT_PLAY_PROGRESS_MS", mPositionMs);
        bundle.putInt("EVT_PLAY_DURATION_MS", CLIP_DURATION_MS);
        bundle.putInt("EVT_PLAY_PROGRESS", mPositionMs / 1000);
        bundle.putInt("EVT_PLAY_DURATION", CLIP_DURATION_MS / 1000);
        send(EVT_PLAY_PROGRESS, bundle);
    }

    private void send(int event, Bundle bundle) {
        if (mListener != null) {
            mListener.onPlayEvent(this, event, bundle);
        }
    }

    private static boolean needsNetwork(String url) {
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    private boolean isNetworkConnected() {
        if (mContext == null) {
            return true;
        }
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return true;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
