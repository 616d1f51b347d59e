package com.fendetor.sdbao.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives every item of a list or grid the same spacing: left, right and bottom offsets, each given
 * in dp and converted with the context's density. Example: (context, 0, 2, 6) in a two-column grid
 * leaves 2dp right of each cell and 6dp under each row.
 */
public class ItemDecoration extends RecyclerView.ItemDecoration {

    private final int mLeft;
    private final int mRight;
    private final int mBottom;

    public ItemDecoration(Context context, int leftDp, int rightDp, int bottomDp) {
        float density = context.getResources().getDisplayMetrics().density;
        mLeft = Math.round(leftDp * density);
        mRight = Math.round(rightDp * density);
        mBottom = Math.round(bottomDp * density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.left = mLeft;
        outRect.right = mRight;
        outRect.bottom = mBottom;
    }
}
