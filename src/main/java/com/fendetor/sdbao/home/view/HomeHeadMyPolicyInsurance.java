/*
 * Lays out a horizontal strip of insurance items inside a FrameLayout, one inflated row per
 * entity, each shifted right by a fixed step. init replaces the current children with rows built
 * from a new list. addItemView styles each row by its coverage state and by whether it is first,
 * last or in between, reading mList to find the last position.
 */
package com.fendetor.sdbao.home.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zenvotia.videoplayer.model.utils.DisplayUtil;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.home.entity.HomeHeadMyPolicyInsuranceItemEntity;

import java.util.List;

public class HomeHeadMyPolicyInsurance extends FrameLayout {
    private Context mContext;
    private List<HomeHeadMyPolicyInsuranceItemEntity> mList;
    /**
     * Horizontal step between rows in dp, converted to pixels when it is used.
     */
    private final int margin = 97;

    public HomeHeadMyPolicyInsurance(Context context) {
        super(context);
        this.mContext = context;
    }

    public HomeHeadMyPolicyInsurance(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public HomeHeadMyPolicyInsurance(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    private void addItemView(int index, HomeHeadMyPolicyInsuranceItemEntity entity) {
        // A null entity adds no row, but its index is still used, leaving a gap in the offsets and
        // numbering.
        if (entity != null) {
            View child = LayoutInflater.from(getContext()).inflate(R.layout.item_home_head_my_policy_insurance, null);
            LinearLayout root = child.findViewById(R.id.home_head_my_policy_insurance_root);
            TextView name = child.findViewById(R.id.home_head_my_policy_insurance_name);
            TextView status = child.findViewById(R.id.home_head_my_policy_insurance_status);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Rows are offset by index times the step, so index 2 starts 194 dp from the left.
            lp.leftMargin = (DisplayUtil.dip2px(getContext(), margin) * index);
            addView(child, lp);
            // Numbering starts at 1, so index 2 with name X shows as 3.X.
            name.setText(String.valueOf(index + 1) + "." + entity.getName());

            Drawable drawable;
            if (entity.isHasBuyInsurance()) {
                status.setText("已保障");
                status.setTextColor(ContextCompat.getColor(getContext(), R.color.color_0056fe));
                name.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
                drawable = getResources().getDrawable(R.drawable.home_head_my_policy_insurance_ok);
            } else {
                status.setText("未保障");
                status.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FF2F27));
                name.setTextColor(ContextCompat.getColor(getContext(), R.color.color_000000));
                drawable = getResources().getDrawable(R.drawable.home_head_my_policy_insurance_waring);
            }
            // setCompoundDrawables uses the drawable's bounds, so they are set to its intrinsic
            // size first.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            status.setCompoundDrawables(drawable, null, null, null);

            // The first-row check comes first, so a one-item list gets the start background rather
            // than the end one.
            if (index == 0) {
                root.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.home_head_my_policy_insurance_start));
            } else if (index == mList.size() - 1) {
                root.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.home_head_my_policy_insurance_end));
            } else {
                root.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.home_head_my_policy_insurance_middle));
            }
        }

    }

    public void init(List<HomeHeadMyPolicyInsuranceItemEntity> list) {
        // A null or empty list leaves the existing rows and mList unchanged.
        if (list != null && list.size() > 0) {
            // mList must be set before the loop because addItemView compares each index with its
            // size.
            mList = list;
            removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                addItemView(i, list.get(i));
            }
        }
    }
}
