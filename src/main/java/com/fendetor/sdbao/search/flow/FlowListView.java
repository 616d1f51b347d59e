/*
 * Lays out the children the adapter creates in rows, starting a new row when the next child plus
 * spacing would pass the available width. refresh rebuilds every child, onMeasure adds up the
 * widest row and the row heights, and onLayout applies the same wrap test to place each child. The
 * two passes must keep matching rules, or the placed rows will not fit the measured size.
 * setAdapter keeps the adapter's back-reference in step with this view through attach.
 */
package com.fendetor.sdbao.search.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局：子视图从左到右排列，一行放不下时换行；宽度不受限（如放在 HorizontalScrollView 里）时排成一行。
 * 子视图由 FlowAdapter 提供
 */
public class FlowListView extends ViewGroup {

    // 相邻两项的水平、垂直间距（dp）
    private static final int SPACING_DP = 10;

    /**
     * Pixel spacing used both between items in a row and between rows; for example, 10 dp at
     * density 2.75 gives 27.5 + 0.5, which truncates to 28 px.
     */
    private final int mSpacing;
    private FlowAdapter mAdapter;

    public FlowListView(Context context) {
        this(context, null);
    }

    public FlowListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSpacing = (int) (SPACING_DP * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setAdapter(FlowAdapter adapter) {
        // Unlinks the previous adapter so its later setNewData calls stop rebuilding this view;
        // setting the same adapter again skips this, so it stays attached.
        if (mAdapter != null && mAdapter != adapter) {
            mAdapter.attach(null);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.attach(this);
        }
        refresh();
    }

    /**
     * 按适配器的数据重建全部子视图
     */
    @SuppressWarnings("unchecked")
    void refresh() {
        // Every refresh discards and recreates all children, so no view is reused; a null adapter
        // leaves the view empty.
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            Object item = mAdapter.getItem(i);
            View view = mAdapter.getView(this, item, i);
            mAdapter.initView(view, item, i);
            addView(view);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an UNSPECIFIED width the limit is effectively unbounded, so every visible child
        // stays on one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // measureChild takes this view's padding into account, so each child is measured
            // against the inner space.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // The first child in a row takes no leading spacing; each later child adds mSpacing in
            // front of itself.
            int needed = lineWidth == 0 ? childWidth : lineWidth + mSpacing + childWidth;
            // A row always accepts its first child, even one wider than maxWidth, so there is
            // never an empty row. Example: maxWidth 300, spacing 28, row width 200, child 100:
            // needed is 328 > 300, so the child starts a new row and the old row's height plus 28
            // is added to totalHeight.
            if (lineWidth > 0 && needed > maxWidth) {
                // 换行
                usedWidth = Math.max(usedWidth, lineWidth);
                totalHeight += lineHeight + mSpacing;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth = needed;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        // Counts the last row, which the loop never closes.
        usedWidth = Math.max(usedWidth, lineWidth);
        totalHeight += lineHeight;

        int width = usedWidth + getPaddingLeft() + getPaddingRight();
        int height = totalHeight + getPaddingTop() + getPaddingBottom();
        // resolveSize caps the content size at an AT_MOST limit or replaces it with an EXACTLY
        // size.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right limit in this view's own coordinates, inside the right padding.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // x past the left padding means the row already holds a child, which mirrors the
            // lineWidth > 0 test in onMeasure.
            if (x > getPaddingLeft() && x + childWidth > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + mSpacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + childWidth, y + childHeight);
            // x also moves past the trailing spacing, so the wrap test above needs no separate
            // spacing term.
            x += childWidth + mSpacing;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }
}
