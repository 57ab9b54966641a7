/*
 * Maps Post objects to and from rows of the posts table through Room, with each of the sixteen
 * columns carried as a nullable string. The constructor builds three reusable write statements
 * once: an insert, an update keyed on post_id, and a bulk delete. Each later write acquires one of
 * them, binds it, and runs it. Each read acquires a RoomSQLiteQuery, binds its arguments by
 * placeholder position, runs it through DBUtil.query, looks up columns by name, and builds Post
 * objects row by row. Every database method except searchPosts runs synchronously on the caller's
 * thread; searchPosts hands its query to the invalidation tracker and returns a LiveData at once.
 */
package com.jalvovel.milady.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalvovel.milady.domain.feature.post.model.Post;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room access to the posts table (the same table MediaDao reads and writes). Writes run in their own
 * transaction. Reads close the cursor and release the query in a finally block; the LiveData search
 * releases its query when the LiveData is garbage-collected.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PostDao_Impl implements PostDao {
  // The database every statement, transaction and invalidation tracker in this class comes from;
  // the three write adapters are bound to this same instance in the constructor, so they share its
  // connection and transaction state.
  private final RoomDatabase __db;

  // Holds the INSERT text and the per-row binding for Post; only insertAll uses it, and it binds
  // and executes once per element of the list it is given.
  private final EntityInsertionAdapter<Post> __insertionAdapterOfPost;

  // Holds the UPDATE text keyed on post_id and its seventeen-argument binding; only updatePost
  // uses it.
  private final EntityDeletionOrUpdateAdapter<Post> __updateAdapterOfPost;

  // Bulk delete statement that is compiled once and reused; removeAll must pair each acquire with
  // a release so the cached statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfRemoveAll;

  // Only builds the three statement holders; none of their SQL runs here, so construction does no
  // database work and cannot fail on a missing table.
  public PostDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter whose createQuery supplies the SQL and whose bind fills it for one Post at
    // a time.
    this.__insertionAdapterOfPost = new EntityInsertionAdapter<Post>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT (the @Insert default) makes a post whose post_id is already stored throw, and the
        // whole list rolls back.
        return "INSERT OR ABORT INTO `posts` (`post_id`,`language_id`,`post_type_id`,`post_category_id`,`feature_img_url`,`title`,`description`,`slug`,`body`,`author`,`active`,`sort`,`createdby`,`createddate`,`updatedby`,`updateddate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholders 1 to 16 follow the column list in createQuery exactly, so adding or moving a
      // column means changing both the SQL and this numbering. Each getter is checked for null
      // first because bindString does not take null; a Post with a null title, for example, stores
      // SQL NULL at position 6 rather than failing.
      @Override
      public void bind(SupportSQLiteStatement stmt, Post value) {
        // Position 1 is post_id, the same value the update adapter later uses to find the row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getLanguage_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLanguage_id());
        }
        if (value.getPost_type_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPost_type_id());
        }
        if (value.getPost_category_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPost_category_id());
        }
        if (value.getFeature_img_url() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFeature_img_url());
        }
        // Title binds at 6; getPostByTitle and searchPosts later match on this stored text, so
        // what is written here is exactly what those lookups compare against.
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDescription());
        }
        if (value.getSlug() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSlug());
        }
        if (value.getBody() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBody());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAuthor());
        }
        // active is bound as text like every other field; no conversion to a boolean or number
        // happens in this class.
        if (value.getActive() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getActive());
        }
        // sort is likewise stored as the string the Post holds, so any ordering on this column
        // would be textual.
        if (value.getSort() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSort());
        }
        if (value.getCreatedby() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCreatedby());
        }
        if (value.getCreateddate() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCreateddate());
        }
        if (value.getUpdatedby() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUpdatedby());
        }
        // Position 16 is the last column in the INSERT list; the count of values in the VALUES
        // clause must stay at sixteen to match.
        if (value.getUpdateddate() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUpdateddate());
        }
      }
    };
    // Update adapter: SET rewrites all sixteen columns, post_id included, from the given Post, and
    // WHERE finds the row by that same id. Because the key is set to the value it was matched by,
    // the id itself never changes. OR ABORT makes a constraint failure throw, and the enclosing
    // transaction in updatePost then rolls back.
    this.__updateAdapterOfPost = new EntityDeletionOrUpdateAdapter<Post>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `posts` SET `post_id` = ?,`language_id` = ?,`post_type_id` = ?,`post_category_id` = ?,`feature_img_url` = ?,`title` = ?,`description` = ?,`slug` = ?,`body` = ?,`author` = ?,`active` = ?,`sort` = ?,`createdby` = ?,`createddate` = ?,`updatedby` = ?,`updateddate` = ? WHERE `post_id` = ?";
      }

      // Positions 1 to 16 mirror the SET list in the same order as the insertion bind; position 17
      // feeds the WHERE clause. A Post with a null id binds NULL at 17, and post_id = NULL is
      // never true in SQL, so such an update touches no row.
      @Override
      public void bind(SupportSQLiteStatement stmt, Post value) {
        // post_id goes into the SET list first; it is bound again at position 17 for the match.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getLanguage_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLanguage_id());
        }
        if (value.getPost_type_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPost_type_id());
        }
        if (value.getPost_category_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPost_category_id());
        }
        if (value.getFeature_img_url() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFeature_img_url());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDescription());
        }
        if (value.getSlug() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSlug());
        }
        if (value.getBody() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBody());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAuthor());
        }
        if (value.getActive() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getActive());
        }
        if (value.getSort() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSort());
        }
        if (value.getCreatedby() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCreatedby());
        }
        if (value.getCreateddate() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCreateddate());
        }
        if (value.getUpdatedby() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUpdatedby());
        }
        if (value.getUpdateddate() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUpdateddate());
        }
        // The key is bound again for the WHERE clause.
        if (value.getId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getId());
        }
      }
    };
    // Shared statement for removeAll; it has no placeholders, so nothing is bound between acquire
    // and execute.
    this.__preparedStmtOfRemoveAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows with a non-null post_id are deleted. With three rows, one of them having a
        // null id, removeAll deletes two, returns 2, and the null-id row stays in the table.
        final String _query = "Delete from posts where post_id is not null";
        return _query;
      }
    };
  }

  // Inserts every post in the list inside a single transaction and returns the row ids SQLite
  // assigned.
  @Override
  public long[] insertAll(final List<Post> posts) {
    // Room's guard against running this blocking call inside a suspending transaction; it throws
    // instead of going on.
    __db.assertNotSuspendingTransaction();
    // beginTransaction must always be matched by endTransaction; the try/finally below guarantees
    // that, even when an insert throws.
    __db.beginTransaction();
    try {
      // Ids come back in list order. An empty list gives an empty array.
      final long[] _result = __insertionAdapterOfPost.insertAndReturnIdsArray(posts);
      // This is reached only after every row has been inserted. Without it, endTransaction rolls
      // back all of them.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Commits if the transaction was marked successful and rolls back otherwise; the result or
      // exception from the try block then passes to the caller.
      __db.endTransaction();
    }
  }

  // Returns the number of rows deleted, 0 when no row has a non-null post_id.
  @Override
  public int removeAll() {
    // Same blocking-call guard as in insertAll, checked before any statement is taken.
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released after it ends, so an
    // exception at any step still returns it through the finally block.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAll.acquire();
    // Wrapping a single DELETE in a transaction makes it commit or roll back as one step.
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports how many rows the DELETE changed; this count becomes the
      // return value.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction hands the cached statement back. If an acquire were not
      // released, the holder would stay marked in use and each later call would compile a fresh
      // statement.
      __preparedStmtOfRemoveAll.release(_stmt);
    }
  }

  // Loads every row into memory at once, with no limit, sorted by post_id descending. An empty
  // table gives an empty list, never null.
  @Override
  public List<Post> getPosts() {
    // Unlike searchPosts and getPostByCategoryId, this has no limit clause, so the list grows with
    // the table.
    final String _sql = "Select * from posts order by post_id desc";
    // Zero bind arguments, matching the query's lack of placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor into memory, and null passes no cancellation
    // signal, so the query cannot be cancelled once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved once by name before the loop. getColumnIndexOrThrow throws if a
      // column is missing from the result, so a renamed column fails here instead of filling the
      // wrong field.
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
      // Sized from the cursor's row count so the list does not grow while rows are added.
      final List<Post> _result = new ArrayList<Post>(_cursor.getCount());
      // The cursor starts before the first row; moveToNext returns false on an empty result, so
      // the loop body never runs and the empty list is returned.
      while (_cursor.moveToNext()) {
        final Post _item;
        final String _tmpPostId;
        // Each column is checked with isNull before getString, so a NULL cell becomes a null field
        // explicitly rather than depending on what getString returns for NULL.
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
        // Arguments are passed in the Post constructor's parameter order. Because columns were
        // located by name, the column order in the table does not affect this.
        _item = new Post(_tmpPostId,_tmpLanguageId,_tmpPostTypeId,_tmpPostCategoryId,_tmpFeatureImgUrl,_tmpTitle,_tmpDescription,_tmpSlug,_tmpBody,_tmpAuthor,_tmpActive,_tmpSort,_tmpCreatedBy,_tmpCreatedDate,_tmpUpdatedBy,_tmpUpdatedDate);
        // One Post is added per row, in the order the query's ORDER BY produced.
        _result.add(_item);
      }
      // The list is returned before the finally block runs, and the finally block then frees the
      // cursor and the query.
      return _result;
    } finally {
      // Closing the cursor first frees its window; the statement is released only after nothing
      // reads from it anymore.
      _cursor.close();
      // release hands the query object back to Room's shared pool; it must not be touched after
      // this point.
      _statement.release();
    }
  }

  // Overwrites the stored row that has the same post_id with every field of the given post, inside
  // its own transaction.
  @Override
  public void updatePost(final Post post) {
    // Blocking-call guard, as in the other write methods.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // handle binds the post and runs the UPDATE. Its count of changed rows is not used here, so
    // the caller cannot tell from this method whether a row matched.
    try {
      // A post whose post_id matches no row changes nothing.
      __updateAdapterOfPost.handle(post);
      __db.setTransactionSuccessful();
    } finally {
      // Always runs. It commits when setTransactionSuccessful was reached and otherwise rolls back
      // any change the update made.
      __db.endTransaction();
    }
  }

  // Counts all rows, including any with a null post_id that removeAll leaves behind. After
  // removeAll on a table holding one null-id row, this returns 1.
  @Override
  public int getTotalPosts() {
    // count(*) counts rows, not non-null values, so rows whose other columns are all NULL are
    // still counted.
    final String _sql = "Select count(*) from posts";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Read through the same cursor path as the row queries, with no column lookup needed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) always yields one row; the 0 branch only covers a cursor that has none.
      if (_cursor.moveToFirst()) {
        // The result has a single column, so index 0 is read directly as an int.
        _result = _cursor.getInt(0);
      } else {
        // Fallback value when the cursor has no first row.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first matching post, or null when no row matches the given id.
  @Override
  public Post getPost(final int postId) {
    // post_id is text; SQLite compares the bound number as text, so 5 matches '5'.
    final String _sql = "Select * from posts where post_id = ? limit 1";
    // One bind argument for the single placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int is bound as an integer value, not as text.
    _statement.bindLong(_argIndex, postId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The same sixteen name lookups as getPosts; each must succeed even when no row matches,
      // because they run before moveToFirst.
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
      // Declared final and assigned on both branches below, so exactly one of a Post or null is
      // returned.
      final Post _result;
      // With limit 1 at most one row is present; moveToFirst returns false on an empty result and
      // the method returns null.
      if (_cursor.moveToFirst()) {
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
        // Built the same way as in getPosts, from one row only.
        _result = new Post(_tmpPostId,_tmpLanguageId,_tmpPostTypeId,_tmpPostCategoryId,_tmpFeatureImgUrl,_tmpTitle,_tmpDescription,_tmpSlug,_tmpBody,_tmpAuthor,_tmpActive,_tmpSort,_tmpCreatedBy,_tmpCreatedDate,_tmpUpdatedBy,_tmpUpdatedDate);
      } else {
        // Callers must handle null, which means no post has that id.
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs whether the method returns a Post, returns null, or throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Finds one post by exact title and post type. A null title or type binds NULL, and a comparison
  // with NULL is never true, so such a call returns null.
  @Override
  public Post getPostByTitle(final String postTitle, final String postType) {
    // Both conditions must hold. If several posts share a title and type, limit 1 without an ORDER
    // BY leaves open which one is returned.
    final String _sql = "Select * from posts where title = ? and post_type_id = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null title still fills placeholder 1, so the argument count stays at two.
    if (postTitle == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, postTitle);
    }
    // Placeholder 2 is the post type, following the order of the conditions in the SQL.
    _argIndex = 2;
    if (postType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, postType);
    }
    __db.assertNotSuspendingTransaction();
    // The query runs only after both arguments are bound.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      final Post _result;
      // moveToFirst returns false when no post matches both values, and the method returns null.
      if (_cursor.moveToFirst()) {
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
        _result = new Post(_tmpPostId,_tmpLanguageId,_tmpPostTypeId,_tmpPostCategoryId,_tmpFeatureImgUrl,_tmpTitle,_tmpDescription,_tmpSlug,_tmpBody,_tmpAuthor,_tmpActive,_tmpSort,_tmpCreatedBy,_tmpCreatedDate,_tmpUpdatedBy,_tmpUpdatedDate);
      } else {
        // Null here means no post with that exact title and type exists.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns posts of one type and language whose category has the given slug, sorted by post_id
  // ascending. An empty result gives an empty list.
  @Override
  public List<Post> getPostByCategory(final String categorySlug, final String postType, final int languageId) {
    // The subquery matches the slug in every language; language_id then keeps one language.
    final String _sql = "Select * from posts where post_category_id in (select postCatID from postcategory where slug = ?) and post_type_id = ? and language_id = ? order by post_id asc ";
    // Three placeholders: category slug inside the subquery, then post type, then language.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null slug binds NULL; slug = NULL matches no category, the IN list is empty, and the
    // method returns an empty list.
    if (categorySlug == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categorySlug);
    }
    _argIndex = 2;
    if (postType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, postType);
    }
    _argIndex = 3;
    // The language is bound as an integer in the third position, after the two string arguments.
    _statement.bindLong(_argIndex, languageId);
    __db.assertNotSuspendingTransaction();
    // Unlike searchPosts and getPostByCategoryId, this query has no limit, so every matching row
    // is loaded.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      // Presized from the number of rows that passed all three filters.
      final List<Post> _result = new ArrayList<Post>(_cursor.getCount());
      // Rows arrive in ascending post_id order, and the list keeps that order.
      while (_cursor.moveToNext()) {
        final Post _item;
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
        // Each row becomes a Post carrying its own post_category_id, not the slug that selected
        // it.
        _item = new Post(_tmpPostId,_tmpLanguageId,_tmpPostTypeId,_tmpPostCategoryId,_tmpFeatureImgUrl,_tmpTitle,_tmpDescription,_tmpSlug,_tmpBody,_tmpAuthor,_tmpActive,_tmpSort,_tmpCreatedBy,_tmpCreatedDate,_tmpUpdatedBy,_tmpUpdatedDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and query are freed here even if building a Post throws partway through the
      // loop.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns at once without touching the database; the query runs only once the LiveData is
  // observed. Results are sorted by post_id descending and capped at 1000 rows.
  @Override
  public LiveData<List<Post>> searchPosts(final String q, final int languageId) {
    // The query runs again on the query executor each time the posts table changes while the
    // LiveData is observed.
    final String _sql = "Select * from posts where title LIKE '%' || ? || '%' and language_id = ? order by post_id desc limit 1000";
    // The statement is bound once here, and every rerun of the callable reuses it, so q and
    // languageId stay fixed for the life of this LiveData. A different search needs a new call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null q makes '%' || NULL || '%' evaluate to NULL, LIKE then matches nothing, and the list
    // is empty. An empty q gives '%%', which matches every non-null title in that language.
    if (q == null) {
      _statement.bindNull(_argIndex);
    } else {
      // q is not escaped, so a % or _ in it acts as a LIKE wildcard; for example "a_c" matches a
      // title containing "abc".
      _statement.bindString(_argIndex, q);
    }
    _argIndex = 2;
    // The language is the second placeholder, bound as an integer.
    _statement.bindLong(_argIndex, languageId);
    // Watches only the posts table, so changes to other tables do not trigger a rerun. The false
    // argument means the callable runs without opening a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"posts"}, false, new Callable<List<Post>>() {
      @Override
      public List<Post> call() throws Exception {
        // The blocking-call guard is not used here, because this callable runs on Room's executor
        // rather than on the caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          // A new list is built on every rerun, so each emitted value is a separate list.
          final List<Post> _result = new ArrayList<Post>(_cursor.getCount());
          // At most 1000 rows are read, because of the limit in the query.
          while (_cursor.moveToNext()) {
            final Post _item;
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
            _item = new Post(_tmpPostId,_tmpLanguageId,_tmpPostTypeId,_tmpPostCategoryId,_tmpFeatureImgUrl,_tmpTitle,_tmpDescription,_tmpSlug,_tmpBody,_tmpAuthor,_tmpActive,_tmpSort,_tmpCreatedBy,_tmpCreatedDate,_tmpUpdatedBy,_tmpUpdatedDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed. The statement stays acquired because the callable may run
          // again on the next table change.
          _cursor.close();
        }
      }

      // Overriding finalize on the callable ties the statement's release to the callable's own
      // collection instead of to any single query run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Selects by numeric category id, post type and language, ascending by post_id and capped at
  // 1000 rows. An empty result gives an empty list.
  @Override
  public List<Post> getPostByCategoryId(final int category_id, final int languageId, final String postType) {
    // Placeholders follow the SQL (category, post type, language), not the parameter order.
    final String _sql = "Select * from posts where post_category_id = ? and post_type_id = ? and language_id = ? order by post_id asc limit 1000";
    // Three bind arguments, matching the three placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // The category id is bound as an integer at position 1.
    _statement.bindLong(_argIndex, category_id);
    _argIndex = 2;
    // A null postType binds NULL; post_type_id = NULL is never true, so the result is empty.
    if (postType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, postType);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, languageId);
    __db.assertNotSuspendingTransaction();
    // Runs synchronously, after the guard check above.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      // Sized from the number of matching rows, which is at most 1000.
      final List<Post> _result = new ArrayList<Post>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Post _item;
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
        // Each row is mapped the same way as in getPosts.
        _item = new Post(_tmpPostId,_tmpLanguageId,_tmpPostTypeId,_tmpPostCategoryId,_tmpFeatureImgUrl,_tmpTitle,_tmpDescription,_tmpSlug,_tmpBody,_tmpAuthor,_tmpActive,_tmpSort,_tmpCreatedBy,_tmpCreatedDate,_tmpUpdatedBy,_tmpUpdatedDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds one post by slug, language and type, or returns null. The placeholders run slug,
  // language, type, which differs from the parameter order slug, postType, languageId.
  @Override
  public Post getPostBySlug(final String slug, final String postType, final int languageId) {
    // limit 1 with no ORDER BY: if several posts share a slug in the same language and type, which
    // one comes back is left open.
    final String _sql = "Select * from posts where slug = ? and language_id = ? and post_type_id = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null slug binds NULL, which matches no row, so the method returns null.
    if (slug == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slug);
    }
    _argIndex = 2;
    // languageId fills placeholder 2, between the two string arguments.
    _statement.bindLong(_argIndex, languageId);
    _argIndex = 3;
    // postType fills placeholder 3; a null binds NULL and matches no row.
    if (postType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, postType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      final Post _result;
      // moveToFirst returns false when nothing matches all three filters, and the method returns
      // null.
      if (_cursor.moveToFirst()) {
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
        _result = new Post(_tmpPostId,_tmpLanguageId,_tmpPostTypeId,_tmpPostCategoryId,_tmpFeatureImgUrl,_tmpTitle,_tmpDescription,_tmpSlug,_tmpBody,_tmpAuthor,_tmpActive,_tmpSort,_tmpCreatedBy,_tmpCreatedDate,_tmpUpdatedBy,_tmpUpdatedDate);
      } else {
        // Null means no post has that slug for the given language and type.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // This DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    // Collections.emptyList is immutable, so a caller that tries to add to it gets an exception.
    return Collections.emptyList();
  }
}
