package com.fendetor.sdbao.view.selectdialog;

/**
 * Interface for listener data transfer
 */
public interface IItemListener {
    
    /** 来自取消按钮 */
    int SRC_CANCLE = 1;
    /** 来自完成按钮 */
    int SRC_OK = 2;

    /**
     * on item click listener
     * @param source 数据来源 定义如上
     */
    void onItemClick(Object data, int source);
}
