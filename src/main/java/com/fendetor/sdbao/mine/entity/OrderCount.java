/*
 * Plain holder for two order counts, an effective count and an unpaid count, both 0 until set; it
 * has no parceling.
 */
package com.fendetor.sdbao.mine.entity;

public class OrderCount {

    private int effectNum;
    private int unPayNum;

    public int getEffectNum() {
        return effectNum;
    }

    public int getUnPayNum() {
        return unPayNum;
    }

    public void setEffectNum(int effectNum) {
        this.effectNum = effectNum;
    }

    public void setUnPayNum(int unPayNum) {
        this.unPayNum = unPayNum;
    }
}
