/*
 * Stores User rows in the users table and reads one back. insertUser binds all seventeen User
 * fields into one INSERT OR REPLACE statement that the constructor's insertion adapter holds.
 * getUser reads at most one row into a new User, using a pooled query and a cursor. Both methods
 * run their SQL on the calling thread against the RoomDatabase passed in. The bind order and the
 * read order must both follow the users column list.
 */
package com.jalvovel.milady.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalvovel.milady.domain.feature.auth.model.User;

import java.util.Collections;
import java.util.List;

/**
 * Room access to the users table. Every call blocks the calling thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // The database every statement runs against; the insertion adapter is built over the same
  // instance, so inserts and getUser share its transactions.
  private final RoomDatabase __db;

  // Holds one compiled insert statement for User, made from createQuery and reused across calls;
  // bind fills it for each row.
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      // Lists the seventeen columns in the order bind uses for placeholders 1 to 17, so a column
      // added here needs a matching bind call at the same position.
      @Override
      public String createQuery() {
        // OR REPLACE deletes a stored user with the same id and writes the new one in its place.
        return "INSERT OR REPLACE INTO `users` (`id`,`name`,`phone`,`email`,`gender`,`age`,`maritalStatus`,`stateRegion`,`countryCode`,`userType`,`providerType`,`organization`,`device`,`ip`,`isactive`,`createddate`,`updateddate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Each nullable String getter binds NULL when it returns null and its text otherwise, so an
      // unset field is stored as SQL NULL rather than as text. For example, a User with only id
      // and name set stores two texts, fourteen NULLs and the isactive number.
      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // A null id binds NULL, and SQLite treats NULL keys as distinct, so such a row never
        // matches a stored one and OR REPLACE adds a new row instead of replacing one.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhone());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
        }
        if (value.getGender() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGender());
        }
        if (value.getAge() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAge());
        }
        if (value.getMaritalStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMaritalStatus());
        }
        if (value.getStateRegion() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStateRegion());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCountryCode());
        }
        if (value.getUserType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUserType());
        }
        if (value.getProviderType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getProviderType());
        }
        if (value.getOrganization() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOrganization());
        }
        if (value.getDevice() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDevice());
        }
        if (value.getIp() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getIp());
        }
        // isactive is bound as a number with no null check, matching the NOT NULL isactive column.
        stmt.bindLong(15, value.getIsactive());
        if (value.getCreateddate() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCreateddate());
        }
        if (value.getUpdateddate() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUpdateddate());
        }
      }
    };
  }

  // Runs the insert inside its own transaction. setTransactionSuccessful is reached only if the
  // insert did not throw, and endTransaction in finally then commits or rolls back. Returns the
  // row id SQLite reports for the written row.
  @Override
  public long insertUser(final User userData) {
    // Room rejects this blocking call when it is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfUser.insertAndReturnId(userData);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the first row SQLite yields from users, or null when the table is empty; with no ORDER
  // BY, which of several rows comes first is up to SQLite.
  @Override
  public User getUser() {
    final String _sql = "Select * from users limit 1";
    // Borrows a pooled query object with zero bind arguments; it must be released after use, which
    // the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal, so the cursor
    // stays open on the database until it is closed below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved before moving to a row, so a users table missing any of
      // these columns throws here even when it holds no rows.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfMaritalStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "maritalStatus");
      final int _cursorIndexOfStateRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "stateRegion");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
      final int _cursorIndexOfProviderType = CursorUtil.getColumnIndexOrThrow(_cursor, "providerType");
      final int _cursorIndexOfOrganization = CursorUtil.getColumnIndexOrThrow(_cursor, "organization");
      final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
      final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
      final int _cursorIndexOfIsactive = CursorUtil.getColumnIndexOrThrow(_cursor, "isactive");
      final int _cursorIndexOfCreateddate = CursorUtil.getColumnIndexOrThrow(_cursor, "createddate");
      final int _cursorIndexOfUpdateddate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateddate");
      final User _result;
      // moveToFirst is false on an empty result, which leads to the null return below.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        // Each String column is checked with isNull first so that SQL NULL comes back as Java
        // null, mirroring how bind stored null fields.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        final String _tmpAge;
        if (_cursor.isNull(_cursorIndexOfAge)) {
          _tmpAge = null;
        } else {
          _tmpAge = _cursor.getString(_cursorIndexOfAge);
        }
        final String _tmpMaritalStatus;
        if (_cursor.isNull(_cursorIndexOfMaritalStatus)) {
          _tmpMaritalStatus = null;
        } else {
          _tmpMaritalStatus = _cursor.getString(_cursorIndexOfMaritalStatus);
        }
        final String _tmpStateRegion;
        if (_cursor.isNull(_cursorIndexOfStateRegion)) {
          _tmpStateRegion = null;
        } else {
          _tmpStateRegion = _cursor.getString(_cursorIndexOfStateRegion);
        }
        final String _tmpCountryCode;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountryCode = null;
        } else {
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        }
        final String _tmpUserType;
        if (_cursor.isNull(_cursorIndexOfUserType)) {
          _tmpUserType = null;
        } else {
          _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
        }
        final String _tmpProviderType;
        if (_cursor.isNull(_cursorIndexOfProviderType)) {
          _tmpProviderType = null;
        } else {
          _tmpProviderType = _cursor.getString(_cursorIndexOfProviderType);
        }
        final String _tmpOrganization;
        if (_cursor.isNull(_cursorIndexOfOrganization)) {
          _tmpOrganization = null;
        } else {
          _tmpOrganization = _cursor.getString(_cursorIndexOfOrganization);
        }
        final String _tmpDevice;
        if (_cursor.isNull(_cursorIndexOfDevice)) {
          _tmpDevice = null;
        } else {
          _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
        }
        final String _tmpIp;
        if (_cursor.isNull(_cursorIndexOfIp)) {
          _tmpIp = null;
        } else {
          _tmpIp = _cursor.getString(_cursorIndexOfIp);
        }
        final int _tmpIsactive;
        // isactive is read straight as an int with no NULL check, relying on the NOT NULL column;
        // a stored 1 gives 1.
        _tmpIsactive = _cursor.getInt(_cursorIndexOfIsactive);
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
        // The arguments follow the insert's column order, from id to updateddate, so a reordered
        // User constructor would put values into the wrong fields.
        _result = new User(_tmpId,_tmpName,_tmpPhone,_tmpEmail,_tmpGender,_tmpAge,_tmpMaritalStatus,_tmpStateRegion,_tmpCountryCode,_tmpUserType,_tmpProviderType,_tmpOrganization,_tmpDevice,_tmpIp,_tmpIsactive,_tmpCreateddate,_tmpUpdateddate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released, and both happen even if reading
      // throws, so neither is left open.
      _cursor.close();
      _statement.release();
    }
  }

  // This DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    // The empty list becomes UserDao's entry in the database's required-converters map.
    return Collections.emptyList();
  }
}
