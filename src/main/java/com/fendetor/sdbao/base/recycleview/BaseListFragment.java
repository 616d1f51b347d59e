/*
 * Shows a paged, pull-to-refresh RecyclerView list whose rows come from an adapter supplied by a
 * subclass and whose pages come from the subclass's loadData. Views are looked up in
 * onViewCreated. Then onActivityCreated builds the adapter, wires the refresh, load-more, scroll
 * and back-to-top listeners, and by default calls refresh. refresh and the load-more listener
 * share currentPage: refresh resets it to 1, each load-more request pre-increments it, and
 * onLoadMoreFailed steps it back. The render methods replace the adapter's rows and end the
 * pull-to-refresh, while the append methods add rows and end or complete load-more by comparing
 * each batch with getPageSize.
 */
package com.fendetor.sdbao.base.recycleview;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zenvotia.common.base.BaseFragment;
import com.zenvotia.common.utils.DensityUtils;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.base.loadmore.SimpleLoadMoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表基类：用 BaseFragment 管理生命周期，具体内容由子类通过继承实现。
 * <p>
 * 会处理下拉刷新和加载更多
 */
public abstract class BaseListFragment<T>
        extends BaseFragment {
    /**
     * Fixed page size constant for subclasses; the paging logic below compares against
     * getPageSize() instead.
     */
    protected static final int pageSize = 10;
    public RecyclerView recyclerView;
    public List<T> data;
    public SmartRefreshLayout mPtrLayout;
    public BaseQuickAdapter adapter;
    public FloatingActionButton floatingActionButton;

    /**
     * Cleared by disableRefreshView; while false, the render methods and updateEmptyState skip
     * finishRefresh on the refresh layout.
     */
    private boolean isRefreshViewEnable = true;
    protected boolean returnTopEnabled = true;
    /**
     * One-based number of the last page requested; renderPage and appendPage compare it with
     * totalPage to decide whether load-more ends.
     */
    protected int currentPage = 1;

    private Unbinder unbinder;

    /**
     * 使用 fragment_base_list 布局
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_base_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The Unbinder is kept so onDestroy can release the bindings.
        unbinder = ButterKnife.bind(this, view);
        initView(view);
    }

    private void initView(View view) {
        recyclerView = view.findViewById(R.id.recyclerview);
        mPtrLayout =  view.findViewById(R.id.recyclerview_ptr);
        mPtrLayout.setEnableOverScrollBounce(false);
        floatingActionButton = view.findViewById(R.id.recyclerview_return_top);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the view was never created, so the unbind is guarded.
        if(unbinder != null){
            unbinder.unbind();
        }
    }

    /**
     * Needs mPtrLayout, so it is only valid after onViewCreated. setRefreshListener, called from
     * onActivityCreated, turns setEnableRefresh back on, so calling this before then leaves the
     * refresh gesture enabled.
     */
    public void disableRefreshView() {
        mPtrLayout.setEnabled(false);
        mPtrLayout.setEnableRefresh(false);
        isRefreshViewEnable = false;
    }
    /**
     * Only stops processTopIcon from showing or hiding the button; the button keeps whatever state
     * it already has.
     */
    public void disableReturnTop() {
        returnTopEnabled = false;
    }

    /**
     * When the adapter holds zero items, the whole refresh layout is set to GONE rather than
     * showing an empty view.
     */
    protected void updateEmptyState() {
        if (isRefreshViewEnable) {
            mPtrLayout.finishRefresh();
        }
        if (adapter.getData().size() == 0) {
            mPtrLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Subclasses return false to skip the automatic refresh() at the end of onActivityCreated.
     */
    protected boolean shouldAutoRefresh() {
        return true;
    }

    /**
     * 创建 EmptyView
     */
    protected View createEmptyView() {

        // Installed by the render methods as the adapter's empty view when they receive a null or
        // empty list.
        TextView textView = new TextView(getActivity());
        textView.setHeight(DensityUtils.dp2px(30));
        textView.setGravity(Gravity.CENTER);
        textView.setText("");
        return textView;
    }

    /**
     * 创建 loading
     */
    protected View createLoadingView() {
        // Added as an adapter header by initAdapter and removed by removeAllHeaderView in the
        // render methods, so it shows until a first page is rendered.
        TextView textView = new TextView(getActivity());
        textView.setHeight(DensityUtils.dp2px(60));
        textView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        textView.setText("正在加载...");
        return textView;
    }

    /**
     * 创建 底部 FooterView
     */
    protected View createFooterView() {
        // Blank TextView that initAdapter adds as the adapter footer.
        TextView textView = new TextView(getActivity());
        return textView;
    }

    /**
     * 创建 LayoutManager
     */
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    /**
     * 抽象方法，用于创建 BaseQuickAdapter
     *
     * @return BaseQuickAdapter
     */
    protected abstract BaseQuickAdapter createAdapter();


    /**
     * Order matters: data is created before createAdapter so an adapter built from it, as in
     * SimpleListFragment, gets a non-null list, and setHeaderAndEmpty(false) is set before the
     * loading header is added. Must run after initView because recyclerView comes from the view
     * lookup.
     */
    public void initAdapter() {
        recyclerView.setLayoutManager(createLayoutManager());
        data = new ArrayList<>();
        adapter = createAdapter();
        adapter.setHeaderAndEmpty(false);
        recyclerView.setAdapter(adapter);
        adapter.addHeaderView(createLoadingView());
        adapter.addFooterView(createFooterView());
    }

    /**
     * Fetches the given one-based page; refresh calls it with 1 and the load-more listener calls
     * it with the incremented currentPage.
     */
    protected abstract void loadData(int page);


    /**
     * Batch size that every render and append method uses to tell a full page from a short final
     * one.
     */
    protected abstract int getPageSize();

    /**
     * Works like renderFirstPage, but on a short page it passes hasMore to the adapter's
     * loadMoreEnd overload. For example, with page size 10, 6 items give setNewData followed by
     * loadMoreEnd(hasMore).
     */
    protected void renderWithLoadMoreEnd(List<T> newList, boolean hasMore) {
        adapter.removeAllHeaderView();
        if (isRefreshViewEnable) {
            mPtrLayout.finishRefresh();
        }
        if (newList == null || newList.size() == 0) {
            /**
             * 处理空数据
             * 清空原列表，并展示 空布局
             */
            adapter.setEmptyView(createEmptyView());
            adapter.setNewData(newList);
        } else {
            if (newList.size() < getPageSize()) {
                adapter.setNewData(newList);
                adapter.loadMoreEnd(hasMore);
            } else if (newList.size() == getPageSize()) {
                adapter.setNewData(newList);
            }
        }
    }

    /**
     * Removes the loading header only when hasMore is true, so with hasMore false the header from
     * initAdapter stays. Here hasMore is not passed to loadMoreEnd.
     */
    protected void renderRefresh(List<T> newList, boolean hasMore) {
        if(hasMore){
            adapter.removeAllHeaderView();
        }
        if (isRefreshViewEnable) {
            mPtrLayout.finishRefresh();
        }
        if (newList == null || newList.size() == 0) {
            /**
             * 处理空数据
             * 清空原列表，并展示 空布局
             */
            adapter.setEmptyView(createEmptyView());
            adapter.setNewData(newList);
        } else {
            if (newList.size() < getPageSize()) {
                adapter.setNewData(newList);
                adapter.loadMoreEnd();
            } else if (newList.size() == getPageSize()) {
                adapter.setNewData(newList);
            }
        }
    }

    /**
     * For an empty result, emptyViewEnable true installs a fresh empty view, while false turns on
     * setHeaderAndEmpty(true) without creating one. Headers are removed only when hasHeaderView is
     * true.
     */
    protected void renderWithHeader(List<T> newList, boolean hasHeaderView, boolean emptyViewEnable){
        if(hasHeaderView){
            adapter.removeAllHeaderView();
        }
        if (isRefreshViewEnable) {
            mPtrLayout.finishRefresh();
        }
        if (newList == null || newList.size() == 0) {
            /**
             * 处理空数据
             * 清空原列表，并展示 空布局
             */
            if(emptyViewEnable) {
                adapter.setEmptyView(createEmptyView());
            } else{
                adapter.setHeaderAndEmpty(true);
            }
            adapter.setNewData(newList);
        } else {
            if (newList.size() < getPageSize()) {
                adapter.setNewData(newList);
                adapter.loadMoreEnd();
            } else if (newList.size() == getPageSize()) {
                adapter.setNewData(newList);
            }
        }

    }

    /**
     * 展示第一页数据，数据为空时展示空布局
     */
    protected void renderFirstPage(List<T> newList) {
        adapter.removeAllHeaderView();
        if (isRefreshViewEnable) {
            mPtrLayout.finishRefresh();
        }
        // Null and empty lists both take this branch. With page size 10, 3 items set the data and
        // then end load-more, while exactly 10 items set the data and leave load-more open.
        if (newList == null || newList.size() == 0) {
            /**
             * 处理空数据
             * 清空原列表，并展示 空布局
             */
            adapter.setEmptyView(createEmptyView());
            adapter.setNewData(newList);
        } else {
            if (newList.size() < getPageSize()) {
                adapter.setNewData(newList);
                adapter.loadMoreEnd();
            } else if (newList.size() == getPageSize()) {
                adapter.setNewData(newList);
            }
        }
    }

    /**
     * totalPage is consulted only for a short page. With page size 10, currentPage 1 and totalPage
     * 3, 8 items are shown and load-more stays open; with totalPage 1 load-more is ended.
     */
    protected void renderPage(List<T> newList, Integer totalPage) {

        adapter.removeAllHeaderView();
        if (isRefreshViewEnable) {
            mPtrLayout.finishRefresh();
        }
        if (newList == null || newList.size() == 0) {
            /**
             * 处理空数据
             * 清空原列表，并展示 空布局
             */
            adapter.setEmptyView(createEmptyView());
            adapter.setNewData(newList);
        } else {
            if (newList.size() < getPageSize()) {
                if (currentPage < totalPage) {
                    adapter.setNewData(newList);
                } else {
                    adapter.setNewData(newList);
                    adapter.loadMoreEnd();
                }
            } else if (newList.size() == getPageSize()) {
                adapter.setNewData(newList);
            }
        }
    }

    /**
     * Calls size() directly, so the list must be non-null. Zero items end load-more. With page
     * size 10, 4 items are added and then load-more ends, while 10 items are added and load-more
     * is marked complete.
     */
    protected void appendData(List<T> newList) {
        if (newList.size() == 0) {
            adapter.loadMoreEnd();
        } else {
            if (newList.size() < getPageSize()) {
                adapter.addData(newList);
                adapter.loadMoreEnd();
            } else if (newList.size() == getPageSize()) {
                adapter.addData(newList);
                adapter.loadMoreComplete();
            }
        }
    }

    /**
     * A short page keeps load-more open while currentPage < totalPage. For example, page size 10,
     * currentPage 2, totalPage 5 and 7 items give addData then loadMoreComplete.
     */
    protected void appendPage(List<T> newList, int totalPage) {

        if (newList.size() == 0) {
            adapter.loadMoreEnd();
        } else {
            if (newList.size() < getPageSize()) {
                if (currentPage < totalPage) {
                    adapter.addData(newList);
                    adapter.loadMoreComplete();
                } else {
                    adapter.addData(newList);
                    adapter.loadMoreEnd();
                }
            } else if (newList.size() == getPageSize() && currentPage == totalPage) {
                adapter.addData(newList);
                adapter.loadMoreComplete();
                adapter.loadMoreEnd();
            } else if (newList.size() == getPageSize()) {
                adapter.addData(newList);
                adapter.loadMoreComplete();
            }
        }
    }

    public void setRefreshListener(OnRefreshListener listener) {
        mPtrLayout.setEnableRefresh(true);
        mPtrLayout.setOnRefreshListener(listener);
    }

    /**
     * Undoes the pre-increment from the load-more listener, so the next request asks for the same
     * page. For example, if page 3 fails, currentPage becomes 2 and the next load-more calls
     * loadData(3).
     */
    protected void onLoadMoreFailed() {
        adapter.loadMoreFail();
        currentPage--;
    }

    /**
     * Resetting before the fetch makes later load-more requests continue from page 2.
     */
    protected void refresh() {
        currentPage = 1;
        loadData(1);
    }

    // 滚动超过一定距离时显示返回顶部按钮
    private void processTopIcon() {
        if (returnTopEnabled) {
            // Compares the offset reported by computeVerticalScrollOffset with 1500 on every
            // onScrolled callback: the button shows at 1500 or more and hides below it.
            if (recyclerView.computeVerticalScrollOffset() >= 1500) {
                floatingActionButton.show();
            } else {
                floatingActionButton.hide();
            }
        }
    }

    /**
     * Dereferences adapter, so initAdapter must run first; onActivityCreated calls it right after.
     */
    private void setListeners() {

        adapter.setLoadMoreView(new SimpleLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The pre-increment advances currentPage before the call, so loadData receives the
                // next page.
                loadData(++currentPage);
            }
        });

        // Through setRefreshListener this also sets refresh back on for mPtrLayout.
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });

        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recyclerView.scrollToPosition(0);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                processTopIcon();
            }
        });
    }

    /**
     * Runs after onViewCreated, so recyclerView, mPtrLayout and floatingActionButton are already
     * looked up when the adapter and listeners are built.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initAdapter();
        setListeners();
        if (shouldAutoRefresh()) {
            refresh();
        }
    }
}
