/*
 * Holder for the category list returned by the first-level query; getList returns null until a
 * list is set.
 */
package com.zenvotia.sdpersonal.entity;

import java.util.List;

/**
 * 个人信息一级分类列表。
 */
public class FirstLevelEntity {

    private List<ItemFirstLevelEntity> list;

    public List<ItemFirstLevelEntity> getList() {
        return list;
    }

    public void setList(List<ItemFirstLevelEntity> list) {
        this.list = list;
    }
}
