package com.zenvotia.report.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.zenvotia.common.base.BaseApplication;
import com.zenvotia.report.bean.dbo.BusinessDbBean;

import java.sql.SQLException;

/**
 * 埋点缓存数据库(report.db): holds the "business" table of events waiting to be uploaded.
 * One helper per process, opened on the application context; DAOs come from getDao.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "report.db";
    private static final int DATABASE_VERSION = 1;

    private static volatile DatabaseHelper instance;

    private DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * 双重检查锁单例, 使用 BaseApplication 的 Context
     */
    public static DatabaseHelper getInstance() {
        if (instance == null) {
            synchronized (DatabaseHelper.class) {
                if (instance == null) {
                    instance = new DatabaseHelper(BaseApplication.getInstance().getApplicationContext());
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, BusinessDbBean.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * The table is only a cache of pending events, so an upgrade rebuilds it.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            TableUtils.dropTable(connectionSource, BusinessDbBean.class, true);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        onCreate(database, connectionSource);
    }

    /**
     * 关闭数据库: the cached DAOs belong to the closed connection, so they are dropped, and the
     * next getInstance opens a new helper.
     */
    @Override
    public void close() {
        synchronized (DatabaseHelper.class) {
            super.close();
            DaoManager.clearCache();
            if (instance == this) {
                instance = null;
            }
        }
    }
}
