/*
 * Shared constants plus mutable globals; IMEI, IMSI, ANDROID_ID, MAC and loadingLibraryClass start
 * null and hold nothing until they are assigned at runtime.
 */
package com.zenvotia.common.common;

public class Constant {

    /**
     * These result codes are not final, so any code can reassign them.
     */
    public static int ACTIVITY_RESULT_SHARE_FAILED = 2;
    public static int ACTIVITY_RESULT_LOGIN_FAILED = 3;

    public static String IMEI;
    public static String IMSI;
    public static String ANDROID_ID;
    public static final int REQUEST_IMMEDIATE_CONNECT_TIMES = 2;

    public static final String H5_CHANNEL_KEY = "channel";
    public static final String PLATFORM_KEY = "platform";
    public static final String PLATFORM_VALUE = "3";


    public static final String REPORT_VERSION_NAME="2.1.1";



    public static String MAC;

    public static Class loadingLibraryClass;
}
