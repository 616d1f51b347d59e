/*
 * Shows the category list screen inside a FrameLayout. initView inflates the layout, wires the
 * back and retry clicks, and starts the first load. Each load registers a one-shot listener on the
 * shared SDPersonalDataUtils and then asks it for the first level. That listener unregisters
 * itself, then either fills the RecyclerView with a new adapter or shows the error view, and
 * reports the outcome to the host listener. Retry repeats the same load, and the host listener set
 * through setSDPersonalFirstClickListener serves back presses, results and item clicks.
 */
package com.zenvotia.sdpersonal.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvotia.sdpersonal.R;
import com.zenvotia.sdpersonal.adapter.SDPersonalFirstAdapter;
import com.zenvotia.sdpersonal.api.SDPersonalFirstListener;
import com.zenvotia.sdpersonal.entity.FirstLevelEntity;
import com.zenvotia.sdpersonal.utils.SDPersonalDataUtils;

/**
 * @Description: 个人中心 一级页面View（收集的个人信息分类；点击某一类进入二级页面）
 */
public class SDPersonalFirstView extends FrameLayout {

    /**
     * Holds the Activity passed to initView; it stays null until then and is given to each adapter
     * as its context.
     */
    private Context mContext;

    private View mErrorView;
    private TextView mErrorRetry;
    private ImageView mBack;
    private RecyclerView mRecyclerView;

    private SDPersonalFirstListener mSDPersonalFirstListener;

    public SDPersonalFirstView(@NonNull Context context) {
        super(context);
    }

    public SDPersonalFirstView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SDPersonalFirstView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Builds the view and sends the first request; call it once after construction.
     */
    public void initView(Activity activity) {
        mContext = activity;

        // Inflating with no parent drops the layout root's own layout params; addView then gives
        // the root FrameLayout's default params.
        View view = LayoutInflater.from(activity).inflate(R.layout.sd_personal_first_view, null, false);
        mErrorView = view.findViewById(R.id.sd_personal_first_error);
        mErrorRetry = view.findViewById(R.id.sd_personal_error_retry);
        mBack = view.findViewById(R.id.sd_personal_title_back);
        mRecyclerView = view.findViewById(R.id.sd_personal_first_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));

        this.addView(view);

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSDPersonalFirstListener != null) {
                    mSDPersonalFirstListener.onBack();
                }
            }
        });

        mErrorRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry starts a fresh load with a new one-shot listener, and the error view stays
                // visible until a load succeeds.
                initData();
            }
        });

        // The request starts inside initView, and a missing API answers synchronously, so set the
        // host listener before initView if it must hear every onResult.
        initData();
    }

    private void initData() {
        // Registering replaces any listener already set on the shared utility, so only the most
        // recent load, from this view or elsewhere, receives the result.
        SDPersonalDataUtils.getInstance().setFirstLevelListener(new SDPersonalDataUtils.FirstLevelListener() {
            @Override
            public void callBack(FirstLevelEntity firstLevelEntity, int responseCode) {
                // After clearing, no further first-level result reaches this view until initData
                // registers again.
                SDPersonalDataUtils.getInstance().setFirstLevelListener(null);
                // Null covers both a failed request and a non-zero code, and in both cases
                // responseCode still carries the reason, for example -1 for RESPONSE_ERROR.
                if (firstLevelEntity != null) {
                    mErrorView.setVisibility(View.GONE);
                    // Each success builds a new adapter that replaces the old list. The click
                    // listener is handed over at this moment, so a listener set later does not
                    // reach this adapter.
                    SDPersonalFirstAdapter adapter = new SDPersonalFirstAdapter(mContext, firstLevelEntity);
                    adapter.setSDPersonalFirstClickListener(mSDPersonalFirstListener);
                    mRecyclerView.setAdapter(adapter);

                    if (mSDPersonalFirstListener != null) {
                        mSDPersonalFirstListener.onResult(true, responseCode);
                    }
                } else {
                    mErrorView.setVisibility(View.VISIBLE);

                    if (mSDPersonalFirstListener != null) {
                        mSDPersonalFirstListener.onResult(false, responseCode);
                    }
                }
            }
        });

        SDPersonalDataUtils.getInstance().getFirstLevel();
    }

    public void setSDPersonalFirstClickListener(SDPersonalFirstListener sdPersonalFirstListener) {
        mSDPersonalFirstListener = sdPersonalFirstListener;
    }
}
