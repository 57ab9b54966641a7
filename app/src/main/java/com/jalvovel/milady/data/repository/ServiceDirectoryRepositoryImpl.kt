/*
 * Serves the service directory to the domain layer. Every read and search goes straight to the
 * database's service-directory DAO. downloadServiceDirectory fetches the list from the API, maps
 * it into domain data and may rewrite the stored rows. A version number kept in preference storage
 * links the two paths and decides whether a download rewrites the table. Only the download
 * suspends; the other methods return LiveData or plain lists from the DAO.
 */
package com.jalvovel.milady.data.repository

import androidx.lifecycle.LiveData
import com.jalvovel.milady.data.network.api.MiLadyService
import com.jalvovel.milady.data.network.helper.MiLadyResponse
import com.jalvovel.milady.data.network.mapper.ServiceDirectoryMapper
import com.jalvovel.milady.data.network.response.ServiceDirectoryResponseData
import com.jalvovel.milady.data.preference.PreferenceStorage
import com.jalvovel.milady.data.room.db.AppDatabase
import com.jalvovel.milady.domain.feature.servicedirectory.model.ServiceDirectory
import com.jalvovel.milady.domain.feature.servicedirectory.model.ServiceDirectoryData
import com.jalvovel.milady.domain.feature.servicedirectory.repository.ServiceDirectoryRepository
import com.jalvovel.milady.helper.Result
import com.jalvovel.milady.helper.SafeApiRequest
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ServiceDirectoryRepositoryImpl @Inject constructor(
    private val api: MiLadyService,
    private val db: AppDatabase,
    private val prefStorage: PreferenceStorage,
    private val serviceDirectoryMapper: ServiceDirectoryMapper
) : SafeApiRequest(), ServiceDirectoryRepository {

    override fun searchServices(q: String): LiveData<List<ServiceDirectory>> {
        return db.serviceDirectoryDao().searchServices(q)
    }

    override suspend fun downloadServiceDirectory(): Result<List<ServiceDirectory>> {

        // The first lambda makes the network call and the second turns its response into the
        // result; how a failed call becomes a Result is left to apiRequest.
        return apiRequest(
            { api.getServiceDirectoryList() },
            { it: MiLadyResponse<ServiceDirectoryResponseData> ->
                val serviceDirectoryData: ServiceDirectoryData =
                    serviceDirectoryMapper.toServiceDirectoryData(it.data)
                // Only replace the stored directory when the server version changed
                if (prefStorage.serviceDirectoryVersion != serviceDirectoryData.version) {
                    // The new list replaces the stored one; the version is saved only once the
                    // rows are in, so a failed insert is tried again at the next download.
                    db.serviceDirectoryDao().removeAll()
                    db.serviceDirectoryDao().insertAll(serviceDirectoryData.list)
                    prefStorage.serviceDirectoryVersion =
                        serviceDirectoryData.version
                }

                // The mapped list is returned whether or not the stored copy was rewritten, so a
                // download whose version matches the saved one still hands the server's list to
                // the caller.
                return@apiRequest serviceDirectoryData.list
            }
        )
    }

    /**
     * toMutableList builds a new list, so callers can add or remove entries without changing the
     * list the DAO returned.
     */
    override fun getServiceDirectories(): MutableList<ServiceDirectory> {
        return db.serviceDirectoryDao().getServiceDirectoryList().toMutableList()
    }

    override fun getStateRegionList(): List<String> {
        return db.serviceDirectoryDao().getStateRegionList()
    }

    override fun getTownshipList(stateRegion: String): List<String> {
        return db.serviceDirectoryDao().getTownshipList(stateRegion)
    }

    /**
     * The four search methods differ only in which filters they pass: state/region alone, with
     * township, with term, or with both. The caller picks the variant that matches the filters it
     * has.
     */
    override fun searchServicesByStateRegionTownshipTerms(
        stateRegion: String, township: String, term: String
    ): List<ServiceDirectory> {
        return db.serviceDirectoryDao()
            .searchServicesByStateRegionTownshipTerm(stateRegion, township, term)
    }

    override fun searchServicesByStateRegionTownship(
        stateRegion: String, township: String
    ): List<ServiceDirectory> {
        return db.serviceDirectoryDao()
            .searchServicesByStateRegionTownship(stateRegion, township)
    }

    override fun searchServicesByStateRegionTerm(
        stateRegion: String, term: String
    ): List<ServiceDirectory> {
        return db.serviceDirectoryDao()
            .searchServicesByStateRegionTerm(stateRegion, term)
    }

    override fun searchServicesByStateRegion(stateRegion: String): List<ServiceDirectory> {
        return db.serviceDirectoryDao().searchServicesByStateRegion(stateRegion)
    }

}
