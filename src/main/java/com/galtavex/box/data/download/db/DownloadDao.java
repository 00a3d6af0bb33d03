/*
 * Stores download records in a SQLite file through one static helper, split across two tables:
 * dlapk holds one row per game_id with the package details, and account links an account to a game
 * with its state and force-update flag. Callers must run init first; until then each write returns
 * silently and each read returns null or an empty list. Writes go through insertItem inside a
 * transaction, while the two queries join account to dlapk and fill DlApk objects with readItem.
 * Only the queries call close, which lowers the helper's count of open users.
 */
package com.galtavex.box.data.download.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galtavex.box.data.download.DlApk;
import com.peldevia.common.util.CollectionUtils;
import com.peldevia.common.util.Logger;

import java.util.ArrayList;
import java.util.List;

public final class DownloadDao {
    /**
     * Shared by every method; stays null until init, and each method checks it first.
     */
    private static DownloadDbHelper helper;

    /**
     * Only the first call builds the helper, so a different directory passed later is ignored.
     */
    public static void init(String downloadDir) {
        if (helper == null) {
            helper = new DownloadDbHelper(downloadDir);
        }
    }

    public static void markStateDone(int id, long accountId) {
        if (helper == null) return;
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            ContentValues values = new ContentValues();
            // State 1 marks the entry done; findPendingItems selects only state 0, so a marked
            // game drops out of that account's pending list.
            values.put("states", 1);

            // Changes only the row keyed by this game and account; if none exists nothing is
            // written and no error is raised.
            db.update("account",
                    values, "game_id =? and account_id =?", new String[]{String.valueOf(id), String.valueOf(accountId)});
        } catch (Exception e) {
            if (Logger.isDebug()) e.printStackTrace();
        }
    }

    public static void saveItem(DlApk dlApk, long accountId) {
        if (helper == null) return;
        SQLiteDatabase db = null;
        try {
            db = helper.getWritableDatabase();
            // The transaction commits only when setTransactionSuccessful runs; an exception skips
            // it, and endTransaction in finally then rolls back both inserts made by insertItem.
            db.beginTransaction();
            insertItem(dlApk, accountId, db);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            if (Logger.isDebug()) e.printStackTrace();
        } finally {
            if (db != null) db.endTransaction();
        }
    }

    public static void setForceUpdate(long accountId, long appId, int forceUpdate) {
        if (helper == null) return;
        SQLiteDatabase db = null;
        try {
            db = helper.getWritableDatabase();
            db.beginTransaction();
            ContentValues values = new ContentValues();
            values.put("force_update", forceUpdate);
            db.update("account", values, "game_id =? and account_id =?", new String[]{String.valueOf(appId), String.valueOf(accountId)});
            db.setTransactionSuccessful();
        } catch (Exception e) {
            if (Logger.isDebug()) e.printStackTrace();
        } finally {
            if (db != null) db.endTransaction();
        }
    }

    public static void saveItems(List<DlApk> dlApkList, long accountId) {
        if (helper == null) return;
        // Null or empty lists return before the database is opened.
        if (CollectionUtils.isEmpty(dlApkList)) return;
        SQLiteDatabase db = null;
        try {
            db = helper.getWritableDatabase();
            // All items share one transaction, so one failing insert rolls back the whole batch:
            // with three items and the second failing, none are saved.
            db.beginTransaction();
            for (DlApk dlApk : dlApkList) {
                insertItem(dlApk, accountId, db);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            if (Logger.isDebug()) e.printStackTrace();
        } finally {
            if (db != null) db.endTransaction();
        }
    }

    /**
     * Writes the package row and then the per-account row; the caller owns the transaction and the
     * database handle.
     */
    private static void insertItem(DlApk dlApk, long accountId, SQLiteDatabase db) {
        ContentValues apkValues = new ContentValues();
        apkValues.put("game_id", dlApk.getId());
        apkValues.put("name", dlApk.getName());
        apkValues.put("icon", dlApk.getIcon());
        apkValues.put("package_name", dlApk.getPackageName());
        apkValues.put("size", dlApk.getSize());
        // Stamped with the current time rather than taken from dlApk, so the most recently saved
        // items come first in findPendingItems.
        apkValues.put("update_time", System.currentTimeMillis());
        apkValues.put("sign", dlApk.getSign());
        apkValues.put("download_url", dlApk.getDownloadUrl());
        apkValues.put("category_id", dlApk.getCategoryId());
        apkValues.put("version_name", dlApk.getVersionName());

        // game_id is UNIQUE in dlapk, so saving a game already present replaces that row instead
        // of adding a second one; the result is the row id, or -1 on error.
        long apkResult = db.insertWithOnConflict("dlapk", null, apkValues, SQLiteDatabase.CONFLICT_REPLACE);

        ContentValues accountValues = new ContentValues();
        accountValues.put("account_id", accountId);
        accountValues.put("game_id", dlApk.getId());
        accountValues.put("force_update", dlApk.getForceUpdate());
        accountValues.put("states", dlApk.getLocalStates());
        // The account table's key is (account_id, game_id), so saving the same game again for the
        // same account overwrites its state and force-update flag.
        long accountResult = db.insertWithOnConflict("account", null, accountValues, SQLiteDatabase.CONFLICT_REPLACE);

        Logger.log("DownloadEngine", new Object[]{"save|db|apkResult|" + apkResult + "|accountResult|" + accountResult});
    }

    public static DlApk findItem(long accountId, long appId) {
        if (helper == null) return null;
        SQLiteDatabase db = null;
        DlApk dlApk = null;
        Cursor c = null;
        try {
            db = helper.getWritableDatabase();

            // Inner join: a game is returned only when both an account row for this account and a
            // dlapk row exist.
            String sql = "select * from account a, dlapk b where a.account_id = ? and a.game_id = b.game_id and a.game_id = ? ";
            c = db.rawQuery(sql, new String[]{String.valueOf(accountId), String.valueOf(appId)});

            // moveToFirst already fails on an empty cursor, so null is returned when nothing
            // matches.
            if (c.moveToFirst() && c.getCount() > 0) {
                dlApk = new DlApk();
                readItem(c, dlApk);
            }
        } catch (Throwable e) {
            if (Logger.isDebug()) e.printStackTrace();
        } finally {
            if (c != null) c.close();
            // Releases the use taken by getWritableDatabase; the helper closes the file only when
            // its count reaches zero.
            if (db != null) helper.close();
        }

        return dlApk;
    }

    /**
     * Reads by column name from a joined row; game_id appears in both tables, but the join makes
     * the two values equal, so either index gives the same id.
     */
    private static void readItem(Cursor c, DlApk dlApk) {
        dlApk.setId(c.getInt(c.getColumnIndex("game_id")));
        dlApk.setName(c.getString(c.getColumnIndex("name")));
        dlApk.setIcon(c.getString(c.getColumnIndex("icon")));
        dlApk.setPackageName(c.getString(c.getColumnIndex("package_name")));
        dlApk.setSize(c.getInt(c.getColumnIndex("size")));
        dlApk.setUpdateTime(c.getLong(c.getColumnIndex("update_time")));
        dlApk.setSign(c.getString(c.getColumnIndex("sign")));
        dlApk.setDownloadUrl(c.getString(c.getColumnIndex("download_url")));
        dlApk.setCategoryId(c.getInt(c.getColumnIndex("category_id")));
        dlApk.setVersionName(c.getString(c.getColumnIndex("version_name")));
        dlApk.setForceUpdate(c.getInt(c.getColumnIndex("force_update")));
        dlApk.setLocalStates(c.getInt(c.getColumnIndex("states")));
    }

    public static ArrayList<DlApk> findPendingItems(long accountId) {
        ArrayList<DlApk> list = new ArrayList<>();
        if (helper == null) return list;

        SQLiteDatabase db = null;
        Cursor c = null;
        String sql;
        try {
            db = helper.getWritableDatabase();
            // The literal "0" bound below selects entries not yet marked done, newest update_time
            // first.
            sql = "select * from account a, dlapk b where a.states = ? and a.account_id = ? and a.game_id = b.game_id  order by b.update_time desc";
            c = db.rawQuery(sql, new String[]{"0", String.valueOf(accountId)});

            if (c.moveToFirst()) {
                while (!c.isAfterLast()) {
                    DlApk dlApk = new DlApk();
                    readItem(c, dlApk);
                    list.add(dlApk);
                    c.moveToNext();
                }
            }
        } catch (Throwable e) {
            if (Logger.isDebug()) e.printStackTrace();
        } finally {
            if (c != null) c.close();
            if (db != null) helper.close();
        }
        // Never null: a missing helper gives an empty list, and an error mid-read keeps the items
        // read before it.
        return list;
    }
}
