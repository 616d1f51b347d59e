/*
 * Plain holder for an id and an on/off flag, where the field and accessors use the spelling
 * swtich.
 */
package com.fendetor.sdbao.main.entity;

public class BottomBannerBean {

    private String id;
    private boolean swtich;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Being a primitive, the flag reads false until it is set.
     */
    public boolean getSwtich() {
        return swtich;
    }

    public void setSwtich(boolean swtich) {
        this.swtich = swtich;
    }
}
