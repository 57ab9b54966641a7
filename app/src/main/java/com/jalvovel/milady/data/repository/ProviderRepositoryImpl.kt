/*
 * Serves provider operations by running each network call through the inherited apiRequest helper
 * and converting the response's data into domain models, mostly with ProviderMapper. Each online
 * method gives apiRequest two lambdas: one calling the matching MiLadyService endpoint and one
 * mapping the returned response, and it hands back whatever Result apiRequest produces. The class
 * is a @Singleton with constructor-injected dependencies and keeps no mutable state of its own.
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
import com.jalvovel.milady.domain.feature.provider.repository.ProviderRepository
import com.jalvovel.milady.helper.Result
import com.jalvovel.milady.helper.SafeApiRequest
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One instance is shared per injection scope, which works because the fields are read-only
 * injected services and no per-call data is stored on the object.
 */
@Singleton
class  ProviderRepositoryImpl @Inject constructor(
    private val api: MiLadyService,
    private val db: AppDatabase,
    private val providerMapper: ProviderMapper
):SafeApiRequest(), ProviderRepository {

    override suspend fun getProviderInfo(request: ProviderInfoRequest): Result<Provider> {
        return apiRequest({ api.getProviderInfo(request) }, { providerMapper.toProvider(it.data) })
    }

    override suspend fun savePretest(request: SavePreTestRequest): Result<Boolean> {
        // The non-null assertion throws a NullPointerException when the response carries no data,
        // so a missing flag fails in the mapping step rather than being read as false.
        return apiRequest({ api.savePretest(request) }, { it.data!! })
    }

    override suspend fun savePostTest(request: SavePostTestRequest): Result<PostTestResult> {
        return apiRequest({ api.savePostTest(request) }, { providerMapper.toPostTestResponse(it.data) })
    }

    override suspend fun getCertificate(request: CertificateRequest): Result<String> {
        // Kotlin's toString on a nullable value yields the text "null" when data is null, so a
        // missing certificate comes back as that string rather than as an error.
        return apiRequest({ api.getCertificate(request) }, { it.data.toString() })
    }

    override suspend fun getProviderProgress(request: ProviderProgressRequest): Result<List<ProviderProgress>> {
        return apiRequest({ api.getProviderProgress(request) }, { providerMapper.toProviderProgressList(it.data) })
    }

    override fun getProviderProgressOffline(request: ProviderProgressRequest): List<ProviderProgress> {
        return emptyList()
    }

    override suspend fun createProviderProgress(request: CreateProviderProgressRequest): Result<ProviderProgress> {
        return apiRequest({ api.createProviderProgress(request) }, { providerMapper.toProviderProgress(it.data) })
    }

    override fun createProviderProgressOffline(request: ProviderProgressRequest): List<ProviderProgress> {
        return emptyList()
    }

    override fun savePostTestOffline(request: SavePostTestRequest): Boolean {
        return true
    }

    override fun savePretestOffline(request: SavePreTestRequest): Boolean {
        return true
    }

}
