/*
 * Response model for a WeChat Pay order: one nested bean holds the fields a payment request needs,
 * exposed through getters only.
 */
package com.zenvotia.business.weixin.model;

/**
 * 微信支付下单结果：payInfo 中是调起微信支付（PayReq）所需的字段，须与订单签名一致，原样传给微信。
 */
public class PayInfoEntity {

    /**
     * Null when the response carries no payInfo, so callers check it before reading fields.
     */
    private PayInfoBean payInfo;

    public PayInfoBean getPayInfo() {
        return payInfo;
    }

    public static class PayInfoBean {
        private String appId;
        private String partnerId;
        private String prepayId;
        private String nonceStr;
        /**
         * A string, not a number, so the value passes on exactly as received.
         */
        private String timeStamp;
        private String packageValue;
        private String sign;

        public String getAppId() {
            return appId;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getSign() {
            return sign;
        }
    }
}
