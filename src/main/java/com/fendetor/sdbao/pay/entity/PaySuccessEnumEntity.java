/*
 * Carries five string values describing a product and its supplier as a Parcelable. The Parcel
 * constructor reads them in the same order writeToParcel writes them, so the two must change
 * together. Because values are read by position, a mismatch shifts them into the wrong fields
 * without any error.
 */
package com.fendetor.sdbao.pay.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PaySuccessEnumEntity implements Parcelable {
    public static final Creator<PaySuccessEnumEntity> CREATOR = new Creator<PaySuccessEnumEntity>() {
        @Override
        public PaySuccessEnumEntity createFromParcel(Parcel in) {
            return new PaySuccessEnumEntity(in);
        }

        @Override
        public PaySuccessEnumEntity[] newArray(int size) {
            return new PaySuccessEnumEntity[size];
        }
    };

    /**
     * This shares its name with a field of PaySuccessEntity, but neither class refers to the
     * other.
     */
    private String baseProductNo;
    private String productName;
    private String supplierAlias;
    private String supplierName;
    private String productType;

    /**
     * This is the class's only constructor and it is protected. Code outside the package therefore
     * gets new instances only from CREATOR or a subclass.
     */
    protected PaySuccessEnumEntity(Parcel in) {
        baseProductNo = in.readString();
        productName = in.readString();
        supplierAlias = in.readString();
        supplierName = in.readString();
        productType = in.readString();
    }

    public String getBaseProductNo() {
        return baseProductNo;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductType() {
        return productType;
    }

    public String getSupplierAlias() {
        return supplierAlias;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setBaseProductNo(String baseProductNo) {
        this.baseProductNo = baseProductNo;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setSupplierAlias(String supplierAlias) {
        this.supplierAlias = supplierAlias;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored: every field is written the same way whether or not the parcel is a return
     * value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(baseProductNo);
        dest.writeString(productName);
        dest.writeString(supplierAlias);
        dest.writeString(supplierName);
        dest.writeString(productType);
    }

}
