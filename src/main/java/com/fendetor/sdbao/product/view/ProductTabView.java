/*
 * Provides a text-only tab cell that marks selection by text size and weight alone. The label is
 * inflated once at construction. setTabText, getTabText and setSelectTab all act on that label and
 * return early, or return an empty string, when it was not found.
 */
package com.fendetor.sdbao.product.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fendetor.sdbao.R;

public class ProductTabView extends FrameLayout {
    private TextView mTabText;

    public ProductTabView(@NonNull Context context) {
        super(context);
        init();
    }

    public ProductTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProductTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflated without a parent, so the layout root's layout_ attributes are not applied.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.view_product_tab, null, false);
        mTabText = inflate.findViewById(R.id.product_tab_text);
        this.addView(inflate);
    }

    public String getTabText() {
        if (mTabText != null) {
            return mTabText.getText().toString();
        }
        return "";
    }

    public void setSelectTab(boolean select) {
        if (mTabText == null) {
            return;
        }
        if (select) {
            // setTextSize(float) takes scaled pixels, so the 16 versus 15 sp difference follows
            // the user's font scale.
            mTabText.setTextSize(16);
            mTabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            mTabText.setTextSize(15);
            mTabText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    /**
     * Null or empty text is ignored, keeping the current label.
     */
    public void setTabText(String text) {
        if (!TextUtils.isEmpty(text)) {
            if (mTabText != null) {
                mTabText.setText(text);
            }
        }
    }
}
