/*
 * Shows a home-page promotional card with a title, three text lines and one button, filled from a
 * recommendation entity. Each constructor inflates the layout into this view, binds the child
 * views, then attaches the button listener. setClHomeNewFamilyAdData stores the context, link and
 * category that the click handler reads later, then fills every line through
 * replaceAndHighlightText. When the user is logged in and highlight data exists, the literal “%s”
 * placeholder is replaced by server text; otherwise the asterisk placeholders stay in the text.
 */
package com.fendetor.sdbao.home.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.common.common.TokenManager;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.zenvotia.sdcommon.utils.SDScreenUtils;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.home.entity.homehead.HomeHeaderNewRecommendationEntity;
import com.fendetor.sdbao.home.entity.homehead.HomeRecommendationHighLightedEntity;
import com.fendetor.sdbao.utils.JumpUtils;
import com.fendetor.sdbao.utils.LoginUtil;

public class HomeNewFamilyAdView extends ConstraintLayout {
    @BindView(R.id.cl_home_new_family_ad)
    ConstraintLayout clHomeNewFamilyAd;
    @BindView(R.id.tv_home_new_family_ad_title)
    TextView tvHomeNewFamilyAdTitle;
    @BindView(R.id.tv_home_new_family_ad_first_content)
    TextView tvHomeNewFamilyAdFirstContent;
    @BindView(R.id.tv_home_new_family_ad_second_content)
    TextView tvHomeNewFamilyAdSecondContent;
    @BindView(R.id.tv_home_new_family_ad_third_content)
    TextView tvHomeNewFamilyAdThirdContent;
    @BindView(R.id.tv_home_new_family_ad_see)
    TextView tvHomeNewFamilyAdSee;
    /**
     * Matched literally, never passed through String.format, so the server text must contain
     * exactly “%s”, with these curly quotes, for a substitution to happen.
     */
    private String replaceKeyword = "“%s”";
    /**
     * Only overwritten by a non-empty button link, so a link from an earlier bind survives a later
     * bind that has none; while empty, a successful login opens nothing.
     */
    private String newFamilyAdurl = "";
    /**
     * Recomputed from the login state on each bind, so it does not follow a later login until the
     * data is set again.
     */
    private int buttonPadding = 0;
    /**
     * Null until setClHomeNewFamilyAdData runs; the click handler returns early while it is null,
     * and replaceAndHighlightText reads its highlight color from it.
     */
    private Context context;
    /**
     * Can become null when the entity has no category; the click event adds it only when it is
     * non-empty.
     */
    private String productCategory = "";

    public HomeNewFamilyAdView(@NonNull Context context) {
        super(context);
        initView();
    }

    public HomeNewFamilyAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HomeNewFamilyAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The button asks for login and opens the stored link only on success, then sends a click
     * event on every click, whatever the login outcome.
     */
    private void initListener() {
        tvHomeNewFamilyAdSee.setOnClickListener(v -> {

            if (context == null) {
                return;
            }

            LoginUtil.performLoginWithBind(context, new LoginUtil.LoginCallback() {

                @Override
                public void onLoginSuccess() {
                    if (!TextUtils.isEmpty(newFamilyAdurl)) {
                        JumpUtils.jumpForUrl(newFamilyAdurl);
                    }
                }

                @Override
                public void onLoginUserCanceled() {
                }
            });

            // login_status is 1 or 0 from the token state when this line runs; a logged-out click
            // still sends the category key, with an empty value.
            BuriedPointBusssinesParams busssinesParams = new BuriedPointBusssinesParams();
            if (TokenManager.getInstance().isLogin()) {
                busssinesParams.put("login_status", "1");
                if (!TextUtils.isEmpty(productCategory)) {
                    busssinesParams.put("product_category_1", productCategory);
                }
            } else {
                busssinesParams.put("product_category_1", "");
                busssinesParams.put("login_status", "0");
            }
            SDTrackData.buryPointClick("131316", busssinesParams);

        });
    }

    /**
     * Order matters: inflation must come before ButterKnife.bind so the ids exist, and bind must
     * come before initListener because the button field is null until bound.
     */
    private void initView() {
        LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the inflated layout becomes a child of this ConstraintLayout.
        inflater.inflate(R.layout.view_home_new_family_ad, this, true);
        ButterKnife.bind(this);
        initListener();
    }

    /**
     * Replaces every occurrence of search and, if asked, styles the first occurrence of
     * replacement bold and colored. Example: content Plan “%s” fits, search “%s”, replacement A
     * gives Plan A fits with index 5, so the span covers 5 to 6. An empty replacement falls back
     * to search, which leaves the text as it was. An empty content or search sets the raw content
     * with no styling.
     */
    private void replaceAndHighlightText(TextView textView, String content, String search, String replacement, boolean isNeedHighlight) {
        if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(search)) {
            if (TextUtils.isEmpty(replacement)) {
                replacement = search;
            }
            content = content.replace(search, replacement);//将文本参数替换
            SpannableString spannableString = new SpannableString(content);//创建样式
            if (isNeedHighlight) {
                // indexOf searches the whole replaced text, so an earlier copy of the same string
                // gets the style instead; -1 skips styling.
                int index = content.indexOf(replacement);
                if (index != -1) {
                    StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);//字体加粗样式
                    spannableString.setSpan(boldSpan, index, index + replacement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//加入字体加粗样式
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.color_FF2F27));//字体颜色样式
                    spannableString.setSpan(colorSpan, index, index + replacement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//加入字体颜色样式
                }
            }
            textView.setText(spannableString);
        } else {
            textView.setText(content);
        }
    }

    /**
     * An empty title becomes INVISIBLE, which keeps its space in the layout. The title passes
     * false, so it is never highlighted; when logged out, the *** placeholder stays as plain text.
     */
    private void setTvHomeNewFamilyAdTitle(String title, HomeRecommendationHighLightedEntity entity) {
        if (!TextUtils.isEmpty(title)) {
            tvHomeNewFamilyAdTitle.setVisibility(VISIBLE);
            if (TokenManager.getInstance().isLogin() && entity != null) {
                replaceAndHighlightText(tvHomeNewFamilyAdTitle, title, replaceKeyword, entity.getTitle(), false);
            } else {
                replaceAndHighlightText(tvHomeNewFamilyAdTitle, title, "***", "***", false);
            }
        } else {
            tvHomeNewFamilyAdTitle.setVisibility(INVISIBLE);
        }
    }

    /**
     * Highlighted, unlike the title; this line uses two asterisks when logged out, while the
     * second and third lines use three.
     */
    private void setTvHomeNewFamilyAdFirstContent(String mainText1, HomeRecommendationHighLightedEntity entity) {
        if (!TextUtils.isEmpty(mainText1)) {
            tvHomeNewFamilyAdFirstContent.setVisibility(VISIBLE);
            if (TokenManager.getInstance().isLogin() && entity != null) {
                replaceAndHighlightText(tvHomeNewFamilyAdFirstContent, mainText1, replaceKeyword, entity.getMainText1(), true);
            } else {
                replaceAndHighlightText(tvHomeNewFamilyAdFirstContent, mainText1, "**", "**", true);
            }
        } else {
            tvHomeNewFamilyAdFirstContent.setVisibility(INVISIBLE);
        }
    }

    /**
     * Logged in with highlight data, “%s” becomes getMainText2; otherwise the *** itself is bolded
     * and colored.
     */
    private void setTvHomeNewFamilyAdSecondContent(String mainText2, HomeRecommendationHighLightedEntity entity) {
        if (!TextUtils.isEmpty(mainText2)) {
            tvHomeNewFamilyAdSecondContent.setVisibility(VISIBLE);
            if (TokenManager.getInstance().isLogin() && entity != null) {
                replaceAndHighlightText(tvHomeNewFamilyAdSecondContent, mainText2, replaceKeyword, entity.getMainText2(), true);
            } else {
                replaceAndHighlightText(tvHomeNewFamilyAdSecondContent, mainText2, "***", "***", true);
            }
        } else {
            tvHomeNewFamilyAdSecondContent.setVisibility(INVISIBLE);
        }
    }

    private void setTvHomeNewFamilyAdThirdContent(String mainText3, HomeRecommendationHighLightedEntity entity) {
        if (!TextUtils.isEmpty(mainText3)) {
            tvHomeNewFamilyAdThirdContent.setVisibility(VISIBLE);
            if (TokenManager.getInstance().isLogin() && entity != null) {
                replaceAndHighlightText(tvHomeNewFamilyAdThirdContent, mainText3, replaceKeyword, entity.getMainText3(), true);
            } else {
                replaceAndHighlightText(tvHomeNewFamilyAdThirdContent, mainText3, "***", "***", true);
            }
        } else {
            tvHomeNewFamilyAdThirdContent.setVisibility(INVISIBLE);
        }
    }

    /**
     * The entity must be non-null because its getters are called directly. context is stored first
     * because the setters below use it. Login state is read separately by each setter and for the
     * padding, all at the time of this call.
     */
    public void setClHomeNewFamilyAdData(Context context, HomeHeaderNewRecommendationEntity homeHeaderNewRecommendationEntity) {
        this.context = context;
        if (!TextUtils.isEmpty(homeHeaderNewRecommendationEntity.getButtonLink())) {
            newFamilyAdurl = homeHeaderNewRecommendationEntity.getButtonLink();
        }
        productCategory = homeHeaderNewRecommendationEntity.getProductCategory1();
        setTvHomeNewFamilyAdTitle(homeHeaderNewRecommendationEntity.getTitle(), homeHeaderNewRecommendationEntity.getHighlightedField());
        setTvHomeNewFamilyAdFirstContent(homeHeaderNewRecommendationEntity.getMainText1(), homeHeaderNewRecommendationEntity.getHighlightedField());
        setTvHomeNewFamilyAdSecondContent(homeHeaderNewRecommendationEntity.getMainText2(), homeHeaderNewRecommendationEntity.getHighlightedField());
        setTvHomeNewFamilyAdThirdContent(homeHeaderNewRecommendationEntity.getMainText3(), homeHeaderNewRecommendationEntity.getHighlightedField());
        if (!TextUtils.isEmpty(homeHeaderNewRecommendationEntity.getButtonText())) {
            tvHomeNewFamilyAdSee.setText(homeHeaderNewRecommendationEntity.getButtonText());
        } else {
            // Default label used when the entity gives no button text.
            tvHomeNewFamilyAdSee.setText("去看看");
        }
        // Horizontal padding is 30dp when logged in and 15dp otherwise; vertical padding is 8dp in
        // both cases, each converted to pixels for this context.
        if (TokenManager.getInstance().isLogin()) {
            buttonPadding = SDScreenUtils.dip2px(context, 30);
        } else {
            buttonPadding = SDScreenUtils.dip2px(context, 15);
        }
        tvHomeNewFamilyAdSee.setPadding(buttonPadding, SDScreenUtils.dip2px(context, 8), buttonPadding, SDScreenUtils.dip2px(context, 8));
    }
}
