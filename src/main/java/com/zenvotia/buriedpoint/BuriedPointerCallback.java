package com.zenvotia.buriedpoint;

/**
 * What the app tells the tracking SDK about the device and the user; read for every event.
 */
public interface BuriedPointerCallback {

    String getAndroidId();

    /**
     * The logged-in user's token, empty when logged out.
     */
    String getAuthorization();

    String getBrand();

    String getIMEI();

    String getMac();

    String getModel();

    String getOSVersion();

    String getOaId();
}
