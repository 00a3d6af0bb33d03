/*
 * Opens and caches one SQLite database at a file the subclass supplies, trying a writable open
 * first. getWritableDatabase opens or creates the file, runs onCreate inside a transaction when
 * the stored version is 0, and stamps version 2. getReadableDatabase reuses any open handle and
 * otherwise tries the writable path. If that throws SQLiteException, it falls back to a read-only
 * open and rejects the file if its version differs. The getters and close share the cached handle
 * and an opening flag under the instance lock, so re-entering a getter from onCreate, or closing
 * mid-open, throws.
 */
package com.galtavex.box.data.database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.io.File;

public abstract class DbHelper {
    /**
     * Cached handle returned by both getters; replaced after each successful writable open and
     * nulled by close.
     */
    private SQLiteDatabase database = null;
    /**
     * True only while a getter is opening the file; it is what lets re-entry and close during
     * setup be detected.
     */
    private boolean opening = false;
    private final SQLiteDatabase.CursorFactory factory = null;
    private final int version = 2;

    public synchronized SQLiteDatabase getWritableDatabase() {
        if (database != null && database.isOpen() && !database.isReadOnly()) {
            return database;  // The database is already open for business
        }

        if (opening) {
            throw new IllegalStateException("getWritableDatabase called recursively");
        }

        SQLiteDatabase db = null;
        try {
            opening = true;

            db = SQLiteDatabase.openOrCreateDatabase(getDatabaseFile().getPath(), factory);

            int version = db.getVersion();
            // A stored version of 0 means a new file, so onCreate builds the schema; any other
            // mismatch, e.g. 1, runs no schema code and only rewrites the number to 2.
            if (version != this.version) {
                db.beginTransaction();
                try {
                    if (version == 0) {
                        onCreate(db);
                    }
                    db.setVersion(this.version);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
            }
        } catch (Throwable e) {
            // Clearing the flag and closing the half-opened handle before rethrowing lets a later
            // call retry instead of hitting the recursion check.
            opening = false;
            if (db != null) {
                db.close();
            }
            throw e;
        }
        opening = false;

        // An older cached handle, for example a read-only one, is closed only after the new one
        // opened; errors from that close are ignored.
        if (database != null) {
            try {
                database.close();
            } catch (Exception e) {
            }
        }
        database = db;
        return db;
    }

    public final synchronized SQLiteDatabase getReadableDatabase() {
        if (database != null && database.isOpen()) {
            return database;  // The database is already open for business
        }

        if (opening) {
            throw new IllegalStateException("getReadableDatabase called recursively");
        }

        try {
            return getWritableDatabase();
        } catch (SQLiteException e) {
            // fall back to opening the file directly
        }

        SQLiteDatabase db = null;
        try {
            opening = true;
            String path = getDatabaseFile().getPath();
            db = SQLiteDatabase.openDatabase(path, factory, SQLiteDatabase.OPEN_READONLY);
            if (db.getVersion() != version) {
                throw new SQLiteException(
                        "Can't upgrade read-only database from version " +
                                db.getVersion() + " to " + version + ": " + path);
            }

            database = db;
            return database;
        } finally {
            opening = false;
            // The read-only handle is closed only when the version check threw, since on success
            // it became the cached handle.
            if (db != null && db != database) {
                db.close();
            }
        }
    }

    public abstract void onCreate(SQLiteDatabase database);

    public abstract File getDatabaseFile();

    public synchronized void close() {
        if (opening) {
            throw new IllegalStateException("Closed during initialization");
        }

        if (database != null && database.isOpen()) {
            database.close();
            database = null;
        }
    }
}
