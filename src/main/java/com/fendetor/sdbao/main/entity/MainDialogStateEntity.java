/*
 * A plain mutable holder for one int, shownInTerm; unlike its neighbours, it does not implement
 * Parcelable.
 */
package com.fendetor.sdbao.main.entity;

public class MainDialogStateEntity {

    private int shownInTerm;

    public int getShownInTerm() {
        return shownInTerm;
    }

    public void setShownInTerm(int shownInTerm) {
        this.shownInTerm = shownInTerm;
    }
}
