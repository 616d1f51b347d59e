package com.fendetor.sdbao;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.fendetor.sdbao";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "product";
  public static final int VERSION_CODE = 441000;
  public static final String VERSION_NAME = "4.4.1";
  public static final String AD_DOMAIN_NAME = "https://wave.fundraiser.example";
  public static final String DEFAULT_DOMAIN_NAME = "https://api.insure-app.example";
  public static final String MSG_DOMAIN_NAME = "https://api.insure-app.example";
  public static final String REPORT_DOMAIN_NAME = "https://api.mutual-aid.example";
  public static final String SDB_BUGLY_ID = "YOUR_BUGLY_APP_ID";
  public static final int HAWKEYE_ID = 66;
}
