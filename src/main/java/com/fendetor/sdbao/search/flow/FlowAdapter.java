/*
 * Keeps its own copy of the item list and drives one attached FlowListView. setNewData replaces
 * that copy and asks the view to rebuild, and the view then reads getCount and getItem to create
 * and fill one child per item.
 */
package com.fendetor.sdbao.search.flow;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * FlowListView 的适配器：getView 创建每一项的视图，initView 填充它。setNewData 换数据后，已绑定的
 * FlowListView 随之重建
 */
public abstract class FlowAdapter<T> {

    /**
     * The list is cleared and refilled, never reassigned, so a null argument leaves the adapter
     * empty.
     */
    private final List<T> mData = new ArrayList<>();
    private FlowListView mFlowListView;

    public abstract View getView(ViewGroup parent, T item, int position);

    public abstract void initView(View convertView, T item, int position);

    public void setNewData(List<T> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        if (mFlowListView != null) {
            mFlowListView.refresh();
        }
    }

    public int getCount() {
        return mData.size();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    /**
     * setAdapter calls this with the view to link it and with null to unlink it.
     */
    void attach(FlowListView flowListView) {
        mFlowListView = flowListView;
    }
}
