/*
 * Sets the left and right gaps of items in a horizontal RecyclerView. The first item gets
 * firstLeftSpace on its left and the last gets endRightSpace on its right. Every edge shared by
 * two neighbours gets space/2 from each side, so adjacent items end up roughly space apart.
 */
package com.fendetor.sdbao.view.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {

    private int  space;
    private int  firstLeftSpace;
    private  int  endRightSpace;

    public HorizontalItemDecoration(int space,int firstLeftSpace, int endRightSpace) {
        this.space = space;
        this.firstLeftSpace=firstLeftSpace;
        this.endRightSpace = endRightSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        //获取view 在adapter中的位置。
        int itemPosition = parent.getChildAdapterPosition(view);
        //获取adapter的总数
        int totalCount = parent.getAdapter().getItemCount();
        if (itemPosition == 0) {
            outRect.left = firstLeftSpace;
            outRect.right = space/2;
        } else if (itemPosition == --totalCount) {
            outRect.left = space/2;
            outRect.right = endRightSpace;
        } else {
            outRect.left = space/2;
            outRect.right = space/2;
        }
    }
}
