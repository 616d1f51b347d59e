/*
 * Abstraction over a wheel's item list, giving count, positional lookup, and reverse lookup.
 */
package com.fendetor.sdbao.view.selectdialog.timepicker;

public interface WheelAdapter<T>  {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T item);
}
