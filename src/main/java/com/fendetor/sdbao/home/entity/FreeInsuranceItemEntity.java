/*
 * Parcelable record for one free-insurance offer card: product number, titles, tag, friends'
 * avatar URLs, area, order count, jump URLs, received state, insured name, remaining time, upgrade
 * prompt, and several styling strings. The parcel layout is set only by the matching sequences in
 * writeToParcel and the Parcel constructor, not by the order the fields are declared. Adding a
 * field means inserting it at the same position in both.
 */
package com.fendetor.sdbao.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FreeInsuranceItemEntity implements Parcelable {

    /**
     * Reads values in exactly the order writeToParcel writes them: baseProductNo, leftTitle,
     * rightTitle, tag, friendHeadImgUrl and so on, ending with buttonText. One misplaced read
     * shifts every later field and garbles it or makes the read fail.
     */
    protected FreeInsuranceItemEntity(Parcel in) {
        baseProductNo = in.readString();
        leftTitle = in.readString();
        rightTitle = in.readString();
        tag = in.readString();
        // Returns null when a null list was written, so callers of getFriendHeadImgUrl must handle
        // null.
        friendHeadImgUrl = in.createStringArrayList();
        area = in.readString();
        orderCount = in.readString();
        defaultContext = in.readString();
        jumpUrl = in.readString();
        upJumpUrl = in.readString();
        // The boolean travels as one byte, and any nonzero byte reads as true.
        hasReceived = in.readByte() != 0;
        insuredUserName = in.readString();
        // A long takes up a different share of the parcel than a string, so this readLong must
        // line up exactly with writeLong.
        remainingTime = in.readLong();
        upgradePrompt = in.readString();
        backgroundImg = in.readString();
        tagColor = in.readString();
        buttonImg = in.readString();
        buttonTextColor = in.readString();
        hasReceiveImg = in.readString();
        buttonText = in.readString();
    }

    /**
     * The Parcelable mechanism uses this CREATOR, including when FreeInsuranceEntity rebuilds its
     * typed list.
     */
    public static final Creator<FreeInsuranceItemEntity> CREATOR = new Creator<FreeInsuranceItemEntity>() {
        @Override
        public FreeInsuranceItemEntity createFromParcel(Parcel in) {
            return new FreeInsuranceItemEntity(in);
        }

        @Override
        public FreeInsuranceItemEntity[] newArray(int size) {
            return new FreeInsuranceItemEntity[size];
        }
    };

    public String getArea() {
        return area;
    }

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public String getBaseProductNo() {
        return baseProductNo;
    }

    public String getButtonImg() {
        return buttonImg;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getButtonTextColor() {
        return buttonTextColor;
    }

    public String getDefaultContext() {
        return defaultContext;
    }

    public List<String> getFriendHeadImgUrl() {
        return friendHeadImgUrl;
    }

    public String getHasReceiveImg() {
        return hasReceiveImg;
    }

    public String getInsuredUserName() {
        return insuredUserName;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getLeftTitle() {
        return leftTitle;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public long getRemainingTime() {
        return remainingTime;
    }

    public String getRightTitle() {
        return rightTitle;
    }

    public String getTag() {
        return tag;
    }

    public String getTagColor() {
        return tagColor;
    }

    public String getUpJumpUrl() {
        return upJumpUrl;
    }

    public String getUpgradePrompt() {
        return upgradePrompt;
    }

    /**
     * The getter for the hasReceived flag, named with the is prefix.
     */
    public boolean isHasReceived() {
        return hasReceived;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    public void setBaseProductNo(String baseProductNo) {
        this.baseProductNo = baseProductNo;
    }

    public void setButtonImg(String buttonImg) {
        this.buttonImg = buttonImg;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setButtonTextColor(String buttonTextColor) {
        this.buttonTextColor = buttonTextColor;
    }

    public void setDefaultContext(String defaultContext) {
        this.defaultContext = defaultContext;
    }

    public void setFriendHeadImgUrl(List<String> friendHeadImgUrl) {
        this.friendHeadImgUrl = friendHeadImgUrl;
    }

    public void setHasReceiveImg(String hasReceiveImg) {
        this.hasReceiveImg = hasReceiveImg;
    }

    public void setHasReceived(boolean hasReceived) {
        this.hasReceived = hasReceived;
    }

    public void setInsuredUserName(String insuredUserName) {
        this.insuredUserName = insuredUserName;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setLeftTitle(String leftTitle) {
        this.leftTitle = leftTitle;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public void setRemainingTime(long remainingTime) {
        this.remainingTime = remainingTime;
    }

    public void setRightTitle(String rightTitle) {
        this.rightTitle = rightTitle;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTagColor(String tagColor) {
        this.tagColor = tagColor;
    }

    public void setUpJumpUrl(String upJumpUrl) {
        this.upJumpUrl = upJumpUrl;
    }

    public void setUpgradePrompt(String upgradePrompt) {
        this.upgradePrompt = upgradePrompt;
    }

    /**
     * Declaration order here does not affect the parcel. Only the write and read sequences decide
     * it.
     */
    private String baseProductNo;
    private String leftTitle;
    private String rightTitle;
    private String area;
    /**
     * orderCount is a String, so it is passed through as given and never parsed as a number.
     */
    private String orderCount;
    /**
     * Defaults to false when the object is built outside the parcel path and never set.
     */
    private boolean hasReceived;
    private String defaultContext;
    private String jumpUrl;
    private String buttonText;
    private String tag;
    private String tagColor;
    private String backgroundImg;
    private String upJumpUrl;
    private String hasReceiveImg;
    private String buttonImg;
    private String buttonTextColor;
    private List<String> friendHeadImgUrl;
    private String insuredUserName;
    /**
     * Held as a long and carried through the parcel with writeLong and readLong.
     */
    private long remainingTime;
    private String upgradePrompt;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the parcel layout, and the constructor must mirror it one for one.
        dest.writeString(baseProductNo);
        dest.writeString(leftTitle);
        dest.writeString(rightTitle);
        dest.writeString(tag);
        // writeStringList accepts a null list and marks it so that createStringArrayList returns
        // null.
        dest.writeStringList(friendHeadImgUrl);
        dest.writeString(area);
        dest.writeString(orderCount);
        dest.writeString(defaultContext);
        dest.writeString(jumpUrl);
        dest.writeString(upJumpUrl);
        // Written as 1 or 0, because this code carries booleans as a single byte.
        dest.writeByte((byte) (hasReceived ? 1 : 0));
        dest.writeString(insuredUserName);
        // Written at the same position where the constructor calls readLong.
        dest.writeLong(remainingTime);
        dest.writeString(upgradePrompt);
        dest.writeString(backgroundImg);
        dest.writeString(tagColor);
        dest.writeString(buttonImg);
        dest.writeString(buttonTextColor);
        dest.writeString(hasReceiveImg);
        // buttonText is written last and read last, so a new field can go here if the constructor
        // reads it last as well.
        dest.writeString(buttonText);
    }
}
