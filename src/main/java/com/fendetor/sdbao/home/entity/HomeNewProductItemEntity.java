/*
 * Holds one product entry: image, product number, jump link, name, price, value, user name, button
 * text, three int flags and a quick-claim image. Getters and setters read and write the fields one
 * to one. The object can also cross an Android Parcel: writeToParcel writes seventeen values in a
 * fixed sequence, and the protected constructor, reached through CREATOR, reads them back in that
 * same sequence.
 */
package com.fendetor.sdbao.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeNewProductItemEntity implements Parcelable {

    private String baseProductHeadImgUrl;
    private String baseProductNo;
    private String jumpUrl;
    private String name;
    private String price;
    private String priceUnit;
    private String recommendedReason;
    private String valueAmount;
    private String valueUnit;
    private String userName;
    private String buttonText;
    /**
     * status, tab and quickClaimTag are plain ints that are stored and returned unchanged. No
     * value range is checked anywhere in this class.
     */
    private int status;
    private int tab;
    /**
     * priceUnitDesc and valueUnitDesc sit after the int fields in the parcel. They are not next to
     * priceUnit and valueUnit, so keep this in mind when changing the parcel order.
     */
    private String priceUnitDesc;
    private String valueUnitDesc;
    private int quickClaimTag;
    private String quickClaimImg;

    /**
     * The only constructor declared here, and it is protected. Outside this package and its
     * subclasses, instances come from CREATOR. Each read must match the matching write in
     * writeToParcel, with the same type at the same position. Swapping two strings would silently
     * mix up their values. Changing a readString into a readInt would shift every later field.
     */
    protected HomeNewProductItemEntity(Parcel in) {
        baseProductHeadImgUrl = in.readString();
        baseProductNo = in.readString();
        jumpUrl = in.readString();
        name = in.readString();
        price = in.readString();
        priceUnit = in.readString();
        recommendedReason = in.readString();
        valueAmount = in.readString();
        valueUnit = in.readString();
        userName = in.readString();
        buttonText = in.readString();
        // Reads the two ints status and tab, between the eleventh and twelfth strings. This
        // matches the two writeInt calls at the same point in writeToParcel.
        status = in.readInt();
        tab = in.readInt();
        priceUnitDesc = in.readString();
        valueUnitDesc = in.readString();
        quickClaimTag = in.readInt();
        quickClaimImg = in.readString();
    }

    /**
     * The Parcelable framework finds this static field by reflection, so it must stay public,
     * static and named CREATOR. createFromParcel hands the whole Parcel to the protected
     * constructor.
     */
    public static final Creator<HomeNewProductItemEntity> CREATOR = new Creator<HomeNewProductItemEntity>() {
        @Override
        public HomeNewProductItemEntity createFromParcel(Parcel in) {
            return new HomeNewProductItemEntity(in);
        }

        @Override
        public HomeNewProductItemEntity[] newArray(int size) {
            // Returns an array of the requested size with every slot null, as Parcel helpers
            // expect when they allocate before filling.
            return new HomeNewProductItemEntity[size];
        }
    };

    public String getBaseProductHeadImgUrl() {
        return baseProductHeadImgUrl;
    }

    public String getBaseProductNo() {
        return baseProductNo;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getName() {
        return name;
    }

    /**
     * The price is kept as a String and returned as given. Nothing here parses it or formats it as
     * a number.
     */
    public String getPrice() {
        return price;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public String getPriceUnitDesc() {
        return priceUnitDesc;
    }

    public String getQuickClaimImg() {
        return quickClaimImg;
    }

    public int getQuickClaimTag() {
        return quickClaimTag;
    }

    public String getRecommendedReason() {
        return recommendedReason;
    }

    public int getStatus() {
        return status;
    }

    public int getTab() {
        return tab;
    }

    public String getUserName() {
        return userName;
    }

    public String getValueAmount() {
        return valueAmount;
    }

    public String getValueUnit() {
        return valueUnit;
    }

    public String getValueUnitDesc() {
        return valueUnitDesc;
    }

    public void setBaseProductHeadImgUrl(String baseProductHeadImgUrl) {
        this.baseProductHeadImgUrl = baseProductHeadImgUrl;
    }

    public void setBaseProductNo(String baseProductNo) {
        this.baseProductNo = baseProductNo;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public void setPriceUnitDesc(String priceUnitDesc) {
        this.priceUnitDesc = priceUnitDesc;
    }

    public void setQuickClaimImg(String quickClaimImg) {
        this.quickClaimImg = quickClaimImg;
    }

    public void setQuickClaimTag(int quickClaimTag) {
        this.quickClaimTag = quickClaimTag;
    }

    public void setRecommendedReason(String recommendedReason) {
        this.recommendedReason = recommendedReason;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTab(int tab) {
        this.tab = tab;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setValueAmount(String valueAmount) {
        this.valueAmount = valueAmount;
    }

    public void setValueUnit(String valueUnit) {
        this.valueUnit = valueUnit;
    }

    public void setValueUnitDesc(String valueUnitDesc) {
        this.valueUnitDesc = valueUnitDesc;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors, which holds because only Strings and
        // ints are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(baseProductHeadImgUrl);
        parcel.writeString(baseProductNo);
        parcel.writeString(jumpUrl);
        parcel.writeString(name);
        parcel.writeString(price);
        parcel.writeString(priceUnit);
        parcel.writeString(recommendedReason);
        parcel.writeString(valueAmount);
        parcel.writeString(valueUnit);
        parcel.writeString(userName);
        parcel.writeString(buttonText);
        parcel.writeInt(status);
        parcel.writeInt(tab);
        parcel.writeString(priceUnitDesc);
        parcel.writeString(valueUnitDesc);
        parcel.writeInt(quickClaimTag);
        parcel.writeString(quickClaimImg);
    }
}
