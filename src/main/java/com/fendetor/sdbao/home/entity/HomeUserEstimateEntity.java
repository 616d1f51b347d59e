/*
 * Holds a title, a user greeting string, a title image, a list of question entries and an int
 * display value. Unlike most neighbouring entities, it has a public no-argument constructor, so it
 * can be built empty and filled through setters. It is also parceled, with each question nested
 * through HomeUserEstimateQuestionEntity's format.
 */
package com.fendetor.sdbao.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HomeUserEstimateEntity implements Parcelable {

    private String title;
    private String userCall;
    private String titleImage;
    private List<HomeUserEstimateQuestionEntity> questionList;
    private int estimateDisplay;

    /**
     * Leaves the strings and the list null and estimateDisplay at 0 until the setters are called.
     */
    public HomeUserEstimateEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getEstimateDisplay() {
        return estimateDisplay;
    }

    /**
     * Returns the stored list reference itself. This may be null if it was never set, or if it
     * came from a parcel written with a null list.
     */
    public List<HomeUserEstimateQuestionEntity> getQuestionList() {
        return questionList;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleImage() {
        return titleImage;
    }

    public String getUserCall() {
        return userCall;
    }

    public void setEstimateDisplay(int estimateDisplay) {
        this.estimateDisplay = estimateDisplay;
    }

    public void setQuestionList(List<HomeUserEstimateQuestionEntity> questionList) {
        this.questionList = questionList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleImage(String titleImage) {
        this.titleImage = titleImage;
    }

    public void setUserCall(String userCall) {
        this.userCall = userCall;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(title);
        parcel.writeString(userCall);
        parcel.writeString(titleImage);
        parcel.writeTypedList(questionList);
        parcel.writeInt(estimateDisplay);
    }

    /**
     * Mirrors writeToParcel step by step. createTypedArrayList calls
     * HomeUserEstimateQuestionEntity.CREATOR for each element, and it returns null when the stored
     * count is -1.
     */
    protected HomeUserEstimateEntity(Parcel in) {
        title = in.readString();
        userCall = in.readString();
        titleImage = in.readString();
        questionList = in.createTypedArrayList(HomeUserEstimateQuestionEntity.CREATOR);
        estimateDisplay = in.readInt();
    }

    /**
     * CREATOR is declared after the constructor here. Being a static field, it is still available
     * whenever Parcel looks it up by reflection.
     */
    public static final Creator<HomeUserEstimateEntity> CREATOR = new Creator<HomeUserEstimateEntity>() {
        @Override
        public HomeUserEstimateEntity createFromParcel(Parcel in) {
            return new HomeUserEstimateEntity(in);
        }

        @Override
        public HomeUserEstimateEntity[] newArray(int size) {
            return new HomeUserEstimateEntity[size];
        }
    };

}
