package com.zenvotia.buriedpoint.bean;

/**
 * 业务线: the business every event of the app is recorded under.
 */
public enum BuriedPointBIZ {
    BIZ_SDB("sdb");

    private final String name;

    BuriedPointBIZ(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
