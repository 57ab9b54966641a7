/*
 * Builds the singleton networking stack in dependency order: first a body-level logging
 * interceptor, then an OkHttpClient that combines it with HeaderInterceptor, and last a Retrofit
 * instance over that client. Each provider is singleton-scoped, so every Retrofit-created service
 * shares the one client.
 */
package com.jalvovel.milady.di

import com.jalvovel.milady.data.network.helper.HeaderInterceptor
import com.jalvovel.milady.data.network.helper.createOkHttpClient
import com.jalvovel.milady.data.network.helper.createRetrofitClient

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides

import javax.inject.Singleton

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    @Singleton
    @Provides
    fun providesHttpLoggingInterceptor(
    ): HttpLoggingInterceptor {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        // BODY level logs headers plus the full request and response bodies of every call.
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        return httpLoggingInterceptor
    }

    @Singleton
    @Provides
    fun providesOkHttpClient(
        headerInterceptor: HeaderInterceptor,
        httpLoggingInterceptor: HttpLoggingInterceptor,
    ): OkHttpClient {
        // The header interceptor is passed first, but how both interceptors are attached and
        // ordered is decided inside createOkHttpClient.
        return createOkHttpClient(headerInterceptor, httpLoggingInterceptor)
    }

    @Singleton
    @Provides
    fun providesRetrofit(
        okHttpClient: OkHttpClient,
    ): Retrofit {
        // Every MiLadyService path is resolved against this base URL. The system property
        // milady.baseUrl overrides it; Retrofit wants a base URL with a path to end in "/".
        val baseUrl = System.getProperty("milady.baseUrl") ?: "https://api-v3.backend.example"
        // For example, a value ending in /api becomes /api/, so relative paths are appended after
        // it instead of replacing its last segment.
        return createRetrofitClient(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/", okHttpClient)
    }

}
