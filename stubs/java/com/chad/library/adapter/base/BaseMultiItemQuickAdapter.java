// Stand-in for com.chad.library.adapter.base.BaseMultiItemQuickAdapter of BaseRecyclerViewAdapterHelper
// 2.x (served only on JitPack). Only the members the project uses, written from those callers.
package com.chad.library.adapter.base;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * BaseQuickAdapter whose rows use different layouts: each item's getItemType() is its view type,
 * and addItemType() registers the layout for a type. Rows of a type without a layout stay empty and
 * are not passed to convert().
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
        extends BaseQuickAdapter<T, K> {

    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(@Nullable List<T> data) {
        super(data);
    }

    /**
     * Registers the row layout for items whose getItemType() returns type.
     */
    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    public int getItemViewType(int position) {
        T item = mData.get(position);
        return item == null ? 0 : item.getItemType();
    }

    @Override
    protected int getLayoutId(int viewType) {
        return layouts.get(viewType, 0);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        if (layouts.get(holder.getItemViewType(), 0) == 0) {
            return;
        }
        super.onBindViewHolder(holder, position);
    }
}
