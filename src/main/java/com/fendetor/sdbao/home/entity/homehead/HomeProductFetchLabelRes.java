/*
 * Describes one product label as display text, a position number and an optional style object, all
 * plain mutable fields with no validation. The nested ProductLabelStyleVoBean holds the look of a
 * label: colors and image URL as strings, size, type and position as ints. Neither class
 * implements Parcelable, so these objects are not carried through the Parcel code of
 * HomeHeaderProductItemEntity.
 */
package com.fendetor.sdbao.home.entity.homehead;

public class HomeProductFetchLabelRes {

    /**
     * Returned unchanged by getLabelShowText; null until set.
     */
    private String labelShowText ;
    // 标签位置
    private int labelStylePosition ;
    /**
     * May be null; getProductLabelStyleVo returns it unchanged, so callers must check it before
     * reading style values.
     */
    private ProductLabelStyleVoBean productLabelStyleVo ;

    public String getLabelShowText() {
        return this.labelShowText;
    }

    public int getLabelStylePosition() {
        return this.labelStylePosition;
    }

    public ProductLabelStyleVoBean getProductLabelStyleVo() {
        return this.productLabelStyleVo;
    }

    public void setLabelShowText(String labelShowText) {
        this.labelShowText = labelShowText;
    }

    public void setLabelStylePosition(int labelStylePosition) {
        this.labelStylePosition = labelStylePosition;
    }

    public void setProductLabelStyleVo(ProductLabelStyleVoBean productLabelStyleVo) {
        this.productLabelStyleVo = productLabelStyleVo;
    }

    /**
     * Static nested, so it can be created without an outer instance. Its labelStylePosition is a
     * separate field from the outer one, and nothing here keeps the two equal.
     */
    public static class ProductLabelStyleVoBean {
        /**
         * 标签位置
         */
        private int labelStylePosition;
        /**
         * 样式背景色
         */
        private String styleBackGroundColor;
        /**
         * A plain string; no values are defined or checked in this class.
         */
        private String styleCode;
        /**
         * 样式字体颜色
         */
        private String styleFontColor;
        /**
         * 样式高度
         */
        private int styleHeight;
        /**
         * 样式图片url
         */
        private String styleImageUrl;
        /**
         * 样式名称
         */
        private String styleName;
        /**
         * 样式类型
         */
        private int styleType;
        /**
         * 样式宽度
         */
        private int styleWidth;

        public int getLabelStylePosition() {
            return this.labelStylePosition;
        }

        public String getStyleBackGroundColor() {
            return this.styleBackGroundColor;
        }

        public String getStyleCode() {
            return this.styleCode;
        }

        public String getStyleFontColor() {
            return this.styleFontColor;
        }

        /**
         * Returns 0 when never set; this class attaches no unit to width or height.
         */
        public int getStyleHeight() {
            return this.styleHeight;
        }

        public String getStyleImageUrl() {
            return this.styleImageUrl;
        }

        public String getStyleName() {
            return this.styleName;
        }

        public int getStyleType() {
            return this.styleType;
        }

        public int getStyleWidth() {
            return this.styleWidth;
        }

        public void setLabelStylePosition(int labelStylePosition) {
            this.labelStylePosition = labelStylePosition;
        }

        public void setStyleBackGroundColor(String styleBackGroundColor) {
            this.styleBackGroundColor = styleBackGroundColor;
        }

        public void setStyleCode(String styleCode) {
            this.styleCode = styleCode;
        }

        public void setStyleFontColor(String styleFontColor) {
            this.styleFontColor = styleFontColor;
        }

        public void setStyleHeight(int styleHeight) {
            this.styleHeight = styleHeight;
        }

        public void setStyleImageUrl(String styleImageUrl) {
            this.styleImageUrl = styleImageUrl;
        }

        public void setStyleName(String styleName) {
            this.styleName = styleName;
        }

        public void setStyleType(int styleType) {
            this.styleType = styleType;
        }

        public void setStyleWidth(int styleWidth) {
            this.styleWidth = styleWidth;
        }
    }
}
