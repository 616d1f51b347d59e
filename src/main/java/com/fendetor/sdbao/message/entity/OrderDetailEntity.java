package com.fendetor.sdbao.message.entity;

/**
 * Order detail returned by DefaultService.orderDetail. MsgActiPresenter turns the status into the
 * order-list tab to open (a negative status means the order has expired).
 */
public class OrderDetailEntity {

    // 订单状态，数字字符串
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
