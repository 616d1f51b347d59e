/*
 * Describes one card section with a main title, subtitle, button text and button link, plus a list
 * of SaleListBean entries, and moves it across Android Parcels. writeToParcel writes the four
 * strings in field order and then the sale list, and the Parcel constructor reads the same
 * sequence. Each SaleListBean is written by its own writeToParcel inside writeTypedList and
 * rebuilt through its CREATOR. The outer class is itself read through CREATOR when
 * InsuranceCardEntity unpacks its typed list of sections.
 */
package com.fendetor.sdbao.product.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class InsuranceCardVosEntity implements Parcelable{

    private String mainTitle;

    public String getButtonText() {
        return buttonText;
    }

    public String getButtonUrl() {
        return buttonUrl;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setButtonUrl(String buttonUrl) {
        this.buttonUrl = buttonUrl;
    }

    private String subTitle;
    private String buttonText;
    private String buttonUrl;

    private ArrayList<SaleListBean> saleList;

    /**
     * The four readString calls must follow the order mainTitle, subTitle, buttonText, buttonUrl
     * used by writeToParcel. All four are the same type, so swapping two reads would quietly put
     * one string in the other's field.
     */
    protected InsuranceCardVosEntity(Parcel in) {
        mainTitle = in.readString();
        subTitle = in.readString();
        buttonText = in.readString();
        buttonUrl = in.readString();
        saleList = in.createTypedArrayList(SaleListBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mainTitle);
        dest.writeString(subTitle);
        dest.writeString(buttonText);
        dest.writeString(buttonUrl);
        // writeTypedList writes the list size, or -1 for a null list, and then each bean, so a
        // null saleList reads back as null and an empty one reads back as empty.
        dest.writeTypedList(saleList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<InsuranceCardVosEntity> CREATOR = new Creator<InsuranceCardVosEntity>() {
        @Override
        public InsuranceCardVosEntity createFromParcel(Parcel in) {
            return new InsuranceCardVosEntity(in);
        }

        @Override
        public InsuranceCardVosEntity[] newArray(int size) {
            return new InsuranceCardVosEntity[size];
        }
    };

    public String getMainTitle() {
        return mainTitle;
    }

    public ArrayList<SaleListBean> getSaleList() {
        return saleList;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public void setSaleList(ArrayList<SaleListBean> saleList) {
        this.saleList = saleList;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    /**
     * Holds one title and content pair of the sale list; its two strings are written and read in
     * the same order, saleTile first.
     */
    public static class SaleListBean implements Parcelable{

        private String saleTile;
        private String saleContent;

        protected SaleListBean(Parcel in) {
            saleTile = in.readString();
            saleContent = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(saleTile);
            dest.writeString(saleContent);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<SaleListBean> CREATOR = new Creator<SaleListBean>() {
            @Override
            public SaleListBean createFromParcel(Parcel in) {
                return new SaleListBean(in);
            }

            @Override
            public SaleListBean[] newArray(int size) {
                return new SaleListBean[size];
            }
        };

        public String getSaleContent() {
            return saleContent;
        }

        public String getSaleTile() {
            return saleTile;
        }

        public void setSaleContent(String saleContent) {
            this.saleContent = saleContent;
        }

        public void setSaleTile(String saleTile) {
            this.saleTile = saleTile;
        }
    }
}
