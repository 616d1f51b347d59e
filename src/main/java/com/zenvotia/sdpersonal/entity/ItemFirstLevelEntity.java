/*
 * Read-only category entry: a type code and its description, with getters but no setters.
 */
package com.zenvotia.sdpersonal.entity;

/**
 * 一类个人信息：类型编码与说明。
 */
public class ItemFirstLevelEntity {

    private String firstType;
    private String firstTypeDes;

    public String getFirstType() {
        return firstType;
    }

    public String getFirstTypeDes() {
        return firstTypeDes;
    }
}
