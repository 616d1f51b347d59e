/*
 * Defines the navigation strings: ROUTER_HOST is a scheme prefix, and every other constant is a
 * path that starts with a slash and names one destination page. PAGE_SHORT_VIDEO, for one, is
 * passed to ARouter's build in SDBaoRouterPath.
 */
package com.fendetor.sdbao.constant;

public class RouterConstant {


    /**
     * ROUTER_HOST ends in one slash and every path begins with one. Joining them, as in
     * ROUTER_HOST + PAGE_MAIN, therefore puts two slashes after the colon, before
     * shuidibao/page/main.
     */
    public static final String ROUTER_HOST = "zenvotia:/";
    public static final String WEB_ACT = "/universal/page/web";
    public static final String WEB_WX_SIGNING="/universal/wxSinging/web";
    public static final String PAGE_MAIN = "/shuidibao/page/main";
    public static final String PAGE_HOME = "/shuidibao/page/home";
    public static final String PAGE_MINE = "/shuidibao/page/mine";
    public static final String PAGE_ACCOUNT_SECURITY = "/shuidibao/page/account";//账户和安全
    public static final String PAGE_NEWS_CENTER = "/shuidibao/page/news";//消息中心
    public static final String PAGE_RECOMMEND_VIDEO = "/shuidibao/video/explain";
    /**
     * The about-us and policy-center paths sit under /user rather than /shuidibao. ARouter groups
     * routes by the first path segment, so that segment must match the group where the target page
     * is registered.
     */
    public static final String PAGE_ABOUT_US= "/user/page/aboutUs";//关于我们
    public static final String PAGE_CENTER= "/user/page/center";//保单中心
    public static final String PAGE_NEW_WELFARE= "/shuidibao/page/welfare";//新人福利
    public static final String PAGE_NEW_WELFARE_B= "/shuidibao/page/giftbag";//新人福利1
    public static final String PAGE_SHORT_VIDEO= "/shuidibao/page/shortvideo";//短视频
    //支付成功
    public static final String PAGE_PAY_SUCCESS = "/shuidibao/page/paysuccess";
    public static final String PAGE_POLICY_DETECTION = "/shuidibao/order/analysis";//保单检测列表页面
    //搜索
    public static final String PAGE_SEARCH = "/search/page/feed";
    //列表
    public static final String PAGE_PRODUCTLIST_FRAGMENT = "/shuidibao/page/productlist";
    //评测
    public static final String PAGE_GUIDEFORCE = "/shuidibao/page/guideforce";




}
