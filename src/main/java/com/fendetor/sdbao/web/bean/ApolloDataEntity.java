/*
 * Parcelable holder for an effect string and a list of check strings. The parcel constructor and
 * CREATOR rebuild it from the values that writeToParcel writes.
 */
package com.fendetor.sdbao.web.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ApolloDataEntity implements Parcelable {
    private String effect;
    private List<String> checkList;

    public ApolloDataEntity() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<String> getCheckList() {
        return checkList;
    }

    public String getEffect() {
        return effect;
    }

    public void setCheckList(List<String> checkList) {
        this.checkList = checkList;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, effect first and then the list, must match the read order in the parcel
        // constructor, or the fields come back swapped or corrupted.
        dest.writeString(this.effect);
        dest.writeStringList(this.checkList);
    }

    protected ApolloDataEntity(Parcel in) {
        this.effect = in.readString();
        // A list that was written as null comes back as null rather than as an empty list.
        this.checkList = in.createStringArrayList();
    }

    public static final Creator<ApolloDataEntity> CREATOR = new Creator<ApolloDataEntity>() {
        @Override
        public ApolloDataEntity createFromParcel(Parcel source) {
            return new ApolloDataEntity(source);
        }

        @Override
        public ApolloDataEntity[] newArray(int size) {
            return new ApolloDataEntity[size];
        }
    };
}
