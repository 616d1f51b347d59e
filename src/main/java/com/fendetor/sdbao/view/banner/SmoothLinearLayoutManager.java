/*
 * Linear layout manager whose smooth scrolls move at a fixed 1.5 milliseconds per pixel on every
 * screen, in place of a density-based speed.
 */
package com.fendetor.sdbao.view.banner;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothLinearLayoutManager extends LinearLayoutManager {
    public SmoothLinearLayoutManager(Context context) {
        super(context);
    }

    public SmoothLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel, not scaled by density, so a 300-pixel scroll takes about
                // 450 ms on any device.
                return 1.5f;
            }
        };

        // The scroller keeps moving until the item at this adapter position is laid out and
        // brought into view.
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
