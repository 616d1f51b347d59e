/*
 * Shared settings for the advert module: HTTP timeouts in milliseconds, service hosts, the storage
 * key for exposure records, and their expiry age.
 */
package com.zenvotia.advert.common;

public class Constant {

    public static final long CONNECT_TIME_OUT = 10000;
    public static final long READ_TIME_OUT = 5000;
    public static final long WRITE_TIME_OUT = 5000;

    private static final long MINUTE_1 = 30 * 60 * 1000;

    /**
     * Fourteen days in milliseconds, 1 209 600 000.
     */
    public static final long DAY_14 = 14 * 24 * 60 * 60 * 1000L;

    public static final long CLEAR_TIME_AD_POSITION_ID = DAY_14;

    public static final String AD_HOST = "https://ad-api.example";

    public static final String AD_ROTATION_DATA = "ad_rotation_data";

    public static final String BAO_HOST = "https://insurance-api.example";

}
