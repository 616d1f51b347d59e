/*
 * Connects a SmartRefreshLayout and a vertical RecyclerView, both found inside a given root view,
 * to an owner object. Either constructor runs init. init installs the header and footer, sends
 * pull-to-refresh and load-more gestures to the owner's IRefreRecyler callbacks, and then asks the
 * owner to prepare and supply the adapter. The owner must implement IRefreRecyler, because init
 * casts it without checking to get the adapter.
 */
package com.fendetor.sdbao.view.refresh;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.base.BaseView;
import com.fendetor.sdbao.R;

/**
 * 单列表的刷新/加载更多组件
 */
public class SingleRefreRecylerView extends BaseView implements IBaseRefRecyler {

    View rootView;
    public SmartRefreshLayout mRefreshLayout;
    public RecyclerView mRecyclerView;
    private BaseQuickAdapter mAdapter;
    private boolean mEnableMore;

    IBaseRefRecyler recyclerOwner;

    public SingleRefreRecylerView(View rootView, IBaseRefRecyler recyler) {
        this.mEnableMore = true;
        init(rootView, recyler);
    }

    public SingleRefreRecylerView(View rootView, IBaseRefRecyler recyler, boolean enableMore) {
        this.mEnableMore = enableMore;
        init(rootView, recyler);
    }


    protected void init(View rootView, IBaseRefRecyler recyler) {
        this.rootView = rootView;
        mRefreshLayout = rootView.findViewById(R.id.refresh_com);
        this.recyclerOwner = recyler;
        // A finish duration of 0 hides the header and footer without pausing on their finished
        // state.
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(rootView.getContext()).setFinishDuration(0));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(rootView.getContext()).setFinishDuration(0));
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (recyclerOwner instanceof IRefreRecyler) {
                    ((IRefreRecyler) recyclerOwner).onLoadMore();
                }
                // The indicator is ended as soon as the owner's callback returns, not when any
                // data arrives.
                smartFinish();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                if (recyclerOwner instanceof IRefreRecyler) {
                    ((IRefreRecyler) recyclerOwner).onRefresh();
                }
                smartFinish();
            }
        });
        // Load more stays on unless the three-argument constructor passed false; refresh is
        // enabled in either case.
        mRefreshLayout.setEnableLoadMore(this.mEnableMore);
        mRecyclerView = rootView.findViewById(R.id.rv_com);
        LinearLayoutManager manager = new LinearLayoutManager(this.rootView.getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        ((IRefreRecyler) recyclerOwner).doBeforeSetAdapter();
        mAdapter = ((IRefreRecyler) recyclerOwner).setAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Checks the state so that only the gesture actually running is ended; both finish calls
     * report success.
     */
    private void smartFinish() {
        if (mRefreshLayout.getState() == RefreshState.Refreshing)
            mRefreshLayout.finishRefresh(true);
        if (mRefreshLayout.getState() == RefreshState.Loading)
            mRefreshLayout.finishLoadMore(true);
    }


    public BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void initBaseView() {

    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter is attached to this view.
        return null;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
