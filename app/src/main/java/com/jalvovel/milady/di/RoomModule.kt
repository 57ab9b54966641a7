/*
 * Supplies the Room database to the graph by delegating to AppDatabase.getInstance, which already
 * keeps one instance; the singleton scope here caches that same object.
 */
package com.jalvovel.milady.di

import android.app.Application

import com.jalvovel.milady.data.room.db.AppDatabase

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class RoomModule {

    @Provides
    @Singleton
    fun provideDatabase(application: Application): AppDatabase {
        return AppDatabase.getInstance(application)
    }
}
