package com.fendetor.sdbao.base.loadmore;

import android.view.View;

import com.fendetor.sdbao.R;
import com.fendetor.sdbao.base.recycleview.BaseViewHolder;

/**
 * Load-more row shown under a list by BaseQuickAdapter: "正在加载..." while the next page loads,
 * a tappable "加载失败，点击重试" after a failure and "没有更多了" once the list has ended.
 * Layout view_simple_load_more.
 */
public class SimpleLoadMoreView {

    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    private int mLoadMoreStatus = STATUS_DEFAULT;

    public SimpleLoadMoreView() {
    }

    public void setLoadMoreStatus(int loadMoreStatus) {
        this.mLoadMoreStatus = loadMoreStatus;
    }

    public int getLoadMoreStatus() {
        return mLoadMoreStatus;
    }

    public int getLayoutId() {
        return R.layout.view_simple_load_more;
    }

    /**
     * Shows the part of the row that matches the status. The default status shows nothing.
     */
    public void convert(BaseViewHolder holder) {
        setVisible(holder, R.id.simple_load_more_loading, mLoadMoreStatus == STATUS_LOADING);
        setVisible(holder, R.id.simple_load_more_fail, mLoadMoreStatus == STATUS_FAIL);
        setVisible(holder, R.id.simple_load_more_end, mLoadMoreStatus == STATUS_END);
    }

    /**
     * The view that retries a failed load when tapped.
     */
    public int getLoadFailViewId() {
        return R.id.simple_load_more_fail;
    }

    private void setVisible(BaseViewHolder holder, int viewId, boolean visible) {
        View view = holder.getView(viewId);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
