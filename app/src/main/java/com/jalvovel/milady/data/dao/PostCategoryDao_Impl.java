/*
 * Stores and reads post categories in the local SQLite database through Room. Writes go through a
 * reusable INSERT OR REPLACE adapter, and deletes go through one shared DELETE statement; each
 * runs inside its own transaction. Reads take a pooled query object, walk a Cursor row by row into
 * PostCategory objects, and always close the cursor and release the query in a finally block. Each
 * method is blocking and must not be called from inside a coroutine-style Room transaction. The
 * one filtered read returns the children of categories chosen by slug and language.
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

import com.jalvovel.milady.domain.feature.post.model.PostCategory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PostCategoryDao_Impl implements PostCategoryDao {
  // Database that every query, statement and transaction in this class runs against.
  private final RoomDatabase __db;

  // Compiled once and reused for every insertAll call; it binds one PostCategory per execution.
  private final EntityInsertionAdapter<PostCategory> __insertionAdapterOfPostCategory;

  // Shared so the DELETE is compiled once; it must be acquired before use and released afterwards.
  private final SharedSQLiteStatement __preparedStmtOfRemoveAll;

  public PostCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPostCategory = new EntityInsertionAdapter<PostCategory>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row whose key clashes with an existing one overwrites it instead of
        // failing, so calling insertAll twice with the same categories leaves one copy of each.
        return "INSERT OR REPLACE INTO `postcategory` (`postCatID`,`language_id`,`slug`,`parent_category_id`,`indexSort`,`category_name`,`description`,`createddate`,`updateddate`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PostCategory value) {
        // Placeholders are 1-based and follow the column order of the INSERT above, so reordering
        // columns there means renumbering every bind here; a null field is stored as SQL NULL.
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
        if (value.getSlug() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSlug());
        }
        if (value.getParent_category_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getParent_category_id());
        }
        // indexSort is a primitive int with no null check, so it is always stored as a number.
        stmt.bindLong(5, value.getIndexSort());
        if (value.getCategory_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCategory_name());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDescription());
        }
        if (value.getCreateddate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreateddate());
        }
        if (value.getUpdateddate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUpdateddate());
        }
      }
    };
    this.__preparedStmtOfRemoveAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every postcategory row is deleted.
        final String _query = "DELETE from postcategory";
        return _query;
      }
    };
  }

  @Override
  public long[] insertAll(final List<PostCategory> postCategory) {
    // Room throws here if a coroutine-style transaction is active on this thread, because this
    // blocking call would not join it.
    __db.assertNotSuspendingTransaction();
    // All rows go in one transaction: if any insert throws, setTransactionSuccessful is skipped
    // and none of the list is kept.
    __db.beginTransaction();
    try {
      // Returns one row id per list element, in list order; an empty list gives an empty array.
      final long[] _result = __insertionAdapterOfPostCategory.insertAndReturnIdsArray(postCategory);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Commits only if setTransactionSuccessful ran; otherwise this rolls back.
      __db.endTransaction();
    }
  }

  @Override
  public int removeAll() {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled DELETE; it stays reserved until released in the finally block
    // below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAll.acquire();
    __db.beginTransaction();
    try {
      // Returns how many rows were removed, 0 if the table was already empty.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, so the statement can be reused by the next removeAll
      // call.
      __preparedStmtOfRemoveAll.release(_stmt);
    }
  }

  @Override
  public List<PostCategory> getPostCategories() {
    // Columns are listed explicitly in a fixed order, which is why the loop below reads them by
    // position 0 to 8; changing this list means changing those indexes.
    final String _sql = "SELECT `postcategory`.`postCatID` AS `postCatID`, `postcategory`.`language_id` AS `language_id`, `postcategory`.`slug` AS `slug`, `postcategory`.`parent_category_id` AS `parent_category_id`, `postcategory`.`indexSort` AS `indexSort`, `postcategory`.`category_name` AS `category_name`, `postcategory`.`description` AS `description`, `postcategory`.`createddate` AS `createddate`, `postcategory`.`updateddate` AS `updateddate` FROM postcategory ORDER BY postCatID";
    // Takes a query object from Room's pool with zero arguments; it must be released afterwards,
    // as done in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized from the row count so the list does not grow while it is being filled.
      final List<PostCategory> _result = new ArrayList<PostCategory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PostCategory _item;
        final String _tmpPostCatID;
        if (_cursor.isNull(0)) {
          _tmpPostCatID = null;
        } else {
          _tmpPostCatID = _cursor.getString(0);
        }
        final String _tmpLanguage_id;
        if (_cursor.isNull(1)) {
          _tmpLanguage_id = null;
        } else {
          _tmpLanguage_id = _cursor.getString(1);
        }
        final String _tmpSlug;
        if (_cursor.isNull(2)) {
          _tmpSlug = null;
        } else {
          _tmpSlug = _cursor.getString(2);
        }
        final String _tmpParent_category_id;
        if (_cursor.isNull(3)) {
          _tmpParent_category_id = null;
        } else {
          _tmpParent_category_id = _cursor.getString(3);
        }
        final int _tmpIndexSort;
        // Read without a null check; a NULL stored here reads back as 0.
        _tmpIndexSort = _cursor.getInt(4);
        final String _tmpCategory_name;
        if (_cursor.isNull(5)) {
          _tmpCategory_name = null;
        } else {
          _tmpCategory_name = _cursor.getString(5);
        }
        final String _tmpDescription;
        if (_cursor.isNull(6)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(6);
        }
        final String _tmpCreateddate;
        if (_cursor.isNull(7)) {
          _tmpCreateddate = null;
        } else {
          _tmpCreateddate = _cursor.getString(7);
        }
        final String _tmpUpdateddate;
        if (_cursor.isNull(8)) {
          _tmpUpdateddate = null;
        } else {
          _tmpUpdateddate = _cursor.getString(8);
        }
        _item = new PostCategory(_tmpPostCatID,_tmpLanguage_id,_tmpSlug,_tmpParent_category_id,_tmpIndexSort,_tmpCategory_name,_tmpDescription,_tmpCreateddate,_tmpUpdateddate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query even on an exception keeps both from leaking.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getTotalCategories() {
    // count(*) always yields exactly one row, even on an empty table.
    final String _sql = "SELECT count(*) FROM postcategory";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // Fallback if no row comes back at all.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PostCategory> getPostCategoryListByID(final String categorySlug, final int languageId) {
    // Finds the postCatID of each category matching the slug and language, then returns every
    // category whose parent is one of them, sorted by indexSort. For example, if "news" in
    // language 1 has postCatID "7", the rows with parent_category_id "7" are returned.
    final String _sql = "select * from postcategory where parent_category_id in (select postCatID from postcategory where slug = ? and language_id = ?) ORDER BY indexSort";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null slug binds SQL NULL, and slug = NULL is never true in SQL, so the result is then an
    // empty list.
    if (categorySlug == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categorySlug);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, languageId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * gives columns in table order, so each index is looked up by name; a missing
      // column throws instead of reading the wrong field.
      final int _cursorIndexOfPostCatID = CursorUtil.getColumnIndexOrThrow(_cursor, "postCatID");
      final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "language_id");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      final int _cursorIndexOfParentCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_category_id");
      final int _cursorIndexOfIndexSort = CursorUtil.getColumnIndexOrThrow(_cursor, "indexSort");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCreateddate = CursorUtil.getColumnIndexOrThrow(_cursor, "createddate");
      final int _cursorIndexOfUpdateddate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateddate");
      final List<PostCategory> _result = new ArrayList<PostCategory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PostCategory _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfPostCatID)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfPostCatID);
        }
        final String _tmpLanguage_id;
        if (_cursor.isNull(_cursorIndexOfLanguageId)) {
          _tmpLanguage_id = null;
        } else {
          _tmpLanguage_id = _cursor.getString(_cursorIndexOfLanguageId);
        }
        final String _tmpSlug;
        if (_cursor.isNull(_cursorIndexOfSlug)) {
          _tmpSlug = null;
        } else {
          _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        }
        final String _tmpParent_category_id;
        if (_cursor.isNull(_cursorIndexOfParentCategoryId)) {
          _tmpParent_category_id = null;
        } else {
          _tmpParent_category_id = _cursor.getString(_cursorIndexOfParentCategoryId);
        }
        final int _tmpIndexSort;
        _tmpIndexSort = _cursor.getInt(_cursorIndexOfIndexSort);
        final String _tmpCategory_name;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategory_name = null;
        } else {
          _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpCreateddate;
        if (_cursor.isNull(_cursorIndexOfCreateddate)) {
          _tmpCreateddate = null;
        } else {
          _tmpCreateddate = _cursor.getString(_cursorIndexOfCreateddate);
        }
        final String _tmpUpdateddate;
        if (_cursor.isNull(_cursorIndexOfUpdateddate)) {
          _tmpUpdateddate = null;
        } else {
          _tmpUpdateddate = _cursor.getString(_cursorIndexOfUpdateddate);
        }
        _item = new PostCategory(_tmpId,_tmpLanguage_id,_tmpSlug,_tmpParent_category_id,_tmpIndexSort,_tmpCategory_name,_tmpDescription,_tmpCreateddate,_tmpUpdateddate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column here maps straight to a String or int without a
  // type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
