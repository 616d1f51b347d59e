/*
 * Broadcasts a login-state change on the default EventBus. The event carries the user info and one
 * of the TYPE_ constants.
 */
package com.zenvotia.account.events;

import com.zenvotia.account.entity.UserInfo;

import org.greenrobot.eventbus.EventBus;

public class LoginEvent {

    public static final int TYPE_LOGIN_IN = 0;
    public static final int TYPE_LOGIN_OUT = 1;
    public static final int TYPE_LOGIN_CANCEL = 2;

    public UserInfo userInfo;
    public int type;

    /**
     * Builds a new event on each call and hands it to the default EventBus for delivery.
     */
    public static void post(UserInfo info, int type) {
        LoginEvent loginEvent = new LoginEvent();
        loginEvent.userInfo = info;
        loginEvent.type = type;
        EventBus.getDefault().post(loginEvent);
    }
}
