/*
 * Declares the Room database over eight entity tables and exposes one DAO per feature; Room
 * generates the implementation and every DAO accessor. The companion keeps a single process-wide
 * instance through double-checked locking, so callers on any thread share the same database. It is
 * built from the application context, so no Activity is held by it.
 */
package com.jalvovel.milady.data.room.db

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.jalvovel.milady.data.dao.FavoriteDao
import com.jalvovel.milady.data.dao.LectureLessonDao
import com.jalvovel.milady.data.dao.MediaDao
import com.jalvovel.milady.data.dao.PostCategoryDao
import com.jalvovel.milady.data.dao.PostDao
import com.jalvovel.milady.data.dao.QuestionAnswerDao
import com.jalvovel.milady.data.dao.ServiceDirectoryDao
import com.jalvovel.milady.data.dao.TrainingDao
import com.jalvovel.milady.data.dao.UserDao
import com.jalvovel.milady.domain.feature.auth.model.User
import com.jalvovel.milady.domain.feature.post.model.Post
import com.jalvovel.milady.domain.feature.post.model.PostCategory
import com.jalvovel.milady.domain.feature.provider.model.ProviderProgress
import com.jalvovel.milady.domain.feature.servicedirectory.model.ServiceDirectory
import com.jalvovel.milady.domain.feature.training.model.LectureLesson
import com.jalvovel.milady.domain.feature.training.model.QuestionAnswer
import com.jalvovel.milady.domain.feature.user.model.Favorite

@Database(entities = [Post::class, User::class, PostCategory::class, Favorite::class,
    LectureLesson::class ,QuestionAnswer::class, ServiceDirectory::class, ProviderProgress::class ],
    version = 11, exportSchema = false)
abstract class AppDatabase: RoomDatabase() {

    abstract fun postDao(): PostDao
    abstract fun userDao(): UserDao
    abstract fun postCategoryDao(): PostCategoryDao
    abstract fun mediaDao(): MediaDao
    abstract fun favoriteDao(): FavoriteDao
    abstract fun serviceDirectoryDao(): ServiceDirectoryDao
    abstract fun lectureLessonDao(): LectureLessonDao
    abstract fun questionAnswerDao(): QuestionAnswerDao
    abstract fun trainingDao(): TrainingDao

    companion object{
        /**
         * Volatile so that a value written inside the synchronized block is seen by threads that
         * read it on the lock-free fast path.
         */
        @Volatile private var instance: AppDatabase? = null

        private const val DB_NAME = "milady-db"
        /**
         * The first null check skips the lock once the database exists; the second, inside the
         * lock, stops two threads that both saw null from each building a database.
         */
        fun getInstance(context: Context): AppDatabase = instance ?: synchronized(this){
                // Queries are allowed on the main thread, and since no migrations are added,
                // moving past version 11 drops and recreates the tables, losing every stored row.
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    DB_NAME
                ).allowMainThreadQueries().fallbackToDestructiveMigration().build().also { instance = it }
            }
        }
    }
