package com.zenvotia.common.view.dialog;

import android.app.Dialog;

/**
 * dialog管理器
 * @param <T> 进入条件
 */
public interface DialogManagerInterface<T> {

    /**
     * 销毁所有的dialog
     */
    void dismissAll();

    /**
     * 移除所有的记录
     */
    void removeAll();

    /**
     * 添加dialog
     * @param condition 条件
     */
    void add(T condition, Dialog dialog) throws IllegalAccessException;


    /**
     * dialog 销毁
     * @param t 条件
     */
    void dismiss(T t);

    /**
     * dialog 移除
     * @param t 条件
     */
    void remove(T t);
}
