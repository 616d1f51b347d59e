/*
 * Wraps a single tab label whose color and weight show whether the tab is selected. Each
 * constructor inflates the label layout at once, so the getter and setters work right after
 * construction; the null checks only matter if the layout lacks the text view.
 */
package com.fendetor.sdbao.home.view;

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

public class HomeProductTabView extends FrameLayout {
    private TextView mTabText;

    public HomeProductTabView(@NonNull Context context) {
        super(context);
        init();
    }

    public HomeProductTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomeProductTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflated without attaching, then added as the only child of this frame.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_home_product_tab, null, false);
        mTabText = view.findViewById(R.id.home_product_tab_text);
        addView(view);
    }

    /**
     * Returns an empty string instead of null when there is no label view.
     */
    public String getTabText() {
        if (mTabText != null) {
            return mTabText.getText().toString();
        }
        return "";
    }

    /**
     * A selected tab gets the highlight color resource and bold type; an unselected one gets the
     * other color resource and normal weight.
     */
    public void setSelectTab(boolean select) {
        if (mTabText == null) {
            return;
        }
        if (select) {
            mTabText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_0056fe));
            mTabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            mTabText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_000000));
            mTabText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    /**
     * Null or empty text is ignored, so the label keeps its previous text.
     */
    public void setTabText(String text) {
        if (!TextUtils.isEmpty(text) && mTabText != null) {
            mTabText.setText(text);
        }
    }
}
