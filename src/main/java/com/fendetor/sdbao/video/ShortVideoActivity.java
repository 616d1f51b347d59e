/*
 * A vertically paging short video feed: a RecyclerView with a PagerSnapHelper settles on one item
 * at a time, ShortVideoAdapter renders entries from mList, and ShortVideoController plays the
 * settled item. The adapter and controller share that same list. VideoPresenter supplies the feed
 * (resVideoList), the detail of an entry passed in the intent (resVideoDetail) and share links,
 * and receives user-feature reports; its callbacks change mList and then notify the adapter. A
 * first-run guide overlay holds playback back for three seconds or until tapped. Like counts
 * changed on this screen are collected in likeMap and returned as the activity result on back.
 */
package com.fendetor.sdbao.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zenvotia.buriedpoint.anotation.BuriedPointPageParams;
import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.common.NetWorkStateOberver;
import com.zenvotia.common.utils.NetworkInfoUtils;
import com.zenvotia.common.utils.SpUtils;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.zenvotia.videoplayer.model.utils.NumberFormatUtils;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.base.SdBaoBaseActivity;
import com.fendetor.sdbao.common.AppConstant;
import com.fendetor.sdbao.home.entity.HomeInformationFlowEntity;
import com.fendetor.sdbao.share.BaoShareActivity;
import com.fendetor.sdbao.utils.StatusBarUtil;
import com.zenvotia.common.utils.SdToast;
import com.fendetor.sdbao.video.adapter.ShortVideoAdapter;
import com.fendetor.sdbao.video.contract.VideoContract;
import com.fendetor.sdbao.video.contract.VideoProductContract;
import com.fendetor.sdbao.video.presenter.ShortVideoController;
import com.fendetor.sdbao.video.presenter.VideoPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@BuriedPointPageParams(pageId = "app1634039141515")
@Route(path = "/shuidibao/page/shortvideo")
public class ShortVideoActivity extends SdBaoBaseActivity implements ShortVideoAdapter.OnVideoClickListener, VideoContract.View, ShortVideoController.ControllerListener {
    @BindView(R.id.short_video_ptr)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.short_video_back)
    ImageView mBack;
    @BindView(R.id.short_video_guide_layout)
    LinearLayout mGuideLayout;
    @BindView(R.id.short_video_guide_img)
    ImageView mGuideImg;
    @BindView(R.id.short_video_seek)
    LinearLayout mSeekLayout;
    @BindView(R.id.short_video_seek_current)
    TextView mSeekCurrent;
    @BindView(R.id.short_video_seek_max)
    TextView mSeekMax;
    @BindView(R.id.short_video_recyclerView)
    RecyclerView mRecyclerView;

    private VideoPresenter mVideoPresenter;
    /**
     * Set by pull-to-refresh so the next resVideoList replaces the list instead of appending; it
     * is cleared after every response, empty or not.
     */
    private boolean isRefresh;
    private List<HomeInformationFlowEntity> mList;
    private ShortVideoAdapter mAdapter;
    private ShortVideoController mController;
    /**
     * True while the guide overlay is showing; onResume, the idle-scroll handler and
     * resVideoDetail skip starting playback while it is set.
     */
    private boolean isGuide;
    private final int GUIDE_MESSAGE = 1;
    /**
     * Lets the guide timeout skip starting playback while the activity is in the background.
     */
    private boolean isPause;
    /**
     * Becomes false after a null or empty page and only controls the end-of-feed toast; a refresh
     * sets it back to true.
     */
    private boolean isMore = true;
    /**
     * Set on back so onStop does not also send its leave event after onBackPressed already sent
     * one.
     */
    private boolean isExit;
    /**
     * Video id to latest like count, sent back as "video_like_data"; a later update for the same
     * id overwrites the earlier one.
     */
    private Map<String, Integer> likeMap = new HashMap<>();

    protected NetWorkStateOberver.NetworkStateChangedListener networkStateListener;

    /**
     * The guide timeout message hides the overlay and starts playback unless the activity is
     * paused; the isFinishing check keeps a late message from touching a closing screen.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == GUIDE_MESSAGE) {
                if (!isFinishing()) {
                    mGuideLayout.setVisibility(View.GONE);
                    isGuide = false;
                    if (!isPause) {
                        mController.startOrResume();
                    }
                }
            }
            return false;
        }
    });

    @Override
    public BasePresenter[] addCommonPresenter() {
        // mVideoPresenter is assigned only here, which is why the other methods null-check it
        // before use.
        mVideoPresenter = new VideoPresenter();
        return new BasePresenter[]{mVideoPresenter};
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_short_video;
    }

    @Override
    protected void initView() {

        mRefreshLayout.setEnableRefresh(true);

        initRefresh();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The snap helper makes each fling settle on exactly one full-screen item, so the last
        // visible position used in the scroll listener is the settled video.
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mRecyclerView);
        // This one list is handed to both the adapter and the controller; every change to it below
        // is followed by an adapter notify.
        mList = new ArrayList<>();

        // An entry passed in the intent is shown first right away, and its detail is requested;
        // resVideoDetail later swaps the detailed copy into the same slot.
        HomeInformationFlowEntity videoEntity = getIntent().getParcelableExtra("video_entity");
        if (videoEntity != null) {
            mList.add(videoEntity);
            if (mVideoPresenter != null) {
                mVideoPresenter.reqVideoDetail(videoEntity.getId());
            }
        }

        mAdapter = new ShortVideoAdapter(this, mList);
        mAdapter.setVideoClickListener(this);
        mRecyclerView.setAdapter(mAdapter);

        initScroll();

        mController = new ShortVideoController(this);
        // The controller works on the same list and adapter as the RecyclerView, and this activity
        // receives its seek and play callbacks.
        mController.setList(mList);
        mController.setAdapter(mAdapter);
        mController.setSeekBarListener(this);

        // The flag defaults to true and is written false as soon as the guide is shown, so the
        // overlay appears only on the first visit.
        isGuide = SpUtils.getInstance().initSp("cache_data").getBooleanData("short_video_guide", true);
        if (isGuide) {
            mGuideLayout.setVisibility(View.VISIBLE);
            Glide.with(this).asGif().load(R.drawable.short_video_guide).into(mGuideImg);
            // Auto-dismisses the guide after 3000 ms; tapping the overlay cancels this message.
            mHandler.sendEmptyMessageDelayed(GUIDE_MESSAGE, 3000);
            SpUtils.getInstance().initSp("cache_data").putData("short_video_guide", false);
        } else {
            mGuideLayout.setVisibility(View.GONE);
        }

        // Deferred 100 ms so it runs after the adapter has been attached and laid out; it passes
        // the current guide flag to the controller.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mController.handlerVideoView(mRecyclerView, isGuide);

            }
        }, 100);


        networkStateListener = new NetWorkStateOberver.NetworkStateChangedListener() {
            @Override
            public void networkChanged(Context context, boolean connected) {
                if (connected) {
                    // The mobile-data warning appears only while the app-wide
                    // AppConstant.isNetWorkTip is false and then sets it, so it is not repeated
                    // while the flag stays set.
                    if (NetworkInfoUtils.isMobileConnected() && !AppConstant.isNetWorkTip) {
                        SdToast.showNormal(getString(R.string.text_no_wifi));
                        AppConstant.isNetWorkTip = true;
                    }
                } else {
                    if (!AppConstant.isNetWorkError) {
                        SdToast.showNormal(getString(R.string.text_net_error));
                    }
                    // Set on every disconnect, so the offline toast is shown only while this
                    // shared flag is still false.
                    AppConstant.isNetWorkError = true;
                }

            }
        };

        // Registered here and unregistered in onDestroy with the same listener instance.
        NetWorkStateOberver.getOberver().addNetWorkStateOberver(networkStateListener);
    }


    @Override
    protected void afterInitViews() {
        if (mVideoPresenter != null) {
            // First page request; because isRefresh is false, results are appended after any entry
            // taken from the intent.
            mVideoPresenter.reqVideoList();
        }
    }

    @Override
    protected String getPageName() {
        return null;
    }


    @Override
    protected void onResume() {
        super.onResume();
        isPause = false;
        // While the guide shows, playback is left to the guide timeout or tap.
        if (!isGuide) {
            mController.startOrResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
        mController.onPause();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.color_000000));
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mController.release();
        mController.releaseCache();
        // Drops pending guide messages and delayed runnables so none of them calls the controller
        // after it has been released.
        mHandler.removeCallbacksAndMessages(null);

        if (mAdapter != null && mAdapter.getVideoMap() != null) {
            mAdapter.getVideoMap().clear();
        }
        if (networkStateListener != null) {
            NetWorkStateOberver.getOberver().unRegisterConnectiveBroadcast(networkStateListener);
        }

    }

    @Override
    public void onNetConnect() {

    }

    @OnClick({R.id.short_video_back,
            R.id.short_video_guide_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.short_video_back:
                onBackPressed();
                break;
            case R.id.short_video_guide_layout:
                mGuideLayout.setVisibility(View.GONE);
                // Cancels the pending auto-dismiss so it does not run startOrResume a second time.
                mHandler.removeMessages(GUIDE_MESSAGE);
                isGuide = false;
                mController.startOrResume();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        isExit = true;
        SDTrackData.buryPointClick("116420", mController.getTrackParams());
        Intent intent = new Intent();
        // The HashMap is passed as a Serializable extra; -1 is Activity.RESULT_OK.
        intent.putExtra("video_like_data", (Serializable) likeMap);
        setResult(-1, intent);
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Sends the leave event for exits other than back, such as switching apps.
        if (!isExit) {
            SDTrackData.buryPointClick("116419", mController.getTrackParams());
        }
    }

    private void initRefresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                if (mVideoPresenter != null) {
                    isRefresh = true;
                    mVideoPresenter.reqVideoList();
                }
            }
        });
    }


    private void reqProductForAd(int position) {
        Log.i("VideoAd", "position=====" + position);
        // The bounds and null checks let callers pass any position, including ones from a list
        // that was cleared by a refresh.
        if (mList != null && mList.size() > position && mList.get(position) != null) {
            HomeInformationFlowEntity entity = mList.get(position);
            // Loads an ad product only for entries of recommend type 2 that have no ad entity yet,
            // so an item is not requested again once it has one.
            if (entity.getAiRecommendType() == 2 && entity.getAdEntity() == null) {
                Log.i("VideoAd", "开始请求" + entity.getFeedTitle());
                new VideoProductContract(ShortVideoActivity.this, new VideoProductContract.CallBack() {
                    @Override
                    public void onFail(String advertID) {

                    }

                    @Override
                    public void onSuccess(String advertId, HomeInformationFlowEntity videoEntity, int position) {
                        Log.i("VideoAd", "标题=====" + videoEntity.getFeedTitle() + "======" + (videoEntity.getAdItem() != null));
                        if (!isFinishing() && mAdapter != null) {
                            // Rebinds only the item at the returned position with a payload, as
                            // long as the screen is not finishing.
                            mAdapter.notifyItemChanged(position, 1);
                        }
                    }

                }).loadData(entity.getAdvertId(), entity, position);
            }
        }
    }

    private void initScroll() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // With paging snap the last visible position is the settled item.
                    int position = layoutManager.findLastVisibleItemPosition();
                    if (position == layoutManager.getItemCount() - 1 && !isMore) {
                        SdToast.showNormal(getString(R.string.text_no_more));
                    }
                    // Prefetches when within two of the end: with 10 entries, settling on position
                    // 8 or 9 requests the next page.
                    if (position >= mList.size() - 2 && mVideoPresenter != null) {
                        mVideoPresenter.reqVideoList();
                    }
                    // While the guide shows, the settled item is not handed to the controller.
                    if (!isGuide) {
                        mController.handlerVideoView(mRecyclerView, false);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Called for every scroll delta, so tracking follows the list while it moves.
                mController.trackData(recyclerView);

            }
        });
    }

    @Override
    public void resVideoList(List<HomeInformationFlowEntity> list) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // Every entry delivered by the feed is tagged with source type "3" before use.
                list.get(i).setFromType("3");
            }
            if (isRefresh) {
                mList.clear();
                isMore = true;
                // Stops the current player before the list it indexes is replaced.
                mController.release();
                mList.addAll(list);
                mAdapter.notifyDataSetChanged();
                // Resets the controller's current position so the first item of the new list is
                // handled, after a 100 ms delay, as a new item.
                mController.setPosition(-1);

                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mController.handlerVideoView(mRecyclerView, false);

                    }
                }, 100);

            } else {
                mList.addAll(list);
                mAdapter.notifyDataSetChanged();
            }

        } else {
            isMore = false;
        }
        // Cleared and the refresh indicator finished on every response, so an empty refresh also
        // ends the spinner.
        isRefresh = false;
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void resVideoDetail(HomeInformationFlowEntity videoEntity) {
        if (mList != null && mList.size() > 0 && videoEntity != null) {
            // If no id matches, the list is unchanged but position stays 0, so the ad check below
            // runs for the first entry.
            int position = 0;
            boolean isWebStart = false;
            for (int i = 0; i < mList.size(); i++) {
                HomeInformationFlowEntity entity = mList.get(i);
                if (entity != null && TextUtils.equals(entity.getId(), videoEntity.getId())) {
                    // isWebStart is true when the list entry had no link; the detailed entry then
                    // inherits cbp, aiRecommend and fromType from it and replaces it at the same
                    // index.
                    isWebStart = TextUtils.isEmpty(entity.getLink());
                    videoEntity.setCbp(entity.getCbp());
                    videoEntity.setAiRecommend(entity.getAiRecommend());
                    videoEntity.setFromType(entity.getFromType());
                    position = i;
                    mList.remove(i);
                    mList.add(i, videoEntity);
                    // Records the server's like count so it is returned even if the user never
                    // taps like.
                    likeMap.put(videoEntity.getId(), videoEntity.getLikeCount());
                    break;
                }
            }
            mAdapter.notifyDataSetChanged();
            reqProductForAd(position);

            // Starts playback after 100 ms only for an entry that had no link, and only when the
            // guide is not showing.
            if (isWebStart && !isGuide) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mController.startPlay();

                    }
                }, 100);
            }

        }
    }

    @Override
    public void onShareClick(int position) {

        if (mList != null && mList.size() > position) {
            HomeInformationFlowEntity entity = mList.get(position);
            if (entity != null && mVideoPresenter != null) {
                // The forward count is raised locally before the share link arrives; position is
                // sent as the last argument and comes back as type in resShareInfo.
                entity.setForwardCount(entity.getForwardCount() + 1);
                mVideoPresenter.reqShareInfo(entity.getId(), entity.getCbp(), entity.getAiRecommend(), position);
                mVideoPresenter.reqUserFeature(entity.getId(), String.valueOf(4));
                mAdapter.notifyItemChanged(position, 1);
            }
        }
        SDTrackData.buryPointClick("116402", mController.getTrackParams());
    }

    @Override
    public void onLikeClick(int position) {
        mController.trackData(mRecyclerView);

        if (mList != null && mList.size() > position) {
            HomeInformationFlowEntity entity = mList.get(position);
            if (entity != null && mVideoPresenter != null) {
                // Toggles the like state and reports code 3 for unlike or 2 for like: an unliked
                // entry with 5 likes becomes liked with 6, and likeMap records 6.
                if (entity.isLike()) {
                    mVideoPresenter.reqUserFeature(entity.getId(), String.valueOf(3));
                    entity.setLike(false);
                    entity.setLikeCount(entity.getLikeCount() - 1);
                } else {
                    mVideoPresenter.reqUserFeature(entity.getId(), String.valueOf(2));
                    entity.setLike(true);
                    entity.setLikeCount(entity.getLikeCount() + 1);
                }

                likeMap.put(entity.getId(), entity.getLikeCount());
                mAdapter.notifyItemChanged(position, 1);
            }

        }
        SDTrackData.buryPointClick("116400", mController.getTrackParams());

    }

    @Override
    public void seekStart(int current, int max) {
        // The seek callbacks come from the controller and may arrive while the screen is closing;
        // the null checks cover views that are cleared on unbind.
        if (isFinishing()) {
            return;
        }
        if (mSeekLayout != null) {
            mSeekLayout.setVisibility(View.VISIBLE);
            mSeekCurrent.setText(NumberFormatUtils.formattedTime(current));
            mSeekMax.setText(NumberFormatUtils.formattedTime(max));
        }
    }

    @Override
    public void seekIng(int progress) {
        if (isFinishing()) {
            return;
        }
        if (mSeekCurrent != null) {
            mSeekCurrent.setText(NumberFormatUtils.formattedTime(progress));
        }
    }

    @Override
    public void seekStop() {
        if (isFinishing()) {
            return;
        }
        if (mSeekLayout != null) {
            mSeekLayout.setVisibility(View.GONE);

        }
    }

    @Override
    public void traceUserFeature(int position) {
        // Reports feature code 0 for the entry at position, ignoring out-of-range positions.
        if (position >= 0 && mList != null && mList.size() > position) {
            HomeInformationFlowEntity entity = mList.get(position);
            if (entity != null) {
                if (mVideoPresenter != null) {
                    mVideoPresenter.reqUserFeature(entity.getId(), String.valueOf(0));
                }
            }
        }
    }

    @Override
    public void resUserFeature(boolean isSuccess) {
    }

    @Override
    public void resShareInfo(String link, int type) {
        if (mList != null && type >= 0 && mList.size() > type) {
            // type is treated as an index into mList; it is checked against the current size.
            HomeInformationFlowEntity articleEntity = mList.get(type);
            if (articleEntity != null) {
                // The share screen gets the link from the presenter and the title and subtitle of
                // the entry at that index.
                BaoShareActivity.startActivity(ShortVideoActivity.this, link, articleEntity.getFeedTitle(), articleEntity.getFeedSubTitle(), "", true);
            }
        }
    }

    @Override
    public void onPlay(int position) {
        // Each time the controller starts an item, it is checked for a pending ad product.
        reqProductForAd(position);
    }

    @Override
    public void onPlayProgress(long progress, long duration, int position) {
        if (mList != null && mList.size() > position && position >= 0 && mList.get(position) != null) {
            HomeInformationFlowEntity entity = mList.get(position);
            // Percent played is progress / duration * 100 in double math: 30000 of 60000 gives 50,
            // compared with the entry's threshold. A duration of 0 gives Infinity when progress is
            // positive (which passes) or NaN when progress is zero (which fails).
            if (entity.getDetail() != null && progress * 1.0 / duration * 100 >= entity.getDetail().getShowProductSchedule()
                    && entity.getShowProduct() == 0) {
                // Moving showProduct from 0 to 1 makes the condition false afterwards, so the item
                // is rebound only once.
                entity.setShowProduct(1);//显示
                if (mAdapter != null) {
                    mAdapter.notifyItemChanged(position, 1);
                }

            }

        }
    }
}
