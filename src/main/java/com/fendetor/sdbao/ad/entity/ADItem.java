/*
 * Holds one ad creative and carries it between components. Gson fills the string, int and boolean
 * fields from the material JSON, and the setters change the url and creative fields afterwards.
 * The Parcel constructor and writeToParcel must list the same fields in the same order and with
 * the same types. Any field added to one must be added at the matching position in the other, or
 * every later field is read into the wrong slot.
 */
package com.fendetor.sdbao.ad.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Ad material parsed with Gson from ADEntity.materialValue. Which fields are filled depends on the
 * ad position. ADRotationUtils also copies the creative code, sku and position from the ADEntity
 * and appends them to url. It crosses components as a Parcelable, so the Parcel constructor reads
 * the fields in exactly the order writeToParcel writes them.
 */
public class ADItem implements Parcelable {
    // 文案
    private String text;
    /**
     * Numbered text slots; which of them hold values depends on the ad position, and unused ones
     * stay null.
     */
    private String text1;
    private String text2;
    private String text3;
    private String text4;
    private String text5;
    private String text6;
    // 图片
    private String img;
    /**
     * Extra image slots, null when the material does not define them.
     */
    private String img1;
    private String img2;
    // 按钮文案
    private String button;
    // 按钮图片
    private String buttonimg;
    // 标签
    private String biaoqian;
    // 年龄
    private String age;
    // 上方文案
    private String above;
    // 颜色
    private String color;
    // 展示样式
    private String display;
    // 好友样式 01-04
    private String friend;
    // 是否展示地区 "true"
    private String aera;
    // 是否展示按钮
    private String showButton;
    // 是否 gif "true"
    private String gif;
    // 标签图片
    private String tagpic;
    // 标签
    private String tag;
    // 跳转类型，数字字符串
    private String jump;
    // 小程序路径
    private String path;
    // 跳转地址
    private String url;
    // 标题
    private String title;
    // 类型
    private String type;
    // 图片类型，"1" 为 gif
    private String picType;
    // 关闭文案
    private String close;
    // 小程序链接
    private String weapplink;
    // 小程序原始 id
    private String originalId;
    // 创意 code
    private String creativeCode;
    // sku 名称
    private String creativeBiz;
    // 广告位
    private String positionBiz;
    // 倒计时秒数
    private int time;
    // 是否跳转小程序
    private boolean miniProgram;
    // 是否展示日期文案
    private boolean date;

    /**
     * Leaves every field at its Java default: strings null, time 0, both flags false. Keys missing
     * from the JSON end up the same way.
     */
    public ADItem() {
    }

    /**
     * Reads in the exact order of writeToParcel: 35 strings, then one int, then two bytes.
     * writeString keeps null, so absent fields come back as null.
     */
    protected ADItem(Parcel in) {
        text = in.readString();
        text1 = in.readString();
        text2 = in.readString();
        text3 = in.readString();
        text4 = in.readString();
        text5 = in.readString();
        text6 = in.readString();
        img = in.readString();
        img1 = in.readString();
        img2 = in.readString();
        button = in.readString();
        buttonimg = in.readString();
        biaoqian = in.readString();
        age = in.readString();
        above = in.readString();
        color = in.readString();
        display = in.readString();
        friend = in.readString();
        aera = in.readString();
        showButton = in.readString();
        gif = in.readString();
        tagpic = in.readString();
        tag = in.readString();
        jump = in.readString();
        path = in.readString();
        url = in.readString();
        title = in.readString();
        type = in.readString();
        picType = in.readString();
        close = in.readString();
        weapplink = in.readString();
        originalId = in.readString();
        creativeCode = in.readString();
        creativeBiz = in.readString();
        positionBiz = in.readString();
        // 0 when the material had no countdown value.
        time = in.readInt();
        // The booleans travel as single bytes, 1 for true and 0 for false, because this reads them
        // with readByte.
        miniProgram = in.readByte() != 0;
        date = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here defines the wire layout that the Parcel constructor reads back.
        dest.writeString(text);
        dest.writeString(text1);
        dest.writeString(text2);
        dest.writeString(text3);
        dest.writeString(text4);
        dest.writeString(text5);
        dest.writeString(text6);
        dest.writeString(img);
        dest.writeString(img1);
        dest.writeString(img2);
        dest.writeString(button);
        dest.writeString(buttonimg);
        dest.writeString(biaoqian);
        dest.writeString(age);
        dest.writeString(above);
        dest.writeString(color);
        dest.writeString(display);
        dest.writeString(friend);
        dest.writeString(aera);
        dest.writeString(showButton);
        dest.writeString(gif);
        dest.writeString(tagpic);
        dest.writeString(tag);
        dest.writeString(jump);
        dest.writeString(path);
        dest.writeString(url);
        dest.writeString(title);
        dest.writeString(type);
        dest.writeString(picType);
        dest.writeString(close);
        dest.writeString(weapplink);
        dest.writeString(originalId);
        dest.writeString(creativeCode);
        dest.writeString(creativeBiz);
        dest.writeString(positionBiz);
        dest.writeInt(time);
        // Booleans are written as one byte each. Any non-zero byte reads back as true.
        dest.writeByte((byte) (miniProgram ? 1 : 0));
        dest.writeByte((byte) (date ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 because the object holds no file descriptors.
        return 0;
    }

    /**
     * Parcelable requires a public static field named CREATOR. Without it, unparcelling an ADItem
     * fails at runtime.
     */
    public static final Creator<ADItem> CREATOR = new Creator<ADItem>() {
        @Override
        public ADItem createFromParcel(Parcel in) {
            return new ADItem(in);
        }

        @Override
        public ADItem[] newArray(int size) {
            // Returns an array of nulls with the requested length, which the Parcel fills in when
            // reading arrays.
            return new ADItem[size];
        }
    };

    public String getText() {
        return text;
    }

    public String getText1() {
        return text1;
    }

    public String getText2() {
        return text2;
    }

    public String getText3() {
        return text3;
    }

    public String getText4() {
        return text4;
    }

    public String getText5() {
        return text5;
    }

    public String getText6() {
        return text6;
    }

    public String getImg() {
        return img;
    }

    public String getImg1() {
        return img1;
    }

    public String getImg2() {
        return img2;
    }

    public String getButton() {
        return button;
    }

    public String getButtonimg() {
        return buttonimg;
    }

    public String getBiaoqian() {
        return biaoqian;
    }

    public String getAge() {
        return age;
    }

    public String getAbove() {
        return above;
    }

    public String getColor() {
        return color;
    }

    public String getDisplay() {
        return display;
    }

    public String getFriend() {
        return friend;
    }

    public String getAera() {
        return aera;
    }

    public String getShowButton() {
        return showButton;
    }

    public String getGif() {
        return gif;
    }

    public String getTagpic() {
        return tagpic;
    }

    public String getTag() {
        return tag;
    }

    public String getJump() {
        // A numeric string, not an int, so callers must parse it themselves and handle null or
        // text that is not a number.
        return jump;
    }

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Replaces the url taken from the material, so later reads and parcelling see the new value.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getPicType() {
        return picType;
    }

    public String getClose() {
        return close;
    }

    public String getWeapplink() {
        return weapplink;
    }

    public String getOriginalId() {
        return originalId;
    }

    public String getCreativeCode() {
        return creativeCode;
    }

    /**
     * Set after parsing rather than from the material; it is null until assigned.
     */
    public void setCreativeCode(String creativeCode) {
        this.creativeCode = creativeCode;
    }

    public String getCreativeBiz() {
        return creativeBiz;
    }

    public void setCreativeBiz(String creativeBiz) {
        this.creativeBiz = creativeBiz;
    }

    public String getPositionBiz() {
        return positionBiz;
    }

    public void setPositionBiz(String positionBiz) {
        this.positionBiz = positionBiz;
    }

    public int getTime() {
        // Read as an int from JSON, so a non-numeric value there makes Gson fail.
        return time;
    }

    public boolean isMiniProgram() {
        return miniProgram;
    }

    public boolean isDate() {
        return date;
    }
}
