/*
 * Carries one question's answer for submission: the question code, its type and a list of
 * SubAnswerEntity values. toString prints all three fields. Parceling writes only the code and the
 * type; the sub-answer list is not written, so an instance read from a parcel has a null
 * sub-answer list.
 */
package com.fendetor.sdbao.questionnaire.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SubmitAnswerEntity implements Parcelable{

    //问题code
    private String questionCode;
    //问题类型(1：单选,2：多选,3:表情,4:选数量,5:文字)
    private Integer questionType;
    //子答案
    private List<SubAnswerEntity> subAnswerList;

    public SubmitAnswerEntity() {
    }

    /**
     * Keeps the given list reference as is, so later changes to the caller's list show up in this
     * object.
     */
    public SubmitAnswerEntity(String questionCode, Integer questionType, List<SubAnswerEntity> subAnswerList) {
        this.questionCode = questionCode;
        this.questionType = questionType;
        this.subAnswerList = subAnswerList;
    }

    public String getQuestionCode() {
        return questionCode;
    }

    public void setQuestionCode(String questionCode) {
        this.questionCode = questionCode;
    }

    public Integer getQuestionType() {
        return questionType;
    }

    public void setQuestionType(Integer questionType) {
        this.questionType = questionType;
    }

    public List<SubAnswerEntity> getSubAnswerList() {
        return subAnswerList;
    }

    public void setSubAnswerList(List<SubAnswerEntity> subAnswerList) {
        this.subAnswerList = subAnswerList;
    }

    @Override
    public String toString() {
        // The list prints through its own toString; SubAnswerEntity defines none here, so each
        // element appears as a default Object string.
        return "SubmitAnswerEntity{" +
                "questionCode='" + questionCode + '\'' +
                ", questionType=" + questionType +
                ", subAnswerList=" + subAnswerList +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(questionCode);
        // A null type writes only flag 0; a type of 2 writes byte 1 then int 2.
        if (questionType == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(questionType);
        }
    }

    /**
     * Reads in writeToParcel order: the code, then the flag and, only when the flag is 1, the
     * type.
     */
    protected SubmitAnswerEntity(Parcel in) {
        questionCode = in.readString();
        if (in.readByte() == 0) {
            questionType = null;
        } else {
            questionType = in.readInt();
        }
    }

    public static final Creator<SubmitAnswerEntity> CREATOR = new Creator<SubmitAnswerEntity>() {
        @Override
        public SubmitAnswerEntity createFromParcel(Parcel in) {
            return new SubmitAnswerEntity(in);
        }

        @Override
        public SubmitAnswerEntity[] newArray(int size) {
            return new SubmitAnswerEntity[size];
        }
    };
}
