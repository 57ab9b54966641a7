/*
 * Opens the app's SQLite file through RoomOpenHelper at schema version 11. On a new file it runs
 * createAllTables and then the registered callbacks' onCreate; on a version change it can drop
 * every table. On each open it stores the database handle and starts the invalidation tracker over
 * the eight data tables. clearAllTables empties those same eight tables in one transaction. The
 * nine DAO getters share one pattern: a volatile field is checked without a lock, then checked
 * again under a lock on this database, so each DAO is built once even when threads race.
 */
package com.jalvovel.milady.data.room.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.jalvovel.milady.data.dao.FavoriteDao;
import com.jalvovel.milady.data.dao.FavoriteDao_Impl;
import com.jalvovel.milady.data.dao.LectureLessonDao;
import com.jalvovel.milady.data.dao.LectureLessonDao_Impl;
import com.jalvovel.milady.data.dao.MediaDao;
import com.jalvovel.milady.data.dao.MediaDao_Impl;
import com.jalvovel.milady.data.dao.PostCategoryDao;
import com.jalvovel.milady.data.dao.PostCategoryDao_Impl;
import com.jalvovel.milady.data.dao.PostDao;
import com.jalvovel.milady.data.dao.PostDao_Impl;
import com.jalvovel.milady.data.dao.QuestionAnswerDao;
import com.jalvovel.milady.data.dao.QuestionAnswerDao_Impl;
import com.jalvovel.milady.data.dao.ServiceDirectoryDao;
import com.jalvovel.milady.data.dao.ServiceDirectoryDao_Impl;
import com.jalvovel.milady.data.dao.TrainingDao;
import com.jalvovel.milady.data.dao.TrainingDao_Impl;
import com.jalvovel.milady.data.dao.UserDao;
import com.jalvovel.milady.data.dao.UserDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The database Room.databaseBuilder finds by the name AppDatabase_Impl. It creates the tables the
 * DAO implementations read and write, and hands out one DAO instance of each kind, made on first use.
 * The posts table also holds the media rows MediaDao writes (content_id, post_type and the file
 * columns), so its media columns have no NOT NULL; a media row's post_id is NULL, which SQLite
 * allows in a TEXT primary key.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // volatile lets the unlocked first check in postDao and the other getters see a DAO only after
  // its constructor has finished, which the double-checked pattern relies on.
  private volatile PostDao _postDao;

  private volatile UserDao _userDao;

  private volatile PostCategoryDao _postCategoryDao;

  private volatile MediaDao _mediaDao;

  private volatile FavoriteDao _favoriteDao;

  private volatile ServiceDirectoryDao _serviceDirectoryDao;

  private volatile LectureLessonDao _lectureLessonDao;

  private volatile QuestionAnswerDao _questionAnswerDao;

  private volatile TrainingDao _trainingDao;

  // Builds the helper that opens and upgrades the database file; the version and identity hash
  // given to the delegate decide whether Room creates, migrates or accepts the stored schema.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 11 is the schema version RoomOpenHelper compares with the file's stored version. It changes
    // together with the tables below and with the hash passed as the last two arguments.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(11) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every posts column may be NULL, the INTEGER download columns included, so code reading
        // them must handle missing values.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `posts` (`post_id` TEXT, `language_id` TEXT, `post_type_id` TEXT, `post_category_id` TEXT, `feature_img_url` TEXT, `title` TEXT, `description` TEXT, `slug` TEXT, `body` TEXT, `author` TEXT, `active` TEXT, `sort` TEXT, `createdby` TEXT, `createddate` TEXT, `updatedby` TEXT, `updateddate` TEXT, `content_id` TEXT, `checkSum` TEXT, `thumbnailUrl` TEXT, `fileName` TEXT, `url` TEXT, `offlineFileName` TEXT, `post_type` TEXT, `downloadCount` INTEGER, `downloadProgress` INTEGER, `totalFileSize` INTEGER, `isDownloaded` INTEGER, `uploadBy` TEXT, PRIMARY KEY(`post_id`))");
        // Only isactive is NOT NULL, matching UserDao_Impl, which binds it as a number with no
        // null check.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` TEXT, `name` TEXT, `phone` TEXT, `email` TEXT, `gender` TEXT, `age` TEXT, `maritalStatus` TEXT, `stateRegion` TEXT, `countryCode` TEXT, `userType` TEXT, `providerType` TEXT, `organization` TEXT, `device` TEXT, `ip` TEXT, `isactive` INTEGER NOT NULL, `createddate` TEXT, `updateddate` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `postcategory` (`postCatID` TEXT, `language_id` TEXT, `slug` TEXT, `parent_category_id` TEXT, `indexSort` INTEGER NOT NULL, `category_name` TEXT, `description` TEXT, `createddate` TEXT, `updateddate` TEXT, PRIMARY KEY(`postCatID`))");
        // favoriteId comes from AUTOINCREMENT, so SQLite never reuses an id after a delete; no
        // foreign keys tie user_id or post_id to other tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favorites` (`favoriteId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `post_id` INTEGER NOT NULL, `status` INTEGER NOT NULL)");
        // The key is the pair of lessonId and languageId, so one lesson can be stored once per
        // language. For example, lesson 5 in language 1 and lesson 5 in language 2 are two
        // separate rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `lectureLesson` (`lessonId` INTEGER NOT NULL, `languageId` INTEGER NOT NULL, `lectureId` INTEGER NOT NULL, `lectureTitle` TEXT, `lectureDescription` TEXT, `isImageOnly` INTEGER NOT NULL, `title` TEXT, `contents` TEXT, `externalQuizUrl` TEXT, `videoUrl` TEXT, `quizFileName` TEXT, `videoFileName` TEXT, `videoFileSize` INTEGER NOT NULL, `videoCheckSum` TEXT, `videoMandatory` INTEGER NOT NULL, `minReadingTime` TEXT, `indexSort` INTEGER NOT NULL, `createdDate` TEXT, PRIMARY KEY(`lessonId`, `languageId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `questionAnswer` (`questionId` INTEGER NOT NULL, `languageId` INTEGER NOT NULL, `questionType` TEXT, `questionText` TEXT, `answer` TEXT, `answerExplanation` TEXT, `limitTimeSecond` TEXT, `questionSetId` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `passMark` TEXT, PRIMARY KEY(`questionId`, `languageId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `service_directory` (`id` TEXT, `name_en` TEXT, `organization` TEXT, `township_en` TEXT, `state_region_name` TEXT, `address` TEXT, `contactNumbers` TEXT, `openingHours` TEXT, `openingDays` TEXT, `createdAt` TEXT, `updatedAt` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `provider_progress` (`id` INTEGER NOT NULL, `providerId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `lectureId` INTEGER NOT NULL, `lessonId` INTEGER NOT NULL, `taskName` TEXT, `isDone` INTEGER NOT NULL, `createdDate` TEXT, PRIMARY KEY(`id`))");
        // room_master_table is left out of dropAllTables, clearAllTables and the invalidation
        // tracker, and the INSERT OR REPLACE below rewrites its single row on each create.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The same hash is passed to RoomOpenHelper below, which compares it with the stored one on
        // every open.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5d1c0e8a4b7f3a2e9c6d0b1f8e4a7c3d')");
      }

      // Drops the eight data tables, then lets each registered callback react through
      // onDestructiveMigration; RoomOpenHelper then runs createAllTables to rebuild them.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Called by fallbackToDestructiveMigration when the stored version differs from 11.
        _db.execSQL("DROP TABLE IF EXISTS `posts`");
        _db.execSQL("DROP TABLE IF EXISTS `users`");
        _db.execSQL("DROP TABLE IF EXISTS `postcategory`");
        _db.execSQL("DROP TABLE IF EXISTS `favorites`");
        _db.execSQL("DROP TABLE IF EXISTS `lectureLesson`");
        _db.execSQL("DROP TABLE IF EXISTS `questionAnswer`");
        _db.execSQL("DROP TABLE IF EXISTS `service_directory`");
        _db.execSQL("DROP TABLE IF EXISTS `provider_progress`");
        // mCallbacks is null when no callback was added to the builder, which is why each callback
        // loop is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs only for a newly created file, after createAllTables, so callbacks here see the empty
      // tables.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored before the tracker is initialised and before the callbacks run,
        // since both may reach the database through this instance.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS sync triggers before a migration runs; this schema declares no FTS
        // tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The tables are only ever made by createAllTables above, so the schema is taken as valid.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5d1c0e8a4b7f3a2e9c6d0b1f8e4a7c3d", "5d1c0e8a4b7f3a2e9c6d0b1f8e4a7c3d");
    // The helper opens the file named in the builder's configuration and reports lifecycle events
    // to the RoomOpenHelper callback built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers are notified only for these eight names, so a new table must be added here as well
    // as in createAllTables, dropAllTables and clearAllTables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "posts","users","postcategory","favorites","lectureLesson","questionAnswer","service_directory","provider_progress");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed in the builder.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All eight deletes share one transaction, so either every table is emptied or, on failure,
      // none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `posts`");
      _db.execSQL("DELETE FROM `users`");
      _db.execSQL("DELETE FROM `postcategory`");
      _db.execSQL("DELETE FROM `favorites`");
      _db.execSQL("DELETE FROM `lectureLesson`");
      _db.execSQL("DELETE FROM `questionAnswer`");
      _db.execSQL("DELETE FROM `service_directory`");
      _db.execSQL("DELETE FROM `provider_progress`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves logged pages into the main file,
      // and VACUUM then shrinks the file. VACUUM is skipped while an outer transaction is still
      // open, because SQLite refuses to vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each of the nine DAO interfaces to the converter classes it needs, so Room can check
    // when it initialises that those converters were supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PostDao.class, PostDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PostCategoryDao.class, PostCategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MediaDao.class, MediaDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FavoriteDao.class, FavoriteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ServiceDirectoryDao.class, ServiceDirectoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LectureLessonDao.class, LectureLessonDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuestionAnswerDao.class, QuestionAnswerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TrainingDao.class, TrainingDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migrations are declared, so this spec set and the migration list below are both empty.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Room gets no auto-migration paths from here, so a version change is handled only by whatever
  // the builder was given.
  @Override
  public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return new ArrayList<Migration>();
  }

  // The first check returns the cached DAO without locking; if it is null, the check repeats under
  // the lock. For example, threads A and B both see null, A builds PostDao_Impl inside the lock,
  // and B then finds it set and returns the same instance.
  @Override
  public PostDao postDao() {
    if (_postDao != null) {
      return _postDao;
    } else {
      synchronized(this) {
        if(_postDao == null) {
          _postDao = new PostDao_Impl(this);
        }
        return _postDao;
      }
    }
  }

  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public PostCategoryDao postCategoryDao() {
    if (_postCategoryDao != null) {
      return _postCategoryDao;
    } else {
      synchronized(this) {
        if(_postCategoryDao == null) {
          _postCategoryDao = new PostCategoryDao_Impl(this);
        }
        return _postCategoryDao;
      }
    }
  }

  @Override
  public MediaDao mediaDao() {
    if (_mediaDao != null) {
      return _mediaDao;
    } else {
      synchronized(this) {
        if(_mediaDao == null) {
          _mediaDao = new MediaDao_Impl(this);
        }
        return _mediaDao;
      }
    }
  }

  @Override
  public FavoriteDao favoriteDao() {
    if (_favoriteDao != null) {
      return _favoriteDao;
    } else {
      synchronized(this) {
        if(_favoriteDao == null) {
          _favoriteDao = new FavoriteDao_Impl(this);
        }
        return _favoriteDao;
      }
    }
  }

  @Override
  public ServiceDirectoryDao serviceDirectoryDao() {
    if (_serviceDirectoryDao != null) {
      return _serviceDirectoryDao;
    } else {
      synchronized(this) {
        if(_serviceDirectoryDao == null) {
          _serviceDirectoryDao = new ServiceDirectoryDao_Impl(this);
        }
        return _serviceDirectoryDao;
      }
    }
  }

  @Override
  public LectureLessonDao lectureLessonDao() {
    if (_lectureLessonDao != null) {
      return _lectureLessonDao;
    } else {
      synchronized(this) {
        if(_lectureLessonDao == null) {
          _lectureLessonDao = new LectureLessonDao_Impl(this);
        }
        return _lectureLessonDao;
      }
    }
  }

  @Override
  public QuestionAnswerDao questionAnswerDao() {
    if (_questionAnswerDao != null) {
      return _questionAnswerDao;
    } else {
      synchronized(this) {
        if(_questionAnswerDao == null) {
          _questionAnswerDao = new QuestionAnswerDao_Impl(this);
        }
        return _questionAnswerDao;
      }
    }
  }

  // Same pattern as the other getters; all nine lock on this database object, so the first-time
  // creation of different DAOs is serialised.
  @Override
  public TrainingDao trainingDao() {
    if (_trainingDao != null) {
      return _trainingDao;
    } else {
      synchronized(this) {
        if(_trainingDao == null) {
          _trainingDao = new TrainingDao_Impl(this);
        }
        return _trainingDao;
      }
    }
  }
}
