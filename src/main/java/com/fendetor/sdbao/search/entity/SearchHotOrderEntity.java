/*
 * Groups a list of HotSaleProductListEntity and a list of SearchSickProposalListEntity into the
 * single object that View.resSearchHotOrder receives. Neither element type implements Parcelable,
 * so the lists are only set and read through the setters and getters.
 */
package com.fendetor.sdbao.search.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SearchHotOrderEntity implements Parcelable {
    private List<HotSaleProductListEntity> hotSaleProductList;
    private List<SearchSickProposalListEntity> searchSickProposalList;


    // the lists are not written to or read from the parcel
    protected SearchHotOrderEntity(Parcel in) {
    }

    /**
     * Writes no bytes, which matches the constructor reading none, so the write and read sides
     * stay in step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SearchHotOrderEntity> CREATOR = new Creator<SearchHotOrderEntity>() {
        @Override
        public SearchHotOrderEntity createFromParcel(Parcel in) {
            return new SearchHotOrderEntity(in);
        }

        @Override
        public SearchHotOrderEntity[] newArray(int size) {
            return new SearchHotOrderEntity[size];
        }
    };

    public List<HotSaleProductListEntity> getHotSaleProductList() {
        return hotSaleProductList;
    }

    public List<SearchSickProposalListEntity> getSearchSickProposalList() {
        return searchSickProposalList;
    }

    public void setHotSaleProductList(List<HotSaleProductListEntity> hotSaleProductList) {
        this.hotSaleProductList = hotSaleProductList;
    }

    public void setSearchSickProposalList(List<SearchSickProposalListEntity> searchSickProposalList) {
        this.searchSickProposalList = searchSickProposalList;
    }
}
