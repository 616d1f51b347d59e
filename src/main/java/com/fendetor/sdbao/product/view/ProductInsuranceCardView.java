/*
 * Shows insurance products either as one detailed card or as a tab strip over a ViewPager2 of
 * cards, depending on the data given to setInsuranceCardData. In tab mode that method fills the
 * title list and runs initTabLayout, which picks the tab mode and resolves the start position.
 * initTabLayout then builds the pager in initViewPager and attaches a TabLayoutMediator that gives
 * each tab an AllInsuranceCardTabView. In single mode it stores the first card and runs
 * bindSingleCard to fill the titles, up to three sale rows and the button. Listeners set once in
 * init handle button clicks and tab changes, and setSDTrackData sends events keyed by the product
 * category. The selected tab survives reloads in defaultCardPosition, coordinated with the static
 * SdBaoApplication.isInsuranceCardRefresh flag.
 */
package com.fendetor.sdbao.product.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.application.SdBaoApplication;
import com.fendetor.sdbao.product.adapter.AllInsuranceCardFragmentAdapter;
import com.fendetor.sdbao.product.entity.InsuranceCardEntity;
import com.fendetor.sdbao.product.entity.InsuranceCardVosEntity;
import com.fendetor.sdbao.product.entity.ProductTabEntity;
import com.fendetor.sdbao.utils.JumpUtils;

import java.util.ArrayList;
import java.util.Objects;

public class ProductInsuranceCardView extends ConstraintLayout {
    TabLayout allInsuranceCardTabs;
    ViewPager2 allInsuranceCardPager;
    ConstraintLayout allInsuranceCardLayout;
    private AllInsuranceCardFragmentAdapter allInsuranceCardFragmentAdapter;
    /**
     * Last entity given to setInsuranceCardData; initTabLayout and initViewPager read it and
     * assume it is non-null.
     */
    private InsuranceCardEntity insuranceCardEntity;
    /**
     * Card shown in single-card mode; only the single-card branch assigns it, and the button click
     * reads it.
     */
    private InsuranceCardVosEntity insuranceCardVosEntity;

    ConstraintLayout singleCardLayout;
    TextView insuranceNickname;
    TextView insuranceTitle;
    TextView maxCoverage;
    TextView maxCoverageTitle;
    TextView costPerformance;
    TextView costPerformanceTitle;
    TextView disease;
    TextView diseaseTitle;
    TextView gotoInsuranceButton;

    private ArrayList<String> allTabTitleList;
    /**
     * Category that setSDTrackData uses to choose event ids; when it is null, no event is sent.
     */
    private ProductTabEntity productTabEntity;

    /**
     * Tab selected after each tab rebuild; it is kept across calls to setInsuranceCardData, so the
     * last chosen tab survives a reload unless the refresh flag asks for the data's default card.
     */
    private int defaultCardPosition = 0; // 默认第一个

    public ProductInsuranceCardView(@NonNull Context context) {
        super(context);
        init();
    }

    public ProductInsuranceCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProductInsuranceCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint("MissingInflatedId")
    private void init() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.view_product_insurance_card, null, false);

        allInsuranceCardTabs = inflate.findViewById(R.id.tab_all_insurance_card);
        allInsuranceCardPager = inflate.findViewById(R.id.vp_all_insurance_card);
        allInsuranceCardLayout = inflate.findViewById(R.id.cl_all_insurance_card);
        singleCardLayout = inflate.findViewById(R.id.cl_insurance_card);

        insuranceNickname = inflate.findViewById(R.id.tv_insurance_card_nickname);
        insuranceTitle = inflate.findViewById(R.id.tv_insurance_title);
        maxCoverage = inflate.findViewById(R.id.tv_max_coverage);
        maxCoverageTitle = inflate.findViewById(R.id.tv_max_coverage_title);
        costPerformance = inflate.findViewById(R.id.tv_cost_performance);
        costPerformanceTitle = inflate.findViewById(R.id.tv_cost_performance_title);
        disease = inflate.findViewById(R.id.tv_disease);
        diseaseTitle = inflate.findViewById(R.id.tv_disease_title);
        gotoInsuranceButton = inflate.findViewById(R.id.tv_goto_insurance);


        // Replaces the layout_ attributes lost by inflating without a parent: full width, height
        // sized to content.
        inflate.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        this.addView(inflate);

        // Listeners are attached once here; later data loads only change the fields they read.
        InitListener();
    }

    private void InitListener() {
        // The button only acts once a single card with a non-empty button URL is bound; it opens
        // the URL and then records the click event for the current category.
        gotoInsuranceButton.setOnClickListener(v -> {
            if (insuranceCardVosEntity != null && !TextUtils.isEmpty(insuranceCardVosEntity.getButtonUrl())) {
                JumpUtils.jumpForUrl(insuranceCardVosEntity.getButtonUrl());
                setSDTrackData(productTabEntity, true);
            }
        });

        allInsuranceCardTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs whose position had no title get no custom view, so they are skipped here
                // and keep the default look.
                if (tab.getCustomView() == null || !(tab.getCustomView() instanceof AllInsuranceCardTabView)) {
                    return;
                }
                AllInsuranceCardTabView checkCardTabView = (AllInsuranceCardTabView) tab.getCustomView();
                checkCardTabView.setSelectTab(true, tab.getPosition());
                // Right after a refresh, the first selection comes from initTabLayout's own
                // select() and must not overwrite the default card held in defaultCardPosition;
                // any later selection, such as a tap, is remembered. Example: flag true with
                // default card 2 selects tab 2, keeps 2 and clears the flag; a tap on tab 1 then
                // stores 1.
                if (!SdBaoApplication.isInsuranceCardRefresh) {
                    defaultCardPosition = tab.getPosition();
                }
                // Cleared on every selection, so only the first selection after a refresh is
                // treated specially.
                SdBaoApplication.isInsuranceCardRefresh = false;

                BuriedPointBusssinesParams buriedPointBusssinesParams = new BuriedPointBusssinesParams();

                // Every selection, including the programmatic one after a rebuild, is tracked with
                // the tab's label as the product type.
                buriedPointBusssinesParams.addParam("producttype", checkCardTabView.getTabText());
                SDTrackData.buryPointClick("132412", buriedPointBusssinesParams);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null || !(tab.getCustomView() instanceof AllInsuranceCardTabView)) {
                    return;
                }
                AllInsuranceCardTabView allInsuranceCardTabView = (AllInsuranceCardTabView) tab.getCustomView();
                // Passes the tab's position so that tab 0 returns to its own unselected image.
                allInsuranceCardTabView.setSelectTab(false, tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void initTabLayout() {
        // Sums the characters of the non-empty titles to decide whether the tabs fit side by side.
        int totalLength = 0;
        for (int i = 0; i < allTabTitleList.size(); i++) {
            if (!TextUtils.isEmpty(allTabTitleList.get(i))) {
                totalLength = totalLength + allTabTitleList.get(i).length();
            }
        }
        // Both conditions are needed to scroll: six titles of three characters (18, and more than
        // 5 tabs) scroll, while five titles of five characters (25, but only 5 tabs) stay fixed.
        if (totalLength > 12 && allTabTitleList.size() > 5) {
            allInsuranceCardTabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            allInsuranceCardTabs.setTabMode(TabLayout.MODE_FIXED);
        }

        // An out-of-range default card resets the position to 0 whatever the flag says; a valid
        // one replaces the remembered position only when a refresh is flagged. Example: 4 titles,
        // default 2, flag false and tab 3 chosen before gives 3.
        if (insuranceCardEntity.getDefaultCard() < 0
                || insuranceCardEntity.getDefaultCard() >= allTabTitleList.size()) {
            defaultCardPosition = 0;
        } else {
            if (SdBaoApplication.isInsuranceCardRefresh) {
                defaultCardPosition = insuranceCardEntity.getDefaultCard();
            }
        }

        // The pager gets its adapter first because TabLayoutMediator.attach() requires one and
        // builds one tab per adapter page.
        initViewPager();

        new TabLayoutMediator(allInsuranceCardTabs, allInsuranceCardPager,
                (tab, position) -> {

                    // Pages beyond the title list, or with a null title, get a plain tab without
                    // an AllInsuranceCardTabView.
                    if (allTabTitleList.size() > position && allTabTitleList.get(position) != null) {
                        AllInsuranceCardTabView allInsuranceCardTabView = new AllInsuranceCardTabView(getContext());
                        allInsuranceCardTabView.setTabText(allTabTitleList.get(position));
                        tab.setCustomView(allInsuranceCardTabView);
                    }

                }).attach();

        // Selecting the remembered tab gives it the selected look through the listener;
        // requireNonNull throws if that position has no tab.
        TabLayout.Tab tabAt = allInsuranceCardTabs.getTabAt(defaultCardPosition);
        Objects.requireNonNull(tabAt).select();

    }

    private void initViewPager() {
        // With no cards the pager is left unchanged.
        if (insuranceCardEntity.getInsuranceCardVos() == null || insuranceCardEntity.getInsuranceCardVos().size() <= 0) {
            return;
        }


        allInsuranceCardPager.setUserInputEnabled(false); //默认禁用左右滑动
        // A limit equal to the tab count keeps every card page created, so switching tabs does not
        // recreate them.
        allInsuranceCardPager.setOffscreenPageLimit(allTabTitleList.size());
        allInsuranceCardFragmentAdapter = new AllInsuranceCardFragmentAdapter(getContext(), insuranceCardEntity.getInsuranceCardVos(), allTabTitleList);

        allInsuranceCardPager.setAdapter(allInsuranceCardFragmentAdapter);
        // Jumps to the start page without animation, before the tabs are built.
        allInsuranceCardPager.setCurrentItem(defaultCardPosition, false);

    }


    /**
     * Both arguments are stored before the null check, so a null entity clears the stored data but
     * leaves the current layout as it was.
     */
    public void setInsuranceCardData(InsuranceCardEntity insuranceCardEntity, ProductTabEntity mProductTabEntity) {
        this.insuranceCardEntity = insuranceCardEntity;
        this.productTabEntity = mProductTabEntity;
        if (insuranceCardEntity == null) {
            return;
        }

        // One list object is reused across calls, and the mediator's tab lambda reads it.
        if (allTabTitleList == null) {
            allTabTitleList = new ArrayList<>();
        }

        // Tab mode needs a non-empty title list and more than one card. Single mode needs exactly
        // one card, or any cards with a null title list, and shows card 0. Example: null titles
        // with three cards gives single mode; an empty title list with three cards hides both
        // layouts.
        if (insuranceCardEntity.getCardList() != null && insuranceCardEntity.getCardList().size() > 0
                && insuranceCardEntity.getInsuranceCardVos() != null && insuranceCardEntity.getInsuranceCardVos().size() > 1) {

            allTabTitleList.clear();
            allTabTitleList.addAll(insuranceCardEntity.getCardList());

            singleCardLayout.setVisibility(GONE);
            allInsuranceCardLayout.setVisibility(VISIBLE);
            initTabLayout();


        } else if (insuranceCardEntity.getInsuranceCardVos() != null && (insuranceCardEntity.getInsuranceCardVos().size() == 1
                || (insuranceCardEntity.getCardList() == null && insuranceCardEntity.getInsuranceCardVos().size() > 0))) {

            singleCardLayout.setVisibility(VISIBLE);
            allInsuranceCardLayout.setVisibility(GONE);

            insuranceCardVosEntity = insuranceCardEntity.getInsuranceCardVos().get(0);
            bindSingleCard();

        } else {
            singleCardLayout.setVisibility(GONE);
            allInsuranceCardLayout.setVisibility(GONE);
        }

    }

    /**
     * Views keep their previous text when a field is empty, except that an empty subtitle makes
     * the title INVISIBLE so its space is kept. The exposure event is sent even when no card is
     * set.
     */
    protected void bindSingleCard() {

        if (insuranceCardVosEntity != null) {

            insuranceTitle.setVisibility(!TextUtils.isEmpty(insuranceCardVosEntity.getSubTitle()) ? VISIBLE : INVISIBLE);

            if (!TextUtils.isEmpty(insuranceCardVosEntity.getMainTitle())) {
                insuranceNickname.setText(insuranceCardVosEntity.getMainTitle());
            }

            if (!TextUtils.isEmpty(insuranceCardVosEntity.getSubTitle())) {
                insuranceTitle.setText(insuranceCardVosEntity.getSubTitle());
            }

            if (insuranceCardVosEntity.getSaleList() != null && insuranceCardVosEntity.getSaleList().size() > 0) {

                // One to three sale entries fill that many rows in order and leave later rows as
                // they were; four or more hide all three rows; a null or empty list changes none.
                switch (insuranceCardVosEntity.getSaleList().size()) {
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
                        break;
                }

            }
            if (!TextUtils.isEmpty(insuranceCardVosEntity.getButtonText())) {
                gotoInsuranceButton.setText(insuranceCardVosEntity.getButtonText());
            }

        }
        setSDTrackData(productTabEntity, false);
    }

    /**
     * INVISIBLE rather than GONE, so the rows keep their space in the layout.
     */
    private void setSaleListViewNormal() {
        maxCoverageTitle.setVisibility(INVISIBLE);
        maxCoverage.setVisibility(INVISIBLE);
        costPerformanceTitle.setVisibility(INVISIBLE);
        costPerformance.setVisibility(INVISIBLE);
        diseaseTitle.setVisibility(INVISIBLE);
        disease.setVisibility(INVISIBLE);
    }

    private void setFirstSaleList(InsuranceCardVosEntity.SaleListBean saleListBean) {
        if (saleListBean == null) {
            return;
        }
        // Each view is hidden when its text is empty, but its text is set either way.
        maxCoverageTitle.setVisibility(!TextUtils.isEmpty(saleListBean.getSaleTile()) ? VISIBLE : INVISIBLE);
        maxCoverage.setVisibility(!TextUtils.isEmpty(saleListBean.getSaleContent()) ? VISIBLE : INVISIBLE);
        maxCoverage.setText(saleListBean.getSaleContent());
        maxCoverageTitle.setText(saleListBean.getSaleTile());
    }

    private void setSecondSaleList(InsuranceCardVosEntity.SaleListBean saleListBean) {
        if (saleListBean == null) {
            return;
        }
        costPerformanceTitle.setVisibility(!TextUtils.isEmpty(saleListBean.getSaleTile()) ? VISIBLE : INVISIBLE);
        // The price text is only replaced when non-empty; otherwise the view is hidden and keeps
        // its old text.
        costPerformance.setVisibility(!TextUtils.isEmpty(saleListBean.getSaleContent()) ? VISIBLE : INVISIBLE);

        // A failure while building the spans only skips the price text; the title below is still
        // set.
        try {
            if (!TextUtils.isEmpty(saleListBean.getSaleContent())) {
                SpannableStringBuilder spannableString = new SpannableStringBuilder(saleListBean.getSaleContent());

                // Text before "起" is enlarged and bold: "99元起" styles "99元". Without "起" the text
                // is shown unstyled.
                int priceIndex = saleListBean.getSaleContent().indexOf("起");

                // getDimension returns pixels, which is the unit the int constructor of
                // AbsoluteSizeSpan expects.
                AbsoluteSizeSpan priceTextSizeSpan = new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.sp_18));

                StyleSpan priceTextStyleSpan = new StyleSpan(Typeface.BOLD);

                // A marker at index 0 has nothing before it, so that case also leaves the text
                // unstyled.
                if (priceIndex > 0) {
                    spannableString.setSpan(priceTextSizeSpan, 0, priceIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(priceTextStyleSpan, 0, priceIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                costPerformance.setText(spannableString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        costPerformanceTitle.setText(saleListBean.getSaleTile());
    }

    private void setThirdSaleList(InsuranceCardVosEntity.SaleListBean saleListBean) {
        if (saleListBean == null) {
            return;
        }
        diseaseTitle.setVisibility(!TextUtils.isEmpty(saleListBean.getSaleTile()) ? VISIBLE : INVISIBLE);
        disease.setVisibility(!TextUtils.isEmpty(saleListBean.getSaleContent()) ? VISIBLE : INVISIBLE);
        disease.setText(saleListBean.getSaleContent());
        diseaseTitle.setText(saleListBean.getSaleTile());
    }

    /**
     * Sends one event for a matching category: a click event when isClick is true (from the
     * button), otherwise a buryPointDialog event (from bindSingleCard). The id and the name must
     * both match; any other pair, or a null tab, sends nothing.
     */
    private void setSDTrackData(ProductTabEntity mProductTabEntity, boolean isClick) {
        if (mProductTabEntity == null) {
            return;
        }

        String categoryId = mProductTabEntity.getCategoryId();
        String categoryName = mProductTabEntity.getCategoryName();


        if (TextUtils.equals(categoryId, "4") && TextUtils.equals(categoryName, "医疗")) {

            if (isClick) {
                SDTrackData.buryPointClick("132353");
            } else {
                SDTrackData.buryPointDialog("132352");
            }

        } else if (TextUtils.equals(categoryId, "6") && TextUtils.equals(categoryName, "重疾")) {

            if (isClick) {
                SDTrackData.buryPointClick("132355");
            } else {
                SDTrackData.buryPointDialog("132354");
            }

        } else if (TextUtils.equals(categoryId, "5") && TextUtils.equals(categoryName, "意外")) {

            if (isClick) {
                SDTrackData.buryPointClick("132357");
            } else {
                SDTrackData.buryPointDialog("132356");
            }

        }
    }
}
