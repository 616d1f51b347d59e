package com.zenvotia.report.bean.no;

/**
 * 一条 AB 测试(鹰眼实验)信息: the experiment an event belongs to. BaseNo.testCode holds a list of
 * these, stored in the business table as JSON text.
 */
public class AbTestItem {

    /**
     * 实验 id
     */
    public int expId;

    /**
     * 实验版本
     */
    public String version;
}
