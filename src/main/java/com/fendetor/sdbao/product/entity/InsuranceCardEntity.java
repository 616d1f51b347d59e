/*
 * Holds a card list, a default-card number and a list of card sections, and moves them across
 * Android Parcels. writeToParcel writes the int, then the string list, then the typed list, and
 * the Parcel constructor reads them back in that same order. The constructor is reached only
 * through CREATOR. Each InsuranceCardVosEntity in the list is written and rebuilt by that class's
 * own parcel code.
 */
package com.fendetor.sdbao.product.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class InsuranceCardEntity  implements Parcelable {

    private int defaultCard;
    private ArrayList<String> cardList;
    private ArrayList<InsuranceCardVosEntity> insuranceCardVos;

    /**
     * Reads must keep the order that writeToParcel writes in, and a list written as null by
     * writeStringList or writeTypedList comes back null here.
     */
    protected InsuranceCardEntity(Parcel in) {
        defaultCard = in.readInt();
        cardList = in.createStringArrayList();
        insuranceCardVos = in.createTypedArrayList(InsuranceCardVosEntity.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(defaultCard);
        dest.writeStringList(cardList);
        dest.writeTypedList(insuranceCardVos);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<InsuranceCardEntity> CREATOR = new Creator<InsuranceCardEntity>() {
        @Override
        public InsuranceCardEntity createFromParcel(Parcel in) {
            return new InsuranceCardEntity(in);
        }

        @Override
        public InsuranceCardEntity[] newArray(int size) {
            return new InsuranceCardEntity[size];
        }
    };

    public ArrayList<String> getCardList() {
        return cardList;
    }

    public int getDefaultCard() {
        return defaultCard;
    }

    public ArrayList<InsuranceCardVosEntity> getInsuranceCardVos() {
        return insuranceCardVos;
    }

    public void setCardList(ArrayList<String> cardList) {
        this.cardList = cardList;
    }

    public void setDefaultCard(int defaultCard) {
        this.defaultCard = defaultCard;
    }

    public void setInsuranceCardVos(ArrayList<InsuranceCardVosEntity> insuranceCardVos) {
        this.insuranceCardVos = insuranceCardVos;
    }
}
