/*
 * Collects the string keys under which app flags, cached configuration and ad data are stored and
 * read back. A writer and a reader of a value must use the same constant. Because the key string
 * alone identifies an entry, two constants given the same text would read and overwrite one shared
 * entry.
 */
package com.fendetor.sdbao.common;

public class SpKey {

    public static final String AD_ROTATION_DATA = "ad_rotation_data";
    /**
     * 闪屏页启动标识
     */
    public static final String KEY_SP_FIRST_START = "first_start";
    /**
     * 推送通知显示标识
     */
    public static final String KEY_PUSH_SHOW = "is_push_notice_show";

    /**
     * 推送通知弹框显示状态
     */
    public static final String KEY_PUSH_DIALOG = "is_push_notice_dialog";

    /**
     * 新人礼包广告位
     */
    public static final String SP_KEY_NEW_USER_WELFARE_AD_ONE = "new_user_welfare_ad_one";
    /**
     * These keys pair with SP_KEY_NEW_USER_WELFARE_AD_ONE above, one key per new-user gift ad
     * slot. The _B_ keys that follow form a separate group with three slots of their own, so the
     * two groups never share stored values.
     */
    public static final String SP_KEY_NEW_USER_WELFARE_AD_TWO = "new_user_welfare_ad_two";
    public static final String SP_KEY_NEW_USER_WELFARE_AD_THREE = "new_user_welfare_ad_three";
    public static final String SP_KEY_NEW_USER_WELFARE_B_AD_ONE = "new_user_welfare_b_ad_one";
    public static final String SP_KEY_NEW_USER_WELFARE_B_AD_TWO = "new_user_welfare_b_ad_two";
    public static final String SP_KEY_NEW_USER_WELFARE_B_AD_THREE = "new_user_welfare_b_ad_three";
    /**
     * myhome， 快问一下简述弹窗
     */
    public static final String SP_KEY_CLIP_BOARD_SHOW = "clip_board_show";
    /**
     * myhome， 快问一下剪切板
     */
    public static final String SP_KEY_CLIP_BOARD = "clip_board";

    /**
     * The three policy keys share the policy_ prefix in their stored text. That keeps them apart
     * from the similar-looking channel and ad keys in this class.
     */
    public static final String SP_KEY_POLICY_USER_ID = "policy_user_id";
    public static final String SP_KEY_POLICY_GRADE_CODE = "policy_grade_code";
    public static final String SP_KEY_POLICY_SCORE_GRADE = "policy_score_grade";

    /**
     * centerfragtment 定制化卖点
     */
    public static final String SP_KEY_CENTER_RECOMMEND = "center_recommend";
    /**
     * 渠道号 主渠道
     */
    public static final String SP_KEY_CHANNEL_CODE = "channel_code";
    /**
     * 渠道号 子渠道
     */
    public static final String SP_KEY_NEW_USER_SUB_CHANNEL = "new_user_sub_channel";
    /**
     * 是否是冷启动
     */
    public static final String SP_KEY_CODE_COLD_BOOT = "cold_boot";
    /**
     * 渠道类型 sensor渠道 新人B
     */
    public static final String SP_KEY_NEW_USER_CHANNEL_CODE = "new_user_channel_code";
    /**
     * SP_KEY_OPEN_SCREEN_TYPE 开屏时转哪
     */
    public static final String SP_KEY_OPEN_SCREEN_TYPE = "open_screen_type";

    /**
     * Unlike most keys here, this constant has no SP_KEY_ or KEY_ prefix. Its stored text still
     * follows the same lowercase snake_case form.
     */
    public static final String SHORT_VIDEO_GUIDE = "short_video_guide";

    /**
     * 是否展示安装之后的说明弹窗
     */
    public static final String KEY_INSTALL_DETAILS_SHOW = "is_install_details_show";

    /**
     * 首次安装说明弹窗是否展示
     */
    public static final String KEY_FIRST_INSTALL_DETAILS_SHOW = "is_first_install_details_show";
    /**
     * SP_KEY_OAID_CERT OAIDCert
     */
    public static final String SP_KEY_OAID_CERT = "oaid_cert_config";
    /**
     * app权限弹窗是否已弹出
     */

    public static final String APP_IS_PERMISSION_POPUP = "app_is_permission_popup";

    /**
     * 隐私政策同意情况缓存
     */
    public static final String SP_KEY_PRIVACY_AGREEMENT = "privacy_agreement";
}
