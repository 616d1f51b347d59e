/*
 * Describes one questionnaire question: its code, type, sort order, config string, answer option
 * lists and the current number and multiple-choice selections. The question type is also the
 * adapter item type, so the constants 1 to 5 pick the layout. Parceling carries only code, config,
 * sort and type; answer lists and selection state are not written. A copy read from a parcel
 * therefore has null answer lists, while the field initializers still give it a number position of
 * -1 and an empty selection list.
 */
package com.fendetor.sdbao.questionnaire.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class QuestionDetailsInfosEntity implements MultiItemEntity, Parcelable {
    public static final int QUESTION_RADIO = 1;
    public static final int QUESTION_MULTIPLE = 2;
    public static final int QUESTION_FACE = 3;
    public static final int QUESTION_NUM = 4;
    public static final int QUESTION_TEXT = 5;
    private String questionCode;
    private Integer questionType;
    private Integer questionSort;
    private String questionConfig;
    private List<AnswerListEntity> answerList;//答案列表
    private List<AnswerListEntity> subAnswerList;//子答案列表
    /**
     * -1 marks that no number option is selected.
     */
    private Integer numberPosition = -1;//数字选中位置
    /**
     * Starts as an empty list so callers can add positions without a null check; the setter can
     * still replace it with null.
     */
    private List<Integer> multiplePositions = new ArrayList<>();//多选选中位置

    public List<Integer> getMultiplePositions() {
        return multiplePositions;
    }

    public void setMultiplePositions(List<Integer> multiplePositions) {
        this.multiplePositions = multiplePositions;
    }

    public Integer getNumberPosition() {
        return numberPosition;
    }

    public void setNumberPosition(Integer numberPosition) {
        this.numberPosition = numberPosition;
    }

    public List<AnswerListEntity> getSubAnswerList() {
        return subAnswerList;
    }

    public void setSubAnswerList(List<AnswerListEntity> subAnswerList) {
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

    public Integer getQuestionSort() {
        return questionSort;
    }

    public void setQuestionSort(Integer questionSort) {
        this.questionSort = questionSort;
    }

    public String getQuestionConfig() {
        return questionConfig;
    }

    public void setQuestionConfig(String questionConfig) {
        this.questionConfig = questionConfig;
    }

    public List<AnswerListEntity> getAnswerList() {
        return answerList;
    }

    public void setAnswerList(List<AnswerListEntity> answerList) {
        this.answerList = answerList;
    }

    /**
     * 重写此方法，解析出的就是item type
     *
     * @return item type
     */
    @Override
    public int getItemType() {
        // Unboxes questionType, so it needs a non-null type: an unset type, or one read from a
        // parcel with flag 0, throws NullPointerException here.
        return questionType;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<QuestionDetailsInfosEntity> CREATOR = new Creator<QuestionDetailsInfosEntity>() {
        @Override
        public QuestionDetailsInfosEntity createFromParcel(Parcel in) {
            return new QuestionDetailsInfosEntity(in);
        }

        @Override
        public QuestionDetailsInfosEntity[] newArray(int size) {
            return new QuestionDetailsInfosEntity[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order must match the Parcel constructor exactly: code, config, then a flag byte
        // and optional int for sort, then the same for type.
        parcel.writeString(questionCode);
        parcel.writeString(questionConfig);
        // Flag 0 encodes null with no int after it; a sort of 3 writes byte 1 followed by int 3.
        if (questionSort == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(questionSort);
        }
        if (questionType == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(questionType);
        }
    }

    /**
     * Declaring the Parcel constructor removes the implicit no-arg one, so this keeps plain
     * construction possible.
     */
    public QuestionDetailsInfosEntity() {
    }

    /**
     * Reads in writeToParcel order; a 0 flag restores null and skips the int read so the next
     * field stays aligned.
     */
    protected QuestionDetailsInfosEntity(Parcel in) {
        questionCode = in.readString();
        questionConfig = in.readString();
        if (in.readByte() == 0) {
            questionSort = null;
        } else {
            questionSort = in.readInt();
        }
        if (in.readByte() == 0) {
            questionType = null;
        } else {
            questionType = in.readInt();
        }
    }
}
