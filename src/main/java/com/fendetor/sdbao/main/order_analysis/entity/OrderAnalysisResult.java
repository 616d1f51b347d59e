/*
 * Serializable bean holding one order-analysis result: prices, result and suggestion text, product
 * details, city counts, video and preview image URLs and a button URL. Every field has a plain
 * getter and setter with no checks or copying. Of the controller shown, only setAdapter reads it,
 * taking the video URL and the preview image URL.
 */
package com.fendetor.sdbao.main.order_analysis.entity;

import java.io.Serializable;

public class OrderAnalysisResult implements Serializable {

  /**
   * Amounts are held as strings next to their unit strings, so no numeric parsing or formatting
   * happens here.
   */
  private String price;
  private String priceUnit;

  private String result;
  private String suggest;

  /**
   * The only numeric field. It defaults to 0 when never set, while its noCityNum counterpart is a
   * string that stays null.
   */
  private int cityNum;
  private String noCityNum;

  private String productName;
  private String productTitle;

  private String productSubTitle;

  /**
   * Defaults to an empty array, so callers that read it before any set get length 0 rather than
   * null; setSubTitles can still store null.
   */
  private String[] subTitles = new String[0];
  private String title;
  private String result2;
  private String company;

  private String city;
  /**
   * Passed to the player's setVideoData by OrderAnalysisController.setAdapter.
   */
  private String videoUrl;
  /**
   * Used there as the player's preview image.
   */
  private String videoBackUrl;

  private String valueAmount;
  private String valueUnit;

  private String buttonUrl;

  private String productImg;
  private String productNo;

  public String getButtonUrl() {
    return buttonUrl;
  }

  public String getCity() {
    return city;
  }

  public int getCityNum() {
    return cityNum;
  }

  public String getCompany() {
    return company;
  }

  public String getNoCityNum() {
    return noCityNum;
  }

  public String getPrice() {
    return price;
  }

  public String getPriceUnit() {
    return priceUnit;
  }

  public String getProductImg() {
    return productImg;
  }

  public String getProductName() {
    return productName;
  }

  public String getProductNo() {
    return productNo;
  }

  public String getProductSubTitle() {
    return productSubTitle;
  }

  public String getProductTitle() {
    return productTitle;
  }

  public String getResult() {
    return result;
  }

  public String getResult2() {
    return result2;
  }

  /**
   * Returns the stored array itself, so changes to its elements show in this object.
   */
  public String[] getSubTitles() {
    return subTitles;
  }

  public String getSuggest() {
    return suggest;
  }

  public String getTitle() {
    return title;
  }

  public String getValueAmount() {
    return valueAmount;
  }

  public String getValueUnit() {
    return valueUnit;
  }

  public String getVideoBackUrl() {
    return videoBackUrl;
  }

  public String getVideoUrl() {
    return videoUrl;
  }

  public void setButtonUrl(String buttonUrl) {
    this.buttonUrl = buttonUrl;
  }

  public void setCity(String city) {
    this.city = city;
  }

  public void setCityNum(int cityNum) {
    this.cityNum = cityNum;
  }

  public void setCompany(String company) {
    this.company = company;
  }

  public void setNoCityNum(String noCityNum) {
    this.noCityNum = noCityNum;
  }

  public void setPrice(String price) {
    this.price = price;
  }

  public void setPriceUnit(String priceUnit) {
    this.priceUnit = priceUnit;
  }

  public void setProductImg(String productImg) {
    this.productImg = productImg;
  }

  public void setProductName(String productName) {
    this.productName = productName;
  }

  public void setProductNo(String productNo) {
    this.productNo = productNo;
  }

  public void setProductSubTitle(String productSubTitle) {
    this.productSubTitle = productSubTitle;
  }

  public void setProductTitle(String productTitle) {
    this.productTitle = productTitle;
  }

  public void setResult(String result) {
    this.result = result;
  }

  public void setResult2(String result2) {
    this.result2 = result2;
  }

  /**
   * Keeps a reference to the caller's array rather than a copy.
   */
  public void setSubTitles(String[] subTitles) {
    this.subTitles = subTitles;
  }

  public void setSuggest(String suggest) {
    this.suggest = suggest;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setValueAmount(String valueAmount) {
    this.valueAmount = valueAmount;
  }

  public void setValueUnit(String valueUnit) {
    this.valueUnit = valueUnit;
  }

  public void setVideoBackUrl(String videoBackUrl) {
    this.videoBackUrl = videoBackUrl;
  }

  public void setVideoUrl(String videoUrl) {
    this.videoUrl = videoUrl;
  }

}
