/*
 * Stores and reads media rows in the Room database's posts table, mapping each row to and from the
 * sixteen-field Media model. The constructor prepares one insertion adapter and three shared
 * UPDATE and DELETE statements on the one RoomDatabase, and the write methods reuse them on every
 * call. Each write acquires its statement, binds values, runs it inside a transaction and releases
 * it, so a statement that throws is rolled back. The read methods filter by type, slug, url or
 * content_id together with language_id, then copy each column into a new Media in constructor
 * order. Lookups that expect one row return null when nothing matches, and list queries return an
 * empty list.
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

import com.jalvovel.milady.domain.feature.media.model.Media;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room access to media rows, which are stored in the posts table beside the posts. A media row
 * fills content_id, post_type and the file columns; the post columns stay NULL. Reads close the
 * cursor and release the query in a finally block.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MediaDao_Impl implements MediaDao {
  // The database that every statement and query here runs against. The adapter and shared
  // statements built in the constructor hold it too, so they compile their SQL on this same
  // database.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by insertAll. It binds each Media into the sixteen
  // placeholders of its INSERT in the same order as the column list.
  private final EntityInsertionAdapter<Media> __insertionAdapterOfMedia;

  // Shared compiled UPDATE for download status and file size. updateMediaFileStatus acquires it,
  // binds fresh values on each call and releases it in a finally block, so no caller holds it
  // between calls.
  private final SharedSQLiteStatement __preparedStmtOfUpdateMediaFileStatus;

  // Shared UPDATE that changes only downloadProgress. updateDownloadProgress uses it in the same
  // acquire, bind, run, release order.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadProgress;

  // Shared DELETE with no placeholders, run as it is by removeAllMedias.
  private final SharedSQLiteStatement __preparedStmtOfRemoveAllMedias;

  // Builds the insertion adapter and the three shared statements from the database passed in. Room
  // compiles their SQL lazily, on first acquire or insert, not here.
  public MediaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The query text and bind below must agree: bind index n fills the n-th column named in the
    // INSERT list. Adding a Media field means changing both the column list and the bind order.
    this.__insertionAdapterOfMedia = new EntityInsertionAdapter<Media>(__db) {
      @Override
      public String createQuery() {
        // Media's createdDate and updatedDate share the posts columns createddate and updateddate
        // (SQLite column names ignore case). isDownloaded is stored as 0 or 1.
        return "INSERT OR ABORT INTO `posts` (`content_id`,`language_id`,`slug`,`checkSum`,`thumbnailUrl`,`fileName`,`url`,`offlineFileName`,`post_type`,`downloadCount`,`downloadProgress`,`totalFileSize`,`isDownloaded`,`uploadBy`,`createddate`,`updateddate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Runs once for each Media in a batch, on the same compiled statement. A missing string is
      // bound as SQL NULL rather than as text, so a null slug is stored as NULL, not as the word
      // null.
      @Override
      public void bind(SupportSQLiteStatement stmt, Media value) {
        // Index 1 is content_id. A null id stores a row with a NULL content_id, and
        // removeAllMedias, which deletes only rows where content_id is not null, leaves such a row
        // in place.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // languageId is a primitive int, so it has no null branch and is bound as it is. For
        // example, 2 is stored as the integer 2 in language_id.
        stmt.bindLong(2, value.getLanguageId());
        if (value.getSlug() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSlug());
        }
        if (value.getCheckSum() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCheckSum());
        }
        if (value.getThumbnailUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getThumbnailUrl());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFileName());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUrl());
        }
        if (value.getOfflineFileName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOfflineFileName());
        }
        // Index 9 is post_type, the column that getMedia matches on and that the single-row
        // lookups limit to 'audio' or 'video'. A Media whose type is neither is stored but never
        // returned by those lookups.
        if (value.getType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getType());
        }
        // The three counters are primitive ints, always bound. bindLong widens them, so no value
        // is lost on the way in.
        stmt.bindLong(10, value.getDownloadCount());
        stmt.bindLong(11, value.getDownloadProgress());
        stmt.bindLong(12, value.getTotalFileSize());
        // Worked example: isDownloaded true binds 1 and false binds 0. The readers turn any
        // non-zero value back into true.
        final int _tmp = value.isDownloaded() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        if (value.getUploadBy() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUploadBy());
        }
        if (value.getCreatedDate() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCreatedDate());
        }
        if (value.getUpdatedDate() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUpdatedDate());
        }
      }
    };
    // Matches on both content_id and language_id, so a media id stored under several languages is
    // updated only for the language given.
    this.__preparedStmtOfUpdateMediaFileStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Update posts set isDownloaded =?, totalFileSize=? where content_id = ? and language_id=?";
        return _query;
      }
    };
    // Same key as the status update. No range check is made here; whatever int the caller passes
    // is stored.
    this.__preparedStmtOfUpdateDownloadProgress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Update posts set downloadProgress =? where content_id = ? and language_id=?";
        return _query;
      }
    };
    // Removes every row with any content_id, whatever its post_type. Only rows whose content_id is
    // NULL survive.
    this.__preparedStmtOfRemoveAllMedias = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from posts where content_id is not null";
        return _query;
      }
    };
  }

  @Override
  public long[] insertAll(final List<Media> medias) {
    // Fails at once when called from inside a suspending Room transaction, where this blocking
    // call would wait on that transaction's thread.
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole batch. If any row's INSERT OR ABORT fails, the exception
    // skips setTransactionSuccessful and endTransaction rolls back the rows already inserted from
    // the same list.
    __db.beginTransaction();
    try {
      // Ids come back in list order. An empty list gives an empty array.
      final long[] _result = __insertionAdapterOfMedia.insertAndReturnIdsArray(medias);
      // Reached only after every row is inserted. Without this mark, endTransaction would roll
      // back even a batch that succeeded.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // In the finally block, endTransaction commits when the transaction was marked successful
      // and rolls back otherwise. Either way the connection is not left inside an open
      // transaction.
      __db.endTransaction();
    }
  }

  // Returns how many rows changed. It is 0 when no row has that content_id and language_id pair,
  // which lets a caller detect an unknown media.
  @Override
  public int updateMediaFileStatus(final int totalFileSize, final boolean isDownloaded, final String mediaId, final int languageId) {
    __db.assertNotSuspendingTransaction();
    // Placeholders follow the SQL: isDownloaded first, then totalFileSize, id and language.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMediaFileStatus.acquire();
    // Arguments are bound before the transaction begins. Binding touches only the compiled
    // statement, not the database.
    int _argIndex = 1;
    // For example, true is bound as 1 and false as 0, the same encoding the insert adapter uses.
    final int _tmp = isDownloaded ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, totalFileSize);
    _argIndex = 3;
    // A null mediaId is bound as NULL. content_id = NULL is never true in SQL, so the update then
    // changes 0 rows and returns 0.
    if (mediaId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mediaId);
    }
    _argIndex = 4;
    _stmt.bindLong(_argIndex, languageId);
    // The UPDATE runs in its own transaction, so if executeUpdateDelete throws, the success mark
    // is skipped and the change is rolled back.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the count of rows the UPDATE touched, which becomes the
      // method's result.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction and runs even on failure, so later calls can reuse the
      // shared compiled statement.
      __preparedStmtOfUpdateMediaFileStatus.release(_stmt);
    }
  }

  // Changes only downloadProgress and leaves isDownloaded and totalFileSize as they were. Returns
  // the number of rows changed, which is 0 for an unknown id and language pair.
  @Override
  public int updateDownloadProgress(final int downloadProgress, final String mediaId, final int languageId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloadProgress.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, downloadProgress);
    _argIndex = 2;
    // As in updateMediaFileStatus, a null id is bound as NULL, matches no row and gives 0.
    if (mediaId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mediaId);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, languageId);
    // A single UPDATE inside a transaction, so it commits only once it has run without an
    // exception.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDownloadProgress.release(_stmt);
    }
  }

  // Returns how many rows were deleted, which is 0 when no row has a content_id.
  @Override
  public int removeAllMedias() {
    __db.assertNotSuspendingTransaction();
    // The statement has no placeholders, so nothing is bound between acquire and execution.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllMedias.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAllMedias.release(_stmt);
    }
  }

  // There is no WHERE clause, so every row of posts is mapped, whatever its post_type, including
  // NULL, and none is filtered out.
  @Override
  public List<Media> getMedias() {
    final String _sql = "Select * from posts";
    // A pooled query object for a statement with zero arguments. The finally block returns it to
    // the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Checked before the query runs, for the same reason as in the write methods.
    __db.assertNotSuspendingTransaction();
    // The false and null arguments ask for no cursor copy and no cancellation signal. The cursor
    // is read directly and closed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are found by name once, before the loop. Because the query is SELECT *, a
      // renamed or dropped column throws here, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "language_id");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      final int _cursorIndexOfCheckSum = CursorUtil.getColumnIndexOrThrow(_cursor, "checkSum");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfOfflineFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineFileName");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "post_type");
      final int _cursorIndexOfDownloadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadCount");
      final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadProgress");
      final int _cursorIndexOfTotalFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalFileSize");
      final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
      final int _cursorIndexOfUploadBy = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadBy");
      // The lower-case names createddate and updateddate are the columns the insert adapter writes
      // the dates into.
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createddate");
      final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateddate");
      // Sized to the row count. An empty table gives an empty list, not null.
      final List<Media> _result = new ArrayList<Media>(_cursor.getCount());
      // moveToNext starts before the first row and visits each row once. With zero rows the loop
      // body never runs.
      while (_cursor.moveToNext()) {
        final Media _item;
        final String _tmpId;
        // Each string column is checked with isNull first, so a NULL column becomes a Java null
        // for the model's string fields.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final int _tmpLanguageId;
        // Integer columns are read without a null check. A NULL in language_id, downloadCount,
        // downloadProgress or totalFileSize reads as 0 under SQLite's integer conversion.
        _tmpLanguageId = _cursor.getInt(_cursorIndexOfLanguageId);
        final String _tmpSlug;
        if (_cursor.isNull(_cursorIndexOfSlug)) {
          _tmpSlug = null;
        } else {
          _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        }
        final String _tmpCheckSum;
        if (_cursor.isNull(_cursorIndexOfCheckSum)) {
          _tmpCheckSum = null;
        } else {
          _tmpCheckSum = _cursor.getString(_cursorIndexOfCheckSum);
        }
        final String _tmpThumbnailUrl;
        if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
          _tmpThumbnailUrl = null;
        } else {
          _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        }
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpOfflineFileName;
        if (_cursor.isNull(_cursorIndexOfOfflineFileName)) {
          _tmpOfflineFileName = null;
        } else {
          _tmpOfflineFileName = _cursor.getString(_cursorIndexOfOfflineFileName);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final int _tmpDownloadCount;
        _tmpDownloadCount = _cursor.getInt(_cursorIndexOfDownloadCount);
        final int _tmpDownloadProgress;
        _tmpDownloadProgress = _cursor.getInt(_cursorIndexOfDownloadProgress);
        final int _tmpTotalFileSize;
        _tmpTotalFileSize = _cursor.getInt(_cursorIndexOfTotalFileSize);
        final boolean _tmpIsDownloaded;
        final int _tmp;
        // Worked example: a stored 1 gives true and 0 gives false. A NULL reads as 0 and so gives
        // false.
        _tmp = _cursor.getInt(_cursorIndexOfIsDownloaded);
        _tmpIsDownloaded = _tmp != 0;
        final String _tmpUploadBy;
        if (_cursor.isNull(_cursorIndexOfUploadBy)) {
          _tmpUploadBy = null;
        } else {
          _tmpUploadBy = _cursor.getString(_cursorIndexOfUploadBy);
        }
        final String _tmpCreatedDate;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreatedDate = null;
        } else {
          _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        }
        final String _tmpUpdatedDate;
        if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
          _tmpUpdatedDate = null;
        } else {
          _tmpUpdatedDate = _cursor.getString(_cursorIndexOfUpdatedDate);
        }
        // Arguments follow the positional order of Media's constructor. Eleven of the sixteen are
        // Strings, so swapping two string columns would still compile but would put the data in
        // the wrong fields.
        _item = new Media(_tmpId,_tmpLanguageId,_tmpSlug,_tmpCheckSum,_tmpThumbnailUrl,_tmpFileName,_tmpUrl,_tmpOfflineFileName,_tmpType,_tmpDownloadCount,_tmpDownloadProgress,_tmpTotalFileSize,_tmpIsDownloaded,_tmpUploadBy,_tmpCreatedDate,_tmpUpdatedDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, and both happen even if mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns at most 1000 rows of one post_type in one language, ordered by content_id descending,
  // or an empty list when none match.
  @Override
  public List<Media> getMedia(final String type, final int languageId) {
    // Post rows have a NULL post_type, so only media rows match.
    final String _sql = "Select * from posts where post_type = ? and language_id = ? order by content_id desc limit 1000";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null type is bound as NULL. post_type = NULL never matches, so the result is an empty
    // list.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 2;
    // The language is bound as an integer to the second placeholder, so rows in any other language
    // are excluded.
    _statement.bindLong(_argIndex, languageId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same column lookup and row mapping as getMedias. All five readers copy this block, so a
      // model change must be made in each of them.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "language_id");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      final int _cursorIndexOfCheckSum = CursorUtil.getColumnIndexOrThrow(_cursor, "checkSum");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfOfflineFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineFileName");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "post_type");
      final int _cursorIndexOfDownloadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadCount");
      final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadProgress");
      final int _cursorIndexOfTotalFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalFileSize");
      final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
      final int _cursorIndexOfUploadBy = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadBy");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createddate");
      final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateddate");
      // The list is sized to the cursor's count, which the LIMIT caps at 1000.
      final List<Media> _result = new ArrayList<Media>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Media _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final int _tmpLanguageId;
        _tmpLanguageId = _cursor.getInt(_cursorIndexOfLanguageId);
        final String _tmpSlug;
        if (_cursor.isNull(_cursorIndexOfSlug)) {
          _tmpSlug = null;
        } else {
          _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        }
        final String _tmpCheckSum;
        if (_cursor.isNull(_cursorIndexOfCheckSum)) {
          _tmpCheckSum = null;
        } else {
          _tmpCheckSum = _cursor.getString(_cursorIndexOfCheckSum);
        }
        final String _tmpThumbnailUrl;
        if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
          _tmpThumbnailUrl = null;
        } else {
          _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        }
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpOfflineFileName;
        if (_cursor.isNull(_cursorIndexOfOfflineFileName)) {
          _tmpOfflineFileName = null;
        } else {
          _tmpOfflineFileName = _cursor.getString(_cursorIndexOfOfflineFileName);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final int _tmpDownloadCount;
        _tmpDownloadCount = _cursor.getInt(_cursorIndexOfDownloadCount);
        final int _tmpDownloadProgress;
        _tmpDownloadProgress = _cursor.getInt(_cursorIndexOfDownloadProgress);
        final int _tmpTotalFileSize;
        _tmpTotalFileSize = _cursor.getInt(_cursorIndexOfTotalFileSize);
        final boolean _tmpIsDownloaded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDownloaded);
        _tmpIsDownloaded = _tmp != 0;
        final String _tmpUploadBy;
        if (_cursor.isNull(_cursorIndexOfUploadBy)) {
          _tmpUploadBy = null;
        } else {
          _tmpUploadBy = _cursor.getString(_cursorIndexOfUploadBy);
        }
        final String _tmpCreatedDate;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreatedDate = null;
        } else {
          _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        }
        final String _tmpUpdatedDate;
        if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
          _tmpUpdatedDate = null;
        } else {
          _tmpUpdatedDate = _cursor.getString(_cursorIndexOfUpdatedDate);
        }
        _item = new Media(_tmpId,_tmpLanguageId,_tmpSlug,_tmpCheckSum,_tmpThumbnailUrl,_tmpFileName,_tmpUrl,_tmpOfflineFileName,_tmpType,_tmpDownloadCount,_tmpDownloadProgress,_tmpTotalFileSize,_tmpIsDownloaded,_tmpUploadBy,_tmpCreatedDate,_tmpUpdatedDate);
        _result.add(_item);
      }
      // The list keeps the SQL order, so index 0 is the row with the largest content_id under that
      // ordering.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds one audio or video row by slug and language. Rows of any other post_type are skipped
  // even when the slug matches.
  @Override
  public Media getMediaBySlug(final String slug, final int languageId) {
    // Returns null when nothing matches, although the Kotlin type is non-null.
    final String _sql = "Select * from posts where slug = ? and language_id = ? and (post_type='audio' or post_type='video')";
    // Two arguments: the slug first, then the language id, in the order of the placeholders in the
    // SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null slug is bound as NULL, matches no row, and the method then returns null.
    if (slug == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slug);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, languageId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "language_id");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      final int _cursorIndexOfCheckSum = CursorUtil.getColumnIndexOrThrow(_cursor, "checkSum");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfOfflineFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineFileName");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "post_type");
      final int _cursorIndexOfDownloadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadCount");
      final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadProgress");
      final int _cursorIndexOfTotalFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalFileSize");
      final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
      final int _cursorIndexOfUploadBy = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadBy");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createddate");
      final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateddate");
      final Media _result;
      // Only the first row is read. With several matches and no ORDER BY, SQLite does not define
      // which one comes first.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final int _tmpLanguageId;
        _tmpLanguageId = _cursor.getInt(_cursorIndexOfLanguageId);
        final String _tmpSlug;
        if (_cursor.isNull(_cursorIndexOfSlug)) {
          _tmpSlug = null;
        } else {
          _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        }
        final String _tmpCheckSum;
        if (_cursor.isNull(_cursorIndexOfCheckSum)) {
          _tmpCheckSum = null;
        } else {
          _tmpCheckSum = _cursor.getString(_cursorIndexOfCheckSum);
        }
        final String _tmpThumbnailUrl;
        if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
          _tmpThumbnailUrl = null;
        } else {
          _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        }
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpOfflineFileName;
        if (_cursor.isNull(_cursorIndexOfOfflineFileName)) {
          _tmpOfflineFileName = null;
        } else {
          _tmpOfflineFileName = _cursor.getString(_cursorIndexOfOfflineFileName);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final int _tmpDownloadCount;
        _tmpDownloadCount = _cursor.getInt(_cursorIndexOfDownloadCount);
        final int _tmpDownloadProgress;
        _tmpDownloadProgress = _cursor.getInt(_cursorIndexOfDownloadProgress);
        final int _tmpTotalFileSize;
        _tmpTotalFileSize = _cursor.getInt(_cursorIndexOfTotalFileSize);
        final boolean _tmpIsDownloaded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDownloaded);
        _tmpIsDownloaded = _tmp != 0;
        final String _tmpUploadBy;
        if (_cursor.isNull(_cursorIndexOfUploadBy)) {
          _tmpUploadBy = null;
        } else {
          _tmpUploadBy = _cursor.getString(_cursorIndexOfUploadBy);
        }
        final String _tmpCreatedDate;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreatedDate = null;
        } else {
          _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        }
        final String _tmpUpdatedDate;
        if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
          _tmpUpdatedDate = null;
        } else {
          _tmpUpdatedDate = _cursor.getString(_cursorIndexOfUpdatedDate);
        }
        _result = new Media(_tmpId,_tmpLanguageId,_tmpSlug,_tmpCheckSum,_tmpThumbnailUrl,_tmpFileName,_tmpUrl,_tmpOfflineFileName,_tmpType,_tmpDownloadCount,_tmpDownloadProgress,_tmpTotalFileSize,_tmpIsDownloaded,_tmpUploadBy,_tmpCreatedDate,_tmpUpdatedDate);
      } else {
        // No matching row: the result is null, and the finally block still closes the cursor and
        // releases the query.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same lookup as getMediaBySlug but keyed on url. It is limited to audio and video, returns the
  // first match and gives null when none exists.
  @Override
  public Media getMediaByUrl(final String url, final int languageId) {
    final String _sql = "Select * from posts where url = ? and language_id = ? and (post_type='audio' or post_type='video')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null url is bound as NULL, so no row matches and the result is null.
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, languageId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "language_id");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      final int _cursorIndexOfCheckSum = CursorUtil.getColumnIndexOrThrow(_cursor, "checkSum");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfOfflineFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineFileName");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "post_type");
      final int _cursorIndexOfDownloadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadCount");
      final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadProgress");
      final int _cursorIndexOfTotalFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalFileSize");
      final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
      final int _cursorIndexOfUploadBy = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadBy");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createddate");
      final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateddate");
      final Media _result;
      // As with the slug lookup, a url shared by several rows gives whichever row SQLite returns
      // first.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final int _tmpLanguageId;
        _tmpLanguageId = _cursor.getInt(_cursorIndexOfLanguageId);
        final String _tmpSlug;
        if (_cursor.isNull(_cursorIndexOfSlug)) {
          _tmpSlug = null;
        } else {
          _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        }
        final String _tmpCheckSum;
        if (_cursor.isNull(_cursorIndexOfCheckSum)) {
          _tmpCheckSum = null;
        } else {
          _tmpCheckSum = _cursor.getString(_cursorIndexOfCheckSum);
        }
        final String _tmpThumbnailUrl;
        if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
          _tmpThumbnailUrl = null;
        } else {
          _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        }
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpOfflineFileName;
        if (_cursor.isNull(_cursorIndexOfOfflineFileName)) {
          _tmpOfflineFileName = null;
        } else {
          _tmpOfflineFileName = _cursor.getString(_cursorIndexOfOfflineFileName);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final int _tmpDownloadCount;
        _tmpDownloadCount = _cursor.getInt(_cursorIndexOfDownloadCount);
        final int _tmpDownloadProgress;
        _tmpDownloadProgress = _cursor.getInt(_cursorIndexOfDownloadProgress);
        final int _tmpTotalFileSize;
        _tmpTotalFileSize = _cursor.getInt(_cursorIndexOfTotalFileSize);
        final boolean _tmpIsDownloaded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDownloaded);
        _tmpIsDownloaded = _tmp != 0;
        final String _tmpUploadBy;
        if (_cursor.isNull(_cursorIndexOfUploadBy)) {
          _tmpUploadBy = null;
        } else {
          _tmpUploadBy = _cursor.getString(_cursorIndexOfUploadBy);
        }
        final String _tmpCreatedDate;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreatedDate = null;
        } else {
          _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        }
        final String _tmpUpdatedDate;
        if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
          _tmpUpdatedDate = null;
        } else {
          _tmpUpdatedDate = _cursor.getString(_cursorIndexOfUpdatedDate);
        }
        _result = new Media(_tmpId,_tmpLanguageId,_tmpSlug,_tmpCheckSum,_tmpThumbnailUrl,_tmpFileName,_tmpUrl,_tmpOfflineFileName,_tmpType,_tmpDownloadCount,_tmpDownloadProgress,_tmpTotalFileSize,_tmpIsDownloaded,_tmpUploadBy,_tmpCreatedDate,_tmpUpdatedDate);
      } else {
        // No audio or video row has this url in this language, so null is returned.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a single audio or video row for the given language, or null when none matches.
  @Override
  public Media getMediaByName(final String fileName, final int languageId) {
    // LIMIT 1 lets SQLite stop at the first match. moveToFirst below then reads that single row.
    final String _sql = "Select * from posts where slug = ? and language_id = ? and (post_type='audio' or post_type='video') limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument is bound as NULL and can match no row, so the result is null.
    if (fileName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileName);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, languageId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "language_id");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      final int _cursorIndexOfCheckSum = CursorUtil.getColumnIndexOrThrow(_cursor, "checkSum");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfOfflineFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineFileName");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "post_type");
      final int _cursorIndexOfDownloadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadCount");
      final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadProgress");
      final int _cursorIndexOfTotalFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalFileSize");
      final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
      final int _cursorIndexOfUploadBy = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadBy");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createddate");
      final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateddate");
      final Media _result;
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final int _tmpLanguageId;
        _tmpLanguageId = _cursor.getInt(_cursorIndexOfLanguageId);
        final String _tmpSlug;
        if (_cursor.isNull(_cursorIndexOfSlug)) {
          _tmpSlug = null;
        } else {
          _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        }
        final String _tmpCheckSum;
        if (_cursor.isNull(_cursorIndexOfCheckSum)) {
          _tmpCheckSum = null;
        } else {
          _tmpCheckSum = _cursor.getString(_cursorIndexOfCheckSum);
        }
        final String _tmpThumbnailUrl;
        if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
          _tmpThumbnailUrl = null;
        } else {
          _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        }
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpOfflineFileName;
        if (_cursor.isNull(_cursorIndexOfOfflineFileName)) {
          _tmpOfflineFileName = null;
        } else {
          _tmpOfflineFileName = _cursor.getString(_cursorIndexOfOfflineFileName);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final int _tmpDownloadCount;
        _tmpDownloadCount = _cursor.getInt(_cursorIndexOfDownloadCount);
        final int _tmpDownloadProgress;
        _tmpDownloadProgress = _cursor.getInt(_cursorIndexOfDownloadProgress);
        final int _tmpTotalFileSize;
        _tmpTotalFileSize = _cursor.getInt(_cursorIndexOfTotalFileSize);
        final boolean _tmpIsDownloaded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDownloaded);
        _tmpIsDownloaded = _tmp != 0;
        final String _tmpUploadBy;
        if (_cursor.isNull(_cursorIndexOfUploadBy)) {
          _tmpUploadBy = null;
        } else {
          _tmpUploadBy = _cursor.getString(_cursorIndexOfUploadBy);
        }
        final String _tmpCreatedDate;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreatedDate = null;
        } else {
          _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        }
        final String _tmpUpdatedDate;
        if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
          _tmpUpdatedDate = null;
        } else {
          _tmpUpdatedDate = _cursor.getString(_cursorIndexOfUpdatedDate);
        }
        _result = new Media(_tmpId,_tmpLanguageId,_tmpSlug,_tmpCheckSum,_tmpThumbnailUrl,_tmpFileName,_tmpUrl,_tmpOfflineFileName,_tmpType,_tmpDownloadCount,_tmpDownloadProgress,_tmpTotalFileSize,_tmpIsDownloaded,_tmpUploadBy,_tmpCreatedDate,_tmpUpdatedDate);
      } else {
        // Reached when the LIMIT 1 query found no row.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one audio or video row by content_id and language. Rows of other types with the same
  // id are not returned.
  @Override
  public Media getMediaById(final String mediaId, final int languageId) {
    // Uses the same id and language key as the two UPDATE statements, and additionally limits the
    // match to audio and video.
    final String _sql = "Select * from posts where content_id = ? and language_id = ? and (post_type='audio' or post_type='video') limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null mediaId is bound as NULL and never equals any content_id, so the result is null.
    if (mediaId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mediaId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, languageId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "language_id");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      final int _cursorIndexOfCheckSum = CursorUtil.getColumnIndexOrThrow(_cursor, "checkSum");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfOfflineFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineFileName");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "post_type");
      final int _cursorIndexOfDownloadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadCount");
      final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadProgress");
      final int _cursorIndexOfTotalFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalFileSize");
      final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
      final int _cursorIndexOfUploadBy = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadBy");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createddate");
      final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateddate");
      final Media _result;
      // With LIMIT 1 there is at most one row, so moveToFirst reads it if it exists.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final int _tmpLanguageId;
        _tmpLanguageId = _cursor.getInt(_cursorIndexOfLanguageId);
        final String _tmpSlug;
        if (_cursor.isNull(_cursorIndexOfSlug)) {
          _tmpSlug = null;
        } else {
          _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        }
        final String _tmpCheckSum;
        if (_cursor.isNull(_cursorIndexOfCheckSum)) {
          _tmpCheckSum = null;
        } else {
          _tmpCheckSum = _cursor.getString(_cursorIndexOfCheckSum);
        }
        final String _tmpThumbnailUrl;
        if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
          _tmpThumbnailUrl = null;
        } else {
          _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        }
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpOfflineFileName;
        if (_cursor.isNull(_cursorIndexOfOfflineFileName)) {
          _tmpOfflineFileName = null;
        } else {
          _tmpOfflineFileName = _cursor.getString(_cursorIndexOfOfflineFileName);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final int _tmpDownloadCount;
        _tmpDownloadCount = _cursor.getInt(_cursorIndexOfDownloadCount);
        final int _tmpDownloadProgress;
        _tmpDownloadProgress = _cursor.getInt(_cursorIndexOfDownloadProgress);
        final int _tmpTotalFileSize;
        _tmpTotalFileSize = _cursor.getInt(_cursorIndexOfTotalFileSize);
        final boolean _tmpIsDownloaded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDownloaded);
        _tmpIsDownloaded = _tmp != 0;
        final String _tmpUploadBy;
        if (_cursor.isNull(_cursorIndexOfUploadBy)) {
          _tmpUploadBy = null;
        } else {
          _tmpUploadBy = _cursor.getString(_cursorIndexOfUploadBy);
        }
        final String _tmpCreatedDate;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreatedDate = null;
        } else {
          _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        }
        final String _tmpUpdatedDate;
        if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
          _tmpUpdatedDate = null;
        } else {
          _tmpUpdatedDate = _cursor.getString(_cursorIndexOfUpdatedDate);
        }
        _result = new Media(_tmpId,_tmpLanguageId,_tmpSlug,_tmpCheckSum,_tmpThumbnailUrl,_tmpFileName,_tmpUrl,_tmpOfflineFileName,_tmpType,_tmpDownloadCount,_tmpDownloadProgress,_tmpTotalFileSize,_tmpIsDownloaded,_tmpUploadBy,_tmpCreatedDate,_tmpUpdatedDate);
      } else {
        // No audio or video row with this id in this language, so null is returned.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Boolean isDownloaded is converted inline (0 or 1), so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
