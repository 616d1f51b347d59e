/*
 * Supplies the text a wheel item displays for an entity.
 */
package com.fendetor.sdbao.view.selectdialog.wheelview;

public interface IWheelEntity {

    String getWheelText();
}
