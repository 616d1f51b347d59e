/*
 * Provides a text-only tab cell that inflates one label into this FrameLayout and switches it
 * between a selected and an unselected style. setTabText labels it, getTabText reads the label
 * back, and setSelectTab is called by the code that owns the tabs.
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
import androidx.core.content.ContextCompat;

import com.fendetor.sdbao.R;

public class ProductItemTabView extends FrameLayout {
    private TextView mTabText;
    public ProductItemTabView(@NonNull Context context) {
        super(context);
        init();
    }

    public ProductItemTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProductItemTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflated without a parent, so the layout root's layout_ attributes are not applied;
        // addView gives it this FrameLayout's default params.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.view_product_item_tab, null, false);
        mTabText = inflate.findViewById(R.id.product_item_tab_text);
        this.addView(inflate);
    }

    /**
     * Returns an empty string when the label view was not found.
     */
    public String getTabText() {
        if (mTabText != null) {
            return mTabText.getText().toString();
        }
        return "";
    }

    /**
     * Selected uses the shape_ffffff_radius_12 background with color_0056fe text in bold;
     * unselected uses the bordered shape_ccddfe background with color_FFFFFF text in normal
     * weight. Each call sets all three properties, so the result does not depend on the previous
     * state.
     */
    public void setSelectTab(boolean select) {
        if (mTabText == null) {
            return;
        }
        if (select) {
            mTabText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_ffffff_radius_12));
            mTabText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_0056fe));
            mTabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            mTabText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_ccddfe_radius_12_board_1_px));
            mTabText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
            mTabText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    /**
     * Null or empty text is ignored and the previous label stays.
     */
    public void setTabText(String text) {
        if (!TextUtils.isEmpty(text)) {
            if (mTabText != null) {
                mTabText.setText(text);
            }
        }
    }
}
