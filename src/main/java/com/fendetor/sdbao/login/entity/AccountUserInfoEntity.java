/*
 * Carries one account's profile as plain fields with getters and setters: names, ID card and
 * mobile in plain, masked and crypto forms, an avatar URL, several order counts and a join-day
 * count. Nothing is checked or derived. Unset ints read 0, the boolean reads false, and the
 * strings and gender read null. AccountUserInfoPresenter hands an instance of this type to its
 * view.
 */
package com.fendetor.sdbao.login.entity;

public class AccountUserInfoEntity {

    /**
     * The plain, masked and crypto forms of the same value are independent fields. Setting one
     * leaves the others unchanged, so each must be filled separately.
     */
    private String applierUserNameMask;
    private String cryptoIdCard;
    private String cryptoMobile;
    private String cryptoUserId;
    /**
     * Typed as Object, so a caller must check its runtime type before using it. Its getter and
     * setter likewise take and return Object.
     */
    private Object gender;
    /**
     * Its getter uses the is-prefix form for a boolean, so the bean property name stays
     * hasArtificialSaleOrder.
     */
    private boolean hasArtificialSaleOrder;
    private String headImgUrl;
    /**
     * The counts are 0 until set. Nothing here enforces a non-negative value or any relation
     * between the different counts.
     */
    private int historyOrderCount;
    private String idCard;
    private String idCardMask;
    private int joinDays;
    private String lastApplierUserName;
    private String mobile;
    private String nickname;
    private int orderCount;
    private String realMaskName;
    private String realName;
    private int shortOrderCount;
    private int todaySelfOrderCount;

    public String getApplierUserNameMask() {
        return applierUserNameMask;
    }

    public String getCryptoIdCard() {
        return cryptoIdCard;
    }

    public String getCryptoMobile() {
        return cryptoMobile;
    }

    public String getCryptoUserId() {
        return cryptoUserId;
    }

    public Object getGender() {
        return gender;
    }

    public boolean isHasArtificialSaleOrder() {
        return hasArtificialSaleOrder;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public int getHistoryOrderCount() {
        return historyOrderCount;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getIdCardMask() {
        return idCardMask;
    }

    public int getJoinDays() {
        return joinDays;
    }

    public String getLastApplierUserName() {
        return lastApplierUserName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public String getRealMaskName() {
        return realMaskName;
    }

    public String getRealName() {
        return realName;
    }

    public int getShortOrderCount() {
        return shortOrderCount;
    }

    public int getTodaySelfOrderCount() {
        return todaySelfOrderCount;
    }

    /**
     * The setters store the given value as is, with no null check or validation.
     */
    public void setApplierUserNameMask(String applierUserNameMask) {
        this.applierUserNameMask = applierUserNameMask;
    }

    public void setCryptoIdCard(String cryptoIdCard) {
        this.cryptoIdCard = cryptoIdCard;
    }

    public void setCryptoMobile(String cryptoMobile) {
        this.cryptoMobile = cryptoMobile;
    }

    public void setCryptoUserId(String cryptoUserId) {
        this.cryptoUserId = cryptoUserId;
    }

    public void setGender(Object gender) {
        this.gender = gender;
    }

    public void setHasArtificialSaleOrder(boolean hasArtificialSaleOrder) {
        this.hasArtificialSaleOrder = hasArtificialSaleOrder;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setHistoryOrderCount(int historyOrderCount) {
        this.historyOrderCount = historyOrderCount;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setIdCardMask(String idCardMask) {
        this.idCardMask = idCardMask;
    }

    public void setJoinDays(int joinDays) {
        this.joinDays = joinDays;
    }

    public void setLastApplierUserName(String lastApplierUserName) {
        this.lastApplierUserName = lastApplierUserName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public void setRealMaskName(String realMaskName) {
        this.realMaskName = realMaskName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setShortOrderCount(int shortOrderCount) {
        this.shortOrderCount = shortOrderCount;
    }

    public void setTodaySelfOrderCount(int todaySelfOrderCount) {
        this.todaySelfOrderCount = todaySelfOrderCount;
    }

}
