/*
 * Carries one recommendation block for the home header and moves it between Android components
 * through a Parcel. The Parcel constructor and writeToParcel form a pair: writeToParcel emits
 * eleven strings and then the highlighted entity, and the constructor reads them back in exactly
 * that order, so the two lists must always change together. CREATOR is the static hook Android
 * calls to rebuild single instances or arrays from a parcel. Otherwise the class is getters and
 * setters with no checks, so any field may be null.
 */
package com.fendetor.sdbao.home.entity.homehead;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeHeaderNewRecommendationEntity implements Parcelable {
    private String title;// 保险推荐文案
    /**
     * Declared second but parcelled last, after productCategory1; its place in the parcel comes
     * from the read and write order, not from this declaration.
     */
    private HomeRecommendationHighLightedEntity highlightedField;// 高亮的产品标签
    private String mainText1;// 标签文案1
    private String mainText2;// 标签文案2
    private String mainText3;// 标签文案3
    private String insuranceName;// 保险名称
    private String medicalInsuranceBadgeCorner;// 医疗险角标
    private String criticalIllnessInsuranceBadgeCorner;// 重疾险角标
    private String accidentInsuranceBadgeCorner;// 意外险角标
    private String buttonText;// 按钮文案
    private String buttonLink;// 按钮链接
    private String productCategory1;// 推荐险种类别

    /**
     * The only declared constructor, and it needs a Parcel. Each readString must line up with the
     * matching writeString in writeToParcel; swapping two reads would not fail but would silently
     * place, for example, the button link into buttonText.
     */
    protected HomeHeaderNewRecommendationEntity(Parcel in) {
        title = in.readString();
        mainText1 = in.readString();
        mainText2 = in.readString();
        mainText3 = in.readString();
        insuranceName = in.readString();
        medicalInsuranceBadgeCorner = in.readString();
        criticalIllnessInsuranceBadgeCorner = in.readString();
        accidentInsuranceBadgeCorner = in.readString();
        buttonText = in.readString();
        buttonLink = in.readString();
        productCategory1 = in.readString();
        // Uses the highlighted entity's own class loader so its type can be resolved by name while
        // unparcelling; a null written by writeParcelable comes back as null.
        highlightedField = in.readParcelable(HomeRecommendationHighLightedEntity.class.getClassLoader());
    }

    /**
     * Android looks this static field up by name to rebuild parcelled instances; newArray only
     * allocates an array of the given size with every slot null.
     */
    public static final Creator<HomeHeaderNewRecommendationEntity> CREATOR = new Creator<HomeHeaderNewRecommendationEntity>() {
        @Override
        public HomeHeaderNewRecommendationEntity createFromParcel(Parcel in) {
            return new HomeHeaderNewRecommendationEntity(in);
        }

        @Override
        public HomeHeaderNewRecommendationEntity[] newArray(int size) {
            return new HomeHeaderNewRecommendationEntity[size];
        }
    };

    public String getAccidentInsuranceBadgeCorner() {
        return accidentInsuranceBadgeCorner;
    }

    public String getButtonLink() {
        return buttonLink;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getCriticalIllnessInsuranceBadgeCorner() {
        return criticalIllnessInsuranceBadgeCorner;
    }

    public HomeRecommendationHighLightedEntity getHighlightedField() {
        return highlightedField;
    }

    public String getInsuranceName() {
        return insuranceName;
    }

    public String getMainText1() {
        return mainText1;
    }

    public String getMainText2() {
        return mainText2;
    }

    public String getMainText3() {
        return mainText3;
    }

    public String getMedicalInsuranceBadgeCorner() {
        return medicalInsuranceBadgeCorner;
    }

    public String getProductCategory1() {
        return productCategory1;
    }

    public String getTitle() {
        return title;
    }

    public void setAccidentInsuranceBadgeCorner(String accidentInsuranceBadgeCorner) {
        this.accidentInsuranceBadgeCorner = accidentInsuranceBadgeCorner;
    }

    public void setButtonLink(String buttonLink) {
        this.buttonLink = buttonLink;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setCriticalIllnessInsuranceBadgeCorner(String criticalIllnessInsuranceBadgeCorner) {
        this.criticalIllnessInsuranceBadgeCorner = criticalIllnessInsuranceBadgeCorner;
    }

    public void setHighlightedField(HomeRecommendationHighLightedEntity highlightedField) {
        this.highlightedField = highlightedField;
    }

    public void setInsuranceName(String insuranceName) {
        this.insuranceName = insuranceName;
    }

    public void setMainText1(String mainText1) {
        this.mainText1 = mainText1;
    }

    public void setMainText2(String mainText2) {
        this.mainText2 = mainText2;
    }

    public void setMainText3(String mainText3) {
        this.mainText3 = mainText3;
    }

    public void setMedicalInsuranceBadgeCorner(String medicalInsuranceBadgeCorner) {
        this.medicalInsuranceBadgeCorner = medicalInsuranceBadgeCorner;
    }

    public void setProductCategory1(String productCategory1) {
        this.productCategory1 = productCategory1;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(mainText1);
        dest.writeString(mainText2);
        dest.writeString(mainText3);
        dest.writeString(insuranceName);
        dest.writeString(medicalInsuranceBadgeCorner);
        dest.writeString(criticalIllnessInsuranceBadgeCorner);
        dest.writeString(accidentInsuranceBadgeCorner);
        dest.writeString(buttonText);
        dest.writeString(buttonLink);
        dest.writeString(productCategory1);
        // Written last to match the final read in the constructor; flags are passed through so the
        // nested object is written in the same mode as this one.
        dest.writeParcelable(highlightedField, flags);
    }
}
