/*
 * Turns BaseListFragment's abstract adapter factory into two item hooks: the adapter it creates
 * hands row binding to bindItem and holder creation to createItemViewHolder.
 */
package com.fendetor.sdbao.base.recycleview;

import android.view.ViewGroup;

/**
 * 更简单的列表，简化了 BaseQuickAdapter 的使用。
 * 会处理下拉刷新
 * 使用方法：
 * 继承类，实现抽象方法即可。
 */
public abstract class SimpleListFragment<T, VH extends BaseViewHolder>
        extends BaseListFragment {

    @Override
    protected BaseQuickAdapter createAdapter() {
        // Built during initAdapter, after data has been set, so the adapter receives that list.
        // convert does not pass its isScrolling flag on to bindItem.
        return new BaseQuickAdapter<T, VH>(recyclerView, data) {

            @Override
            protected void convert(VH helper, T item, int position, boolean isScrolling) {
                bindItem(helper, position, item);
            }

            @Override
            protected VH onCreateDefViewHolder(ViewGroup parent, int viewType) {
                return createItemViewHolder(parent, viewType);
            }


        };
    }

    protected abstract void bindItem(VH helper, int position, T item);

    protected abstract VH createItemViewHolder(ViewGroup parent, int viewType);

}
