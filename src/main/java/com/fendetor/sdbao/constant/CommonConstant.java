/*
 * Holds shared web addresses, home ad slot identifiers, a mini-program page path and a display
 * label. These fields are public static but not final, so any code may replace them at runtime,
 * and later readers then see the new value.
 */
package com.fendetor.sdbao.constant;

public class CommonConstant {

    //首页产品险种定制化
    public static String HOME_INSURANCE_SCHEME_CUSTOMIZATION = "https://www.insure.example/lab/customer/r/aLurygQS?comp=2&adplace=99&channel=insureapp&subchannel=BA_CO_C1_MyHome";
    public static String MEMBER_GENERAL_URL = "https://www.insure.example/lab/member/general";
    public static String MINE_KE_FU = "https://www.insure.example/cs/client?channel=insureapp";

    //首页 内容广告位
    public static String HOME_AD_TAB_1 = "posad15629130057994273";
    /**
     * Each home content ad tab has its own slot identifier.
     */
    public static String HOME_AD_TAB_2 = "posad15629130210155335";
    public static String HOME_AD_TAB_3 = "posad15629130332047537";
    // 首页直播小程序
    public static String HOME_APPLETS = "pages/live/index?subchannel=qxxcx_app";

    /**
     * 24快赔
     */
    public static String TAG_24 = "24小时快赔";
}
