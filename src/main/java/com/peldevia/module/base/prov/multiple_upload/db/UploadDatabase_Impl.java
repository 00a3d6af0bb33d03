/*
 * Implements UploadDatabase on Room for the UploadTaskInfo and UploadFileInfo tables at schema
 * version 1. createOpenHelper wires a RoomOpenHelper delegate that creates, drops and validates
 * those tables and forwards lifecycle events to the registered callbacks.
 * createInvalidationTracker watches both tables so that observers learn of changes. clearAllTables
 * empties the tables, and getUploadDao lazily builds one RoomUploadRecordDao bound to this
 * database.
 */
package com.peldevia.module.base.prov.multiple_upload.db;

import android.annotation.SuppressLint;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class UploadDatabase_Impl extends UploadDatabase {
    /**
     * Volatile so that the instance built under the lock in getUploadDao is seen fully built by
     * other threads.
     */
    private volatile UploadDao uploadDao;

    @SuppressLint("RestrictedApi")
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 given to Delegate is the schema version. The two strings after the delegate are
        // the identity hashes that RoomOpenHelper compares with the one stored in the database
        // when it opens.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // taskId is the task's primary key and must not be null; the other task columns
                // may be null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `UploadTaskInfo` (`taskId` TEXT NOT NULL, `taskName` TEXT, `urlId` TEXT, `pendingParamsJson` TEXT, PRIMARY KEY(`taskId`))");
                // Each file row gets an auto-increment id. taskId links a file to its task by
                // value only, because no foreign key is declared, so deleting a task row does not
                // remove its files by itself.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `UploadFileInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `taskId` TEXT, `fileId` TEXT, `path` TEXT, `aciton` TEXT, `uploadStatus` INTEGER, `uploadResult` TEXT)");
                // room_master_table stores the schema identity hash in one row, which INSERT OR
                // REPLACE overwrites on each create.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '152ab8d5886862e30217393dd3437690')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Used for destructive migrations: after both tables are dropped, each registered
                // callback is told through onDestructiveMigration.
                _db.execSQL("DROP TABLE IF EXISTS `UploadTaskInfo`");
                _db.execSQL("DROP TABLE IF EXISTS `UploadFileInfo`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // onCreate runs only for a new database, after the tables exist, and each callback
                // is then notified in registration order.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The open database is stored and invalidation tracking is started before the
                // callbacks run, so any work the callbacks do sees a ready database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Drops Room's full-text-search sync triggers before a migration runs.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Validation builds the expected table shape from the entity and compares it with
                // TableInfo.read on the live database. Any difference in a column's name, type,
                // not-null flag or primary-key position fails the open, with the expected and
                // found shapes in the message.
                final HashMap<String, TableInfo.Column> _columnsUploadTaskInfo = new HashMap<String, TableInfo.Column>(4);
                // In each Column, the boolean is the not-null flag and the int is the 1-based
                // position in the primary key, where 0 means not part of it; taskId is the only
                // key column in this table.
                _columnsUploadTaskInfo.put("taskId", new TableInfo.Column("taskId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUploadTaskInfo.put("taskName", new TableInfo.Column("taskName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUploadTaskInfo.put("urlId", new TableInfo.Column("urlId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUploadTaskInfo.put("pendingParamsJson", new TableInfo.Column("pendingParamsJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUploadTaskInfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUploadTaskInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUploadTaskInfo = new TableInfo("UploadTaskInfo", _columnsUploadTaskInfo, _foreignKeysUploadTaskInfo, _indicesUploadTaskInfo);
                final TableInfo _existingUploadTaskInfo = TableInfo.read(_db, "UploadTaskInfo");
                // Tables are checked in order and the first mismatch is returned, so an
                // UploadFileInfo problem is reported only once UploadTaskInfo matches.
                if (! _infoUploadTaskInfo.equals(_existingUploadTaskInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "UploadTaskInfo(com.peldevia.module.base.prov.multiple_upload.db.UploadTaskInfo).\n"
                            + " Expected:\n" + _infoUploadTaskInfo + "\n"
                            + " Found:\n" + _existingUploadTaskInfo);
                }
                final HashMap<String, TableInfo.Column> _columnsUploadFileInfo = new HashMap<String, TableInfo.Column>(7);
                _columnsUploadFileInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUploadFileInfo.put("taskId", new TableInfo.Column("taskId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUploadFileInfo.put("fileId", new TableInfo.Column("fileId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUploadFileInfo.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUploadFileInfo.put("aciton", new TableInfo.Column("aciton", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUploadFileInfo.put("uploadStatus", new TableInfo.Column("uploadStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUploadFileInfo.put("uploadResult", new TableInfo.Column("uploadResult", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUploadFileInfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUploadFileInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUploadFileInfo = new TableInfo("UploadFileInfo", _columnsUploadFileInfo, _foreignKeysUploadFileInfo, _indicesUploadFileInfo);
                final TableInfo _existingUploadFileInfo = TableInfo.read(_db, "UploadFileInfo");
                if (! _infoUploadFileInfo.equals(_existingUploadFileInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "UploadFileInfo(com.peldevia.module.base.prov.multiple_upload.db.UploadFileInfo).\n"
                            + " Expected:\n" + _infoUploadFileInfo + "\n"
                            + " Found:\n" + _existingUploadFileInfo);
                }
                // Reached only when both tables match what is expected.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "152ab8d5886862e30217393dd3437690", "318c9d016a9c9a1abdaf0ddb1e54a034");
        // The helper comes from the configured factory with the database name, so opening,
        // creation and migration all go through _openCallback.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Both tables are observed; no shadow tables or views are declared, which is why the maps
        // are empty.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "UploadTaskInfo","UploadFileInfo");
    }

    @Override
    public void clearAllTables() {
        // Rejects calls made on the main thread before any blocking work starts.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes run in one transaction, so the two tables are emptied together or not
            // at all.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `UploadTaskInfo`");
            _db.execSQL("DELETE FROM `UploadFileInfo`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint and VACUUM run in finally after the transaction ends, whether or not
            // it succeeded. VACUUM is skipped while an outer transaction is still open, because
            // SQLite does not allow it inside a transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public UploadDao getUploadDao() {
        // Fast path without locking once the DAO exists. The second null check under the lock
        // stops two threads from each building a DAO.
        if (uploadDao != null) {
            return uploadDao;
        } else {
            synchronized(this) {
                if(uploadDao == null) {
                    uploadDao = new RoomUploadRecordDao(this);
                }
                return uploadDao;
            }
        }
    }
}
