package com.zenvotia.buriedpoint.bean;

/**
 * One AB test (Hawkeye experiment) an event belongs to: the experiment id and its version.
 */
public class BuriedPointABTest {

    public int expId;

    public String version;
}
