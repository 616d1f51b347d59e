/*
 * Holds one member-benefit entry, made of a link, title, subtitle, status code and status message,
 * and turns the status code into a Chinese label for one of three section kinds. The label depends
 * on both the type string passed in and the stored status. statusMsg is kept separately and is not
 * used for the label.
 */
package com.fendetor.sdbao.home.entity;

public class MyMemberRight {
    private String clickUrl;
    private int    status;
    private String statusMsg;
    private String title;
    private String subtitle;

    /**
     * 状态值
     */
    public String getStatusInfo(String type) {
        // Starts empty so that an unknown type, or a status with no case under a known type,
        // returns the empty string rather than null.
        String statusInfo = "";
        // Switching on a String calls hashCode on type, so a null type throws
        // NullPointerException; matching is exact and case-sensitive. Example: type "Member" with
        // status 4 matches no inner case and returns "", while "Family" with status 4 returns its
        // fifth label.
        switch (type) {
            case "Family":
                switch (status) {
                    case 0:
                        statusInfo = "未登录";
                        break;
                    case 1:
                        statusInfo = "无短险保单";
                        break;
                    case 2:
                        statusInfo = "短险保单过期";
                        break;
                    case 3:
                        statusInfo = "有待支付保单";
                        break;
                    case 4:
                        statusInfo = "有生效保单";
                        break;
                }
                break;
            case "Member":
                // Member defines only codes 0 to 3, one fewer than the other two types.
                switch (status) {
                    case 0:
                        statusInfo = "未登录";
                        break;
                    case 1:
                        statusInfo = "有未领取的纸质保单";
                        break;
                    case 2:
                        statusInfo = "未完成当日知识生财任务";
                        break;
                    case 3:
                        statusInfo = "其他";
                        break;
                }
                break;
            case "Insurance":
                switch (status) {
                    case 0:
                        statusInfo = "未登录";
                        break;
                    case 1:
                        statusInfo = "当日未领取";
                        break;
                    case 2:
                        statusInfo = "当日已领取";
                        break;
                    case 3:
                        statusInfo = "保额=50000";
                        break;
                    case 4:
                        statusInfo = "未参与活动";
                        break;
                }

                break;
        }
        return statusInfo;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
