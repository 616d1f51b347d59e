/*
 * Shows one product category as a vertical list in which each product group's header row is
 * followed by its item rows, with an optional row of sub-category tabs kept in step with
 * scrolling. The tab entity comes from the arguments; on resume, on setVisible(true), on
 * pull-to-refresh and on retry the fragment asks the presenter for the product list and, for
 * category "1", a questionnaire. resProductList flattens the groups into mList and records each
 * group's start and end row, which selectTab and the tab listener use to map between rows and
 * tabs. isScrollSelect tells the tab listener that a selection came from scrolling, so it does not
 * jump the list back. Home-list slide and stop events on EventBus are re-posted as product-list
 * events.
 */
package com.fendetor.sdbao.product.child;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.application.SdBaoApplication;
import com.fendetor.sdbao.base.SdBaoBaseFragment;
import com.fendetor.sdbao.event.EventMsg;
import com.fendetor.sdbao.event.EventType;
import com.fendetor.sdbao.product.adapter.ProductItemListAdapter;
import com.fendetor.sdbao.product.entity.ProductEntity;
import com.fendetor.sdbao.product.entity.ProductItemEntity;
import com.fendetor.sdbao.product.entity.ProductTabEntity;
import com.fendetor.sdbao.product.view.ProductItemTabView;
import com.fendetor.sdbao.questionnaire.entity.QuestionnaireEntity;
import com.fendetor.sdbao.view.CustomSmartRefreshLayout;
import com.fendetor.sdbao.view.common.CommonView;
import com.fendetor.sdbao.view.common.CommonViewListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductItemFragment extends SdBaoBaseFragment<ProductItemPresenter> implements ProductItemContract.View {
    /**
     * Bundle key under which newInstance stores the parcelable tab entity and init reads it back.
     */
    private static final String TAB_ENTITY = "tab_entity";

    @BindView(R.id.product_item_tab)
    TabLayout mTabLayout;
    @BindView(R.id.product_item_refresh)
    CustomSmartRefreshLayout mRefreshLayout;
    @BindView(R.id.product_item_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.product_item_common)
    CommonView mCommonView;

    private ProductTabEntity mProductTabEntity;
    /**
     * Adapter data: each ProductEntity header followed by all entries of its product data.
     */
    private List<Object> mList = new ArrayList<>();
    /**
     * Non-null groups in the same order as their headers in mList; index i is matched to tab i,
     * and each entry carries its group's row range.
     */
    private List<ProductEntity> mJumpList = new ArrayList<>();
    private ProductItemListAdapter mAdapter;

    /**
     * Set just before a tab is selected from scrolling; onTabSelected reads it to skip its own
     * scroll and then clears it.
     */
    private boolean isScrollSelect;
    /**
     * Written only by setVisible; onResume sends exposure tracking only while it is true.
     */
    private boolean mVisible;//当前是否可见


    /**
     * Rebuilds both lists from scratch. Each group takes one header row plus one row per item; the
     * start is the header row and the end is exclusive. Example: groups with 2 and 3 items get
     * ranges [0, 3) and [3, 7), with headers at rows 0 and 3.
     */
    private void fillProductList(List<ProductEntity> productList) {
        mJumpList.clear();
        mList.clear();

        String productTabName = "";
        List<ProductTabEntity> productLeafList = null;

        if (mProductTabEntity != null) {
            productTabName = mProductTabEntity.getCategoryName();
            productLeafList = mProductTabEntity.getCategoryLeafList();
        }

        int endPosition = 0;
        for (int i = 0; i < productList.size(); i++) {
            ProductEntity productEntity = productList.get(i);
            // A null group takes no row and no mJumpList slot, while the leaf-category lookup
            // below still uses the raw index i.
            if (productEntity == null) {
                continue;
            }
            String tabName = "";
            // The second-level name is the leaf category at the same index as the group; if that
            // leaf is missing or null, the name stays empty.
            if (productLeafList != null && productLeafList.size() > i && productLeafList.get(i) != null) {
                tabName = productLeafList.get(i).getCategoryName();
            }

            mList.add(productEntity);
            productEntity.setListStartPosition(endPosition);
            endPosition++;
            // A group with no product data covers only its header row, so its end is its start
            // plus 1.
            if (productEntity.getProductData() != null) {
                endPosition += productEntity.getProductData().size();
            }
            productEntity.setListEndPosition(endPosition);
            if (productEntity.getProductData() != null) {

                for (int j = 0; j < productEntity.getProductData().size(); j++) {
                    ProductItemEntity productItemEntity = productEntity.getProductData().get(j);
                    // A null item gets no tags, but it still counts in the group's row span and is
                    // still added to mList by addAll below.
                    if (productItemEntity == null) {
                        continue;
                    }

                    if (mProductTabEntity != null) {
                            productItemEntity.setTabName(productTabName);
                    }

                    productItemEntity.setSecondTabName(tabName);
                    // Only the group's last entry is marked as bottom; if that entry is null, no
                    // item in the group is marked.
                    if (j == productEntity.getProductData().size() - 1) {
                        productItemEntity.setBottom(true);
                    }
                    // Each item records whether its group has an insurance-card object.
                    if (productEntity.getProductInsuranceCardVo() != null) {
                        productItemEntity.setInsuranceCard(true);
                    } else {
                        productItemEntity.setInsuranceCard(false);
                    }
                }

                mList.addAll(productEntity.getProductData());
            }
            mJumpList.add(productEntity);
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new ProductItemListAdapter(getActivity(), getActivity());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Tabs are synced only once scrolling stops, using the first visible row, so a
                // header row or any item row selects its group's tab.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int position = layoutManager.findFirstVisibleItemPosition();
                    selectTab(position);
                }
            }
        });
    }

    private void initRefresh() {
        mRefreshLayout.setPrimaryColorsId(R.color.color_0056fe, R.color.color_FFFFFF);
        // Only pull-down refresh is used; onLoadMore does nothing.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // 加载中不需要再次刷新
                if (mRefreshLayout.getState() == RefreshState.Loading) {
                    return;
                }
                // Reloads both requests and broadcasts PULL_REFRESH; the spinner is ended by
                // finishRefresh in resProductList once the product response arrives.
                reqProductList();
                reqQuestion();
                EventBus.getDefault().post(new EventMsg(EventType.PULL_REFRESH, null));

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }
        });
    }

    /**
     * The tab entity travels only through the arguments, so it is still available if the fragment
     * is recreated. A null entity is accepted, which leaves no tabs and sends no requests.
     */
    public static ProductItemFragment newInstance(ProductTabEntity productTabEntity) {

        ProductItemFragment productItemFragment = new ProductItemFragment();
        Bundle args = new Bundle();
        args.putParcelable(TAB_ENTITY, productTabEntity);
        productItemFragment.setArguments(args);
        return productItemFragment;
    }

    private void reqProductList() {
        // Does nothing when there is no tab entity or presenter.
        if (mProductTabEntity != null && mPresenter != null) {
            mPresenter.reqProductList(mProductTabEntity.getCategoryId());
        }
    }

    private void reqQuestion() {
        if (mProductTabEntity != null && mPresenter != null) {
            // The questionnaire, page 2, is requested only for category id "1"; the category id
            // must be non-null here.
            if (mProductTabEntity.getCategoryId().equals("1")) {
                mPresenter.reqViewQuestionnaire(2);
            }
        }
    }

    /**
     * Finds the group whose [start, end) range contains the row and selects the tab at that
     * group's index. Example: with ranges [0, 3) and [3, 7), row 5 selects tab 1. Groups past the
     * tab count are ignored.
     */
    private void selectTab(int position) {
        if (mJumpList != null) {
            for (int i = 0; i < mJumpList.size(); i++) {
                ProductEntity productEntity = mJumpList.get(i);
                if (productEntity != null && position >= productEntity.getListStartPosition() && position < productEntity.getListEndPosition()) {
                    if (mTabLayout.getTabCount() > i) {
                        TabLayout.Tab tab = mTabLayout.getTabAt(i);
                        // The flag is set only when a selection will actually happen, because
                        // onTabSelected, which clears it, fires only for a tab that is not already
                        // selected.
                        if (!tab.isSelected()) {
                            isScrollSelect = true;
                            tab.select();
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * The error or empty state appears only while nothing is listed, so a failed refresh keeps the
     * content already shown.
     */
    private void showErrorView(CommonView.ViewState viewState) {
        if (mList != null && mList.size() > 0) {
            return;
        }

        if (viewState == CommonView.ViewState.VIEW_ERROR) {
            mCommonView.showErrorView();
        } else if (viewState == CommonView.ViewState.VIEW_EMPTY) {
            mCommonView.showEmptyView();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_item;
    }

    @Override
    public void init() {
        // Only restores the tab entity stored by newInstance; views are set up in readArguments.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mProductTabEntity = bundle.getParcelable(TAB_ENTITY);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void readArguments() {
        // Without leaf categories the tab row is hidden and emptied. Otherwise one custom tab is
        // added per non-null leaf, so a null leaf shifts later tabs relative to group indices.
        if (mProductTabEntity == null || mProductTabEntity.getCategoryLeafList() == null || mProductTabEntity.getCategoryLeafList().size() <= 0) {
            mTabLayout.setVisibility(View.GONE);
            mTabLayout.removeAllTabs();
        } else {
            mTabLayout.setVisibility(View.VISIBLE);
            List<ProductTabEntity> productLeafList = mProductTabEntity.getCategoryLeafList();
            for (int i = 0; i < productLeafList.size(); i++) {
                ProductTabEntity productTabEntity = productLeafList.get(i);
                if (productTabEntity == null) {
                    continue;
                }
                ProductItemTabView productItemTabView = new ProductItemTabView(getActivity());
                productItemTabView.setTabText(productTabEntity.getCategoryName());
                // Only the view at index 0 is pre-marked as selected; if that leaf is null, no tab
                // view starts marked.
                if (i == 0) {
                    productItemTabView.setSelectTab(true);
                }

                mTabLayout.addTab(mTabLayout.newTab().setCustomView(productItemTabView));
            }
            mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The custom view is updated and the click is tracked on every selection,
                    // including selections made by scrolling.
                    if (tab.getCustomView() != null && tab.getCustomView() instanceof ProductItemTabView) {
                        ProductItemTabView productItemTabView = (ProductItemTabView) tab.getCustomView();
                        productItemTabView.setSelectTab(true);

                        BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
                        if (mProductTabEntity != null) {
                            params.addParam("tab1", mProductTabEntity.getCategoryName());
                        }
                        params.addParam("tab", productItemTabView.getTabText());
                        SDTrackData.buryPointClick("124195", params);
                    }

                    // Only selections that did not come from scrolling move the list, to the
                    // group's header row with zero offset.
                    if (!isScrollSelect) {
                        int position = tab.getPosition();
                        if (mJumpList != null && mJumpList.size() > position) {
                            ProductEntity productEntity = mJumpList.get(position);
                            if (productEntity != null) {
                                int scrollToPosition = productEntity.getListStartPosition();
                                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                                linearLayoutManager.scrollToPositionWithOffset(scrollToPosition, 0);
                            }
                        }
                    }

                    isScrollSelect = false;
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    if (tab.getCustomView() instanceof ProductItemTabView) {
                        ProductItemTabView productItemTabView = (ProductItemTabView) tab.getCustomView();
                        productItemTabView.setSelectTab(false);
                    }
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
        }

        // These run whether or not tabs were built.
        initRefresh();
        initRecyclerView();

        mCommonView.setCommonViewListener(new CommonViewListener() {
            @Override
            public void onViewDismiss() {

            }

            @Override
            public void onViewError() {

            }

            @Override
            public void onViewNoNetwork() {

            }

            @Override
            public void onViewEmpty() {

            }

            @Override
            public void onRetryClick(CommonView.ViewState viewState) {
                // Retry reruns both requests, whichever state was shown.
                reqProductList();
                reqQuestion();
            }
        });

        // Registered here and unregistered in onDestroy, so events can still arrive between
        // onDestroyView and onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread. PRODUCT_REFRESH reloads only the questionnaire, and home slide and
     * stop events are re-posted as product-list events with no payload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsg eventMsg) {
        if (eventMsg.getType() == EventType.PRODUCT_REFRESH) {
            reqQuestion();
        } else if (eventMsg.getType() == EventType.HOME_LIST_SLIDE) {
            EventBus.getDefault().post(new EventMsg(EventType.PRODUCT_LIST_SLIDE, null));
        } else if (eventMsg.getType() == EventType.HOME_LIST_STOP) {
            EventBus.getDefault().post(new EventMsg(EventType.PRODUCT_LIST_STOP, null));
        }
    }

    @Override
    public void onDestroyView() {
        if (mRefreshLayout != null) {
            mRefreshLayout.removeMessage();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Exposure tracking for each leaf tab and the adapter's report run only while visible; the
        // two requests below run on every resume.
        if (mVisible) {
            if (mProductTabEntity != null && mProductTabEntity.getCategoryLeafList() != null) {
                List<ProductTabEntity> productLeafList = mProductTabEntity.getCategoryLeafList();
                for (int i = 0; i < productLeafList.size(); i++) {
                    ProductTabEntity productTabEntity = productLeafList.get(i);
                    if (productTabEntity == null) {
                        continue;
                    }
                    BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
                    params.addParam("tab", productTabEntity.getCategoryName());
                    SDTrackData.buryPointDialog("124194", params);
                }
            }

            if (mAdapter != null) {
                mAdapter.reportPoint();
            }
        }

        reqProductList();
        reqQuestion();
    }

    public void reportPoint() {
        if (mAdapter != null) {
            mAdapter.reportPoint();
        }
    }

    @Override
    public ProductItemPresenter getPresenter() {
        return new ProductItemPresenter();
    }

    /**
     * Becoming visible triggers a reload; hiding only clears the flag.
     */
    public void setVisible(boolean visible) {
        mVisible = visible;
        if (mVisible) {
            reqProductList();
            reqQuestion();
        }
    }

    public void smoothScrollToPosition(int scrollToPosition) {
        // The tab is synced first, so isScrollSelect stops the tab listener from making its own
        // jump while the smooth scroll runs.
        selectTab(scrollToPosition);
        mRecyclerView.smoothScrollToPosition(scrollToPosition);
    }

    /**
     * Uses the first group whose main title is contained in productName, so a title "Plan A"
     * matches "Plan A Plus". With no match, tab 0 and row 0 are used.
     */
    public void jumpTab(String productName) {
        int scrollToPosition = 0;
        int tabIndex = 0;

        if (mJumpList != null && !TextUtils.isEmpty(productName)) {
            for (int i = 0; i < mJumpList.size(); i++) {
                ProductEntity productEntity = mJumpList.get(i);
                if (productEntity != null && productEntity.getMainTitle() != null && productName.contains(productEntity.getMainTitle())) {
                    scrollToPosition = productEntity.getListStartPosition();
                    tabIndex = i;
                    break;
                }
            }
        }

        // With tabs, the list moves through the tab listener, since isScrollSelect is false here;
        // selecting an already selected tab does not fire onTabSelected, so the list stays put
        // then. Without tabs the list is scrolled directly.
        if (mTabLayout.getTabCount() > tabIndex) {
            TabLayout.Tab tabAt = mTabLayout.getTabAt(tabIndex);
            tabAt.select();
        } else {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            linearLayoutManager.scrollToPositionWithOffset(scrollToPosition, 0);
        }
    }

    public void selectProductTab() {
        if (mAdapter != null) {
            mAdapter.setProductTabEntity(mProductTabEntity);
        }
    }

    @Override
    public void resProductList(List<ProductEntity> productEntityList) {
        // Responses that arrive after the fragment is detached are ignored.
        if (!isAdded()) {
            return;
        }

        // Non-empty data hides the overlay, rebuilds the rows and, when the adapter exists, pushes
        // them and sets the global insurance-card flag. An empty list shows the empty state, and
        // null shows the error state; both appear only if nothing is listed yet.
        if (productEntityList != null) {
            if (productEntityList.size() > 0) {
                mCommonView.dismissCommonView();
                fillProductList(productEntityList);

                if (mAdapter != null) {
                    mAdapter.setProductData(mList);
                    SdBaoApplication.isInsuranceCardRefresh=true;
                }
            } else {
                showErrorView(CommonView.ViewState.VIEW_EMPTY);
            }
        } else {
            showErrorView(CommonView.ViewState.VIEW_ERROR);
        }

        mRefreshLayout.finishRefresh();
    }

    @Override
    public void resViewQuestionnaire(QuestionnaireEntity questionnaireEntity) {
        if (!isAdded()) {
            return;
        }
        // A null questionnaire, which the presenter sends for a failed or empty response, is still
        // passed to the adapter.
        if (mAdapter != null) {
            mAdapter.setQuestionData(questionnaireEntity, getParentFragmentManager());
        }
    }
}
