/*
 * Stores and reads favorite links between a user and a post in the favorites table, using Room's
 * RoomDatabase on the calling thread. The constructor builds three reusable statements from the
 * one database handle: an insert that replaces on conflict, an update keyed by favoriteId, and a
 * delete keyed by post and user. Each write method runs its single statement between
 * beginTransaction and endTransaction, and marks success only after the statement returns, so a
 * thrown exception rolls the write back. Each read acquires a RoomSQLiteQuery, binds its
 * arguments, copies Cursor rows into model objects, and then closes the cursor and releases the
 * query in a finally block.
 */
package com.jalvovel.milady.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalvovel.milady.domain.feature.post.model.Post;
import com.jalvovel.milady.domain.feature.user.model.Favorite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements FavoriteDao over the favorites table, with posts read through a subquery; every
 * method blocks the calling thread and goes through the shared __db handle.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteDao_Impl implements FavoriteDao {
  // Database handle passed to every adapter and statement; all transactions in this class begin
  // and end on it.
  private final RoomDatabase __db;

  // Reusable insert statement for Favorite rows, bound per entity by bind below.
  private final EntityInsertionAdapter<Favorite> __insertionAdapterOfFavorite;

  // Update adapter whose handle() returns the number of rows changed, which is 0 when no row has
  // the given favoriteId.
  private final EntityDeletionOrUpdateAdapter<Favorite> __updateAdapterOfFavorite;

  // Pooled delete statement that must be acquired before use and released afterwards, as
  // deleteFavorite does in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteFavorite;

  public FavoriteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavorite = new EntityInsertionAdapter<Favorite>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new favoriteId, while any
        // other id is written as given. OR REPLACE then overwrites a conflicting row instead of
        // failing. For example, id 0 produces a new row, and id 7 replaces the existing row 7.
        return "INSERT OR REPLACE INTO `favorites` (`favoriteId`,`user_id`,`post_id`,`status`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Favorite value) {
        // Binds follow the column order in createQuery: id, user_id, post_id, status. Index 1 is
        // the value that nullif checks for 0.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUser_id());
        stmt.bindLong(3, value.getPost_id());
        stmt.bindLong(4, value.getStatus());
      }
    };
    this.__updateAdapterOfFavorite = new EntityDeletionOrUpdateAdapter<Favorite>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint violation stops this statement and throws, rather than
        // replacing other rows as the insert does.
        return "UPDATE OR ABORT `favorites` SET `favoriteId` = ?,`user_id` = ?,`post_id` = ?,`status` = ? WHERE `favoriteId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Favorite value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUser_id());
        stmt.bindLong(3, value.getPost_id());
        stmt.bindLong(4, value.getStatus());
        // The fifth placeholder is the WHERE key, so the row is located by the same id that is
        // written to it, and favoriteId itself stays unchanged.
        stmt.bindLong(5, value.getId());
      }
    };
    this.__preparedStmtOfDeleteFavorite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders are post_id first and user_id second, so callers must bind postID to index
        // 1 and userID to index 2.
        final String _query = "DELETE FROM favorites WHERE post_id = ? AND user_id = ?";
        return _query;
      }
    };
  }

  // Returns the rowid SQLite reports for the written row. When the id was 0, this is the newly
  // assigned value.
  @Override
  public long insertFavorite(final Favorite fav) {
    // Throws if called while a suspending Room transaction is open on this thread, which keeps
    // this blocking call out of coroutine transactions.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfFavorite.insertAndReturnId(fav);
      // Success is marked only after the insert returns. If insertAndReturnId throws, this line is
      // skipped and endTransaction rolls the write back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts the whole list in one transaction and returns one rowid per element in list order. A
  // failure on any element rolls back all of them, and an empty list returns an empty array.
  @Override
  public long[] insertAll(final List<Favorite> favorites) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfFavorite.insertAndReturnIdsArray(favorites);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateFavorite(final Favorite fav) {
    __db.assertNotSuspendingTransaction();
    // The count starts at 0 and takes the row count from handle, so a Favorite whose id matches no
    // row returns 0 without an error.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfFavorite.handle(fav);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the rows for one user and post pair and returns how many were removed, which is 0 when
  // none matched. userID comes first in the parameters but is bound to the second placeholder.
  @Override
  public int deleteFavorite(final int userID, final int postID) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement. The release in finally returns it to the
    // pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFavorite.acquire();
    _stmt.bindLong(1, postID);
    _stmt.bindLong(2, userID);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFavorite.release(_stmt);
    }
  }

  // Returns the favorites of every user, ordered by post_id; an empty table gives an empty list.
  @Override
  public List<Favorite> getFavorites() {
    final String _sql = "SELECT `favorites`.`favoriteId` AS `favoriteId`, `favorites`.`user_id` AS `user_id`, `favorites`.`post_id` AS `post_id`, `favorites`.`status` AS `status` FROM favorites ORDER BY post_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getCount is used only to size the list before the loop fills it.
      final List<Favorite> _result = new ArrayList<Favorite>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Favorite _item;
        final int _tmpId;
        // Columns are read by fixed positions 0 to 3 because the SELECT lists them explicitly in
        // that order. Reordering the SELECT would put values into the wrong fields.
        _tmpId = _cursor.getInt(0);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(1);
        final int _tmpPost_id;
        _tmpPost_id = _cursor.getInt(2);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(3);
        _item = new Favorite(_tmpId,_tmpUser_id,_tmpPost_id,_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns full posts rows for every post the user has favorited. IN compares against a set, so a
  // post favorited twice by the same user appears once. The query has no ORDER BY, so rows come in
  // whatever order SQLite yields.
  @Override
  public List<Post> getFavoritePosts(final int userID) {
    final String _sql = "SELECT * FROM posts WHERE post_id in ( select post_id from favorites WHERE user_id = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * gives no fixed column order, so each index is looked up by name once before the
      // loop. A missing column throws before any row is read.
      final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "post_id");
      final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "language_id");
      final int _cursorIndexOfPostTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "post_type_id");
      final int _cursorIndexOfPostCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "post_category_id");
      final int _cursorIndexOfFeatureImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_img_url");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdby");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createddate");
      final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedby");
      final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateddate");
      final List<Post> _result = new ArrayList<Post>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Post _item;
        // Every Post field is read as a String, and an SQL NULL becomes Java null rather than an
        // empty string.
        final String _tmpPostId;
        if (_cursor.isNull(_cursorIndexOfPostId)) {
          _tmpPostId = null;
        } else {
          _tmpPostId = _cursor.getString(_cursorIndexOfPostId);
        }
        final String _tmpLanguageId;
        if (_cursor.isNull(_cursorIndexOfLanguageId)) {
          _tmpLanguageId = null;
        } else {
          _tmpLanguageId = _cursor.getString(_cursorIndexOfLanguageId);
        }
        final String _tmpPostTypeId;
        if (_cursor.isNull(_cursorIndexOfPostTypeId)) {
          _tmpPostTypeId = null;
        } else {
          _tmpPostTypeId = _cursor.getString(_cursorIndexOfPostTypeId);
        }
        final String _tmpPostCategoryId;
        if (_cursor.isNull(_cursorIndexOfPostCategoryId)) {
          _tmpPostCategoryId = null;
        } else {
          _tmpPostCategoryId = _cursor.getString(_cursorIndexOfPostCategoryId);
        }
        final String _tmpFeatureImgUrl;
        if (_cursor.isNull(_cursorIndexOfFeatureImgUrl)) {
          _tmpFeatureImgUrl = null;
        } else {
          _tmpFeatureImgUrl = _cursor.getString(_cursorIndexOfFeatureImgUrl);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpSlug;
        if (_cursor.isNull(_cursorIndexOfSlug)) {
          _tmpSlug = null;
        } else {
          _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        }
        final String _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
        }
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        final String _tmpActive;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmpActive = null;
        } else {
          _tmpActive = _cursor.getString(_cursorIndexOfActive);
        }
        final String _tmpSort;
        if (_cursor.isNull(_cursorIndexOfSort)) {
          _tmpSort = null;
        } else {
          _tmpSort = _cursor.getString(_cursorIndexOfSort);
        }
        final String _tmpCreatedBy;
        if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
          _tmpCreatedBy = null;
        } else {
          _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        }
        final String _tmpCreatedDate;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreatedDate = null;
        } else {
          _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        }
        final String _tmpUpdatedBy;
        if (_cursor.isNull(_cursorIndexOfUpdatedBy)) {
          _tmpUpdatedBy = null;
        } else {
          _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
        }
        final String _tmpUpdatedDate;
        if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
          _tmpUpdatedDate = null;
        } else {
          _tmpUpdatedDate = _cursor.getString(_cursorIndexOfUpdatedDate);
        }
        // Arguments follow the column lookups above in order, so a change to the Post constructor
        // must keep this sequence.
        _item = new Post(_tmpPostId,_tmpLanguageId,_tmpPostTypeId,_tmpPostCategoryId,_tmpFeatureImgUrl,_tmpTitle,_tmpDescription,_tmpSlug,_tmpBody,_tmpAuthor,_tmpActive,_tmpSort,_tmpCreatedBy,_tmpCreatedDate,_tmpUpdatedBy,_tmpUpdatedDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the favorite of one user for one post, or null when none exists. If several rows
  // match, only the first row the cursor yields is returned.
  @Override
  public Favorite getFavorite(final int userID, final int postID) {
    final String _sql = "SELECT * FROM favorites WHERE post_id = ? AND user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // postID fills the first placeholder and userID the second, matching the order of the WHERE
    // clause.
    _statement.bindLong(_argIndex, postID);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "post_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final Favorite _result;
      // moveToFirst returns false on an empty result, which leads to the null branch.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        final int _tmpPost_id;
        _tmpPost_id = _cursor.getInt(_cursorIndexOfPostId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result = new Favorite(_tmpId,_tmpUser_id,_tmpPost_id,_tmpStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns no type converters because every column maps directly to an int or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
