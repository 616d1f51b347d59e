package com.zenvotia.common.http;

/**
 * description: 提供Retrofit使用的Base URL常量
 */
public class HConst {
  
  // 域名Host
  public static final String HOST_SDBAO = ".insurance.example";
  public static final String HOST_BEDIN = ".techplatform.example";
  public static final String HOST_CHOU = ".fundraise.example";
  public static final String HOST_HUZHU = ".mutualaid.example";
  public static final String HOST_HEALTH = ".healthcare.example";
  public static final String HOST_ZHUZIHAOKE = ".partner.example";
  
  // BASE API
  public static final String BASE_API_PROTOCOL = "https://";
  public static final String HOST_API = "api";
  public static final String HOST_LOG = "log";
  
  // Mutual aid domain
  public static final String BASE_API_URL_HZ  = BASE_API_PROTOCOL + HOST_API + HOST_HUZHU;

  // Fundraising domain
  public static final String BASE_API_URL_CHOU  = BASE_API_PROTOCOL + HOST_API + HOST_CHOU;
  
  // WeChat API Domain
  public static final String BASE_WX_URL = "https://api.weixin.qq.com";
  
  // HAWKEYE Domain
  public static final String BASE_HAWKEYE_DEBUG_URL = "https://api-test.techplatform.example"; //debug环境
  public static final String BASE_HAWKEYE_RELEASE_URL = "https://ds.mutualaid.example";
  
  // 日志开关
  public static final boolean HTTP_LOG_ENABLE = true;
  
  /**
   * API类型枚举
   */
  public enum API_TYPE {
    HUZHU, //互助域名
    WX, //微信域名
    /**
     * CUSTOM is the only type that takes a caller-supplied base URL. The other types ignore it.
     */
    CUSTOM, //传入后台的域名
    CHOU, //筹款域名
    /**
     * Both HAWKEYE types get 10-minute write and read timeouts instead of the client defaults.
     */
    HAWKEYE_DEBUG, //DEBUG 鹰眼
    HAWKEYE_RELEASE; //Release 鹰眼
  }
}
