/*
 * Data-access object that stores upload tasks and their files in two tables, UploadTaskInfo and
 * UploadFileInfo, through a Room database. Tasks and files are inserted separately and linked only
 * by the shared taskId string. Each write method runs its statement in its own transaction.
 * getTaskWithFiles reads one task row and then loads every file row with that taskId through
 * queryFilesByTask, which splits large key sets into batches. A file's upload status is stored as
 * the ordinal of BroadcastData.Status and turned back into the enum on read.
 */
package com.peldevia.module.base.prov.multiple_upload.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.peldevia.module.base.prov.multiple_upload.upload.BroadcastData;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class RoomUploadRecordDao implements UploadDao {
  /**
   * Shared by every method; each one asserts it is not inside a suspending transaction before
   * starting its own.
   */
  private final RoomDatabase __db;

  /**
   * Binds an UploadFileInfo to the seven columns of its INSERT in the order the query lists them;
   * the field action goes to the column `aciton`.
   */
  private final EntityInsertionAdapter<UploadFileInfo> __insertionAdapterOfUploadFileInfo;

  private final EntityInsertionAdapter<UploadTaskInfo> __insertionAdapterOfUploadTaskInfo;

  /**
   * Compiled once and reused: each method acquires it, binds it, runs it and releases it in a
   * finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateFile;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTask;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFiles;

  public RoomUploadRecordDao(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUploadFileInfo = new EntityInsertionAdapter<UploadFileInfo>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0, the default for a new UploadFileInfo, into NULL, so a file that
        // has not been stored yet is inserted without an explicit id.
        return "INSERT OR ABORT INTO `UploadFileInfo` (`id`,`taskId`,`fileId`,`path`,`aciton`,`uploadStatus`,`uploadResult`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UploadFileInfo value) {
        stmt.bindLong(1, value.id);
        if (value.taskId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.taskId);
        }
        if (value.fileId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.fileId);
        }
        if (value.path == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.path);
        }
        if (value.action == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.action);
        }
        // Stores the enum ordinal, so reordering BroadcastData.Status constants changes the
        // meaning of rows already saved; a null uploadStatus throws here.
        stmt.bindLong(6, value.uploadStatus.ordinal());
        if (value.uploadResult == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.uploadResult);
        }
      }
    };
    this.__insertionAdapterOfUploadTaskInfo = new EntityInsertionAdapter<UploadTaskInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `UploadTaskInfo` (`taskId`,`taskName`,`urlId`,`pendingParamsJson`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UploadTaskInfo value) {
        if (value.taskId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.taskId);
        }
        if (value.taskName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.taskName);
        }
        // The pair is split over two columns, first into urlId and second into pendingParamsJson;
        // a null pair stores NULL in both.
        UploadPair _tmpPendingParams = value.pendingParams;
        if (_tmpPendingParams != null) {
          if (_tmpPendingParams.first == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, _tmpPendingParams.first);
          }
          if (_tmpPendingParams.second == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpPendingParams.second);
          }
        } else {
          stmt.bindNull(3);
          stmt.bindNull(4);
        }
      }
    };
    this.__preparedStmtOfUpdateFile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameters in order: result, status, taskId, path; a file row is identified by its task
        // and path together.
        final String _query = "update UploadFileInfo set uploadResult = ?, uploadStatus = ? where taskId =? and path = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTask = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from uploadtaskinfo where  taskId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFiles = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from UploadFileInfo where  taskId = ?";
        return _query;
      }
    };
  }

  /**
   * The whole list goes in one transaction: if any row fails under INSERT OR ABORT,
   * setTransactionSuccessful is skipped and endTransaction rolls back every row of the list.
   */
  @Override
  public void insertFiles(final List<UploadFileInfo> files) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUploadFileInfo.insert(files);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Despite its name, this inserts one task row, not a file row.
   */
  @Override
  public void insertFile(final UploadTaskInfo task) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUploadTaskInfo.insert(task);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * uploadStatus is written as is, so it must be a valid BroadcastData.Status ordinal or later
   * reads of the row fail when indexing values().
   */
  @Override
  public void updateFileStatus(final String taskId, final String path, final int uploadStatus,
      final String uploadResult) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFile.acquire();
    int _argIndex = 1;
    if (uploadResult == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uploadResult);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, uploadStatus);
    _argIndex = 3;
    // A null taskId or path is bound as NULL, and `= NULL` in SQL matches no row, so the update
    // then changes nothing.
    if (taskId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, taskId);
    }
    _argIndex = 4;
    if (path == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, path);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after the transaction ends, so the shared statement is not handed out while
      // still in use.
      __preparedStmtOfUpdateFile.release(_stmt);
    }
  }

  /**
   * Removes only the file rows of the task; the task row itself stays until deleteTaskById is
   * called.
   */
  @Override
  public void deleteFilesByTaskId(final String taskId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFiles.acquire();
    int _argIndex = 1;
    if (taskId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, taskId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFiles.release(_stmt);
    }
  }

  @Override
  public void deleteTaskById(final String taskId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTask.acquire();
    int _argIndex = 1;
    if (taskId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, taskId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTask.release(_stmt);
    }
  }

  /**
   * Returns null when no task has this id; otherwise a UploadTaskParams whose file list is never
   * null and is empty when the task has no files. Both queries run in one transaction, so the
   * files match the task that was read.
   */
  @Override
  public UploadTaskParams getTaskWithFiles(final String taskId) {
    final String _sql = "select * from UploadTaskInfo where taskId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (taskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskId);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final UploadTaskParams _result;
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
        final int _cursorIndexOfTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "taskName");
        final int _cursorIndexOfFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "urlId");
        final int _cursorIndexOfSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingParamsJson");
        final androidx.collection.ArrayMap<String, ArrayList<UploadFileInfo>> _collectionUpdateFiles = new androidx.collection.ArrayMap<String, ArrayList<UploadFileInfo>>();
        // First pass: registers each non-null taskId with an empty list so queryFilesByTask knows
        // which keys to load.
        while (_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfTaskId)) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfTaskId);
            ArrayList<UploadFileInfo> _tmpUpdateFilesCollection = _collectionUpdateFiles.get(_tmpKey);
            if (_tmpUpdateFilesCollection == null) {
              _tmpUpdateFilesCollection = new ArrayList<UploadFileInfo>();
              _collectionUpdateFiles.put(_tmpKey, _tmpUpdateFilesCollection);
            }
          }
        }
        // Rewinds before the second pass; moveToFirst below reads the first row again.
        _cursor.moveToPosition(-1);
        queryFilesByTask(_collectionUpdateFiles);
        // Only the first row is used; taskId is matched with `=`, so any further rows are ignored.
        if (_cursor.moveToFirst()) {
          final UploadTaskInfo _tmpUploadTaskInfo;
          // The task object is null only when all four columns are NULL; one non-null column is
          // enough to build it.
          if (!(_cursor.isNull(_cursorIndexOfTaskId) && _cursor.isNull(_cursorIndexOfTaskName) && _cursor.isNull(_cursorIndexOfFirst) && _cursor.isNull(_cursorIndexOfSecond))) {
            final String _tmpTaskId;
            _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
            final String _tmpTaskName;
            _tmpTaskName = _cursor.getString(_cursorIndexOfTaskName);
            final UploadPair _tmpPendingParams;
            // A pair is built if either urlId or pendingParamsJson is non-null; both NULL gives a
            // null pendingParams, matching how the insert stores a null pair.
            if (!(_cursor.isNull(_cursorIndexOfFirst) && _cursor.isNull(_cursorIndexOfSecond))) {
              final String _tmpFirst;
              _tmpFirst = _cursor.getString(_cursorIndexOfFirst);
              final String _tmpSecond;
              _tmpSecond = _cursor.getString(_cursorIndexOfSecond);
              _tmpPendingParams = new UploadPair(_tmpFirst,_tmpSecond);
            } else {
              _tmpPendingParams = null;
            }
            _tmpUploadTaskInfo = new UploadTaskInfo(_tmpTaskId,_tmpTaskName,_tmpPendingParams);
          } else {
            _tmpUploadTaskInfo = null;
          }
          ArrayList<UploadFileInfo> _tmpUpdateFilesCollection_1 = null;
          if (!_cursor.isNull(_cursorIndexOfTaskId)) {
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfTaskId);
            _tmpUpdateFilesCollection_1 = _collectionUpdateFiles.get(_tmpKey_1);
          }
          // A task with a NULL taskId or no files still gets an empty list rather than null.
          if (_tmpUpdateFilesCollection_1 == null) {
            _tmpUpdateFilesCollection_1 = new ArrayList<UploadFileInfo>();
          }
          _result = new UploadTaskParams();
          _result.uploadTaskInfo = _tmpUploadTaskInfo;
          _result.updateFiles = _tmpUpdateFilesCollection_1;
        } else {
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Fills the lists already held in the map with the file rows whose taskId is one of its keys;
   * the caller keeps the same list objects and sees the rows without any return value.
   */
  private void queryFilesByTask(androidx.collection.ArrayMap<String, ArrayList<UploadFileInfo>> _map) {
    Set<String> keySet = _map.keySet();
    if (keySet.isEmpty()) {
      return;
    }
    // Too many keys for one statement: full batches are queried recursively, the rest below
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each batch map holds the caller's own list objects, so rows added by a recursive call land
      // in the caller's lists. With a limit of 999 and 2,100 keys, two full batches of 999 are
      // queried recursively and the remaining 102 are queried below.
      androidx.collection.ArrayMap<String, ArrayList<UploadFileInfo>> _tmpInnerMap = new androidx.collection.ArrayMap<String, ArrayList<UploadFileInfo>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          queryFilesByTask(_tmpInnerMap);
          _tmpInnerMap = new androidx.collection.ArrayMap<String, ArrayList<UploadFileInfo>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // The keys divided evenly into full batches, so nothing is left to query.
      if (_tmpIndex == 0) {
        return;
      }
      // From here on only the leftover keys, fewer than the limit, are queried.
      _map = _tmpInnerMap;
      keySet = _map.keySet();
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // One placeholder per key keeps the IN list within the bind limit checked above.
    _stringBuilder.append("SELECT `id`,`taskId`,`fileId`,`path`,`aciton`,`uploadStatus`,`uploadResult` FROM `UploadFileInfo` WHERE `taskId` IN (");
    final int _inputSize = keySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : keySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Runs inside the caller's transaction when called from getTaskWithFiles; this method opens
    // none of its own.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "taskId");
      // Without a taskId column no row can be matched to a key, so the lists stay as they are.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndex(_cursor, "taskId");
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndex(_cursor, "fileId");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndex(_cursor, "path");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndex(_cursor, "aciton");
      final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndex(_cursor, "uploadStatus");
      final int _cursorIndexOfUploadResult = CursorUtil.getColumnIndex(_cursor, "uploadResult");
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          // Rows whose taskId is not a key of this map are skipped.
          final ArrayList<UploadFileInfo> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final UploadFileInfo _item_1;
            final String _tmpTaskId;
            final String _tmpPath;
            final String _tmpAction;
            _tmpTaskId = _cursorIndexOfTaskId == -1 ? null : _cursor.getString(_cursorIndexOfTaskId);
            _tmpPath = _cursorIndexOfPath == -1 ? null : _cursor.getString(_cursorIndexOfPath);
            _tmpAction = _cursorIndexOfAction == -1 ? null : _cursor.getString(_cursorIndexOfAction);
            // Columns missing from the cursor leave the matching field null, or at its default for
            // id and uploadStatus.
            _item_1 = new UploadFileInfo(_tmpTaskId,_tmpPath,_tmpAction);
            if (_cursorIndexOfId != -1) {
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              _item_1.id = _tmpId;
            }
            if (_cursorIndexOfFileId != -1) {
              final String _tmpFileId_1;
              _tmpFileId_1 = _cursor.getString(_cursorIndexOfFileId);
              _item_1.fileId = _tmpFileId_1;
            }
            if (_cursorIndexOfUploadStatus != -1) {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfUploadStatus);
              // Turns the stored ordinal back into the enum; a value outside the constants' range
              // throws.
              _item_1.uploadStatus = BroadcastData.Status.values()[_tmp];
            }
            if (_cursorIndexOfUploadResult != -1) {
              final String _tmpUploadResult_1;
              _tmpUploadResult_1 = _cursor.getString(_cursorIndexOfUploadResult);
              _item_1.uploadResult = _tmpUploadResult_1;
            }
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
