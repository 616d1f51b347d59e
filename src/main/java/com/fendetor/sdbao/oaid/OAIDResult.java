/*
 * Holds one answer from the device id SDK: whether ids are supported, whether they are limited,
 * and three id strings, any of which may be null. OaidUtils fills it from the supplier passed to
 * its listener and hands it to the stored callback. The setters let a receiver change fields
 * afterwards.
 */
package com.fendetor.sdbao.oaid;

import androidx.annotation.Nullable;

public class OAIDResult {

    private boolean isSupported;

    private boolean isLimited;

    @Nullable
    private String oaid;

    @Nullable
    private String vaid;

    @Nullable
    private String aaid;

    public OAIDResult(boolean isSupported, boolean isLimited, @Nullable String oaid, @Nullable String vaid, @Nullable String aaid) {
        this.isSupported = isSupported;
        this.isLimited = isLimited;
        this.oaid = oaid;
        this.vaid = vaid;
        this.aaid = aaid;
    }

    @Nullable
    public String getAaid() {
        return aaid;
    }

    @Nullable
    public String getOaid() {
        return oaid;
    }

    @Nullable
    public String getVaid() {
        return vaid;
    }

    public boolean isLimited() {
        return isLimited;
    }

    public boolean isSupported() {
        return isSupported;
    }

    public void setAaid(@Nullable String aaid) {
        this.aaid = aaid;
    }

    public void setLimited(boolean isLimited) {
        this.isLimited = isLimited;
    }

    public void setOaid(@Nullable String oaid) {
        this.oaid = oaid;
    }

    public void setSupported(boolean isSupported) {
        this.isSupported = isSupported;
    }

    public void setVaid(@Nullable String vaid) {
        this.vaid = vaid;
    }


    @Override
    public String toString() {
        // Each id is put inside quotes, so a null id prints as 'null' in quotes.
        return "OAIDResult{" +
                "isSupported=" + isSupported +
                ", isLimited=" + isLimited +
                ", oaid='" + oaid + '\'' +
                ", vaid='" + vaid + '\'' +
                ", aaid='" + aaid + '\'' +
                '}';
    }
}
