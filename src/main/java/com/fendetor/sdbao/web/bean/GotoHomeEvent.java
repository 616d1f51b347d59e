/*
 * Marker event with no data; only its type carries meaning.
 */
package com.fendetor.sdbao.web.bean;

public class GotoHomeEvent {
    public GotoHomeEvent() {
    }
}
