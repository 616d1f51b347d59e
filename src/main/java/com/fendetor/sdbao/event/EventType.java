package com.fendetor.sdbao.event;

/**
 * Values must stay distinct, because an EventMsg carries only its type to tell messages apart.
 * 0X0E is 14, so the decimal run from 15 follows without overlap. 0X07 is unassigned.
 */
public class EventType {

    public static final int MAIN_DESTROY = 0X01;
    public static final int PRODUCT_JUMP_TAB = 0X02;
    public static final int COUNT_DOWN_FINISH = 0X03;
    public static final int PAY_SUCCESS_FINISH = 0X04;
    public static final int PUSH_REGISTER_ID = 0X05;
    public static final int PULL_REFRESH = 0X06;
    /********************首页定制化消息 start*******************************/
    public static final int HOME_COUNT_DOWN_FINISH = 0X08;
    public static final int HOME_LIST_SLIDE = 0X09;//首页 滑动 ，列表拦截主viewpager滑动
    public static final int HOME_LIST_STOP = 0X0A;//首页 停止滑动
    public static final int HOME_JUMP_TAB = 0X0B;//首页跳转tab
    public static final int HOME_BANNER_SUCCESS = 0X0C;//首页 头部banner 拉取成功
    public static final int HOME_BANNER_FAIL = 0X0D;//首页 头部banner 拉取失败
    public static final int HOME_REFRESH = 0X0E;//首页 刷新列表
    /********************首页定制化消息 end*******************************/
    public static final int PRODUCT_REFRESH = 15;//险种页面刷新
    public static final int MINE_REFRESH = 16;//我的页面刷新
    public static final int DIALOG_REFRESH = 17;//弹窗引用配置刷新

    public static final int WX_PRUE_SINGING_WEB = 18;//答题结果通知网址

    public static final int PRODUCT_LIST_SLIDE = 19;//险种页面 列表滑动
    public static final int PRODUCT_LIST_STOP = 20;//险种页面 列表停止滑动

    public static final int MAIN_AUTO_FLIP = 21;//主页 自动切换tab

}
