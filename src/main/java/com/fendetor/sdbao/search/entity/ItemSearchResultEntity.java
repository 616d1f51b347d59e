/*
 * Wraps one list of HomeInformationFlowEntity items so that the list can be parceled as a single
 * Parcelable, and SearchResultEntity holds three of these wrappers. writeTypedList and
 * createTypedArrayList form a pair, and HomeInformationFlowEntity.CREATOR rebuilds each element.
 */
package com.fendetor.sdbao.search.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.fendetor.sdbao.home.entity.HomeInformationFlowEntity;

import java.util.List;

public class ItemSearchResultEntity implements Parcelable {
    private List<HomeInformationFlowEntity> data;

    protected ItemSearchResultEntity(Parcel in) {
        // If writeTypedList was given a null list, this read returns null rather than an empty
        // list.
        data = in.createTypedArrayList(HomeInformationFlowEntity.CREATOR);
    }

    public static final Creator<ItemSearchResultEntity> CREATOR = new Creator<ItemSearchResultEntity>() {
        @Override
        public ItemSearchResultEntity createFromParcel(Parcel in) {
            return new ItemSearchResultEntity(in);
        }

        @Override
        public ItemSearchResultEntity[] newArray(int size) {
            return new ItemSearchResultEntity[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public List<HomeInformationFlowEntity> getData() {
        return data;
    }

    public void setData(List<HomeInformationFlowEntity> data) {
        this.data = data;
    }
}
