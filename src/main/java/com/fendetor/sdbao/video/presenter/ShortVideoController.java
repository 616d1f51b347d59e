/*
 * Drives playback for a vertical list of short videos. As the list scrolls, handlerVideoView makes
 * the first visible item the active player, releases the previous one, pre-buffers the next item's
 * player and reports the change to ControllerListener. Two positions are kept apart: mPosition
 * follows the playing item, while mTrackPosition, set only by trackData, decides which list entry
 * getTrackParams describes for every analytics event. The flags isRestart, isTrack and
 * isVideoStart are shared with the player callback set in setPlayListener and make the progress
 * and begin events fire once per play session. Without setAdapter and setList, caching, product
 * reset and item tracking are skipped.
 */
package com.fendetor.sdbao.video.presenter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.common.http.httpmodel.ResEntity;
import com.zenvotia.common.utils.DeviceUtils;
import com.zenvotia.common.utils.NetworkInfoUtils;
import com.zenvotia.sdcommon.http.SDHttpClient;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.zenvotia.sdhttp.callback.SDHttpCallback;
import com.zenvotia.videoplayer.controller.SdVideoViewCallBack;
import com.zenvotia.videoplayer.model.entity.VideoPlayerDef;
import com.zenvotia.videoplayer.ui.SdVideoView;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.api.DefaultService;
import com.fendetor.sdbao.common.AppConstant;
import com.fendetor.sdbao.home.entity.HomeInformationFlowEntity;
import com.zenvotia.common.utils.SdToast;
import com.fendetor.sdbao.video.adapter.ShortVideoAdapter;

import java.util.HashMap;
import java.util.List;

public class ShortVideoController {
    private SdVideoView mVideoView;
    /**
     * This is the player of the item after the current one, started in pre-play mode.
     * mCachePosition holds its list index and falls back to 0 when the cache is released.
     */
    private SdVideoView mCacheVideo;
    private int mCachePosition;
    /**
     * The value -1 means nothing is active yet, so the first handlerVideoView call goes ahead even
     * when item 0 is visible.
     */
    private int mPosition = -1;
    private int mTrackPosition = -1;

    /**
     * isRestart is true when the current session came from a pause or a replay, and it selects
     * which progress event is sent.
     */
    private boolean isRestart;

    private boolean isTrack;
    private boolean isVideoStart;

    private LinearLayout mVideoShare;
    private LinearLayout mVideoLike;
    private FrameLayout mVideoLeft;
    private List<HomeInformationFlowEntity> mList;

    private ShortVideoAdapter mAdapter;
    private Context mContext;
    private ControllerListener mControllerListener;

    public ShortVideoController(Context context) {
        mContext = context;
    }

    /**
     * Looks up the adapter's map of bound players by list index. If item position+1 is bound, it
     * becomes the cached player and starts pre-playing so it is already loading before the user
     * swipes.
     */
    private void cacheNextVideo() {
        if (mAdapter != null && mAdapter.getVideoMap() != null) {
            if (mAdapter.getVideoMap().containsKey(getPosition() + 1)) {
                SdVideoView videoView = mAdapter.getVideoMap().get(getPosition() + 1);
                if (videoView != null) {
                    mCacheVideo = videoView;
                    mCachePosition = getPosition() + 1;
                    videoView.startPrePlay();
                }
            }
        }
    }

    /**
     * Marks a fresh start so that the next playBegin callback sends its one-off start event, then
     * reports the start itself.
     */
    private void reportVideoStart() {
        isVideoStart = true;
        SDTrackData.buryPointApi("121572", getTrackParams());
    }

    /**
     * Sends the current feed id for server-side counting. An out-of-range position sends an empty
     * feedNo, and both success and error replies are ignored.
     */
    private void reqBuriedPoint() {
        String entityId = "";
        if (mList != null && getPosition() >= 0 && mList.size() > getPosition() && mList.get(getPosition()) != null) {
            entityId = mList.get(getPosition()).getId();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("deviceCode", DeviceUtils.getDeviceId());
        params.put("platform", "3");
        params.put("feedNo", entityId);
        DefaultService service = SDHttpClient.getInstance().createRetrofit(DefaultService.class);
        if (service != null) {
            SDHttpClient.getInstance()
                    .sendRequest(service.reqFeedBuriedPoint(params), new SDHttpCallback<ResEntity<Boolean>>() {
                        @Override
                        public void onSDHttpError(Throwable e) {
                        }

                        @Override
                        public void onSDHttpSuccess(ResEntity<Boolean> result) {

                        }
                    });
        }
    }

    /**
     * On a mobile (non-Wi-Fi) connection the warning toast appears only once while the shared
     * AppConstant.isNetWorkTip flag stays true.
     */
    public void checkNetWork() {
        if (NetworkInfoUtils.isMobileConnected()) {
            if (!AppConstant.isNetWorkTip) {
                SdToast.showNormal(mContext.getString(R.string.text_no_wifi));
            }
            AppConstant.isNetWorkTip = true;
        }
    }

    /**
     * Returns null when no player is bound yet.
     */
    public VideoPlayerDef.PlayerState getPlayState() {
        if (mVideoView != null) {
            return mVideoView.getPlayState();
        }
        return null;
    }

    public int getPosition() {
        return mPosition;
    }

    /**
     * Describes the item at mTrackPosition, not mPosition. It returns null when the list is
     * missing, the index is out of range or the entry is null, and that null is passed straight to
     * the tracking calls.
     */
    public BuriedPointBusssinesParams getTrackParams() {
        if (mList == null || mTrackPosition < 0 || mList.size() <= mTrackPosition || mList.get(mTrackPosition) == null) {
            return null;
        }
        HomeInformationFlowEntity data = mList.get(mTrackPosition);
        BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
        params.addParam("content_id", data.getId());
        params.addParam("content_text", data.getFeedTitle());
        params.addParam("content_label", data.getUnitTypeName());
        params.addParam("content_type", "3");
        params.addParam("cbp", data.getCbp());
        params.addParam("ai_recommend", data.getAiRecommend());
        params.addParam("from_type", data.getFromType());
        return params;
    }

    /**
     * Called on scroll. It does nothing while the first visible item is already the active one;
     * with isPrePlay set, the new item is only buffered instead of started.
     */
    public void handlerVideoView(RecyclerView recyclerView, boolean isPrePlay) {
        if (recyclerView == null) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (getPosition() == manager.findFirstVisibleItemPosition()) {
            return;
        }
        // release runs before setPosition, so it resets the outgoing item's player and product
        // flag.
        release();
        // The cache survives only when moving forward onto it. Example: while item 2 plays with
        // item 3 cached, scrolling to 3 gives 2 > 3 false and 3 > 3 false, so the cached player
        // becomes the active one. Scrolling back to 1 (2 > 1) or ahead to 4 (4 > 3) releases it,
        // and releaseCache still sees the old position here.
        if (getPosition() > manager.findFirstVisibleItemPosition() || manager.findFirstVisibleItemPosition() > mCachePosition) {
            releaseCache();
        }
        setPosition(manager.findFirstVisibleItemPosition());
        View view = manager.findViewByPosition(getPosition());
        if (view != null) {
            // The player and the side, like and share overlays are found by id inside the newly
            // visible row.
            mVideoView = view.findViewById(R.id.item_short_video_player);
            mVideoLeft = view.findViewById(R.id.item_short_video_left);
            mVideoLike = view.findViewById(R.id.item_short_video_like);
            mVideoShare = view.findViewById(R.id.item_short_video_share);
        }
        if (isPrePlay) {
            startPrePlay();
        } else {
            startOrResume();
        }
        // A new item starts a new play session, so its next progress tick sends the first-play
        // event rather than the replay event.
        isRestart = false;
        isTrack = false;
        setPlayListener();
        // Caching runs after the position update so that it pre-plays the item after the new one.
        cacheNextVideo();
        reqBuriedPoint();
        if (mControllerListener != null) {
            mControllerListener.onPlay(getPosition());
        }
    }

    public void onPause() {
        if (mVideoView != null) {
            mVideoView.onPause();
        }
    }

    public void onResume() {
        if (mVideoView != null) {
            mVideoView.onResume();
        }
    }

    /**
     * Replays from the start and counts as a restart, which re-arms both the progress event and
     * the start event.
     */
    public void reStartPlay() {
        if (mVideoView != null) {
            mVideoView.reStart();
        }
        isRestart = true;
        isTrack = false;
        reportVideoStart();
    }

    /**
     * Besides resetting the player, this hides any product shown on the current item by clearing
     * showProduct and asking the adapter for a partial rebind with payload 1.
     */
    public void release() {
        if (mVideoView != null) {
            mVideoView.resetPlayer();
        }
        if (mList != null && getPosition() >= 0 && mList.size() > getPosition() && mList.get(getPosition()) != null) {
            if (mList.get(getPosition()).getShowProduct() != 0) {
                mList.get(getPosition()).setShowProduct(0);
                if (mAdapter != null) {
                    mAdapter.notifyItemChanged(getPosition(), 1);
                }
            }
        }

    }

    public void releaseCache() {
        // The cache is left alone when it is the playing item, so a player that just became
        // current is not reset.
        if (getPosition() != mCachePosition) {
            if (mCacheVideo != null) {
                mCacheVideo.resetPlayer();
                mCacheVideo = null;
                mCachePosition = 0;
            }
        }
    }

    public void setAdapter(ShortVideoAdapter adapter) {
        this.mAdapter = adapter;
    }

    public void setList(List<HomeInformationFlowEntity> mList) {
        this.mList = mList;
    }

    public void setPlayListener() {
        if (mVideoView != null) {
            mVideoView.setCallBack(new SdVideoViewCallBack() {
                @Override
                public void onClickSmallReturnBtn() {

                }

                @Override
                public void onDoubleTapClick() {

                }

                @Override
                public void onPlayProgress(long progress, long duration) {
                    mControllerListener.onPlayProgress(progress, duration, getPosition());
                    // Only one event is sent per session. The first tick at or after 1 sends the
                    // replay event if the session came from a restart or pause, otherwise the
                    // first-play event, and isTrack then blocks further events until it is reset.
                    if (progress >= 1 && !isTrack) {
                        isTrack = true;
                        if (isRestart) {
                            SDTrackData.buryPointClick("116414", getTrackParams());
                        } else {
                            SDTrackData.buryPointClick("116839", getTrackParams());
                        }

                    }
                }

                @Override
                public void onSingleClick() {

                }

                @Override
                public void onStartFullScreenPlay() {

                }

                @Override
                public void playBegin() {
                    // This event is sent on every begin. The second event follows only a start or
                    // restart recorded by reportVideoStart, and its flag is cleared so it fires
                    // once.
                    SDTrackData.buryPointClick("116411", getTrackParams());
                    if (isVideoStart) {
                        SDTrackData.buryPointApi("121573", getTrackParams());
                        isVideoStart = false;
                    }
                }

                @Override
                public void playComplete() {
                    SDTrackData.buryPointDialog("116416", getTrackParams());
                    // Completion loops the video through reStartPlay, which also counts as a
                    // restart.
                    reStartPlay();
                }

                @Override
                public void playEnd() {

                }

                @Override
                public void playError(int code, String msg) {
                    // For code 10001 the toast appears only until AppConstant.isNetWorkError is
                    // set, so repeated errors of that kind across items show one message. Other
                    // codes always show a toast, and the error event is sent in both cases.
                    if (code == 10001) {
                        if (!AppConstant.isNetWorkError) {
                            SdToast.showNormal(msg);
                            AppConstant.isNetWorkError = true;
                        }
                    } else {
                        SdToast.showNormal(msg);
                    }
                    SDTrackData.buryPointClick("116413", getTrackParams());

                }

                @Override
                public void playLoading() {

                }

                @Override
                public void playPause() {
                    SDTrackData.buryPointClick("116409", getTrackParams());
                    // A pause makes the next progress tick count as a replay.
                    isRestart = true;
                    isTrack = false;
                }

                @Override
                public void playPre() {

                }

                @Override
                public void seekIng(int progress) {
                    if (mControllerListener != null) {
                        mControllerListener.seekIng(progress);
                    }
                }

                @Override
                public void seekStart(int left, int right) {
                    // While seeking, the side, like and share overlays are hidden; seekStop shows
                    // them again.
                    if (mControllerListener != null) {
                        mControllerListener.seekStart(left, right);
                    }
                    if (mVideoLeft != null) {
                        mVideoLeft.setVisibility(View.GONE);
                    }
                    if (mVideoLike != null) {
                        mVideoLike.setVisibility(View.GONE);
                    }
                    if (mVideoShare != null) {
                        mVideoShare.setVisibility(View.GONE);
                    }
                }

                @Override
                public void seekStop() {
                    if (mControllerListener != null) {
                        mControllerListener.seekStop();
                    }
                    if (mVideoLeft != null) {
                        mVideoLeft.setVisibility(View.VISIBLE);
                    }
                    if (mVideoLike != null) {
                        mVideoLike.setVisibility(View.VISIBLE);
                    }
                    if (mVideoShare != null) {
                        mVideoShare.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    public void setPosition(int position) {
        this.mPosition = position;
    }

    public void setSeekBarListener(ControllerListener controllerListener) {
        this.mControllerListener = controllerListener;
    }

    /**
     * A player in PREPARED or PAUSE state is resumed where it is, and any other or unknown state
     * starts from scratch. The start event is reported even when no player is bound.
     */
    public void startOrResume() {
        checkNetWork();
        if (mVideoView != null) {
            if (getPlayState() != null) {
                if (getPlayState() == VideoPlayerDef.PlayerState.PREPARED || getPlayState() == VideoPlayerDef.PlayerState.PAUSE) {
                    mVideoView.onResume();
                } else {
                    mVideoView.startPlay();
                }
            } else {
                mVideoView.startPlay();
            }
        }
        reportVideoStart();
    }

    /**
     * Always starts from scratch, unlike startOrResume.
     */
    public void startPlay() {
        checkNetWork();
        if (mVideoView != null) {
            mVideoView.startPlay();
        }
        reportVideoStart();
    }

    /**
     * Only buffers the video and reports no start event.
     */
    public void startPrePlay() {
        if (mVideoView != null) {
            mVideoView.startPrePlay();
        }
    }

    public void stopPlay() {
        if (mVideoView != null) {
            mVideoView.stopPlay();
        }
    }

    /**
     * Handles impression tracking apart from playback. It runs only when the first visible index
     * differs from mTrackPosition, then sends the exposure events for the new item and asks the
     * listener to trace the user feature for it.
     */
    public void trackData(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (mTrackPosition == manager.findFirstVisibleItemPosition()) {
            return;
        }
        mTrackPosition = manager.findFirstVisibleItemPosition();
        SDTrackData.buryPointClick("116417", getTrackParams());
        SDTrackData.buryPointDialog("116395", getTrackParams());
        if (mControllerListener != null) {
            mControllerListener.traceUserFeature(mTrackPosition);
        }
    }

    public interface ControllerListener {
        /**
         * realPosition is the list index of the item the controller considers active.
         */
        void onPlayProgress(long position, long duration, int realPosition);

        void onPlay(int realPosition);

        void seekIng(int progress);

        void seekStart(int left, int right);

        void seekStop();

        void traceUserFeature(int position);
    }
}
