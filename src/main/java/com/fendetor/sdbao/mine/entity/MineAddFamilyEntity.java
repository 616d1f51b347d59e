/*
 * A family-member row for the wheel picker. Through IWheelEntity, the wheel shows the member's
 * real name. It holds gender and relation codes as ints and a selected flag.
 */
package com.fendetor.sdbao.mine.entity;

import com.fendetor.sdbao.view.selectdialog.wheelview.IWheelEntity;

public class MineAddFamilyEntity implements IWheelEntity {
    private String realName;
    private int gender;
    private int rel;
    private boolean selected;
    /**
     * A public field with no accessor, set and read directly by callers.
     */
    public String relationStr;

    public int getGender() {
        return gender;
    }

    public String getRealName() {
        return realName;
    }

    public int getRel() {
        return rel;
    }

    @Override
    public String getWheelText() {
        return getRealName();
    }

    public boolean isSelected() {
        return selected;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRel(int rel) {
        this.rel = rel;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
