/*
 * Base for tab views: a RelativeLayout that stores the tab's position index, which subclasses read
 * to pick per-tab styling.
 */
package com.fendetor.sdbao.widget.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class TabView<T> extends RelativeLayout implements ITab<T> {
	private int mIndex;
	
	public TabView(Context context) {
		super(context);
	}

	public int getIndex() {
		return mIndex;
	}

	public void setIndex(int index) {
		this.mIndex = index;
	}

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
