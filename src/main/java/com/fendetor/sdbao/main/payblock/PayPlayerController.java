/*
 * Drives the video player in a pay-block layout and sends playback analytics tied to the payment
 * info of a PayBlockEntity. The caller builds it with a context and layout, calls initController
 * to find, size and configure the player and register callbacks, then passes the entity to
 * setAdapter to load its video and preview image. Autoplay in setAdapter is held back while
 * AppConstant.isMainCover is true, leaving startPlay or startOrResume to begin playback. Tracking
 * parameters come from getTrackParams and the entity's payment info.
 */
package com.fendetor.sdbao.main.payblock;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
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
import com.fendetor.sdbao.main.payblock.entity.PayBlockEntity;
import com.zenvotia.common.utils.SdToast;

public class PayPlayerController{
    /**
     * Null until initView. initHeight, initSetting and setAdapter use it without a check, so
     * initController must come first.
     */
    private SdVideoView mPayView;
    /**
     * Replaced only by a non-null PayBlockEntity in setAdapter, so getAdapter and getTrackParams
     * never see null here.
     */
    private PayBlockEntity pb = new PayBlockEntity();
    /**
     * Set by the first progress report of a play and cleared by reStartPlay, which playComplete
     * calls, so each loop reports once.
     */
    private boolean isTrack = false;
    private Context mContext;
    private long currentProgress;
    private RelativeLayout playerLayout;
    private ViewGroup mRootView;


    public PayPlayerController(Context context,RelativeLayout view) {
        mContext = context;
        playerLayout = view;
    }

    private void initHeight() {
        int screenWidth = mContext.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
        RelativeLayout.LayoutParams playParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        playParams.width = screenWidth;
        // Full screen width at 16:9 with integer division: a 1080 px screen gives 9720 / 16 = 607
        // px tall.
        playParams.height = (screenWidth * 9) / 16;
        mPayView.setLayoutParams(playParams);
    }

    private void initSetting() {
        VideoPlayerSettings settings = new VideoPlayerSettings();
        settings.setPlayMode(VideoPlayerDef.PlayerMode.NONE);
        settings.setRenderMode(0);
        mPayView.setVideoSettings(settings);
        setPlayListener();
    }

    private void reportVideoStart() {
    }

    /**
     * Shares AppConstant.isNetWorkTip with OrderAnalysisController, so once either has shown the
     * no-Wi-Fi toast on mobile data, neither shows it again while the flag stays set.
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
     * Hides with GONE, so the view gives up its layout space; a null view is ignored.
     */
    protected void setViewVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public PayBlockEntity getAdapter() {
        return pb;
    }

    public VideoPlayerDef.PlayerState getPlayState() {
        if (mPayView != null) return mPayView.getPlayState();
        return null;
    }

    public long getProgress() {
        return currentProgress;
    }

    /**
     * Returns null when the entity has no payment info. Otherwise it builds insurance_id from
     * getInsuranceType and ins_base_product_no from the base product number.
     */
    public BuriedPointBusssinesParams getTrackParams() {
        PayBlockEntity.WaitPayInfo payInfo = pb.getPayInfo();
        if (payInfo != null) {
            BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
            String insId = String.valueOf(payInfo.getInsuranceType());
            if (TextUtils.isEmpty(insId)) insId = " ";
            params.addParam("insurance_id", insId);
            params.addParam("ins_base_product_no", payInfo.getBaseProductNo());
            return params;
        }
        return null;
    }

    /**
     * Order: initView finds mPayView, then initHeight and initSetting use it, and initSetting also
     * registers the callbacks.
     */
    public void initController() {
        initView(mContext);
        initHeight();
        initSetting();
    }

    public void initView(Context context) {
        mPayView = playerLayout.findViewById(R.id.pay_block_video_player);
    }

    public void onPause() {
        if (mPayView != null) mPayView.onPause();
    }

    public void onResume() {
        if (mPayView != null) mPayView.onResume();
    }

    /**
     * Called directly by playComplete, so looping restarts at once, with no delay, unlike the
     * order-analysis controller.
     */
    public void reStartPlay() {
        if (mPayView != null) mPayView.reStart();
        isTrack = false;
    }

    public void release() {
        if (mPayView != null) mPayView.resetPlayer();
    }

    public void setAdapter(Object object) {
        if (object instanceof PayBlockEntity) {
            pb = (PayBlockEntity) object;
            String imgUrl = pb.getVideoBackUrl();
            mPayView.setPreview(imgUrl, null);
            mPayView.setVideoData(pb.getVideoUrl());
            // With isMainCover true the data is loaded but not started; a later startPlay or
            // startOrResume begins playback.
            if (!AppConstant.isMainCover) mPayView.startPlay();
        }
    }

    public void setPlayListener() {
        if (mPayView != null) {
            mPayView.setCallBack(new SdVideoViewCallBack() {
                @Override
                public void playBegin() {
                    // Sends getTrackParams' result, which is null when the entity carries no
                    // payment info.
                    SDTrackData.buryPointApi("122911", getTrackParams());
                }

                @Override
                public void playEnd() {
                }

                @Override
                public void playComplete() {
                    reStartPlay();
                }

                @Override
                public void playLoading() {

                }

                @Override
                public void playError(int errType, String msg) {
                    // Code 10001 toasts only while AppConstant.isNetWorkError is unset, a flag
                    // shared with OrderAnalysisController; other codes toast every time.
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
                    // Built inline rather than through getTrackParams so it can add click_type.
                    // Without payment info, the event is still sent with no parameters added.
                    BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
                    PayBlockEntity.WaitPayInfo payInfo = pb.getPayInfo();
                    if (payInfo != null) {
                        String insId = String.valueOf(payInfo.getInsuranceType());
                        if (TextUtils.isEmpty(insId)) insId = " ";
                        params.addParam("insurance_id", insId);
                        params.addParam("ins_base_product_no", payInfo.getBaseProductNo());
                        params.addParam("click_type", "0");
                    }
                    SDTrackData.buryPointClick("122851", params);
                }

                @Override
                public void onDoubleTapClick() {

                }

                @Override
                public void onClickSmallReturnBtn() {

                }

                @Override
                public void onPlayProgress(long curProgress, long maxProgress) {
                    // Recorded on every callback for getProgress; only the first position of at
                    // least 1 in each play sends the event.
                    currentProgress = curProgress;
                    if (curProgress >= 1 && !isTrack) {//播放开始后只上报一次
                        isTrack = true;
                        SDTrackData.buryPointApi("122912", getTrackParams());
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
     * PREPARED or PAUSE resumes the current playback; any other state, or null from the player,
     * calls startPlay.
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

    /**
     * Calls startPlay whatever the current state, after the mobile-data check.
     */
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
