/*
 * Shows a policy analysis screen. Once the views exist, afterInitViews asks the presenter for
 * policy data. The presenter's answer arrives in getPolicyInfo, which fills the summary view, the
 * detail and advice texts and images, and a recommended product card. A failed answer shows the
 * no-network view, whose retry button repeats the same request. The card's jump URL is kept in a
 * field that the card's click handler and the tracking events share, and both read its subchannel
 * query parameter. On destroy, the animations held by the summary view are stopped and released.
 */
package com.fendetor.sdbao.main;

import android.animation.ValueAnimator;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.zenvotia.buriedpoint.anotation.BuriedPointPageParams;
import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.common.utils.SdToast;
import com.zenvotia.common.utils.StringUtils;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.base.SdBaoNetActivity;
import com.fendetor.sdbao.main.adapter.MainPolicyContract;
import com.fendetor.sdbao.main.adapter.PolicyPresenter;
import com.fendetor.sdbao.main.entity.MainPolicyEntity;
import com.fendetor.sdbao.main.view.PolicyAnalysisView;
import com.fendetor.sdbao.utils.JumpUtils;
import com.fendetor.sdbao.utils.StatusBarUtil;
import com.fendetor.sdbao.view.common.CommonView;
import com.fendetor.sdbao.view.common.CommonViewListenerImpl;

/**
 * The route path lets other screens open this one by path, and the page id tags the tracking
 * events sent from it.
 */
@BuriedPointPageParams(pageId = "app1653468749614")
@Route(path = "/shuidibao/order/analysis")
public class PolicyDetectionActivity extends SdBaoNetActivity<PolicyPresenter> implements MainPolicyContract.View {
    /**
     * Each bound view field is assigned by PolicyDetectionActivity_ViewBinding from the layout id
     * in its annotation and reset to null on unbind, so none may be used before binding or after
     * unbinding.
     */
    @BindView(R.id.policy_analysis_view)
    PolicyAnalysisView policyAnalysisView;
    @BindView(R.id.policy_back)
    ImageView policyBack;
    @BindView(R.id.policy_back_layout)
    RelativeLayout policyBackLayout;
    @BindView(R.id.policy_detail_title)
    TextView policyDetailTitle;
    @BindView(R.id.policy_detail_subtitle)
    TextView policyDetailSubtitle;
    @BindView(R.id.policy_detail_analysisImg)
    ImageView policyDetailAnaImg;
    @BindView(R.id.policy_advice_titlePrifix)
    TextView policyAdviceTitlePrifix;
    @BindView(R.id.policy_advice_titleSuffix)
    TextView policyAdviceTitleSuffix;
    @BindView(R.id.policy_advice_subTitle)
    TextView policyAdviceSubtitle;
    @BindView(R.id.policy_advice_compareImg)
    ImageView policyCompareImg;
    @BindView(R.id.policy_priority_card_title)
    TextView policyPriorityTitle;
    @BindView(R.id.policy_priority_card_subtitle)
    TextView policyPrioritySubTitle;
    @BindView(R.id.policy_priority_card_pricePrefix)
    TextView policyPriorityPricePrefix;
    @BindView(R.id.policy_priority_card_price)
    TextView policyPriorityPrice;
    @BindView(R.id.policy_priority_card_priceSuffix)
    TextView policyPriorityPriceSuffix;
    @BindView(R.id.policy_priority_btn_text)
    TextView policyPriorityBtn;
    @BindView(R.id.policy_priority_card_bottom)
    RelativeLayout policyPriorityBottom;
    @BindView(R.id.policy_priority_card_layout)
    RelativeLayout policyPriorityCardlayout;
    @BindView(R.id.policy_suggest_title)
    TextView policySuggestTitle;
    @BindView(R.id.policy_common_view)
    CommonView commonView;
    /**
     * Set only by getPresenter; initData skips the request while this is still null.
     */
    private PolicyPresenter policyPresenter;
    /**
     * Jump target of the recommended product card; null until a successful response carries a
     * priority card, and replaced by every later one.
     */
    private String policyCardJumpUrl;

    @Override
    public PolicyPresenter getPresenter() {
        // Each call builds a fresh presenter and overwrites the field, so initData talks to the
        // one most recently handed out.
        policyPresenter = new PolicyPresenter();
        return policyPresenter;
    }

    /**
     * 获取布局layout资源文件
     */
    @Override
    protected int getLayoutId() {
        return R.layout.policy_detection;
    }

    @Override
    protected void initView() {
        // Back records a click event before finishing the screen.
        policyBackLayout.setOnClickListener(view -> {
            SDTrackData.buryPointClick("123741", null);
            finish();
        });
        // Before any card data has arrived the URL is null, so the event carries an empty channel
        // and jumpUrl only shows a toast.
        policyPriorityCardlayout.setOnClickListener(view -> {
            BuriedPointBusssinesParams busssinesParams = new BuriedPointBusssinesParams();
            busssinesParams.put("channel_code", getChannel(policyCardJumpUrl));
            SDTrackData.buryPointClick("123661", busssinesParams);
            jumpUrl(policyCardJumpUrl);
        });

        commonView.setCommonViewListener(new CommonViewListenerImpl() {
            @Override
            public void onRetryClick(CommonView.ViewState state) {
                super.onRetryClick(state);
                // Skips the re-request once the activity is finishing or destroyed.
                if (!isDestroyed() && !isFinishing()) {
                    initData();
                }
            }
        });
    }

    @Override
    protected void afterInitViews() {
        // First data request, made only after the views are bound and the listeners set, so the
        // response can be shown and the retry works.
        initData();
    }

    /**
     * The page name, network, visibility and reload hooks of the base class are left empty or
     * null; loading and retry go only through initData.
     */
    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    protected void onNetConnect() {

    }

    @Override
    protected void setContentVisible(boolean isVisible) {

    }

    @Override
    protected void onReload() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tints the status bar with color_0056fe and switches it to light mode for this screen.
        StatusBarUtil.setColor(this, ContextCompat.getColor(getContext(), R.color.color_0056fe));
        StatusBarUtil.setLightMode(this);
    }

    private void initData() {
        if (policyPresenter != null) {
            policyPresenter.reqPolicyData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Animations are released after the base class's own teardown; clearAnimator tolerates a
        // null summary view and any animation that is already null.
        clearAnimator();
    }

    /**
     * Stops each animation the summary view holds and clears its reference, so a later call finds
     * nothing to stop.
     */
    private void clearAnimator() {
        if (policyAnalysisView != null) {
            if (policyAnalysisView.highAnimationDrawable != null) {
                policyAnalysisView.highAnimationDrawable.stop();
                policyAnalysisView.highAnimationDrawable = null;
            }
            if (policyAnalysisView.higherAnimationDrawable != null) {
                policyAnalysisView.higherAnimationDrawable.stop();
                policyAnalysisView.higherAnimationDrawable = null;
            }
            if (policyAnalysisView.lowAnimationDrawable != null) {
                policyAnalysisView.lowAnimationDrawable.stop();
                policyAnalysisView.lowAnimationDrawable = null;
            }
            if (policyAnalysisView.lowerAnimationDrawable != null) {
                policyAnalysisView.lowerAnimationDrawable.stop();
                policyAnalysisView.lowerAnimationDrawable = null;
            }
            if (policyAnalysisView.valueAnimator != null) {
                // end() moves the animator to its final value and stops it; cancel() follows
                // before the reference is dropped.
                policyAnalysisView.valueAnimator.end();
                policyAnalysisView.valueAnimator.cancel();
                policyAnalysisView.valueAnimator = null;
            }

        }
    }


    @Override
    public void getPolicyInfo(boolean status, MainPolicyEntity policyEntity) {
        // Only the success branch reads policyEntity; on failure the no-network view is shown and
        // the current contents stay.
        if (status) {
            commonView.dismissCommonView();
            MainPolicyEntity.AnalysisSummary analysisSummary = policyEntity.getAnalysisSummary();
            MainPolicyEntity.AnalysisDetail analysisDetail = policyEntity.getAnalysisDetail();
            MainPolicyEntity.AnalysisAdvice analysisAdvice = policyEntity.getAnalysisAdvice();
            MainPolicyEntity.PriorityCard priorityCard = policyEntity.getPriorityCard();
            // Every section is optional: a missing section, a null text or an empty image URL
            // leaves its view with whatever it showed before, usually the layout default.
            if (analysisSummary != null) {
                policyAnalysisView.initData(analysisSummary);
            }
            if (analysisDetail != null) {
                String title = analysisDetail.getTitle();
                String subTitle = analysisDetail.getSubTitle();
                if (title != null) {
                    policyDetailTitle.setText(title);
                }
                if (subTitle != null) {
                    policyDetailSubtitle.setText(subTitle);
                }
                if (!TextUtils.isEmpty(analysisDetail.getAnalysisImg())) {
                    Glide.with(this).load(analysisDetail.getAnalysisImg()).into(policyDetailAnaImg);
                }
            }
            if (analysisAdvice != null) {
                String titlePrefix = analysisAdvice.getTitlePrefix();
                String titleSuffix = analysisAdvice.getTitleSuffix();
                String subTitle = analysisAdvice.getSubTitle();
                String purchaseText = analysisAdvice.getPurchaseText();
                if (titlePrefix != null) {
                    policyAdviceTitlePrifix.setText(titlePrefix);
                }
                if (titleSuffix != null) {
                    policyAdviceTitleSuffix.setText(titleSuffix);
                }
                if (subTitle != null) {
                    policyAdviceSubtitle.setText(subTitle);
                }
                if (!TextUtils.isEmpty(analysisAdvice.getCompareImg())) {
                    Glide.with(this).load(analysisAdvice.getCompareImg()).into(policyCompareImg);
                }

                if (purchaseText != null && !TextUtils.isEmpty(purchaseText)) {
                    // Replace the "{...}" placeholder with the title suffix and highlight it
                    char[] chars = purchaseText.toCharArray();
                    // The loop keeps the last '{' and the last '}' it sees. Example: "Buy {x} now"
                    // with title suffix "Plan A" gives start 4 and end 6, prefix "Buy ", tail "
                    // now" and text "Buy Plan A now"; the colour span then runs from 4 to 10 and
                    // covers exactly "Plan A".
                    int start = 0;
                    int end = 0;
                    for (int i = 0; i < chars.length; i++) {
                        if (chars[i] == '{') {
                            start = i;
                        }
                        if (chars[i] == '}') {
                            end = i;
                        }
                    }
                    String prefixText = purchaseText.substring(0, start);
                    String suffixText = purchaseText.substring(end + 1);
                    String suffix = analysisAdvice.getTitleSuffix();
                    String totalText = prefixText + suffix + suffixText;
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(totalText);
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.text_app_color));
                    // The span length comes from the suffix itself, because the braces and
                    // whatever stood between them are no longer in totalText.
                    spannableStringBuilder.setSpan(foregroundColorSpan, start, suffix.length() + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    policySuggestTitle.setText(spannableStringBuilder);
                }
            }

            if (priorityCard != null) {
                String productName = priorityCard.getProductName();
                String configPoints = priorityCard.getConfigPoints();
                String pricePrefix = priorityCard.getPricePrefix();
                String price = priorityCard.getPrice();
                String priceSuffix = priorityCard.getPriceSuffix();
                String buttonText = priorityCard.getButtonText();
                // Stored for the card click handler, which reads it later.
                policyCardJumpUrl = priorityCard.getJumpUrl();
                if (productName != null) {
                    policyPriorityTitle.setText(productName);
                }
                if (configPoints != null) {
                    policyPrioritySubTitle.setText(configPoints);
                }
                if (pricePrefix != null) {
                    policyPriorityPricePrefix.setText(pricePrefix);
                }
                if (price != null) {
                    policyPriorityPrice.setText(price);
                }
                if (priceSuffix != null) {
                    policyPriorityPriceSuffix.setText(priceSuffix);
                }
                if (buttonText != null) {
                    policyPriorityBtn.setText(buttonText);
                }
                // An exposure event with the card's channel is recorded on each successful
                // response that carries a card, including responses to retries.
                BuriedPointBusssinesParams param = new BuriedPointBusssinesParams();
                param.put("channel_code", getChannel(policyCardJumpUrl));
                SDTrackData.buryPointDialog("123660", param);
            }
        } else {
            commonView.showNoNetWorkView();
        }
    }

    /**
     * An empty or null URL only shows a toast. A URL without "http" anywhere in it is treated as a
     * path and prefixed with the app's web host before JumpUtils opens it.
     */
    private void jumpUrl(String url) {
        if (StringUtils.isEmpty(url)) {
            SdToast.showNormal("无跳转链接");
        } else {
            if (!url.contains("http")) {
                url = "https://www.app.example" + url;
            }
            JumpUtils.jumpForUrl(url);
        }
    }

    /**
     * Returns the subchannel query value of the URL, an empty string when the URL is null or
     * empty, and null from Uri when the parameter is absent. Example: a URL ending in
     * ?subchannel=abc gives "abc".
     */
    public String getChannel(String url) {
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            if (uri != null) {
                return uri.getQueryParameter("subchannel");
            }
        }
        return "";
    }

}
