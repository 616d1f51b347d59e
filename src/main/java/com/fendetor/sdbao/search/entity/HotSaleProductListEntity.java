/*
 * Plain data holder for one hot-selling product entry: count and message text, product number and
 * name, a recommendation description and a jump URL. It has only the implicit no-argument
 * constructor, so every field is null until its setter is called, and SearchHotOrderEntity keeps a
 * list of these.
 */
package com.fendetor.sdbao.search.entity;

public class HotSaleProductListEntity {

    /**
     * insureCount is a String, not a number, so it is stored exactly as given with no parsing or
     * range check.
     */
    private String insureCount;
    private String insureMsg;
    private String jumpUrl;
    private String productName;
    private String productNo;
    private String recommendDesc;

    public String getInsureCount() {
        return insureCount;
    }

    public String getInsureMsg() {
        return insureMsg;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductNo() {
        return productNo;
    }

    public String getRecommendDesc() {
        return recommendDesc;
    }

    public void setInsureCount(String insureCount) {
        this.insureCount = insureCount;
    }

    public void setInsureMsg(String insureMsg) {
        this.insureMsg = insureMsg;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public void setRecommendDesc(String recommendDesc) {
        this.recommendDesc = recommendDesc;
    }
}
