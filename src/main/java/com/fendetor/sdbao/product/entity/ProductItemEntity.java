/*
 * Carries one product entry's display data and moves part of it across Android Parcels. That data
 * covers tab names, an image link, a product number, an id, a jump link, a label, a name,
 * selling-point tags, a claim tag and image, supplier text, two millisecond times and label
 * objects. writeToParcel and the Parcel constructor share a fixed field order, and the selling
 * points are nested through ProductTagItemEntity's CREATOR. The three label fields and the two
 * boolean flags are only set and read through accessors and never enter the parcel.
 */
package com.fendetor.sdbao.product.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.fendetor.sdbao.home.entity.homehead.HomeProductFetchLabelRes;

import java.util.List;

public class ProductItemEntity implements Parcelable {

    private String tabName;
    private String secondTabName;
    private String baseProductHeadImgUrl;
    private String baseProductNo;
    private int id;
    private String jumpUrl;
    private String label;
    private String name;
    /**
     * sellingPoints is the only nested list that is parceled; a null list comes back null and an
     * empty one comes back empty.
     */
    private List<ProductTagItemEntity> sellingPoints;
    private String recommendTag;
    private int quickClaimTag;
    private String quickClaimImg;
    private String supplierShort;

    /**
     * Both millisecond values are longs written with writeLong, so their full range survives a
     * parcel round trip; nothing in this class relates them to the clock.
     */
    private long remainMillisecondTime;
    private long tagMillisecondTime;

    /**
     * The three HomeProductFetchLabelRes fields are not written by writeToParcel, so an item
     * rebuilt from a parcel has all three set to null.
     */
    private List<HomeProductFetchLabelRes> middleProductFetchLabelResVoList;
    private HomeProductFetchLabelRes leftTopProductFetchLabelResVo;
    private HomeProductFetchLabelRes leftBottomProductFetchLabelResVo;
    /**
     * 有商品卡信息
     */
    private boolean isInsuranceCard;

    /**
     * isBottom and isInsuranceCard are only set through setBottom and setInsuranceCard. Neither
     * flag is written to the parcel, so both read back false after a round trip.
     */
    private boolean isBottom;

    public String getTabName() {
        return tabName;
    }

    public String getBaseProductHeadImgUrl() {
        return baseProductHeadImgUrl;
    }

    public String getBaseProductNo() {
        return baseProductNo;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public int getId() {
        return id;
    }

    public List<ProductTagItemEntity> getSellingPoints() {
        return sellingPoints;
    }

    public boolean isInsuranceCard() {
        return isInsuranceCard;
    }

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public String getRecommendTag() {
        return recommendTag;
    }

    public String getQuickClaimImg() {
        return quickClaimImg;
    }

    public String getSecondTabName() {
        return secondTabName;
    }

    public int getQuickClaimTag() {
        return quickClaimTag;
    }

    public void setInsuranceCard(boolean insuranceCard) {
        isInsuranceCard = insuranceCard;
    }

    public void setSellingPoints(List<ProductTagItemEntity> sellingPoints) {
        this.sellingPoints = sellingPoints;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setBaseProductNo(String baseProductNo) {
        this.baseProductNo = baseProductNo;
    }

    public void setBaseProductHeadImgUrl(String baseProductHeadImgUrl) {
        this.baseProductHeadImgUrl = baseProductHeadImgUrl;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRecommendTag(String recommendTag) {
        this.recommendTag = recommendTag;
    }

    public void setQuickClaimImg(String quickClaimImg) {
        this.quickClaimImg = quickClaimImg;
    }

    public void setSecondTabName(String secondTabName) {
        this.secondTabName = secondTabName;
    }

    public void setQuickClaimTag(int quickClaimTag) {
        this.quickClaimTag = quickClaimTag;
    }

    public String getSupplierShort() {
        return supplierShort;
    }

    public void setSupplierShort(String supplierShort) {
        this.supplierShort = supplierShort;
    }

    public List<HomeProductFetchLabelRes> getMiddleProductFetchLabelResVoList() {
        return middleProductFetchLabelResVoList;
    }

    public HomeProductFetchLabelRes getLeftBottomProductFetchLabelResVo() {
        return leftBottomProductFetchLabelResVo;
    }

    public HomeProductFetchLabelRes getLeftTopProductFetchLabelResVo() {
        return leftTopProductFetchLabelResVo;
    }

    public void setMiddleProductFetchLabelResVoList(List<HomeProductFetchLabelRes> middleProductFetchLabelResVoList) {
        this.middleProductFetchLabelResVoList = middleProductFetchLabelResVoList;
    }

    public void setLeftBottomProductFetchLabelResVo(HomeProductFetchLabelRes leftBottomProductFetchLabelResVo) {
        this.leftBottomProductFetchLabelResVo = leftBottomProductFetchLabelResVo;
    }

    public void setLeftTopProductFetchLabelResVo(HomeProductFetchLabelRes leftTopProductFetchLabelResVo) {
        this.leftTopProductFetchLabelResVo = leftTopProductFetchLabelResVo;
    }
    public boolean isBottom() {
        return isBottom;
    }

    public void setBottom(boolean bottom) {
        isBottom = bottom;
    }

    public void setRemainMillisecondTime(long remainMillisecondTime) {
        this.remainMillisecondTime = remainMillisecondTime;
    }

    public long getRemainMillisecondTime() {
        return remainMillisecondTime;
    }

    public void setTagMillisecondTime(long tagMillisecondTime) {
        this.tagMillisecondTime = tagMillisecondTime;
    }

    public long getTagMillisecondTime() {

        return tagMillisecondTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fifteen values are written here: strings, two ints, one typed list and two longs. The
        // constructor must read exactly these in this order, because a Parcel has no field names
        // and one misplaced read shifts every value after it.
        dest.writeString(this.tabName);
        dest.writeString(this.secondTabName);
        dest.writeString(this.baseProductHeadImgUrl);
        dest.writeString(this.baseProductNo);
        // id and quickClaimTag are the two ints in the stream, and their positions, fifth and
        // eleventh, must match the readInt calls in the constructor.
        dest.writeInt(this.id);
        dest.writeString(this.jumpUrl);
        dest.writeString(this.label);
        dest.writeString(this.name);
        dest.writeTypedList(this.sellingPoints);
        dest.writeString(this.recommendTag);
        dest.writeInt(this.quickClaimTag);
        dest.writeString(this.quickClaimImg);
        dest.writeString(this.supplierShort);
        dest.writeLong(this.remainMillisecondTime);
        dest.writeLong(this.tagMillisecondTime);
    }

    /**
     * Fields that are not read here keep Java defaults: null for the label objects and false for
     * both booleans. As a result, a parceled copy differs from its source in those five fields.
     */
    protected ProductItemEntity(Parcel in) {
        this.tabName = in.readString();
        this.secondTabName = in.readString();
        this.baseProductHeadImgUrl = in.readString();
        this.baseProductNo = in.readString();
        this.id = in.readInt();
        this.jumpUrl = in.readString();
        this.label = in.readString();
        this.name = in.readString();
        // createTypedArrayList reads the count written by writeTypedList and returns null for a
        // null list. Otherwise it builds each tag with ProductTagItemEntity.CREATOR.
        this.sellingPoints = in.createTypedArrayList(ProductTagItemEntity.CREATOR);
        this.recommendTag = in.readString();
        this.quickClaimTag = in.readInt();
        this.quickClaimImg = in.readString();
        this.supplierShort = in.readString();
        // The two longs come last, matching writeToParcel. Adding a field means putting it at the
        // same position in both methods.
        this.remainMillisecondTime = in.readLong();
        this.tagMillisecondTime = in.readLong();
    }

    /**
     * CREATOR rebuilds items for ProductEntity's typed list and for any Bundle or Intent carrying
     * one; newArray returns an array of nulls of the requested size.
     */
    public static final Creator<ProductItemEntity> CREATOR = new Creator<ProductItemEntity>() {
        @Override
        public ProductItemEntity createFromParcel(Parcel source) {
            return new ProductItemEntity(source);
        }

        @Override
        public ProductItemEntity[] newArray(int size) {
            return new ProductItemEntity[size];
        }
    };
}
