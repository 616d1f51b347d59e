/*
 * Pairs a type code with an untyped payload. The constructor accepts any int without checking it
 * against the three SEARCH_EVENT constants, so the receiver must cast msg according to type.
 */
package com.fendetor.sdbao.search.entity;

public class SearchEvent {
    public static final int SEARCH_EVENT_HISTORY = 0;//搜索历史标签
    public static final int SEARCH_EVENT_HOT = 1;//搜索热门标签
    public static final int SEARCH_EVENT_HISTORY_DELETE = 2;//删除历史标签


    private int type;
    private Object msg;


    public SearchEvent(int type,Object msg){
        this.msg = msg;
        this.type = type;
    }

    public Object getMsg() {
        return msg;
    }

    public int getType() {
        return type;
    }


}
