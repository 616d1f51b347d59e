/*
 * Carries a home header recommendation block of eight strings: title, insurance name, three badge
 * texts, button text and link, and category. The fields cross Parcel boundaries through
 * writeToParcel and the Parcel constructor, which must list them in the same order, and CREATOR is
 * the hook Android uses to rebuild them. Unlike HomeHeaderNewRecommendationEntity it has no
 * highlighted entity and no main texts, so the two parcel layouts differ, and reading one with the
 * other's CREATOR would assign fields to the wrong names.
 */
package com.fendetor.sdbao.home.entity.homehead;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeHeaderRecommendationEntity implements Parcelable {
    private String title;// 推荐文案
    private String insuranceName;// 保险名称
    private String medicalInsuranceBadgeCorner;// 医疗险角标
    private String criticalIllnessInsuranceBadgeCorner;// 重疾险角标
    private String accidentInsuranceBadgeCorner;// 意外险角标
    private String buttonText;// 按钮文案
    private String buttonLink;// 按钮链接
    /**
     * A free string; nothing here checks it against the badge fields.
     */
    private String productCategory1;// 推荐险种类别

    /**
     * The only declared constructor; it reads eight strings in write order, and any string written
     * as null comes back null.
     */
    protected HomeHeaderRecommendationEntity(Parcel in) {
        title = in.readString();
        insuranceName = in.readString();
        medicalInsuranceBadgeCorner = in.readString();
        criticalIllnessInsuranceBadgeCorner = in.readString();
        accidentInsuranceBadgeCorner = in.readString();
        buttonText = in.readString();
        buttonLink = in.readString();
        productCategory1 = in.readString();
    }

    /**
     * Static hook found by name when unparcelling; newArray returns an array whose slots are all
     * null.
     */
    public static final Creator<HomeHeaderRecommendationEntity> CREATOR = new Creator<HomeHeaderRecommendationEntity>() {
        @Override
        public HomeHeaderRecommendationEntity createFromParcel(Parcel in) {
            return new HomeHeaderRecommendationEntity(in);
        }

        @Override
        public HomeHeaderRecommendationEntity[] newArray(int size) {
            return new HomeHeaderRecommendationEntity[size];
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

    public String getInsuranceName() {
        return insuranceName;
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

    public void setInsuranceName(String insuranceName) {
        this.insuranceName = insuranceName;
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
     * Returns 0 because nothing here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is title, insuranceName, the medical, critical-illness and accident badges,
     * buttonText, buttonLink, productCategory1; keep it identical to the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(insuranceName);
        dest.writeString(medicalInsuranceBadgeCorner);
        dest.writeString(criticalIllnessInsuranceBadgeCorner);
        dest.writeString(accidentInsuranceBadgeCorner);
        dest.writeString(buttonText);
        dest.writeString(buttonLink);
        dest.writeString(productCategory1);
    }
}
