/*
 * Builds one tab from an inflated item layout with an avatar image, a name label and a selection
 * icon. Every constructor runs init, so the child view fields are set before any setter runs.
 * setSelectTab switches the background and icon between two states. The two setTabData overloads
 * fill the same avatar and label from two different entity types.
 */
package com.fendetor.sdbao.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvotia.sdcommon.utils.SDImageUtils;
import com.zenvotia.sdcommon.utils.SDScreenUtils;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.mine.entity.MineFamilyItemEntityV2;
import com.fendetor.sdbao.mine.entity.NewMineFamilyItemEntity;

public class MineMyGuaranteeTabView extends FrameLayout {


    private LinearLayout tabLayout;
    private ImageView tabHead;
    private TextView tabText;
    private ImageView tabIcon;

    public MineMyGuaranteeTabView(@NonNull Context context) {
        super(context);

        init();
    }

    public MineMyGuaranteeTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MineMyGuaranteeTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with a null root drops the root's XML layout attributes, so addView gives the
        // child FrameLayout's default layout params instead.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_mine_tab_view, null, false);

        tabLayout = view.findViewById(R.id.item_mine_tab_layout);
        tabHead = view.findViewById(R.id.item_mine_tab_head);
        tabText = view.findViewById(R.id.item_mine_tab_name);
        tabIcon = view.findViewById(R.id.item_mine_tab_icon);

        addView(view);
    }


    /**
     * Selected shows the first background drawable and the icon. Unselected uses INVISIBLE rather
     * than GONE, so the icon keeps its space and the tab's width does not change between states.
     */
    public void setSelectTab(boolean isSelected) {
        if (tabLayout == null || tabIcon == null) {
            return;
        }
        if (isSelected) {

            tabLayout.setBackgroundResource(R.drawable.shape_1a0257fe_bg_16dp);

            tabIcon.setVisibility(View.VISIBLE);

            return;
        }
        tabLayout.setBackgroundResource(R.drawable.shape_f6f6f6_bg_16dp);
        tabIcon.setVisibility(View.INVISIBLE);
    }


    /**
     * The cast requires the tab layout's parent in the item layout to be a LinearLayout, or it
     * throws ClassCastException. The value 12 is in dp and is converted to pixels for the current
     * screen density.
     */
    public void setSpacing() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabLayout.getLayoutParams();
        layoutParams.leftMargin = SDScreenUtils.dip2px(getContext(), 12);
    }






    /**
     * itemEntity must not be null. The avatar URL is loaded and cropped to a circle.
     */
    public void setTabData(MineFamilyItemEntityV2 itemEntity) {
        SDImageUtils.with(getContext())
                .load(itemEntity.getHeadImageUrl())
                .circular()
                .into(tabHead);

        tabText.setText(itemEntity.getUserName());
    }


    /**
     * Same path as the other overload, but the image and text come from the entity's tab icon and
     * tab name.
     */
    public void setTabData(NewMineFamilyItemEntity itemEntity) {
        SDImageUtils.with(getContext())
                .load(itemEntity.getTabIcon())
                .circular()
                .into(tabHead);

        tabText.setText(itemEntity.getTabName());
    }
}
