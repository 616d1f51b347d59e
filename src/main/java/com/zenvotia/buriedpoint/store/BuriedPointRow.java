package com.zenvotia.buriedpoint.store;

/**
 * One kept event: its row id in the store and its JSON (a BuriedPointParams).
 */
public class BuriedPointRow {

    private final long id;
    private final String content;

    public BuriedPointRow(long id, String content) {
        this.id = id;
        this.content = content;
    }

    public long getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
