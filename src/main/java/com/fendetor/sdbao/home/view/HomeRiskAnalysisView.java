/*
 * Builds a risk-analysis block from a user estimate entity: init loads the title image, fills the
 * title with the user's name, lists the questions and sends a dialog tracking code. Each call with
 * a non-null entity clears earlier content and rebuilds the layout, adapter and list, so the view
 * shows only the latest entity.
 */
package com.fendetor.sdbao.home.view;

import android.content.Context;
import android.text.TextUtils;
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

import com.zenvotia.sdcommon.report.SDTrackData;
import com.zenvotia.sdcommon.utils.SDImageUtils;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.home.adapter.HomeRiskAnalysisAdapter;
import com.fendetor.sdbao.home.entity.HomeUserEstimateEntity;

public class HomeRiskAnalysisView extends FrameLayout {
    private HomeUserEstimateEntity mEntity;
    private Context mContext;

    public HomeRiskAnalysisView(@NonNull Context context) {
        super(context);
    }

    public HomeRiskAnalysisView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeRiskAnalysisView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init(Context context, HomeUserEstimateEntity entity){
        if (entity == null) {
            return;
        }
        mContext = context;
        mEntity = entity;
        removeAllViews();

        View view = LayoutInflater.from(context).inflate(R.layout.view_home_risk_analysis, null, false);
        ImageView img = view.findViewById(R.id.home_risk_analysis_img);
        TextView title = view.findViewById(R.id.home_risk_analysis_title);
        RecyclerView list = view.findViewById(R.id.home_risk_analysis_list);
        SDImageUtils.with(context)
                .load(entity.getTitleImage())
                .into(img);
        // Shorten long user names to three characters before filling the title placeholder
        String userCall = entity.getUserCall();
        // Names longer than three characters are cut, e.g. "abcdef" becomes "abc..."; names of
        // three characters or fewer pass unchanged.
        if (!TextUtils.isEmpty(userCall) && userCall.length() > 3) {
            userCall = userCall.substring(0, 3) + "...";
        }
        // Every "{}" in the title is replaced; a null name fills it with an empty string, but the
        // title itself must not be null because replace is called on it.
        title.setText(entity.getTitle().replace("{}", userCall == null ? "" : userCall));

        list.setLayoutManager(new LinearLayoutManager(mContext));
        HomeRiskAnalysisAdapter adapter = new HomeRiskAnalysisAdapter(mContext, entity.getQuestionList());
        list.setAdapter(adapter);

        // The new layout is attached only after its image, title and list are bound.
        addView(view);

        // The dialog code is sent on every init call with a non-null entity, not just the first.
        SDTrackData.buryPointDialog("124665");
    }
}
