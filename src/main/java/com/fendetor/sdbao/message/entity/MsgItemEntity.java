/*
 * Plain data holder that pairs an int activity type with an image address and an order number,
 * exposed through getters and setters, with no logic of its own.
 */
package com.fendetor.sdbao.message.entity;

public class MsgItemEntity {
    private int activitytype;
    private String image;
    private String orderNo;

    public int getActivitytype() {
        return activitytype;
    }

    public void setActivitytype(int activitytype) {
        this.activitytype = activitytype;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
