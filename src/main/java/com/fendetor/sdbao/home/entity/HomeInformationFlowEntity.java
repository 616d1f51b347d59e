/*
 * Carries one feed entry: ids, titles, cover and link strings, like and forward counts, product
 * and supplier strings and several nested objects, each with a getter and setter. An entry can be
 * created empty with the public constructor and filled through setters, or rebuilt from a Parcel
 * through CREATOR. writeToParcel and the Parcel constructor move the same 32 int, boolean and
 * string fields in the same order. The list, tag, ad, video, live and product fields and
 * clickCountStr are not written, so they are null in any copy made from a Parcel.
 */
package com.fendetor.sdbao.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.fendetor.sdbao.ad.entity.ADEntity;
import com.fendetor.sdbao.ad.entity.ADItem;
import com.fendetor.sdbao.home.entity.homebottom.HomeFeedProductEntity;
import com.fendetor.sdbao.home.entity.homebottom.LiveDTO;

import java.util.List;

public class HomeInformationFlowEntity implements Parcelable {

    /**
     * From here to supplierShort, the declaration order matches the Parcel order minus
     * recommendProductList. Reordering declarations changes nothing, because writeToParcel and the
     * constructor alone fix the Parcel order.
     */
    private String id;
    private String feedTitle;
    private String feedSubTitle;
    private String contentNotHtml;
    private String cover;
    private String compressCover;
    private String link;
    private String sourceTypeCode;
    /**
     * A primitive boolean, false until set, that crosses a Parcel as one byte.
     */
    private boolean like;
    /**
     * likeCount and forwardCount are ints that start at 0 and travel as plain ints. Their setters
     * are independent of setLike, so the code here does not tie the count to the flag.
     */
    private int likeCount;
    private int forwardCount;
    private String cbp;
    private String aiRecommend;
    /**
     * This list is not written to a Parcel, so it is null after a round trip even when the sender
     * had items. Its getter and setter share the list by reference.
     */
    private List<QualityRecommendDTO> recommendProductList;

    private String fromType;
    /**
     * showProduct, aiRecommendType and recommendImgDisplay are ints, 0 until set, and each is
     * parcelled as an int in its declared slot.
     */
    private int showProduct;
    private int aiRecommendType;
    private String advertId;
    private int recommendImgDisplay;
    private String recommendImgUrl;
    private String baseBannerDesc;
    private String baseProductAmountDesc;
    private String baseProductHeadImgUrl;
    private String baseProductHeadSmallImgUrl;
    private String baseProductNo;
    private String productName;
    private String supplierName;
    private String recommendOrNewDesc;
    private String redirect;
    private String supplierNo;
    private String type;
    private String jumpUrl;
    private String supplierShort;

    /**
     * The accessors for liveVo, tags and productVO sit above their fields, and none of the three
     * is written to a Parcel.
     */
    public LiveDTO getLiveVo() {
        return liveVo;
    }

    public void setLiveVo(LiveDTO liveVo) {
        this.liveVo = liveVo;
    }

    private LiveDTO liveVo;

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    /**
     * Stored as given, so a copy from a Parcel has tags null, not empty.
     */
    private List<String> tags;

    private String unitTypeName;
    /**
     * adItem, adEntity and detail hold nested objects by reference and are left out of
     * writeToParcel, so reading them on a copy made from a Parcel gives null.
     */
    private ADItem adItem;
    private ADEntity adEntity;
    private VideoDetail detail;

    public HomeFeedProductEntity getProductVO() {
        return productVO;
    }

    public void setProductVO(HomeFeedProductEntity productVO) {
        this.productVO = productVO;
    }

    private HomeFeedProductEntity productVO;

    /**
     * Kept as text apart from the int counts above. It is not parcelled and comes back null.
     */
    private String clickCountStr;

    public String getClickCountStr() {
        return clickCountStr;
    }

    public void setClickCountStr(String clickCountStr) {
        this.clickCountStr = clickCountStr;
    }

    public VideoDetail getDetail() {
        return detail;
    }

    public void setDetail(VideoDetail detail) {
        this.detail = detail;
    }

    public ADEntity getAdEntity() {
        return adEntity;
    }

    public void setAdEntity(ADEntity adEntity) {
        this.adEntity = adEntity;
    }

    public ADItem getAdItem() {
        return adItem;
    }

    public String getSupplierShort() {
        return supplierShort;
    }

    public void setSupplierShort(String supplierShort) {
        this.supplierShort = supplierShort;
    }

    public void setAdItem(ADItem adItem) {
        this.adItem = adItem;
    }

    public String getUnitTypeName() {
        return unitTypeName;
    }

    public void setUnitTypeName(String unitTypeName) {
        this.unitTypeName = unitTypeName;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public List<QualityRecommendDTO> getRecommendProductList() {
        return recommendProductList;
    }

    public void setRecommendProductList(List<QualityRecommendDTO> recommendProductList) {
        this.recommendProductList = recommendProductList;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCbp() {
        return cbp;
    }

    public void setCbp(String cbp) {
        this.cbp = cbp;
    }

    public String getFromType() {
        return fromType;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public int getShowProduct() {
        return showProduct;
    }

    public void setShowProduct(int showProduct) {
        this.showProduct = showProduct;
    }

    public int getAiRecommendType() {
        return aiRecommendType;
    }

    public void setAiRecommendType(int aiRecommendType) {
        this.aiRecommendType = aiRecommendType;
    }

    public String getAdvertId() {
        return advertId;
    }

    public void setAdvertId(String advertId) {
        this.advertId = advertId;
    }

    public String getAiRecommend() {
        return aiRecommend;
    }

    public void setAiRecommend(String aiRecommend) {
        this.aiRecommend = aiRecommend;
    }

    public int getRecommendImgDisplay() {
        return recommendImgDisplay;
    }

    public void setRecommendImgDisplay(int recommendImgDisplay) {
        this.recommendImgDisplay = recommendImgDisplay;
    }

    public String getRecommendImgUrl() {
        return recommendImgUrl;
    }

    public void setRecommendImgUrl(String recommendImgUrl) {
        this.recommendImgUrl = recommendImgUrl;
    }

    public String getBaseBannerDesc() {
        return baseBannerDesc;
    }

    public void setBaseBannerDesc(String baseBannerDesc) {
        this.baseBannerDesc = baseBannerDesc;
    }

    public String getBaseProductAmountDesc() {
        return baseProductAmountDesc;
    }

    public void setBaseProductAmountDesc(String baseProductAmountDesc) {
        this.baseProductAmountDesc = baseProductAmountDesc;
    }

    public String getBaseProductHeadImgUrl() {
        return baseProductHeadImgUrl;
    }

    public void setBaseProductHeadImgUrl(String baseProductHeadImgUrl) {
        this.baseProductHeadImgUrl = baseProductHeadImgUrl;
    }

    public String getBaseProductHeadSmallImgUrl() {
        return baseProductHeadSmallImgUrl;
    }

    public void setBaseProductHeadSmallImgUrl(String baseProductHeadSmallImgUrl) {
        this.baseProductHeadSmallImgUrl = baseProductHeadSmallImgUrl;
    }

    public String getBaseProductNo() {
        return baseProductNo;
    }

    public void setBaseProductNo(String baseProductNo) {
        this.baseProductNo = baseProductNo;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getRecommendOrNewDesc() {
        return recommendOrNewDesc;
    }

    public void setRecommendOrNewDesc(String recommendOrNewDesc) {
        this.recommendOrNewDesc = recommendOrNewDesc;
    }

    public String getRedirect() {
        return redirect;
    }

    public void setRedirect(String redirect) {
        this.redirect = redirect;
    }

    public String getSupplierNo() {
        return supplierNo;
    }

    public void setSupplierNo(String supplierNo) {
        this.supplierNo = supplierNo;
    }

    public String getContentNotHtml() {
        return contentNotHtml;
    }

    public void setContentNotHtml(String contentNotHtml) {
        this.contentNotHtml = contentNotHtml;
    }

    public String getFeedSubTitle() {
        return feedSubTitle;
    }

    public void setFeedSubTitle(String feedSubTitle) {
        this.feedSubTitle = feedSubTitle;
    }

    public String getFeedTitle() {
        return feedTitle;
    }

    public void setFeedTitle(String feedTitle) {
        this.feedTitle = feedTitle;
    }

    public String getCompressCover() {
        return compressCover;
    }

    public void setCompressCover(String compressCover) {
        this.compressCover = compressCover;
    }

    public int getForwardCount() {
        return forwardCount;
    }

    public void setForwardCount(int forwardCount) {
        this.forwardCount = forwardCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public String getSourceTypeCode() {
        return sourceTypeCode;
    }

    public void setSourceTypeCode(String sourceTypeCode) {
        this.sourceTypeCode = sourceTypeCode;
    }



    /**
     * Leaves every string and object field null, every int 0 and like false, for callers that fill
     * the entity through setters.
     */
    public HomeInformationFlowEntity() {
    }

    /**
     * Reads the 32 values in writeToParcel's exact order, because a Parcel has no field names and
     * one read out of place would shift every later value. Fields not read here keep their
     * defaults.
     */
    protected HomeInformationFlowEntity(Parcel in) {
        this.id = in.readString();
        this.feedTitle = in.readString();
        this.feedSubTitle = in.readString();
        this.contentNotHtml = in.readString();
        this.cover = in.readString();
        this.compressCover = in.readString();
        this.link = in.readString();
        this.sourceTypeCode = in.readString();
        // Any nonzero byte reads as true, matching the 1 or 0 that writeToParcel stores.
        this.like = in.readByte() != 0;
        this.likeCount = in.readInt();
        this.forwardCount = in.readInt();
        this.cbp = in.readString();
        this.aiRecommend = in.readString();
        // The sequence skips recommendProductList here, as writeToParcel does, and goes on with
        // fromType.
        this.fromType = in.readString();
        this.showProduct = in.readInt();
        this.aiRecommendType = in.readInt();
        this.advertId = in.readString();
        this.recommendImgDisplay = in.readInt();
        this.recommendImgUrl = in.readString();
        this.baseBannerDesc = in.readString();
        this.baseProductAmountDesc = in.readString();
        this.baseProductHeadImgUrl = in.readString();
        this.baseProductHeadSmallImgUrl = in.readString();
        this.baseProductNo = in.readString();
        this.productName = in.readString();
        this.supplierName = in.readString();
        this.recommendOrNewDesc = in.readString();
        this.redirect = in.readString();
        this.supplierNo = in.readString();
        this.type = in.readString();
        this.jumpUrl = in.readString();
        // This is the last value read, so a new parcelled field must be read after it and written
        // after supplierShort.
        this.supplierShort = in.readString();
    }

    /**
     * 0 because nothing written here holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the 32 fields one after another and does not consult flags. Nested objects and lists
     * are skipped, so this entity's Parcel form is flat.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.feedTitle);
        dest.writeString(this.feedSubTitle);
        dest.writeString(this.contentNotHtml);
        dest.writeString(this.cover);
        dest.writeString(this.compressCover);
        dest.writeString(this.link);
        dest.writeString(this.sourceTypeCode);
        // like goes out as byte 1 or 0. With like true and likeCount 12, the next two slots hold
        // the byte 1 and then the int 12.
        dest.writeByte(this.like ? (byte) 1 : (byte) 0);
        dest.writeInt(this.likeCount);
        dest.writeInt(this.forwardCount);
        dest.writeString(this.cbp);
        dest.writeString(this.aiRecommend);
        dest.writeString(this.fromType);
        dest.writeInt(this.showProduct);
        dest.writeInt(this.aiRecommendType);
        dest.writeString(this.advertId);
        dest.writeInt(this.recommendImgDisplay);
        dest.writeString(this.recommendImgUrl);
        dest.writeString(this.baseBannerDesc);
        dest.writeString(this.baseProductAmountDesc);
        dest.writeString(this.baseProductHeadImgUrl);
        dest.writeString(this.baseProductHeadSmallImgUrl);
        dest.writeString(this.baseProductNo);
        dest.writeString(this.productName);
        dest.writeString(this.supplierName);
        dest.writeString(this.recommendOrNewDesc);
        dest.writeString(this.redirect);
        dest.writeString(this.supplierNo);
        dest.writeString(this.type);
        dest.writeString(this.jumpUrl);
        dest.writeString(this.supplierShort);
    }

    /**
     * Parcelable needs this public static field named CREATOR. createFromParcel rebuilds one entry
     * through the protected constructor, and newArray sizes arrays of entries.
     */
    public static final Creator<HomeInformationFlowEntity> CREATOR = new Creator<HomeInformationFlowEntity>() {
        @Override
        public HomeInformationFlowEntity createFromParcel(Parcel source) {
            return new HomeInformationFlowEntity(source);
        }

        @Override
        public HomeInformationFlowEntity[] newArray(int size) {
            return new HomeInformationFlowEntity[size];
        }
    };
}
