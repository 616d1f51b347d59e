package com.fendetor.sdbao.web.bean;

/**
 * H5 注销结果（logoffResult 的 custom）：result 为 1 表示注销成功
 */
public class CancellationEntity {

    private int result;

    public int getResult() {
        return result;
    }
}
