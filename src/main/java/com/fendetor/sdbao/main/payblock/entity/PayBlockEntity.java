/*
 * Plain serializable data holder for a payment block. It carries display text (title and subtitle
 * pieces), video and button links, a list of selling points, and an optional nested WaitPayInfo
 * describing one pending order. Getters and setters only read and write the fields: nothing is
 * validated, copied or derived.
 */
package com.fendetor.sdbao.main.payblock.entity;

import java.io.Serializable;

/**
 * 支付区域实体类
 */
public class PayBlockEntity implements Serializable {

    /**
     * 标题
     */
    private String title;

    /**
     * 副标题后缀
     */
    private String subTitleSuffix;

    /**
     * 副标题高亮部分
     */
    private String subTitleHighlight;

    /**
     * 副标题前缀
     */
    private String subTitlePre;

    /**
     * 视频链接
     */
    private String videoUrl;

    /**
     * 视频封面
     */
    private String videoBackUrl;

    /**
     * 按钮名称
     */
    private String btnName;

    /**
     * 按钮跳转链接
     */
    private String btnJumpUrl;

    /**
     * 卖点集合
     */
    private String[] sellingPoints = new String[] {};

    /**
     * 支付信息
     */
    private WaitPayInfo waitPayInfo;

    public String getBtnJumpUrl() {
        return btnJumpUrl;
    }

    public String getBtnName() {
        return btnName;
    }

    /**
     * The accessor pair is named payInfo while the field is waitPayInfo. Any mapping that goes by
     * accessor names sees a property "payInfo", and a mapping that reads fields directly sees
     * "waitPayInfo". Renaming either side changes which key such a mapping uses.
     */
    public WaitPayInfo getPayInfo() {
        return waitPayInfo;
    }

    /**
     * Returns the stored array itself, not a copy, so changes a caller makes to its elements
     * change this entity. It starts as an empty array, so it is non-null unless setSellingPoints
     * was given null.
     */
    public String[] getSellingPoints() {
        return sellingPoints;
    }

    public String getSubTitleHighlight() {
        return subTitleHighlight;
    }

    public String getSubTitlePre() {
        return subTitlePre;
    }

    public String getSubTitleSuffix() {
        return subTitleSuffix;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoBackUrl() {
        return videoBackUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setBtnJumpUrl(String btnJumpUrl) {
        this.btnJumpUrl = btnJumpUrl;
    }

    public void setBtnName(String btnName) {
        this.btnName = btnName;
    }

    public void setPayInfo(WaitPayInfo waitPayInfo) {
        this.waitPayInfo = waitPayInfo;
    }

    /**
     * Stores the passed reference as is. Null is accepted, after which getSellingPoints returns
     * null instead of the default empty array.
     */
    public void setSellingPoints(String[] sellingPoints) {
        this.sellingPoints = sellingPoints;
    }

    public void setSubTitleHighlight(String subTitleHighlight) {
        this.subTitleHighlight = subTitleHighlight;
    }

    public void setSubTitlePre(String subTitlePre) {
        this.subTitlePre = subTitlePre;
    }

    public void setSubTitleSuffix(String subTitleSuffix) {
        this.subTitleSuffix = subTitleSuffix;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoBackUrl(String videoBackUrl) {
        this.videoBackUrl = videoBackUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Nested payment details for one pending order. It implements Serializable itself because it
     * is held in a field of the Serializable outer entity, and serializing the outer object would
     * fail if this type were not serializable. As a static nested class it keeps no reference to
     * an outer instance.
     */
    public static class WaitPayInfo implements Serializable {
        /**
         * 待支付保单称呼
         */
        private String titlePre;
        /**
         * 待支付保单产品名
         */
        private String titleHighlight;
        /**
         * 待支付保单尾带描述
         */
        private String titleSuffix;
        /**
         * 保司名
         */
        private String insuranceName;
        /**
         * 保司代码
         */
        private int insuranceType;
        /**
         * 被保人姓名
         */
        private String insuredUserName;
        /**
         * 订单编号
         */
        private String orderNo;
        /**
         * 保单基本产品名称
         */
        private String baseProductName;
        /**
         * 保单基本产品编号
         */
        private String baseProductNo;

        /**
         * 保单生效时间
         */
        private String effectTime;
        /**
         * 保单失效时间
         */
        private String invalidTime;
        /**
         * 是否去支付(true 去支付；false 不可支付)
         */
        private boolean toPay;

        public String getBaseProductName() {
            return baseProductName;
        }

        public String getBaseProductNo() {
            return baseProductNo;
        }

        /**
         * The accessor is spelled getEffctTime although the field is effectTime. Accessor-based
         * mapping therefore uses the property name "effctTime", and field-based mapping uses
         * "effectTime". Times are kept as plain strings with no parsing or format check.
         */
        public String getEffctTime() {
            return effectTime;
        }

        public String getInsuranceName() {
            return insuranceName;
        }

        /**
         * A primitive int, so an instance that was never set reports 0 rather than null. Callers
         * cannot tell an unset code from a real 0.
         */
        public int getInsuranceType() {
            return insuranceType;
        }

        public String getInsuredUserName() {
            return insuredUserName;
        }

        public String getInvalidTime() {
            return invalidTime;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getTitleHighlight() {
            return titleHighlight;
        }

        public String getTitlePre() {
            return titlePre;
        }

        public String getTitleSuffix() {
            return titleSuffix;
        }

        /**
         * A primitive boolean, so a new instance reports false (cannot pay) until setToPay(true)
         * is called.
         */
        public boolean isToPay() {
            return toPay;
        }

        public void setBaseProductName(String baseProductName) {
            this.baseProductName = baseProductName;
        }

        public void setBaseProductNo(String baseProductNo) {
            this.baseProductNo = baseProductNo;
        }

        /**
         * Writes the effectTime field under the effctTime accessor name. It must stay paired with
         * getEffctTime for accessor-based mapping to round-trip the value.
         */
        public void setEffctTime(String effctTime) {
            this.effectTime = effctTime;
        }

        public void setInsuranceName(String insuranceName) {
            this.insuranceName = insuranceName;
        }

        public void setInsuranceType(int insuranceType) {
            this.insuranceType = insuranceType;
        }

        public void setInsuredUserName(String insuredUserName) {
            this.insuredUserName = insuredUserName;
        }

        public void setInvalidTime(String invalidTime) {
            this.invalidTime = invalidTime;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setTitleHighlight(String titleHighlight) {
            this.titleHighlight = titleHighlight;
        }

        public void setTitlePre(String titlePre) {
            this.titlePre = titlePre;
        }

        public void setTitleSuffix(String titleSuffix) {
            this.titleSuffix = titleSuffix;
        }

        public void setToPay(boolean toPay) {
            this.toPay = toPay;
        }

    }
}
