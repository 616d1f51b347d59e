/*
 * Declares the app's main HTTP endpoints as a Retrofit interface. Retrofit builds the
 * implementation, and each method returns an RxJava Observable that carries the decoded response
 * of one call. Responses arrive in one of two envelope types, ResEntity or SDResult, and the type
 * argument inside tells the converter what to decode the payload into. Request data goes out as a
 * body (@Body), as query parameters (@Query/@QueryMap), as form fields (@FormUrlEncoded with
 * @FieldMap) or as a header. The interface holds no state, so nothing here imposes an order
 * between calls.
 */
package com.fendetor.sdbao.api;

import com.zenvotia.common.http.httpmodel.ResEntity;
import com.zenvotia.sdhttp.bean.SDResult;
import com.fendetor.sdbao.home.entity.AdParamFamilyEntity;
import com.fendetor.sdbao.home.entity.HomeClueEntity;
import com.fendetor.sdbao.home.entity.HomeEntity;
import com.fendetor.sdbao.home.entity.HomeFloatingEntity;
import com.fendetor.sdbao.home.entity.HomeFloorEntity;
import com.fendetor.sdbao.home.entity.HomeInformationFlowEntity;
import com.fendetor.sdbao.home.entity.HomeTabEntity;
import com.fendetor.sdbao.home.entity.LoginStripEntity;
import com.fendetor.sdbao.home.entity.RecommendVideoEntity;
import com.fendetor.sdbao.home.entity.homebottom.HomeProductItemEntity;
import com.fendetor.sdbao.home.entity.homebottom.LiveDTO;
import com.fendetor.sdbao.home.entity.homehead.HomeHeadEntity;
import com.fendetor.sdbao.home.entity.homehead.HomeHeaderMessageBox;
import com.fendetor.sdbao.login.entity.AccountUserInfoEntity;
import com.fendetor.sdbao.login.entity.PrivProtEntity;
import com.fendetor.sdbao.main.entity.AppStoreFirstEntity;
import com.fendetor.sdbao.main.entity.BottomShowBannerEntity;
import com.fendetor.sdbao.main.entity.FirstEntity;
import com.fendetor.sdbao.main.entity.LoginADEntity;
import com.fendetor.sdbao.main.entity.LoginDialogEntity;
import com.fendetor.sdbao.main.entity.MainChameleonEntity;
import com.fendetor.sdbao.main.entity.MainDialogEntity;
import com.fendetor.sdbao.main.entity.MainDialogMarketUserInfoEntity;
import com.fendetor.sdbao.main.entity.MainDialogStateEntity;
import com.fendetor.sdbao.main.entity.MainDialogUserInfoEntity;
import com.fendetor.sdbao.main.entity.MainNoSingleEntity;
import com.fendetor.sdbao.main.entity.MainPolicyEntity;
import com.fendetor.sdbao.main.entity.MainPropertyEntity;
import com.fendetor.sdbao.main.entity.MainTitleEntity;
import com.fendetor.sdbao.main.order_analysis.entity.OrderAnalysisResult;
import com.fendetor.sdbao.main.payblock.entity.PayBlockEntity;
import com.fendetor.sdbao.message.entity.OrderDetailEntity;
import com.fendetor.sdbao.mine.aboutus.UpdateEntity;
import com.fendetor.sdbao.mine.entity.DefaultRecommendProduct;
import com.fendetor.sdbao.mine.entity.MemberVipEntity;
import com.fendetor.sdbao.mine.entity.MineHeadLinkEntity;
import com.fendetor.sdbao.mine.entity.MineInfoEntity;
import com.fendetor.sdbao.mine.entity.MinePageExtendEntity;
import com.fendetor.sdbao.mine.entity.MyServiceList;
import com.fendetor.sdbao.mine.entity.NewMineFamilyEntity;
import com.fendetor.sdbao.mine.entity.OrderCount;
import com.fendetor.sdbao.pay.entity.PaySuccessAdParamsEntity;
import com.fendetor.sdbao.pay.entity.PaySuccessEntity;
import com.fendetor.sdbao.pay.entity.PaySuccessEnumEntity;
import com.fendetor.sdbao.product.entity.ProductEntity;
import com.fendetor.sdbao.product.entity.ProductTabEntity;
import com.fendetor.sdbao.questionnaire.entity.QuestionnaireEntity;
import com.fendetor.sdbao.search.entity.AssociationEntity;
import com.fendetor.sdbao.search.entity.SearchHotEntity;
import com.fendetor.sdbao.search.entity.SearchHotOrderEntity;
import com.fendetor.sdbao.search.entity.SearchResultEntity;
import com.fendetor.sdbao.splash.entity.NewUserWelfareEntity;
import com.fendetor.sdbao.splash.entity.UserLabelEntity;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Paths that start with a slash replace any path in the Retrofit base URL. The few paths written
 * without one (config-center, login-popup, getProductVideo) are appended to the base URL's path
 * instead, so the two forms give the same URL only when the base URL ends at the host root.
 */
public interface DefaultService {

    //拿关联人关系
    @POST("/api/sdb/grow/insure/family/v2/getFamilyRel")
    Observable<ResEntity<AdParamFamilyEntity>> getFamilyRel();

    /**
     * What is fetched is set by the path and the HomeClueEntity type argument, not by the method
     * name.
     */
    @GET("/api/sdb/grow/user/query-self-relation")
    Observable<SDResult<HomeClueEntity>> getUserInfo();

    /**
     * This uses the same path as reqApolloIntData, and only the declared payload type differs: the
     * converter decodes the value as a String here and as an Integer there. Callers must pick the
     * method that matches the value behind the key they ask for. Each QueryMap entry becomes one
     * query parameter, and a null map, key or value makes Retrofit throw IllegalArgumentException
     * before any request is sent.
     */
    @GET("api/sdb/config-center/get")
    Observable<SDResult<String>> getApolloData(@QueryMap HashMap<String, String> params);


    /**
     * This is the Integer variant of the config lookup above, so it works only if the registered
     * converter accepts the stored value as a number.
     */
    @GET("api/sdb/config-center/get")
    Observable<SDResult<Integer>> reqApolloIntData(@QueryMap HashMap<String, String> params);


    /**
     * The map is serialized as the request body by the registered converter. A null map makes
     * Retrofit throw IllegalArgumentException, while an empty map is still sent.
     */
    @POST("/api/sdb/cms/analytics/sdbaoAppLoginSuccess")
    Observable<ResEntity<Boolean>> loginReport(@Body HashMap<String, String> params);

    /**
     * It takes the same map type as loginReport but posts to a separate analytics endpoint, and
     * nothing here links the two, so calling both sends two requests.
     */
    @POST("/api/sdb/cms/analytics/app-login-success-v2")
    Observable<ResEntity<Boolean>> loginReportForEntrance(@Body HashMap<String, String> params);


    /**
     * The request goes to the v3 family-list path and is decoded into NewMineFamilyEntity.
     */
    @GET("/api/sdb/cms/app/mine/page/get-family-list-v3")
    Observable<SDResult<NewMineFamilyEntity>> getMineFamilyV2();

    //获取我的页信息
    @POST("/api/sdb/cms/app/mine/page/get-mine-info")
    Observable<SDResult<MineInfoEntity>> getMineInfo(@Body HashMap<String, String> params);

    /**
     * A null imei is left out of the query string rather than sent empty, so the request still
     * goes out. ResEntity is declared here without a type argument, so the payload type is not
     * fixed.
     */
    @GET("/api/sdb/cms/channel/reportimei")
    Observable<ResEntity> reportImei(@Query("imei") String imei);

    //首页获取顶部信息
    @GET("/api/sdb/cms/home/page/v3/home-page-info")
    Observable<SDResult<HomeHeadEntity>> getHomeHeaderDetails();

    //获取首页轮播图
    @GET("/api/sdb/cms/home/page/v2/home-page-banner")
    Observable<SDResult<List<String>>> getHomeHeaderBanner();


    //获取首页顶部消息通知条
    @GET("/api/sdb/cms/message-box/app-get-message-box")
    Observable<SDResult<HomeHeaderMessageBox>> getMessageBoxInfo();

    //获取首页聚合数据
    @POST("/api/sdb/cms/home/page/get-new-home-merge-info")
    Observable<SDResult<HomeEntity>> getNewHomeData(@Body HashMap<String, String> params);

    /**
     * 获取首页楼层数据
     *
     * @param map 请求参数
     */
    @GET("/api/sdb/cms/home/merge/v2")
    Observable<ResEntity<HomeFloorEntity>> getHomeFloorFamilyRelData(@QueryMap HashMap<String, String> map);


    /**
     * The server time comes back as a String inside SDResult, and turning it into a number is left
     * to the caller.
     */
    @GET("/api/sdb/up/activity/base-info/current-millis")
    Observable<SDResult<String>> getCurrentData();


    /**
     * The check type is fixed in the path itself, so this takes no arguments and always asks for
     * the same check.
     */
    @GET("/api/sdb/up/activity/simple/activity/check/risk/AREA_RISK")
    Observable<SDResult<String>> getRiskData();

    /**
     * The payload is declared as Object, so no specific type is decoded and callers can rely only
     * on the SDResult envelope.
     */
    @POST("/api/sdb/cms/home/page/submit-question")
    Observable<SDResult<Object>> reportRisk(@Body HashMap<String, String> params);

    //首页获取用户定位数，理由标签选择数量等信息
    @POST("/api/sdb/cms/order/get-user-location-order-format-info")
    Observable<SDResult<HomeProductItemEntity>> getInsuredQuantity(@Body HashMap<String, String> params);

    //首页获取产品信息组
    @POST("/api/sdb/cms/product/fetchProductV4")
    Observable<SDResult<List<ProductEntity>>> getProductList(@Body HashMap<String, String> hashMap);


    //尽调快照
    @POST("/api/sdb/cms/feedlink/bulid")
    Observable<ResEntity<String>> getGraphicUrl(@Body HashMap<String, String> params);



    //获取首页-资讯列表
    @GET("/api/sdb/cms/feed/getHomeFeedByTabV2")
    Observable<ResEntity<List<HomeInformationFlowEntity>>> getHomeTabFeed(@QueryMap HashMap<String, String> params);


    //获取首页tab集合
    @GET("/api/sdb/cms/feed/feedTabCodeVosV2")
    Observable<ResEntity<List<HomeTabEntity>>> getHomeTab(@Query("recommendSwitch") int recommendSwitch);


    //获取视频列表
    @GET("/api/sdb/cms/feed/fetchVideoRecommenderPoolFeedsV2")
    Observable<SDResult<List<HomeInformationFlowEntity>>> getVideoList(@QueryMap HashMap<String, String> params);

    //获取视频详情
    @GET("/api/sdb/cms/feed/fetchFeedInfoV2")
    Observable<SDResult<HomeInformationFlowEntity>> getVideoDetail(@QueryMap HashMap<String, String> params);

    //获取分享信息
    @GET("/api/sdb/cms/feed/fetchForwardPath")
    Observable<SDResult<String>> getShareInfo(@QueryMap HashMap<String, String> params);


    //获取热门搜索
    @GET("/api/sdb/cms/feed/hotSearch")
    Observable<SDResult<List<SearchHotEntity>>> getSearchHotData(
            @Query("channelSource") int channelSource
    );

    /**
     * channelSource is a primitive int, so it is always sent, including when it is 0.
     */
    @GET("/api/sdb/up/search/hot-sale")
    Observable<SDResult<SearchHotOrderEntity>> getHotOrderData(
            @Query("channelSource") int channelSource
    );


    /**
     * Each map entry, the search text included, becomes a URL-encoded query parameter rather than
     * part of a body.
     */
    @GET("/api/sdb/up/search/fuzzy-search")
    Observable<SDResult<SearchResultEntity>> getSearchResult(@QueryMap HashMap<String, String> params);

    //资讯feed流跟踪
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/sdb/cms/feed/traceUserFeature")
    Observable<SDResult<Object>> traceUserFeature(@Body HashMap<String, String> params);

    //获取登录弹框
    @GET("api/sdb/cms/hawk/login-popup")
    Observable<ResEntity<LoginDialogEntity>> getLoginDialog(@QueryMap HashMap<String, String> params);

    //获取开机封面类型
    @GET("/api/sdb/cms/channel/get-open-screen-type")
    Observable<SDResult<Integer>> getOpenScreenResult(@QueryMap HashMap<String, String> params);


    //获取推荐池资讯列表
    @GET("/api/sdb/cms/feed/fetchRecommenderPoolFeeds")
    Observable<ResEntity<List<HomeInformationFlowEntity>>> getHomeFeed(@QueryMap HashMap<String, String> params);

    //热门推荐视频
    @GET("api/sdb/cms/feed/getProductVideo")
    Observable<SDResult<RecommendVideoEntity>> getRecommendVideo(@QueryMap HashMap<String, String> params);

    /**
     * The fetch posts a String-to-String map. The submission below takes a String-to-Object map,
     * which lets values other than strings, such as lists, go into the body.
     */
    @POST("/api/sdb/user/app/questionnaire/collection/get-questionnaire")
    Observable<SDResult<QuestionnaireEntity>> getViewQuestionnaire(@Body HashMap<String, String> params);

    /**
     * Despite the get prefix, this posts the answers, and the Boolean payload is the server's
     * result for that submission.
     */
    @POST("/api/sdb/user/app/questionnaire/collection/submit-questionnaire")
    Observable<SDResult<Boolean>> getQuestionPush(@Body HashMap<String, Object> params);

    //获取开机广告
    @GET("/api/sdb/cms/hawk/getAdvertV3")
    Observable<ResEntity<LoginADEntity>> getLoginAD(@QueryMap HashMap<String, Object> params);

    //获取弹窗数据
    @POST("/api/sdb/cms/popup/getPopupV2")
    Observable<ResEntity<MainDialogEntity>> getMainDialog(@Body HashMap<String, String> params);


    //获取隐私弹窗数据
    @POST("/api/sdb/cms/popup/getPopupPrivacy")
    Observable<SDResult<MainDialogEntity>> getPrivacyPop(@Body HashMap<String, Object> params);

    //获取用户是否点击过隐私弹窗
    @GET("/api/sdb/cms/app/pop/userPrivateProtocol")
    Observable<SDResult<Boolean>> getUserProtocol(@QueryMap HashMap<String, String> params);


    //提交是否点击隐私弹窗
    @POST("/api/sdb/cms/popup/submit-privacy")
    Observable<SDResult<Boolean>> pushPrivacyPop(@Body HashMap<String, Object> params);



    //弹窗埋点
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/sdb/cms/popup/popupEventUpload")
    Observable<ResEntity<Boolean>> getBuriedPoint(@Body HashMap<String, String> params);

    //资讯弹窗埋点
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/api/sdb/cms/popup/popupEventUploadFromFeed")
    Observable<ResEntity<Boolean>> reqFeedBuriedPoint(@Body HashMap<String, String> params);

    //获取用户属性
    @GET("/api/sdb/cms/app/user/get-user-pos-info")
    Observable<SDResult<MainPropertyEntity>> getUserPropertyADID(@Query("isFirstStart") int isFirstStart);


    //获取用户属性
    @GET("/api/sdb/cms/app/user/get-user-info")
    Observable<SDResult<MainDialogUserInfoEntity>> getDialogUserInfo();


    //获取搜索词联想词
    @GET("/api/sdb/up/search/suggestion/fetch")
    Observable<SDResult<AssociationEntity>> getSearchAssociation(@QueryMap HashMap<String, String> params);

    //获取跳转位置
    @POST("/api/sdb/cms/popup/get-skip-location")
    Observable<ResEntity<MainNoSingleEntity>> getMainNoSingle(@Body HashMap<String, String> params);



    //订单分析
    @GET("/api/sdb/cms/app/content/order-analysis")
    Observable<ResEntity<OrderAnalysisResult>> getOrderResult(@QueryMap HashMap<String, String> params);

    //判断钞能力落地页底部弹框是否需要弹
    @GET("/api/sdb/cms/popup/waitPayPopup")
    Observable<ResEntity<PayBlockEntity>> payBlockInfo();


    //判断钞能力落地页底部弹框是否需要弹
    @GET("/api/sdb/cms/applet/judge-shown-in-term")
    Observable<SDResult<BottomShowBannerEntity>> getShowBottomBanner(@QueryMap HashMap<String, Object> params);

    //判断钞能力落地页底部弹框是否需要弹
    @GET("/api/sdb/cms/applet/judge-shown-in-term-by-device")
    Observable<SDResult<MainDialogStateEntity>> getPushNoticeData(@QueryMap HashMap<String, Object> params);


    //提交NPS问卷
    @POST("/api/sdb/cms/popup/submit-nps")
    Observable<SDResult<Boolean>> getQuestionnaire(@Body HashMap<String, String> params);


    //上报落地页底部弹框序号
    @FormUrlEncoded
    @POST("/api/sdb/cms/applet/report-already-shown-by-device")
    Observable<ResEntity<Object>> getReportPushNoticeData(@FieldMap HashMap<String, Object> params);


    /**
     * The history entries come back as a plain list of strings inside SDResult, with no wrapper
     * entity.
     */
    @GET("/api/sdb/up/search/history/fetch")
    Observable<SDResult<List<String>>> getSearchHistoryData();

    /**
     * The body map must not be null, or Retrofit throws IllegalArgumentException, but an empty map
     * is still posted. The Integer payload is whatever the server returns for the deletion.
     */
    @POST("/api/sdb/up/search/history/delete-all")
    Observable<SDResult<Integer>> getDeleteHistory(@Body HashMap<String, String> params);



    //开屏获取渠道标签
    @POST("/api/sdb/cms/app/pop/app-data-collect")
    Observable<ResEntity<Object>> appDataCollect(@Body HashMap<String, String> params);


    //获取续费地址
    @GET("/api/sdb/cms/my-page/get-period-pay-address")
    Observable<SDResult<String>> getRenewUrl(@QueryMap HashMap<String, String> params);

    /**
     * 获取首页浮标状态
     *
     */
    @GET("/api/sdb/cms/home/page/get-dangling-icon-info")
    Observable<SDResult<HomeFloatingEntity>> getFloatingInfo();


    /**
     * 获取家庭角色
     *
     */
    @GET("/api/sdb/grow/user/account-user-info")
    Observable<SDResult<AccountUserInfoEntity>> getAccountUserInfo();


    /**
     * 获取相应埋点文案标签
     */
    @GET("/api/sdb/cms/hawk/get-value")
    Observable<SDResult<String>> getHawKey(@QueryMap HashMap<String, String> params);


    /**
     * 启动图新人福利包
     */
    @POST("/api/sdb/cms/hawk/v2/getGuiderPackage")
    Observable<SDResult<NewUserWelfareEntity>> getNewUserWelfare(@Body HashMap<String, String> params);

    /**
     * 新人礼包
     */
    @GET("/api/sdb/cms/hawk/new-guider-gift")
    Observable<ResEntity<NewUserWelfareEntity>> getNewUserWelfareB(@QueryMap HashMap<String, String> params);


    /**
     * 标签弹窗四个入口展示逻辑
     */
    @GET("/api/sdb/cms/channel/get-user-portrait")
    Observable<SDResult<UserLabelEntity>> getUserLabel(@QueryMap HashMap<String, String> params);

    /**
     * 标签弹窗四个入口展示逻辑
     */
    @GET("/api/sdb/grow/user/aggregate-info")
    Observable<SDResult<MainDialogMarketUserInfoEntity>> getMarketDialogFourData();



    /**
     * 上报已展示状态
     */
    @FormUrlEncoded
    @POST("/api/sdb/cms/applet/report-already-shown")
    Observable<ResEntity<Object>> uploadProductLiveStatus(@FieldMap HashMap<String, String> params);


    /**
     * 落地页获取直播
     */
    @FormUrlEncoded
    @POST("/api/sdb/cms/applet/live/product-lives")
    Observable<ResEntity<List<LiveDTO>>> getProductLiveData(@FieldMap HashMap<String, String> params);

    /**
     * 根据绑定的渠道查询跳转应用市场的url
     */
    @GET("/api/sdb/cms/hawk/get-redirect-config")
    Observable<SDResult<AppStoreFirstEntity>> getAppStoreFirstUrl();


    /**
     * 金刚区
     */
    @GET("/api/sdb/cms/mine/page/common/services-app")
    Observable<SDResult<List<MyServiceList>>> getMineServicesMore();


    /**
     * 获取开屏按钮配置
     *
     */
    @GET("/api/sdb/cms/hawk/kp")
    Observable<ResEntity<LoginDialogEntity>> getSplashButton(@QueryMap HashMap<String, String> params);


    /**
     * 查询会员信息
     */
    @GET("/api/sdb/user/member/user-info")
    Observable<ResEntity<MemberVipEntity>> getMineMemberVip(@QueryMap HashMap<String, String> params);

    /**
     * 检测是否首次启动
     */
    @GET("/api/sdb/cms/popup/checkDevice")
    Observable<ResEntity<FirstEntity>> checkFirstStart(@QueryMap HashMap<String, String> params);


    /**
     * 获取我的页头部用户信息
     */
    @GET("/api/sdb/cms/mine-page/get-head-user")
    Observable<ResEntity<MineHeadLinkEntity>> getMineHeadLink();

    /**
     * 登录浮标信息
     */
    @GET("/api/sdb/cms/hawk/login-strip")
    Observable<SDResult<List<LoginStripEntity>>> getLoginStrip(@QueryMap HashMap<String, String> params);

    /**
     * 获取产品分类
     */
    @GET("/api/sdb/cms/product/categoryList")
    Observable<SDResult<List<ProductTabEntity>>> getProductTab();

    /**
     * 我的App升级
     */
    @POST("/api/sdb/cms/upgrade/fetchapp")
    Observable<ResEntity<UpdateEntity>> getUpdate(@Body HashMap<String, String> params);

    /**
     * uuid is sent as a request header alongside the body: a null uuid makes Retrofit leave the
     * header out, while a null body map throws IllegalArgumentException. The Object-valued map
     * lets values other than strings go into the body.
     */
    @POST("/api/sdb/vangogh/view/v3/view-by-project")
    Observable<SDResult<MainChameleonEntity>> getChameleonData(@Header("uuid") String uuid, @Body HashMap<String, Object> params);

    /**
     * The PaySuccessEntity list arrives inside ResEntity rather than SDResult, so callers unwrap
     * it with that envelope's accessors.
     */
    @GET("/api/sdb/insurance/paySuccess")
    Observable<ResEntity<List<PaySuccessEntity>>> getPaySuccess(@QueryMap HashMap<String, String> params);

    /**
     * There is no body parameter, so Retrofit sends this POST with an empty request body.
     */
    @POST("/api/sdb/grow/advert/query-advert-param")
    Observable<ResEntity<PaySuccessAdParamsEntity>> getPaySuccessAdParams();

    @POST("/api/sdb/rcmd/product/query-enum-vo")
    Observable<ResEntity<PaySuccessEnumEntity>> getPaySuccessAdEnum(@QueryMap HashMap<String, String> args);

    @GET("/api/sdb/cms/protocol/get-default-set")
    Observable<ResEntity<PrivProtEntity>> getPrivProt();

    /**
     * This shares the order-analysis topic with getOrderResult but calls the popup path, takes no
     * arguments and decodes into MainPolicyEntity.
     */
    @GET("/api/sdb/cms/popup/order-analysis")
    Observable<ResEntity<MainPolicyEntity>> getPopupAnalysis();

    @GET("/api/sdb/cms/mine-page/get-minepage-extend")
    Observable<ResEntity<MinePageExtendEntity>> getMinePageExtendInfo(@QueryMap HashMap<String, String> args);

    /**
     * Each map entry is sent as a URL-encoded form field in the body. This path and count's are
     * the only ones here under /api/sd instead of /api/sdb.
     */
    @FormUrlEncoded
    @POST("/api/sd/insurance/order/detail")
    Observable<SDResult<OrderDetailEntity>> orderDetail(
            @FieldMap HashMap<String, String> args);

    /**
     * The map is posted as the body, and the title bar data comes back as MainTitleEntity inside
     * SDResult.
     */
    @POST("/api/sdb/cms/home/page/get-title-bar-info")
    Observable<SDResult<MainTitleEntity>> getTitleInfo(@Body HashMap<String, String> args);

    /**
     * This uses the same /api/sd form-encoded pattern as orderDetail but is wrapped in ResEntity
     * rather than SDResult, so the two order calls need different unwrapping.
     */
    @FormUrlEncoded
    @POST("/api/sd/insurance/order/count")
    Observable<ResEntity<OrderCount>> count(
            @FieldMap HashMap<String, String> args);

    /**
     * This is a query-map GET decoded into DefaultRecommendProduct, and a null map, key or value
     * throws before any request is sent.
     */
    @GET("/api/sdb/cms/mine-page/get-minepage-products")
    Observable<ResEntity<DefaultRecommendProduct>> getFamilyRecommendInfo(
            @QueryMap HashMap<String, String> args);
}
