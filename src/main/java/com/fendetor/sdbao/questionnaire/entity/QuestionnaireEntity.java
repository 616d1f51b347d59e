/*
 * Holds a questionnaire: its location, question bank string, question count and list of questions,
 * and implements Parcelable so the whole object can be passed between Android components. Nullable
 * Integers are encoded with a flag byte, and the question list is delegated to
 * QuestionDetailsInfosEntity's writeToParcel and CREATOR. Reading and writing must keep the same
 * field order, because a parcel carries no field names.
 */
package com.fendetor.sdbao.questionnaire.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class QuestionnaireEntity implements Parcelable {

    /**
     * Boxed so a missing value stays null; the flag bytes in the parcel code preserve that
     * distinction.
     */
    private Integer location;
    private String questionBank;
    private Integer questionCount;
    private List<QuestionDetailsInfosEntity> questionDetailsInfos;

    public Integer getLocation() {
        return location;
    }

    public void setLocation(Integer location) {
        this.location = location;
    }

    public String getQuestionBank() {
        return questionBank;
    }

    public void setQuestionBank(String questionBank) {
        this.questionBank = questionBank;
    }

    public Integer getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(Integer questionCount) {
        this.questionCount = questionCount;
    }


    public List<QuestionDetailsInfosEntity> getQuestionDetailsInfos() {
        return questionDetailsInfos;
    }

    public void setQuestionDetailsInfos(List<QuestionDetailsInfosEntity> questionDetailsInfos) {
        this.questionDetailsInfos = questionDetailsInfos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes location, questionBank, questionCount and questionDetailsInfos, in that order. Each
     * nullable Integer is preceded by a 0 or 1 flag byte.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A location of 2 writes byte 1 then int 2; a null location writes only byte 0.
        if (location == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(location);
        }
        parcel.writeString(questionBank);
        if (questionCount == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(questionCount);
        }
        // writeTypedList writes the element count first, -1 for a null list, then each element
        // with its own null flag, so a null list survives as null.
        parcel.writeTypedList(questionDetailsInfos);
    }

    public static final Creator<QuestionnaireEntity> CREATOR = new Creator<QuestionnaireEntity>() {
        @Override
        public QuestionnaireEntity createFromParcel(Parcel in) {
            return new QuestionnaireEntity(in);
        }

        @Override
        public QuestionnaireEntity[] newArray(int size) {
            return new QuestionnaireEntity[size];
        }
    };

    /**
     * Reads in the same order writeToParcel writes. Each question comes back with the fields that
     * QuestionDetailsInfosEntity writes.
     */
    protected QuestionnaireEntity(Parcel in) {
        // On flag 0 no int is read; reading one anyway would consume the bytes of questionBank and
        // shift every later field.
        if (in.readByte() == 0) {
            location = null;
        } else {
            location = in.readInt();
        }
        questionBank = in.readString();
        if (in.readByte() == 0) {
            questionCount = null;
        } else {
            questionCount = in.readInt();
        }
        // Returns null when the written count was -1, matching a null list at write time.
        questionDetailsInfos = in.createTypedArrayList(QuestionDetailsInfosEntity.CREATOR);
    }

}
