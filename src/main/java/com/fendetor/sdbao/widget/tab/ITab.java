/*
 * Tab contract: set the title, set an icon of type T, and react to selection.
 */
package com.fendetor.sdbao.widget.tab;

public interface ITab<T> {

    void setTabTitle(String title);

    void setTabIcon(T object);

    void onTabSelected(boolean isSelected);
}
