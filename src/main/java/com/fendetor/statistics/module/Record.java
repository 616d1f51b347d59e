/*
 * Turns a log string from JS into a row to store. convertLogStr2Record accepts only a non-empty
 * string that Gson parses as a JSON object, and stamps it with id 0 and the current time.
 */
package com.fendetor.statistics.module;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/**
 * 一条未发送的统计日志：库中的 id、JS 交来的日志（一个 JSON 对象的字符串）和保存时间。
 */
public class Record {

    public long id;
    public String content;
    public long createTime;

    public Record() {
    }

    public Record(long id, String content, long createTime) {
        this.id = id;
        this.content = content;
        this.createTime = createTime;
    }

    /**
     * @return 日志的记录；日志为空或不是 JSON 对象时为 null
     */
    public static Record convertLogStr2Record(String logStr) {
        if (TextUtils.isEmpty(logStr)) {
            return null;
        }
        try {
            JsonElement log = JsonParser.parseString(logStr);
            if (!log.isJsonObject()) {
                return null;
            }
        } catch (RuntimeException e) {
            return null;
        }
        // The input string itself is kept, not a re-serialized copy, so its formatting and key
        // order are stored unchanged.
        return new Record(0, logStr, System.currentTimeMillis());
    }
}
