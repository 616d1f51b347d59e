/*
 * Builds the second-level page of the personal center: a title bar with a back button, a period
 * dropdown, a list and an error overlay. Inflation and all wiring happen in initView, not in the
 * constructors, so initView must run before the view is used. Each load goes through initData,
 * which sends mFirstType and the current period key to the shared SDPersonalDataUtils instance.
 * Its callback either fills the RecyclerView with a fresh adapter or shows the error overlay. The
 * outcome and back taps are reported to the optional SDPersonalSecondListener.
 */
package com.zenvotia.sdpersonal.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvotia.sdpersonal.R;
import com.zenvotia.sdpersonal.adapter.SDPersonalSecondAdapter;
import com.zenvotia.sdpersonal.api.SDPersonalSecondListener;
import com.zenvotia.sdpersonal.entity.SecondLevelEntity;
import com.zenvotia.sdpersonal.utils.SDPersonalDataUtils;

/**
 * @Description: 个人中心 二级页面View
 */
public class SDPersonalSecondView extends FrameLayout {

    private Context mContext;

    private View mErrorView;
    private TextView mErrorRetry;

    private TextView mSelectOne;
    private TextView mSelectTwo;
    private TextView mSelectThree;

    /**
     * Period key sent to getSecondLevel; it starts as the key that option one sets, and each
     * option click overwrites it together with mSelectTimeDesc.
     */
    private String mSelectTime = "sevenDays";
    /**
     * Label of the chosen period. When the dropdown opens, this is compared with each option's
     * text to pick the highlighted option, so it only works if it equals an option's text exactly.
     */
    private String mSelectTimeDesc = "近7天";

    private ImageView mBack;
    private TextView mTitle;
    private RecyclerView mRecyclerView;
    /**
     * Set once in initView and sent unchanged with every request, including retries and period
     * changes.
     */
    private String mFirstType;

    private LinearLayout mTimeLayout;
    private TextView mTimeText;
    private ImageView mTimeIcon;
    private LinearLayout mTimeSelect;

    /**
     * Overlay shown together with the dropdown; tapping it closes the dropdown without changing
     * the period or reloading.
     */
    private View mBackGround;

    public SDPersonalSecondView(@NonNull Context context) {
        super(context);
    }

    public SDPersonalSecondView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SDPersonalSecondView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each call inflates the layout and adds another copy as a child, replaces every click
     * listener and starts a load with the current period key.
     */
    public void initView(Context context, String firstType, String title) {

        mContext = context;
        mFirstType = firstType;

        // With a null parent the root's XML layout params are dropped, so the addView below gives
        // it FrameLayout's default params, which match this view's size.
        View view = LayoutInflater.from(context).inflate(R.layout.sd_personal_second_view, null, false);
        mErrorView = view.findViewById(R.id.sd_personal_second_error);
        mErrorRetry = view.findViewById(R.id.sd_personal_error_retry);
        mBack = view.findViewById(R.id.sd_personal_title_back);
        mTitle = view.findViewById(R.id.sd_personal_title_text);
        mRecyclerView = view.findViewById(R.id.sd_personal_second_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        mTimeLayout = view.findViewById(R.id.sd_personal_second_time);
        mTimeText = view.findViewById(R.id.sd_personal_second_time_text);
        mTimeIcon = view.findViewById(R.id.sd_personal_second_time_text_icon);
        mTimeSelect = view.findViewById(R.id.sd_personal_second_time_select);
        mSelectOne = view.findViewById(R.id.sd_personal_second_time_select_one);
        mSelectTwo = view.findViewById(R.id.sd_personal_second_time_select_two);
        mSelectThree = view.findViewById(R.id.sd_personal_second_time_select_three);

        mBackGround = view.findViewById(R.id.sd_personal_second_time_bg);

        this.addView(view);

        mTitle.setText(title);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional and is read at click time, so it may be set after
                // initView.
                if (mSDPersonalSecondListener != null) {
                    mSDPersonalSecondListener.onBack();
                }
            }
        });

        mErrorRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry repeats the request with the same type and the currently selected period
                // key.
                initData();
            }
        });

        mTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isShown is true only when the dropdown and all its ancestors are visible, so a
                // hidden dropdown opens on the next tap.
                if (mTimeSelect.isShown()) {
                    setTimeLayout(false);

                } else {
                    setTimeLayout(true);

                    // Example: if mSelectTimeDesc equals option two's text, option two turns blue
                    // (0056fe) and options one and three grey. If no option's text matches, all
                    // three keep their previous colours.
                    if (TextUtils.equals(mSelectTimeDesc, mSelectOne.getText().toString())) {
                        mSelectOne.setTextColor(ContextCompat.getColor(mContext, R.color.sd_personal_color_0056fe));
                        mSelectTwo.setTextColor(ContextCompat.getColor(mContext, R.color.sd_personal_color_666666));
                        mSelectThree.setTextColor(ContextCompat.getColor(mContext, R.color.sd_personal_color_666666));
                    }

                    if (TextUtils.equals(mSelectTimeDesc, mSelectTwo.getText().toString())) {
                        mSelectTwo.setTextColor(ContextCompat.getColor(mContext, R.color.sd_personal_color_0056fe));
                        mSelectOne.setTextColor(ContextCompat.getColor(mContext, R.color.sd_personal_color_666666));
                        mSelectThree.setTextColor(ContextCompat.getColor(mContext, R.color.sd_personal_color_666666));
                    }

                    if (TextUtils.equals(mSelectTimeDesc, mSelectThree.getText().toString())) {
                        mSelectThree.setTextColor(ContextCompat.getColor(mContext, R.color.sd_personal_color_0056fe));
                        mSelectOne.setTextColor(ContextCompat.getColor(mContext, R.color.sd_personal_color_666666));
                        mSelectTwo.setTextColor(ContextCompat.getColor(mContext, R.color.sd_personal_color_666666));
                    }

                }
            }
        });

        mSelectOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each option stores its own displayed text as the label and a fixed key for the
                // request, then closes the dropdown and reloads.
                mSelectTimeDesc = mSelectOne.getText().toString();
                mSelectTime = "sevenDays";
                mTimeText.setText(mSelectTimeDesc);
                setTimeLayout(false);
                initData();
            }
        });

        mSelectTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectTimeDesc = mSelectTwo.getText().toString();
                mSelectTime = "thirtyDays";
                mTimeText.setText(mSelectTimeDesc);
                setTimeLayout(false);
                initData();
            }
        });

        mSelectThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectTimeDesc = mSelectThree.getText().toString();
                mSelectTime = "oneYear";
                mTimeText.setText(mSelectTimeDesc);
                setTimeLayout(false);
                initData();
            }
        });

        mBackGround.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTimeLayout(false);
            }
        });

        // The first load uses the default period key.
        initData();
    }

    /**
     * The result callback is registered on the shared data singleton before getSecondLevel is
     * called, and the same registration happens on every load.
     */
    private void initData() {
        SDPersonalDataUtils.getInstance().setSecondLevelListener(new SDPersonalDataUtils.SecondLevelListener() {
            @Override
            public void callBack(SecondLevelEntity secondLevelEntity, int responseCode) {
                // A non-null entity counts as success. It hides the error overlay and installs a
                // new adapter built from the entity, which is handed whatever listener the field
                // holds at that moment.
                if (secondLevelEntity != null) {
                    mErrorView.setVisibility(View.GONE);
                    SDPersonalSecondAdapter adapter = new SDPersonalSecondAdapter(mContext, secondLevelEntity);
                    adapter.setSDPersonalSecondClickListener(mSDPersonalSecondListener);
                    mRecyclerView.setAdapter(adapter);

                    if (mSDPersonalSecondListener != null) {
                        mSDPersonalSecondListener.onResult(true, responseCode);
                    }

                } else {
                    // A null entity shows the error overlay but leaves the current adapter in
                    // place. responseCode is passed to the listener in both branches.
                    mErrorView.setVisibility(View.VISIBLE);

                    if (mSDPersonalSecondListener != null) {
                        mSDPersonalSecondListener.onResult(false, responseCode);
                    }
                }
            }
        });

        SDPersonalDataUtils.getInstance().getSecondLevel(mFirstType, mSelectTime);
    }

    /**
     * Switches the dropdown, the overlay and the header styling together so they stay in step.
     * Open means blue border background, white text and an up arrow; closed means grey background,
     * grey text and a down arrow.
     */
    private void setTimeLayout(boolean isShow) {
        if (isShow) {
            mTimeSelect.setVisibility(VISIBLE);
            mBackGround.setVisibility(VISIBLE);
            mTimeLayout.setBackgroundResource(R.drawable.sd_personal_shape_0056fe_board_20);
            mTimeText.setTextColor(ContextCompat.getColor(mContext, R.color.sd_personal_color_FFFFFF));
            mTimeIcon.setImageResource(R.drawable.icon_triangle_up);

        } else {
            mTimeSelect.setVisibility(GONE);
            mBackGround.setVisibility(GONE);
            mTimeLayout.setBackgroundResource(R.drawable.sd_personal_shape_f1f1f1_board_20);
            mTimeText.setTextColor(ContextCompat.getColor(mContext, R.color.sd_personal_color_666666));
            mTimeIcon.setImageResource(R.drawable.icon_triangle_down);
        }
    }

    /**
     * Optional. It is read each time a click or result arrives, but an adapter that already exists
     * keeps the value it was given.
     */
    private SDPersonalSecondListener mSDPersonalSecondListener;

    public void setSdPersonalSecondListener(SDPersonalSecondListener sdPersonalSecondListener) {
        mSDPersonalSecondListener = sdPersonalSecondListener;
    }
}
