/*
 * Shows a looping recommended-product video for the feed id passed in the launching intent, then
 * fades in a tappable product image once that image has loaded. init reads the intent extras and
 * initView sets up the player and its callbacks. afterInitViews fetches the video entity, and
 * refreshUI stores and renders it; a retry on the error view runs that fetch again. Every tracking
 * call builds its parameters through getPointParams from mFromType and mEntity, so the product
 * number appears in events only after a successful fetch. The lifecycle overrides pause, resume
 * and reset the player together with the activity.
 */
package com.fendetor.sdbao.home;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zenvotia.buriedpoint.anotation.BuriedPointPageParams;
import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.sdcommon.http.SDHttpClient;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.zenvotia.sdcommon.utils.SDImageUtils;
import com.zenvotia.sdhttp.bean.SDResult;
import com.zenvotia.sdhttp.callback.SDHttpCallback;
import com.zenvotia.videoplayer.controller.SdVideoViewCallBack;
import com.zenvotia.videoplayer.model.entity.VideoPlayerDef;
import com.zenvotia.videoplayer.model.entity.VideoPlayerSettings;
import com.zenvotia.videoplayer.ui.SdVideoView;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.api.DefaultService;
import com.fendetor.sdbao.base.SdBaoBaseActivity;
import com.fendetor.sdbao.home.entity.RecommendVideoEntity;
import com.fendetor.sdbao.utils.JumpUtils;
import com.fendetor.sdbao.utils.StatusBarUtil;
import com.fendetor.sdbao.view.common.CommonView;
import com.fendetor.sdbao.view.common.CommonViewListener;

import java.util.HashMap;

@BuriedPointPageParams(pageId = "app1658301338017")
@Route(path = "/shuidibao/video/explain")
public class RecommedProductVideoActivity extends SdBaoBaseActivity {

    @BindView(R.id.recommend_product_video_common)
    CommonView mCommonView;
    @BindView(R.id.recommend_product_video_player)
    SdVideoView mSdVideoView;
    @BindView(R.id.recommend_product_video_img)
    ImageView mProductImg;

    private String mFeedId;
    /**
     * Null until the fetch succeeds; getPointParams and the image click both check it before
     * reading product data.
     */
    private RecommendVideoEntity mEntity;
    /**
     * Set by the first progress report above 1 and never cleared, so the restarts that loop the
     * video do not send that event again.
     */
    private boolean isTrack;
    private String mFromType;

    @Override
    public BasePresenter getPresenter() {

        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend_video;
    }

    @Override
    protected void init() {
        // Either extra may be missing and leave its field null; feedId is sent unchanged in the
        // request and fromType unchanged in every tracking payload.
        mFeedId = getIntent().getStringExtra("feedId");
        mFromType = getIntent().getStringExtra("fromType");
    }

    @Override
    protected void initView() {
        VideoPlayerSettings settings = new VideoPlayerSettings();
        settings.setPlayMode(VideoPlayerDef.PlayerMode.NONE);
        settings.setRenderMode(0);
        settings.setKeepScreenOn(true);
        mSdVideoView.setVideoSettings(settings);
        mSdVideoView.setCallBack(new SdVideoViewCallBack() {
            @Override
            public void playLoading() {

            }

            @Override
            public void playBegin() {
                SDTrackData.buryPointApi("124395");
            }

            @Override
            public void playPause() {

            }

            @Override
            public void playPre() {

            }

            @Override
            public void playEnd() {

            }

            @Override
            public void playComplete() {
                // Loops the video by restarting it 500 ms after each completion, on the view's own
                // message queue.
                if (mSdVideoView != null) {
                    mSdVideoView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mSdVideoView.reStart();
                        }
                    }, 500);
                }
            }

            @Override
            public void playError(int code, String errorMsg) {

            }

            @Override
            public void seekStart(int from, int to) {

            }

            @Override
            public void seekIng(int current) {

            }

            @Override
            public void seekStop() {

            }

            @Override
            public void onPlayProgress(long current, long duration) {
                // Example: progress reports of 0, 1 and then 2 fire the event only at 2, and every
                // later report is skipped because isTrack stays true.
                if (!isTrack && current > 1) {
                    isTrack = true;
                    SDTrackData.buryPointApi("124396");
                }
            }

            @Override
            public void onClickSmallReturnBtn() {

            }

            @Override
            public void onStartFullScreenPlay() {

            }

            @Override
            public void onSingleClick() {
                BuriedPointBusssinesParams businessParams = getPointParams();
                // The status records the state at the moment of the tap: one label while paused,
                // and the other in every other state, including playing or loading.
                if (mSdVideoView.getPlayState() == VideoPlayerDef.PlayerState.PAUSE) {
                    businessParams.addParam("status", "播放");
                } else {
                    businessParams.addParam("status", "暂停");
                }
                SDTrackData.buryPointClick("124394",businessParams);
            }

            @Override
            public void onDoubleTapClick() {

            }
        });
        mCommonView.setCommonViewListener(new CommonViewListener() {
            @Override
            public void onViewError() {

            }

            @Override
            public void onViewEmpty() {

            }

            @Override
            public void onRetryClick(CommonView.ViewState viewState) {
                // Retry only runs the network fetch again; the player settings and callbacks from
                // initView stay in place.
                afterInitViews();
            }

            @Override
            public void onViewNoNetwork() {

            }

            @Override
            public void onViewDismiss() {

            }
        });

    }

    @Override
    protected void afterInitViews() {
        // Only the feed id is sent. A reply counts as usable only when it is non-null with code 0
        // and non-null data; any other reply, or a transport error, shows the error view, whose
        // retry calls back here.
        DefaultService service = SDHttpClient.getInstance().createRetrofit(DefaultService.class);
        HashMap<String, String> params = new HashMap<>();
        params.put("feedId", mFeedId);
        SDHttpClient.getInstance().sendRequest(service.getRecommendVideo(params), new SDHttpCallback<SDResult<RecommendVideoEntity>>() {
            @Override
            public void onSDHttpSuccess(SDResult<RecommendVideoEntity> result) {
                if (null != result && result.getCode() == 0 && null != result.getData()) {
                    refreshUI(result.getData());
                } else {
                    mCommonView.showErrorView();
                }
            }

            @Override
            public void onSDHttpError(Throwable throwable) {
                mCommonView.showErrorView();
            }
        });
    }

    private void refreshUI(RecommendVideoEntity entity) {
        // Stored first so that every tracking event fired below already carries the product
        // number.
        mEntity = entity;
        // The loading or error overlay is dismissed before the player is made visible and given
        // its cover, source and start call, in that order.
        mCommonView.dismissCommonView();
        mSdVideoView.setVisibility(View.VISIBLE);
        mSdVideoView.setPreview(entity.getCover(), null);
        mSdVideoView.setVideoData(entity.getVideoUrl());
        mSdVideoView.startPlay();
        SDImageUtils.with(this).load(entity.getProductImage()).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // The reveal is posted to the image view rather than run inside the Glide
                // callback; clearing any running animation first lets a second load start it again
                // from the beginning.
                mProductImg.post(() -> {
                    mProductImg.clearAnimation();
                    Animation revealAction = AnimationUtils.loadAnimation(RecommedProductVideoActivity.this, R.anim.short_video_show_product);
                    mProductImg.startAnimation(revealAction);
                    mProductImg.setVisibility(View.VISIBLE);
                });
                SDTrackData.buryPointDialog("124397", getPointParams());

                // Returning false lets Glide go on and set the drawable into mProductImg itself.
                return false;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // False leaves failure handling to Glide; only onResourceReady makes the image
                // visible.
                return false;
            }
        }).into(mProductImg);
        // Fires as soon as loading begins, whether or not the product image ever arrives.
        SDTrackData.buryPointDialog("124296", getPointParams());
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public void onBackPressed() {
        // Tracks before calling super; the back button in the layout also routes here through
        // onClick.
        SDTrackData.buryPointClick("124393",getPointParams());
        super.onBackPressed();
    }

    @OnClick({R.id.recommend_product_video_back, R.id.recommend_product_video_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.recommend_product_video_back:
                onBackPressed();
                break;
            case R.id.recommend_product_video_img:
                SDTrackData.buryPointClick("124398",getPointParams());
                // Guards against a tap that comes before the fetch succeeds, when there is no jump
                // URL yet; the click is still tracked.
                if (null != mEntity) {
                    JumpUtils.jumpForUrl(mEntity.getJumpUrl());
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.color_000000));
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void onDestroy() {
        // Releases the player before the base class teardown runs.
        mSdVideoView.resetPlayer();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mSdVideoView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only a player in the paused state is resumed; any other state is left to the player.
        if (mSdVideoView.getPlayState() == VideoPlayerDef.PlayerState.PAUSE) {
            mSdVideoView.onResume();
        }
    }

    //获取埋点events
    private BuriedPointBusssinesParams getPointParams() {
        BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
        // from_type is always added, even when null; the product number is added only once mEntity
        // is set, so events sent before the fetch lack it.
        params.addParam("from_type",mFromType);
        if(mEntity!=null){
            params.addParam("ins_base_product_no",mEntity.getProductNo());
        }
        return params;
    }
}
