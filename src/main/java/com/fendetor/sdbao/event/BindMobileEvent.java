/*
 * Carries a bind-mobile outcome over the default EventBus. The post method wraps a status string
 * in a new event, and subscribers read it back with getBindStatus.
 */
package com.fendetor.sdbao.event;

import org.greenrobot.eventbus.EventBus;

public class BindMobileEvent {

    public static final String BIND_SUCCESS = "bind_success";
    public static final String BIND_CANCEL = "bind_cancel";

    private String bindStatus = "";

    public BindMobileEvent(String bindEvent) {
        this.bindStatus = bindEvent;
    }

    public String getBindStatus() {
        return bindStatus;
    }

    public static void post(String status){
        EventBus.getDefault().post(new BindMobileEvent(status));
    }
}
