/*
 * A relationship choice for the wheel picker, labelled by relationName and carrying relationType
 * alongside.
 */
package com.fendetor.sdbao.view.selectdialog.bean;

import com.fendetor.sdbao.view.selectdialog.wheelview.IWheelEntity;

public class RelationEntity implements IWheelEntity {

    public String relationName;         //关系名称
    public int relationType;

    @Override
    public String getWheelText() {
        return relationName;
    }
}
