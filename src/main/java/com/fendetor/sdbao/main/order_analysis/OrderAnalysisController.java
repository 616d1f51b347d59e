/*
 * Drives one embedded video player inside a caller-supplied layout for an order-analysis screen
 * and sends playback analytics events. The caller builds it with a context and that layout, then
 * calls initController to find, size and configure the player and register its callbacks. It then
 * passes an OrderAnalysisResult to setAdapter, which loads the video and preview image and starts
 * playing. The callbacks label each tracking event with the codes stored by setType, report
 * progress once per play, and replay the video shortly after it completes.
 */
package com.fendetor.sdbao.main.order_analysis;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.common.utils.NetworkInfoUtils;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.zenvotia.videoplayer.controller.SdVideoViewCallBack;
import com.zenvotia.videoplayer.model.entity.VideoPlayerDef;
import com.zenvotia.videoplayer.model.entity.VideoPlayerSettings;
import com.zenvotia.videoplayer.ui.SdVideoView;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.common.AppConstant;
import com.fendetor.sdbao.main.order_analysis.entity.OrderAnalysisResult;
import com.zenvotia.common.utils.SdToast;

public class OrderAnalysisController {
    /**
     * Null until initView finds the player in playerLayout. Most methods check for null, but
     * initVideoHeight, initSetting and setAdapter use it directly and so need initView to have run
     * first.
     */
    private SdVideoView mPayView;
    /**
     * Starts as an empty instance and is only replaced by a non-null OrderAnalysisResult, so
     * getAdapter never returns null.
     */
    private OrderAnalysisResult orderAnalysisResult = new OrderAnalysisResult();
    /**
     * True once the progress event has been sent for the current play; reStartPlay clears it so
     * each replay reports again.
     */
    private boolean isTrack = false;
    private Context mContext;
    private long currentProgress;
    private RelativeLayout playerLayout;
    private int actType = 0;
    private int userType = 0;

    public OrderAnalysisController(Context context, RelativeLayout view) {
        mContext = context;
        playerLayout = view;
    }

    public static int dp2px(Context context, float dp) {
        // Rounds to the nearest pixel by adding 0.5 before truncating: 60 dp at density 3.0 gives
        // 180.5, stored as 180.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Maps actType 1, 2 or 3 to its trigger label for the click_type parameter; 0 or any other
     * value gives an empty string.
     */
    private String getClickType() {
        String clickType = "";
        if (actType == 1) {
            clickType = "主动触发";
        } else if (actType == 2) {
            clickType = "被动触发";
        } else if (actType == 3) {
            clickType = "首页保单触发";
        }
        return clickType;
    }

    /**
     * Maps this.userType 1 to 4 to an insurance-kind label for the type parameter. The local
     * variable shadows the field, which is why the field is read through this.
     */
    private String getUsersType() {
        String userType = "";
        if (1 == this.userType) {
            userType = "医疗险";
        } else if (2 == this.userType) {
            userType = "重疾险";
        } else if (3 == this.userType) {
            userType = "门急诊险";
        } else if (4 == this.userType) {
            userType = "意外险";
        }
        return userType;
    }

    private void initSetting() {
        VideoPlayerSettings settings = new VideoPlayerSettings();
        settings.setPlayMode(VideoPlayerDef.PlayerMode.NONE);
        settings.setRenderMode(1);
        mPayView.setVideoSettings(settings);
        setPlayListener();
    }

    private void initVideoHeight() {
        // Player width is the screen width less 60 dp of margin: a 1080 px screen at density 3.0
        // gives 1080 - 180 = 900 px.
        int screenWidth = mContext.getApplicationContext().getResources().getDisplayMetrics().widthPixels - dp2px(mContext, 60);
        RelativeLayout.LayoutParams playParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        playParams.width = screenWidth;
        // Keeps a 16:9 frame with integer division: 900 px wide gives 8100 / 16 = 506 px tall.
        playParams.height = (screenWidth * 9) / 16;
        mPayView.setLayoutParams(playParams);
    }

    private void reportVideoStart() {
    }

    /**
     * Shows the no-Wi-Fi toast at most once while on mobile data. The flag lives in AppConstant
     * and is shared with PayPlayerController, so a toast from either controller silences the
     * other.
     */
    public void checkNetWork() {
        if (NetworkInfoUtils.isMobileConnected()) {
            if (!AppConstant.isNetWorkTip) {
                SdToast.showNormal(mContext.getString(R.string.text_no_wifi));
            }
            // Set outside the inner check. On a non-mobile connection nothing changes, so a later
            // switch to mobile data can still show the toast.
            AppConstant.isNetWorkTip = true;
        }
    }

    public OrderAnalysisResult getAdapter() {
        return orderAnalysisResult;
    }

    public VideoPlayerDef.PlayerState getPlayState() {
        if (mPayView != null) return mPayView.getPlayState();
        return null;
    }

    public long getProgress() {
        return currentProgress;
    }

    /**
     * Order matters: initView must find mPayView before initVideoHeight sizes it and initSetting
     * configures it and attaches the callbacks.
     */
    public void initController() {
        initView(mContext);
        initVideoHeight();
        initSetting();
    }

    public void initView(Context context) {
        // If the layout has no view with this id, mPayView stays null and the guarded methods do
        // nothing.
        mPayView = playerLayout.findViewById(R.id.order_result_video_player);
    }

    public void onPause() {
        if (mPayView != null) mPayView.onPause();
    }

    public void onResume() {
        if (mPayView != null) mPayView.onResume();
    }

    /**
     * Also called from playComplete to loop the video; isTrack is cleared even when mPayView is
     * null.
     */
    public void reStartPlay() {
        if (mPayView != null) mPayView.reStart();
        isTrack = false;
    }

    public void release() {
        if (mPayView != null) mPayView.resetPlayer();
    }

    /**
     * Needs initController to have run first. Anything other than an OrderAnalysisResult,
     * including null, is ignored and the current result is kept.
     */
    public void setAdapter(Object object) {
        if (object instanceof OrderAnalysisResult) {
            orderAnalysisResult = (OrderAnalysisResult) object;
            mPayView.setVideoData(orderAnalysisResult.getVideoUrl());
            String backUrl = orderAnalysisResult.getVideoBackUrl();
            mPayView.setPreview(backUrl, null);
            mPayView.startPlay();
        }
    }

    public void setPlayListener() {
        if (mPayView != null) {
            mPayView.setCallBack(new SdVideoViewCallBack() {
                @Override
                public void playBegin() {
                    BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
                    String clickType = getClickType();
                    String usersType = getUsersType();
                    params.put("click_type", clickType);
                    params.put("type", usersType);
                    SDTrackData.buryPointApi("123345", params);
                }

                @Override
                public void playEnd() {

                }

                @Override
                public void playComplete() {
                    // Restarts 500 ms after completion instead of at once. new Handler() binds to
                    // the calling thread's Looper, so the restart runs on the same thread as this
                    // callback.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // 播放完成后延迟重新开始
                            reStartPlay();
                        }
                    }, 500);
                }

                @Override
                public void playLoading() {

                }

                @Override
                public void playError(int errType, String msg) {
                    // Code 10001 toasts only until AppConstant.isNetWorkError is set, a flag
                    // shared with PayPlayerController; every other code toasts its message each
                    // time.
                    if (errType == 10001) {//网络错误  只提示一次
                        if (!AppConstant.isNetWorkError) {
                            SdToast.showNormal(msg);
                            AppConstant.isNetWorkError = true;
                        }
                    } else {
                        SdToast.showNormal(msg);
                    }
                }

                @Override
                public void playPause() {
                }

                @Override
                public void playPre() {

                }

                @Override
                public void onSingleClick() {
                    BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
                    String clickType = getClickType();
                    String usersType = getUsersType();
                    params.put("click_type", clickType);
                    params.put("status", "播放");
                    params.put("type", usersType);
                    SDTrackData.buryPointClick("123347", params);
                }

                @Override
                public void onDoubleTapClick() {

                }

                @Override
                public void onClickSmallReturnBtn() {

                }

                @Override
                public void onPlayProgress(long curProgress, long maxProgress) {
                    // Stored before the check so that getProgress reflects every callback, not
                    // just the first.
                    currentProgress = curProgress;
                    // A position of 0 does not count as started. The first callback with at least
                    // 1 sends the event, and later ones are skipped until reStartPlay.
                    if (curProgress >= 1 && !isTrack) {//播放开始后只上报一次

                        isTrack = true;

                        BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
                        String clickType = getClickType();
                        String usersType = getUsersType();
                        params.put("click_type", clickType);
                        params.put("type", usersType);
                        SDTrackData.buryPointApi("123346", params);
                    }
                }

                @Override
                public void onStartFullScreenPlay() {

                }

                @Override
                public void seekStart(int curPostision, int maxPosition) {
                }

                @Override
                public void seekIng(int curProgress) {
                }

                @Override
                public void seekStop() {
                }
            });

        }
    }

    /**
     * Stores the two codes only; they are read when each event is sent, so call this before
     * playback starts if the first events are to carry labels.
     */
    public void setType(int type, int userType) {
        this.actType = type;
        this.userType = userType;
    }

    /**
     * Chooses between resuming and starting: PREPARED or PAUSE resumes the existing playback, and
     * any other state, or a null state, calls startPlay.
     */
    public void startOrResume() {
        checkNetWork();
        if (mPayView != null) {
            VideoPlayerDef.PlayerState playerState = getPlayState();
            if (playerState != null) {
                if (playerState != VideoPlayerDef.PlayerState.PREPARED && playerState != VideoPlayerDef.PlayerState.PAUSE) {
                    mPayView.startPlay();
                } else {
                    mPayView.onResume();
                }
            } else {
                mPayView.startPlay();
            }
        }
    }

    public void startPlay() {
        checkNetWork();
        if (mPayView != null) mPayView.startPlay();
    }

    public void startPrePlay() {
        if (mPayView != null) mPayView.startPrePlay();
    }

    public void stopPlay() {
        if (mPayView != null) mPayView.stopPlay();
    }
}
