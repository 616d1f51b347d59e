/*
 * Shows a list of risk-assessment questions where only one answer can be chosen for the adapter's
 * lifetime. The first tap on a question that has a jump URL marks that question selected and sends
 * its index to the server through reportSelect. Once the request finishes, the URL opens. Later
 * taps only record a click event. isSelect blocks further choices, and mSelectedQuestion lets
 * onBindViewHolder restore the highlighted row after recycling.
 */
package com.fendetor.sdbao.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.sdcommon.http.SDHttpClient;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.zenvotia.sdcommon.utils.SDDataParseUtils;
import com.zenvotia.sdhttp.bean.SDResult;
import com.zenvotia.sdhttp.callback.SDHttpCallback;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.api.DefaultService;
import com.fendetor.sdbao.home.entity.HomeUserEstimateQuestionEntity;
import com.fendetor.sdbao.utils.JumpUtils;

import java.util.HashMap;
import java.util.List;

public class HomeRiskAnalysisAdapter extends RecyclerView.Adapter<HomeRiskAnalysisAdapter.ViewHolder> {

    private Context mContext;
    private List<HomeUserEstimateQuestionEntity> mList;

    /**
     * Set by the first tap on a question with a jump URL and never cleared. After that, every tap
     * is ignored apart from its click event.
     */
    private boolean isSelect;

    /**
     * The question chosen by the first valid tap, used to restore the selected state on bind.
     */
    private HomeUserEstimateQuestionEntity mSelectedQuestion;


    public HomeRiskAnalysisAdapter(Context mContext, List<HomeUserEstimateQuestionEntity> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    /**
     * 上报选中的问题序号，请求结束后跳转
     */
    private void reportSelect(int index, String jumpUrl) {
        // The jump waits for the request to finish and runs on both success and error, so a failed
        // report still takes the user to the page. If no service instance is returned, neither the
        // request nor the jump happens.
        DefaultService service = SDHttpClient.getInstance().createRetrofit(DefaultService.class);
        if (service != null) {
            HashMap<String, String> params = new HashMap<String, String>();
            // The index is sent as a string under chosenIndex.
            params.put("chosenIndex", SDDataParseUtils.parseString(index));
            SDHttpClient.getInstance().sendRequest(service.reportRisk(params), new SDHttpCallback<SDResult<Object>>() {
                @Override
                public void onSDHttpError(Throwable throwable) {
                    JumpUtils.jumpForUrl(jumpUrl);
                }

                @Override
                public void onSDHttpSuccess(SDResult<Object> sdResult) {
                    JumpUtils.jumpForUrl(jumpUrl);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        HomeUserEstimateQuestionEntity question = mList.get(position);
        // Compared by reference, so the highlight comes back after recycling only while mList
        // still holds that same object. All three views are set on every bind, which clears any
        // highlight a recycled holder carries.
        boolean selected = question != null && question == mSelectedQuestion;
        viewHolder.item_root.setSelected(selected);
        viewHolder.item_content.setSelected(selected);
        viewHolder.item_img.setSelected(selected);

        if (question != null) {
            viewHolder.item_content.setText(question.getQuestionText());

            viewHolder.item_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click event with the question index is recorded on every tap, including
                    // taps after a choice has been made.
                    BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
                    params.addParam("index", SDDataParseUtils.parseString(question.getQuestionIndex()));
                    SDTrackData.buryPointClick("124666", params);

                    // A question with an empty or null jump URL can never be chosen.
                    if (!TextUtils.isEmpty(question.getPageJumpUrl()) && !isSelect) {
                        isSelect = true;
                        mSelectedQuestion = question;
                        //上报
                        reportSelect(question.getQuestionIndex(), question.getPageJumpUrl());
                        // The views are highlighted directly because no notify call follows.
                        // mSelectedQuestion keeps the state for later binds.
                        viewHolder.item_root.setSelected(true);
                        viewHolder.item_content.setSelected(true);
                        viewHolder.item_img.setSelected(true);
                    }


                }
            });
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_risk_analysis, viewGroup, false);
        return new ViewHolder(view);
    }


    /**
     * Root, icon and text take the same selected state so their selectors change together.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout item_root;
        private ImageView item_img;
        private TextView item_content;

        public ViewHolder(@NonNull View view) {
            super(view);
            item_root = view.findViewById(R.id.item_home_risk_analysis_root);
            item_img = view.findViewById(R.id.item_home_risk_analysis_img);
            item_content = view.findViewById(R.id.item_home_risk_analysis_content);
        }
    }
}
