/*
 * Holds the suggestion list for a keyword, along with a numeric query id, and can be passed in a
 * Parcel. The protected constructor and writeToParcel handle keyword, queryId and suggestions in
 * the same order, and CREATOR lets Android rebuild instances through that constructor.
 */
package com.fendetor.sdbao.search.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AssociationEntity implements Parcelable {
    private String keyword;//搜索关键字
    private int queryId;
    private List<String> suggestions;

    /**
     * Reads fields in exactly the order writeToParcel writes them, so changing one side without
     * the other misaligns every later read; a null suggestions list written by writeStringList
     * comes back as null, not empty.
     */
    protected AssociationEntity(Parcel in) {
        keyword = in.readString();
        queryId = in.readInt();
        suggestions = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(keyword);
        dest.writeInt(queryId);
        dest.writeStringList(suggestions);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AssociationEntity> CREATOR = new Creator<AssociationEntity>() {
        @Override
        public AssociationEntity createFromParcel(Parcel in) {
            return new AssociationEntity(in);
        }

        @Override
        public AssociationEntity[] newArray(int size) {
            return new AssociationEntity[size];
        }
    };

    public String getKeyword() {
        return keyword;
    }

    public int getQueryId() {
        return queryId;
    }

    public List<String> getSuggestions() {
        return suggestions;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setQueryId(int queryId) {
        this.queryId = queryId;
    }

    public void setSuggestions(List<String> suggestions) {
        this.suggestions = suggestions;
    }
}
