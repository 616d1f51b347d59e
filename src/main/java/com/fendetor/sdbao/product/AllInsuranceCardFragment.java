/*
 * Shows one insurance card inside a fragment. newInstance stores a card entity and a tab title in
 * the arguments, readArguments copies them into fields, and initData uses those fields to fill the
 * subtitle, up to three selling-point rows and the button text, then attaches the button listener.
 * The size of the sale list decides the rows: one, two or three items fill that many rows from the
 * top, and a longer list hides all of them. A button click opens the card's button URL and sends a
 * click event carrying the tab title. Each onResume sends another tracking event with the same
 * title.
 */
package com.fendetor.sdbao.product;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.base.SdBaoBaseFragment;
import com.fendetor.sdbao.product.entity.InsuranceCardVosEntity;
import com.fendetor.sdbao.utils.JumpUtils;

public class AllInsuranceCardFragment extends SdBaoBaseFragment {
    /**
     * The two argument keys are shared by newInstance and readArguments; if they drift apart, both
     * fields stay null and initData shows only the layout defaults.
     */
    private static final String TAB_INSURANCE = "tab_insurance";
    private static final String TAB_INSURANCE_TITLE = "tab_insurance_title";
    @BindView(R.id.tv_insurance_title)
    TextView tvInsuranceTitle;
    @BindView(R.id.tv_max_coverage)
    TextView tvMaxCoverage;
    @BindView(R.id.tv_max_coverage_title)
    TextView tvMaxCoverageTitle;
    @BindView(R.id.tv_cost_performance)
    TextView tvCostPerformance;
    @BindView(R.id.tv_cost_performance_title)
    TextView tvCostPerformanceTitle;
    @BindView(R.id.tv_disease)
    TextView tvDisease;
    @BindView(R.id.tv_disease_title)
    TextView tvDiseaseTitle;
    @BindView(R.id.tv_goto_insurance)
    TextView tvGotoInsurance;

    /**
     * Null when there are no arguments or no parcelable under the key, so every use checks it
     * first.
     */
    private InsuranceCardVosEntity insuranceCardVosEntity;
    /**
     * May be null: onResume then skips its event, but the click handler still passes it into the
     * event params as is.
     */
    private String tabTitle;


    /**
     * The entity and URL are read at click time, not when the listener is attached. With a null
     * entity or an empty URL a click does nothing, so the click event is only sent alongside an
     * actual jump.
     */
    private void InitListener() {
        tvGotoInsurance.setOnClickListener(view -> {
            if (insuranceCardVosEntity != null && !TextUtils.isEmpty(insuranceCardVosEntity.getButtonUrl())) {
                JumpUtils.jumpForUrl(insuranceCardVosEntity.getButtonUrl());
                BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
                params.addParam("producttype", tabTitle);
                SDTrackData.buryPointClick("132351", params);
            }
        });
    }

    /**
     * The entity must be Parcelable because it goes through putParcelable. Keeping both values in
     * the arguments lets them be read back when Android recreates the fragment.
     */
    public static AllInsuranceCardFragment newInstance(InsuranceCardVosEntity insuranceCardVosEntity, String tabTitle) {

        AllInsuranceCardFragment fragment = new AllInsuranceCardFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(TAB_INSURANCE, insuranceCardVosEntity);
        bundle.putString(TAB_INSURANCE_TITLE, tabTitle);
        fragment.setArguments(bundle);

        return fragment;
    }


    /**
     * A null bean leaves the row as the layout had it. INVISIBLE rather than GONE keeps the row's
     * space, so the other rows stay in place when one text is empty.
     */
    private void setFirstSaleList(InsuranceCardVosEntity.SaleListBean saleListBean) {
        if (saleListBean == null) {
            return;
        }
        tvMaxCoverageTitle.setVisibility(!TextUtils.isEmpty(saleListBean.getSaleTile()) ? View.VISIBLE : View.INVISIBLE);
        tvMaxCoverage.setVisibility(TextUtils.isEmpty(saleListBean.getSaleContent()) ? View.INVISIBLE : View.VISIBLE);

        tvMaxCoverage.setText(saleListBean.getSaleContent());
        tvMaxCoverageTitle.setText(saleListBean.getSaleTile());

    }

    /**
     * Only reached for lists longer than three. All six row views are hidden, and the card keeps
     * just its subtitle and button.
     */
    private void setSaleListViewNormal() {
        tvMaxCoverageTitle.setVisibility(View.INVISIBLE);
        tvMaxCoverage.setVisibility(View.INVISIBLE);
        tvCostPerformanceTitle.setVisibility(View.INVISIBLE);
        tvCostPerformance.setVisibility(View.INVISIBLE);
        tvDiseaseTitle.setVisibility(View.INVISIBLE);
        tvDisease.setVisibility(View.INVISIBLE);
    }

    /**
     * Unlike the other rows, empty content is not written to the view, which keeps its layout text
     * but is hidden. If styling throws, the exception is printed and the title is still set below.
     */
    private void setSecondSaleList(InsuranceCardVosEntity.SaleListBean saleListBean) {
        if (saleListBean == null) {
            return;
        }
        tvCostPerformanceTitle.setVisibility(!TextUtils.isEmpty(saleListBean.getSaleTile()) ? View.VISIBLE : View.INVISIBLE);
        tvCostPerformance.setVisibility(!TextUtils.isEmpty(saleListBean.getSaleContent()) ? View.VISIBLE : View.INVISIBLE);

        try {
            if (!TextUtils.isEmpty(saleListBean.getSaleContent())) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(saleListBean.getSaleContent());
                // If the content has no "起", indexOf gives -1 and the text is shown without the
                // size and bold spans.
                // Example: "100元起" has "起" at 4, so "100元" (chars 0–3) is bold at 18sp and "起"
                // keeps the default style.
                int fuhaoPosition = saleListBean.getSaleContent().indexOf("起");
                // getDimension returns pixels, and the cast drops the fraction. AbsoluteSizeSpan's
                // int constructor takes pixels, so the size follows the screen density of the
                // sp_18 resource.
                AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.sp_18));
                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                if (fuhaoPosition >= 0) {
                    spannableStringBuilder.setSpan(absoluteSizeSpan, 0, fuhaoPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(styleSpan, 0, fuhaoPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tvCostPerformance.setText(spannableStringBuilder);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        tvCostPerformanceTitle.setText(saleListBean.getSaleTile());


    }

    /**
     * Same rules as the first row, applied to the third pair of views.
     */
    private void setThirdSaleList(InsuranceCardVosEntity.SaleListBean saleListBean) {
        if (saleListBean == null) {
            return;
        }
        tvDiseaseTitle.setVisibility(!TextUtils.isEmpty(saleListBean.getSaleTile()) ? View.VISIBLE : View.INVISIBLE);
        tvDisease.setVisibility(TextUtils.isEmpty(saleListBean.getSaleContent()) ? View.INVISIBLE : View.VISIBLE);
        tvDisease.setText(saleListBean.getSaleContent());
        tvDiseaseTitle.setText(saleListBean.getSaleTile());

    }

    /**
     * Without arguments both fields keep their earlier values, null on a fresh instance.
     */
    @Override
    protected void readArguments() {

        Bundle bundle = getArguments();

        if (bundle != null) {
            insuranceCardVosEntity = bundle.getParcelable(TAB_INSURANCE);
            tabTitle = bundle.getString(TAB_INSURANCE_TITLE);
        }


    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_insurance_card;
    }

    /**
     * No presenter is used, because this fragment only renders data passed in through its
     * arguments.
     */
    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initData() {

        // With a null entity nothing is filled, but InitListener below still runs; its handler
        // then ignores clicks.
        if (insuranceCardVosEntity != null) {
            tvInsuranceTitle.setVisibility(!TextUtils.isEmpty(insuranceCardVosEntity.getSubTitle()) ? View.VISIBLE : View.INVISIBLE);
            if (!TextUtils.isEmpty(insuranceCardVosEntity.getSubTitle())) {
                tvInsuranceTitle.setText(insuranceCardVosEntity.getSubTitle());
            }
            // A null or empty list leaves all rows as the layout defines them. Example: with 2
            // items, rows one and two are filled, and the third row keeps its layout visibility
            // and text because nothing touches it.
            if (insuranceCardVosEntity.getSaleList() != null && insuranceCardVosEntity.getSaleList().size() > 0) {
                int saleListCount = insuranceCardVosEntity.getSaleList().size();
                switch (saleListCount) {
                    case 1:
                        setFirstSaleList(insuranceCardVosEntity.getSaleList().get(0));
                        break;
                    case 2:
                        setFirstSaleList(insuranceCardVosEntity.getSaleList().get(0));
                        setSecondSaleList(insuranceCardVosEntity.getSaleList().get(1));
                        break;
                    case 3:
                        setFirstSaleList(insuranceCardVosEntity.getSaleList().get(0));
                        setSecondSaleList(insuranceCardVosEntity.getSaleList().get(1));
                        setThirdSaleList(insuranceCardVosEntity.getSaleList().get(2));
                        break;
                    default:
                        setSaleListViewNormal();

                }
            }

            // Empty button text keeps the text from the layout.
            if(!TextUtils.isEmpty(insuranceCardVosEntity.getButtonText())){
                tvGotoInsurance.setText(insuranceCardVosEntity.getButtonText());
            }
        }
        // Runs on every initData call, whatever the entity holds.
        InitListener();

    }


    @Override
    public void onResume() {
        super.onResume();
        // Fires on every resume, not just the first, so returning to the tab sends the event
        // again.
        if (tabTitle != null) {
            BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
            params.addParam("producttype", tabTitle);
            SDTrackData.buryPointDialog("132350", params);
        }

    }
}
