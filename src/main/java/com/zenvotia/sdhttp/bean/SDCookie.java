/*
 * Mutable value object describing one business cookie, with setters that return the cookie so it
 * can be built in one chain.
 */
package com.zenvotia.sdhttp.bean;

/**
 * 业务 cookie。domain 可以是 host，也可以是完整 url（取其 host）；
 * expires 为过期时刻（毫秒时间戳）。
 */
public class SDCookie {
    private String name;
    private String value;
    private String domain;
    /**
     * Stays 0 until setExpires is called.
     */
    private long expires;

    public String getName() {
        return name;
    }

    public SDCookie setName(String name) {
        this.name = name;
        return this;
    }

    public String getValue() {
        return value;
    }

    public SDCookie setValue(String value) {
        this.value = value;
        return this;
    }

    public String getDomain() {
        return domain;
    }

    public SDCookie setDomain(String domain) {
        this.domain = domain;
        return this;
    }

    public long getExpires() {
        return expires;
    }

    public SDCookie setExpires(long expires) {
        this.expires = expires;
        return this;
    }
}
