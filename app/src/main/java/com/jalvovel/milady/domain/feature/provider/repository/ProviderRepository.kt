/*
 * Declares the data operations for provider progress, provider info, certificates and saving
 * pre-test and post-test results, each driven by a request object from the network request
 * package. The suspend methods must be called from a coroutine and wrap their outcome in Result.
 * The non-suspend Offline variants return plain values directly, so they can be called from
 * ordinary code and report no failure through a Result.
 */
package com.jalvovel.milady.domain.feature.provider.repository

import com.jalvovel.milady.data.network.request.CertificateRequest
import com.jalvovel.milady.data.network.request.CreateProviderProgressRequest
import com.jalvovel.milady.data.network.request.ProviderInfoRequest
import com.jalvovel.milady.data.network.request.ProviderProgressRequest
import com.jalvovel.milady.data.network.request.SavePostTestRequest
import com.jalvovel.milady.data.network.request.SavePreTestRequest
import com.jalvovel.milady.domain.feature.provider.model.PostTestResult
import com.jalvovel.milady.domain.feature.provider.model.Provider
import com.jalvovel.milady.domain.feature.provider.model.ProviderProgress
import com.jalvovel.milady.helper.Result

interface ProviderRepository {

    suspend fun getProviderProgress(
        request: ProviderProgressRequest
    ): Result<List<ProviderProgress>>

    suspend fun getProviderInfo(
        request: ProviderInfoRequest
    ): Result<Provider>

    suspend fun getCertificate(
        request: CertificateRequest
    ): Result<String>

    suspend fun createProviderProgress(
        request: CreateProviderProgressRequest
    ): Result<ProviderProgress>

    suspend fun savePostTest(request: SavePostTestRequest): Result<PostTestResult>

    suspend fun savePretest(request: SavePreTestRequest): Result<Boolean>

    fun getProviderProgressOffline(request: ProviderProgressRequest): List<ProviderProgress>

    /**
     * Takes the same ProviderProgressRequest as getProviderProgressOffline, not
     * CreateProviderProgressRequest, and returns a list rather than a single record.
     */
    fun createProviderProgressOffline(request: ProviderProgressRequest): List<ProviderProgress>

    fun savePretestOffline(request: SavePreTestRequest): Boolean

    fun savePostTestOffline(request: SavePostTestRequest): Boolean
}
