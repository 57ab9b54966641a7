/*
 * Exposes MiLadyService as a singleton by letting Retrofit generate its implementation from the
 * shared Retrofit instance, so every service call goes through the configured client and base URL.
 */
package com.jalvovel.milady.di

import com.jalvovel.milady.data.network.api.MiLadyService

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides

import javax.inject.Singleton

import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class NetworkServiceModule {

    @Singleton
    @Provides
    fun provideMyApi(retrofit: Retrofit): MiLadyService {
        return retrofit.create(MiLadyService::class.java)
    }
}
