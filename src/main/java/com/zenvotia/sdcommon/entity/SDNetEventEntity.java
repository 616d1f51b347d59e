/*
 * Holds the timing values for one HTTP call as plain long fields and can cross process or
 * component boundaries as a Parcelable. SDOkEventListener fills one instance per call. Start
 * fields take System.currentTimeMillis() stamps, and duration fields take the difference at the
 * matching end event. The setters and getters do no checking, so any value, including a negative
 * one, is stored as given.
 */
package com.zenvotia.sdcommon.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 功能描述：网络请求各阶段耗时数据
 */
public class SDNetEventEntity implements Parcelable {

    /**
     * Every field starts at 0. SDOkEventListener treats a start time of 0 as never recorded and
     * then leaves the matching duration at 0.
     */
    private long callStartTime; //call调用开始事件
    private long dnsStartTime; //dns解析开始事件
    private long dnsTime; //dns解析耗时
    private long tcpStartTime; //建立Tcp连接开始事件
    private long tcpTime; //建立Tcp连接耗时
    private long tlsStartTime; //建立TLS连接开始事件
    private long tlsTime; //建立TLS连接耗时
    private long reqStartTime; //网络请求开始时间
    private long reqTime; //网络请求耗时
    private long resStartTime; //接收返回体开始时间
    private long resTime; //接收返回体耗时

    public SDNetEventEntity() {
    }

    public long getCallStartTime() {
        return callStartTime;
    }

    public void setCallStartTime(long callStartTime) {
        this.callStartTime = callStartTime;
    }

    public long getDnsStartTime() {
        return dnsStartTime;
    }

    public void setDnsStartTime(long dnsStartTime) {
        this.dnsStartTime = dnsStartTime;
    }

    public long getDnsTime() {
        return dnsTime;
    }

    public void setDnsTime(long dnsTime) {
        this.dnsTime = dnsTime;
    }

    public long getTcpStartTime() {
        return tcpStartTime;
    }

    public void setTcpStartTime(long tcpStartTime) {
        this.tcpStartTime = tcpStartTime;
    }

    public long getTcpTime() {
        return tcpTime;
    }

    public void setTcpTime(long tcpTime) {
        this.tcpTime = tcpTime;
    }

    public long getTlsStartTime() {
        return tlsStartTime;
    }

    public void setTlsStartTime(long tlsStartTime) {
        this.tlsStartTime = tlsStartTime;
    }

    public long getTlsTime() {
        return tlsTime;
    }

    public void setTlsTime(long tlsTime) {
        this.tlsTime = tlsTime;
    }

    public long getReqStartTime() {
        return reqStartTime;
    }

    public void setReqStartTime(long reqStartTime) {
        this.reqStartTime = reqStartTime;
    }

    public long getReqTime() {
        return reqTime;
    }

    public void setReqTime(long reqTime) {
        this.reqTime = reqTime;
    }

    public long getResStartTime() {
        return resStartTime;
    }

    public void setResStartTime(long resStartTime) {
        this.resStartTime = resStartTime;
    }

    public long getResTime() {
        return resTime;
    }

    public void setResTime(long resTime) {
        this.resTime = resTime;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only longs and no file descriptors.
        return 0;
    }

    /**
     * Writes all eleven fields in declaration order. The Parcel constructor must read them in
     * exactly this order, so a field added or moved here must change there too, or every later
     * value lands in the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.callStartTime);
        dest.writeLong(this.dnsStartTime);
        dest.writeLong(this.dnsTime);
        dest.writeLong(this.tcpStartTime);
        dest.writeLong(this.tcpTime);
        dest.writeLong(this.tlsStartTime);
        dest.writeLong(this.tlsTime);
        dest.writeLong(this.reqStartTime);
        dest.writeLong(this.reqTime);
        dest.writeLong(this.resStartTime);
        dest.writeLong(this.resTime);
    }

    /**
     * Mirrors writeToParcel read for read. Each readLong consumes the next value, so order alone
     * decides which field gets which number.
     */
    protected SDNetEventEntity(Parcel in) {
        this.callStartTime = in.readLong();
        this.dnsStartTime = in.readLong();
        this.dnsTime = in.readLong();
        this.tcpStartTime = in.readLong();
        this.tcpTime = in.readLong();
        this.tlsStartTime = in.readLong();
        this.tlsTime = in.readLong();
        this.reqStartTime = in.readLong();
        this.reqTime = in.readLong();
        this.resStartTime = in.readLong();
        this.resTime = in.readLong();
    }

    /**
     * Android uses this to rebuild instances from a Parcel. newArray only allocates an empty array
     * of the requested size.
     */
    public static final Parcelable.Creator<SDNetEventEntity> CREATOR = new Parcelable.Creator<SDNetEventEntity>() {
        @Override
        public SDNetEventEntity createFromParcel(Parcel source) {
            return new SDNetEventEntity(source);
        }

        @Override
        public SDNetEventEntity[] newArray(int size) {
            return new SDNetEventEntity[size];
        }
    };
}
