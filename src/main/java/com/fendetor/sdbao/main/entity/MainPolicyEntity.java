/*
 * Groups four sections of display data (summary, card, detail, advice) into one Serializable
 * object graph. Each section is a static nested bean with getters and setters and no logic.
 * AnalysisSummary holds its own nested PriorityCard, which shares a simple name with the outer
 * PriorityCard but is a separate type with more fields. Nothing is computed or validated here.
 * Each String starts as null, the int and long fields start at 0, and every setter stores the
 * given value or reference as is. Each nested type also implements Serializable, so the whole tree
 * can go through Java serialization together.
 */
package com.fendetor.sdbao.main.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared here or in the nested classes, so the JVM derives one from each
 * class's structure. Adding, removing or retyping a field makes previously serialized instances
 * fail to deserialize with InvalidClassException.
 */
public class MainPolicyEntity implements Serializable {
    private AnalysisSummary analysisSummary;
    /**
     * This field is typed as the outer MainPolicyEntity.PriorityCard, not
     * AnalysisSummary.PriorityCard. The two card classes are unrelated, so an instance of one
     * cannot be assigned here.
     */
    private PriorityCard priorityCard;
    private AnalysisDetail analysisDetail;
    /**
     * Sections are independent references and any of them may be null. The outer object never
     * creates them itself.
     */
    private AnalysisAdvice analysisAdvice;

    /**
     * The summary section holds profile strings, risk values and a nested card. Its fields are
     * independent and no setter checks or derives anything.
     */
    public static class AnalysisSummary implements Serializable{

        private String  age           ;
        private String  gender        ;
        private String  headImg       ;
        private String  mySafeguard   ;
        private String  riskContent   ;
        private String   riskImg ;
        private String  riskLevel     ;
        /**
         * riskCode and riskScore are primitives, so an unset summary reports 0 rather than null,
         * and a caller cannot tell a missing value from a real 0.
         */
        private int  riskCode      ;
        private int  riskScore      ;
        /**
         * Like the ints above, a never-set userId reads as 0.
         */
        private long  userId  ;
        private String  userName      ;
        /**
         * Inside AnalysisSummary the simple name PriorityCard resolves to the nested
         * AnalysisSummary.PriorityCard below, which shadows the outer class of the same name.
         */
        private PriorityCard  priorityCard  ;
        private String priorityConfigTextLeft;
        private String priorityConfigTextRight ;

        /**
         * This card is carried inside the summary. It has every field of the outer PriorityCard
         * plus product code, subtitle pieces, insured count, jump text and premium-cent pieces,
         * all kept as Strings.
         */
        public static class PriorityCard implements Serializable{

            private String  productCode;
            private String  productName;
            private String  subTitlePrefix;
            private String  insuredCount;
            private String  subTitleSuffix;
            /**
             * Counts and amounts are Strings, so no numeric parsing or formatting happens here; a
             * value such as "12.5" passes through exactly as set.
             */
            private String  price;
            private String   configPoints;
            private String   jumpText    ;
            /**
             * The field name itself begins with "get", which is why its accessors read
             * getGetPremiumCentSuffix and setGetPremiumCentSuffix. Renaming the field or the
             * accessors changes the property name that accessor-based bean mapping would see.
             */
            private String   getPremiumCentSuffix;
            private String   jumpUrl;
            private String   premiumCentNum;
            private String    buttonText  ;
            private String    priceSuffix;
            private String    premiumCentPrefix;
            private String    pricePrefix;
            public String getProductCode() {
                return productCode;
            }

            public void setProductCode(String productCode) {
                this.productCode = productCode;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getSubTitlePrefix() {
                return subTitlePrefix;
            }

            public void setSubTitlePrefix(String subTitlePrefix) {
                this.subTitlePrefix = subTitlePrefix;
            }

            public String getInsuredCount() {
                return insuredCount;
            }

            public void setInsuredCount(String insuredCount) {
                this.insuredCount = insuredCount;
            }

            public String getSubTitleSuffix() {
                return subTitleSuffix;
            }

            public void setSubTitleSuffix(String subTitleSuffix) {
                this.subTitleSuffix = subTitleSuffix;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getConfigPoints() {
                return configPoints;
            }

            public void setConfigPoints(String configPoints) {
                this.configPoints = configPoints;
            }

            public String getJumpText() {
                return jumpText;
            }

            public void setJumpText(String jumpText) {
                this.jumpText = jumpText;
            }

            public String getGetPremiumCentSuffix() {
                return getPremiumCentSuffix;
            }

            public void setGetPremiumCentSuffix(String getPremiumCentSuffix) {
                this.getPremiumCentSuffix = getPremiumCentSuffix;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }

            public String getPremiumCentNum() {
                return premiumCentNum;
            }

            public void setPremiumCentNum(String premiumCentNum) {
                this.premiumCentNum = premiumCentNum;
            }

            public String getButtonText() {
                return buttonText;
            }

            public void setButtonText(String buttonText) {
                this.buttonText = buttonText;
            }

            public String getPriceSuffix() {
                return priceSuffix;
            }

            public void setPriceSuffix(String priceSuffix) {
                this.priceSuffix = priceSuffix;
            }

            public String getPremiumCentPrefix() {
                return premiumCentPrefix;
            }

            public void setPremiumCentPrefix(String premiumCentPrefix) {
                this.premiumCentPrefix = premiumCentPrefix;
            }

            public String getPricePrefix() {
                return pricePrefix;
            }

            public void setPricePrefix(String pricePrefix) {
                this.pricePrefix = pricePrefix;
            }
        }



        /**
         * Returns the nested AnalysisSummary.PriorityCard, or null when none was set. This card is
         * distinct from the one returned by MainPolicyEntity.getPriorityCard.
         */
        public PriorityCard getPriorityCard() {
            return priorityCard;
        }

        public void setPriorityCard(PriorityCard priorityCard) {
            this.priorityCard = priorityCard;
        }

        public String getPriorityConfigTextLeft() {
            return priorityConfigTextLeft;
        }

        public void setPriorityConfigTextLeft(String priorityConfigTextLeft) {
            this.priorityConfigTextLeft = priorityConfigTextLeft;
        }

        public String getPriorityConfigTextRight() {
            return priorityConfigTextRight;
        }

        public void setPriorityConfigTextRight(String priorityConfigTextRight) {
            this.priorityConfigTextRight = priorityConfigTextRight;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getMySafeguard() {
            return mySafeguard;
        }

        public void setMySafeguard(String mySafeguard) {
            this.mySafeguard = mySafeguard;
        }

        public String getRiskContent() {
            return riskContent;
        }

        public void setRiskContent(String riskContent) {
            this.riskContent = riskContent;
        }

        public String getRiskImg() {
            return riskImg;
        }

        public void setRiskImg(String riskImg) {
            this.riskImg = riskImg;
        }

        public String getRiskLevel() {
            return riskLevel;
        }

        public void setRiskLevel(String riskLevel) {
            this.riskLevel = riskLevel;
        }

        public int getRiskCode() {
            return riskCode;
        }

        public void setRiskCode(int riskCode) {
            this.riskCode = riskCode;
        }

        public int getRiskScore() {
            return riskScore;
        }

        public void setRiskScore(int riskScore) {
            this.riskScore = riskScore;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }

    /**
     * This outer card section holds seven String fields. It is a separate class from
     * AnalysisSummary.PriorityCard even though both share these field names, so no data is shared
     * or converted between them.
     */
    public static class PriorityCard implements Serializable{
        private String    buttonText  ;
        private String    configPoints;
        private String    jumpUrl     ;
        private String    price       ;
        private String    pricePrefix ;
        private String    priceSuffix ;
        private String  productName ;

        public String getButtonText() {
            return buttonText;
        }

        public String getConfigPoints() {
            return configPoints;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getPrice() {
            return price;
        }

        public String getPricePrefix() {
            return pricePrefix;
        }

        public String getPriceSuffix() {
            return priceSuffix;
        }

        public String getProductName() {
            return productName;
        }

        public void setButtonText(String buttonText) {
            this.buttonText = buttonText;
        }

        public void setConfigPoints(String configPoints) {
            this.configPoints = configPoints;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setPricePrefix(String pricePrefix) {
            this.pricePrefix = pricePrefix;
        }

        public void setPriceSuffix(String priceSuffix) {
            this.priceSuffix = priceSuffix;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }
    }

    /**
     * The detail section holds three display strings, each null until set.
     */
    public static class AnalysisDetail implements Serializable{


        private String    analysisImg;

        private String    subTitle;


        private String    title;


        public String getAnalysisImg() {
            return analysisImg;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTitle() {
            return title;
        }

        public void setAnalysisImg(String analysisImg) {
            this.analysisImg = analysisImg;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * The advice section holds an image, purchase text, a subtitle and a title split into prefix
     * and suffix. This class does not join the two title parts.
     */
    public static class AnalysisAdvice implements Serializable{
        private String compareImg    ;

        private String purchaseText  ;

        private String subTitle  ;

        private String titlePrefix   ;

        private String titleSuffix ;

        public String getCompareImg() {
            return compareImg;
        }

        public String getPurchaseText() {
            return purchaseText;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTitlePrefix() {
            return titlePrefix;
        }

        public String getTitleSuffix() {
            return titleSuffix;
        }

        public void setCompareImg(String compareImg) {
            this.compareImg = compareImg;
        }

        public void setPurchaseText(String purchaseText) {
            this.purchaseText = purchaseText;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setTitlePrefix(String titlePrefix) {
            this.titlePrefix = titlePrefix;
        }

        public void setTitleSuffix(String titleSuffix) {
            this.titleSuffix = titleSuffix;
        }
    }

    /**
     * Section getters return the stored references, so changes made through a returned section
     * show up in this object. Each returns null if its setter was never called.
     */
    public AnalysisAdvice getAnalysisAdvice() {
        return analysisAdvice;
    }

    public AnalysisDetail getAnalysisDetail() {
        return analysisDetail;
    }

    public AnalysisSummary getAnalysisSummary() {
        return analysisSummary;
    }

    /**
     * Returns the outer card, not the one reachable through
     * getAnalysisSummary().getPriorityCard().
     */
    public PriorityCard getPriorityCard() {
        return priorityCard;
    }

    public void setAnalysisAdvice(AnalysisAdvice analysisAdvice) {
        this.analysisAdvice = analysisAdvice;
    }

    public void setAnalysisDetail(AnalysisDetail analysisDetail) {
        this.analysisDetail = analysisDetail;
    }

    public void setAnalysisSummary(AnalysisSummary analysisSummary) {
        this.analysisSummary = analysisSummary;
    }

    /**
     * Replaces only the outer card; the summary's own card is left unchanged.
     */
    public void setPriorityCard(PriorityCard priorityCard) {
        this.priorityCard = priorityCard;
    }
}
