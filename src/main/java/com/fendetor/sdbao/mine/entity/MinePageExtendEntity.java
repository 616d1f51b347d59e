/*
 * Groups the extra data of the "mine" page: a default recommended product, the default family
 * member, discovery and plus-family areas, and a member list. Gson fills it from JSON, and it is
 * Serializable for Java serialization. It only stores and returns references, and the setters
 * replace them without copying.
 */
package com.fendetor.sdbao.mine.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MinePageExtendEntity implements Serializable {

    /**
     * Java serialization of an instance succeeds only if the objects held in these fields are
     * themselves serializable.
     */
    @SerializedName("defaultRecommendProduct")
    private DefaultRecommendProduct defaultRecommendProduct;

    @SerializedName("defaultFamilyInfo")
    private MineMemberInfoEntity defaultFamilyInfo;

    @SerializedName("discoverArea")
    private DiscoverAreaDTO discoverArea;

    @SerializedName("plusFamilyArea")
    private PlusFamilyAreaDTO plusFamilyArea;

    private List<MineMemberInfoEntity> memberList;

    public MineMemberInfoEntity getDefaultFamilyInfo() {
        return defaultFamilyInfo;
    }

    public DefaultRecommendProduct getDefaultRecommendProduct() {
        return defaultRecommendProduct;
    }

    public DiscoverAreaDTO getDiscoverArea() {
        return discoverArea;
    }

    public List<MineMemberInfoEntity> getMemberList() {
        return memberList;
    }

    public PlusFamilyAreaDTO getPlusFamilyArea() {
        return plusFamilyArea;
    }

    public void setDefaultFamilyInfo(
            MineMemberInfoEntity defaultFamilyInfo) {
        this.defaultFamilyInfo = defaultFamilyInfo;
    }

    public void setDefaultRecommendProduct(
            DefaultRecommendProduct defaultRecommendProduct) {
        this.defaultRecommendProduct = defaultRecommendProduct;
    }

    public void setDiscoverArea(
            DiscoverAreaDTO discoverArea) {
        this.discoverArea = discoverArea;
    }

    public void setMemberList(List<MineMemberInfoEntity> memberList) {
        this.memberList = memberList;
    }

    public void setPlusFamilyArea(
            PlusFamilyAreaDTO plusFamilyArea) {
        this.plusFamilyArea = plusFamilyArea;
    }
}
