/*
 * Holds one submitted sub-answer: a question code, its value and two extension strings, with no
 * logic beyond getters and setters. It is the element type of SubmitAnswerEntity's sub-answer list
 * and repeats the same-named fields of AnswerListEntity.
 */
package com.fendetor.sdbao.questionnaire.entity;

public class SubAnswerEntity {
    private String questionCode;
    private String value;
    private String extendValue;
    private String extraExtendValue;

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

    public String getQuestionCode() {
        return questionCode;
    }

    public void setQuestionCode(String questionCode) {
        this.questionCode = questionCode;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }


}
