/*
 * Tab indicator with an icon and a bold label, where the icon is given as a drawable resource id.
 * On selection, the label switches between two colours. The icon switches between a selected and a
 * plain drawable, chosen by comparing the tab's index with the MainActivity index constants.
 */
package com.fendetor.sdbao.widget.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendetor.sdbao.R;
import com.fendetor.sdbao.main.MainActivity;

public class TabButton extends TabView<Integer> {
    private ImageView ivTabIcon;
    private TextView tvTabHint;

    public TabButton(Context context) {
        super(context);
        initView(context);
    }

    public TabButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Inflates tab_indicator into this view first, because the two findViewById lookups only find
     * children after the inflate.
     */
    private void initView(Context context) {
        View.inflate(context, R.layout.tab_indicator, this);
        ivTabIcon = (ImageView) findViewById(R.id.tab_indicator_btn_icon);
        tvTabHint = (TextView) findViewById(R.id.tab_indicator_btn_hint);
        // Fake bold makes the paint draw the label bold without changing its typeface.
        tvTabHint.getPaint().setFakeBoldText(true);
    }

    @Override
    public void onTabSelected(boolean isSelected) {
        if (isSelected) {
            tvTabHint.setTextColor(getResources().getColor(R.color.text_app_color));
        } else {
            tvTabHint.setTextColor(getResources().getColor(R.color.color_999999));
        }

        // The index must be set through setIndex before selection for the right icon to show. An
        // index that matches none of the four constants leaves the current icon unchanged, such as
        // one set by setTabIcon.
        if (getIndex() == MainActivity.INDEX_HOME) {
            if (isSelected) {
                ivTabIcon.setImageResource(R.drawable.home_selected);
            } else {
                ivTabIcon.setImageResource(R.drawable.home);
            }
        } else if (getIndex() == MainActivity.INDEX_PRODUCT) {
            if (isSelected) {
                ivTabIcon.setImageResource(R.drawable.product_selected);
            } else {
                ivTabIcon.setImageResource(R.drawable.product);
            }
        } else if (getIndex() == MainActivity.INDEX_FAMILY) {
            if (isSelected) {
                ivTabIcon.setImageResource(R.drawable.family_select);
            } else {
                ivTabIcon.setImageResource(R.drawable.family);
            }
        } else if (getIndex() == MainActivity.INDEX_MINE) {
            if (isSelected) {
                ivTabIcon.setImageResource(R.drawable.mine_selected);
            } else {
                ivTabIcon.setImageResource(R.drawable.mine);
            }
        }

    }

    @Override
    public void setTabTitle(String title) {
        tvTabHint.setText(title);
    }

    @Override
    public void setTabIcon(Integer object) {
        // A null id is ignored, so the current icon stays.
        if (object != null) {
            ivTabIcon.setImageResource(object);
        }
    }
}
