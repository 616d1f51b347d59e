/*
 * A single question entry: its position, its text and its jump link. It is built either empty
 * through the public constructor plus setters, or from a Parcel through CREATOR.
 * HomeUserEstimateEntity nests these entries inside its own parcel.
 */
package com.fendetor.sdbao.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeUserEstimateQuestionEntity implements Parcelable {

    private int questionIndex;//题目在测评中顺序
    private String questionText;//问题标题文字
    private String pageJumpUrl;//问题跳转

    /**
     * Leaves questionIndex at 0 and both strings null until the setters are called.
     */
    public HomeUserEstimateQuestionEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getPageJumpUrl() {
        return pageJumpUrl;
    }

    public int getQuestionIndex() {
        return questionIndex;
    }

    public String getQuestionText() {
        return questionText;
    }

    public void setPageJumpUrl(String pageJumpUrl) {
        this.pageJumpUrl = pageJumpUrl;
    }

    public void setQuestionIndex(int questionIndex) {
        this.questionIndex = questionIndex;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(questionIndex);
        parcel.writeString(questionText);
        parcel.writeString(pageJumpUrl);
    }

    /**
     * Reads the same int-string-string sequence that writeToParcel writes.
     */
    protected HomeUserEstimateQuestionEntity(Parcel in) {
        questionIndex = in.readInt();
        questionText = in.readString();
        pageJumpUrl = in.readString();
    }

    public static final Creator<HomeUserEstimateQuestionEntity> CREATOR = new Creator<HomeUserEstimateQuestionEntity>() {
        @Override
        public HomeUserEstimateQuestionEntity createFromParcel(Parcel in) {
            return new HomeUserEstimateQuestionEntity(in);
        }

        @Override
        public HomeUserEstimateQuestionEntity[] newArray(int size) {
            return new HomeUserEstimateQuestionEntity[size];
        }
    };
}
