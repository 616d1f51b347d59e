/*
 * Plain holder for a page id, a switch flag and two ad ids. The fields use snake_case names while
 * the accessors use camelCase, so anything that maps fields directly sees page_id, ad_id and
 * newad_id.
 */
package com.fendetor.sdbao.main.entity;

public class FloatWindowChameleonEntity {

    private String page_id;
    /**
     * The flag is spelled swtich, and as a primitive it reads false until it is set.
     */
    private boolean swtich;
    private String ad_id;
    private String newad_id;


    public String getPageId() {
        return page_id;
    }

    public void setPageId(String page_id) {
        this.page_id = page_id;
    }

    public boolean isSwtich() {
        return swtich;
    }

    public void setSwtich(boolean swtich) {
        this.swtich = swtich;
    }

    public String getAdId() {
        return ad_id;
    }

    public void setAdId(String ad_id) {
        this.ad_id = ad_id;
    }

    public String getNewAdId() {
        return newad_id;
    }

    public void setNewAdId(String newad_id) {
        this.newad_id = newad_id;
    }

}
