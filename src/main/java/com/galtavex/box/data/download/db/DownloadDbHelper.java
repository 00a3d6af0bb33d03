/*
 * Opens download.db in a directory given by the caller and makes sure its dlapk and account tables
 * exist each time a writable handle is requested. Once a table is found, that is remembered, so
 * sqlite_master is not queried again. getWritableDatabase and close share a count of open users,
 * so the file stays open until every user has released it.
 */
package com.galtavex.box.data.download.db;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.galtavex.box.data.database.DbHelper;
import com.peldevia.common.util.Logger;

import java.io.File;

public final class DownloadDbHelper extends DbHelper {

    private String dir;

    public DownloadDbHelper(String dir) {
        this.dir = dir;
    }

    @Override
    public final File getDatabaseFile() {
        return new File(dir, "download.db");
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // Only dlapk is created here; account is created later, inside getWritableDatabase.
        try {
            String createApk = "CREATE TABLE  dlapk (_id INTEGER PRIMARY KEY autoincrement, game_id INTEGER NOT NULL UNIQUE, name TEXT, icon TEXT, package_name TEXT, size INTEGER, update_time LONG, sign TEXT, category_id LONG, download_url TEXT, version_name TEXT )";

            db.execSQL(createApk);
        } catch (SQLException e) {
            if (Logger.isDebug()) e.printStackTrace();
        }
    }

    // Number of open users; the database is closed once it drops to zero.
    private int count = 0;
    private boolean apkTable = false;
    private boolean accountTable = false;

    @Override
    public final synchronized SQLiteDatabase getWritableDatabase() {
        // Counted before opening, so each call must be matched by one close for the file to be
        // closed.
        count++;
        SQLiteDatabase db = super.getWritableDatabase();
        if (db == null)
            Logger.log("get database null");

        // The assignment inside the condition keeps a positive check: the first call finds the
        // table and sets apkTable to true, and later calls skip both the lookup and the create.
        if (!apkTable && !(apkTable = isTableExists("dlapk"))) {
            String sql = "CREATE TABLE  dlapk (_id INTEGER PRIMARY KEY autoincrement, game_id INTEGER NOT NULL UNIQUE, name TEXT, icon TEXT, package_name TEXT, size INTEGER, update_time LONG, sign TEXT, category_id LONG, download_url TEXT, version_name TEXT )";

            db.execSQL(sql);
        }

        if (!accountTable) {
            accountTable = isTableExists("account");
        }

        if (!accountTable) {
            // The composite key lets one account hold at most one row per game.
            String sql = "CREATE TABLE  account (account_id LONG , game_id INTEGER , states INTEGER , force_update INTEGER , PRIMARY KEY(account_id, game_id))";
            db.execSQL(sql);
        }

        return db;
    }

    @Override
    public final synchronized void close() {
        count--;
        // Extra closes are clamped so the count never goes below zero; at zero the base close runs
        // again.
        if (count < 0) {
            count = 0;
        }
        // Example: two open calls give 2; the first close leaves 1 and the file open, and the
        // second closes it.
        if (count == 0) {
            super.close();
        }
    }

    private boolean isTableExists(String tableName) {
        boolean result = false;
        Cursor cursor = null;
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            // Counts sqlite_master rows of type table with this trimmed name; any error leaves the
            // result false.
            String sql = "select count(*) as c from sqlite_master where type ='table' and name ='"
                    + tableName.trim() + "'";
            cursor = db.rawQuery(sql, null);
            if (cursor.moveToNext()) {
                int count = cursor.getInt(0);
                if (count > 0) {
                    result = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return result;
    }
}
