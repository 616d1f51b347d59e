/*
 * Pairs an integer type code with an untyped payload. Receivers check getType and must cast getMsg
 * to whatever the sender put there.
 */
package com.fendetor.sdbao.event;

public class EventMsg {

    //处理板块之间的通信
    private int type;

    private Object msg;

    public EventMsg(int type, Object msg) {
        this.type = type;
        this.msg = msg;
    }


    public Object getMsg() {
        return msg;
    }


    public int getType() {
        return type;
    }
}
