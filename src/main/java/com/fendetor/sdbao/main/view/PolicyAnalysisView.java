/*
 * A card view that shows a user's insurance risk analysis and one suggested product. initData
 * takes an analysis summary and fills the bound text views. It compares the incoming user id, risk
 * code and score with copies kept in the "cache_data" preferences and rewrites that cache when
 * they differ. It then plays a one-shot badge animation chosen by the risk code and counts the
 * score text up or down from 100. initData also sets the jump target that both click listeners
 * use, so clicks only navigate after a summary with a product card has been applied.
 */
package com.fendetor.sdbao.main.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.common.utils.SdToast;
import com.zenvotia.common.utils.SpUtils;
import com.zenvotia.common.utils.StringUtils;
import com.zenvotia.common.view.CircleImageView;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.main.entity.MainPolicyEntity;
import com.fendetor.sdbao.utils.JumpUtils;

/**
 * Meant to be inflated from XML or built in code. Views are bound at construction, so initData can
 * be called right after the view is created.
 */
public class PolicyAnalysisView extends LinearLayout {

    /**
     * Jump target for the product card. Only initData sets it, and only when the summary has a
     * priority card. Until then it stays null and a click shows a toast instead of navigating.
     */
    private String jumpUrl;
    private Context context;

    /**
     * ButterKnife fills these views from R.layout.policy_analysis during init. They are null
     * before ButterKnife.bind runs, so nothing may touch them earlier.
     */
    @BindView(R.id.reason_text)
    TextView reasonText;
    @BindView(R.id.policy_item_price)
    TextView policyItemPrice;
    @BindView(R.id.policy_item_amount_tip)
    TextView policyAmountTip;
    @BindView(R.id.policy_item_amount_id)
    TextView policyItemAmount;
    @BindView(R.id.policy_item_amount_text)
    TextView policyItemAmountText;
    @BindView(R.id.policy_item_price_unit)
    TextView policyItemPriceUnit;
    @BindView(R.id.policy_item_cityNum)
    TextView policyCardItemNum;
    @BindView(R.id.policy_item_cityDesc)
    TextView policyCardItemDesc;
    @BindView(R.id.policy_item_city)
    TextView policyCardItemCity;
    @BindView(R.id.policy_card_item_title)
    TextView policyCardItemTitle;
    @BindView(R.id.policy_card_auto_renew)
    TextView policyItemBtn;
    @BindView(R.id.policy_card_title)
    TextView policyCardTitle;
    @BindView(R.id.policy_card_suggest_title)
    TextView policySuggestTitle;
    @BindView(R.id.policy_risk_level)
    TextView policyRiskLevel;
    @BindView(R.id.policy_risk_content)
    TextView policyRiskContent;
    @BindView(R.id.policy_my_safeguard)
    TextView policyMySafeguard;
    @BindView(R.id.policy_circle)
    CircleImageView policyCircle;
    @BindView(R.id.policy_age)
    TextView policyAge;
    @BindView(R.id.policy_gender_age_tip)
    TextView policyTip;
    @BindView(R.id.policy_gender)
    TextView policyGender;
    @BindView(R.id.policy_gender_age_layout)
    LinearLayout policyGALayout;
    @BindView(R.id.policy_username_id)
    TextView policyUsername;
    @BindView(R.id.policy_level_text)
    TextView policyLevelText;
    @BindView(R.id.policy_level_img)
    ImageView policyLevelImg;
    @BindView(R.id.policy_card_auto_layout)
    RelativeLayout policyItemBtnLayout;
    @BindView(R.id.policy_card_content)
    RelativeLayout policyCardContent;

    /**
     * Each drawable is assigned only when its risk level is played, so the three others stay null.
     * Callers must null-check them before calling stop or similar.
     */
    public AnimationDrawable lowerAnimationDrawable;
    public AnimationDrawable lowAnimationDrawable;
    public AnimationDrawable highAnimationDrawable;
    public AnimationDrawable higherAnimationDrawable;
    /**
     * Replaced by a new animator on every setLevelAnimation call. An earlier animator that is
     * still running is not cancelled here.
     */
    public ValueAnimator valueAnimator;

    private MainPolicyEntity.AnalysisSummary analysisSummary;
    /**
     * Filled from preferences at the start of each initData call and compared with the incoming
     * summary there.
     */
    private String userId;
    private int gradeCode;
    private int scoreGrade;

    /**
     * Both constructors share init so that inflation and binding happen the same way for code and
     * XML creation.
     */
    public PolicyAnalysisView(Context context) {
        super(context);
        init(context);
    }

    public PolicyAnalysisView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Order matters here. The layout must be inflated into this view first, then bound, then the
     * listeners attached, because initView dereferences bound fields.
     */
    private void init(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.policy_analysis, this);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Both the button layout and the whole card content do the same thing: navigate, then send
     * click event "123659" with the channel taken from the raw jumpUrl.
     */
    private void initView(){
        policyItemBtnLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // jumpUrl is read when the click happens, not when the listener is attached. The
                // latest initData call therefore decides the target.
                jumpUrl(jumpUrl);
                BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
                params.put("channel_code",getChannel(jumpUrl));
                SDTrackData.buryPointClick("123659",params);
            }
        });

        policyCardContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpUrl(jumpUrl);
                BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
                params.put("channel_code",getChannel(jumpUrl));
                SDTrackData.buryPointClick("123659",params);
            }
        });
    }

    /**
     * Navigates through JumpUtils when url is non-empty and shows a toast otherwise. Any url that
     * contains "http" anywhere is used as is. A bare path gets the fixed https origin put in
     * front, so "/p/1" becomes origin + "/p/1".
     */
    private void jumpUrl(String url) {
        if (!StringUtils.isEmpty(url)) {
            if (!url.contains("http")) {
                url = "https://www.sdbao.com" + url;
            }

            JumpUtils.jumpForUrl(url);
        } else {
            SdToast.showNormal("无跳转链接");
        }

    }

    /**
     * All four level animators share one pattern: build 15 frames of 40 ms each (600 ms total, the
     * same length as the score count), mark them one-shot, set them as the badge background and
     * start them. Only the frame drawables differ.
     */
    private void setHighAnimator(){
        highAnimationDrawable = new AnimationDrawable();
        highAnimationDrawable.addFrame(getResources().getDrawable(R.drawable.high_01), 40);
        highAnimationDrawable.addFrame(getResources().getDrawable(R.drawable.high_02), 40);
        highAnimationDrawable.addFrame(getResources().getDrawable(R.drawable.high_03), 40);
        highAnimationDrawable.addFrame(getResources().getDrawable(R.drawable.high_04), 40);
        highAnimationDrawable.addFrame(getResources().getDrawable(R.drawable.high_05), 40);
        highAnimationDrawable.addFrame(getResources().getDrawable(R.drawable.high_06), 40);
        highAnimationDrawable.addFrame(getResources().getDrawable(R.drawable.high_07), 40);
        highAnimationDrawable.addFrame(getResources().getDrawable(R.drawable.high_08), 40);
        highAnimationDrawable.addFrame(getResources().getDrawable(R.drawable.high_09), 40);
        highAnimationDrawable.addFrame(getResources().getDrawable(R.drawable.high_10), 40);
        highAnimationDrawable.addFrame(getResources().getDrawable(R.drawable.high_11), 40);
        highAnimationDrawable.addFrame(getResources().getDrawable(R.drawable.high_12), 40);
        highAnimationDrawable.addFrame(getResources().getDrawable(R.drawable.high_13), 40);
        highAnimationDrawable.addFrame(getResources().getDrawable(R.drawable.high_14), 40);
        highAnimationDrawable.addFrame(getResources().getDrawable(R.drawable.high_15), 40);
        // One-shot makes the animation stop on its last frame and not loop back, so the badge
        // keeps the final image.
        highAnimationDrawable.setOneShot(true);
        policyLevelImg.setBackground(highAnimationDrawable);
        highAnimationDrawable.start();
    }

    private void setHigherAnimator(){
        higherAnimationDrawable = new AnimationDrawable();
        higherAnimationDrawable.addFrame(getResources().getDrawable(R.drawable.higher_01), 40);
        higherAnimationDrawable.addFrame(getResources().getDrawable(R.drawable.higher_02), 40);
        higherAnimationDrawable.addFrame(getResources().getDrawable(R.drawable.higher_03), 40);
        higherAnimationDrawable.addFrame(getResources().getDrawable(R.drawable.higher_04), 40);
        higherAnimationDrawable.addFrame(getResources().getDrawable(R.drawable.higher_05), 40);
        higherAnimationDrawable.addFrame(getResources().getDrawable(R.drawable.higher_06), 40);
        higherAnimationDrawable.addFrame(getResources().getDrawable(R.drawable.higher_07), 40);
        higherAnimationDrawable.addFrame(getResources().getDrawable(R.drawable.higher_08), 40);
        higherAnimationDrawable.addFrame(getResources().getDrawable(R.drawable.higher_09), 40);
        higherAnimationDrawable.addFrame(getResources().getDrawable(R.drawable.higher_10), 40);
        higherAnimationDrawable.addFrame(getResources().getDrawable(R.drawable.higher_11), 40);
        higherAnimationDrawable.addFrame(getResources().getDrawable(R.drawable.higher_12), 40);
        higherAnimationDrawable.addFrame(getResources().getDrawable(R.drawable.higher_13), 40);
        higherAnimationDrawable.addFrame(getResources().getDrawable(R.drawable.higher_14), 40);
        higherAnimationDrawable.addFrame(getResources().getDrawable(R.drawable.higher_15), 40);
        higherAnimationDrawable.setOneShot(true);

        policyLevelImg.setBackground(higherAnimationDrawable);
        higherAnimationDrawable.start();
    }

    /**
     * Animates the score text from 100 to maxScore over 600 ms. The value runs down when maxScore
     * is below 100. With maxScore 70 and linear timing, the text shows "85分" at 300 ms and "70分"
     * at the end.
     */
    private void setLevelAnimation(int maxScore) {

        // The start value is always 100, whatever score was shown before.
        valueAnimator = ValueAnimator.ofInt(100, maxScore);
        LinearInterpolator lin = new LinearInterpolator();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int curValue = (int) animation.getAnimatedValue();
                policyLevelText.setText(String.valueOf(curValue) + "分");
            }
        });
        // 600 ms matches the 15 × 40 ms frame animation, so the badge and the score finish
        // together.
        int duration = 600;
        valueAnimator.setDuration(duration);
        valueAnimator.setInterpolator(lin);
        valueAnimator.start();
    }

    /**
     * Same shape as setHighAnimator, using the low_01 to low_15 frames.
     */
    private void setLowAnimator(){

        lowAnimationDrawable = new AnimationDrawable();
        lowAnimationDrawable.addFrame(getResources().getDrawable(R.drawable.low_01), 40);
        lowAnimationDrawable.addFrame(getResources().getDrawable(R.drawable.low_02), 40);
        lowAnimationDrawable.addFrame(getResources().getDrawable(R.drawable.low_03), 40);
        lowAnimationDrawable.addFrame(getResources().getDrawable(R.drawable.low_04), 40);
        lowAnimationDrawable.addFrame(getResources().getDrawable(R.drawable.low_05), 40);
        lowAnimationDrawable.addFrame(getResources().getDrawable(R.drawable.low_06), 40);
        lowAnimationDrawable.addFrame(getResources().getDrawable(R.drawable.low_07), 40);
        lowAnimationDrawable.addFrame(getResources().getDrawable(R.drawable.low_08), 40);
        lowAnimationDrawable.addFrame(getResources().getDrawable(R.drawable.low_09), 40);
        lowAnimationDrawable.addFrame(getResources().getDrawable(R.drawable.low_10), 40);
        lowAnimationDrawable.addFrame(getResources().getDrawable(R.drawable.low_11), 40);
        lowAnimationDrawable.addFrame(getResources().getDrawable(R.drawable.low_12), 40);
        lowAnimationDrawable.addFrame(getResources().getDrawable(R.drawable.low_13), 40);
        lowAnimationDrawable.addFrame(getResources().getDrawable(R.drawable.low_14), 40);
        lowAnimationDrawable.addFrame(getResources().getDrawable(R.drawable.low_15), 40);
        lowAnimationDrawable.setOneShot(true);
        policyLevelImg.setBackground(lowAnimationDrawable);
        lowAnimationDrawable.start();
    }

    /**
     * Same shape as setHighAnimator, using the lower_01 to lower_15 frames.
     */
    private void setLowerAnimator(){
        lowerAnimationDrawable = new AnimationDrawable();
        lowerAnimationDrawable.addFrame(getResources().getDrawable(R.drawable.lower_01), 40);
        lowerAnimationDrawable.addFrame(getResources().getDrawable(R.drawable.lower_02), 40);
        lowerAnimationDrawable.addFrame(getResources().getDrawable(R.drawable.lower_03), 40);
        lowerAnimationDrawable.addFrame(getResources().getDrawable(R.drawable.lower_04), 40);
        lowerAnimationDrawable.addFrame(getResources().getDrawable(R.drawable.lower_05), 40);
        lowerAnimationDrawable.addFrame(getResources().getDrawable(R.drawable.lower_06), 40);
        lowerAnimationDrawable.addFrame(getResources().getDrawable(R.drawable.lower_07), 40);
        lowerAnimationDrawable.addFrame(getResources().getDrawable(R.drawable.lower_08), 40);
        lowerAnimationDrawable.addFrame(getResources().getDrawable(R.drawable.lower_09), 40);
        lowerAnimationDrawable.addFrame(getResources().getDrawable(R.drawable.lower_10), 40);
        lowerAnimationDrawable.addFrame(getResources().getDrawable(R.drawable.lower_11), 40);
        lowerAnimationDrawable.addFrame(getResources().getDrawable(R.drawable.lower_12), 40);
        lowerAnimationDrawable.addFrame(getResources().getDrawable(R.drawable.lower_13), 40);
        lowerAnimationDrawable.addFrame(getResources().getDrawable(R.drawable.lower_14), 40);
        lowerAnimationDrawable.addFrame(getResources().getDrawable(R.drawable.lower_15), 40);
        lowerAnimationDrawable.setOneShot(true);
        policyLevelImg.setBackground(lowerAnimationDrawable);
        lowerAnimationDrawable.start();
    }

    /**
     * Returns the "subchannel" query value of url. It returns "" for a null or empty url, and null
     * when the parameter is absent. A relative path such as "/a?subchannel=x" still parses with a
     * query, so it yields "x".
     */
    public String getChannel(String url){
        if (!TextUtils.isEmpty(url)){
            Uri uri = Uri.parse(url);
            if (uri != null){
                // Uri.getQueryParameter decodes the value and throws for non-hierarchical URIs
                // such as "mailto:" forms.
                String channel = uri.getQueryParameter("subchannel");
                return channel;
            }
        }
        return "";
    }

    /**
     * Call on the main thread, since it sets view text and starts animators. analysisSummary must
     * not be null. Each text view is updated only when its source value is non-null, so a missing
     * value leaves the earlier text in place.
     */
    public void initData(MainPolicyEntity.AnalysisSummary analysisSummary) {
        this.analysisSummary = analysisSummary;

        MainPolicyEntity.AnalysisSummary.PriorityCard priorityCard = analysisSummary.getPriorityCard();
        if (analysisSummary.getUserName() != null){
            policyUsername.setText(analysisSummary.getUserName());
        }

        String gender = analysisSummary.getGender();
        String age = analysisSummary.getAge();
        String headImg = analysisSummary.getHeadImg();
        String mySafeguard = analysisSummary.getMySafeguard();
        String riskContent = analysisSummary.getRiskContent();
        String riskLevel = analysisSummary.getRiskLevel();
        String priorityConfigTextLeft = analysisSummary.getPriorityConfigTextLeft();
        String priorityConfigTextRight = analysisSummary.getPriorityConfigTextRight();
        int riskCode = analysisSummary.getRiskCode();
        int riskScore = analysisSummary.getRiskScore();
        String userIdText = String.valueOf(analysisSummary.getUserId());

        // -1 and 0 are the defaults when nothing is cached. An empty cached user id is what marks
        // the first run.
        gradeCode = SpUtils.getInstance().initSp("cache_data").getIntData("policy_grade_code", -1);
        scoreGrade = SpUtils.getInstance().initSp("cache_data").getIntData("policy_score_grade", 0);
        userId = SpUtils.getInstance().initSp("cache_data").getStringData("policy_user_id","");

        // First run: cache the incoming id, code and score, then play the badge and count to the
        // incoming score.
        if (TextUtils.isEmpty(userId)){
            SpUtils.getInstance().initSp("cache_data").putData("policy_user_id",userIdText);
            SpUtils.getInstance().initSp("cache_data").putData("policy_grade_code",riskCode);
            SpUtils.getInstance().initSp("cache_data").putData("policy_score_grade",riskScore);

            // Risk codes map 0 to lower, 1 to low and 2 to high. Every other value, including
            // negatives, falls to higher.
            if (riskCode == 0){
                setLowerAnimator();
            }else if (riskCode == 1){
                setLowAnimator();
            }else if (riskCode == 2){
                setHighAnimator();
            }else {
                setHigherAnimator();
            }

            setLevelAnimation(riskScore);
        }else {
            // Both sides are strings, so userIdText must hold the same text form that was cached
            // earlier by String.valueOf.
            if (userId.equals(userIdText)){
                // Same user and same code: the count targets the cached score, not the incoming
                // riskScore. A cached 80 with an incoming 75 still counts to 80.
                if (gradeCode == riskCode){
                    setLevelAnimation(scoreGrade);
                }else {
                    // Same user with a new code: the cached code and score are replaced by the
                    // incoming ones.
                    SpUtils.getInstance().initSp("cache_data").remove("policy_grade_code");
                    SpUtils.getInstance().initSp("cache_data").remove("policy_score_grade");
                    SpUtils.getInstance().initSp("cache_data").putData("policy_grade_code",riskCode);
                    SpUtils.getInstance().initSp("cache_data").putData("policy_score_grade", riskScore);
                    setLevelAnimation(riskScore);
                }
            }else {
                // Different user: all three cached entries are replaced, so the next call for this
                // user takes the branch above.
                SpUtils.getInstance().initSp("cache_data").remove("policy_grade_code");
                SpUtils.getInstance().initSp("cache_data").remove("policy_score_grade");
                SpUtils.getInstance().initSp("cache_data").remove("policy_user_id");

                SpUtils.getInstance().initSp("cache_data").putData("policy_grade_code",riskCode);
                SpUtils.getInstance().initSp("cache_data").putData("policy_score_grade",riskScore);
                SpUtils.getInstance().initSp("cache_data").putData("policy_user_id",userIdText);
                setLevelAnimation(riskScore);
            }

            // Unlike the first-run branch, here the badge starts after the score animation. Both
            // are started back to back.
            if (riskCode == 0){
                setLowerAnimator();
            }else if (riskCode == 1){
                setLowAnimator();
            }else if (riskCode == 2){
                setHighAnimator();
            }else {
                setHigherAnimator();
            }
        }

        // The four gender and age checks run in order, and later ones override earlier ones. With
        // gender "F" and age "" the first check is skipped, the third hides the tip and the age,
        // and the fourth is skipped, so only the gender shows.
        if (gender != null && age !=null && !TextUtils.isEmpty(gender) && !TextUtils.isEmpty(age)){
            policyGALayout.setVisibility(VISIBLE);
            policyGender.setVisibility(VISIBLE);
            policyTip.setVisibility(VISIBLE);
            policyAge.setVisibility(VISIBLE);
            policyGender.setText(gender);
            policyAge.setText(age);
        }

        // Only age is shown. If age is also empty, the fourth check below hides everything.
        if (gender == null || TextUtils.isEmpty(gender)){
            policyGALayout.setVisibility(VISIBLE);
            policyGender.setVisibility(GONE);
            policyTip.setVisibility(GONE);
            policyAge.setVisibility(VISIBLE);
            policyAge.setText(age);
        }

        if (age == null || TextUtils.isEmpty(age)){
            policyGALayout.setVisibility(VISIBLE);
            policyGender.setVisibility(VISIBLE);
            policyTip.setVisibility(GONE);
            policyAge.setVisibility(GONE);
            policyGender.setText(gender);
        }

        // Both empty: the whole row is hidden. This undoes the VISIBLE settings made by the two
        // checks above.
        if ((gender == null || TextUtils.isEmpty(gender)) && (age == null || TextUtils.isEmpty(age))){
            policyGALayout.setVisibility(GONE);
            policyGender.setVisibility(GONE);
            policyTip.setVisibility(GONE);
            policyAge.setVisibility(GONE);
        }

        // A null headImg leaves the current image untouched. An empty string resets it to the
        // default header.
        if (headImg != null){
            if (TextUtils.isEmpty(headImg)){
                policyCircle.setImageResource(R.mipmap.policy_circle_default_header);
            }else {
                // Glide loads a bitmap and shows the default header while it loads and on error.
                // The custom target draws the bitmap as a circle and does not set it directly.
                Glide.with(context)
                        .asBitmap()
                        .load(headImg)
                        .centerCrop()
                        .placeholder(R.mipmap.policy_circle_default_header)
                        .error(R.mipmap.policy_circle_default_header)
                        .into(new BitmapImageViewTarget(policyCircle) {
                            @Override
                            protected void setResource(Bitmap resource) {
                                if (context == null){
                                    return;
                                }
                                // A circular RoundedBitmapDrawable clips the center-cropped bitmap
                                // to a circle that fills the image view.
                                RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                                roundedBitmapDrawable.setCircular(true);
                                policyCircle.setImageDrawable(roundedBitmapDrawable);
                            }
                        });
            }
        }

        if (mySafeguard != null){
            policyMySafeguard.setText(mySafeguard);
        }

        if (riskContent != null){
            policyRiskContent.setText(riskContent);
        }

        if (riskLevel != null){
            policyRiskLevel.setText(riskLevel);
        }

        if (priorityConfigTextLeft != null){
            policySuggestTitle.setText(priorityConfigTextLeft);
        }

        if (priorityConfigTextRight != null){
            policyCardTitle.setText(priorityConfigTextRight);
        }

        // Without a priority card, jumpUrl keeps its earlier value and no exposure event is sent.
        if (priorityCard != null){
            String productName = priorityCard.getProductName();
            String subTitlePrefix = priorityCard.getSubTitlePrefix();
            String insuredCount = priorityCard.getInsuredCount();
            String subTitleSuffix = priorityCard.getSubTitleSuffix();
            String premiumCentNum = priorityCard.getPremiumCentNum();
            String premiumCentSuffix = priorityCard.getGetPremiumCentSuffix();
            String price = priorityCard.getPrice();
            String priceSuffix = priorityCard.getPriceSuffix();
            String configPoints = priorityCard.getConfigPoints();
            String jumpText = priorityCard.getJumpText();
            String premiumCentPrefix = priorityCard.getPremiumCentPrefix();
            // Set even when null. A card with no url makes later clicks show the toast.
            jumpUrl = priorityCard.getJumpUrl();

            if (productName != null){
                policyCardItemTitle.setText(productName);
            }

            if (subTitlePrefix != null){
                policyCardItemCity.setText(subTitlePrefix);
            }

            if (insuredCount != null){
                policyCardItemNum.setText(insuredCount);
            }

            if (subTitleSuffix != null){
                policyCardItemDesc.setText(subTitleSuffix);
            }

            if (premiumCentNum != null){
                policyItemAmount.setText(premiumCentNum);
            }

            if (premiumCentSuffix != null){
                policyItemAmountText.setText(premiumCentSuffix);
            }

            if (price != null){
                policyItemPrice.setText(price);
            }

            if (priceSuffix != null){
                policyItemPriceUnit.setText(priceSuffix);
            }

            if (configPoints != null){
                reasonText.setText(configPoints);
            }

            if (jumpText != null){
                policyItemBtn.setText(jumpText);
            }

            if (premiumCentPrefix != null){
                policyAmountTip.setText(premiumCentPrefix);
            }

            // Exposure event "123658" is sent on every initData call that has a card, so calling
            // initData again reports it again.
            BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
            params.put("channel_code",getChannel(jumpUrl));
            SDTrackData.buryPointDialog("123658",params);
        }

    }
}
