package com.zenvotia.buriedpoint.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zenvotia.buriedpoint.BuriedPointer;

import java.util.ArrayList;
import java.util.List;

/**
 * 埋点存储: events not yet reported, kept in the SQLite table buried_point (oldest first) until an
 * upload of them has succeeded. BuriedPointer.sApplication must be set before the first
 * getInstance call.
 */
public class BuriedPointDataManager {

    private static final String DB_NAME = "buried_point.db";
    private static final int DB_VERSION = 1;

    private static final String TABLE = "buried_point";
    private static final String COLUMN_ID = "_id";
    private static final String COLUMN_CONTENT = "content";
    private static final String COLUMN_CREATE_TIME = "create_time";

    private static volatile BuriedPointDataManager sInstance;

    private final DbHelper mDbHelper;

    private BuriedPointDataManager() {
        mDbHelper = new DbHelper(BuriedPointer.sApplication);
    }

    public static BuriedPointDataManager getInstance() {
        if (sInstance == null) {
            synchronized (BuriedPointDataManager.class) {
                if (sInstance == null) {
                    sInstance = new BuriedPointDataManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 保存一条埋点
     *
     * @return false when the row could not be written
     */
    public synchronized boolean addBuriedPoint(String content) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_CONTENT, content);
        values.put(COLUMN_CREATE_TIME, System.currentTimeMillis());
        return mDbHelper.getWritableDatabase().insert(TABLE, null, values) != -1;
    }

    /**
     * 未上报的条数
     */
    public synchronized int getBuriedPointNoReportCount() {
        return (int) DatabaseUtils.queryNumEntries(mDbHelper.getReadableDatabase(), TABLE);
    }

    /**
     * 最早的 top 条未上报埋点
     */
    public synchronized List<BuriedPointRow> getBuriedPointList(int top) {
        List<BuriedPointRow> rows = new ArrayList<>();
        Cursor cursor = mDbHelper.getReadableDatabase().rawQuery(
                "SELECT " + COLUMN_ID + ", " + COLUMN_CONTENT + " FROM " + TABLE
                        + " ORDER BY " + COLUMN_ID + " ASC LIMIT ?", new String[]{String.valueOf(top)});
        try {
            while (cursor.moveToNext()) {
                rows.add(new BuriedPointRow(cursor.getLong(0), cursor.getString(1)));
            }
        } finally {
            cursor.close();
        }
        return rows;
    }

    /**
     * 删除已上报的埋点
     */
    public synchronized void removeBuriedPointList(List<BuriedPointRow> rows) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            for (BuriedPointRow row : rows) {
                db.delete(TABLE, COLUMN_ID + " = ?", new String[]{String.valueOf(row.getId())});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private static class DbHelper extends SQLiteOpenHelper {

        DbHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + COLUMN_CONTENT + " TEXT NOT NULL, " + COLUMN_CREATE_TIME + " INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
