/*
 * Stores and reads pending statistics records through the shared StatisticsDbHelper. add inserts a
 * row and writes the new row id back into the Record, selectAll returns every row with the oldest
 * id first, and deleteByIds removes rows by id. Each call gets the database from the helper, which
 * is a single process-wide instance.
 */
package com.fendetor.statistics.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fendetor.statistics.module.Record;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 未发送日志的读写（表 record），值都以参数传入。
 */
public class RecordDaoImpl {

    private final StatisticsDbHelper mHelper;

    public RecordDaoImpl(Context context) {
        // init returns the one shared helper, so every DAO works on the same database.
        mHelper = StatisticsDbHelper.init(context);
    }

    /**
     * @return 新记录的 id，失败时为 -1
     */
    public long add(Record record) {
        ContentValues values = new ContentValues();
        values.put(StatisticsDbHelper.COLUMN_CONTENT, record.content);
        values.put(StatisticsDbHelper.COLUMN_CREATE_TIME, record.createTime);
        long id = mHelper.getWritableDatabase().insert(StatisticsDbHelper.TABLE_RECORD, null, values);
        // The id, -1 when insert fails, is written back into the record in either case, so callers
        // can read it from the object.
        record.id = id;
        return id;
    }

    /**
     * @return 删除的条数
     */
    public int deleteByIds(String[] ids) {
        if (ids == null || ids.length == 0) {
            return 0;
        }
        // One ? per id keeps the ids as bound arguments, e.g. three ids give "id IN (?,?,?)".
        String placeholders = String.join(",", Collections.nCopies(ids.length, "?"));
        return mHelper.getWritableDatabase().delete(StatisticsDbHelper.TABLE_RECORD,
                StatisticsDbHelper.COLUMN_ID + " IN (" + placeholders + ")", Arrays.copyOf(ids, ids.length));
    }

    /**
     * 全部未发送日志，按保存顺序
     */
    public List<Record> selectAll() {
        List<Record> records = new ArrayList<>();
        SQLiteDatabase db = mHelper.getReadableDatabase();
        // try-with-resources closes the cursor even if reading a row throws.
        try (Cursor cursor = db.query(StatisticsDbHelper.TABLE_RECORD,
                new String[]{StatisticsDbHelper.COLUMN_ID, StatisticsDbHelper.COLUMN_CONTENT, StatisticsDbHelper.COLUMN_CREATE_TIME},
                null, null, null, null, StatisticsDbHelper.COLUMN_ID + " ASC")) {
            while (cursor.moveToNext()) {
                // Column indexes 0, 1 and 2 follow the projection order above: id, content,
                // create_time.
                records.add(new Record(cursor.getLong(0), cursor.getString(1), cursor.getLong(2)));
            }
        }
        return records;
    }
}
