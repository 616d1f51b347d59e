/*
 * Parcelable record of push fields: an int action plus url, content, title, ext and orderNo
 * strings. Its only constructor restores these fields from a Parcel, and writeToParcel writes them
 * back. The nested ExtBean is a separate plain bean that PushVo neither stores nor parcels.
 */
package com.fendetor.sdbao.push.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PushVo implements Parcelable{

    /**
     * A plain getter/setter bean, not Parcelable, holding an order number and a list of string
     * lists.
     */
    public static class ExtBean {
        private List<List<String>> list;
        private String orderNo;

        public List<List<String>> getList() {
            return list;
        }

        public void setList(List<List<String>> list) {
            this.list = list;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }
    }


    public int action;

    public String url;

    public String content;

    public String title;

    /**
     * The ext data stays a raw string here rather than an ExtBean.
     */
    public String ext;

    public String orderNo;

    /**
     * The read order must mirror writeToParcel exactly, one int then five strings; reordering
     * either side shifts every later field.
     */
    protected PushVo(Parcel in) {
        action = in.readInt();
        url = in.readString();
        content = in.readString();
        title = in.readString();
        ext = in.readString();
        orderNo = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The writing order here defines the parcel layout that the Parcel constructor depends on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(action);
        dest.writeString(url);
        dest.writeString(content);
        dest.writeString(title);
        dest.writeString(ext);
        dest.writeString(orderNo);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<PushVo> CREATOR = new Parcelable.Creator<PushVo>() {
        @Override
        public PushVo createFromParcel(Parcel in) {
            return new PushVo(in);
        }

        @Override
        public PushVo[] newArray(int size) {
            return new PushVo[size];
        }
    };
}
