/*
 * Posts a bind result to subscribers on the default EventBus: a TYPE_SUCC or TYPE_FAIL code plus a
 * message.
 */
package com.zenvotia.account.events;

import org.greenrobot.eventbus.EventBus;

public class BindWXEvent {
    public static final int TYPE_SUCC = 1;
    public static final int TYPE_FAIL = 2;
    public int type;
    public String msg;

    public static void post(String msg, int type) {
        BindWXEvent event = new BindWXEvent();
        event.msg = msg;
        event.type = type;
        EventBus.getDefault().post(event);
    }
}
