// Stand-in for com.chad.library.adapter.base.entity.MultiItemEntity of BaseRecyclerViewAdapterHelper 2.x
// (served only on JitPack). Only the member the project uses.
package com.chad.library.adapter.base.entity;

/**
 * A list item that tells a BaseMultiItemQuickAdapter which row layout it needs.
 */
public interface MultiItemEntity {

    /**
     * The view type of this item; BaseMultiItemQuickAdapter looks the layout up by it.
     */
    int getItemType();
}
