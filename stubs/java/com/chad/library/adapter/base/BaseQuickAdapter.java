// Stand-in for com.chad.library.adapter.base.BaseQuickAdapter of BaseRecyclerViewAdapterHelper 2.x
// (served only on JitPack). Only the members the project uses, written from those callers.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list: every row is inflated from one layout and filled by the
 * subclass in convert(). The list is held by reference, so a caller that changes the list it passed
 * in and then calls notifyDataSetChanged() sees its changes.
 *
 * K must be BaseViewHolder itself: rows are created as plain BaseViewHolder instances.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /**
     * Context of the RecyclerView, set when the first row is created.
     */
    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;
    private int mLayoutResId;

    public BaseQuickAdapter(int layoutResId, @Nullable List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        this.mLayoutResId = layoutResId;
    }

    /**
     * For subclasses that choose the layout per view type (BaseMultiItemQuickAdapter).
     */
    public BaseQuickAdapter(@Nullable List<T> data) {
        this(0, data);
    }

    /**
     * Replaces the list (a null list becomes empty) and redraws all rows.
     */
    public void setNewData(@Nullable List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        return createBaseViewHolder(parent, getLayoutId(viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        convert(holder, mData.get(position));
    }

    /**
     * The row layout for a view type; this adapter has one layout for all rows.
     */
    protected int getLayoutId(int viewType) {
        return mLayoutResId;
    }

    /**
     * Inflates the row into the parent's layout params. Without a layout the row is an empty view.
     */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        View view = layoutResId != 0
                ? mLayoutInflater.inflate(layoutResId, parent, false)
                : new View(parent.getContext());
        return (K) new BaseViewHolder(view);
    }

    /**
     * Fills one row with its item.
     */
    protected abstract void convert(K helper, T item);
}
