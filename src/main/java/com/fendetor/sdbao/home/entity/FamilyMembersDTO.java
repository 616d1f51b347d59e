/*
 * Gson-mapped record of one family member found in family ad data. It carries the insured person's
 * ID number and name, a relation code with its description, and an alreadyBuy int. The class has
 * only accessors.
 */
package com.fendetor.sdbao.home.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FamilyMembersDTO implements Serializable {

    /**
     * An int flag, not a boolean, and 0 when the key is absent.
     */
    @SerializedName("alreadyBuy")
    private int alreadyBuy;
    /**
     * 被保人身份证号
     */
    @SerializedName("insuredIdCard")
    private String insuredIdCard;
    /**
     * 被保险人姓名
     */
    @SerializedName("insuredUserName")
    private String insuredUserName;
    /**
     * 与投保人关系描述
     */
    @SerializedName("relDesc")
    private String relDesc;
    /**
     * The numeric relation code, kept next to the relDesc text and not checked against it.
     */
    @SerializedName("relType")
    private int relType;

    public int getAlreadyBuy() {
        return alreadyBuy;
    }

    public String getInsuredIdCard() {
        return insuredIdCard;
    }

    public String getInsuredUserName() {
        return insuredUserName;
    }

    public String getRelDesc() {
        return relDesc;
    }

    public int getRelType() {
        return relType;
    }

    public void setAlreadyBuy(int alreadyBuy) {
        this.alreadyBuy = alreadyBuy;
    }

    public void setInsuredIdCard(String insuredIdCard) {
        this.insuredIdCard = insuredIdCard;
    }

    public void setInsuredUserName(String insuredUserName) {
        this.insuredUserName = insuredUserName;
    }

    public void setRelDesc(String relDesc) {
        this.relDesc = relDesc;
    }

    public void setRelType(int relType) {
        this.relType = relType;
    }
}
