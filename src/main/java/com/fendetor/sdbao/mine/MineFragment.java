/*
 * Builds the account page: profile header, family, policy and bill counts, two order shortcuts, a
 * services grid, a family guarantee card, a questionnaire card and a footer, all filled from
 * network responses. reqMineInfoData is the one refresh path; resume, becoming visible,
 * pull-to-refresh, error retry and a token-failure event all call it. It sends several requests,
 * each of which redraws its own section when it completes. Login state from TokenManager decides
 * what the header shows and whether the banner and float window appear. The last valid profile
 * response is kept in mineInfoEntity so that later taps can read its link URLs. Event-bus
 * registration happens in initEvent and is undone in onDestroy.
 */
package com.fendetor.sdbao.mine;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zenvotia.account.events.LoginEvent;
import com.zenvotia.account.events.TokenFailEvent;
import com.zenvotia.account.utils.UserInfoUtils;
import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.common.TokenManager;
import com.zenvotia.common.utils.DeviceUtils;
import com.zenvotia.common.utils.SpUtils;
import com.zenvotia.login.utils.SDLoginUserManager;
import com.zenvotia.sdcommon.http.SDHttpClient;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.zenvotia.sdcommon.utils.SDDataParseUtils;
import com.zenvotia.sdcommon.utils.SDDeviceUtils;
import com.zenvotia.sdcommon.utils.SDImageUtils;
import com.zenvotia.sdcommon.utils.SDScreenUtils;
import com.zenvotia.sdhttp.bean.SDResult;
import com.zenvotia.sdhttp.callback.SDHttpCallback;
import com.zenvotia.webview.util.CookieUtils;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.ad.entity.ADItem;
import com.fendetor.sdbao.api.DefaultService;
import com.fendetor.sdbao.base.SdBaoBaseFragment;
import com.fendetor.sdbao.event.EventMsg;
import com.fendetor.sdbao.event.EventType;
import com.fendetor.sdbao.main.NetContract;
import com.fendetor.sdbao.main.view.BottomBannerLayout;
import com.fendetor.sdbao.main.view.FloatWindowView;
import com.fendetor.sdbao.main.view.MainTitleLayout;
import com.fendetor.sdbao.mine.entity.InsuranceEntity;
import com.fendetor.sdbao.mine.entity.MineInfoEntity;
import com.fendetor.sdbao.mine.entity.MineOrderItemEntity;
import com.fendetor.sdbao.mine.entity.MyServiceList;
import com.fendetor.sdbao.mine.entity.NewMineFamilyEntity;
import com.zenvotia.account.entity.UserInfo;
import com.fendetor.sdbao.mine.view.MineFootView;
import com.fendetor.sdbao.mine.view.MineMyGuaranteeViewV2;
import com.fendetor.sdbao.mine.view.MineServiceView;
import com.fendetor.sdbao.questionnaire.QuestionnaireFragment;
import com.fendetor.sdbao.questionnaire.entity.QuestionnaireEntity;
import com.fendetor.sdbao.utils.AnimationUtil;
import com.fendetor.sdbao.utils.JumpUtils;
import com.fendetor.sdbao.utils.LoginUtil;
import com.fendetor.sdbao.utils.StatusBarUtil;
import com.fendetor.sdbao.utils.WXMiniProgramUtil;
import com.fendetor.sdbao.view.CustomSmartRefreshLayout;
import com.fendetor.sdbao.view.common.CommonView;
import com.fendetor.sdbao.view.common.CommonViewListenerImpl;
import com.fendetor.sdbao.web.bean.CancellationEvent;
import com.tencent.smtt.sdk.WebStorage;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends SdBaoBaseFragment implements NetContract.NetView {
    @BindView(R.id.mine_nick_name)
    TextView mNickName;
    @BindView(R.id.mine_head)
    ImageView mHead;
    @BindView(R.id.mine_title_family_num)
    TextView mineTitleFamilyNum;
    @BindView(R.id.mine_title_family_insurance)
    TextView mineTitleFamilyInsurance;
    @BindView(R.id.mine_title_family_bill)
    TextView mineTitleFamilyBill;
    @BindView(R.id.mine_foot_view)
    MineFootView mineFootView;
    @BindView(R.id.mine_image_bg)
    ImageView mineImageBg;
    @BindView(R.id.mine_head_layout)
    LinearLayout mineHeadLayout;
    @BindView(R.id.mine_my_policy_layout_v2)
    LinearLayout mineMyPolicyLayoutV2;
    @BindView(R.id.mine_my_policy_v2)
    LinearLayout mineMyPolicyV2;
    @BindView(R.id.mine_my_policy_icon_v2)
    ImageView mineMyPolicyIconV2;
    @BindView(R.id.mine_my_policy_title_v2)
    TextView mineMyPolicyTitleV2;
    @BindView(R.id.mine_my_policy_sub_v2)
    TextView mineMyPolicySubV2;
    @BindView(R.id.mine_settlement_service_v2)
    LinearLayout mineSettlementServiceV2;
    @BindView(R.id.mine_settlement_service_icon_v2)
    ImageView mineSettlementServiceIconV2;
    @BindView(R.id.mine_settlement_service_title_v2)
    TextView mineSettlementServiceTitleV2;
    @BindView(R.id.mine_settlement_service_sub_v2)
    TextView mineSettlementServiceSubV2;
    @BindView(R.id.mine_service)
    MineServiceView mineServiceView;
    @BindView(R.id.mine_refreshLayout)
    CustomSmartRefreshLayout mineRefreshLayout;
    @BindView(R.id.mine_common_view)
    CommonView mCommonView;
    @BindView(R.id.mine_bottom_banner_layout)
    BottomBannerLayout mBottomBannerLayout;
    @BindView(R.id.view_float_window)
    FloatWindowView floatWindowView;
    @BindView(R.id.mine_my_guarantee_new)
    MineMyGuaranteeViewV2 newMineMyGuaranteeView;
    @BindView(R.id.mine_main_title)
    MainTitleLayout mainTitleLayout;
    @BindView(R.id.mine_title_family_layout)
    LinearLayout mineTitleFamilyLayout;
    @BindView(R.id.mine_title_family_insurance_radius)
    View mineTitleFamilyInsuranceRadius;
    @BindView(R.id.mine_question_view)
    QuestionnaireFragment mine_question_view;
    @BindView(R.id.mine_question_view2)
    QuestionnaireFragment mine_question_view2;


    /**
     * Last profile response that passed the logged-in check in refreshMineUI; the click handlers
     * read link URLs from it and stay inactive while it is null.
     */
    private MineInfoEntity mineInfoEntity;
    /**
     * Created in init(); the request methods return early while it is still null.
     */
    private DefaultService mDefaultService;
    /**
     * The three span fields are built lazily on the first headTitleData call and then reused for
     * all three header titles.
     */
    private StyleSpan styleSpan;
    private AbsoluteSizeSpan absoluteSizeSpan;
    private ForegroundColorSpan foregroundColorSpan;
    private String mBottomBannerId;
    private ADItem mAdItem;
    /**
     * Tracks whether the float window is currently shown, so repeated slide or stop events run the
     * hide or show animation only once per change; it starts true.
     */
    private boolean isFloatWindowShow = true;
    /**
     * Mirrors the last setUserVisibleHint value; refreshMineUI opens the login flow only when this
     * is true.
     */
    public boolean isVisible;

    /**
     * The arguments bundle is empty; the fragment reads no arguments.
     */
    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initViewsAndStatusBar() {
        StatusBarUtil.setColor(getActivity(), ContextCompat.getColor(getActivity(), R.color.color_0056fe));
        StatusBarUtil.setLightMode(getActivity());
        mainTitleLayout.init(getActivity(), "MINE");
        mineFootView.init(getActivity());
        mBottomBannerLayout.initView(getActivity());
        mineRefreshLayout.setPrimaryColorsId(R.color.color_0056fe, R.color.color_FFFFFF);
        setRefresh();
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initEvent() {
        // Registers with the event bus for the @Subscribe handlers below; the matching unregister
        // is in onDestroy.
        super.initEvent();
        EventBus.getDefault().register(this);
    }

    @Override
    public void init() {
        mDefaultService = SDHttpClient.getInstance().createRetrofit(DefaultService.class);
    }

    @Override
    public void onNetConnect() {
        // Reloads every section once connectivity is reported.
        reqMineInfoData();
    }

    /**
     * Sends the profile, services, family and questionnaire requests without waiting for one
     * another, so sections can redraw in any order. It then sets the banner and float window for
     * the current login state synchronously and refreshes the title bar.
     */
    private void reqMineInfoData() {
        if (mDefaultService == null) {
            return;
        }
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("deviceCode", SDDeviceUtils.getDeviceId());
        SDHttpClient.getInstance().sendRequest(mDefaultService.getMineInfo(paramsMap), new SDHttpCallback<SDResult<MineInfoEntity>>() {
            @Override
            public void onSDHttpSuccess(SDResult<MineInfoEntity> sdResult) {
                // The callback can arrive after the fragment is detached; touching views or
                // resources then would fail, so it does nothing.
                if (!isAdded()) {
                    return;
                }
                // Ends the pull-to-refresh animation on both outcomes, so the spinner never stays
                // stuck.
                mineRefreshLayout.finishRefresh();
                // Only code 0 with data counts as success. Any other response replaces the page
                // with the error view, whose retry calls reqMineInfoData again.
                if (sdResult != null && sdResult.getCode() == 0 && sdResult.getData() != null) {
                    mCommonView.dismissCommonView();
                    refreshMineUI(sdResult.getData());
                } else {
                    mCommonView.showErrorView();
                }
            }

            @Override
            public void onSDHttpError(Throwable e) {
                if (!isAdded()) {
                    return;
                }
                mCommonView.showErrorView();
                mineRefreshLayout.finishRefresh();
            }
        });

        //"我的服务" 标题
        SDHttpClient.getInstance().sendRequest(mDefaultService.getMineServicesMore(), new SDHttpCallback<SDResult<List<MyServiceList>>>() {
            @Override
            public void onSDHttpError(Throwable e) {
                // A failed services request hides the services grid instead of showing a page
                // error; the profile section is unaffected.
                mineServiceView.setVisibility(View.GONE);
            }

            @Override
            public void onSDHttpSuccess(SDResult<List<MyServiceList>> sdResult) {


                if (sdResult != null && sdResult.getCode() == 0 && sdResult.getData() != null) {
                    mineServiceView.setMineServiceData(sdResult.getData());
                } else {
                    mineServiceView.setVisibility(View.GONE);
                }
            }
        });

        // Called only after the null check above, so mDefaultService is set when reqFamilyInfo
        // uses it.
        reqFamilyInfo();
        initQuestionView();

        if (TokenManager.getInstance().isLogin()) {
            mBottomBannerLayout.setVisibility(View.VISIBLE);
            mBottomBannerLayout.initData("MINE");
            floatWindowView.initData("MINE");
            // The listener makes the float window visible only when the reported page name is
            // "MINE", so shows meant for other pages are ignored.
            floatWindowView.addFloatWindowStatusListener((isShow, name) -> {
                if (isShow && name.equals("MINE")) {
                    floatWindowView.setVisibility(View.VISIBLE);
                }
            });
        } else {
            // When logged out, the banner and float window are both hidden and not loaded.
            mBottomBannerLayout.setVisibility(View.GONE);
            floatWindowView.setVisibility(View.GONE);
        }
        mainTitleLayout.initData();


    }

    /**
     * Requests the questionnaire for page number 4 with the device id. A network error is passed
     * on as null, which hides both questionnaire slots.
     */
    private void initQuestionView() {
        if (mDefaultService == null) return;
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("deviceCode", DeviceUtils.getDeviceId());
        paramsMap.put("pageNum",String.valueOf(4));
        SDHttpClient.getInstance().sendRequest(mDefaultService.getViewQuestionnaire(paramsMap), new SDHttpCallback<SDResult<QuestionnaireEntity>>() {
            @Override
            public void onSDHttpSuccess(SDResult<QuestionnaireEntity> sdResult) {
                reqQuestionData(sdResult.getData());
            }

            @Override
            public void onSDHttpError(Throwable e) {
                reqQuestionData(null);
            }
        });
    }

    /**
     * Shows the questionnaire in one of two slots chosen by entity.getLocation(). With 1 it goes
     * in mine_question_view, with 2 in mine_question_view2, and any other value or a null entity
     * hides both slots. Switching slots also unregisters the slot that is being hidden.
     */
    private void reqQuestionData(QuestionnaireEntity entity) {
        if (!isAdded()) {
            return;
        }
        if (entity != null) {
            if (entity.getLocation() == 1) {
                // The view's own visibility is checked, so the other view is hidden even while the
                // page itself is hidden.
                if (mine_question_view2.getVisibility() == View.VISIBLE) {
                    mine_question_view2.setVisibility(View.GONE);
                    mine_question_view2.unRegisterEventbus();
                }
                mine_question_view.setVisibility(View.VISIBLE);
                mine_question_view.initView(getActivity(), getActivity(), entity, getParentFragmentManager(), "MineFragment",4);
            } else if (entity.getLocation() == 2) {
                if (mine_question_view.getVisibility() == View.VISIBLE) {
                    mine_question_view.setVisibility(View.GONE);
                    mine_question_view.unRegisterEventbus();
                }
                // Mirror of the location-1 branch; the slot that is shown is initialized with the
                // same page tag and page number 4 used in the request.
                mine_question_view2.setVisibility(View.VISIBLE);
                mine_question_view2.initView(getActivity(), getActivity(), entity, getParentFragmentManager(), "MineFragment",4);
            } else {
                mine_question_view.setVisibility(View.GONE);
                mine_question_view2.setVisibility(View.GONE);
            }
        } else {
            mine_question_view.setVisibility(View.GONE);
            mine_question_view2.setVisibility(View.GONE);
        }
    }


    /**
     * Renders the header from a successful profile response. If local login state says logged in
     * but the server returned no user info, it reports the mismatch, posts a LoginEvent, logs out,
     * clears stored user data, offers login only while the page is visible, and returns. In that
     * case mineInfoEntity keeps its previous value.
     */
    private void refreshMineUI(MineInfoEntity infoEntity) {
        if (!isAdded()) {
            return;
        }
        if (TokenManager.getInstance().isLogin() && infoEntity.getUserInfo() == null) {
            String token = TokenManager.getInstance().getToken();
            //上报getuserinfo失败的数据
            BuriedPointBusssinesParams businessParams = new BuriedPointBusssinesParams();
            businessParams.addParam("code_error", String.valueOf(0));
            businessParams.addParam("frompage_type", String.valueOf(2));
            businessParams.addParam("userid", token);
            SDTrackData.buryPointApi("130798", businessParams);

            // Logout runs before the user data is cleared, so listeners of the event see the
            // logged-out state first.
            LoginEvent.post(null, 1);
            SDLoginUserManager.getInstance().loginOut();
            userInfoReferClear();
            if (isVisible) {
                LoginUtil.performLoginWithBind(getContext(), null);
            }
            return;
        }

        mineInfoEntity = infoEntity;

        // Past the guard above, a null userInfo here can only mean the user is logged out, which
        // leads to the last branch.
        UserInfo userInfo = infoEntity.getUserInfo();

        //获取头像布局
        LinearLayout.LayoutParams layoutHeadParams = (LinearLayout.LayoutParams) mHead.getLayoutParams();


        //昵称布局
        RelativeLayout.LayoutParams layoutNickNameParams = (RelativeLayout.LayoutParams) mNickName.getLayoutParams();

        // There are three header layouts. Logged in with insurance data shows the stats row with a
        // 15dp nickname margin. Logged in without insurance data hides the row with a 20dp margin.
        // Logged out shows the login prompt and default avatar with a 20dp margin.
        if (TokenManager.getInstance().isLogin() && userInfo != null) {
            mNickName.setText(userInfo.getNickname());
            SDImageUtils.with(getActivity())
                    .load(userInfo.getHeadImgUrl())
                    .placeholder(R.drawable.iv_mine_insurance_manage_icon)
                    .error(R.drawable.iv_mine_insurance_manage_icon)
                    .circular()
                    .into(mHead);

            //是否拥有保险列表
            if (infoEntity.getInsuranceData() != null) {
                mineTitleFamilyLayout.setVisibility(View.VISIBLE);
                // Any exception while building the three stat titles is caught and logged, which
                // leaves the titles partly filled rather than crashing the page.
                try {
                    layoutHeadParams.height = layoutHeadParams.width = (int) this.getResources().getDimension(R.dimen.dp_50);

                    //动态修改头部的padding
                    mineHeadLayout.setPadding(
                            mineHeadLayout.getPaddingLeft(),
                            mineHeadLayout.getPaddingTop(),
                            mineHeadLayout.getPaddingRight(),
                            SDScreenUtils.dip2px(mActivity, 10)
                    );

                    layoutHeadParams.topMargin = (int) SDScreenUtils.dip2px(mActivity, 5);
                    layoutNickNameParams.topMargin = (int) SDScreenUtils.dip2px(mActivity, 15);
                    InsuranceEntity insuranceData = infoEntity.getInsuranceData();
                    // Empty labels and units from the server are replaced with built-in defaults,
                    // so each title always has the form label + number + unit.
                    if (TextUtils.isEmpty(insuranceData.getFamilyMemberKey())) {
                        insuranceData.setFamilyMemberKey("家人");
                    }
                    if (TextUtils.isEmpty(insuranceData.getFamilyMemberNumberUnit())) {
                        insuranceData.setFamilyMemberNumberUnit("人");
                    }

                    // Only the number is emphasized. For example, a 2-character label with number
                    // 3 gives a 4-character title, and headTitleData styles indices 2 to 3, which
                    // is just the digit.
                    String familyNumTitle = insuranceData.getFamilyMemberKey() + insuranceData.getFamilyMemberNumber() + insuranceData.getFamilyMemberNumberUnit();
                    int familyMemberKeyLength = insuranceData.getFamilyMemberKey().length();
                    // The number's length is taken from its string form, so a two-digit count such
                    // as 12 shifts the styled range to indices 2 to 4.
                    int familyMemberNumberLength = SDDataParseUtils.parseString(insuranceData.getFamilyMemberNumber()).length();
                    headTitleData(familyNumTitle, familyMemberKeyLength, familyMemberNumberLength, mineTitleFamilyNum);


                    if (TextUtils.isEmpty(insuranceData.getPaperOrderKey())) {
                        insuranceData.setPaperOrderKey("纸质保单");
                    }

                    if (TextUtils.isEmpty(insuranceData.getPaperOrderNumberUnit())) {
                        insuranceData.setPaperOrderNumberUnit("份");
                    }

                    String insuranceTitle = insuranceData.getPaperOrderKey() + insuranceData.getPaperOrderNumber() + insuranceData.getPaperOrderNumberUnit();
                    int paperOrderKeyLength = insuranceData.getPaperOrderKey().length();
                    int paperOrderNumberLength = SDDataParseUtils.parseString(insuranceData.getPaperOrderNumber()).length();
                    // The small marker next to the policy count shows only when the count is
                    // nonzero.
                    if (insuranceData.getPaperOrderNumber() != 0) {
                        mineTitleFamilyInsuranceRadius.setVisibility(View.VISIBLE);
                    } else {
                        mineTitleFamilyInsuranceRadius.setVisibility(View.GONE);
                    }

                    headTitleData(insuranceTitle, paperOrderKeyLength, paperOrderNumberLength, mineTitleFamilyInsurance);

                    if (TextUtils.isEmpty(insuranceData.getMyBillKey())) {
                        insuranceData.setMyBillKey("账单");
                    }
                    if (TextUtils.isEmpty(insuranceData.getMyBill())) {
                        // The bill amount is a string, and an empty value becomes "0.0"; its
                        // length, 3 in that case, sets the styled range.
                        insuranceData.setMyBill("0.0");
                    }
                    if (TextUtils.isEmpty(insuranceData.getMyBillUnit())) {
                        insuranceData.setMyBillUnit("元");
                    }
                    String billTitle = insuranceData.getMyBillKey() + insuranceData.getMyBill() + insuranceData.getMyBillUnit();
                    int myBillKeyLength = insuranceData.getMyBillKey().length();
                    int myBillLength = SDDataParseUtils.parseString(insuranceData.getMyBill()).length();
                    headTitleData(billTitle, myBillKeyLength, myBillLength, mineTitleFamilyBill);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                //不拥有保单
                mineTitleFamilyLayout.setVisibility(View.GONE);

                //设置布局头像大小,和所有marginTop属性
                layoutHeadParams.height = layoutHeadParams.width = (int) this.getResources().getDimension(R.dimen.dp_50);
                layoutNickNameParams.topMargin = (int) SDScreenUtils.dip2px(mActivity, 20);
                layoutHeadParams.topMargin = (int) SDScreenUtils.dip2px(mActivity, 5);
                //动态修改头部的padding
                mineHeadLayout.setPadding(
                        mineHeadLayout.getPaddingLeft(),
                        mineHeadLayout.getPaddingTop(),
                        mineHeadLayout.getPaddingRight(),
                        SDScreenUtils.dip2px(mActivity, 10)
                );



            }


        } else {
            layoutHeadParams.height = layoutHeadParams.width = (int) this.getResources().getDimension(R.dimen.dp_50);
            layoutHeadParams.topMargin = (int) SDScreenUtils.dip2px(mActivity, 5);
            //动态修改头部的padding
            mineHeadLayout.setPadding(
                    mineHeadLayout.getPaddingLeft(),
                    mineHeadLayout.getPaddingTop(),
                    mineHeadLayout.getPaddingRight(),
                    SDScreenUtils.dip2px(mActivity, 10)
            );
            layoutNickNameParams.topMargin = (int) SDScreenUtils.dip2px(mActivity, 20);


            //家庭/保单/账单
            mineTitleFamilyLayout.setVisibility(View.GONE);

            mNickName.setText(getString(R.string.text_click_this_login));
            mHead.setImageResource(R.drawable.iv_mine_insurance_manage_icon);

        }

        // The order shortcuts and footer are filled for logged-in and logged-out users alike; only
        // the text inside them depends on login.
        experimentalGroup(infoEntity);

        mineFootView.setFootData(infoEntity.getStaticInfo());
    }

    /**
     * Always makes the guarantee card visible, even when the data is null after a failed request.
     * The edit link comes from the last valid profile, so it is null if that response has not yet
     * arrived.
     */
    private void refreshNewFamilyUI(NewMineFamilyEntity newMineFamilyEntity) {

        if (!isAdded()) {
            return;
        }
        newMineMyGuaranteeView.setVisibility(View.VISIBLE);
        if (mineInfoEntity != null && mineInfoEntity.getFamilyRelationEditLinkUrl() != null) {
            newMineMyGuaranteeView.setData(newMineFamilyEntity, mineInfoEntity.getFamilyRelationEditLinkUrl());
        } else {
            newMineMyGuaranteeView.setData(newMineFamilyEntity, null);
        }

    }

    /**
     * Fills the policy shortcut from orderServiceList entry 0 and the second shortcut from entry
     * 1. Each one hides on its own when its entry is missing or null, and a null list hides the
     * whole block.
     */
    private void experimentalGroup(MineInfoEntity infoEntity) {
        //试验组
        List<MineOrderItemEntity> orderList = infoEntity.getOrderServiceList();
        if (orderList != null) {
            mineMyPolicyLayoutV2.setVisibility(View.VISIBLE);
            mineImageBg.setVisibility(View.VISIBLE);
            if (orderList.size() > 0 && orderList.get(0) != null) {
                mineMyPolicyV2.setVisibility(View.VISIBLE);
                final MineOrderItemEntity orderItemEntity = infoEntity.getOrderServiceList().get(0);
                mineMyPolicyTitleV2.setText(orderItemEntity.getName());
                SDImageUtils.with(getActivity())
                        .load(orderItemEntity.getIconUrl())
                        .placeholder(R.drawable.icon_mine_my_order)
                        .error(R.drawable.icon_mine_my_order)
                        .into(mineMyPolicyIconV2);
                // When logged in, the subtitle is the tip value followed by the tip text, with the
                // leading value colored. If either part is empty, the subtitle keeps whatever it
                // showed before.
                if (TokenManager.getInstance().isLogin()) {
                    if (!TextUtils.isEmpty(orderItemEntity.getTipsValue()) && !TextUtils.isEmpty(orderItemEntity.getTips())) {
                        String moneyStr = orderItemEntity.getTipsValue() + orderItemEntity.getTips();
                        int numberLength = SDDataParseUtils.parseString(orderItemEntity.getTipsValue()).length();
                        SpannableStringBuilder builder = new SpannableStringBuilder(moneyStr);
                        // The span starts at 0 because the value comes first: value "3" with tip
                        // text of any length colors only index 0 to 1.
                        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_FE6600)), 0, numberLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mineMyPolicySubV2.setText(builder);
                    }
                } else {

                    // Logged-out users see a fixed prompt instead of counts.
                    mineMyPolicySubV2.setText("点此查看保单");
                }
                mineMyPolicyV2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SDTrackData.buryPointClick("131143");
                        // The click goes through jumpUrl, so a logged-out user must log in before
                        // navigating.
                        jumpUrl(orderItemEntity.getJumpUrl(), orderItemEntity.getAppletJumpUrl());
                    }
                });
            } else {
                mineMyPolicyV2.setVisibility(View.GONE);
            }

            if (orderList.size() > 1 && orderList.get(1) != null) {
                mineSettlementServiceV2.setVisibility(View.VISIBLE);
                final MineOrderItemEntity orderItemEntity = orderList.get(1);
                SDImageUtils.with(getActivity())
                        .load(orderItemEntity.getIconUrl())
                        .placeholder(R.drawable.icon_mine_settlement)
                        .error(R.drawable.icon_mine_settlement)
                        .into(mineSettlementServiceIconV2);
                mineSettlementServiceTitleV2.setText(orderItemEntity.getName());
                if (TokenManager.getInstance().isLogin()) {
                    if (!TextUtils.isEmpty(orderItemEntity.getTips()) && !TextUtils.isEmpty(orderItemEntity.getTipsValue())) {
                        // Here the order is reversed, tip text then value, so the span starts
                        // after the text. For example, text of length 4 followed by value "12.5"
                        // gives indices 4 to 8.
                        String moneyStr = orderItemEntity.getTips() + orderItemEntity.getTipsValue();
                        int numberLength = SDDataParseUtils.parseString(orderItemEntity.getTipsValue()).length();
                        int moneyLength = SDDataParseUtils.parseString(orderItemEntity.getTips()).length();
                        SpannableStringBuilder builder = new SpannableStringBuilder(moneyStr);
                        int color = 0;
                        // Value color by tipsValueType: 1 is green, 2 is black, and any other
                        // value, including 0, is red.
                        if (orderItemEntity.getTipsValueType() == 1) {
                            color = getResources().getColor(R.color.color_00AE45);
                        } else if (orderItemEntity.getTipsValueType() == 2) {
                            color = getResources().getColor(R.color.color_000000);
                        } else {
                            color = getResources().getColor(R.color.color_FF2F27);
                        }
                        builder.setSpan(new ForegroundColorSpan(color), moneyLength, numberLength + moneyLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mineSettlementServiceSubV2.setText(builder);
                    }
                } else {
                    mineSettlementServiceSubV2.setText("立即进入测评");

                }
                mineSettlementServiceV2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SDTrackData.buryPointClick("131145");
                        jumpUrl(orderItemEntity.getJumpUrl(), orderItemEntity.getAppletJumpUrl());
                    }
                });
            } else {
                mineSettlementServiceV2.setVisibility(View.GONE);
            }
        } else {
            mineMyPolicyLayoutV2.setVisibility(View.GONE);
        }
    }

    /**
     * Navigates only after login succeeds; if the user is already logged in, the callback is
     * expected to run directly. A non-empty mini-program path takes priority over the web URL, and
     * when both are empty, nothing happens. Cancelling login does nothing.
     */
    private void jumpUrl(String jumpUrl, String appletJumpUrl) {
        LoginUtil.performLoginWithBind(getActivity(), new LoginUtil.LoginCallback() {
            @Override
            public void onLoginSuccess() {
                if (appletJumpUrl != null && !TextUtils.isEmpty(appletJumpUrl)) {

                    WXMiniProgramUtil.lanch(MineFragment.this.getContext(), null, appletJumpUrl);
                } else if (!TextUtils.isEmpty(jumpUrl)) {
                    JumpUtils.jumpForUrl(jumpUrl);
                }
            }

            @Override
            public void onLoginUserCanceled() {

            }
        });

    }

    /**
     * Applies size, white color and bold to the range [keyLength, keyLength + numberLength) of the
     * title. The same span objects are reused for every title. A range past the end of the text
     * throws from setSpan; that is caught here and the TextView is left unchanged.
     */
    private void headTitleData(String data, int keyLength,
                               int numberLength, TextView titleTextView) {
        try {
            SpannableStringBuilder builder = new SpannableStringBuilder(data);
            if (absoluteSizeSpan == null) {
                absoluteSizeSpan = new AbsoluteSizeSpan((int) this.getResources().getDimension(R.dimen.sp_14));
            }
            if (foregroundColorSpan == null) {
                foregroundColorSpan = new ForegroundColorSpan(this.getResources().getColor(R.color.color_FFFFFF));
            }
            if (styleSpan == null) {
                styleSpan = new StyleSpan(Typeface.BOLD);
            }
            builder.setSpan(absoluteSizeSpan, keyLength, keyLength + numberLength,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(foregroundColorSpan, keyLength, keyLength + numberLength,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(styleSpan, keyLength, keyLength + numberLength,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleTextView.setText(builder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.mine_head, R.id.mine_nick_name,
            R.id.mine_title_family_bill,
            R.id.mine_title_family_insurance,
            R.id.mine_title_family_num})
    public void onClick(View view) {
        // Head and nickname share one path: logged-in users open the profile link, and others are
        // sent to login. The three stat taps each open their own insurance link through jumpUrl,
        // and only after a profile has loaded.
        switch (view.getId()) {
            case R.id.mine_nick_name:
            case R.id.mine_head:
                // The click is tracked with the login status and placement before the branch, so
                // both logged-in and logged-out taps are recorded.
                SDTrackData.buryPointClick("125683", getTrackParams());
                if (TokenManager.getInstance().isLogin()) {
                    if (mineInfoEntity != null) {
                        JumpUtils.jumpForUrl(mineInfoEntity.getHeadLinkUrl());
                    }
                } else {
                    LoginUtil.performLoginWithBind(getActivity(), null);
                }
                break;
            case R.id.mine_title_family_num:
                SDTrackData.buryPointClick("131146");
                if (mineInfoEntity != null &&
                        mineInfoEntity.getInsuranceData() != null) {
                    jumpUrl(mineInfoEntity.getInsuranceData().getUserFamilyLinkUrl(), null);
                }
                break;
            case R.id.mine_title_family_insurance:
                SDTrackData.buryPointClick("131147");
                if (mineInfoEntity != null &&
                        mineInfoEntity.getInsuranceData() != null) {
                    jumpUrl(mineInfoEntity.getInsuranceData().getPaperOrderUrl(), null);
                }
                break;
            case R.id.mine_title_family_bill:
                SDTrackData.buryPointClick("131148");
                if (mineInfoEntity != null &&
                        mineInfoEntity.getInsuranceData() != null) {
                    jumpUrl(mineInfoEntity.getInsuranceData().getMyBillUrl(), null);
                }
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the page reflects login or data changes made on other
        // screens.
        reqMineInfoData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in initEvent; without it the bus would keep delivering
        // events to a destroyed fragment.
        EventBus.getDefault().unregister(this);
        if (mineFootView != null) {
            mineFootView.onDestroy();
        }
    }

    @Override
    public void onDestroyView() {
        // Cleanup of the refresh layout runs before super.onDestroyView, while the bound view is
        // still referenced.
        if (mineRefreshLayout != null) {
            mineRefreshLayout.removeMessage();
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the footer video when the fragment pauses; the null check covers calls made
        // before views are bound.
        if (mineFootView != null) {
            mineFootView.onPauseVideo();
        }
    }

    @SuppressLint("NewApi")
    private void setRefresh() {
        mCommonView.addReplaceView(mineRefreshLayout)
                .setCommonViewListener(new CommonViewListenerImpl() {
                    @Override
                    public void onRetryClick(CommonView.ViewState state) {
                        super.onRetryClick(state);
                        reqMineInfoData();
                        initQuestionView();
                    }
                });
        mineRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Tells other listeners that the page was pulled to refresh before this page
                // reloads its own data.
                EventBus.getDefault().post(new EventMsg(EventType.PULL_REFRESH, null));
                reqMineInfoData();
                initQuestionView();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        isVisible = isVisibleToUser;
        if (mineFootView != null) {
            mineFootView.setMineVisibleHint(isVisibleToUser);
        }
        if (isVisibleToUser) {
            SDTrackData.buryPointDialog("125681", getTrackParams());

            if (getActivity() != null) {
                StatusBarUtil.setColor(getActivity(), ContextCompat.getColor(getActivity(), R.color.color_0056fe));
                StatusBarUtil.setLightMode(getActivity());
            }
            reqMineInfoData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTokenFail(TokenFailEvent tokenFailEvent) {
        // User data is cleared before the reload, so the new request reflects the cleared state.
        userInfoReferClear();
        reqMineInfoData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancellationEvent(CancellationEvent cancellationEvent) {
        // Clears web storage as well as cookies and saved user data.
        WebStorage.getInstance().deleteAllData();//清除所有缓存
        userInfoReferClear();
    }

    private void userInfoReferClear() {
        UserInfoUtils.clear();
        CookieUtils.destroyWebCookie();
        // Also wipes the "file_perfect" preferences file along with user info and web cookies.
        SpUtils.getInstance().initSp("file_perfect").clear();//删除完善预设值信息
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsg eventMsg) {
        // MINE_REFRESH reloads only the questionnaire. Home-list scroll start and stop hide and
        // show the float window.
        if (eventMsg.getType() == EventType.MINE_REFRESH) {
            initQuestionView();
        } else if (eventMsg.getType() == EventType.HOME_LIST_SLIDE) {
            hideFloatWindowImage();
        } else if (eventMsg.getType() == EventType.HOME_LIST_STOP) {
            showFloatWindowImage();
        }

    }

    /**
     * The flag check keeps the hide animation from restarting on every scroll event while the
     * window is already hidden.
     */
    private void hideFloatWindowImage() {
        if (!isFloatWindowShow) {
            return;
        }
        isFloatWindowShow = false;
        AnimationUtil.hideFloatWindow(floatWindowView, getActivity());
    }

    private void showFloatWindowImage() {
        if (isFloatWindowShow) {
            return;
        }
        isFloatWindowShow = true;
        AnimationUtil.showHomeFloat(floatWindowView);
    }


    private void reqFamilyInfo() {
        // A failed request or non-zero code still calls refreshNewFamilyUI with null, so the
        // guarantee card is always made visible.
        SDHttpClient.getInstance().sendRequest(mDefaultService.getMineFamilyV2(), new SDHttpCallback<SDResult<NewMineFamilyEntity>>() {
            @Override
            public void onSDHttpError(Throwable e) {
                refreshNewFamilyUI(null);
            }

            @Override
            public void onSDHttpSuccess(SDResult<NewMineFamilyEntity> sdResult) {
                if (sdResult.getCode() == 0 && sdResult.getData() != null) {
                    refreshNewFamilyUI(sdResult.getData());
                } else {
                    refreshNewFamilyUI(null);
                }
            }
        });

    }

    /**
     * Tracking parameters shared by the head tap and page-view events: login status and a fixed
     * placement label.
     */
    private BuriedPointBusssinesParams getTrackParams() {
        BuriedPointBusssinesParams businessParams = new BuriedPointBusssinesParams();
        businessParams.put("login_status", TokenManager.getInstance().isLogin() ? "已登录" : "未登录");
        businessParams.put("adplace", "竖版样式");
        return businessParams;
    }
}
