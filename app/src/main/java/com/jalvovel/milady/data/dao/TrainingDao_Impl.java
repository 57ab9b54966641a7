/*
 * Records progress entries for a provider in the local SQLite database and lists them back through
 * Room. insertProviderProgress writes one entry in its own transaction with INSERT OR REPLACE, so
 * an entry with an existing key overwrites the stored one. getProviderProgress binds the provider
 * id into a pooled query, maps each Cursor row to a ProviderProgress sorted by createdDate, and
 * closes and releases both in a finally block.
 */
package com.jalvovel.milady.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalvovel.milady.domain.feature.provider.model.ProviderProgress;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TrainingDao_Impl implements TrainingDao {
  private final RoomDatabase __db;

  // Compiled once and reused for each insertProviderProgress call.
  private final EntityInsertionAdapter<ProviderProgress> __insertionAdapterOfProviderProgress;

  public TrainingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProviderProgress = new EntityInsertionAdapter<ProviderProgress>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means inserting the same id twice, for example id 5, leaves a single row
        // holding the second values.
        return "INSERT OR REPLACE INTO `provider_progress` (`id`,`providerId`,`userId`,`lectureId`,`lessonId`,`taskName`,`isDone`,`createdDate`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProviderProgress value) {
        // The id is bound as given, so the caller's value becomes the row key.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getProviderId());
        stmt.bindLong(3, value.getUserId());
        stmt.bindLong(4, value.getLectureId());
        stmt.bindLong(5, value.getLessonId());
        if (value.getTaskName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTaskName());
        }
        // isDone is bound as a number, so done and not-done are stored as integers.
        stmt.bindLong(7, value.isDone());
        if (value.getCreatedDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreatedDate());
        }
      }
    };
  }

  @Override
  public long insertProviderProgress(final ProviderProgress providerProgress) {
    // Throws if a coroutine-style Room transaction is active on this thread, since this blocking
    // write would not join it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the written entry; if the insert throws, the transaction is
      // not marked successful and rolls back.
      final long _result = __insertionAdapterOfProviderProgress.insertAndReturnId(providerProgress);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ProviderProgress> getProviderProgress(final int providerID) {
    // createdDate is text, so rows are ordered by comparing the stored strings character by
    // character.
    final String _sql = "SELECT * FROM provider_progress WHERE providerId=? ORDER BY createdDate";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, providerID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looked up by name because SELECT * fixes column order by the table, not by this code.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfLectureId = CursorUtil.getColumnIndexOrThrow(_cursor, "lectureId");
      final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonId");
      final int _cursorIndexOfTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "taskName");
      final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isDone");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final List<ProviderProgress> _result = new ArrayList<ProviderProgress>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProviderProgress _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpProviderId;
        _tmpProviderId = _cursor.getInt(_cursorIndexOfProviderId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final int _tmpLectureId;
        _tmpLectureId = _cursor.getInt(_cursorIndexOfLectureId);
        final int _tmpLessonId;
        _tmpLessonId = _cursor.getInt(_cursorIndexOfLessonId);
        final String _tmpTaskName;
        if (_cursor.isNull(_cursorIndexOfTaskName)) {
          _tmpTaskName = null;
        } else {
          _tmpTaskName = _cursor.getString(_cursorIndexOfTaskName);
        }
        final int _tmpIsDone;
        // Read as a raw int without a null check; a NULL stored here reads back as 0.
        _tmpIsDone = _cursor.getInt(_cursorIndexOfIsDone);
        final String _tmpCreatedDate;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreatedDate = null;
        } else {
          _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        }
        _item = new ProviderProgress(_tmpId,_tmpProviderId,_tmpUserId,_tmpLectureId,_tmpLessonId,_tmpTaskName,_tmpIsDone,_tmpCreatedDate);
        _result.add(_item);
      }
      // An empty list when the provider has no entries; never null.
      return _result;
    } finally {
      // Closed and released even on an exception, so the cursor and pooled query do not leak.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column maps to an int or String without a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
