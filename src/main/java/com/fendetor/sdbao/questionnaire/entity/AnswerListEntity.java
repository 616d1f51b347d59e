/*
 * Holds one answer option of a questionnaire question and maps its questionType to an item type
 * for the multi-item adapter library, which uses that value to choose a layout. It also carries
 * selection state: a list of chosen positions for multiple choice and a chosen position for number
 * questions. The type constants share the values 1 to 5 with QuestionDetailsInfosEntity's question
 * constants.
 */
package com.fendetor.sdbao.questionnaire.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class AnswerListEntity implements MultiItemEntity {
    public static final int QUESTION_ANSWER_RADIO = 1;
    public static final int QUESTION_ANSWER_MULTIPLE = 2;
    public static final int QUESTION_ANSWER_FACE = 3;
    public static final int QUESTION_ANSWER_NUM = 4;
    public static final int QUESTION_ANSWER_TEXT = 5;
    private int questionType;
    private String value;
    private String questionAnswer;
    private String questionNumberClick;
    private String questionCode;
    private String extendValue;
    private String extraExtendValue;//扩展属性

    /**
     * Null until a setter stores a list; no empty list is created here.
     */
    private List<Integer> multiplePosition;//多选框
    /**
     * -1 means no number position is chosen; the field is boxed, so the setter can also store null
     * and the getter then returns null.
     */
    private Integer mNumberPosition = -1;//数量选中位置

    public String getExtendValue() {
        return extendValue;
    }

    public void setExtendValue(String extendValue) {
        this.extendValue = extendValue;
    }

    public String getExtraExtendValue() {
        return extraExtendValue;
    }

    public void setExtraExtendValue(String extraExtendValue) {
        this.extraExtendValue = extraExtendValue;
    }

    @Override
    public int getItemType() {
        // Types 1 to 5 map to the constant of the same value; any other type, including the
        // default 0 of an unset field, yields 0, which matches none of the constants.
        switch (getQuestionType()){
            case 1:return QUESTION_ANSWER_RADIO;
            case 2:return QUESTION_ANSWER_MULTIPLE;
            case 3:return QUESTION_ANSWER_FACE;
            case 4:return QUESTION_ANSWER_NUM;
            case 5:return QUESTION_ANSWER_TEXT;
            default:return 0;
        }
    }

    public List<Integer> getMultiplePosition() {
        return multiplePosition;
    }

    public void setMultiplePosition(List<Integer> multiplePosition) {
        this.multiplePosition = multiplePosition;
    }

    public Integer getmNumberPosition() {
        return mNumberPosition;
    }

    public void setmNumberPosition(Integer mNumberPosition) {
        this.mNumberPosition = mNumberPosition;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getQuestionAnswer() {
        return questionAnswer;
    }

    public void setQuestionAnswer(String questionAnswer) {
        this.questionAnswer = questionAnswer;
    }

    public String getQuestionNumberClick() {
        return questionNumberClick;
    }

    public void setQuestionNumberClick(String questionNumberClick) {
        this.questionNumberClick = questionNumberClick;
    }

    public String getQuestionCode() {
        return questionCode;
    }

    public void setQuestionCode(String questionCode) {
        this.questionCode = questionCode;
    }

}
