/*
 * Wraps the training API calls for providers, pretests, post-tests, certificates and progress.
 * Each suspend method hands the inherited apiRequest two lambdas: one that makes the service call,
 * and a mapper that turns the response's data field into the returned value, which comes back
 * inside a Result. ProviderMapper builds the domain models, while the pretest and certificate
 * calls return the raw data value. The offline variants answer synchronously without calling the
 * service.
 */
package com.jalvovel.milady.data.repository

import com.jalvovel.milady.data.network.api.MiLadyService
import com.jalvovel.milady.data.network.mapper.ProviderMapper
import com.jalvovel.milady.data.network.request.CertificateRequest
import com.jalvovel.milady.data.network.request.CreateProviderProgressRequest
import com.jalvovel.milady.data.network.request.ProviderInfoRequest
import com.jalvovel.milady.data.network.request.ProviderProgressRequest
import com.jalvovel.milady.data.network.request.SavePostTestRequest
import com.jalvovel.milady.data.network.request.SavePreTestRequest
import com.jalvovel.milady.data.room.db.AppDatabase
import com.jalvovel.milady.domain.feature.provider.model.PostTestResult
import com.jalvovel.milady.domain.feature.provider.model.Provider
import com.jalvovel.milady.domain.feature.provider.model.ProviderProgress
import com.jalvovel.milady.domain.feature.training.repository.TrainingRepository
import com.jalvovel.milady.helper.Result
import com.jalvovel.milady.helper.SafeApiRequest

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Scoped as a singleton, so injection shares one instance that keeps no mutable state of its own
 * beyond the injected service, database and mapper.
 */
@Singleton
class TrainingRepositoryImpl @Inject constructor(
    private val api: MiLadyService,
    private val db: AppDatabase,
    private val providerMapper: ProviderMapper,
) : SafeApiRequest(), TrainingRepository {

    /**
     * A null response passes null on to toProvider, leaving the null case to the mapper.
     */
    override suspend fun getProviderInfo(request: ProviderInfoRequest): Result<Provider> = apiRequest(
        call = { api.getProviderInfo(request) },
        mapper = { providerMapper.toProvider(it?.data)
        }
    )

    /**
     * The non-null assertion makes a response without data throw inside the mapper instead of
     * producing a Boolean.
     */
    override suspend fun savePretest(request: SavePreTestRequest): Result<Boolean> = apiRequest(
        call = { api.savePretest(request) },
        mapper = { it?.data!! }
    )

    override suspend fun savePostTest(request: SavePostTestRequest): Result<PostTestResult> = apiRequest(
        call = { api.savePostTest(request) },
        mapper = { providerMapper.toPostTestResponse(it?.data) }
    )

    /**
     * A response with no data is an error, not a certificate.
     */
    override suspend fun getCertificate(request: CertificateRequest): Result<String> = apiRequest(
        call = { api.getCertificate(request) },
        mapper = { it?.data!! }
    )

    /**
     * This mapper reads data without a safe call, so it assumes a response object is always
     * present.
     */
    override suspend fun getProviderProgress(request: ProviderProgressRequest): Result<List<ProviderProgress>> = apiRequest(
        call = { api.getProviderProgress(request) },
        mapper = { providerMapper.toProviderProgressList(it.data) }

    )

    override fun getProviderProgressOffline(request: ProviderProgressRequest): List<ProviderProgress> {
        return listOf()
    }

    /**
     * The created record is mapped singly, while getProviderProgress maps a list.
     */
    override suspend fun createProviderProgress(request: CreateProviderProgressRequest): Result<ProviderProgress> = apiRequest(
        call = { api.createProviderProgress(request) },
        mapper = { providerMapper.toProviderProgress(it?.data) }
    )

    override fun createProviderProgressOffline(request: ProviderProgressRequest): List<ProviderProgress> {
        return listOf()
    }

    override fun savePretestOffline(request: SavePreTestRequest) = true

    override fun savePostTestOffline(request: SavePostTestRequest) = true
}
