/*
 * Shows the result of the payment named by the "pay_seq" intent extra, then one ad chosen from
 * targeting values gathered across several asynchronous replies. afterInitViews starts the
 * pay-result, ad-parameter and family-info requests, and the first conclusive pay-result reply
 * starts the config (Apollo) and product-enum requests. Those four other callbacks and that
 * pay-result reply each put their values into the shared params map and then call reqAdData, which
 * sends the ad request only once five calls have been counted. A null first pay-result reply is
 * retried once after two seconds. Once an entity is shown, polling continues every two seconds
 * until a reply carries a receipt URL, and onDestroy drops any pending poll.
 */
package com.fendetor.sdbao.pay;

import android.animation.AnimatorSet;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zenvotia.buriedpoint.anotation.BuriedPointPageParams;
import com.zenvotia.business.weixin.WXManager;
import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.utils.DeviceUtils;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.ad.ADTrackData;
import com.fendetor.sdbao.ad.AdRequestParams;
import com.fendetor.sdbao.ad.entity.ADEntity;
import com.fendetor.sdbao.base.SdBaoBaseActivity;
import com.fendetor.sdbao.event.EventMsg;
import com.fendetor.sdbao.event.EventType;
import com.fendetor.sdbao.home.entity.AdParamFamilyEntity;
import com.fendetor.sdbao.home.entity.FamilyMembersDTO;
import com.fendetor.sdbao.main.ApolloContract;
import com.fendetor.sdbao.main.adapter.ApolloPresenter;
import com.fendetor.sdbao.pay.entity.InsuredUserInfoEntity;
import com.fendetor.sdbao.pay.entity.PaySuccessAdItem;
import com.fendetor.sdbao.pay.entity.PaySuccessAdParamsEntity;
import com.fendetor.sdbao.pay.entity.PaySuccessEntity;
import com.fendetor.sdbao.pay.entity.PaySuccessEnumEntity;
import com.fendetor.sdbao.utils.AnimationUtil;
import com.fendetor.sdbao.utils.BaoDateUtils;
import com.fendetor.sdbao.utils.JumpUtils;
import com.fendetor.sdbao.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

@BuriedPointPageParams(pageId = "app1638415315431")
@Route(path = "/shuidibao/page/paysuccess")
public class PaySuccessActivity extends SdBaoBaseActivity implements PaySuccessContract.View, ApolloContract.View {

    /**
     * Message code for the two-second pay-result retry; mHandler only acts on this code.
     */
    private final int REQ_DATA = 1001; //请求支付结果的
    @BindView(R.id.pay_success_page)
    LinearLayout mSuccessPage;
    @BindView(R.id.pay_success_error)
    ImageView mErrorPage;
    @BindView(R.id.pay_success_sign)
    ImageView mSign;
    @BindView(R.id.pay_success_sign_text)
    TextView mSignText;
    @BindView(R.id.pay_success_product_name)
    TextView mProductName;
    @BindView(R.id.pay_success_insured)
    TextView mInsured;
    @BindView(R.id.pay_success_premium)
    TextView mPremium;
    @BindView(R.id.pay_success_guarantee_period)
    TextView mGuaranteePeriod;
    @BindView(R.id.pay_success_view_policy)
    TextView mViewPolicy;
    @BindView(R.id.pay_success_loading)
    FrameLayout mLoading;
    @BindView(R.id.pay_success_ad_root)
    LinearLayout mAdRoot;
    @BindView(R.id.pay_success_ad_title)
    TextView mAdTitle;
    @BindView(R.id.pay_success_ad_img)
    ImageView mAdImg;
    @BindView(R.id.pay_success_ad_content)
    TextView mAdContent;
    @BindView(R.id.pay_success_ad_text2)
    TextView mAdButton;
    @BindView(R.id.pay_success_ad_text3)
    TextView mAdText3;
    @BindView(R.id.pay_success_to_confirm)
    TextView mToConfirm;
    @BindView(R.id.pay_success_ad_head1)
    ImageView mAdHead1;
    @BindView(R.id.pay_success_ad_head2)
    ImageView mAdHead2;
    @BindView(R.id.pay_success_ad_head3)
    ImageView mAdHead3;
    @BindView(R.id.pay_success_back_main)
    TextView mBackMain;
    @BindView(R.id.pay_success_ok_tip_layout)
    RelativeLayout mConfirmTipLayout;

    /**
     * Both presenters are only assigned in addCommonPresenter, so the request helpers below check
     * for null before using them.
     */
    private PaySuccessPresenter mPaySuccessPresenter;
    private ApolloPresenter mApolloPresenter;
    private PaySuccessEntity mPaySuccessEntity;
    private AnimatorSet mAnimation;
    /**
     * Counts every pay-result reply, successful or not, so resPaySuccessData can tell the first
     * null reply from the second.
     */
    private int mReqSuccessDataCount;
    /**
     * Latest ad reply; mAdItem drives the ad card and its click target, mADEntity is passed to
     * click tracking.
     */
    private PaySuccessAdItem mAdItem;
    private ADEntity mADEntity;
    private String mPaySeq;
    /**
     * Counts how many ad-parameter sources have replied; reqAdData fires the ad request once this
     * reaches five.
     */
    private AtomicInteger mAdCount = new AtomicInteger(0);
    /**
     * Ad request parameters: base values from the constructor, fixed keys from afterInitViews,
     * then targeting keys added by each reply callback before reqAdData sends them.
     */
    private HashMap<String, String> params;

    public PaySuccessActivity(){
        params  = AdRequestParams.createBaseParams();
    }
    /**
     * Picks a random start n from 1 to 54 and loads three consecutive circle-cropped avatars
     * numbered n+1 to n+3, so indices run from 2 to 57; for example Math.random() of 0.5 gives n =
     * 28 and images 29, 30 and 31.
     */
    private void loadHeadImg() {
        //加载头像
        final int MAX_LIMIT = 54;
        final int n = (int) (Math.random() * MAX_LIMIT) + 1;
        Glide.with(this).load("https://static.example/sems/banner/iconImages/headImgs/" + (n + 1) + ".jpg").apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mAdHead1);
        Glide.with(this).load("https://static.example/sems/banner/iconImages/headImgs/" + (n + 2) + ".jpg").apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mAdHead2);
        Glide.with(this).load("https://static.example/sems/banner/iconImages/headImgs/" + (n + 3) + ".jpg").apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mAdHead3);
    }

    /**
     * Fills the ad card from mAdItem or hides it when no ad came back; the exposure event is
     * reported in both cases.
     */
    private void refreshAdUI() {
        if (mAdItem != null) {
            mAdRoot.setVisibility(View.VISIBLE);
            mAdTitle.setText(mAdItem.getText1());
            mAdContent.setText(mAdItem.getName());
            if (!TextUtils.isEmpty(mAdItem.getText2())) {
                mAdButton.setText(mAdItem.getText2());
            }
            if (!TextUtils.isEmpty(mAdItem.getText3())) {
                mAdText3.setText(String.format(getString(R.string.text_user_insurance), mAdItem.getText3()));
            }
            Glide.with(this).load(mAdItem.getImg()).into(mAdImg);
            // The previous animator is cancelled before a new one starts so two animations never
            // drive the button together; the stored set is also what onDestroy cancels.
            if (TextUtils.equals(mAdItem.getHuxi(), "true")) {
                if (mAnimation != null) {
                    mAnimation.cancel();
                }
                mAnimation = AnimationUtil.startPaySuccessAnimation(mAdButton);
            }
            loadHeadImg();
        } else {
            mAdRoot.setVisibility(View.GONE);
        }
        //上报数据
        SDTrackData.buryPointDialog("116800", null);
    }

    /**
     * Used for later polling replies: only the confirm button and its tip follow the receipt URL,
     * the rest of the details stay as first shown. Does nothing while no entity has been stored.
     */
    private void refreshConfirm() {
        if (mPaySuccessEntity != null) {
            if (TextUtils.isEmpty(mPaySuccessEntity.getReceiptUrl())) {
                mToConfirm.setVisibility(View.GONE);
                mConfirmTipLayout.setVisibility(View.GONE);
            } else {
                mToConfirm.setVisibility(View.VISIBLE);
                mConfirmTipLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Hides the loading layer in both cases. With isSuccess true but no entity stored, only the
     * page visibility changes; the failure branch shows the pending icon and text instead of the
     * details.
     */
    private void refreshDetailUI(boolean isSuccess) {
        mLoading.setVisibility(View.GONE);
        if (isSuccess) {
            mSuccessPage.setVisibility(View.VISIBLE);
            mErrorPage.setVisibility(View.GONE);
            if (mPaySuccessEntity != null) {
                mSign.setImageResource(R.drawable.icon_pay_success_ok);
                mSignText.setText(R.string.text_insurance_success);
                mProductName.setText(mPaySuccessEntity.getInsuranceProductName());
                mInsured.setText(mPaySuccessEntity.getInsuredUserName());
                mPremium.setText(mPaySuccessEntity.getPremium());
                // The guarantee period text is the formatted effect time, the R.string.text_to
                // separator and the formatted invalid time joined together.
                String guaranteePeriod = BaoDateUtils.getGuaranteePeriod(mPaySuccessEntity.getEffectTime());
                String guaranteePeriod2 = BaoDateUtils.getGuaranteePeriod(mPaySuccessEntity.getInvalidTime());
                String to = getString(R.string.text_to);
                mGuaranteePeriod.setText(guaranteePeriod + to + guaranteePeriod2);

                if (TextUtils.isEmpty(mPaySuccessEntity.getReceiptUrl())) {
                    mToConfirm.setVisibility(View.GONE);
                    mConfirmTipLayout.setVisibility(View.GONE);
                } else {
                    mToConfirm.setVisibility(View.VISIBLE);
                    mConfirmTipLayout.setVisibility(View.VISIBLE);
                }
            }
        } else {
            mSuccessPage.setVisibility(View.GONE);
            mErrorPage.setVisibility(View.VISIBLE);
            mSign.setImageResource(R.drawable.icon_pay_success_sigh);
            mSignText.setText(R.string.text_insurance_generate_ing);
        }

    }

    /**
     * Each ad-parameter source calls this once: ad params, family info, the pay-result outcome,
     * the config reply and the enum reply. The fifth call sends the ad request with whatever
     * params were gathered; because the check is at least five, any call after the fifth would
     * send it again.
     */
    private void reqAdData() {
        int currentCompleteReq = mAdCount.incrementAndGet();
        if (mPaySuccessPresenter != null && currentCompleteReq >= 5) {
            mPaySuccessPresenter.reqAdData(params);
        }
    }

    /**
     * Both requests start together and their replies arrive separately through resAdParams and
     * resFamilyInfo, each counting once toward the five.
     */
    private void reqAdParams() {
        if (mPaySuccessPresenter != null) {
            mPaySuccessPresenter.reqAdParams();
            mPaySuccessPresenter.reqFamilyInfo();
        }
    }

    private void reqData() {
        if (mPaySuccessPresenter != null) {
            mPaySuccessPresenter.reqPaySuccessData(mPaySeq);
        }
    }

    @Override
    public BasePresenter[] addCommonPresenter() {
        mPaySuccessPresenter = new PaySuccessPresenter();
        mApolloPresenter = new ApolloPresenter();
        return new BasePresenter[]{mPaySuccessPresenter, mApolloPresenter};
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void initView() {
        // An empty sequence shows the pending state at once; afterInitViews still calls reqData
        // with the same value.
        mPaySeq = getIntent().getStringExtra("pay_seq");
        if (TextUtils.isEmpty(mPaySeq)) {
            refreshDetailUI(false);
        }

        SDTrackData.buryPointDialog("116796", null);
    }

    /**
     * Fixed targeting keys are set before any request starts, so every later ad request carries
     * them; the position id is the same one used for click tracking in onClick.
     */
    @Override
    protected void afterInitViews() {
        if (params != null) {
            params.put("selfTag", DeviceUtils.getDeviceId());
            params.put("adPositionId", "posad15487520762301301");
            params.put("deviceId", DeviceUtils.getDeviceId());
            params.put("channel", "sdbaoapp");
            params.put("environment", "2");
        }

        reqData();
        reqAdParams();
    }

    @Override
    protected String getPageName() {
        return null;
    }

    /**
     * Posts the finish event before closing so subscribers learn the page is gone; the title back
     * button and the back-to-main button also end here.
     */
    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new EventMsg(EventType.PAY_SUCCESS_FINISH, null));
        finish();
    }

    /**
     * Each branch reports its own click event first; the ad, policy and confirm branches then act
     * only when the needed data has arrived.
     */
    @OnClick({R.id.pay_success_ad, R.id.pay_success_view_policy, R.id.pay_success_back_main, R.id.pay_success_to_confirm, R.id.title_layout_left})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_layout_left:
                onBackPressed();
                break;
            case R.id.pay_success_ad:
                SDTrackData.buryPointClick("116801", null);
                if (mADEntity != null) {
                    ADTrackData.click("posad15487520762301301", mADEntity);
                }


                if (mAdItem != null) {
                    // A mini-program ad opens only when both its original id and path are
                    // non-empty, otherwise the click does nothing; other ads open their URL.
                    if (mAdItem.isBeMiniProgram()) {
                        String originalId = mAdItem.getOriginalId();
                        String path = mAdItem.getPath();
                        if (!TextUtils.isEmpty(originalId) && !TextUtils.isEmpty(path)) {
                            WXManager.getWXPresenter().wxLaunchMiniProgram(originalId, path);
                        }
                    } else {
                        JumpUtils.jumpForUrl(mAdItem.getUrl());
                    }
                }
                break;
            case R.id.pay_success_view_policy:
                SDTrackData.buryPointClick("116797", null);
                if (mPaySuccessEntity != null && !TextUtils.isEmpty(mPaySuccessEntity.getDetailUrl())) {
                    JumpUtils.jumpForUrl(mPaySuccessEntity.getDetailUrl());
                }
                break;
            case R.id.pay_success_to_confirm:
                SDTrackData.buryPointClick("116798", null);
                if (mPaySuccessEntity != null && !TextUtils.isEmpty(mPaySuccessEntity.getReceiptUrl())) {
                    JumpUtils.jumpForUrl(mPaySuccessEntity.getReceiptUrl());
                }
                break;
            case R.id.pay_success_back_main:
                SDTrackData.buryPointClick("116799", null);
                // Navigates to the main page and then goes through onBackPressed, so the finish
                // event is posted in this case too.
                ARouter.getInstance().build("/shuidibao/page/main").navigation();
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.color_0056fe));
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void onDestroy() {
        // Removing every pending message stops the two-second polling from calling reqData after
        // the activity is destroyed.
        super.onDestroy();
        if (mAnimation != null) {
            mAnimation.cancel();
        }

        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Returning false lets Handler run its own handleMessage after this callback as well.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == REQ_DATA) {
                reqData();
            }
            return false;
        }
    });

    @Override
    public void resAdData(PaySuccessAdItem item, ADEntity mADEntity) {
        mAdItem = item;
        this.mADEntity = mADEntity;
        refreshAdUI();
    }

    @Override
    public void resAdParams(PaySuccessAdParamsEntity paySuccessAdParamsEntity) {
        if (paySuccessAdParamsEntity != null) {
            params.put("gender", paySuccessAdParamsEntity.getGender());
            params.put("age", paySuccessAdParamsEntity.getAge());
            params.put("insurancenum", paySuccessAdParamsEntity.getInsuranceNum());
            params.put("lastinsuredtype", paySuccessAdParamsEntity.getLastInsuredType());
        }
        reqAdData();
    }

    @Override
    public void resPaySuccessData(PaySuccessEntity entity) {
        // Counts every reply, including ones from the later polling. Once the second reply has
        // come, a null entity goes to the error branch unless an entity is already shown.
        mReqSuccessDataCount++;

        // A null reply is a failure only once at least two replies have come and nothing is shown
        // yet; otherwise the request is retried, including during receipt polling after an entity
        // is shown.
        if (entity == null) {
            if (mReqSuccessDataCount >= 2 && mPaySuccessEntity == null) {//请求两次数据失败
                refreshDetailUI(false);
                if (mApolloPresenter != null) {
                    // Without a product number the config key is just the prefix and the enum is
                    // requested with an empty string, so both requests are still made and their
                    // replies can count toward the five.
                    mApolloPresenter.reqApolloData("oss_insure_");
                }
                if (mPaySuccessPresenter != null) {
                    mPaySuccessPresenter.reqEnumVo("");
                }
                reqAdData();
            } else {
                //两秒后重新请求
                mHandler.sendEmptyMessageDelayed(REQ_DATA, 2000);
            }
        } else {
            // Only the first non-null entity fills the details, adds product and insured-type
            // params and starts the config and enum requests, so these run once and the ad counter
            // is not advanced again by polling.
            if (mPaySuccessEntity == null) {
                mPaySuccessEntity = entity;
                refreshDetailUI(true);
                if (params != null) {
                    params.put("base_product_no", mPaySuccessEntity.getBaseProductNo());
                }

                // Only the first insured user's relation type is used as the targeting value.
                if (mPaySuccessEntity.getInsuredUserInfoList() != null && mPaySuccessEntity.getInsuredUserInfoList().size() > 0) {
                    InsuredUserInfoEntity userInfoEntity = mPaySuccessEntity.getInsuredUserInfoList().get(0);
                    if (userInfoEntity != null) {
                        if (params != null) {
                            params.put("insuredtype", userInfoEntity.getRelType());
                        }
                    }
                }

                if (mApolloPresenter != null) {
                    mApolloPresenter.reqApolloData("oss_insure_" + mPaySuccessEntity.getBaseProductNo());
                }

                if (mPaySuccessPresenter != null) {
                    mPaySuccessPresenter.reqEnumVo(mPaySuccessEntity.getBaseProductNo());
                }
                reqAdData();
            } else {
                // Later replies replace the stored entity only to update the confirm button when a
                // receipt URL appears.
                mPaySuccessEntity = entity;
                refreshConfirm();
            }

            // A reply without a receipt URL schedules another poll in two seconds unless the
            // activity is finishing; a reply with one ends the polling.
            if (TextUtils.isEmpty(entity.getReceiptUrl())) {
                if (!isFinishing()) {
                    //两秒后重新请求
                    mHandler.sendEmptyMessageDelayed(REQ_DATA, 2000);
                }
            }
        }
    }

    @Override
    public void resApollo(boolean isSuccess, String json) {
        if (isSuccess && !TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.has("1")) {
                    JSONObject infoObj = jsonObject.optJSONObject("1");
                    if (infoObj != null) {
                        if (params != null) {
                            if (infoObj.has("subProductType")) {
                                params.put("subtype", infoObj.optString("subProductType"));
                            } else if (infoObj.has("productType")) {
                                params.put("subtype", infoObj.optString("productType"));
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        reqAdData();
    }

    @Override
    public void reqApolloIntData(String key, boolean isSuccess, int value) {

    }

    @Override
    public void resNewRegister(int from, String key) {

    }

    @Override
    public void resEnumVo(PaySuccessEnumEntity paySuccessEnumEntity) {
        if (paySuccessEnumEntity != null) {
            params.put("sdb_spu", paySuccessEnumEntity.getProductType());
        }
        reqAdData();
    }

    @Override
    public void resFamilyInfo(AdParamFamilyEntity adParamFamilyEntity) {
        if (adParamFamilyEntity != null) {
            if (adParamFamilyEntity.getFamilyMembers() != null) {
                StringBuilder sb = new StringBuilder();
                Map<Integer, List<FamilyMembersDTO>> members = adParamFamilyEntity.getFamilyMembers();
                if (members.size() > 0) {
                    Set<Integer> keys = members.keySet();
                    if (keys != null) {
                        Iterator<Integer> iterator = keys.iterator();
                        while (iterator.hasNext()) {
                            int key = iterator.next();
                            if (members.get(key) != null && members.get(key).size() > 0) {
                                if (!TextUtils.isEmpty(sb.toString())) {
                                    sb.append(",");
                                }
                                sb.append(key);
                            }
                        }

                        if (params != null) {
                            params.put("familyinfo", sb.toString());
                        }
                    }
                }
            }
        }

        reqAdData();
    }

    @Override
    public void resUserProtocol(boolean isCheck) {
    }
}
