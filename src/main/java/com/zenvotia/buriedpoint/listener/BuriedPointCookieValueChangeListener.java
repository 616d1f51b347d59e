package com.zenvotia.buriedpoint.listener;

/**
 * Told when the value of BuriedPointer.getBuriedPointCookieValue() has changed (another page, a
 * new visit), so a web page can be given the new cookie.
 */
public interface BuriedPointCookieValueChangeListener {

    void onBuriedPointCookieValueChangeListener();
}
