/*
 * Owns the statistics SQLite database. init hands out a single process-wide instance built on the
 * application context, and the table and column names are package-private constants shared with
 * RecordDaoImpl. The table is created by onCreate the first time the database is actually opened,
 * not when init runs.
 */
package com.fendetor.statistics.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 统计日志库（statistics.db）：表 record 保存尚未发送的日志。
 */
public class StatisticsDbHelper extends SQLiteOpenHelper {

    static final String TABLE_RECORD = "record";
    static final String COLUMN_ID = "id";
    static final String COLUMN_CONTENT = "content";
    static final String COLUMN_CREATE_TIME = "create_time";

    private static final String DB_NAME = "statistics.db";
    private static final int DB_VERSION = 1;

    /**
     * Only the synchronized init assigns this, so concurrent first calls still create a single
     * helper.
     */
    private static StatisticsDbHelper sInstance;

    private StatisticsDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * 打开日志库（只创建一次）
     */
    public static synchronized StatisticsDbHelper init(Context context) {
        if (sInstance == null) {
            // Uses the application context, so the singleton does not keep an activity alive.
            sInstance = new StatisticsDbHelper(context.getApplicationContext());
        }
        return sInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT keeps ids growing and never reuses them after deletes, so ascending id
        // order matches insert order for selectAll.
        db.execSQL("CREATE TABLE " + TABLE_RECORD + " ("
                + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_CONTENT + " TEXT NOT NULL, "
                + COLUMN_CREATE_TIME + " INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
