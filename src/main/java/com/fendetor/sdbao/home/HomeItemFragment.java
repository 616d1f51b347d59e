/*
 * Shows one home tab's feed as a two-column staggered list and opens items by content type.
 * setData stores the tab and, once the fragment is added, restarts from page 1; initData and each
 * load-more gesture call requestList for the page in mPageIndex. HomeItemPresenter results return
 * through resHomeFeed or resHomeTabFeed to handlerData, which replaces or extends mFeedList, the
 * list the adapter displays, and advances the page. onItemClick navigates, asks VideoPresenter to
 * record a user feature, and sends click tracking events.
 */
package com.fendetor.sdbao.home;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.common.base.BaseFragment;
import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.common.TokenManager;
import com.zenvotia.common.http.httpmodel.ResEntity;
import com.zenvotia.common.utils.DeviceUtils;
import com.zenvotia.common.utils.PackageInfoUtils;
import com.zenvotia.sdcommon.http.SDHttpClient;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.zenvotia.sdhttp.callback.SDHttpCallback;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.api.DefaultService;
import com.fendetor.sdbao.common.AppConstant;
import com.fendetor.sdbao.constant.RouterConstant;
import com.fendetor.sdbao.home.adapter.HomeAdapter;
import com.fendetor.sdbao.home.contract.HomeItemContract;
import com.fendetor.sdbao.home.entity.HomeInformationFlowEntity;
import com.fendetor.sdbao.home.entity.HomeTabEntity;
import com.fendetor.sdbao.home.presenter.HomeItemPresenter;
import com.fendetor.sdbao.utils.JumpUtils;
import com.fendetor.sdbao.utils.WXMiniProgramUtil;
import com.fendetor.sdbao.video.contract.VideoContract;
import com.fendetor.sdbao.video.presenter.VideoPresenter;
import com.fendetor.sdbao.view.common.CommonView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeItemFragment extends BaseFragment implements HomeItemContract.View, VideoContract.View, HomeAdapter.FeedClick {

    @BindView(R.id.item_fragment_home_refresh)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.item_fragment_home_list)
    RecyclerView mRecyclerView;

    @BindView(R.id.item_fragment_home_common)
    CommonView mCommonView;

    private HomeAdapter mAdapter;
    private HomeItemPresenter homeItemPresenter;
    private VideoPresenter videoPresenter;
    /**
     * The adapter is built on this list in initViews, and handlerData changes it in place before
     * notifying, so the field must keep the same list object.
     */
    private List<HomeInformationFlowEntity> mFeedList = new ArrayList<>();

    /**
     * Next page to request, starting at 1; handlerData advances it after each non-empty page,
     * setData resets it, and page 1 replaces the list while later pages append.
     */
    private int mPageIndex = 1;
    private int mPosition;
    private HomeTabEntity mHomeTabEntity;
    /**
     * One-shot flag from setData: requestList turns it into refresh=1 for reqHomeFeed, clears the
     * adapter's tracking data, then resets it.
     */
    private boolean isRefresh;
    /**
     * Follows the last successful response and drives setNoMoreData, so after an empty page the
     * footer stops offering load-more.
     */
    private boolean isMore;  //是否还有更多
    private BuriedPointBusssinesParams paramsClue;

    /**
     * Drops further graphic taps while a link request is pending; both request callbacks reset it.
     */
    private boolean isGraphicClick;

    @Override
    public BasePresenter[] addCommonPresenter() {
        // Both presenters are created here; requestList checks homeItemPresenter for null before
        // sending anything.
        homeItemPresenter = new HomeItemPresenter();
        videoPresenter = new VideoPresenter();
        return new BasePresenter[]{homeItemPresenter, videoPresenter};
    }

    @Override
    protected void initViews() {
        // Pull-to-refresh is off: a first page comes only from setData or initData, and the bottom
        // gesture loads the following pages.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(true);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new HomeAdapter(mFeedList);
        mAdapter.setFeedClick(this);
        mRecyclerView.setAdapter(mAdapter);
        initRecyclerView();
        initRefresh();
    }



    @Override
    protected int getLayoutId() {
        return R.layout.item_fragment_home;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        requestList();
    }

    private void initRecyclerView() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // The cast holds because initViews sets a StaggeredGridLayoutManager. Span 0 gets dp_12 on
        // its left and dp_4 on its right, span 1 the mirror, so outer edges get dp_12 and the gap
        // between the columns is two times dp_4.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                int spaceleft = (int) getResources().getDimension(R.dimen.dp_12);
                int spaceRight = (int) getResources().getDimension(R.dimen.dp_4);
                if (lp.getSpanIndex() % 2 == 0) {
                    outRect.left = spaceleft;
                    outRect.right = spaceRight;
                } else {
                    outRect.left = spaceRight;
                    outRect.right = spaceleft;
                }
            }
        });
    }

    private void initRefresh() {
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestList();
            }
        });
    }

    @Override
    public void onNetConnect() {
    }

    /**
     * Both feed callbacks share handlerData, so the all-tab feed and other tabs page the same way.
     */
    @Override
    public void resHomeFeed(boolean isSuccess, List<HomeInformationFlowEntity> list) {
        handlerData(isSuccess, list);
    }

    @Override
    public void resHomeTabFeed(boolean isSuccess, List<HomeInformationFlowEntity> list) {
        handlerData(isSuccess, list);
    }

    @Override
    public void resVideoList(List<HomeInformationFlowEntity> list) {
    }

    @Override
    public void resVideoDetail(HomeInformationFlowEntity detailEntity) {
    }

    @Override
    public void resUserFeature(boolean isSuccess) {

    }

    @Override
    public void resShareInfo(String shareInfo, int type) {

    }

    /**
     * Finds the entity at the clicked position and branches on its source type code. live opens
     * its link through WXMiniProgramUtil, insuranceProduct and unknown codes open it with
     * JumpUtils, graphic resolves it first in requestGraphicUrl, and video opens the short-video
     * page. Every branch but video calls reqUserFeature. kind stays 0 for live and unknown codes.
     * The final click event is sent even when the position is out of range, with empty params.
     */
    @Override
    public void onItemClick(int position) {
        BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
        if (mFeedList != null && mFeedList.size() > position) {
            HomeInformationFlowEntity entity = mFeedList.get(position);
            if (entity != null) {
                int kind = 0; // 0 直播/其他 1 保险 2 图文 3 视频
                if ("live".equals(entity.getSourceTypeCode())) {
                    kind = 0;
                    if (!TextUtils.isEmpty(entity.getLink())) {
                        WXMiniProgramUtil.lanch(getContext(), null, entity.getLink());
                    }
                    videoPresenter.reqUserFeature(entity.getId(), String.valueOf(0));
                } else if ("insuranceProduct".equals(entity.getSourceTypeCode())) {
                    kind = 1;
                    videoPresenter.reqUserFeature(entity.getId(), String.valueOf(0));
                    if (!TextUtils.isEmpty(entity.getLink())) {
                        JumpUtils.jumpForUrl(entity.getLink());
                    }
                } else if ("video".equals(entity.getSourceTypeCode())) {
                    kind = 3;
                    // fromType is set before the entity is passed as a Parcelable, so the video
                    // page gets it; the result comes back to the host activity under
                    // HomeFragment.VIDEO_REQUEST_CODE.
                    entity.setFromType("0");
                    ARouter.getInstance().build(RouterConstant.PAGE_SHORT_VIDEO).withParcelable("video_entity", entity)
                            .navigation(getActivity(), HomeFragment.VIDEO_REQUEST_CODE);
                } else if ( "graphic".equals(entity.getSourceTypeCode())) {
                    kind = 2;
                    videoPresenter.reqUserFeature(entity.getId(), String.valueOf(0));
                    if (!TextUtils.isEmpty(entity.getLink())) {
                        requestGraphicUrl(entity.getLink());
                    }
                }  else {
                    videoPresenter.reqUserFeature(entity.getId(), String.valueOf(0));
                    if (!TextUtils.isEmpty(entity.getLink())) {
                        JumpUtils.jumpForUrl(entity.getLink());
                    }
                }
                params.addParam("content_id", entity.getId());
                params.addParam("content_text", entity.getFeedTitle());
                params.addParam("content_label", entity.getUnitTypeName());
                params.addParam("content_type", String.valueOf(kind));
                params.addParam("ai_recommend", entity.getAiRecommend());
                params.addParam("from_type", "0");
                params.addParam("cbp", entity.getCbp());
                reportClue(entity, kind);
            }
        }
        SDTrackData.buryPointClick("116381", params);
    }

    /**
     * Copies like counts from the intent's "video_like_data" map, keyed by entity id, onto each
     * matching feed item and refreshes only those rows. Items whose id is absent keep their count.
     * For example, a map holding one id with count 10 updates that one item and notifies its
     * single row.
     */
    public void onRefreshLikeData(Intent intent) {
        if (intent != null) {
            Map<String, Integer> map = (Map<String, Integer>) intent.getSerializableExtra("video_like_data");
            if (map != null && mFeedList != null) {
                for (int i = 0; i < mFeedList.size(); i++) {
                    HomeInformationFlowEntity entity = mFeedList.get(i);
                    if (entity != null && map.containsKey(entity.getId())) {
                        entity.setLikeCount(map.get(entity.getId()));
                        // Row i is notified only when the adapter reports more than i rows.
                        if (mAdapter != null && mAdapter.getItemCount() > i) {
                            mAdapter.notifyItemChanged(i);
                        }
                    }
                }
            }
        }
    }


    /**
     * Sends the second click event only when IS_REPORT_CLUE is "1". A logged-in user with homeClue
     * data gets profile fields plus this item's content fields. Otherwise the same keys are sent
     * with empty strings and age "0". paramsClue is reused across clicks and cleared first, so no
     * value from an earlier click remains.
     */
    private void reportClue(HomeInformationFlowEntity entity, int kind) {
        //线索相关的点击埋点
        if (AppConstant.IS_REPORT_CLUE.equals("1")) {
            if (paramsClue == null) paramsClue = new BuriedPointBusssinesParams();
            if (TokenManager.getInstance().isLogin() && AppConstant.homeClue != null) {
                paramsClue.clear();
                paramsClue.put("user_name", stringEmpty(AppConstant.homeClue.getUserName()));
                paramsClue.put("tbr_age", stringEmpty(String.valueOf(AppConstant.homeClue.getUserAge())));
                paramsClue.put("tbr_gender", stringEmpty(AppConstant.homeClue.getUserGender()));
                paramsClue.put("tbr_region", stringEmpty(AppConstant.homeClue.getUserRegion()));
                paramsClue.addParam("content_id", entity.getId());
                paramsClue.addParam("content_text", entity.getFeedTitle());
                paramsClue.addParam("content_label", entity.getUnitTypeName());
                paramsClue.addParam("content_type", String.valueOf(kind));
                SDTrackData.buryPointClick("131772", paramsClue);
            } else {
                paramsClue.clear();
                paramsClue.put("user_name", "");
                paramsClue.put("tbr_age", "0");
                paramsClue.put("tbr_gender", "");
                paramsClue.put("tbr_region", "");
                paramsClue.addParam("content_id", "");
                paramsClue.addParam("content_text", "");
                paramsClue.addParam("content_label", "");
                paramsClue.addParam("content_type", "");
                SDTrackData.buryPointClick("131772", paramsClue);
            }
        }
    }

    /**
     * Maps null to "" and returns every other string unchanged, since an empty input already
     * equals the result.
     */
    private String stringEmpty(String str) {
        return !TextUtils.isEmpty(str) ? str : "";
    }

    /**
     * Asks the server for the address to open for a graphic item's link, sending the link with
     * device, version and fixed parameters. The reply's data is used only when the entity is
     * non-null, its code is 0 and data is non-empty. Otherwise the original link opens, and a
     * request error also opens the original link.
     */
    private void requestGraphicUrl(String url) {
        if (isGraphicClick) {
            return;
        }
        isGraphicClick = true;
        HashMap<String, String> params = new HashMap<>();
        params.put("url", url);
        params.put("deviceCode", DeviceUtils.getDeviceId());
        params.put("platform", "3");
        params.put("version", PackageInfoUtils.getVersionName());
        params.put("bizType", "0");
        params.put("location", "0");
        DefaultService defaultService = SDHttpClient.getInstance().createRetrofit(DefaultService.class);
        if (defaultService != null) {
            SDHttpClient.getInstance().sendRequest(defaultService.getGraphicUrl(params), new SDHttpCallback<ResEntity<String>>() {
                @Override
                public void onSDHttpError(Throwable e) {
                    JumpUtils.jumpForUrl(url);
                    isGraphicClick = false;
                }

                @Override
                public void onSDHttpSuccess(ResEntity<String> stringResEntity) {
                    String urls = url;
                    if (stringResEntity != null && stringResEntity.code == 0 && !TextUtils.isEmpty(stringResEntity.data)) {
                        urls = stringResEntity.data;
                    }
                    JumpUtils.jumpForUrl(urls);
                    isGraphicClick = false;
                }
            });
        }
    }

    /**
     * With success and a non-null list, a non-empty page is shown and advances the page. An empty
     * page clears the list and shows the empty view only on page 1, and setNoMoreData then follows
     * isMore. On failure or a null list, page 1 clears and shows the error view. Later pages keep
     * their rows and only end load-more as failed without advancing, so the next gesture retries
     * that page.
     */
    private void handlerData(boolean isSuccess, List<HomeInformationFlowEntity> list) {
        if (isSuccess && list != null) {
            mRefreshLayout.finishLoadMore(true);
            if (list.size() > 0) {
                mCommonView.dismissCommonView();
                if (mPageIndex == 1) {
                    mFeedList.clear();
                    mFeedList.addAll(list);
                    mAdapter.notifyDataSetChanged();
                } else {
                    // The insert starts at the old adapter count: e.g. 20 rows shown plus a page
                    // of 10 inserts rows 20 to 29, then mPageIndex moves from 2 to 3.
                    int oldSize = mAdapter.getItemCount();
                    mFeedList.addAll(list);
                    mAdapter.notifyItemRangeInserted(oldSize, list.size());
                }
                mPageIndex++;
                isMore = true;
            } else {
                if (mPageIndex == 1) {
                    mFeedList.clear();
                    mAdapter.notifyDataSetChanged();
                    mCommonView.showEmptyView();
                }
                isMore = false;
            }
            mRefreshLayout.setNoMoreData(!isMore);
        } else {
            if (mPageIndex == 1) {
                mFeedList.clear();
                mAdapter.notifyDataSetChanged();
                mCommonView.showErrorView();
            }
            mRefreshLayout.finishLoadMore(false);
        }
    }

    /**
     * Requests page mPageIndex for the current tab. Tab code 0 uses reqHomeFeed with the refresh
     * flag; any other code uses reqHomeTabFeed with the tab's code and type. Nothing is sent until
     * setData has supplied a tab entity.
     */
    private void requestList() {
        if (homeItemPresenter != null) {
            int refresh = 0;
            if (isRefresh) {
                refresh = 1;
                if (mAdapter != null) {
                    mAdapter.clareTrackData();
                }
                isRefresh = false;
            }
            if (mHomeTabEntity != null) {
                if (mHomeTabEntity.getTabCode() == 0) {
                    homeItemPresenter.reqHomeFeed(mPageIndex, refresh);
                } else {
                    homeItemPresenter.reqHomeTabFeed(mPageIndex, mHomeTabEntity.getTabCode(),mHomeTabEntity.getTabType());
                }
            }
        }
    }

    /**
     * Stores the position, tab and refresh flag for requestList. Before the fragment is added, it
     * stores only these and leaves the request to initData. Once added, it resets to page 1 and
     * requests at once, and the reply replaces the whole list.
     */
    public void setData(int position, HomeTabEntity entity, boolean isRe) {
        mPosition = position;
        mHomeTabEntity = entity;
        isRefresh = isRe;
        if (isAdded()) {
            mPageIndex = 1;
            // The list is scrolled to the top only if it isn't there already. The delayed task
            // checks for null because unbind may clear mRecyclerView within those 100 ms.
            if (mRecyclerView.canScrollVertically(-1)) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mRecyclerView != null) {
                            mRecyclerView.scrollToPosition(0);
                        }
                    }
                }, 100);
            }
            requestList();
        }
    }
}
