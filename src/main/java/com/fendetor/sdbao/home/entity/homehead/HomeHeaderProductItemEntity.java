/*
 * Describes one insurance product card in the home header: identity, names, monthly price and
 * reimbursement texts, image and link, status, label styling, selling points and two millisecond
 * counters. Prices and scopes are kept as strings and only handed back through getters, so no
 * arithmetic or formatting happens here. writeToParcel and the Parcel constructor carry nineteen
 * values in one fixed order. The three label fields and productTags are not among them, and
 * HomeProductFetchLabelRes does not implement Parcelable, so an instance rebuilt from a Parcel has
 * those four fields null.
 */
package com.fendetor.sdbao.home.entity.homehead;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HomeHeaderProductItemEntity implements Parcelable {

    private String productId;// 商品ID
    private String baseProductNo;// 产品number
    private String productName;// 产品名称
    /**
     * Stored and returned as text, so a value such as a decimal price keeps exactly the form it
     * arrived in, with no parsing or rounding.
     */
    private String monthlyPrice;//月保费
    private String monthlyPriceDesc;//月保费描述语
    private String reimbursementScope;//报销范围
    private String reimbursementScopeDesc;//报销范围描述语
    private String productImage;//产品图
    private String insurerAbbreviation;//承保公司简称
    private String jumpUrl;//产品详情连接
    private String displayChannel;//展示渠道
    private String buttonText;//立即投保按钮文案
    private String userName;//用户名
    /**
     * Both millisecond values default to 0 when never set and are parcelled last, after
     * sellingPoints.
     */
    private long remainMillisecondTime;
    private long tagMillisecondTime;
    /**
     *  商品状态
     */
    private int status;
    /**
     * 左下角角标
     */
    private HomeProductFetchLabelRes leftBottomProductFetchLabelResVo;
    /**
     * 标签
     */
    private List<Integer> productTags;
    /**
     * 左上角标签
     */
    private HomeProductFetchLabelRes leftTopProductFetchLabelResVo;
    /**
     * 副标题
     */
    private List<HomeProductFetchLabelRes> middleProductFetchLabelResVoList;
    private String cityHasInsuredDesc; // 当前城市已投保描述
    private String salesRankTag; // 商品销量排行标签
    /**
     * Each entry is itself Parcelable, which is why this list, unlike the label list above it, can
     * be written with writeTypedList.
     */
    private List<HomeHeaderSellingPointsEntity> sellingPoints;

    /**
     * Reads in the same order writeToParcel writes. status sits between userName and
     * cityHasInsuredDesc as an int, so moving it or changing its type on one side shifts every
     * later read and corrupts the remaining fields.
     */
    protected HomeHeaderProductItemEntity(Parcel in) {
        productId = in.readString();
        baseProductNo = in.readString();
        productName = in.readString();
        monthlyPrice = in.readString();
        monthlyPriceDesc = in.readString();
        reimbursementScope = in.readString();
        reimbursementScopeDesc = in.readString();
        productImage = in.readString();
        insurerAbbreviation = in.readString();
        jumpUrl = in.readString();
        displayChannel = in.readString();
        buttonText = in.readString();
        userName = in.readString();
        // Primitive int, so an unset status parcels and reads back as 0, never null.
        status = in.readInt();
        cityHasInsuredDesc = in.readString();
        salesRankTag = in.readString();
        // Uses the selling-point CREATOR for each entry; a null list comes back null and an empty
        // list comes back empty.
        sellingPoints = in.createTypedArrayList(HomeHeaderSellingPointsEntity.CREATOR);
        remainMillisecondTime = in.readLong();
        tagMillisecondTime = in.readLong();
    }

    /**
     * Static hook Android finds by name; it is also what HomeHeaderProductEntity passes to
     * createTypedArrayList to rebuild its item list.
     */
    public static final Creator<HomeHeaderProductItemEntity> CREATOR = new Creator<HomeHeaderProductItemEntity>() {
        @Override
        public HomeHeaderProductItemEntity createFromParcel(Parcel in) {
            return new HomeHeaderProductItemEntity(in);
        }

        @Override
        public HomeHeaderProductItemEntity[] newArray(int size) {
            return new HomeHeaderProductItemEntity[size];
        }
    };

    public String getBaseProductNo() {
        return baseProductNo;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getCityHasInsuredDesc() {
        return cityHasInsuredDesc;
    }

    public String getDisplayChannel() {
        return displayChannel;
    }

    public String getInsurerAbbreviation() {
        return insurerAbbreviation;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    /**
     * Returns the stored object itself, not a copy, so changes made through it are seen by every
     * holder of this entity.
     */
    public HomeProductFetchLabelRes getLeftBottomProductFetchLabelResVo() {
        return leftBottomProductFetchLabelResVo;
    }

    public HomeProductFetchLabelRes getLeftTopProductFetchLabelResVo() {
        return leftTopProductFetchLabelResVo;
    }

    /**
     * Returns the live list reference, or null when none was set or the entity was rebuilt from a
     * Parcel.
     */
    public List<HomeProductFetchLabelRes> getMiddleProductFetchLabelResVoList() {
        return middleProductFetchLabelResVoList;
    }

    public String getMonthlyPrice() {
        return monthlyPrice;
    }

    public String getMonthlyPriceDesc() {
        return monthlyPriceDesc;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getProductName() {
        return productName;
    }

    /**
     * Like the label getters, never parcelled, so null on a rebuilt copy unless set again.
     */
    public List<Integer> getProductTags() {
        return productTags;
    }

    public String getReimbursementScope() {
        return reimbursementScope;
    }

    public String getReimbursementScopeDesc() {
        return reimbursementScopeDesc;
    }

    /**
     * Returns the raw stored value; nothing in this class counts it down over time.
     */
    public long getRemainMillisecondTime() {
        return remainMillisecondTime;
    }

    public String getSalesRankTag() {
        return salesRankTag;
    }

    public List<HomeHeaderSellingPointsEntity> getSellingPoints() {
        return sellingPoints;
    }

    public int getStatus() {
        return status;
    }

    public long getTagMillisecondTime() {
        return tagMillisecondTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setBaseProductNo(String baseProductNo) {
        this.baseProductNo = baseProductNo;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setCityHasInsuredDesc(String cityHasInsuredDesc) {
        this.cityHasInsuredDesc = cityHasInsuredDesc;
    }

    public void setDisplayChannel(String displayChannel) {
        this.displayChannel = displayChannel;
    }

    public void setInsurerAbbreviation(String insurerAbbreviation) {
        this.insurerAbbreviation = insurerAbbreviation;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setLeftBottomProductFetchLabelResVo(
            HomeProductFetchLabelRes leftBottomProductFetchLabelResVo) {
        this.leftBottomProductFetchLabelResVo = leftBottomProductFetchLabelResVo;
    }

    public void setLeftTopProductFetchLabelResVo(
            HomeProductFetchLabelRes leftTopProductFetchLabelResVo) {
        this.leftTopProductFetchLabelResVo = leftTopProductFetchLabelResVo;
    }

    public void setMiddleProductFetchLabelResVoList(
            List<HomeProductFetchLabelRes> middleProductFetchLabelResVoList) {
        this.middleProductFetchLabelResVoList = middleProductFetchLabelResVoList;
    }

    public void setMonthlyPrice(String monthlyPrice) {
        this.monthlyPrice = monthlyPrice;
    }

    public void setMonthlyPriceDesc(String monthlyPriceDesc) {
        this.monthlyPriceDesc = monthlyPriceDesc;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductTags(List<Integer> productTags) {
        this.productTags = productTags;
    }

    public void setReimbursementScope(String reimbursementScope) {
        this.reimbursementScope = reimbursementScope;
    }

    public void setReimbursementScopeDesc(String reimbursementScopeDesc) {
        this.reimbursementScopeDesc = reimbursementScopeDesc;
    }

    public void setRemainMillisecondTime(long remainMillisecondTime) {
        this.remainMillisecondTime = remainMillisecondTime;
    }

    public void setSalesRankTag(String salesRankTag) {
        this.salesRankTag = salesRankTag;
    }

    public void setSellingPoints(
            List<HomeHeaderSellingPointsEntity> sellingPoints) {
        this.sellingPoints = sellingPoints;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTagMillisecondTime(long tagMillisecondTime) {
        this.tagMillisecondTime = tagMillisecondTime;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nineteen values; each write must have a read at the same position in the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productId);
        dest.writeString(baseProductNo);
        dest.writeString(productName);
        dest.writeString(monthlyPrice);
        dest.writeString(monthlyPriceDesc);
        dest.writeString(reimbursementScope);
        dest.writeString(reimbursementScopeDesc);
        dest.writeString(productImage);
        dest.writeString(insurerAbbreviation);
        dest.writeString(jumpUrl);
        dest.writeString(displayChannel);
        dest.writeString(buttonText);
        dest.writeString(userName);
        dest.writeInt(status);
        dest.writeString(cityHasInsuredDesc);
        dest.writeString(salesRankTag);
        // writeTypedList calls writeToParcel on each selling point and writes a length of -1 for a
        // null list, which createTypedArrayList turns back into null.
        dest.writeTypedList(sellingPoints);
        // The two longs close the record, matching the last two reads in the constructor.
        dest.writeLong(remainMillisecondTime);
        dest.writeLong(tagMillisecondTime);
    }
}
