package com.zenvotia.buriedpoint.bean;

import java.util.List;

/**
 * SDK fields a caller may set on one event instead of the SDK's own: the time it happened and the
 * AB tests it belongs to.
 */
public class BuriedPointCustomParmas {

    /**
     * 0 means unset: the event then gets the time it is recorded.
     */
    private long opTime;

    private List<BuriedPointABTest> testCode;

    public BuriedPointCustomParmas setOpTime(long opTime) {
        this.opTime = opTime;
        return this;
    }

    public long getOpTime() {
        return opTime;
    }

    public BuriedPointCustomParmas setTestCode(List<BuriedPointABTest> testCode) {
        this.testCode = testCode;
        return this;
    }

    public List<BuriedPointABTest> getTestCode() {
        return testCode;
    }
}
