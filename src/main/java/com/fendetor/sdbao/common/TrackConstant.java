/*
 * Defines the string identifiers used for reporting (埋点 上报 in the file's own notes). PID_ names
 * hold page ids that start with "app" and are followed by digits, PN_ names hold two page names,
 * and the rest hold all-digit event ids grouped by screen under the suffixes _DIALOG, _CLICK and
 * _API. Every member is a public static final String set from a literal, so each is a compile-time
 * constant that compiled callers inline instead of reading this class at run time. No state or
 * logic lives here, so nothing depends on call order.
 */
package com.fendetor.sdbao.common;

/**
 * There is no explicit constructor, so the implicit public one allows instances, but every member
 * is static and is read as TrackConstant.NAME. Because the values are inlined, changing a literal
 * here only reaches classes that are recompiled against the new value.
 */
public class TrackConstant {

    /**
     * 页面PID
     */
    public static final String PID_SPLASH = "app1634038565548";
    /**
     * Each PID value is the literal prefix app followed by digits. Code that matches a page id
     * received at run time against these must use equals. Only strings that are themselves
     * compile-time constants are sure to share the interned instance that == would match.
     */
    public static final String PID_POLICY = "app1653468749614";
    public static final String PID_ONE_LOGIN = "app1634095482712";
    public static final String PID_HOME = "app1608004514127";
    public static final String PID_PRODUCT_LIST = "app1623142246566";
    public static final String PID_MY = "app1616048550508";

    /**
     * PID_NEW_MY has a different value from PID_MY above, so the two pages are reported under
     * separate ids. Moving a screen from one constant to the other changes which id its reports
     * carry.
     */
    public static final String PID_NEW_MY = "app1667959700385";
    public static final String PID_VIDEO_PLAYER = "app1634039141515";
    public static final String PID_WEBVIEW = "app1638349209858";
    public static final String PID_MESSAGE_CENTER = "app1634039224414";
    public static final String PID_MY_CENTER = "app1634038827571";
    public static final String PID_ACCOUNT_SECRITY = "app1634038911381";
    public static final String PID_BIND_MOBILE = "app1638414511182";
    public static final String PID_PERMISSION_MANAGER = "app1634038977102";
    public static final String PID_ABOUT_US = "app1634039044960";
    public static final String PID_FAMALY_INFO = "app1618821221954";
    public static final String PID_FAMALY_INFO_EDIT = "app1618821396205";
    public static final String PID_MOBILE_LOGIN = "app1634096808467";
    public static final String PID_NEW_USER_WELFARE = "app1645778412420";
    public static final String PID_NEW_USER_WELFARE_B = "app1650880484003";
    public static final String PID_MAIN_MEMBER = "app1656503993636";
    public static final String PID_RECOMMEND_VIDEO = "app1658301338017";
    public static final String PID_PERSONAL_FIRST = "app1673512892591";
    public static final String PID_PERSONAL_SECOND = "app1673513069358";
    public static final String PID_SEARCH = "app1641365688623";
    //pay pid
    public static final String PID_PAY_CENTER = "app1638415001523";
    /**
     * The pay-success page id has the same app-plus-digits form as the page ids above. Grouping it
     * under a separate heading does not change how it is used.
     */
    public static final String PID_PAY_SUCCESS = "app1638415315431";

    //webview opt pid
    public static final String PID_MOBILE_CODE = "app1638414572961";
    public static final String PID_GUIDE_TO_WX = "app1638414841755";

    /**
     * 事件PN
     */
    public static final String PN_HOME = "Home";
    /**
     * The PN_ values are plain words. The event ids from here on are all-digit strings, so code
     * that turns ids into integers only succeeds on those, not on these names or on the
     * app-prefixed PIDs.
     */
    public static final String PN_AboutUS = "AboutUS";

    /**
     * 一键登录 启动
     */
    public static final String ONE_LOGIN_DIALOG = "116679";
    /**
     * 一键登录 一键登录
     */
    public static final String ONE_LOGIN_CLICK = "116680";
    /**
     * The one-login ids run without a gap from the launch id, 116679 through 116686, one per
     * control in that flow. Nothing in this class checks for clashes, so a new control needs a
     * value not already used anywhere below.
     */
    public static final String ONE_LOGIN_PHONE_CLICK = "116681";
    public static final String ONE_LOGIN_WX_CLICK = "116682";
    public static final String ONE_LOGIN_CLOSE_CLICK = "116683";
    public static final String ONE_LOGIN_AGREEMENT_FRAME_CLICK = "116684";
    public static final String ONE_LOGIN_USER_AGREEMENT_CLICK = "116685";
    public static final String ONE_LOGIN_PRIVACY_POLICY_CLICK = "116686";
    /**
     * 手机号登录 输入完成
     */
    public static final String PHONE_LOGIN_COMPLETE_INPUT = "121438";
    /**
     * 短视频 启动
     */
    public static final String SHORT_VIDEO_DIALOG = "116395";
    /**
     * 短视频 点赞
     */
    public static final String SHORT_VIDEO_LIKE_CLICK = "116400";
    /**
     * 短视频 分享
     */
    public static final String SHORT_VIDEO_SHARE_CLICK = "116402";
    /**
     * 短视频 退出
     */
    public static final String SHORT_VIDEO_BACK_CLICK = "116420";
    /**
     * 短视频 点击键盘暂停
     */
    public static final String SHORT_VIDEO_PAUSE_CLICK = "116409";
    /**
     * 短视频 点击大播放
     */
    public static final String SHORT_VIDEO_PLAY_CLICK = "116411";
    /**
     * 短视频 启动播放按钮
     */
    public static final String SHORT_VIDEO_PLAY_START_CLICK = "116839";
    /**
     * 短视频 重播
     */
    public static final String SHORT_VIDEO_RESTART_CLICK = "116414";

    /**
     * The short-video end, switch, exit and error ids (116416, 116417, 116419, 116413) are not in
     * numeric order with their declarations. The numbers therefore cannot be read as the order in
     * which playback steps occur.
     */
    public static final String SHORT_VIDEO_END_DIALOG = "116416";

    public static final String SHORT_VIDEO_SWITCH_CLICK = "116417";

    public static final String SHORT_VIDEO_EXIT_CLICK = "116419";

    public static final String SHORT_VIDEO_ERROR_CLICK = "116413";

    public static final String PUSH_CLICK = "123218";

    /**
     * 开屏广告 展示
     */
    public static final String SPLASH_AD_DIALOG = "102441";
    /**
     * The splash privacy-agreement display and its OK click use adjacent values, 121519 then
     * 121520. They sit between the splash ad display id and the splash ad click id.
     */
    public static final String SPLASH_PRIVACY_AGREEMENT_DIALOG = "121519";
    public static final String SPLASH_PRIVACY_AGREEMENT_OK_CLICK = "121520";

    /**
     * 开屏广告 点击
     */
    public static final String SPLASH_AD_CLICK = "102442";

    /**
     * 开屏广告 跳过
     */
    public static final String SPLASH_AD_JUMP_CLICK = "121354";

    /**
     * This id, 121356, is close to the splash jump click (121354) but is not adjacent to it. Each
     * splash constant keeps its own value regardless of where it is declared.
     */
    public static final String SPLASH_AD_STOP_TIME_DIALOG = "121356";

    /**
     * 首页 banner banner位
     */
    public static final String HOME_BOTTOM_BANNER_CLICK = "131928";
    /**
     * The bottom banner pair is declared click first, but its dialog id 131927 is one less than
     * its click id 131928. The two values are not ordered the same way the declarations are.
     */
    public static final String HOME_BOTTOM_BANNER_DIALOG = "131927";

    /**
     * 首页头部 结构页面
     */
    public static final String MAIN_TITLE_FUNCTION_DIALOG = "124183";
    public static final String MAIN_TITLE_FUNCTION_CLICK = "124184";
    /**
     * The report-clue pair uses 131770 for display and 131771 for click. The feed clue click
     * declared at the end of this block continues it with 131772.
     */
    public static final String MAIN_REPORT_CLUE_DIALOG = "131770";
    public static final String MAIN_REPORT_CLUE_CLICK = "131771";
    /**
     * From 131305 to 131322 the header ids alternate: an odd display id is followed by the even
     * click id of the same element. Search, for example, is 131305/131306 and product is
     * 131321/131322. The more-click 131323 has no display partner.
     */
    public static final String HOME_TITLE_SEARCH_DIALOG = "131305";
    public static final String HOME_TITLE_SEARCH_CLICK = "131306";
    public static final String HOME_TITLE_SERVICE_DIALOG = "131307";
    public static final String HOME_TITLE_SERVICE_CLICK = "131308";
    public static final String HOME_TITLE_FAMILY_PEOPLE_DIALOG = "131309";
    public static final String HOME_TITLE_FAMILY_PEOPLE_CLICK = "131310";
    public static final String HOME_TITLE_FAMILY_SECURITY_DIALOG = "131311";
    public static final String HOME_TITLE_FAMILY_SECURITY_CLICK = "131312";
    public static final String HOME_TITLE_FAMILY_ADDED_SERVICES_DIALOG = "131313";
    public static final String HOME_TITLE_FAMILY_ADDED_SERVICES_CLICK = "131314";
    public static final String HOME_TITLE_ADVERT_DIALOG = "131315";
    public static final String HOME_TITLE_ADVERT_CLICK = "131316";
    public static final String HOME_TITLE_KING_KONG_DIALOG = "131317";
    public static final String HOME_TITLE_KING_KONG_CLICK = "131318";
    public static final String HOME_TITLE_PRODUCT_TAB_DIALOG = "131319";
    public static final String HOME_TITLE_PRODUCT_TAB_CLICK = "131320";
    public static final String HOME_TITLE_PRODUCT_DIALOG = "131321";
    public static final String HOME_TITLE_PRODUCT_CLICK = "131322";
    public static final String HOME_TITLE_PRODUCT_MORE_CLICK = "131323";
    public static final String HOME_FEED_ClUE_CLICK = "131772";

    /**
     * 首页 商品列表 页面展示
     */
    public static final String HOME_PRODUCT_LIST_DIALOG = "124902";
    /**
     * 首页 商品列表 商品卡片
     */
    public static final String HOME_PRODUCT_LIST_CLICK = "124903";
    /**
     * 首页 商品 tab页
     */
    public static final String HOME_PRODUCT_DIALOG = "124276";
    /**
     * The tab click id 124275 is one below the tab display id 124276 declared just above. The
     * product click 124277 and see-more click 124278 then follow on, while the video click 124297
     * stands apart.
     */
    public static final String HOME_PRODUCT_TAB_CLICK = "124275";
    public static final String HOME_PRODUCT_CLICK = "124277";
    public static final String HOME_PRODUCT_SEE_MORE_CLICK = "124278";
    public static final String HOME_PRODUCT_VIDEO_CLICK = "124297";

    public static final String HOME_PRODUCT_LIST_MORE_CLICK = "125221";

    /**
     * 首页 购体验金跳转
     */
    public static final String HOME_GIFT_INSURANCE_DIALOG = "122726";
    public static final String HOME_GIFT_INSURANCE_CLICK = "122727";
    public static final String HOME_GIFT_INSURANCE_FREE_CLICK = "122728";
    public static final String HOME_GIFT_INSURANCE_UPGRADE_CLICK = "122729";

    /**
     * 推荐视频页面
     */
    public static final String RECOMMEND_VIDEO_DIALOG = "124296";
    /**
     * Names ending in _API, like LOADING and ONE here, hold the same kind of all-digit string as
     * the _DIALOG and _CLICK ids. The suffix is the only thing in this class that sets them apart.
     */
    public static final String RECOMMEND_VIDEO_BACK_CLICK = "124393";
    public static final String RECOMMEND_VIDEO_PAUSE_CLICK = "124394";
    public static final String RECOMMEND_VIDEO_LOADING_API = "124395";
    public static final String RECOMMEND_VIDEO_ONE_API = "124396";
    public static final String RECOMMEND_VIDEO_PRODUCT_DIALOG = "124397";
    public static final String RECOMMEND_VIDEO_PRODUCT_CLICK = "124398";


    /**
     * 首页 我要赔付跳转
     */
    public static final String HOME_HELP_COMPENSATE_DIALOG = "128195";
    public static final String HOME_HELP_COMPENSATE_CLICK = "128196";
    /**
     * 首页 2.0首页 今日爆款
     */
    public static final String HOME_PORCELAIN_DIALOG = "124885";
    public static final String HOME_PORCELAIN_CLICK = "124886";
    /**
     * 首页 2.0首页 续保果园
     */
    public static final String HOME_RENEWAL_ORCHARD_DIALOG = "127859";
    public static final String HOME_RENEWAL_ORCHARD_CLICK = "127860";

    /**
     * 埋点 家庭保障5件套 上报
     */
    public static final String HOME_FAMILY_SECURITY_DIALOG = "122838";

    public static final String HOME_FAMILY_SECURITY_CLICK = "122839";

    /**
     * 立减金弹框
     */
    public static final String HOME_HEAD_INSURANCE_DIALOG = "122841";

    public static final String HOME_HEAD_INSURANCE_CLICK = "122842";

    /**
     * 投保报价 页面 弹框展示
     */
    public static final String PRODUCT_LIST_DIALOG = "116716";
    /**
     * 投保报价 页面 tab点击上报
     */
    public static final String PRODUCT_LIST_TAB_CLICK = "116717";
    /**
     * 投保报价 页面 购买
     */
    public static final String PRODUCT_LIST_ITEM_CLICK = "116718";

    /**
     * 投保报价 页面 banner点击
     */
    public static final String PRODUCT_LIST_BANNER_CLICK = "116719";

    /**
     * 新商品列表
     */
    public static final String NEW_PRODUCT_LIST_DIALOG = "124192";
    /**
     * The new product list ids run 124192 to 124197 in declaration order. Each display id is
     * directly followed by its click id: list 124192/124193, second tab 124194/124195 and item
     * 124196/124197.
     */
    public static final String NEW_PRODUCT_LIST_TAB_CLICK = "124193";
    public static final String NEW_PRODUCT_SECOND_TAB_DIALOG = "124194";
    public static final String NEW_PRODUCT_SECOND_TAB_CLICK = "124195";
    public static final String NEW_PRODUCT_LIST_ITEM_DIALOG = "124196";
    public static final String NEW_PRODUCT_LIST_ITEM_CLICK = "124197";

    /**
     * 我的 页面 展示弹框
     */
    public static final String MINE_CENTER_DIALOG = "124130";

    /**
     * 我的 Item点击
     */
    public static final String MINE_CENTER_ITEM_CLICK = "124093";
    /**
     * 我的 退出登录
     */
    public static final String MINE_CENTER_LOG_OUT_DIALOG = "124131";
    /**
     * The logout display and click pair is 124131/124132. The recommend constant declared next to
     * it, 121359, comes from a different numeric range and has no _DIALOG or _CLICK suffix.
     */
    public static final String MINE_CENTER_LOG_OUT_CLICK = "124132";
    public static final String MINE_CENTER_RECOMMEND = "121359";
    /**
     * 我的 左上角头像点击
     */
    public static final String MINE_HEAD_CLICK = "124092";
    /**
     * 我的 头部展示弹框
     */
    public static final String MINE_FAMILY_TIPS_REPEAT_DIALOG = "130799";
    /**
     * 我的 去处理的点击
     */
    public static final String MINE_FAMILY_TIPS_REPEAT_CLICK = "130800";
    /**
     * 我的 家庭守护展示弹框
     */
    public static final String MINE_FAMILY_SECURITY_TAB_DIALOG = "127182";
    /**
     * 我的 家庭守护列表点击
     */
    public static final String MINE_FAMILY_SECURITY_TAB_CLICK = "127179";
    /**
     * 我的 角色进度点击 家庭守护5件套和身份证
     */
    public static final String MINE_FAMILY_SECURITY_TAB_ROLE_CLICK = "127195";
    /**
     * 我的 保障状态点击
     */
    public static final String MINE_FAMILY_SECURITY_TAB_STATE_CLICK = "127196";
    /**
     * 我的 保障秘书点击（家庭守护5件套Tab的保障秘书内部）
     */
    public static final String MINE_FAMILY_SECURITY_TAB_CATEGORY_CLICK = "127197";


    /**
     * 我的 家庭保障秘书展示
     */
    public static final String MINE_FAMILY_SECURITY_ROLE_DIALOG = "127183";
    /**
     * The card, button and more clicks follow the secretary display id 127183 as 127184 to 127186.
     * The call-or-form click below uses 127198 instead, so it is not part of this run.
     */
    public static final String MINE_FAMILY_SECURITY_ROLE_CARD_CLICK = "127184";
    public static final String MINE_FAMILY_SECURITY_ROLE_BUTTON_CLICK = "127185";
    public static final String MINE_FAMILY_SECURITY_MORE_CLICK = "127186";
    /**
     * 我的 我的 家庭保障秘书拨打电话或跳转微信表单
     */
    public static final String MINE_FAMILY_SECURITY_ROLE_CLICK = "127198";

    /**
     * 我的 未登录
     */
    public static final String MINE_NO_LOGIN_DIALOG = "125665";
    /**
     * The not-logged-in ids run 125665 to 125669. The display id comes first, followed by one
     * click id per control in declaration order.
     */
    public static final String MINE_NO_LOGIN_HEAD_CLICK = "125666";
    public static final String MINE_NO_LOGIN_VAJRA_POSITION_CLICK = "125667";
    public static final String MINE_NO_LOGIN_PERFECT_CLICK = "125668";
    public static final String MINE_NO_LOGIN_RECOMMEND_CLICK = "125669";

    /**
     * 我的 保险订单点击
     */
    public static final String MINE_POLICIES_CLICK = "124141";
    /**
     * 新人福利
     */
    public static final String NEW_USER_WELFARE_DIALOG = "123239";
    /**
     * NEW_USER_WELFARE_DIALOG_DIALOG is a separate constant from NEW_USER_WELFARE_DIALOG above,
     * with value 122424 against 123239. The repeated suffix is part of its name, and the jump and
     * close clicks after it use 122425 and 122426.
     */
    public static final String NEW_USER_WELFARE_DIALOG_DIALOG = "122424";
    public static final String NEW_USER_WELFARE_DIALOG_JUMP_CLICK = "122425";
    public static final String NEW_USER_WELFARE_DIALOG_CLOSE_CLICK = "122426";
    /**
     * 首页 新人福利js跳转
     */
    public static final String NEW_USER_WELFARE_JUMP_CLICK = "122423";
    public static final String NEW_USER_WELFARE_AD_DIALOG = "122705";
    public static final String NEW_USER_WELFARE_AD_CLICK = "122706";

    public static final String NEW_USER_WELFARE_BACK_CLICK = "122760";

    /**
     * The B variant ids 123225 to 123230 skip 123228. Each B constant therefore has its own value,
     * distinct from the matching non-B constant declared above it.
     */
    public static final String NEW_USER_WELFARE_B_DIALOG = "123225";
    public static final String NEW_USER_WELFARE_B_BACK_CLICK = "123226";
    public static final String NEW_USER_WELFARE_B_JUMP_CLICK = "123227";
    public static final String NEW_USER_WELFARE_B_AD_DIALOG = "123229";
    public static final String NEW_USER_WELFARE_B_AD_CLICK = "123230";

    public static final String PAY_BLOCK_BACK = "122850";
    public static final String PAY_BLOCK_PLAYER = "122851";
    public static final String PAY_BLOCK_BTN = "122852";
    public static final String PAY_BLOCK_PRE_API = "122911";
    public static final String PAY_BLOCK_SUCCESS_API = "122912";
    public static final String PAY_FAIL_API = "121580";
    /**
     * 支付页面
     */
    public static final String PAY_CLICK_API = "130823";

    /**
     * Despite the TIME in its name, this constant is an id string like the others. No duration is
     * stored in this class.
     */
    public static final String PAY_REQUEST_DURATION_SUCCESS_TIME = "130822";
    /**
     * 进入第三方sdk
     */
    public static final String PAY_ENTER_THIRD_SDK_START = "130821";
    /**
     * 支付页面展示
     */
    public static final String PAY_PAY_PAGE_SHOW = "130824";

    /**
     * 点击支付宝
     */
    public static final String PAY_CLICK_ALIPAY_BUTTON = "130826";
    /**
     * 点击微信
     */
    public static final String PAY_CLICK_WX_BUTTON = "130825";
    /**
     * 点击付款
     */
    public static final String PAY_CLICK_GO_PAY_BUTTON = "130827";
    /**
     * 调起微信失败（启动支付时未安装/不支持微信或版本过低 ）
     */
    public static final String PAY_PAY_START_WX_UNINSTALL_FAIL = "130828";
    /**
     * 支付启动超时失败 （启动支付时未返回结果）
     */
    public static final String PAY_PAY_START_TIMEOUT_FAIL = "130858";
    /**
     * 支付页面 用户操作总时长（从进入页面到点击【付款】）
     */
    public static final String PAY_REQUEST_TOTAL_TIME = "130829";
    /**
     * js start
     */
    public static final String WEBVIEW_LOADING_START_API = "121568";
    /**
     * js fail
     */
    public static final String WEBVIEW_LOADING_FAIL_API = "121570";
    /**
     * js start
     */
    public static final String BRIDGE_START_API = "121577";
    /**
     * js fail
     */
    public static final String BRIDGE_FAIL_API = "121578";

    public static final String WEB_LOAD_FAIL_DIALOG = "123220";


    /**
     * 视频开始播放
     */
    public static final String VIDEO_START_PLAY_API = "121572";
    /**
     * 视频播放成功
     */
    public static final String VIDEO_PLAY_SUCCESS_API = "121573";

    /**
     * The clipboard display and click ids are adjacent (126214/126215), while the clipboard API id
     * 126197 lies below both. Only the suffix and the value distinguish the three.
     */
    public static final String CLIP_BOARD_DIALOG = "126214";
    public static final String CLIP_BOARD_CLICK = "126215";
    public static final String CLIP_BOARD_API = "126197";

    /**
     * 验证码过期弹框
     */
    public static final String DIALOG_DISPLAY_API = "121571";
    public static final String LOGIN_CLICK_VX = "129761";
    public static final String CODE_START_ONE_LOGIN_GET_NUMBER_FAIL_DIALOG = "129762";

    /**
     * 首次启动
     */
    public static final String APP_START = "102706";
    /**
     * app首屏，用户标签展示
     */
    public static final String APP_START_USER_LABEL = "122252";

    /**
     *  一键登录api 上报
     */
    public static final String CODE_START_ONE_LOGIN_ADVANCE_GET_NUMBER_API = "131088";

    /**
     * 一键登录 预取号失败
     */
    public static final String CODE_START_ONE_LOGIN_ADVANCE_GET_NUMBER_FAIL_API = "131089";

    /**
     * 一键登录 取token失败 api 上报
     */
    public static final String CODE_START_ONE_LOGIN_GET_TOKEN_FAIL_API = "131090";

    /**
     * 一键登录 取号失败弹框上报
     */
    public static final String ONE_LOGIN_GET_NUMBER_FAIL_DIALOG = "122877";

    /**
     * 行为数据 菜单栏 dialog
     */
    public static final String MAIN_TAB_DIALOG = "117241";
    /**
     * The menu display ids (117241, 124007) and click ids (117242, 124008) each pair with the
     * value one higher. The three bottom-tab display ids 121928 to 121930 have no click partner in
     * this class.
     */
    public static final String MAIN_TAB_MEMBER_DIALOG = "124007";
    public static final String MAIN_TAB_CLICK = "117242";
    public static final String MAIN_TAB_MEMBER_CLICK = "124008";
    public static final String MAIN_BOTTOM_TAB_DIALOG = "121928";
    public static final String PRODUCT_BOTTOM_TAB_DIALOG = "121929";
    public static final String MINE_BOTTOM_TAB_DIALOG = "121930";

    /**
     * 搜索
     */
    public static final String SEARCH_DIALOG = "121806";
    public static final String SEARCH_BACK_CLICK = "121807";
    public static final String SEARCH_DELETE_CLICK = "121809";
    public static final String SEARCH_ASSOCIATION_CLICK = "121810";
    public static final String SEARCH_RESULT_DIALOG = "121811";
    public static final String SEARCH_CUSTOMER_CLICK = "121812";
    public static final String SEARCH_ITEM_DIALOG = "121813";
    public static final String SEARCH_ITEM_CLICK = "121814";

    /**
     * The no-result display and product item click are 131383 and 131384. The history, hot, order,
     * insured, search-button and service ids declared after them fill 131376 to 131382 in a
     * different order.
     */
    public static final String SEARCH_NO_RESULT_DIALOG = "131383";

    public static final String SEARCH_PRODUCT_ITEM_CLICK = "131384";
    //历史搜索
    public static final String SEARCH_HISTORY_ITEM_CLICK = "131376";
    //热门搜索
    public static final String SEARCH_HOT_ITEM_CLICK = "131377";
    // 历史订单
    public static final String SEARCH_HOT_ORDER_ITEM_CLICK= "131379";
    // 已承保订单
    public static final String SEARCH_INSURED_ORDER_ITEM_CLICK= "131380";
    // 去第三方组件搜索
    public static final String SEARCH_SERVICE_CLICK= "131382";
    // 点击搜索去组件搜索
    public static final String SEARCH_BTN_CLICK= "131381";


    /**
     * 弹框
     */
    public static final String MAIN_SEARCH_DIALOG = "121781";
    public static final String MAIN_SEARCH_CLICK = "121782";
    /**
     * In the two test pairs the click id is the odd value and the display id is the even one right
     * after it: 117325/117326 and 117327/117328. This is the reverse of the display-then-click
     * order used in most blocks above.
     */
    public static final String MAIN_TEST_ONE_DIALOG_CLICK = "117325";
    public static final String MAIN_TEST_ONE_DIALOG_DIALOG = "117326";
    public static final String MAIN_TEST_TWO_DIALOG_CLICK = "117327";
    public static final String MAIN_TEST_TWO_DIALOG_DIALOG = "117328";
    public static final String MAIN_DIALOG_EVENT_CLOSE_CLICK = "121909";
    public static final String MAIN_DIALOG_NOT_FIRST_JUMP_CLICK = "123740";
    /**
     * 家庭保障上报
     */
    public static final String MINE_FAMILY_GUARANTEE = "117112";
    /**
     * Bind privacy display, agree and disagree run 121446 to 121448, and the one-bind policy click
     * takes 121449. The login privacy trio below repeats the same layout at 121434 to 121436.
     */
    public static final String BIND_PRIVACY_POLICY_DIALOG = "121446";
    public static final String BIND_PRIVACY_POLICY_AGREE_CLICK = "121447";
    public static final String BIND_PRIVACY_POLICY_UN_AGREE_CLICK = "121448";

    public static final String ONE_BIND_PRIVACY_POLICY_CLICK = "121449";

    public static final String LOGIN_PRIVACY_POLICY_DIALOG = "121434";
    public static final String LOGIN_PRIVACY_POLICY_AGREE_CLICK = "121435";
    public static final String LOGIN_PRIVACY_POLICY_UN_AGREE_CLICK = "121436";


    /**
     * 微信相关
     */
    public static final String LOGIN_SUCCESS = "117243";
    public static final String LOGIN_CLICK_API = "121564";
    public static final String LOGIN_SUCCESS_API = "121565";

    /**
     * The pay-success ids run without a gap from 116796 to 116801 in declaration order. A value
     * added inside this run would collide with an existing one.
     */
    public static final String PAY_SUCCESS_DIALOG = "116796";
    public static final String PAY_SUCCESS_VIEW_POLICY = "116797";
    public static final String PAY_SUCCESS_TO_CONFIRM = "116798";
    public static final String PAY_SUCCESS_BACK_MAIN = "116799";
    public static final String PAY_SUCCESS_AD_DIALOG = "116800";
    public static final String PAY_SUCCESS_AD_CLICK = "116801";

    /**
     * ITEM商品详情
     */
    public static final String ITEM_SHORT_VIDEO_PRODUCT_DIALOG = "121581";
    public static final String ITEM_SHORT_VIDEO_PRODUCT_CLICK = "121582";

    /**
     * APP 服务配置上报
     */
    public static final String MINE_SERVICE_MORE_DIALOG = "131924";
    /**
     * 检测有风险商品
     */
    public static final String PRODUCT_LOGIN_TIP_DIALOG = "124642";
    public static final String PRODUCT_LOGIN_TIP_CLICK = "124643";
    /**
     * 个人中心底部banner
     */
    public static final String MINE_BOTTOM_BANNER_DIALOG = "131922";
    public static final String MINE_BOTTOM_BANNER_CLICK = "131923";
    /**
     * 新商品列表底部banner
     */
    public static final String NEW_PRODUCT_BOTTOM_BANNER_DIALOG = "131925";
    public static final String NEW_PRODUCT_BOTTOM_BANNER_CLICK = "131926";

    /**
     *
     *绑定及验证码结果弹框
     *
     * */
    public static final String ONE_BIND_SUCCESS_DIALOG = "121457";
    /**
     * The bind and verification result ids fill 121454 to 121457 but are declared in the order
     * 121457, 121455, 121454, 121456. A constant has to be looked up by name, not by its position.
     */
    public static final String PHONE_BIND_SUCCESS_DIALOG = "121455";
    public static final String PHONE_VERIFICATION_CODE_FAIL_DIALOG = "121454";
    public static final String BIND_VERIFICATION_CODE_FAIL_DIALOG = "121456";
    /**
     *
     *发送验证码失败
     *
     * */
    public static final String SEND_CODE_FAIL_DIALOG = "123219";
    /**
     *
     *填写手机号验证码
     *
     * */
    public static final String PHONE_PRIVACY_POLICY_DIALOG = "121439";
    public static final String PHONE_PRIVACY_POLICY_AGREE_CLICK= "121440" ;
    public static final String PHONE_PRIVACY_POLICY_UN_AGREE_CLICK= "121441";
    public static final String PHONE_VERIFICATION_CODE_COMPLETE_INPUT= "121442";
    public static final String PHONE_BIND_COMPLETE_INPUT= "121444";

    public static final String BIND_VERIFICATION_CODE_COMPLETE_INPUT= "121445" ;

    /**
     *
     *设备信息 安装情况
     *
     * */
    public static final String APP_STORE_FIRST_CLICK= "127327" ;
    public static final String CUSTOM_INSTALL_DETAILS_DIALOG= "132603";
    public static final String CUSTOM_INSTALL_DETAILS_CLICK= "132604" ;

    /**
     *
     *
     * 首页悬浮添加
     *
     * */
    public static final String FLOAT_WINDOW_DIALOG= "132480" ;
    public static final String FLOAT_WINDOW_CLICK= "132481" ;

    public static final String HOME_PRIVACY_DIALOG= "128568" ;
    public static final String HOME_PRIVACY_BTN_CLICK= "128569" ;
    public static final String HOME_PRIVACY_TEXT_CLICK= "128570" ;

    /**
     * The question display 128580 is one above the question click 128579 declared after it. The
     * mode question id 128571 follows the three privacy ids 128568 to 128570.
     */
    public static final String HOME_MODE_QUESTION_DIALOG= "128571" ;
    public static final String HOME_QUESTION_DIALOG= "128580" ;
    public static final String HOME_QUESTION_CLICK= "128579" ;

    /**
     * 首页消息盒子
     */
    public static final String HOME_MESSAGE_BOX_DIALOG = "131917";
    /**
     * The message box click is 131919, two above its display id 131917. Click ids here are not
     * always the display id plus one.
     */
    public static final String HOME_MESSAGE_BOX_CLICK = "131919";

    public static final String HOME_SHORTCUTS_DIALOG = "124189";
    public static final String HOME_SHORTCUTS_CLICK = "124190";

    /**
     * 首页 风险分析
     */
    public static final String HOME_RISK_ANALYSIS_DIALOG = "124665";
    public static final String HOME_RISK_ANALYSIS_CLICK = "124666";

    /**
     * 首页用户头像suspension功能tab【功能】
     */
    public static final String HOME_HEAD_FAMILY_SECURITY_DIALOG = "125102";
    public static final String HOME_HEAD_FAMILY_SECURITY_HEAD_CLICK = "125103";
    public static final String HOME_HEAD_FAMILY_SECURITY_PEOPLE_CLICK = "125104";
    public static final String HOME_HEAD_FAMILY_SECURITY_ORDER_CLICK = "125105";
    /**
     * 首页用户头像suspension banner【banner】
     */
    public static final String HOME_HEAD_BANNER_DIALOG = "126539";
    /**
     * The head banner pair leaves a gap of three, 126539 for display and 126542 for click. The
     * function tab ids above it are consecutive, from 125102 to 125105.
     */
    public static final String HOME_HEAD_BANNER_CLICK = "126542";

    /**
     * 我的 新埋点
     */
    //我的弹框
    public static final String NEW_MINE_DIALOG = "125681";
    //头部区域
    //头部头像区域点击
    public static final String NEW_MINE_HEAD_CLICK = "125683";
    //敬请期待文本区域点击
    public static final String NEW_MINE_TITLE_CLICK = "125684";
    //投保人模块
    public static final String NEW_MINE_MEMBER_CLICK = "125685";
    public static final String NEW_MINE_MY_POLICY_CLICK = "125686";
    public static final String NEW_MINE_SETTLEMENT_CLICK = "125687";
    public static final String NEW_MINE_MORE_SERVICE_CLICK = "125688";
    //家庭保障区域
    //角色卡片
    public static final String NEW_MINE_FAMILY_V1_ROLE_CLICK = "125689";
    //保障任务区域
    public static final String NEW_MINE_FAMILY_V1_SAFEGUARD_CLICK = "125690";
    public static final String NEW_MINE_FAMILY_V1_INSURANCE_TYPE_CLICK = "125694";
    public static final String NEW_MINE_FAMILY_V1_HEAD_CLICK = "125695";
    //查看更多按钮
    public static final String NEW_MINE_FAMILY_V1_MORE_CLICK = "125696";
    //角色卡片
    public static final String NEW_MINE_FAMILY_V2_ROLE_CLICK = "125697";
    // 险种卡片
    public static final String NEW_MINE_FAMILY_V2_INSURANCE_TYPE_CLICK = "125699";
    /**
     * The V2 card and more clicks are 125702 and 125703. Together with the V2 role and type ids
     * and the V1 ids above, they leave gaps in the 125689 to 125703 range.
     */
    public static final String NEW_MINE_FAMILY_V2_CARD_CLICK = "125702";
    public static final String NEW_MINE_FAMILY_V2_MORE_CLICK = "125703";


    // 我的V2版本新增意见
    // 我的-订单和风险
    public static final String NEW_MINE_MY_ORDER_CLICK = "131143";
    /**
     * The V2 additions run 131143, then 131145 to 131149. The order-risk click is followed
     * directly by the flow count, history order, bill and more-service clicks in declaration
     * order.
     */
    public static final String NEW_MINE_ORDER_RISK_CLICK = "131145";
    //流程点数点击
    public static final String NEW_MINE_FAMILY_NUMBER_CLICK = "131146";
    //历史订单点击
    public static final String NEW_MINE_ORDER_NUMBER_CLICK = "131147";
    //帐单点击
    public static final String NEW_MINE_BILL_CLICK = "131148";
    //更多服务点击
    public static final String NEW_MINE_MORE_SERVICE_V2_CLICK = "131149";


    /**
     * webview 相关
     */
    public static final String MINE_BACK_PRIVACY = "130700";

    /**
     * CRM
     */
    public static final String ALL_INSURANCE_CARD_TAB_CLICK = "132412";
    /**
     * In the insurance-card group each click id is the odd value one above its display id. All is
     * 132350/132351, medical 132352/132353, critical illness 132354/132355 and unexpected
     * 132356/132357. The tab click 132412 has no display partner.
     */
    public static final String MEDICAL_INSURANCE_CARD_CLICK = "132353";
    public static final String ALL_INSURANCE_CARD_CLICK = "132351";
    public static final String CRITICAL_ILLNESS_INSURANCE_CARD_CLICK = "132355";
    public static final String UNEXPECTED_INSURANCE_CARD_CLICK = "132357";


    public static final String DIALOG_CRITICAL_ILLNESS_INSURANCE_CARD = "132354";
    public static final String DIALOG_ALL_INSURANCE_CARD = "132350";
    public static final String DIALOG_MEDICAL_INSURANCE_CARD = "132352";
    public static final String DIALOG_UNEXPECTED_INSURANCE_CARD = "132356";

    /**
     * 我的 家人管理上报
     */
    public static final String MINE_FAMILY_PERSONNEL_CLICK = "130700";

    /**
     *
     * 我的 页面底部入口
     *
     * */
    public static final String MINE_FOOT_RIGHTS_PROTECTION_DIALOG= "133004" ;
    /**
     * The footer pairs run from 133004 to 133009 as display then click for rights protection, help
     * list and mail box. The header banner pair on 133010/133011 continues the same run.
     */
    public static final String MINE_FOOT_RIGHTS_PROTECTION_CLICK= "133005" ;

    public static final String MINE_FOOT_HELP_LIST_DIALOG= "133006" ;
    public static final String MINE_FOOT_HELP_LIST_CLICK= "133007" ;

    public static final String MINE_FOOT_MAIL_BOX_DIALOG= "133008" ;
    public static final String MINE_FOOT_MAIL_BOX_CLICK= "133009" ;

    public static final String HOME_HEADER_BANNER_VIEW_DIALOG= "133010" ;
    public static final String HOME_HEADER_BANNER_VIEW_CLICK= "133011" ;

}
