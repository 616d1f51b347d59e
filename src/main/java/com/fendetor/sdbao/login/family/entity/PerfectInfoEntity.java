/*
 * Holds one person's details as plain fields with accessors: a split birth date, real name, plain,
 * masked and crypto ID card and mobile, relation, gender, social-security flag, verification
 * status and ids. Nothing is validated. Unset ints read 0 and unset references read null.
 */
package com.fendetor.sdbao.login.family.entity;

public class PerfectInfoEntity {

    /**
     * The birth date is three separate ints with no check that they form a real date. Each reads 0
     * until set.
     */
    private int birthdayDay;
    private int birthdayMonth;
    private int birthdayYear;
    private String cryptoIdCard;
    /**
     * Its int type matches the Constaint.Editor codes.
     */
    private int editor;
    /**
     * Typed as Object, so its runtime type must be checked before use.
     */
    private Object email;
    /**
     * Compare with Constaint.Gender. The default 0 matches neither man (1) nor woman (2).
     */
    private int gender;
    /**
     * Compare with the Constaint.Scurity strings "1" and "0" using equals; a null value matches
     * neither.
     */
    private String hasSocial;
    private int id;
    private String idCard;
    private String maskIdCard;
    private String maskMobile;
    private String mobile;
    private String realName;
    /**
     * Holds a Constaint.Rel code. relDesc is a separate text field and is not derived from rel.
     */
    private String rel;
    private String relDesc;
    private int source;
    private int userId;
    /**
     * The default 0 equals Constaint.VerifyStatus.no.
     */
    private int verifyStatus;

    public int getBirthdayDay() {
        return birthdayDay;
    }

    public int getBirthdayMonth() {
        return birthdayMonth;
    }

    public int getBirthdayYear() {
        return birthdayYear;
    }

    public String getCryptoIdCard() {
        return cryptoIdCard;
    }

    public int getEditor() {
        return editor;
    }

    public Object getEmail() {
        return email;
    }

    public int getGender() {
        return gender;
    }

    public String getHasSocial() {
        return hasSocial;
    }

    public int getId() {
        return id;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getMaskIdCard() {
        return maskIdCard;
    }

    public String getMaskMobile() {
        return maskMobile;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRealName() {
        return realName;
    }

    public String getRel() {
        return rel;
    }

    public String getRelDesc() {
        return relDesc;
    }

    public int getSource() {
        return source;
    }

    public int getUserId() {
        return userId;
    }

    public int getVerifyStatus() {
        return verifyStatus;
    }

    public void setBirthdayDay(int birthdayDay) {
        this.birthdayDay = birthdayDay;
    }

    public void setBirthdayMonth(int birthdayMonth) {
        this.birthdayMonth = birthdayMonth;
    }

    public void setBirthdayYear(int birthdayYear) {
        this.birthdayYear = birthdayYear;
    }

    public void setCryptoIdCard(String cryptoIdCard) {
        this.cryptoIdCard = cryptoIdCard;
    }

    public void setEditor(int editor) {
        this.editor = editor;
    }

    public void setEmail(Object email) {
        this.email = email;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHasSocial(String hasSocial) {
        this.hasSocial = hasSocial;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setMaskIdCard(String maskIdCard) {
        this.maskIdCard = maskIdCard;
    }

    public void setMaskMobile(String maskMobile) {
        this.maskMobile = maskMobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRel(String rel) {
        this.rel = rel;
    }

    public void setRelDesc(String relDesc) {
        this.relDesc = relDesc;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVerifyStatus(int verifyStatus) {
        this.verifyStatus = verifyStatus;
    }
}
