/*
 * Callbacks a screen gives SingleRefreRecylerView: refresh, load more, and building its adapter.
 */
package com.fendetor.sdbao.view.refresh;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 刷新组件
 */
public interface IRefreRecyler extends IBaseRefRecyler {

    void onRefresh();

    void onLoadMore();

    BaseQuickAdapter setAdapter();

    void doBeforeSetAdapter();

}
