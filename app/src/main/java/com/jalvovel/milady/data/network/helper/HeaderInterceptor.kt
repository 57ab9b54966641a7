/*
 * Adds a bearer Authorization header, built from the stored token, to outgoing OkHttp requests
 * before passing them down the chain.
 */
package com.jalvovel.milady.data.network.helper

import com.jalvovel.milady.data.preference.PreferenceStorage

import java.io.IOException

import javax.inject.Inject

import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor @Inject constructor(
    private val preferenceStorage: PreferenceStorage
) : Interceptor {

    @kotlin.jvm.Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // A request that already carries an Authorization header keeps it unchanged.
        if (request.headers("Authorization").isEmpty()) {
            request = request.newBuilder().addHeader("Authorization", "Bearer ${preferenceStorage.token}").build()
        }

        return chain.proceed(request)
    }
}
