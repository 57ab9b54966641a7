package com.jalvovel.milady.di

import android.app.Application
import android.content.Context

import com.jalvovel.milady.data.preference.PreferenceStorage
import com.jalvovel.milady.data.preference.PreferenceStorageImpl

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

/**
 * What the graph needs and no other module provides: a plain Context (the application) and the
 * single PreferenceStorage.
 */
@Module
@InstallIn(SingletonComponent::class)
class AppModule {

    @Provides
    fun provideContext(application: Application): Context {
        return application
    }

    @Singleton
    @Provides
    fun providePreferenceStorage(context: Context): PreferenceStorage {
        return PreferenceStorageImpl(context)
    }
}
