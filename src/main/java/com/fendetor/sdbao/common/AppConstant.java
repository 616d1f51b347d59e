package com.fendetor.sdbao.common;

import com.fendetor.sdbao.home.entity.HomeClueEntity;
import com.fendetor.sdbao.main.entity.LoginDialogEntity;
import com.fendetor.sdbao.main.entity.MemberLoginEntity;

/**
 * 应用运行期的全局状态。字段都是 static 且非 final：启动页、配置请求和各页面在运行中改写，
 * 使用处直接读取。String 字段都有非 null 的默认值，因为调用方直接 .equals。
 */
public class AppConstant {

    /**
     * 应用进程启动时间（毫秒），启动页计算冷启动耗时后清 0
     */
    public static long APP_START_TIME = 0;

    /**
     * Apollo 配置：为 "1" 时部分页面走 Flutter，其余值走原生页面
     */
    public static String IS_USE_FLUTTER_PAGE = "0";

    /**
     * 鹰眼 dxlead：为 "1" 时上报首页线索
     */
    public static String IS_REPORT_CLUE = "0";

    /**
     * 鹰眼 productLabel：为 "1" 时产品列表展示标签
     */
    public static String IS_SHOW_PRODUCT_TAG = "0";

    /**
     * 登录入口来源（HOME_PAGE / PRODUCT_LIST），登录页读取后清空
     */
    public static String LOGIN_FROM_TYPE = "";

    /**
     * 进入产品列表的来源，默认“其它”
     */
    public static String PRODUCT_FROM_TYPE = "其它";

    /**
     * 变色龙配置的底部菜单名称与链接
     */
    public static String MAIN_TAB_NAME = "";
    public static String MAIN_TAB_LINK = "";

    /**
     * 支付结果轮询的等待时间（毫秒），Apollo 拉取失败时为 5000
     */
    public static int IS_USER_PAY_REQUEST_TIME = 5000;

    /**
     * 是否首次启动：1 首次，0 非首次（启动页从 SP first_start 读取）
     */
    public static int isFirstStart = 0;

    /**
     * 1 表示由首页浮窗点击发起的登录，登录页据此展示 floatingLoginEntity
     */
    public static int floatingClickLogin = 0;

    /**
     * 底部广告条、浮窗是否被点击过
     */
    public static boolean IS_BOTTOM_BANNER_CLICK = false;
    public static boolean IS_FLOAT_WINDOW_CLICK = false;

    /**
     * 首页是否被弹窗等覆盖（覆盖时倒计时、视频不自动开始）
     */
    public static boolean isMainCover = false;

    /**
     * 断网提示、移动网络提示是否已经出现过（每个进程一次）
     */
    public static boolean isNetWorkError = false;
    public static boolean isNetWorkTip = false;

    /**
     * 冷启动参数是否已经初始化
     */
    public static boolean isReportAppStart = false;

    /**
     * 用户是否已勾选协议
     */
    public static boolean isSelectProtocol = false;

    /**
     * 首页浮窗登录的文案
     */
    public static MemberLoginEntity floatingLoginEntity;

    /**
     * 登录弹窗的文案与广告
     */
    public static LoginDialogEntity loginDialogEntity;

    /**
     * 首页线索（用户名、年龄、性别、地区）
     */
    public static HomeClueEntity homeClue;
}
