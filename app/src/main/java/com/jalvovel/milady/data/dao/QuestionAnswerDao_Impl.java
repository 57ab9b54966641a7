/*
 * Stores quiz questions and their answers in the local SQLite database through Room and reads them
 * back. Inserts replace clashing rows and run as one transaction per list; removeAll empties the
 * table through one shared, reusable DELETE statement. getQuestionSetByName returns every question
 * whose lowercased title and language match, while getQuestionAnswer returns only the first row of
 * the table, or null when it is empty. Every read takes a pooled query object, builds
 * QuestionAnswer objects from a Cursor, and closes and releases both in a finally block.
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

import com.jalvovel.milady.domain.feature.training.model.QuestionAnswer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QuestionAnswerDao_Impl implements QuestionAnswerDao {
  // Database used for every statement, query and transaction below.
  private final RoomDatabase __db;

  // Reused for every insertAll call so the INSERT is compiled once.
  private final EntityInsertionAdapter<QuestionAnswer> __insertionAdapterOfQuestionAnswer;

  // One DELETE statement shared across calls; each use must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfRemoveAll;

  public QuestionAnswerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuestionAnswer = new EntityInsertionAdapter<QuestionAnswer>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites an existing row whose key clashes, so reloading the same questions
        // updates them in place instead of failing.
        return "INSERT OR REPLACE INTO `questionAnswer` (`questionId`,`languageId`,`questionType`,`questionText`,`answer`,`answerExplanation`,`limitTimeSecond`,`questionSetId`,`title`,`description`,`passMark`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionAnswer value) {
        // questionId, languageId and questionSetId are primitives and always bound as numbers,
        // while the string fields become SQL NULL when null.
        stmt.bindLong(1, value.getQuestionId());
        stmt.bindLong(2, value.getLanguageId());
        if (value.getQuestionType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getQuestionType());
        }
        if (value.getQuestionText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getQuestionText());
        }
        if (value.getAnswer() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAnswer());
        }
        if (value.getAnswerExplanation() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAnswerExplanation());
        }
        if (value.getLimitTimeSecond() == null) {
          stmt.bindNull(7);
        } else {
          // limitTimeSecond and passMark are held as strings, so they are stored as text, not
          // numbers.
          stmt.bindString(7, value.getLimitTimeSecond());
        }
        stmt.bindLong(8, value.getQuestionSetId());
        if (value.getTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDescription());
        }
        if (value.getPassMark() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPassMark());
        }
      }
    };
    this.__preparedStmtOfRemoveAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM questionAnswer";
        return _query;
      }
    };
  }

  @Override
  public long[] insertAll(final List<QuestionAnswer> questionAnswer) {
    // Throws if a coroutine-style Room transaction is active on this thread, since this blocking
    // call would run outside it.
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction, so an exception partway leaves no row from
    // this call in the table.
    __db.beginTransaction();
    try {
      // One row id per input element, in the same order as the list.
      final long[] _result = __insertionAdapterOfQuestionAnswer.insertAndReturnIdsArray(questionAnswer);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Rolls back unless setTransactionSuccessful was reached.
      __db.endTransaction();
    }
  }

  @Override
  public int removeAll() {
    __db.assertNotSuspendingTransaction();
    // Reserves the shared DELETE; it is handed back in the finally block after the transaction
    // ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAll.acquire();
    __db.beginTransaction();
    try {
      // Number of rows deleted; 0 when the table was already empty.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAll.release(_stmt);
    }
  }

  @Override
  public List<QuestionAnswer> getQuestionSetByName(final String setName, final int languageId) {
    // Only the stored title is lowercased before comparing; the argument is bound exactly as
    // given. For example, a row titled "Safety Basics" matches the argument "safety basics".
    final String _sql = "SELECT * FROM questionanswer where lower(title) = ? and languageId = ?";
    // Pooled query object sized for the two placeholders; it is released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null name binds SQL NULL, and the comparison with NULL never holds, so no rows come back.
    if (setName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, setName);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, languageId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns come from SELECT *, so their positions are looked up by name; a missing column
      // throws rather than filling the wrong field.
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
      final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "languageId");
      final int _cursorIndexOfQuestionType = CursorUtil.getColumnIndexOrThrow(_cursor, "questionType");
      final int _cursorIndexOfQuestionText = CursorUtil.getColumnIndexOrThrow(_cursor, "questionText");
      final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
      final int _cursorIndexOfAnswerExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "answerExplanation");
      final int _cursorIndexOfLimitTimeSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "limitTimeSecond");
      final int _cursorIndexOfQuestionSetId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionSetId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPassMark = CursorUtil.getColumnIndexOrThrow(_cursor, "passMark");
      // Pre-sized to the row count; an empty match yields an empty list, never null.
      final List<QuestionAnswer> _result = new ArrayList<QuestionAnswer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuestionAnswer _item;
        final int _tmpQuestionId;
        // Primitive columns are read without null checks; a NULL stored there reads back as 0.
        _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
        final int _tmpLanguageId;
        _tmpLanguageId = _cursor.getInt(_cursorIndexOfLanguageId);
        final String _tmpQuestionType;
        if (_cursor.isNull(_cursorIndexOfQuestionType)) {
          _tmpQuestionType = null;
        } else {
          _tmpQuestionType = _cursor.getString(_cursorIndexOfQuestionType);
        }
        final String _tmpQuestionText;
        if (_cursor.isNull(_cursorIndexOfQuestionText)) {
          _tmpQuestionText = null;
        } else {
          _tmpQuestionText = _cursor.getString(_cursorIndexOfQuestionText);
        }
        final String _tmpAnswer;
        if (_cursor.isNull(_cursorIndexOfAnswer)) {
          _tmpAnswer = null;
        } else {
          _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        }
        final String _tmpAnswerExplanation;
        if (_cursor.isNull(_cursorIndexOfAnswerExplanation)) {
          _tmpAnswerExplanation = null;
        } else {
          _tmpAnswerExplanation = _cursor.getString(_cursorIndexOfAnswerExplanation);
        }
        final String _tmpLimitTimeSecond;
        if (_cursor.isNull(_cursorIndexOfLimitTimeSecond)) {
          _tmpLimitTimeSecond = null;
        } else {
          _tmpLimitTimeSecond = _cursor.getString(_cursorIndexOfLimitTimeSecond);
        }
        final int _tmpQuestionSetId;
        _tmpQuestionSetId = _cursor.getInt(_cursorIndexOfQuestionSetId);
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
        final String _tmpPassMark;
        if (_cursor.isNull(_cursorIndexOfPassMark)) {
          _tmpPassMark = null;
        } else {
          _tmpPassMark = _cursor.getString(_cursorIndexOfPassMark);
        }
        _item = new QuestionAnswer(_tmpQuestionId,_tmpLanguageId,_tmpQuestionType,_tmpQuestionText,_tmpAnswer,_tmpAnswerExplanation,_tmpLimitTimeSecond,_tmpQuestionSetId,_tmpTitle,_tmpDescription,_tmpPassMark);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public QuestionAnswer getQuestionAnswer() {
    // Columns are listed in a fixed order, so the reads below use positions 0 to 10; editing this
    // list means editing those indexes.
    final String _sql = "SELECT `questionanswer`.`questionId` AS `questionId`, `questionanswer`.`languageId` AS `languageId`, `questionanswer`.`questionType` AS `questionType`, `questionanswer`.`questionText` AS `questionText`, `questionanswer`.`answer` AS `answer`, `questionanswer`.`answerExplanation` AS `answerExplanation`, `questionanswer`.`limitTimeSecond` AS `limitTimeSecond`, `questionanswer`.`questionSetId` AS `questionSetId`, `questionanswer`.`title` AS `title`, `questionanswer`.`description` AS `description`, `questionanswer`.`passMark` AS `passMark` FROM questionanswer";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final QuestionAnswer _result;
      // Only the first row is read. With no ORDER BY, SQLite decides which row comes first, and an
      // empty table gives null.
      if (_cursor.moveToFirst()) {
        final int _tmpQuestionId;
        _tmpQuestionId = _cursor.getInt(0);
        final int _tmpLanguageId;
        _tmpLanguageId = _cursor.getInt(1);
        final String _tmpQuestionType;
        if (_cursor.isNull(2)) {
          _tmpQuestionType = null;
        } else {
          _tmpQuestionType = _cursor.getString(2);
        }
        final String _tmpQuestionText;
        if (_cursor.isNull(3)) {
          _tmpQuestionText = null;
        } else {
          _tmpQuestionText = _cursor.getString(3);
        }
        final String _tmpAnswer;
        if (_cursor.isNull(4)) {
          _tmpAnswer = null;
        } else {
          _tmpAnswer = _cursor.getString(4);
        }
        final String _tmpAnswerExplanation;
        if (_cursor.isNull(5)) {
          _tmpAnswerExplanation = null;
        } else {
          _tmpAnswerExplanation = _cursor.getString(5);
        }
        final String _tmpLimitTimeSecond;
        if (_cursor.isNull(6)) {
          _tmpLimitTimeSecond = null;
        } else {
          _tmpLimitTimeSecond = _cursor.getString(6);
        }
        final int _tmpQuestionSetId;
        _tmpQuestionSetId = _cursor.getInt(7);
        final String _tmpTitle;
        if (_cursor.isNull(8)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(8);
        }
        final String _tmpDescription;
        if (_cursor.isNull(9)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(9);
        }
        final String _tmpPassMark;
        if (_cursor.isNull(10)) {
          _tmpPassMark = null;
        } else {
          _tmpPassMark = _cursor.getString(10);
        }
        _result = new QuestionAnswer(_tmpQuestionId,_tmpLanguageId,_tmpQuestionType,_tmpQuestionText,_tmpAnswer,_tmpAnswerExplanation,_tmpLimitTimeSecond,_tmpQuestionSetId,_tmpTitle,_tmpDescription,_tmpPassMark);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Always closes the cursor and returns the query to the pool, even if building the object
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed because every field is a String or int.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
