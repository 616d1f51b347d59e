/*
 * Holder for the detail list returned by the second-level query; getList returns null until a list
 * is set.
 */
package com.zenvotia.sdpersonal.entity;

import java.util.List;

/**
 * 个人信息二级收集明细列表。
 */
public class SecondLevelEntity {

    private List<ItemSecondLevelEntity> list;

    public List<ItemSecondLevelEntity> getList() {
        return list;
    }

    public void setList(List<ItemSecondLevelEntity> list) {
        this.list = list;
    }
}
