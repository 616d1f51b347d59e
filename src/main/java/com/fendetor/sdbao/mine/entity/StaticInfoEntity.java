/*
 * Holds links and content for a static information area: a claim-case jump URL and int jump type,
 * a company overview image, rights-protection and quality-service URLs, video cover and detail
 * URLs, a feedback URL, a mailbox string, and a list of claim cases. It passes between components
 * as a Parcelable, and its stream order differs from the field declaration order. The claim-case
 * list is declared before the feedback URL and mailbox but is read and written after them, last of
 * all. CREATOR rebuilds instances through the protected Parcel constructor.
 */
package com.fendetor.sdbao.mine.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StaticInfoEntity implements Parcelable {
    /**
     * 理赔案例跳转url
     */
    private String claimCaseJumpUrl;

    /**
     * 理赔案例跳转类型
     */
    private int claimCaseJumpType;

    /**
     * 公司概览图片
     */
    private String companyOverviewImgUrl;

    /**
     * 维权指南跳转url
     */
    private String rightsProtectionUrl;

    /**
     * 品质服务url
     */
    private String qualityService;

    /**
     * 视频封面
     */
    private String videoCoverUrl;

    /**
     * 视频详情
     */
    private String videoDetailsUrl;

    /**
     * 理赔案例
     */
    private List<ClaimCaseListEntity> claimCaseList;

    /**
     * 反馈建议
     */
    private String feedbackSuggestionsUrl;

    /**
     * 邮箱
     */
    private String sdbMailbox;

    /**
     * Ten values are read in the order writeToParcel writes them. claimCaseJumpType is the single
     * int and comes second, so it must stay between claimCaseJumpUrl and companyOverviewImgUrl on
     * both sides.
     */
    protected StaticInfoEntity(Parcel in) {
        claimCaseJumpUrl = in.readString();
        claimCaseJumpType = in.readInt();
        companyOverviewImgUrl = in.readString();
        rightsProtectionUrl = in.readString();
        qualityService = in.readString();
        videoCoverUrl = in.readString();
        videoDetailsUrl = in.readString();
        feedbackSuggestionsUrl = in.readString();
        sdbMailbox = in.readString();
        // readArrayList returns whatever writeList stored, with each element tagged by its type.
        // The class loader of ClaimCaseListEntity is used to resolve those element classes. A null
        // list written by writeList comes back null.
        claimCaseList = in.readArrayList(ClaimCaseListEntity.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Zero means no field carries a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nine scalar values go out before the list, matching the constructor's reads one for one.
        // Adding a field means adding it at the same position in both methods.
        dest.writeString(claimCaseJumpUrl);
        dest.writeInt(claimCaseJumpType);
        dest.writeString(companyOverviewImgUrl);
        dest.writeString(rightsProtectionUrl);
        dest.writeString(qualityService);
        dest.writeString(videoCoverUrl);
        dest.writeString(videoDetailsUrl);
        dest.writeString(feedbackSuggestionsUrl);
        dest.writeString(sdbMailbox);
        // writeList writes the size and then each element through writeValue. For a Parcelable
        // element this also writes its class name, so this call succeeds only if
        // ClaimCaseListEntity is a type writeValue supports.
        dest.writeList(claimCaseList);
    }

    /**
     * Looked up by name when Android unmarshals; newArray returns null-filled arrays of the
     * requested size.
     */
    public static final Creator<StaticInfoEntity> CREATOR = new Creator<StaticInfoEntity>() {
        @Override
        public StaticInfoEntity createFromParcel(Parcel in) {
            return new StaticInfoEntity(in);
        }

        @Override
        public StaticInfoEntity[] newArray(int size) {
            return new StaticInfoEntity[size];
        }
    };

    /**
     * Getters return the stored references directly. The list is not copied, so changes made
     * through it alter this object.
     */
    public int getClaimCaseJumpType() {
        return claimCaseJumpType;
    }

    public String getClaimCaseJumpUrl() {
        return claimCaseJumpUrl;
    }

    public List<ClaimCaseListEntity> getClaimCaseList() {
        return claimCaseList;
    }

    public String getCompanyOverviewImgUrl() {
        return companyOverviewImgUrl;
    }

    public String getFeedbackSuggestionsUrl() {
        return feedbackSuggestionsUrl;
    }

    public String getQualityService() {
        return qualityService;
    }

    public String getRightsProtectionUrl() {
        return rightsProtectionUrl;
    }

    public String getSdbMailbox() {
        return sdbMailbox;
    }

    public String getVideoCoverUrl() {
        return videoCoverUrl;
    }

    public String getVideoDetailsUrl() {
        return videoDetailsUrl;
    }

    public void setClaimCaseJumpType(int claimCaseJumpType) {
        this.claimCaseJumpType = claimCaseJumpType;
    }

    public void setClaimCaseJumpUrl(String claimCaseJumpUrl) {
        this.claimCaseJumpUrl = claimCaseJumpUrl;
    }

    public void setClaimCaseList(
            List<ClaimCaseListEntity> claimCaseList) {
        this.claimCaseList = claimCaseList;
    }

    public void setCompanyOverviewImgUrl(String companyOverviewImgUrl) {
        this.companyOverviewImgUrl = companyOverviewImgUrl;
    }

    public void setFeedbackSuggestionsUrl(String feedbackSuggestionsUrl) {
        this.feedbackSuggestionsUrl = feedbackSuggestionsUrl;
    }

    public void setQualityService(String qualityService) {
        this.qualityService = qualityService;
    }


    public void setRightsProtectionUrl(String rightsProtectionUrl) {
        this.rightsProtectionUrl = rightsProtectionUrl;
    }

    public void setSdbMailbox(String sdbMailbox) {
        this.sdbMailbox = sdbMailbox;
    }

    public void setVideoCoverUrl(String videoCoverUrl) {
        this.videoCoverUrl = videoCoverUrl;
    }

    public void setVideoDetailsUrl(String videoDetailsUrl) {
        this.videoDetailsUrl = videoDetailsUrl;
    }
}
