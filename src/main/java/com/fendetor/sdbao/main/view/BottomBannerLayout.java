/*
 * Custom FrameLayout that decides whether to show a bottom advertising banner on one of three
 * pages and, if so, loads and displays it. After initView inflates the layout and builds the
 * service, initData stores the page key and starts a chain of three requests. First comes a
 * configuration request whose field and projectMark depend on the page, then a check of whether
 * the banner was already shown in the current term, then an ad load through ADRotationUtils that
 * sets the image and sends a show tracking event. Closing or tapping the banner sets the shared
 * AppConstant.IS_BOTTOM_BANNER_CLICK flag and reports to the server. Error callbacks along the
 * chain set the view to GONE.
 */
package com.fendetor.sdbao.main.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.common.http.httpmodel.ResEntity;
import com.zenvotia.common.utils.DeviceUtils;
import com.zenvotia.sdcommon.http.SDHttpClient;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.zenvotia.sdhttp.bean.SDResult;
import com.zenvotia.sdhttp.callback.SDHttpCallback;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.ad.ADRotationUtils;
import com.fendetor.sdbao.ad.entity.ADEntity;
import com.fendetor.sdbao.ad.entity.ADItem;
import com.fendetor.sdbao.api.DefaultService;
import com.fendetor.sdbao.common.AppConstant;
import com.fendetor.sdbao.main.entity.BottomShowBannerEntity;
import com.fendetor.sdbao.main.entity.MainChameleonEntity;
import com.fendetor.sdbao.utils.JumpUtils;
import com.fendetor.sdbao.utils.WXMiniProgramUtil;

import java.util.HashMap;

public class BottomBannerLayout extends FrameLayout {

    private Context mContext;
    private FrameLayout mBannerLayout;
    private ImageView mBannerImg;
    private View mBannerClose;
    private DefaultService mDefaultService;
    private HashMap<String , String> hashMap;
    private HashMap<String , Object> map;
    private BuriedPointBusssinesParams paramsPage;

    private String mBottomBannerId;
    private ADItem mAdItem;

    private String mLocation; //首页/商品列表页/我的tab

    /**
     * None of the constructors inflate children or create the service. initView must run before
     * initData, otherwise mDefaultService is null and every request is skipped.
     */
    public BottomBannerLayout(@NonNull Context context) {
        super(context);
    }

    public BottomBannerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomBannerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Builds the configuration request for the current page. For example, mLocation "PRODUCT"
     * sends fields ["bottombanner2"] with projectMark "listpage". Any value other than "HOME" or
     * "PRODUCT" falls into the third branch.
     */
    private void reqChameleonData() {
        String idfa = DeviceUtils.getDeviceId();

        String field[] ;
        String projectMark ;
        if (mLocation.equals("HOME")){
            field = new String[]{"bottombanner"};
            projectMark = "homePage";
        } else if (mLocation.equals("PRODUCT")){
            field = new String[]{"bottombanner2"};
            projectMark = "listpage";
        } else {
            field = new String[]{"bottombanner3"};
            projectMark = "mainpage";
        }

        // The context map is created once and reused. The map fields keep their objects across
        // calls, and the three keys below are overwritten on every request.
        if (hashMap == null){
            hashMap = new HashMap<>();
            hashMap.put("pageType","APP");
        }

        if (map == null){
            map = new HashMap<>();
        }

        map.put("projectMark", projectMark);
        map.put("context", hashMap);
        map.put("fields", field);

        if (mDefaultService != null) {
            SDHttpClient.getInstance().sendRequest(mDefaultService.getChameleonData(idfa, map), new SDHttpCallback<SDResult<MainChameleonEntity>>() {
                @Override
                public void onSDHttpSuccess(SDResult<MainChameleonEntity> mainChameleonEntitySDResult) {
                    // When the result, its data or its templates are null, visibility is left as
                    // it was. Only the error callback hides the view at this stage.
                    if (mainChameleonEntitySDResult != null && mainChameleonEntitySDResult.getData() != null) {
                        if (mainChameleonEntitySDResult.getData().getTemplates() != null) {
                            // mLocation is read again when the response arrives, so a later
                            // initData with another page before this callback would route the data
                            // to that page's handler.
                            if (mLocation.equals("HOME")){
                                homeData(mainChameleonEntitySDResult.getData().getTemplates());
                            } else if (mLocation.equals("PRODUCT")){
                                productData(mainChameleonEntitySDResult.getData().getTemplates());
                            } else {
                                mineData(mainChameleonEntitySDResult.getData().getTemplates());
                            }
                        }
                    }
                }

                @Override
                public void onSDHttpError(Throwable throwable) {
                    setVisibility(GONE);
                }
            });
        }
    }

    /**
     * Takes the banner id only when the template, its data and its banner exist, the switch is on
     * and the id is non-null; otherwise the chain stops here with visibility unchanged.
     * productData and mineData follow the same rule on their own numbered template and banner
     * getters.
     */
    private void homeData(MainChameleonEntity.TemplatesBean templatesBean){
        if (templatesBean.getBottombanner() != null && templatesBean.getBottombanner().getData() != null) {
            MainChameleonEntity.TemplatesBean.AppReviewsBean.ChameleonBean bannerBean2 = templatesBean.getBottombanner().getData();
            if (bannerBean2.getBanner() != null && bannerBean2.getBanner().getSwtich() && bannerBean2.getBanner().getId() != null) {
                mBottomBannerId = bannerBean2.getBanner().getId();
                isShowBottomBanner();
            }
        }
    }

    private void productData(MainChameleonEntity.TemplatesBean templatesBean){
        if (templatesBean.getBottombanner2() != null && templatesBean.getBottombanner2().getData() != null) {
            MainChameleonEntity.TemplatesBean.AppReviewsBean.ChameleonBean bannerBean3 = templatesBean.getBottombanner2().getData();
            if (bannerBean3.getBanner2() != null && bannerBean3.getBanner2().getSwtich() && bannerBean3.getBanner2().getId() != null) {
                mBottomBannerId = bannerBean3.getBanner2().getId();
                isShowBottomBanner();
            }

        }
    }

    private void mineData(MainChameleonEntity.TemplatesBean templatesBean){
        if (templatesBean.getBottombanner3() != null && templatesBean.getBottombanner3().getData() != null) {
            MainChameleonEntity.TemplatesBean.AppReviewsBean.ChameleonBean bannerBean = templatesBean.getBottombanner3().getData();
            if (bannerBean.getBanner3() != null && bannerBean.getBanner3().getSwtich() && bannerBean.getBanner3().getId() != null) {
                mBottomBannerId = bannerBean.getBanner3().getId();
                isShowBottomBanner();
            }

        }
    }

    /**
     * 是否展示 BottomBanner
     */
    private void isShowBottomBanner(){
        // Asks the server whether the banner was already shown, using the same tag and biz values
        // that resReportBottomBanner sends, so the two calls refer to the same record.
        HashMap<String , Object> params = new HashMap<>();
        params.put("tag", "1d");
        params.put("biz","app-bottom-banner");
        if (mDefaultService != null){
            SDHttpClient.getInstance().sendRequest(mDefaultService.getShowBottomBanner(params), new SDHttpCallback<SDResult<BottomShowBannerEntity>>() {
                @Override
                public void onSDHttpSuccess(SDResult<BottomShowBannerEntity> bottomShowBannerEntitySDResult) {
                    if (bottomShowBannerEntitySDResult.getCode() == 0 && bottomShowBannerEntitySDResult.getData() != null) {
                        // A shownInTerm of 0 clears the shared click flag before loading the ad,
                        // so later initData calls on any page no longer hide this view. Any other
                        // value, a non-zero code or missing data hides the view.
                        if (bottomShowBannerEntitySDResult.getData().getShownInTerm() == 0){
                            AppConstant.IS_BOTTOM_BANNER_CLICK = false;
                            reqBottomBannerData();
                        }else {
                            setVisibility(GONE);
                        }
                    }else {
                        setVisibility(GONE);
                    }

                }

                @Override
                public void onSDHttpError(Throwable throwable) {
                    setVisibility(GONE);
                }
            });
        }
    }

    /**
     * 请求广告数据
     */
    private void reqBottomBannerData(){
        // Loads the ad for mBottomBannerId. On success the view becomes visible, the item is kept
        // for click handling, the image is loaded with Glide and a show event is sent with the
        // callback's positionId and the creative code.
        new ADRotationUtils(mContext, new ADRotationUtils.CallBack() {
            @Override
            public void onSuccess(ADEntity adEntity, ADItem adItem, String positionId) {
                setVisibility(VISIBLE);
                mAdItem = adItem;
                Glide.with(mContext).load(adItem.getImg()).into(mBannerImg);
                // paramsPage is reused and cleared before each event, so parameters from an
                // earlier show or click event are not carried over.
                if (paramsPage == null) paramsPage = new BuriedPointBusssinesParams();
                paramsPage.clear();
                paramsPage.addParam("ad_positionid", positionId);
                paramsPage.addParam("creative_code",adItem.getCreativeCode());
                if (mLocation.equals("HOME")){
                    SDTrackData.buryPointDialog("131927", paramsPage); //首页 BottomBanner Show埋点
                } else if (mLocation.equals("PRODUCT")){
                    SDTrackData.buryPointDialog("131925", paramsPage); //商品列表页 BottomBanner Show埋点
                } else {
                    SDTrackData.buryPointDialog("131922", paramsPage); //我的tab页 BottomBanner Show埋点
                }

            }

            @Override
            public void onFail(String message) {
                setVisibility(GONE);
            }
        }).loadData(mBottomBannerId, false);

    }

    /**
     * 底部banner点击或关闭后上报
     */
    private void resReportBottomBanner(){
        // The shared flag is set before the request is sent, so the next initData hides the banner
        // even if this report fails. Both callbacks only log, and the result does not change
        // visibility.
        AppConstant.IS_BOTTOM_BANNER_CLICK = true;
        HashMap<String,String> params = new HashMap<>();
        params.put("tag", "1d");
        params.put("biz","app-bottom-banner");
        if (mDefaultService != null){
            SDHttpClient.getInstance().sendRequest(mDefaultService.uploadProductLiveStatus(params), new SDHttpCallback<ResEntity<Object>>() {
                @Override
                public void onSDHttpSuccess(ResEntity<Object> objectResEntity) {
                    Log.i("lqs" , "result");

                }

                @Override
                public void onSDHttpError(Throwable throwable) {
                    Log.i("lqs" , "throwable: " + throwable.getMessage());
                }
            });
        }

    }

    /**
     * Inflates the banner layout into this view with attachToRoot true, so the returned view is
     * this layout and the children are found inside it. It also creates the tracking parameters
     * and the service used by all requests. It must be called once before initData.
     */
    public void initView(Context mContext){
        this.mContext = mContext;
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.main_bottom_banner_layout , this , true);
        paramsPage = new BuriedPointBusssinesParams();
        mDefaultService = SDHttpClient.getInstance().createRetrofit(DefaultService.class);

        mBannerLayout = view.findViewById(R.id.bottom_banner_layout);
        mBannerImg = view.findViewById(R.id.bottom_banner_img);
        mBannerClose = view.findViewById(R.id.bottom_banner_close);

        // Closing reports to the server and hides the view immediately, without waiting for the
        // report's result.
        mBannerClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                resReportBottomBanner();
                setVisibility(GONE);

            }
        });

        // Does nothing until an ad has loaded and mAdItem is set.
        mBannerImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAdItem != null){
                    // A non-empty weapplink takes priority and is passed to
                    // WXMiniProgramUtil.lanch, and no click event is sent in that branch. The URL
                    // branch runs only when weapplink is empty, and it sends the click event
                    // before jumping.
                    if (!TextUtils.isEmpty(mAdItem.getWeapplink()) && getContext() != null) {
                        WXMiniProgramUtil.lanch(getContext(), null, mAdItem.getWeapplink());
                    } else if (!TextUtils.isEmpty(mAdItem.getUrl())){
                        if (paramsPage == null) paramsPage = new BuriedPointBusssinesParams();
                        paramsPage.clear();

                        // The click event reports mBottomBannerId as ad_positionid, while the show
                        // event reports the positionId returned by the ad callback.
                        paramsPage.put("ad_positionid",mBottomBannerId);
                        paramsPage.put("creative_code",mAdItem.getCreativeCode());
                        if (mLocation.equals("HOME")){
                            SDTrackData.buryPointClick("131928", paramsPage); //首页 BottomBanner Click埋点
                        } else if (mLocation.equals("PRODUCT")){
                            SDTrackData.buryPointClick("131926", paramsPage); //商品列表页 BottomBanner Click埋点
                        } else {
                            SDTrackData.buryPointClick("131923", paramsPage); //我的tab页 BottomBanner Click埋点
                        }
                        JumpUtils.jumpForUrl(mAdItem.getUrl());
                    }
                    // Runs for any loaded ad, even when both weapplink and url are empty and
                    // nothing is opened. The banner stays visible after a tap.
                    resReportBottomBanner();
                }

            }
        });

    }

    /**
     * When an earlier close or tap set the shared flag, the view is hidden first, but the request
     * chain still runs. The chain can make the view visible again only after the show check
     * returns 0 and clears the flag.
     */
    public void initData(String mLocation){
        if (AppConstant.IS_BOTTOM_BANNER_CLICK){
            setVisibility(GONE);
        }
        this.mLocation = mLocation;
        reqChameleonData();

    }
}
