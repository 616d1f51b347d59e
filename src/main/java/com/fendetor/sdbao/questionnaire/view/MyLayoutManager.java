/*
 * Linear layout manager whose vertical scrolling can be switched off and back on at runtime
 * through setScrollEnabled.
 */
package com.fendetor.sdbao.questionnaire.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class MyLayoutManager extends LinearLayoutManager {

    private boolean isScrollEnabled = true;

    public MyLayoutManager(Context context) {
        super(context);
    }

    public MyLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public MyLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean canScrollVertically() {
        // Both must hold: the flag is set and the orientation is vertical. A horizontal manager
        // never reports vertical scrolling, even when enabled.
        return isScrollEnabled && super.canScrollVertically();
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }
}
