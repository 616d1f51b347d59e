/*
 * Provides a tab cell for the insurance-card TabLayout, with a background image under a label,
 * inflated into itself once at construction. The owning tab listener calls setTabText to label the
 * cell. It then calls setSelectTab on every selection change to swap the background image, text
 * color and weight. Position 0 has its own pair of background images, so the caller must pass the
 * tab's real position.
 */
package com.fendetor.sdbao.product.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fendetor.sdbao.R;

public class AllInsuranceCardTabView extends ConstraintLayout {
    private ImageView ivAllInsuranceCard;
    private TextView tvAllInsuranceCard;

    public AllInsuranceCardTabView(@NonNull Context context) {
        super(context);
        init();
    }

    public AllInsuranceCardTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AllInsuranceCardTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint("MissingInflatedId")
    private void init() {
        // Inflated with no parent, so the layout root's own layout_ attributes are not applied;
        // addView below gives it this ConstraintLayout's default wrap-content params.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.view_all_insurance_card_tab, null, false);

        ivAllInsuranceCard = inflate.findViewById(R.id.iv_all_insurance_card);
        tvAllInsuranceCard = inflate.findViewById(R.id.tv_all_insurance_card);
        this.addView(inflate);

    }

    /**
     * Returns the label as shown, or an empty string when the label view was not found; the
     * selection listener sends this value as the tracked product type.
     */
    public String getTabText() {
        if (tvAllInsuranceCard != null) {
            return tvAllInsuranceCard.getText().toString();
        }
        return "";
    }

    /**
     * Selected cells get color_0056fe text in bold, unselected ones color_7C8595 in normal weight.
     * Position 0 picks the first_select or first_normal image and every other position the plain
     * variant, e.g. position 2 selected uses tab_insurance_card_select.
     */
    public void setSelectTab(boolean isSelect, int position) {
        if (tvAllInsuranceCard == null || ivAllInsuranceCard == null
                || getContext() == null) {
            return;
        }
        if (isSelect) {
            ivAllInsuranceCard.setBackgroundResource(position == 0 ? R.mipmap.tab_insurance_card_first_select : R.mipmap.tab_insurance_card_select);
            tvAllInsuranceCard.setTextColor(getContext().getResources().getColor(R.color.color_0056fe));
            tvAllInsuranceCard.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            ivAllInsuranceCard.setBackgroundResource(position == 0 ? R.mipmap.tab_insurance_card_first_normal : R.mipmap.tab_insurance_card_normal);
            tvAllInsuranceCard.setTextColor(getContext().getResources().getColor(R.color.color_7C8595));
            tvAllInsuranceCard.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    /**
     * Null or empty text is ignored, leaving the previous label in place.
     */
    public void setTabText(String text) {
        if (!TextUtils.isEmpty(text)) {
            if (tvAllInsuranceCard != null) {
                tvAllInsuranceCard.setText(text);
            }
        }
    }
}
