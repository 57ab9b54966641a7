/*
 * Maps each request type from the network request package to a provider-domain result. Progress
 * reads and both test saves have offline counterparts that take the same request type as their
 * online form; offline progress creation instead takes the read request.
 */
package com.jalvovel.milady.domain.feature.training.repository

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

/**
 * The training side of a provider: info, progress, tests and certificate. Network calls suspend
 * and return Result; the offline variants return bare values.
 */
interface TrainingRepository {
    suspend fun getProviderInfo(request: ProviderInfoRequest): Result<Provider>
    suspend fun savePretest(request: SavePreTestRequest): Result<Boolean>
    suspend fun savePostTest(request: SavePostTestRequest): Result<PostTestResult>
    suspend fun getCertificate(request: CertificateRequest): Result<String>
    suspend fun getProviderProgress(request: ProviderProgressRequest): Result<List<ProviderProgress>>
    /**
     * Not suspend, so callers get the list back without a coroutine or a Result to unwrap.
     */
    fun getProviderProgressOffline(request: ProviderProgressRequest): List<ProviderProgress>
    suspend fun createProviderProgress(request: CreateProviderProgressRequest): Result<ProviderProgress>
    /**
     * Unlike createProviderProgress, this returns a whole list rather than the single created
     * ProviderProgress.
     */
    fun createProviderProgressOffline(request: ProviderProgressRequest): List<ProviderProgress>
    /**
     * Both offline saves give only a Boolean; the PostTestResult of savePostTest has no offline
     * equivalent.
     */
    fun savePretestOffline(request: SavePreTestRequest): Boolean
    fun savePostTestOffline(request: SavePostTestRequest): Boolean
}
