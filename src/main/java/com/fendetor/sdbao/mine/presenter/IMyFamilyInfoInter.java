/*
 * Declares one call that loads the family list for a given fetch type.
 */
package com.fendetor.sdbao.mine.presenter;

public interface IMyFamilyInfoInter {

    void queryFamilyList(int fetchType);
}
