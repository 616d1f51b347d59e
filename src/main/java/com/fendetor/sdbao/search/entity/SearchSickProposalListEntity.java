/*
 * Plain data holder for one entry of SearchHotOrderEntity's searchSickProposalList, with all
 * fields as Strings. It shares productNo, productName, jumpUrl and recommendDesc with
 * HotSaleProductListEntity but has sellingPoints in place of the insure fields. It has only the
 * implicit constructor, so each field is null until set.
 */
package com.fendetor.sdbao.search.entity;

public class SearchSickProposalListEntity {

    private String productNo;
    private String productName;
    private String jumpUrl;
    private String sellingPoints;
    private String recommendDesc;

    public String getProductNo() {
        return productNo;
    }

    public String getProductName() {
        return productName;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getSellingPoints() {
        return sellingPoints;
    }

    public String getRecommendDesc() {
        return recommendDesc;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setSellingPoints(String sellingPoints) {
        this.sellingPoints = sellingPoints;
    }

    public void setRecommendDesc(String recommendDesc) {
        this.recommendDesc = recommendDesc;
    }
}
