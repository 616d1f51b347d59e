package com.fendetor.sdbao.constant;

/**
 * 定制化保险首页 楼层类型
 *  1首页头部消息，
 *  2新人礼包，
 *  3直播，
 *  4精品推荐,
 *  5说保险，
 *  6教你买保险，
 *  7理赔，
 *  8关于我们
 */
public interface HomeFloorType {

    //首页头部消息
    int HOME_BANNER_INFO = 1;
    //新人礼包
    int NEW_USER = 2;
    //精品推荐
    int BOUTIQUE_RECOMMEND = 4;
    //直播
    int LIVE_BROADCAST = 3;
    //说保险
    int SAY_INSURANCE = 5;
    //教你买保险
    int TEACH_BUY_INSURANCE = 6;
    //理赔
    int WATER_CLAIMS = 7;
    //关于我们
    int ABOUT_US = 8;
}
