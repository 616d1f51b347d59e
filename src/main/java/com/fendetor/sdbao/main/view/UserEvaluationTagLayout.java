/*
 * Lays out a list of text tags as wrapped rows. init builds one styled TextView per string and
 * measures its width. It keeps a running row total and starts a new horizontal row whenever the
 * total would pass the screen width minus 24 dp; otherwise the tag joins the last row. An empty or
 * null list hides the view instead.
 */
package com.fendetor.sdbao.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zenvotia.common.utils.DisplayUtils;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.utils.DpiUtils;

import java.util.List;

public class UserEvaluationTagLayout extends LinearLayout {
    public UserEvaluationTagLayout(Context context) {
        super(context);
    }

    public UserEvaluationTagLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UserEvaluationTagLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each tag is a single-line, 25 dp high pill with 12 dp side padding and an 8 dp right margin.
     * setTextSize(14) is in sp.
     */
    private View getItem(String s) {
        TextView item = new TextView(getContext());
        item.setBackgroundResource(R.drawable.shape_radius_12_fff2f0);
        item.setGravity(Gravity.CENTER);
        item.setPadding(DpiUtils.dip2px(getContext(), 12), 0, DpiUtils.dip2px(getContext(), 12), 0);
        item.setTextColor(ContextCompat.getColor(getContext(), R.color.color_F54B00));
        item.setTextSize(14);
        LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, DpiUtils.dip2px(getContext(), 25));
        layoutParams.rightMargin = DpiUtils.dip2px(getContext(), 8);
        item.setLayoutParams(layoutParams);
        item.setText(s);
        item.setLines(1);
        return item;
    }

    private int getTextWidth(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The width is measured with no constraint, so it is the tag's natural width plus a fixed
        // 10 dp allowance.
        return view.getMeasuredWidth() + DpiUtils.dip2px(getContext(), 10);
    }

    private LinearLayout getTopicLayout(int topSize) {
        UserEvaluationTagLayout.LayoutParams layoutParams = new UserEvaluationTagLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DpiUtils.dip2px(getContext(), topSize);
        LinearLayout liner = new LinearLayout(getContext());
        liner.setOrientation(LinearLayout.HORIZONTAL);
        liner.setLayoutParams(layoutParams);
        return liner;
    }

    public void init(List<String> dataList) {
        // Old rows are removed only when there is new data; a null or empty list just hides the
        // existing rows.
        if (dataList != null && dataList.size() != 0) {
            setVisibility(VISIBLE);
            removeAllViews();
            int allWidth = DisplayUtils.getInstance(getContext()).getScreenWidth() - DpiUtils.dip2px(getContext(), 24);
            int lineNumber = 0;
            int finalWidth = 0;
            for (int index = 0; index < dataList.size(); index++) {
                View tag = getItem(dataList.get(index));
                // finalWidth is the running width of the current row, including this tag. Example
                // with allWidth 1000 px and tags 400, 400 and 300 px: the totals are 400, then
                // 800, then 1100, so the third tag opens a new row and the total resets to 300.
                finalWidth += getTextWidth(tag);
                if (index == 0) {
                    LinearLayout linearLayout = getTopicLayout(0);
                    linearLayout.addView(tag);
                    addView(linearLayout);
                    lineNumber++;
                } else {
                    // A new row gets a 7 dp top margin, while the first row has none. A tag wider
                    // than allWidth still gets a whole row and is not split.
                    if (finalWidth > allWidth) {
                        finalWidth = getTextWidth(tag);
                        LinearLayout linearLayout = getTopicLayout(7);
                        linearLayout.addView(tag);
                        addView(linearLayout);
                        lineNumber++;
                    } else {
                        // lineNumber counts the rows added since removeAllViews, so lineNumber - 1
                        // is the child index of the current last row.
                        LinearLayout linearLayout = (LinearLayout) getChildAt(lineNumber - 1);
                        if (linearLayout != null) {
                            linearLayout.addView(tag);
                        }
                    }
                }
            }

        } else {
            setVisibility(GONE);
        }
    }
}
