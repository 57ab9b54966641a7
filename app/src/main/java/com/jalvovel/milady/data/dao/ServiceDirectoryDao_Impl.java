/*
 * Copies rows of the service_directory table into ServiceDirectory objects and writes such objects
 * back as rows. Writes go through insertAll and removeAll, each inside its own transaction. Every
 * read follows the same steps: acquire a pooled query, bind the filter arguments, find the eleven
 * column positions by name, build one object per cursor row, then close the cursor and release the
 * query. The list and search methods filter by region, by township and by a name substring, and
 * two methods return distinct region and township values. The database, the insert adapter and the
 * delete statement are created once in the constructor and reused by every call.
 */
package com.jalvovel.milady.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalvovel.milady.domain.feature.servicedirectory.model.ServiceDirectory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room access to the service_directory table. name, township and stateRegion are stored in the
 * columns name_en, township_en and state_region_name that the queries name. Every call blocks the
 * calling thread except searchServices, whose LiveData queries on Room's executor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ServiceDirectoryDao_Impl implements ServiceDirectoryDao {
  // Database that every query, transaction and pooled statement in this class runs against. It is
  // set once in the constructor and shared by all methods.
  private final RoomDatabase __db;

  // Holds the insert SQL and the per-entity binding. insertAll reuses this one adapter for every
  // element of its list.
  private final EntityInsertionAdapter<ServiceDirectory> __insertionAdapterOfServiceDirectory;

  // Reusable DELETE statement. removeAll acquires it for one call and must release it afterwards
  // so that a later call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfRemoveAll;

  // Only stores the database and builds the two statement holders; no row is read or written here.
  public ServiceDirectoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // createQuery supplies the SQL and bind fills its eleven placeholders for one entity. The
    // adapter runs the pair once per element passed to insertAndReturnIdsArray.
    this.__insertionAdapterOfServiceDirectory = new EntityInsertionAdapter<ServiceDirectory>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT (the @Insert default): an id already stored throws and the whole list rolls back.
        return "INSERT OR ABORT INTO `service_directory` (`id`,`name_en`,`organization`,`township_en`,`state_region_name`,`address`,`contactNumbers`,`openingHours`,`openingDays`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder numbers 1 to 11 follow the column list in createQuery, so the statement and
      // this method must be changed together. Each property that is null is written as SQL NULL
      // through bindNull, because bindString does not accept a null value. For example, an entity
      // whose openingDays is null stores NULL in column 9, and the read methods turn that NULL
      // back into a null openingDays.
      @Override
      public void bind(SupportSQLiteStatement stmt, ServiceDirectory value) {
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
        if (value.getOrganization() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrganization());
        }
        // Township goes into township_en (placeholder 4) and stateRegion into state_region_name
        // (placeholder 5). These are the two columns that every region and township filter below
        // compares against, so a value stored with different spelling or spacing will not match
        // those filters.
        if (value.getTownship() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTownship());
        }
        if (value.getStateRegion() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStateRegion());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAddress());
        }
        if (value.getContactNumbers() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContactNumbers());
        }
        if (value.getOpeningHours() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOpeningHours());
        }
        if (value.getOpeningDays() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOpeningDays());
        }
        // createdAt and updatedAt are bound as plain strings with no conversion, so they are
        // stored exactly as the entity holds them.
        if (value.getCreatedAt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUpdatedAt());
        }
      }
    };
    // The statement has no WHERE clause, so each execution empties the whole table.
    this.__preparedStmtOfRemoveAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from service_directory";
        return _query;
      }
    };
  }

  // Inserts the whole list in a single transaction, so the list is stored completely or not at
  // all.
  @Override
  public long[] insertAll(final List<ServiceDirectory> serviceDirectories) {
    // Room throws here when the call is made from inside a coroutine-based transaction, where a
    // blocking transaction would not join correctly.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one SQLite rowid for each element, in list order. For example, three entities give
      // an array of three rowids, and an empty list gives an empty array with nothing written.
      final long[] _result = __insertionAdapterOfServiceDirectory.insertAndReturnIdsArray(serviceDirectories);
      // Marks the transaction for commit. If the insert throws, this line is skipped and
      // endTransaction rolls back every row already inserted from the list.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on success and on failure, so the transaction is never left open.
      __db.endTransaction();
    }
  }

  // Deletes every row and returns how many were removed.
  @Override
  public int removeAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts. It is released only after
    // endTransaction, in the finally block, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAll.acquire();
    __db.beginTransaction();
    try {
      // Returns the affected row count. For example, a table holding 5 rows gives 5, and an empty
      // table gives 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAll.release(_stmt);
    }
  }

  // Returns every row as a ServiceDirectory, ordered by region and then by township.
  @Override
  public List<ServiceDirectory> getServiceDirectoryList() {
    // asc applies only to township_en. state_region_name has no direction, so it also sorts
    // ascending by default. In SQLite, rows with a NULL region sort before all named regions.
    final String _sql = "Select * from service_directory order by state_region_name,township_en asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first. null passes no cancellation signal,
    // so the query cannot be cancelled once it starts.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, so the order of columns in
      // SELECT * does not matter. A missing column throws here instead of returning a row with
      // wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name_en");
      final int _cursorIndexOfOrganization = CursorUtil.getColumnIndexOrThrow(_cursor, "organization");
      final int _cursorIndexOfTownship = CursorUtil.getColumnIndexOrThrow(_cursor, "township_en");
      final int _cursorIndexOfStateRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "state_region_name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfContactNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "contactNumbers");
      final int _cursorIndexOfOpeningHours = CursorUtil.getColumnIndexOrThrow(_cursor, "openingHours");
      final int _cursorIndexOfOpeningDays = CursorUtil.getColumnIndexOrThrow(_cursor, "openingDays");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      // The cursor's row count sizes the list. A table with no rows gives an empty list, never
      // null.
      final List<ServiceDirectory> _result = new ArrayList<ServiceDirectory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ServiceDirectory _item;
        final String _tmpId;
        // Every column is checked with isNull, so a NULL cell becomes a null field and never an
        // empty string.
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
        final String _tmpOrganization;
        if (_cursor.isNull(_cursorIndexOfOrganization)) {
          _tmpOrganization = null;
        } else {
          _tmpOrganization = _cursor.getString(_cursorIndexOfOrganization);
        }
        final String _tmpTownship;
        if (_cursor.isNull(_cursorIndexOfTownship)) {
          _tmpTownship = null;
        } else {
          _tmpTownship = _cursor.getString(_cursorIndexOfTownship);
        }
        final String _tmpStateRegion;
        if (_cursor.isNull(_cursorIndexOfStateRegion)) {
          _tmpStateRegion = null;
        } else {
          _tmpStateRegion = _cursor.getString(_cursorIndexOfStateRegion);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final String _tmpContactNumbers;
        if (_cursor.isNull(_cursorIndexOfContactNumbers)) {
          _tmpContactNumbers = null;
        } else {
          _tmpContactNumbers = _cursor.getString(_cursorIndexOfContactNumbers);
        }
        final String _tmpOpeningHours;
        if (_cursor.isNull(_cursorIndexOfOpeningHours)) {
          _tmpOpeningHours = null;
        } else {
          _tmpOpeningHours = _cursor.getString(_cursorIndexOfOpeningHours);
        }
        final String _tmpOpeningDays;
        if (_cursor.isNull(_cursorIndexOfOpeningDays)) {
          _tmpOpeningDays = null;
        } else {
          _tmpOpeningDays = _cursor.getString(_cursorIndexOfOpeningDays);
        }
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        // Arguments are passed by position, and all eleven are Strings. If the parameter order of
        // the ServiceDirectory constructor changes, values would land in the wrong fields with no
        // compile error.
        _item = new ServiceDirectory(_tmpId,_tmpName,_tmpOrganization,_tmpTownship,_tmpStateRegion,_tmpAddress,_tmpContactNumbers,_tmpOpeningHours,_tmpOpeningDays,_tmpCreatedAt,_tmpUpdatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The finally block closes the cursor and returns the query to Room's pool, even when
      // reading a row throws. The statement must not be used after it is released.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one row by id and returns it, or null when no row matches.
  @Override
  public ServiceDirectory getServiceDirectory(final int serviceDirectoryId) {
    // Returns null when no row has this id, although the Kotlin type is non-null.
    final String _sql = "Select * from service_directory where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int argument is bound as a long into the single placeholder, and SQLite compares it
    // against the stored id value.
    _statement.bindLong(_argIndex, serviceDirectoryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name_en");
      final int _cursorIndexOfOrganization = CursorUtil.getColumnIndexOrThrow(_cursor, "organization");
      final int _cursorIndexOfTownship = CursorUtil.getColumnIndexOrThrow(_cursor, "township_en");
      final int _cursorIndexOfStateRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "state_region_name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfContactNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "contactNumbers");
      final int _cursorIndexOfOpeningHours = CursorUtil.getColumnIndexOrThrow(_cursor, "openingHours");
      final int _cursorIndexOfOpeningDays = CursorUtil.getColumnIndexOrThrow(_cursor, "openingDays");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final ServiceDirectory _result;
      // Only the first matching row is read. Any further rows that share the id are ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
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
        final String _tmpOrganization;
        if (_cursor.isNull(_cursorIndexOfOrganization)) {
          _tmpOrganization = null;
        } else {
          _tmpOrganization = _cursor.getString(_cursorIndexOfOrganization);
        }
        final String _tmpTownship;
        if (_cursor.isNull(_cursorIndexOfTownship)) {
          _tmpTownship = null;
        } else {
          _tmpTownship = _cursor.getString(_cursorIndexOfTownship);
        }
        final String _tmpStateRegion;
        if (_cursor.isNull(_cursorIndexOfStateRegion)) {
          _tmpStateRegion = null;
        } else {
          _tmpStateRegion = _cursor.getString(_cursorIndexOfStateRegion);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final String _tmpContactNumbers;
        if (_cursor.isNull(_cursorIndexOfContactNumbers)) {
          _tmpContactNumbers = null;
        } else {
          _tmpContactNumbers = _cursor.getString(_cursorIndexOfContactNumbers);
        }
        final String _tmpOpeningHours;
        if (_cursor.isNull(_cursorIndexOfOpeningHours)) {
          _tmpOpeningHours = null;
        } else {
          _tmpOpeningHours = _cursor.getString(_cursorIndexOfOpeningHours);
        }
        final String _tmpOpeningDays;
        if (_cursor.isNull(_cursorIndexOfOpeningDays)) {
          _tmpOpeningDays = null;
        } else {
          _tmpOpeningDays = _cursor.getString(_cursorIndexOfOpeningDays);
        }
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _result = new ServiceDirectory(_tmpId,_tmpName,_tmpOrganization,_tmpTownship,_tmpStateRegion,_tmpAddress,_tmpContactNumbers,_tmpOpeningHours,_tmpOpeningDays,_tmpCreatedAt,_tmpUpdatedAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns each distinct region name once, in ascending order.
  @Override
  public List<String> getStateRegionList() {
    // DISTINCT collapses duplicates. For example, ten rows spread over three regions give a list
    // of three names. If some rows have a NULL region, the list holds one null entry, which sorts
    // first.
    final String _sql = "Select Distinct(state_region_name) from service_directory order by state_region_name asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // The query returns a single column, so it is read by position 0 instead of by name.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the distinct township names stored for one region.
  @Override
  public List<String> getTownshipList(final String stateRegion) {
    // The query has no ORDER BY, so the list comes in whatever order SQLite produces. A null
    // stateRegion is bound as NULL, and "= NULL" is never true, so the result is an empty list.
    final String _sql = "Select distinct(township_en) from service_directory where state_region_name=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (stateRegion == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stateRegion);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a LiveData that re-runs the region search each time the service_directory table
  // changes while the LiveData is observed.
  @Override
  public LiveData<List<ServiceDirectory>> searchServices(final String q) {
    // Matches any region whose name contains q. For example, q "North" matches "North Region" and
    // "Northern Area"; SQLite LIKE ignores case for ASCII letters, and % or _ inside q act as
    // wildcards. A null q makes the pattern NULL, which matches no row. At most 1000 rows are
    // returned, ordered by region ascending and then by township descending.
    final String _sql = "select * from service_directory where state_region_name like '%' || ? || '%' order by state_region_name,township_en desc limit 1000";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Arguments are bound once, here, and the same bound statement serves every later re-run of
    // the query.
    if (q == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, q);
    }
    // The string array lists the tables whose changes trigger a re-query. false means the Callable
    // does not run inside a transaction. Each run produces a new list for observers.
    return __db.getInvalidationTracker().createLiveData(new String[] {"service_directory"}, false, new Callable<List<ServiceDirectory>>() {
      @Override
      public List<ServiceDirectory> call() throws Exception {
        // The query is run again on every invalidation, using the statement captured from the
        // enclosing method.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name_en");
          final int _cursorIndexOfOrganization = CursorUtil.getColumnIndexOrThrow(_cursor, "organization");
          final int _cursorIndexOfTownship = CursorUtil.getColumnIndexOrThrow(_cursor, "township_en");
          final int _cursorIndexOfStateRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "state_region_name");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfContactNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "contactNumbers");
          final int _cursorIndexOfOpeningHours = CursorUtil.getColumnIndexOrThrow(_cursor, "openingHours");
          final int _cursorIndexOfOpeningDays = CursorUtil.getColumnIndexOrThrow(_cursor, "openingDays");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // An empty match gives an empty list, which observers receive as a value, never null.
          final List<ServiceDirectory> _result = new ArrayList<ServiceDirectory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ServiceDirectory _item;
            final String _tmpId;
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
            final String _tmpOrganization;
            if (_cursor.isNull(_cursorIndexOfOrganization)) {
              _tmpOrganization = null;
            } else {
              _tmpOrganization = _cursor.getString(_cursorIndexOfOrganization);
            }
            final String _tmpTownship;
            if (_cursor.isNull(_cursorIndexOfTownship)) {
              _tmpTownship = null;
            } else {
              _tmpTownship = _cursor.getString(_cursorIndexOfTownship);
            }
            final String _tmpStateRegion;
            if (_cursor.isNull(_cursorIndexOfStateRegion)) {
              _tmpStateRegion = null;
            } else {
              _tmpStateRegion = _cursor.getString(_cursorIndexOfStateRegion);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpContactNumbers;
            if (_cursor.isNull(_cursorIndexOfContactNumbers)) {
              _tmpContactNumbers = null;
            } else {
              _tmpContactNumbers = _cursor.getString(_cursorIndexOfContactNumbers);
            }
            final String _tmpOpeningHours;
            if (_cursor.isNull(_cursorIndexOfOpeningHours)) {
              _tmpOpeningHours = null;
            } else {
              _tmpOpeningHours = _cursor.getString(_cursorIndexOfOpeningHours);
            }
            final String _tmpOpeningDays;
            if (_cursor.isNull(_cursorIndexOfOpeningDays)) {
              _tmpOpeningDays = null;
            } else {
              _tmpOpeningDays = _cursor.getString(_cursorIndexOfOpeningDays);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            // Each row is turned into an object in the same constructor order as the blocking
            // reads use.
            _item = new ServiceDirectory(_tmpId,_tmpName,_tmpOrganization,_tmpTownship,_tmpStateRegion,_tmpAddress,_tmpContactNumbers,_tmpOpeningHours,_tmpOpeningDays,_tmpCreatedAt,_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run. The statement stays open because the next
          // re-query needs it.
          _cursor.close();
        }
      }

      // The pooled statement is released only when this Callable is garbage collected, which
      // happens some time after the LiveData is no longer referenced.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns every row whose region equals stateRegion exactly.
  @Override
  public List<ServiceDirectory> searchServicesByStateRegion(final String stateRegion) {
    // All returned rows share the same region, so the ORDER BY in effect sorts by township
    // descending. For example, townships A, C and B come back as C, B, A. A null stateRegion
    // matches no row.
    final String _sql = "select * from service_directory where state_region_name=? order by state_region_name,township_en desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (stateRegion == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stateRegion);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name_en");
      final int _cursorIndexOfOrganization = CursorUtil.getColumnIndexOrThrow(_cursor, "organization");
      final int _cursorIndexOfTownship = CursorUtil.getColumnIndexOrThrow(_cursor, "township_en");
      final int _cursorIndexOfStateRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "state_region_name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfContactNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "contactNumbers");
      final int _cursorIndexOfOpeningHours = CursorUtil.getColumnIndexOrThrow(_cursor, "openingHours");
      final int _cursorIndexOfOpeningDays = CursorUtil.getColumnIndexOrThrow(_cursor, "openingDays");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final List<ServiceDirectory> _result = new ArrayList<ServiceDirectory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ServiceDirectory _item;
        final String _tmpId;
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
        final String _tmpOrganization;
        if (_cursor.isNull(_cursorIndexOfOrganization)) {
          _tmpOrganization = null;
        } else {
          _tmpOrganization = _cursor.getString(_cursorIndexOfOrganization);
        }
        final String _tmpTownship;
        if (_cursor.isNull(_cursorIndexOfTownship)) {
          _tmpTownship = null;
        } else {
          _tmpTownship = _cursor.getString(_cursorIndexOfTownship);
        }
        final String _tmpStateRegion;
        if (_cursor.isNull(_cursorIndexOfStateRegion)) {
          _tmpStateRegion = null;
        } else {
          _tmpStateRegion = _cursor.getString(_cursorIndexOfStateRegion);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final String _tmpContactNumbers;
        if (_cursor.isNull(_cursorIndexOfContactNumbers)) {
          _tmpContactNumbers = null;
        } else {
          _tmpContactNumbers = _cursor.getString(_cursorIndexOfContactNumbers);
        }
        final String _tmpOpeningHours;
        if (_cursor.isNull(_cursorIndexOfOpeningHours)) {
          _tmpOpeningHours = null;
        } else {
          _tmpOpeningHours = _cursor.getString(_cursorIndexOfOpeningHours);
        }
        final String _tmpOpeningDays;
        if (_cursor.isNull(_cursorIndexOfOpeningDays)) {
          _tmpOpeningDays = null;
        } else {
          _tmpOpeningDays = _cursor.getString(_cursorIndexOfOpeningDays);
        }
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _item = new ServiceDirectory(_tmpId,_tmpName,_tmpOrganization,_tmpTownship,_tmpStateRegion,_tmpAddress,_tmpContactNumbers,_tmpOpeningHours,_tmpOpeningDays,_tmpCreatedAt,_tmpUpdatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows that match both the region and the township exactly.
  @Override
  public List<ServiceDirectory> searchServicesByStateRegionTownship(final String stateRegion, final String township) {
    // Both filter columns are fixed by the WHERE clause, so every row ties on the ORDER BY keys
    // and the order among results is not defined by this query. A null region or a null township
    // gives an empty list.
    final String _sql = "select * from service_directory where state_region_name=? and township_en=? order by state_region_name,township_en desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (stateRegion == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stateRegion);
    }
    // Placeholders are numbered in the order they appear in the SQL, so 2 is the township.
    _argIndex = 2;
    if (township == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, township);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name_en");
      final int _cursorIndexOfOrganization = CursorUtil.getColumnIndexOrThrow(_cursor, "organization");
      final int _cursorIndexOfTownship = CursorUtil.getColumnIndexOrThrow(_cursor, "township_en");
      final int _cursorIndexOfStateRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "state_region_name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfContactNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "contactNumbers");
      final int _cursorIndexOfOpeningHours = CursorUtil.getColumnIndexOrThrow(_cursor, "openingHours");
      final int _cursorIndexOfOpeningDays = CursorUtil.getColumnIndexOrThrow(_cursor, "openingDays");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final List<ServiceDirectory> _result = new ArrayList<ServiceDirectory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ServiceDirectory _item;
        final String _tmpId;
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
        final String _tmpOrganization;
        if (_cursor.isNull(_cursorIndexOfOrganization)) {
          _tmpOrganization = null;
        } else {
          _tmpOrganization = _cursor.getString(_cursorIndexOfOrganization);
        }
        final String _tmpTownship;
        if (_cursor.isNull(_cursorIndexOfTownship)) {
          _tmpTownship = null;
        } else {
          _tmpTownship = _cursor.getString(_cursorIndexOfTownship);
        }
        final String _tmpStateRegion;
        if (_cursor.isNull(_cursorIndexOfStateRegion)) {
          _tmpStateRegion = null;
        } else {
          _tmpStateRegion = _cursor.getString(_cursorIndexOfStateRegion);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final String _tmpContactNumbers;
        if (_cursor.isNull(_cursorIndexOfContactNumbers)) {
          _tmpContactNumbers = null;
        } else {
          _tmpContactNumbers = _cursor.getString(_cursorIndexOfContactNumbers);
        }
        final String _tmpOpeningHours;
        if (_cursor.isNull(_cursorIndexOfOpeningHours)) {
          _tmpOpeningHours = null;
        } else {
          _tmpOpeningHours = _cursor.getString(_cursorIndexOfOpeningHours);
        }
        final String _tmpOpeningDays;
        if (_cursor.isNull(_cursorIndexOfOpeningDays)) {
          _tmpOpeningDays = null;
        } else {
          _tmpOpeningDays = _cursor.getString(_cursorIndexOfOpeningDays);
        }
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _item = new ServiceDirectory(_tmpId,_tmpName,_tmpOrganization,_tmpTownship,_tmpStateRegion,_tmpAddress,_tmpContactNumbers,_tmpOpeningHours,_tmpOpeningDays,_tmpCreatedAt,_tmpUpdatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows in one region whose name contains term.
  @Override
  public List<ServiceDirectory> searchServicesByStateRegionTerm(final String stateRegion, final String term) {
    // The region must match exactly, while term may appear anywhere in name_en. For example, term
    // "clinic" matches "City Clinic" and "Clinic North" within that region, since LIKE ignores
    // ASCII case. Rows with a NULL name never match.
    final String _sql = "select * from service_directory where state_region_name=? and (name_en like '%' || ? || '%') order by state_region_name,township_en desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (stateRegion == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stateRegion);
    }
    _argIndex = 2;
    // A null term makes the LIKE pattern NULL, so no row matches and the list is empty.
    if (term == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name_en");
      final int _cursorIndexOfOrganization = CursorUtil.getColumnIndexOrThrow(_cursor, "organization");
      final int _cursorIndexOfTownship = CursorUtil.getColumnIndexOrThrow(_cursor, "township_en");
      final int _cursorIndexOfStateRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "state_region_name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfContactNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "contactNumbers");
      final int _cursorIndexOfOpeningHours = CursorUtil.getColumnIndexOrThrow(_cursor, "openingHours");
      final int _cursorIndexOfOpeningDays = CursorUtil.getColumnIndexOrThrow(_cursor, "openingDays");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final List<ServiceDirectory> _result = new ArrayList<ServiceDirectory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ServiceDirectory _item;
        final String _tmpId;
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
        final String _tmpOrganization;
        if (_cursor.isNull(_cursorIndexOfOrganization)) {
          _tmpOrganization = null;
        } else {
          _tmpOrganization = _cursor.getString(_cursorIndexOfOrganization);
        }
        final String _tmpTownship;
        if (_cursor.isNull(_cursorIndexOfTownship)) {
          _tmpTownship = null;
        } else {
          _tmpTownship = _cursor.getString(_cursorIndexOfTownship);
        }
        final String _tmpStateRegion;
        if (_cursor.isNull(_cursorIndexOfStateRegion)) {
          _tmpStateRegion = null;
        } else {
          _tmpStateRegion = _cursor.getString(_cursorIndexOfStateRegion);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final String _tmpContactNumbers;
        if (_cursor.isNull(_cursorIndexOfContactNumbers)) {
          _tmpContactNumbers = null;
        } else {
          _tmpContactNumbers = _cursor.getString(_cursorIndexOfContactNumbers);
        }
        final String _tmpOpeningHours;
        if (_cursor.isNull(_cursorIndexOfOpeningHours)) {
          _tmpOpeningHours = null;
        } else {
          _tmpOpeningHours = _cursor.getString(_cursorIndexOfOpeningHours);
        }
        final String _tmpOpeningDays;
        if (_cursor.isNull(_cursorIndexOfOpeningDays)) {
          _tmpOpeningDays = null;
        } else {
          _tmpOpeningDays = _cursor.getString(_cursorIndexOfOpeningDays);
        }
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _item = new ServiceDirectory(_tmpId,_tmpName,_tmpOrganization,_tmpTownship,_tmpStateRegion,_tmpAddress,_tmpContactNumbers,_tmpOpeningHours,_tmpOpeningDays,_tmpCreatedAt,_tmpUpdatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows that match the region and the township exactly and whose name contains term.
  @Override
  public List<ServiceDirectory> searchServicesByStateRegionTownshipTerm(final String stateRegion, final String township, final String term) {
    // Every condition must hold. For example, with region R, township T and term "aid", a row in R
    // and T named "First Aid Post" is returned, while a row in R and another township with the
    // same name is not. A null value for any argument gives an empty list.
    final String _sql = "select * from service_directory where state_region_name=? and township_en=? and (name_en like '%' || ? || '%') order by state_region_name,township_en desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (stateRegion == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stateRegion);
    }
    _argIndex = 2;
    if (township == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, township);
    }
    // The third placeholder is the term inside the LIKE pattern, after the region (1) and the
    // township (2).
    _argIndex = 3;
    if (term == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name_en");
      final int _cursorIndexOfOrganization = CursorUtil.getColumnIndexOrThrow(_cursor, "organization");
      final int _cursorIndexOfTownship = CursorUtil.getColumnIndexOrThrow(_cursor, "township_en");
      final int _cursorIndexOfStateRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "state_region_name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfContactNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "contactNumbers");
      final int _cursorIndexOfOpeningHours = CursorUtil.getColumnIndexOrThrow(_cursor, "openingHours");
      final int _cursorIndexOfOpeningDays = CursorUtil.getColumnIndexOrThrow(_cursor, "openingDays");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final List<ServiceDirectory> _result = new ArrayList<ServiceDirectory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ServiceDirectory _item;
        final String _tmpId;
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
        final String _tmpOrganization;
        if (_cursor.isNull(_cursorIndexOfOrganization)) {
          _tmpOrganization = null;
        } else {
          _tmpOrganization = _cursor.getString(_cursorIndexOfOrganization);
        }
        final String _tmpTownship;
        if (_cursor.isNull(_cursorIndexOfTownship)) {
          _tmpTownship = null;
        } else {
          _tmpTownship = _cursor.getString(_cursorIndexOfTownship);
        }
        final String _tmpStateRegion;
        if (_cursor.isNull(_cursorIndexOfStateRegion)) {
          _tmpStateRegion = null;
        } else {
          _tmpStateRegion = _cursor.getString(_cursorIndexOfStateRegion);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final String _tmpContactNumbers;
        if (_cursor.isNull(_cursorIndexOfContactNumbers)) {
          _tmpContactNumbers = null;
        } else {
          _tmpContactNumbers = _cursor.getString(_cursorIndexOfContactNumbers);
        }
        final String _tmpOpeningHours;
        if (_cursor.isNull(_cursorIndexOfOpeningHours)) {
          _tmpOpeningHours = null;
        } else {
          _tmpOpeningHours = _cursor.getString(_cursorIndexOfOpeningHours);
        }
        final String _tmpOpeningDays;
        if (_cursor.isNull(_cursorIndexOfOpeningDays)) {
          _tmpOpeningDays = null;
        } else {
          _tmpOpeningDays = _cursor.getString(_cursorIndexOfOpeningDays);
        }
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _item = new ServiceDirectory(_tmpId,_tmpName,_tmpOrganization,_tmpTownship,_tmpStateRegion,_tmpAddress,_tmpContactNumbers,_tmpOpeningHours,_tmpOpeningDays,_tmpCreatedAt,_tmpUpdatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // This DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    // Collections.emptyList is an immutable shared instance, so a caller that tries to add to it
    // gets an UnsupportedOperationException.
    return Collections.emptyList();
  }
}
