package com.zenvotia.buriedpoint.bean;

import java.util.HashMap;

/**
 * 业务自定义参数: the caller's own key-value pairs of an event, sent in its extInfo.
 */
public class BuriedPointBusssinesParams extends HashMap<String, String> {

    public BuriedPointBusssinesParams addParam(String key, String value) {
        put(key, value);
        return this;
    }
}
