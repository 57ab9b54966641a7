/*
 * Caches lecture lessons in the lectureLesson table and reads them back, using Room's RoomDatabase
 * on the calling thread. The constructor prepares a replace-on-conflict insert covering all
 * eighteen columns and a pooled statement that empties the table. insertAll and removeAll each run
 * inside one transaction that commits only if the statement returned without throwing.
 * getLessonByLecture returns one lecture's lessons in one language, sorted by indexSort.
 * getFinalLecture returns a single row chosen by grouping on lectureId and ordering by
 * lectureTitle. Both reads build LectureLesson through its positional constructor and close the
 * cursor and release the query in finally.
 */
package com.jalvovel.milady.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalvovel.milady.domain.feature.training.model.LectureLesson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements LectureLessonDao over the lectureLesson table; every method blocks the calling thread
 * and shares the __db handle.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LectureLessonDao_Impl implements LectureLessonDao {
  // Database handle shared by the insert adapter, the delete statement and both queries.
  private final RoomDatabase __db;

  // Insert adapter using INSERT OR REPLACE without nullif, so lessonId is stored exactly as given.
  // A row that conflicts with it is overwritten rather than duplicated.
  private final EntityInsertionAdapter<LectureLesson> __insertionAdapterOfLectureLesson;

  // Pooled statement that deletes every lesson. removeAll acquires it for each call and releases
  // it in finally.
  private final SharedSQLiteStatement __preparedStmtOfRemoveAll;

  public LectureLessonDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLectureLesson = new EntityInsertionAdapter<LectureLesson>(__db) {
      @Override
      public String createQuery() {
        // Eighteen placeholders, one per listed column. bind must fill indexes 1 to 18 in this
        // same order, or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `lectureLesson` (`lessonId`,`languageId`,`lectureId`,`lectureTitle`,`lectureDescription`,`isImageOnly`,`title`,`contents`,`externalQuizUrl`,`videoUrl`,`quizFileName`,`videoFileName`,`videoFileSize`,`videoCheckSum`,`videoMandatory`,`minReadingTime`,`indexSort`,`createdDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LectureLesson value) {
        stmt.bindLong(1, value.getLessonId());
        stmt.bindLong(2, value.getLanguageId());
        stmt.bindLong(3, value.getLectureId());
        // Nullable text fields bind SQL NULL explicitly when the getter returns null, so the
        // column stores NULL and reads back as Java null.
        if (value.getLectureTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLectureTitle());
        }
        if (value.getLectureDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLectureDescription());
        }
        // isImageOnly is bound as an integer with no null check, as are videoFileSize,
        // videoMandatory and indexSort further down.
        stmt.bindLong(6, value.isImageOnly());
        if (value.getTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitle());
        }
        if (value.getContents() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getContents());
        }
        if (value.getExternalQuizUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getExternalQuizUrl());
        }
        if (value.getVideoUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getVideoUrl());
        }
        if (value.getQuizFileName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getQuizFileName());
        }
        if (value.getVideoFileName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getVideoFileName());
        }
        stmt.bindLong(13, value.getVideoFileSize());
        if (value.getVideoCheckSum() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getVideoCheckSum());
        }
        stmt.bindLong(15, value.getVideoMandatory());
        if (value.getMinReadingTime() == null) {
          stmt.bindNull(16);
        } else {
          // minReadingTime is stored as text, so any SQL comparison or sort on it would be by
          // characters, not by number.
          stmt.bindString(16, value.getMinReadingTime());
        }
        stmt.bindLong(17, value.getIndexSort());
        if (value.getCreatedDate() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCreatedDate());
        }
      }
    };
    this.__preparedStmtOfRemoveAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM lectureLesson";
        return _query;
      }
    };
  }

  // Writes the whole list in one transaction and returns one rowid per lesson in list order. If
  // any insert throws, none of the list is kept, and an empty list returns an empty array.
  @Override
  public long[] insertAll(final List<LectureLesson> lectureLessons) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfLectureLesson.insertAndReturnIdsArray(lectureLessons);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the table and returns the number of rows deleted, which is 0 for an already empty
  // table.
  @Override
  public int removeAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports the count of affected rows, which becomes the return value.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Releasing in finally returns the statement to the pool even when the delete throws.
      __preparedStmtOfRemoveAll.release(_stmt);
    }
  }

  // Returns one lecture's lessons in one language, ordered by indexSort ascending, or an empty
  // list when none match. The SQL names the table LectureLesson while the insert writes
  // lectureLesson. SQLite table names are case-insensitive, so both refer to the same table.
  @Override
  public List<LectureLesson> getLessonByLecture(final int lectureId, final int languageId) {
    final String _sql = "SELECT * FROM LectureLesson Where lectureId = ? and languageId = ? order by indexSort";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // lectureId binds to the first placeholder and languageId to the second, matching the WHERE
    // clause order.
    _statement.bindLong(_argIndex, lectureId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, languageId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * has no fixed column order, so every index is resolved by name once, before the
      // loop reads any row.
      final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonId");
      final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "languageId");
      final int _cursorIndexOfLectureId = CursorUtil.getColumnIndexOrThrow(_cursor, "lectureId");
      final int _cursorIndexOfLectureTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "lectureTitle");
      final int _cursorIndexOfLectureDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "lectureDescription");
      final int _cursorIndexOfIsImageOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "isImageOnly");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContents = CursorUtil.getColumnIndexOrThrow(_cursor, "contents");
      final int _cursorIndexOfExternalQuizUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "externalQuizUrl");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
      final int _cursorIndexOfQuizFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "quizFileName");
      final int _cursorIndexOfVideoFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "videoFileName");
      final int _cursorIndexOfVideoFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "videoFileSize");
      final int _cursorIndexOfVideoCheckSum = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCheckSum");
      final int _cursorIndexOfVideoMandatory = CursorUtil.getColumnIndexOrThrow(_cursor, "videoMandatory");
      final int _cursorIndexOfMinReadingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "minReadingTime");
      final int _cursorIndexOfIndexSort = CursorUtil.getColumnIndexOrThrow(_cursor, "indexSort");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final List<LectureLesson> _result = new ArrayList<LectureLesson>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LectureLesson _item;
        final int _tmpLessonId;
        // Integer columns are read with getInt and no null check, mirroring the unchecked integer
        // binds in the insert adapter.
        _tmpLessonId = _cursor.getInt(_cursorIndexOfLessonId);
        final int _tmpLanguageId;
        _tmpLanguageId = _cursor.getInt(_cursorIndexOfLanguageId);
        final int _tmpLectureId;
        _tmpLectureId = _cursor.getInt(_cursorIndexOfLectureId);
        final String _tmpLectureTitle;
        // Each text column is tested with isNull first, so an SQL NULL becomes Java null instead
        // of going through getString.
        if (_cursor.isNull(_cursorIndexOfLectureTitle)) {
          _tmpLectureTitle = null;
        } else {
          _tmpLectureTitle = _cursor.getString(_cursorIndexOfLectureTitle);
        }
        final String _tmpLectureDescription;
        if (_cursor.isNull(_cursorIndexOfLectureDescription)) {
          _tmpLectureDescription = null;
        } else {
          _tmpLectureDescription = _cursor.getString(_cursorIndexOfLectureDescription);
        }
        final int _tmpIsImageOnly;
        _tmpIsImageOnly = _cursor.getInt(_cursorIndexOfIsImageOnly);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpContents;
        if (_cursor.isNull(_cursorIndexOfContents)) {
          _tmpContents = null;
        } else {
          _tmpContents = _cursor.getString(_cursorIndexOfContents);
        }
        final String _tmpExternalQuizUrl;
        if (_cursor.isNull(_cursorIndexOfExternalQuizUrl)) {
          _tmpExternalQuizUrl = null;
        } else {
          _tmpExternalQuizUrl = _cursor.getString(_cursorIndexOfExternalQuizUrl);
        }
        final String _tmpVideoUrl;
        if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
          _tmpVideoUrl = null;
        } else {
          _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        }
        final String _tmpQuizFileName;
        if (_cursor.isNull(_cursorIndexOfQuizFileName)) {
          _tmpQuizFileName = null;
        } else {
          _tmpQuizFileName = _cursor.getString(_cursorIndexOfQuizFileName);
        }
        final String _tmpVideoFileName;
        if (_cursor.isNull(_cursorIndexOfVideoFileName)) {
          _tmpVideoFileName = null;
        } else {
          _tmpVideoFileName = _cursor.getString(_cursorIndexOfVideoFileName);
        }
        final int _tmpVideoFileSize;
        _tmpVideoFileSize = _cursor.getInt(_cursorIndexOfVideoFileSize);
        final String _tmpVideoCheckSum;
        if (_cursor.isNull(_cursorIndexOfVideoCheckSum)) {
          _tmpVideoCheckSum = null;
        } else {
          _tmpVideoCheckSum = _cursor.getString(_cursorIndexOfVideoCheckSum);
        }
        final int _tmpVideoMandatory;
        _tmpVideoMandatory = _cursor.getInt(_cursorIndexOfVideoMandatory);
        final String _tmpMinReadingTime;
        if (_cursor.isNull(_cursorIndexOfMinReadingTime)) {
          _tmpMinReadingTime = null;
        } else {
          _tmpMinReadingTime = _cursor.getString(_cursorIndexOfMinReadingTime);
        }
        final int _tmpIndexSort;
        _tmpIndexSort = _cursor.getInt(_cursorIndexOfIndexSort);
        final String _tmpCreatedDate;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreatedDate = null;
        } else {
          _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        }
        // Arguments must match LectureLesson's constructor parameter order. Swapping two adjacent
        // int or String arguments would still compile but would mix up fields.
        _item = new LectureLesson(_tmpLessonId,_tmpLanguageId,_tmpLectureId,_tmpLectureTitle,_tmpLectureDescription,_tmpIsImageOnly,_tmpTitle,_tmpContents,_tmpExternalQuizUrl,_tmpVideoUrl,_tmpQuizFileName,_tmpVideoFileName,_tmpVideoFileSize,_tmpVideoCheckSum,_tmpVideoMandatory,_tmpMinReadingTime,_tmpIndexSort,_tmpCreatedDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one lesson, or null when the table is empty. GROUP BY lectureId leaves one row per
  // lecture, and its non-grouped columns come from one row of that group as SQLite picks it. The
  // groups are then sorted by lectureTitle descending as text, and LIMIT 1 keeps the first. For
  // example, with lecture titles A and B, the returned row belongs to the lecture titled B.
  @Override
  public LectureLesson getFinalLecture() {
    final String _sql = "SELECT `LectureLesson`.`lessonId` AS `lessonId`, `LectureLesson`.`languageId` AS `languageId`, `LectureLesson`.`lectureId` AS `lectureId`, `LectureLesson`.`lectureTitle` AS `lectureTitle`, `LectureLesson`.`lectureDescription` AS `lectureDescription`, `LectureLesson`.`isImageOnly` AS `isImageOnly`, `LectureLesson`.`title` AS `title`, `LectureLesson`.`contents` AS `contents`, `LectureLesson`.`externalQuizUrl` AS `externalQuizUrl`, `LectureLesson`.`videoUrl` AS `videoUrl`, `LectureLesson`.`quizFileName` AS `quizFileName`, `LectureLesson`.`videoFileName` AS `videoFileName`, `LectureLesson`.`videoFileSize` AS `videoFileSize`, `LectureLesson`.`videoCheckSum` AS `videoCheckSum`, `LectureLesson`.`videoMandatory` AS `videoMandatory`, `LectureLesson`.`minReadingTime` AS `minReadingTime`, `LectureLesson`.`indexSort` AS `indexSort`, `LectureLesson`.`createdDate` AS `createdDate` FROM LectureLesson group by lectureId order by lectureTitle desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final LectureLesson _result;
      // moveToFirst is false when there are no rows, which yields null. LIMIT 1 means at most one
      // row can be read.
      if(_cursor.moveToFirst()) {
        final int _tmpLessonId;
        // Columns are read by fixed positions 0 to 17 because the SELECT lists each column
        // explicitly in constructor order. Editing that list without updating these positions
        // would misassign fields.
        _tmpLessonId = _cursor.getInt(0);
        final int _tmpLanguageId;
        _tmpLanguageId = _cursor.getInt(1);
        final int _tmpLectureId;
        _tmpLectureId = _cursor.getInt(2);
        final String _tmpLectureTitle;
        if (_cursor.isNull(3)) {
          _tmpLectureTitle = null;
        } else {
          _tmpLectureTitle = _cursor.getString(3);
        }
        final String _tmpLectureDescription;
        if (_cursor.isNull(4)) {
          _tmpLectureDescription = null;
        } else {
          _tmpLectureDescription = _cursor.getString(4);
        }
        final int _tmpIsImageOnly;
        _tmpIsImageOnly = _cursor.getInt(5);
        final String _tmpTitle;
        if (_cursor.isNull(6)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(6);
        }
        final String _tmpContents;
        if (_cursor.isNull(7)) {
          _tmpContents = null;
        } else {
          _tmpContents = _cursor.getString(7);
        }
        final String _tmpExternalQuizUrl;
        if (_cursor.isNull(8)) {
          _tmpExternalQuizUrl = null;
        } else {
          _tmpExternalQuizUrl = _cursor.getString(8);
        }
        final String _tmpVideoUrl;
        if (_cursor.isNull(9)) {
          _tmpVideoUrl = null;
        } else {
          _tmpVideoUrl = _cursor.getString(9);
        }
        final String _tmpQuizFileName;
        if (_cursor.isNull(10)) {
          _tmpQuizFileName = null;
        } else {
          _tmpQuizFileName = _cursor.getString(10);
        }
        final String _tmpVideoFileName;
        if (_cursor.isNull(11)) {
          _tmpVideoFileName = null;
        } else {
          _tmpVideoFileName = _cursor.getString(11);
        }
        final int _tmpVideoFileSize;
        _tmpVideoFileSize = _cursor.getInt(12);
        final String _tmpVideoCheckSum;
        if (_cursor.isNull(13)) {
          _tmpVideoCheckSum = null;
        } else {
          _tmpVideoCheckSum = _cursor.getString(13);
        }
        final int _tmpVideoMandatory;
        _tmpVideoMandatory = _cursor.getInt(14);
        final String _tmpMinReadingTime;
        if (_cursor.isNull(15)) {
          _tmpMinReadingTime = null;
        } else {
          _tmpMinReadingTime = _cursor.getString(15);
        }
        final int _tmpIndexSort;
        _tmpIndexSort = _cursor.getInt(16);
        final String _tmpCreatedDate;
        if (_cursor.isNull(17)) {
          _tmpCreatedDate = null;
        } else {
          _tmpCreatedDate = _cursor.getString(17);
        }
        _result = new LectureLesson(_tmpLessonId,_tmpLanguageId,_tmpLectureId,_tmpLectureTitle,_tmpLectureDescription,_tmpIsImageOnly,_tmpTitle,_tmpContents,_tmpExternalQuizUrl,_tmpVideoUrl,_tmpQuizFileName,_tmpVideoFileName,_tmpVideoFileSize,_tmpVideoCheckSum,_tmpVideoMandatory,_tmpMinReadingTime,_tmpIndexSort,_tmpCreatedDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns no type converters because every field is stored directly as an integer or text.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
